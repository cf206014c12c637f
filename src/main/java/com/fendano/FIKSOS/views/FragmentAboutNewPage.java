/*
 * Shows the store's about pages as a list of titles and opens the page a row stands for. onCreate
 * creates the helpers and the one list that the adapter shares. onCreateView binds the translated
 * texts and the row click. The first onResume or any doWork calls loadAboutPages, which restarts
 * loader 0. In that loader, GetAboutPages stores the backend response in mServerResponseVOAbout,
 * and onLoadFinished reads it together with the error flags of mPostParseGet, refills the shared
 * list and calls showList. A tapped row goes to openPage, which picks the screen to push from the
 * page's link or content.
 */
package com.fendano.FIKSOS.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.loaders.LoaderTask;
import com.fendano.FIKSOS.comman.loaders.TaskExecutor;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.webservice.GetAboutPageService;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.vos.AboutPageVO;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.util.ArrayList;

/**
 * "About" screen of the drawer: the store's about/CMS pages (GetAboutPageService). A page with
 * content opens in FragmentCommonDescription; a page given as a link opens in
 * FragmentWebviewPDF (a PDF), FragmentYoutubeWebview (a YouTube video) or FragmentWebviewGeneral.
 */
public class FragmentAboutNewPage extends NonCartFragment {

    public static final String FRAGMENT_ID = "51";
    /**
     * Prefix put before a PDF link, so that FragmentWebviewPDF loads the file through the document
     * viewer rather than the raw link.
     */
    private static final String GOOGLE_DOCS_VIEWER = "https://docs.google.com/viewer?url=";

