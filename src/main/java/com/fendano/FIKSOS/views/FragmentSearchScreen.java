/*
 * Drives the product search screen: the user can type a query, speak one, scan a barcode, or pick
 * a past search from the local history. onCreate reads the fragment arguments and creates the
 * helpers. onCreateView reads the group and supplier ids from shared preferences and wires every
 * listener, so onCreate must run first because the listeners use mainActivity, mPostParseGet and
 * the language object. GetSearchItemFromDB loads the stored history into MyBaseAdapter on the
 * suggestion list. Typing three or more characters restarts loader 0; its GetIntelligentProduct
 * task stores the server reply in mServerResponseVO, and onLoadFinished reads that field to fill
 * the intelligent list. Choosing a plain term opens FragmentProductListing with the search word,
 * while choosing a product first saves it to history and then opens FragmentProductDetails.
 */
package com.fendano.FIKSOS.views;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.db.helpers.DBService;
import com.fendano.FIKSOS.comman.loaders.LoaderTaskWithoutProgressDialog;
import com.fendano.FIKSOS.comman.loaders.TaskExecutor;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetOrderData;
import com.fendano.FIKSOS.comman.services.webservice.FetchIntelligentSearchResult;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.CircularProgressBar;
import com.fendano.FIKSOS.comman.utils.ClickGuard;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.controllers.BarcodeCaptureFragment;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.vos.SearchParamVO;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Search Screen
 */