    private View fragmentView = null;
    private ListView mListView;
    private TextView mTextViewTitle, mTextViewNoData;
    private PostParseGet mPostParseGet;
    private CommonHelper mCommonHelper;
    private GetLanguageData.GetLanguage mGetLanguage;
    private ServerResponseVO mServerResponseVOAbout;
    private ArrayList<AboutPageVO> mAboutPageVOArrayList;
    private MyBaseAdapter mBaseAdapter;
    /**
     * Set by loadAboutPages once the view exists and the fragment is attached, so later onResume
     * calls keep the list instead of fetching again; doWork ignores it.
     */
    private boolean isRequested = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes the host is a MainActivity; any other host throws ClassCastException
        // here.
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        mCommonHelper = new CommonHelper();
        mGetLanguage = new GetLanguageData.GetLanguage();
        // Created once and shared by reference with MyBaseAdapter; loads clear and refill this
        // same instance, so reassigning it would detach the adapter from the data.
        mAboutPageVOArrayList = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_about_new_page, container, false);
        // Replaces the empty language object from onCreate with the stored one; every label below
        // reads from it.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);

        mTextViewTitle = (TextView) fragmentView.findViewById(R.id.fragment_about_new_page_textview_title);
        mTextViewNoData = (TextView) fragmentView.findViewById(R.id.fragment_about_new_page_textview_nodata);
        mListView = (ListView) fragmentView.findViewById(R.id.fragment_about_new_page_listview);

        mTextViewTitle.setText(mGetLanguage.getAbout() + " " + getString(R.string.app_name));
        mTextViewNoData.setText(mGetLanguage.getNodatafound());

        mBaseAdapter = new MyBaseAdapter(mainActivity, R.layout.row_title, mAboutPageVOArrayList);
        mListView.setAdapter(mBaseAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // position indexes the fragment's list directly, which is valid because the
                // adapter wraps that same list.
                openPage(mAboutPageVOArrayList.get(position));
            }
        });
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        onResumeData();
        // Only the first resume loads; returning from a page that openPage pushed keeps the rows
        // already shown.
        if (!isRequested) {
            loadAboutPages();
        }
    }

    @Override
    public void doWork() {
        // An explicit refresh: reloads even when isRequested is already true.
        super.doWork();
        onResumeData();
        loadAboutPages();
    }

    /**
     * Brings back the activity's options bar, search icon and toolbar; each is null-checked
     * because the activity may not have created it yet.
     */
    public void onResumeData() {
        mCommonHelper.hideKeyboard(mainActivity);
        if (mainActivity.mRelativeLayoutOptions != null) {
            mainActivity.mRelativeLayoutOptions.setVisibility(View.VISIBLE);
        }
        if (mainActivity.mImageViewSearch != null) {
            mainActivity.mImageViewSearch.setVisibility(View.VISIBLE);
        }
        if (mainActivity.toolbar != null) {
            mainActivity.toolbar.setVisibility(View.VISIBLE);
        }
    }

    private void loadAboutPages() {
        // Guards calls made before onCreateView or after the fragment was detached, when there is
        // no view or loader manager to use.
        if (fragmentView == null || !isAdded()) {
            return;
        }
        // Marked before the internet check, so an offline first resume also counts as requested
        // and only shows the no-data text via showList.
        isRequested = true;
        if (!mCommonHelper.check_Internet(mainActivity)) {
            Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
            showList();
            return;
        }
        // restartLoader with id 0 drops any earlier load of this id and starts a new one; the
        // result travels through the mServerResponseVOAbout field, not through the data argument.
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                return new LoaderTask<TaskExecutor>(mainActivity, new GetAboutPages(mainActivity, null));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                // The fragment may have been detached while the request ran; then no view is
                // touched.
                if (!isAdded()) {
                    return;
                }
                // The loader is destroyed as soon as its result is used, so each fetch must go
                // through restartLoader again.
                getLoaderManager().destroyLoader(0);
                // The error flags are checked before the response, so a flagged error wins over a
                // stored response, and the previous rows stay shown.
                if (mPostParseGet.isNetError) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                } else if (mPostParseGet.isOtherError) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                } else if (mServerResponseVOAbout != null && mServerResponseVOAbout.getStatus() != null) {
                    // The list is cleared only when a response with a status arrived; a
                    // non-success status or non-list data leaves it empty, and the no-data text is
                    // shown.
                    mAboutPageVOArrayList.clear();
                    if (mServerResponseVOAbout.getStatus().equalsIgnoreCase("1")) {
                        // Rows are taken only when the data is an ArrayList; any other payload
                        // yields an empty list.
                        if (mServerResponseVOAbout.getData() instanceof ArrayList) {
                            mAboutPageVOArrayList.addAll((ArrayList<AboutPageVO>) mServerResponseVOAbout.getData());
                        }
                    } else if (mServerResponseVOAbout.getMsg() != null && !mServerResponseVOAbout.getMsg().equalsIgnoreCase("")) {
                        Snackbar.with(mainActivity).text(mServerResponseVOAbout.getMsg()).show(mainActivity);
                    }
                } else {
                    Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                }
                // Reached on every branch, so list and no-data visibility always match the current
                // list.
                showList();
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {

            }
        });
    }

    private void showList() {
        // The list was changed in place, so the adapter must be told before visibility is decided.
        mBaseAdapter.notifyDataSetChanged();
        // For example, zero rows hides the ListView and shows the no-data text; one or more rows
        // do the reverse.
        if (mAboutPageVOArrayList.size() > 0) {
            mListView.setVisibility(View.VISIBLE);
            mTextViewNoData.setVisibility(View.GONE);
        } else {
            mListView.setVisibility(View.GONE);
            mTextViewNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Background task for loader 0; its return value is unused, because it hands its result back
     * by assigning mServerResponseVOAbout.
     */
    public class GetAboutPages extends TaskExecutor {

        protected GetAboutPages(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            try {
                GetAboutPageService mGetAboutPageService = new GetAboutPageService();
                // If an exception is thrown, the field is not assigned and keeps its earlier value
                // (null on the first load, which onLoadFinished reports as a server error).
                mServerResponseVOAbout = mGetAboutPageService.getAboutPageData(mainActivity, AllURL.NEW_CRM1_URL + Tags.SocialURLWebservice);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Opens a page as its data implies: its content as text, else its link as a PDF, a YouTube
     * video or a web page.
     */
    private void openPage(AboutPageVO aboutPageVO) {
        // Null becomes "" and whitespace is trimmed, so a blank link or blank content counts as
        // absent.
        String mStringUrl = aboutPageVO.getExternal_url() == null ? "" : aboutPageVO.getExternal_url().trim();
        String mStringContent = aboutPageVO.getPage_content() == null ? "" : aboutPageVO.getPage_content().trim();

        // A link wins over content when a page has both.
        if (!mStringUrl.equalsIgnoreCase("")) {
            String mStringLower = mStringUrl.toLowerCase();
            // Compared on the lowercased link, so a link ending in "File.PDF?v=2" matches ".pdf?"
            // and opens as a PDF.
            if (mStringLower.endsWith(".pdf") || mStringLower.contains(".pdf?")) {
                FragmentWebviewPDF fragment = new FragmentWebviewPDF();
                Bundle bundle = new Bundle();
                // The link is appended as is, without URL-encoding.
                bundle.putString(Tags.URL_GENERAL, GOOGLE_DOCS_VIEWER + mStringUrl);
                fragment.setArguments(bundle);
                mainActivity.addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragment.getClass().getName());
            } else if (mStringLower.contains("youtube.com") || mStringLower.contains("youtu.be")) {
                FragmentYoutubeWebview fragment = new FragmentYoutubeWebview();
                Bundle bundle = new Bundle();
                // The link goes under the app_name string as key, not Tags.URL_GENERAL as in the
                // other link branches.
                bundle.putString(getString(R.string.app_name), mStringUrl);
                fragment.setArguments(bundle);
                mainActivity.addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragment.getClass().getName());
            } else {
                FragmentWebviewGeneral fragment = new FragmentWebviewGeneral();
                Bundle bundle = new Bundle();
                bundle.putString(Tags.URL_GENERAL, mStringUrl);
                fragment.setArguments(bundle);
                mainActivity.addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragment.getClass().getName());
            }
        } else if (!mStringContent.equalsIgnoreCase("")) {
            FragmentCommonDescription fragment = new FragmentCommonDescription();
            Bundle bundle = new Bundle();
            // The untrimmed content is passed; trimming only decided which branch applies.
            bundle.putString(getString(R.string.app_name), aboutPageVO.getPage_content());
            fragment.setArguments(bundle);
            mainActivity.addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragment.getClass().getName());
        } else {
            // A page with neither a link nor content opens nothing.
            Snackbar.with(mainActivity).text(mGetLanguage.getNodataavailable()).show(mainActivity);
        }
    }

    /**
     * Holds the row's TextView in the view tag, so recycled rows skip findViewById.
     */
    static class ViewHolder {
        TextView mTextViewName;
    }

    public class MyBaseAdapter extends ArrayAdapter<AboutPageVO> {
        /**
         * The same list instance the fragment fills; getView reads the names from it.
         */
        ArrayList<AboutPageVO> mArrayList;

        public MyBaseAdapter(Context context, int resource, ArrayList<AboutPageVO> arrayList) {
            super(context, resource, arrayList);
            this.mArrayList = arrayList;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated only when none is recycled; a recycled row brings its holder
            // back from its tag.
            if (convertView == null) {
                convertView = mainActivity.getLayoutInflater().inflate(R.layout.row_title, parent, false);
                holder = new ViewHolder();
                holder.mTextViewName = (TextView) convertView.findViewById(R.id.row_name_textview_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.mTextViewName.setText(mArrayList.get(position).getPage_name());
            return convertView;
        }
    }
}