public class FragmentSearchScreen extends NonCartFragment {
    public static final String FRAGMENT_ID = "41";
    /**
     * Request code that onActivityResult matches to recognise the speech recogniser's reply. It is
     * a mutable static, so changing it affects every instance of this screen.
     */
    public static int REQ_CODE_SPEECH_INPUT = 100;
    //Camera permission requested for barcode scanning.
    public static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Passed unchanged to ActivityCompat.requestPermissions together with
     * REQUEST_EXTERNAL_STORAGE. Its single entry is the camera permission, which the barcode icon
     * needs before it can open the scanner.
     */
    public static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.CAMERA
    };
    //Initialize global variables
    private View fragmentView = null;
    /**
     * Spinner shown while an intelligent search request is in flight. It is hidden when the loader
     * reports a handled reply, or when the text drops below three characters.
     */
    CircularProgressBar pgbProductList;
    private TextView mTextViewNoData;
    /**
     * The suggestion list shows the stored search history and the intelligent list shows server
     * results. The listeners switch them so that normally only one of the two is visible.
     */
    private ListView mListViewSuggestion, mListViewIntelligent;
    private ImageView mImageViewClear, mImageViewBarcode, mImageViewRecord; // for clear autocomplete
    /**
     * mStringSearch holds the trimmed current query: the background task, the editor action,
     * speech results and row clicks write it, and clear, doWork and the destroy callbacks empty
     * it. mStringCategoryId is only logged. The supplier id filters the history query, and the
     * group id is sent with every intelligent search.
     */
    private String mStringCategoryId = "", mStringSearch = "", mStringSupplierId = "", mStringGroupID = "";
    private SharedPreferences mSharedPreferencesSupplier, mSharedPreferencesGroupID;
    //Object declaration
    private MainActivity mainActivity;
    AutoCompleteTextView mEditTextSearch;
    Bundle mBundle;
    private GetLoginData mGetLoginData;
    /**
     * Written by GetIntelligentProduct when the loader runs and read afterwards in onLoadFinished.
     * It starts as an empty object, so before the first reply its status is read through the null
     * check rather than through a null reference.
     */
    private ServerResponseVO mServerResponseVO;
    private PostParseGet mPostParseGet;
    private GetLanguageData.GetLanguage mGetLanguage;
    CommonHelper mCommonHelper;
    /**
     * Set by the MyBaseAdapter constructor to the same list object the adapter displays, so Clear
     * all empties the rows that are on screen.
     */
    ArrayList<SearchParamVO> searchListDeleteAll;
    /**
     * Replaced by the server's product list on each successful intelligent search and handed to
     * IntelligentSearchBaseAdapter.
     */
    private ArrayList<GetOrderData.ProductList> mProductLists;
    private DBService mDbService;
    private MyBaseAdapter mBaseAdapter;
    private IntelligentSearchBaseAdapter mIntelligentSearchBaseAdapter;
    /**
     * isFromSearch comes from the "FROM_SEARCH" argument; when it is true, onCreateView shows the
     * search bar and loads the history at once. Both flags stay false when the fragment has no
     * arguments.
     */
    boolean isFromSearch = false, isForSearchHide;
    private RelativeLayout mRelativeEdittext;
    /**
     * Filled by GetSearchItemFromDB.doInBackground and read in its onPostExecute.
     */
    private ArrayList<SearchParamVO> stringArrayList;
    private TextView txt_ClearAll, txt_SearchHistory;


    //Method for initialize the components and global variable
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes the host is MainActivity; any other host would throw ClassCastException
        // here.
        mainActivity = ((MainActivity) getActivity());
        mPostParseGet = new PostParseGet(mainActivity);
        mCommonHelper = new CommonHelper();
        mGetLoginData = new GetLoginData();
        mDbService = new DBService();
        mProductLists = new ArrayList<>();
        mServerResponseVO = new ServerResponseVO();
        // Arguments may be null when the fragment is created without a bundle, which is why the
        // flag reads below are guarded.
        mBundle = getArguments();
        // The language object supplies every user-visible string on this screen; onCreateView
        // fetches it again before it sets the texts.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        if (mBundle != null) {
            isFromSearch = mBundle.getBoolean("FROM_SEARCH");
            isForSearchHide = getArguments().getBoolean(Tags.isForSearchHide);
            Utility.debugger("jvs get category......" + mStringCategoryId);
        }
    }

    //Method for initialize the layout
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        fragmentView = inflater.inflate(R.layout.fragment_search_screen, container, false);

        //Initialize language object
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);

        //Initialize UI components
        pgbProductList = (CircularProgressBar) fragmentView.findViewById(R.id.fragment_search_screen_pgbProductList);
        mListViewSuggestion = (ListView) fragmentView.findViewById(R.id.fragment_search_screen_listview_data);
        mListViewIntelligent = (ListView) fragmentView.findViewById(R.id.fragment_search_screen_listview_data_intelligent);
        mImageViewClear = (ImageView) fragmentView.findViewById(R.id.fragment_search_screen_imageview_cancel);
        mImageViewBarcode = (ImageView) fragmentView.findViewById(R.id.fragment_search_screen_imageview_barcode);
        mImageViewRecord = (ImageView) fragmentView.findViewById(R.id.fragment_search_screen_imageview_record);
        mEditTextSearch = (AutoCompleteTextView) fragmentView.findViewById(R.id.fragment_search_screen_edittext_search);
        // The hint and the no-result text come from the language data, not from string resources.
        mEditTextSearch.setHint(mGetLanguage.getSearchproduct());
        mRelativeEdittext = (RelativeLayout) fragmentView.findViewById(R.id.fragment_search_screen_relative_main);
        mTextViewNoData = (TextView) fragmentView.findViewById(R.id.fragment_search_screen_textview_no_data);
        mTextViewNoData.setText(mGetLanguage.getNosearchresult());
        mSharedPreferencesGroupID = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_GROUP_ID, Context.MODE_PRIVATE);
        // An empty string is the default when no group id is stored; the value is sent unchanged
        // to the intelligent search service.
        mStringGroupID = mSharedPreferencesGroupID.getString(Tags.GROUP_ID, "");
        mSharedPreferencesSupplier = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SUPPLIER_ID,
                Context.MODE_PRIVATE);
        // Falls back to Tags.SUPPLIER_ID when no supplier has been saved. The value then filters
        // which history rows GetSearchItemFromDB loads.
        mStringSupplierId = mSharedPreferencesSupplier.getString(Tags.TAG_SUP_ID, Tags.SUPPLIER_ID);
        // The login data supplies the user id and email that GetIntelligentProduct sends, so it
        // must be present before the user types three characters.
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);

        txt_ClearAll = (TextView) fragmentView.findViewById(R.id.txt_clearall);
        txt_SearchHistory = (TextView) fragmentView.findViewById(R.id.search_history);
        txt_SearchHistory.setText(mGetLanguage.getSearch_history());
        txt_ClearAll.setText(mGetLanguage.getClearall());

        Log.v("log_tag", "Version " + Tags.bln_SKU_ENABLE);

        // The barcode icon is shown only when Tags.bln_RemoveBarcodeImage is true. Otherwise it is
        // hidden, and the record icon is realigned so it does not leave a gap.
        if (Tags.bln_RemoveBarcodeImage) {
            mImageViewBarcode.setVisibility(View.VISIBLE);
        } else {
            mImageViewBarcode.setVisibility(View.GONE);

            //Move the record icon to the right edge when the barcode icon is hidden
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mImageViewRecord
                    .getLayoutParams();
            // Adding ALIGN_PARENT_RIGHT pins the record icon to the right edge, where the hidden
            // barcode icon would have been.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            mImageViewRecord.setLayoutParams(layoutParams);
        }

        //Pan the window when the keyboard opens
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The mode is set on the activity's shared window, not on the fragment, so it stays in
            // effect after this screen closes until other code changes it.
            mainActivity.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }

        // Resets the text and the stored query, shows the history instead of server results, and
        // reloads that history from the database.
        mImageViewClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditTextSearch.setText("");
                mStringSearch = "";
                mListViewSuggestion.setVisibility(View.VISIBLE);
                mListViewIntelligent.setVisibility(View.GONE);
                mTextViewNoData.setVisibility(View.GONE);
                // A new task object is created each time because an AsyncTask instance can be
                // executed only once.
                new GetSearchItemFromDB().execute();
            }
        });

        mImageViewRecord.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                promptSpeechInput();
            }
        });

        // Opens the barcode scanner only when the camera permission is already granted.
        mImageViewBarcode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // When permission is missing, this tap only asks for it; a later tap, once
                // permission is granted, reaches the last branch and opens the scanner.
                if (ActivityCompat.checkSelfPermission(mainActivity, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    // We don't have permission so prompt the user
                    verifyStoragePermissions(mainActivity);
                } else if (ActivityCompat.checkSelfPermission(mainActivity, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getEnablecamerapermission()).show(mainActivity);
                } else {
                    //Create fragment object and add to the screen.
                    BarcodeCaptureFragment fragment = new BarcodeCaptureFragment();
                    // The scanner fragment is added through MainActivity.addFragment, using its
                    // class name as the tag.
                    mainActivity.addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
                            fragment.getClass().getName());
                }
            }
        });

        // Visibility is driven by the new text length. For example, typing "ab" hides any results,
        // and typing "abc" shows the spinner and starts a server search.
        mEditTextSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text brings back the history list and hides the clear icon and the no-data
                // message; any text hides the history list.
                if (s.length() == 0) {
                    mListViewSuggestion.setVisibility(View.VISIBLE);
                    mImageViewClear.setVisibility(View.GONE);
                    mTextViewNoData.setVisibility(View.GONE);
                } else {
                    mListViewSuggestion.setVisibility(View.GONE);
                    mImageViewClear.setVisibility(View.VISIBLE);
                }

                // Each character typed at or beyond the third calls loadIntelligentData again.
                // restartLoader then replaces the previous request's loader, so only the latest
                // one reports back.
                if (s.length() >= 3) {
                    pgbProductList.setVisibility(View.VISIBLE);
                    loadIntelligentData();
                } else {
                    mTextViewNoData.setVisibility(View.GONE);
                    pgbProductList.setVisibility(View.GONE);
                    mListViewIntelligent.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

                // beforeTextChanged sees the text as it was before the edit, so this sets the
                // clear icon from the old content. onTextChanged then sets it again from the new
                // content.
                if (s.length() == 0) {
                    mImageViewClear.setVisibility(View.GONE);
                } else {
                    mImageViewClear.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Touching the field brings back the history list and reloads it. Returning false lets
        // normal touch handling, such as focus, cursor and keyboard, carry on.
        mEditTextSearch.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mListViewSuggestion.setVisibility(View.VISIBLE);
                mListViewIntelligent.setVisibility(View.GONE);
                mTextViewNoData.setVisibility(View.GONE);

                // onTouch is called for every motion event of a gesture, so one tap can start
                // several database loads.
                new GetSearchItemFromDB().execute();
                return false;
            }
        });
        // Acts only when the history list exists and has entries: it empties the on-screen list,
        // deletes every stored row through DBService.removeAll, and refreshes the adapter.
        txt_ClearAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchListDeleteAll != null && searchListDeleteAll.size() > 0) {
                    // Calling removeAll with the list itself as the argument leaves the list
                    // empty.
                    searchListDeleteAll.removeAll(searchListDeleteAll);
                    mDbService.removeAll(mainActivity);
                    mBaseAdapter.notifyDataSetChanged();
                }
            }
        });
        // Only the keyboard's search action opens the product listing; returning false lets the
        // default editor handling continue.
        mEditTextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent event) {

                if (id == EditorInfo.IME_ACTION_SEARCH) {
                    mStringSearch = mEditTextSearch.getText().toString().trim();
                    // A query that is empty after trimming is ignored, so pressing search on
                    // spaces does nothing.
                    if (!mStringSearch.equalsIgnoreCase("")) {
                        //move to Product Listing Screen
                        FragmentProductListing fragmentProductListing = new FragmentProductListing();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("FROM_SEARCH", false);
                        // The listing gets an empty category key and the typed word as its search
                        // word, so it searches by text rather than by category.
                        bundle.putString(Tags.CATEGORY_KEY, "");
                        bundle.putString(Tags.CATEGORY_SEARCH_WORD, mStringSearch);
                        bundle.putBoolean(Tags.isForSearchHide, true);
                        bundle.putBoolean(Tags.isProductListingPageCategory, true);
                        fragmentProductListing.setArguments(bundle);
                        mainActivity.addFragment(fragmentProductListing, true,
                                FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragmentProductListing.getClass().getName());
                    }
                }
                return false;
            }
        });


        //Check last search tags
        if (isFromSearch) {
            // When the screen is opened as a search, the search bar is shown and the history is
            // loaded straight away instead of waiting for a touch.
            mRelativeEdittext.setVisibility(View.VISIBLE);
            new GetSearchItemFromDB().execute();
        }

        //Guard against repeated taps
        ClickGuard.guard(mImageViewRecord);
        ClickGuard.guard(mImageViewClear);
        ClickGuard.guard(mImageViewBarcode);

        return fragmentView;
    }


    //Showing speech input dialog
    private void promptSpeechInput() {
        // Asks for free-form recognition in the device's default locale, with dictation mode on
        // and partial results off, so only a final result list comes back.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra("android.speech.extra.DICTATION_MODE", true);
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, false);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));
        try {
            // Started from the fragment, so the reply reaches this fragment's onActivityResult
            // with REQ_CODE_SPEECH_INPUT.
            startActivityForResult(
                    intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {
            // Shown when no installed app handles the speech recognition intent.
            Toast.makeText(mainActivity, mGetLanguage.getDevicenotsupportspeech(),
                    Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are passed only to super; a cancelled or data-less speech reply is
        // ignored without any message.
        if (requestCode == REQ_CODE_SPEECH_INPUT) {
            if (resultCode == Activity.RESULT_OK && null != data) {

                // RecognizerIntent orders results by confidence, so the first entry is taken as
                // the spoken query.
                ArrayList<String> result = data
                        .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                if (!result.get(0).equalsIgnoreCase("")) {
                    // Setting the text also fires the text watcher, so a result of three or more
                    // characters starts an intelligent search as well as opening the listing.
                    mEditTextSearch.setText(result.get(0));
                    mStringSearch = mEditTextSearch.getText().toString().trim();
                    //move to Product Listing Screen
                    FragmentProductListing fragmentProductListing = new FragmentProductListing();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("FROM_SEARCH", false);
                    bundle.putString(Tags.CATEGORY_KEY, "");
                    bundle.putString(Tags.CATEGORY_SEARCH_WORD, mStringSearch);
                    bundle.putBoolean(Tags.isForSearchHide, true);
                    bundle.putBoolean(Tags.isProductListingPageCategory, true);
                    fragmentProductListing.setArguments(bundle);
                    mainActivity.addFragment(fragmentProductListing, true,
                            FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragmentProductListing.getClass().getName());
                } else {
                    // An empty best result leaves the screen as it is and asks the user to try
                    // again.
                    Snackbar.with(mainActivity).text(mGetLanguage.getPleasetryagain()).show(mainActivity);
                }
            }
        }
    }

    // method for call intelligent product list
    public void loadIntelligentData() {
        //Loader to load intelligent search results
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            // Builds a fresh task with a null bundle for each restart and wraps it in a loader
            // that shows no progress dialog; this screen's own spinner is used instead.
            @Override
            public Loader<TaskExecutor> onCreateLoader(int arg0, Bundle arg1) {
                GetIntelligentProduct mGetIntelligentProduct = new GetIntelligentProduct(mainActivity, null);
                return new LoaderTaskWithoutProgressDialog<>(mainActivity, mGetIntelligentProduct);
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> searchProductList, TaskExecutor productList) {

                // Skips all UI work when the fragment is no longer attached to its activity,
                // because the views and resources would not be usable.
                if (isAdded()) {

                    // The loader is destroyed as soon as it reports, so its finished result is not
                    // delivered a second time.
                    getLoaderManager().destroyLoader(0);
                    // Error flags are read from the shared PostParseGet; a network error is
                    // checked before any other error, and either one shows a snackbar instead of
                    // results.
                    if (mPostParseGet.isNetError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet())
                                .show(mainActivity);
                    } else if (mPostParseGet.isOtherError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver())
                                .show(mainActivity);
                    } else {

                        if (mServerResponseVO != null && mServerResponseVO.getStatus() != null) {
                            Utility.debugger("jvs status..." + mServerResponseVO.getStatus());
                            // Status "1" is the only status that can show results; any other
                            // status hides both lists and shows the no-result text.
                            if (mServerResponseVO.getStatus().equalsIgnoreCase("1")) {
                                if (mServerResponseVO.getData() != null) {
                                    // Logs the searched term with the "intelligent" label and true
                                    // before the list is shown.
                                    mCommonHelper.logSearchedEvent(mainActivity, "intelligent", mStringSearch, true);
                                    mImageViewClear.setVisibility(View.VISIBLE);
                                    pgbProductList.setVisibility(View.GONE);
                                    mTextViewNoData.setVisibility(View.GONE);

                                    mProductLists.clear();
                                    // The field now refers to the reply's own list, which the new
                                    // adapter below shares.
                                    mProductLists = (ArrayList<GetOrderData.ProductList>) mServerResponseVO.getData();

                                    Utility.debugger("jvs mProductLists size...." + mProductLists.size());
                                    // An empty result list keeps the no-data text hidden and
                                    // leaves both lists as they were.
                                    if (mProductLists != null && mProductLists.size() > 0) {
                                        mListViewIntelligent.setVisibility(View.VISIBLE);
                                        mIntelligentSearchBaseAdapter = new IntelligentSearchBaseAdapter(mainActivity,
                                                R.layout.row_suggestion, mProductLists);
                                        mListViewIntelligent.setAdapter(mIntelligentSearchBaseAdapter);
                                        mListViewSuggestion.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                mListViewIntelligent.setVisibility(View.GONE);
                                mListViewSuggestion.setVisibility(View.GONE);
                                mTextViewNoData.setVisibility(View.VISIBLE);
                            }
                        }
                        // Hides the spinner for every reply handled in this branch, including
                        // non-success statuses and replies without a status.
                        pgbProductList.setVisibility(View.GONE);

                    }
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> arg0) {

            }
        });

    }

    //Task for loading Product list using intelligent search webservice
    public class GetIntelligentProduct extends TaskExecutor {

        /**
         * The bundle is passed to TaskExecutor unchanged; loadIntelligentData always passes null.
         */
        protected GetIntelligentProduct(Context mContext, Bundle bundle) {
            super(mContext, bundle);
        }

        /**
         * The query is read from the text field when the task runs, not when the loader was
         * restarted, so the request uses the latest text. The return value is null, and the reply
         * is handed over through mServerResponseVO.
         */
        @Override
        protected Object executeTask() {
            try {
                mStringSearch = mEditTextSearch.getText().toString().trim();
                FetchIntelligentSearchResult mFetchIntelligentSearchResult = new FetchIntelligentSearchResult();
                // Sends the query, the user id and email, the group id, the device's ANDROID_ID,
                // the device type string and Tags.mStringGCMID to AllURL.NEW_CRM1_URL +
                // Tags.IntelligentSearchWebservice.
                mServerResponseVO = mFetchIntelligentSearchResult.fetchIntelligentSearch
                        (mainActivity, AllURL.NEW_CRM1_URL + Tags.IntelligentSearchWebservice,
                                mStringSearch, mGetLoginData.getData().getUser().getQes_app_user_id(),
                                mGetLoginData.getData().getUser().getApp_user_email(), mStringGroupID,
                                Settings.Secure.getString(mainActivity.getContentResolver(),
                                        Settings.Secure.ANDROID_ID), getString(R.string.device_type), Tags.mStringGCMID);
            } catch (Exception e) {
                // Any exception, such as missing login data, is printed and swallowed.
                // mServerResponseVO then keeps its previous value, and onLoadFinished reads that
                // value.
                e.printStackTrace();
            }
            return null;
        }
    }


    @Override
    public void doWork() {
        // Clearing the text fires the watcher, which shows the history list and hides server
        // results before onResumeData reloads the history.
        super.doWork();
        mStringSearch = "";
        mEditTextSearch.setText("");
        onResumeData();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // Runs each time the screen returns to the foreground; it only adjusts the toolbar, while
        // reloading history is left to onResumeData and the listeners.
        super.onResume();

        /*
         * Setting visibility to the toolbar option menu and menu items
         * Visible      - Category Menu Item
         * Gone         - All other Menu
         */

        if (mainActivity.mRelativeLayoutOptions != null) {
            mainActivity.mRelativeLayoutOptions.setVisibility(View.VISIBLE);
        }

        if (mainActivity.mImageViewSearch != null) {
            mainActivity.mImageViewSearch.setVisibility(View.INVISIBLE);
        }

        if (mainActivity.toolbar != null) {
            mainActivity.toolbar.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onDestroyView() {
        // The keyboard is hidden and the text cleared while the view still exists; super runs last
        // so the views are still valid during these calls.
        mCommonHelper.hideKeyboard(mainActivity);
        mStringSearch = "";
        mEditTextSearch.setText("");
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        mCommonHelper.freeMemory();
        mCommonHelper.hideKeyboard(mainActivity);
        mStringSearch = "";
        mEditTextSearch.setText("");
        // Destroying loader 0 stops a pending intelligent search from reporting after the fragment
        // is gone.
        getLoaderManager().destroyLoader(0);
        super.onDestroy();
    }

    /**
     * Applies the same toolbar setup as onResume and also reloads the search history; doWork calls
     * it after clearing the query.
     */
    public void onResumeData() {
        /*
         *   Setting visibility to the toolbar option menu and menu items
         *   Visible      - Category Menu Item
         *   Gone         - All other Menu
         */

        Utility.debugger("jvs is from search screen...." + isFromSearch);
        if (mainActivity.mRelativeLayoutOptions != null) {
            mainActivity.mRelativeLayoutOptions.setVisibility(View.VISIBLE);
        }

        if (mainActivity.mImageViewSearch != null) {
            mainActivity.mImageViewSearch.setVisibility(View.INVISIBLE);
        }

        if (mainActivity.toolbar != null) {
            mainActivity.toolbar.setVisibility(View.VISIBLE);
        }
        new GetSearchItemFromDB().execute();
    }

    /**
     * For check camera permission
     */
    public static void verifyStoragePermissions(Activity activity) {
        // Check if we have camera permission
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);

        // Requests the permission only when it is not yet granted. The user's answer goes to the
        // activity passed in, under request code REQUEST_EXTERNAL_STORAGE.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        }
    }

    // Holder for the suggestion row views
    static class ViewHolder {
        /**
         * Stored in each row's tag, so recycled rows reuse their child views instead of looking
         * them up again; both adapters use it.
         */
        TextView mTextViewName;
        ImageView mImageViewDelete;
    }

    //inner class to display items in a listview
    public class MyBaseAdapter extends ArrayAdapter<SearchParamVO> {

        /**
         * Both references start as the very list passed in, which is also stringArrayList and
         * searchListDeleteAll, so removing an item through one changes them all. setSearchDataSet
         * later points searchList at a separate copy.
         */
        ArrayList<SearchParamVO> mArrayList;
        ArrayList<SearchParamVO> searchList;
        private Filter filter;

        public MyBaseAdapter(Context context, int resource, ArrayList<SearchParamVO> objects) {
            super(context, resource, objects);
            mArrayList = objects;
            searchList = objects;
            searchListDeleteAll = objects;

        }

        /**
         * Filtering always starts from this list, so narrowing and then widening the text can
         * bring entries back.
         */
        public ArrayList<SearchParamVO> getOriginalDataSet() {
            return mArrayList;
        }

        public ArrayList<SearchParamVO> getSearchDataSet() {
            return searchList;
        }

        /**
         * The filter result is copied before it is shown, so later removals from the displayed
         * rows do not touch the filter's own result list.
         */
        public void setSearchDataSet(ArrayList<SearchParamVO> searchListVO) {
            this.searchList = new ArrayList<SearchParamVO>(searchListVO);
            notifyDataSetChanged();
        }



        /**
         * A single CustomFilter is created on first use and reused for every later call.
         */
        @Override
        public Filter getFilter() {
            if(filter == null)
                filter = new CustomFilter(this);
            return filter;
        }

        /**
         * The count follows searchList rather than ArrayAdapter's internal list, so filtering and
         * single deletions change the number of rows.
         */
        @Override
        public int getCount() {
            return searchList.size();
        }

        /**
         * Listeners are bound again each time a row is shown because a recycled view may now stand
         * for a different position.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = mainActivity.getLayoutInflater().inflate(R.layout.row_suggestion, parent, false);
                viewHolder.mTextViewName = (TextView) convertView.findViewById(R.id.row_suggestion_textview_name);
                viewHolder.mImageViewDelete = (ImageView) convertView.findViewById(R.id.row_suggestion_imageview_main);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.mTextViewName.setText(searchList.get(position).getParam());
            // The delete icon carries the row's text, and that text is the key passed to
            // deleteSingleSearchItem.
            viewHolder.mImageViewDelete.setTag(searchList.get(position).getParam());
            viewHolder.mImageViewDelete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    String p = (String) v.getTag();
                    int id = mDbService.deleteSingleSearchItem(mainActivity, p);

                    // The row is removed from the displayed list only when the delete call returns
                    // 1; any other return leaves the list unchanged.
                    if (id == 1) {
                        searchList.remove(position);
                        mBaseAdapter.notifyDataSetChanged();
                    }

                }
            });
            // Chooses the target by product id. A null or empty id opens the product listing for
            // the saved word, while a non-empty id, as saved by a product pick, saves the entry
            // again and opens that product's details.
            convertView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //move to Product Listing page
                    if (searchList.get(position).getProductId() != null) {
                        if (searchList.get(position).getProductId().equalsIgnoreCase("")) {
                            mEditTextSearch.setText(searchList.get(position).getParam());
                            FragmentProductListing fragmentProductListing = new FragmentProductListing();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("FROM_SEARCH", false);
                            bundle.putString(Tags.CATEGORY_KEY, "");
                            bundle.putString(Tags.CATEGORY_SEARCH_WORD, searchList.get(position).getParam());
                            bundle.putBoolean(Tags.isForSearchHide, true);
                            bundle.putBoolean(Tags.isProductListingPageCategory, true);
                            fragmentProductListing.setArguments(bundle);
                            mainActivity.addFragment(fragmentProductListing, true,
                                    FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragmentProductListing.getClass().getName());

                        } else {
                            mEditTextSearch.setText(searchList.get(position).getParam());
                            mStringSearch = mEditTextSearch.getText().toString().trim();
                            DBService dbService = new DBService();
                            // Apostrophes are stripped before storing; for example, "kid's" is
                            // saved as "kids". The supplier stored is the constant
                            // Tags.SUPPLIER_ID, not mStringSupplierId from preferences.
                            dbService.insertSearchParams(mainActivity, mStringSearch.replaceAll("'", ""),
                                    Tags.SUPPLIER_ID, mArrayList.get(position).getProductId(),mArrayList.get(position).getSku());
                            FragmentProductDetails fragmentProductDetails = new FragmentProductDetails();
                            Bundle bundle = new Bundle();
                            // The details screen receives the SKU and product id, with the order
                            // and search-hide flags set.
                            bundle.putString(Tags.Sku_id, mArrayList.get(position).getSku());
                            bundle.putString(Tags.Product_id, mArrayList.get(position).getProductId());
                            bundle.putBoolean(Tags.isFromOrder, true);
                            bundle.putBoolean(Tags.isForSearchHide, true);
                            fragmentProductDetails.setArguments(bundle);
                            mainActivity.addFragment(fragmentProductDetails, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
                                    fragmentProductDetails.getClass().getName());
                        }
                    } else {
                        mEditTextSearch.setText(searchList.get(position).getParam());
                        FragmentProductListing fragmentProductListing = new FragmentProductListing();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("FROM_SEARCH", false);
                        bundle.putString(Tags.CATEGORY_KEY, "");
                        bundle.putString(Tags.CATEGORY_SEARCH_WORD, searchList.get(position).getParam());
                        bundle.putBoolean(Tags.isForSearchHide, true);
                        bundle.putBoolean(Tags.isProductListingPageCategory, true);
                        fragmentProductListing.setArguments(bundle);
                        mainActivity.addFragment(fragmentProductListing, true,
                                FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragmentProductListing.getClass().getName());

                    }

                }
            });
            return convertView;
        }


    }


    private class CustomFilter extends Filter {
        MyBaseAdapter adapter;

        public CustomFilter(MyBaseAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        /**
         * Filter runs this on a worker thread. Matching is a case-insensitive substring check on
         * the trimmed text, and an empty constraint returns a copy of every entry.
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            constraint = constraint.toString().toLowerCase(Locale.getDefault()).trim();
            if(constraint == null || constraint.length() == 0)
            {
                ArrayList<SearchParamVO> dataSetCopy = new ArrayList<SearchParamVO>(adapter.getOriginalDataSet());
                results.values = dataSetCopy;
                results.count = dataSetCopy.size();
            }
            else
            {
                ArrayList<SearchParamVO> dataSetCopy = new ArrayList<SearchParamVO>(adapter.getOriginalDataSet());
                ArrayList<String> stringsData=new ArrayList<>();
                int dataSetCopySize=dataSetCopy.size();
                for(int i=0;i<dataSetCopySize;i++)
                {
                    SearchParamVO paramVO=dataSetCopy.get(i);
                    String data=paramVO.getParam().toLowerCase(Locale.getDefault());
                    // For example, typing " Mil " becomes "mil", which matches a saved "Milk
                    // powder" because its text is lowered to "milk powder" before the check.
                    if(data.contains(constraint))
                    {
                        stringsData.add(data);
                    }
                }
                results.values = stringsData;
                results.count = stringsData.size();

            }
            return results;
        }

        /**
         * Runs on the main thread and swaps the displayed rows for the filter result through
         * setSearchDataSet.
         */
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            adapter.setSearchDataSet((ArrayList<SearchParamVO>) results.values);
        }
    }


    //AsyncTask for getting item list from sqlite for search
    public class GetSearchItemFromDB extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        /**
         * Reads the history rows for the current supplier id off the main thread; the list is
         * handed to onPostExecute through stringArrayList.
         */
        @Override
        protected Void doInBackground(Void... params) {
            stringArrayList = mDbService.getSearchItemNames(mainActivity, mStringSupplierId);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Skips the update when the fragment has been detached while the database read ran.
            if (isAdded()) {
                Utility.debugger("jvs stringArrayList size from db..." + stringArrayList.size());
                // An empty history leaves the suggestion list and its adapter as they were.
                if (stringArrayList != null && stringArrayList.size() > 0) {
                    mListViewSuggestion.setVisibility(View.VISIBLE);
                    mListViewIntelligent.setVisibility(View.GONE);
                    // Each load creates a new adapter, which also repoints searchListDeleteAll at
                    // the freshly loaded list.
                    mBaseAdapter = new MyBaseAdapter(mainActivity, R.layout.row_suggestion, stringArrayList);
                    mListViewSuggestion.setAdapter(mBaseAdapter);
                    // onPostExecute already runs on the main thread, so runOnUiThread runs this
                    // refresh straight away.
                    mainActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mBaseAdapter != null) {
                                mBaseAdapter.notifyDataSetChanged();
                            }
                        }

                    });
                }
            }
            super.onPostExecute(aVoid);
        }
    }

    //inner class for Intelligent product list
    public class IntelligentSearchBaseAdapter extends ArrayAdapter<GetOrderData.ProductList> {
        /**
         * Holds the server's product list, the same object as mProductLists when the adapter is
         * created.
         */
        ArrayList<GetOrderData.ProductList> mArrayList;

        public IntelligentSearchBaseAdapter(Context context, int resource, ArrayList<GetOrderData.ProductList> objects) {
            super(context, resource, objects);
            mArrayList = objects;
        }

        @Override
        public int getCount() {
            return mArrayList.size();
        }


        /**
         * The delete icon is hidden when a row is first inflated, because server results cannot be
         * removed from history here.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = mainActivity.getLayoutInflater().inflate(R.layout.row_suggestion, parent, false);
                viewHolder.mTextViewName = (TextView) convertView.findViewById(R.id.row_suggestion_textview_name);
                viewHolder.mImageViewDelete = (ImageView) convertView.findViewById(R.id.row_suggestion_imageview_main);
                viewHolder.mImageViewDelete.setVisibility(View.GONE);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // With SKU display on, the row reads name, a space, Tags.str_SKUNameBackend, then the
            // SKU; for example, name "Rice" and SKU "R1" give "Rice " + label + "R1".
            if (Tags.bln_SKU_ENABLE) {
                viewHolder.mTextViewName.setText(mArrayList.get(position).getName() + " " + Tags.str_SKUNameBackend + mArrayList.get(position).getSku());
            } else {
                viewHolder.mTextViewName.setText(mArrayList.get(position).getName());
            }

            // A click on a product with a non-blank name saves its name, product id and SKU to the
            // history, then opens its details; a blank name ignores the click.
            convertView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //move to Product Details page
                    if (!mArrayList.get(position).getName().equalsIgnoreCase("")) {
                        mEditTextSearch.setText(mArrayList.get(position).getName());
                        mStringSearch = mEditTextSearch.getText().toString().trim();
                        DBService dbService = new DBService();
                        // Apostrophes are stripped from the saved name, and the supplier stored is
                        // the constant Tags.SUPPLIER_ID, as for history rows.
                        dbService.insertSearchParams(mainActivity, mStringSearch.replaceAll("'", ""), Tags.SUPPLIER_ID,
                                mArrayList.get(position).getProduct_id(),mArrayList.get(position).getSku());
                        FragmentProductDetails fragmentProductDetails = new FragmentProductDetails();
                        Bundle bundle = new Bundle();
                        bundle.putString(Tags.Sku_id, mArrayList.get(position).getSku());
                        bundle.putString(Tags.Product_id, mArrayList.get(position).getProduct_id());
                        bundle.putBoolean(Tags.isFromOrder, true);
                        bundle.putBoolean(Tags.isForSearchHide, true);
                        fragmentProductDetails.setArguments(bundle);
                        mainActivity.addFragment(fragmentProductDetails, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
                                fragmentProductDetails.getClass().getName());
                    }


                }
            });
            return convertView;
        }
    }
}
