/*
 * Loads the signed-in user's orders and cancellation reason data, then shows the orders in a
 * tabbed ViewPager with one tab per status string the server returns. On onResume or doWork,
 * onResumeData starts the order fetch at once if reason data is already held. Otherwise it first
 * runs the reason fetch through a loader, whose success callback then starts the order fetch. The
 * order task refills the shared order and status lists and rebuilds the pager adapter, whose pages
 * each get a bundle with the full order list, their status, the reason data and the policy text.
 * Login data, language strings and the supplier id are read in onCreateView and must be in place
 * before either fetch runs.
 */
package com.fendano.FIKSOS.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.ViewPager;

import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.loaders.LoaderTask;
import com.fendano.FIKSOS.comman.loaders.TaskExecutor;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetOrderDetailsData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetReasonData;
import com.fendano.FIKSOS.comman.services.webservice.FetchMyOrderService;
import com.fendano.FIKSOS.comman.services.webservice.FetchReasonDetailService;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.PagerSlidingTabStrip;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.TransparentProgressDialog;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.controllers.MainActivity;

import java.util.ArrayList;

/**
 * Shows the list of the user's orders, one tab per order status.
 */
public class FragmentMyOrders extends NonCartFragment implements ViewPager.OnPageChangeListener, BundleInterface {
    public static final String FRAGMENT_ID = "32";
    public static final String ORDER_STATUS_PENDING = "Pending";
    public static final String ORDER_STATUS_COMPLETED = "Complete";
    public static final String ORDER_STATUS_CANCELED = "Canceled";
    public static final String FREE_ORDER_STATUS_CANCELLED = "Cancelled";
    public static final String TITLE_ORDER_STATUS_ALL = "All";
    /**
     * Bundle keys used by MyPagerAdapter.getItem; ORDER_STATUS and ORDER_STATUS_ID both receive
     * the same status string for a page.
     */
    public static final String ORDER_STATUS = "order_status";
    public static final String ORDER_STATUS_ID = "order_status_id";
    public static final String ORDER_LIST = "order_list";
    /**
     * Starts as an empty object from onCreate and is replaced by the reason loader; onResumeData
     * checks getData() on it to decide whether reasons must be fetched first.
     */
    GetReasonData mGetReasonData;
    private View fragmentView = null;
    private MainActivity mainActivity;
    private TextView mTextViewNoData;
    private ViewPager mViewPager;
    private FragmentMyOrderList mFragmentNotificationsType;
    private FragmentManager mFragmentManager;
    private MyPagerAdapter adapter;
    private PostParseGet mPostParseGet;
    /**
     * Both lists back the pager adapter: getCount is the size of the status list, and every page
     * receives the whole order list.
     */
    private ArrayList<GetOrderDetailsData.OrderDetails> mArrayListMyOrders;
    private ArrayList<String> mArrayListStatus;
    private PagerSlidingTabStrip mPagerTabStrip;
    private RelativeLayout mRelativeLayout;
    private CommonHelper mCommonHelper;
    private GetLoginData mGetLoginData;
    private GetLanguageData.GetLanguage mGetLanguage;
    private TransparentProgressDialog mProgressDialog;
    private GetOrderDetailsData mGetOrderData;
    private SharedPreferences mSharedPreferencesSupplier;
    private String mStringSupplierId = "";
    private SharedPreferences mPreferencesAppPlatform;
    private String mStringAppPlatform = "";
    /**
     * Assigned only in the reason loader callback when the reason status is "1"; it keeps its
     * earlier value when onResumeData skips the reason fetch.
     */
    String mStringPolicy = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host activity to be MainActivity, otherwise a ClassCastException
        // is thrown.
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        mGetLoginData = new GetLoginData();
        mCommonHelper = new CommonHelper();
        mGetReasonData = new GetReasonData();
        mGetLanguage = new GetLanguageData.GetLanguage();
        mArrayListMyOrders = new ArrayList<GetOrderDetailsData.OrderDetails>();
        mArrayListStatus = new ArrayList<String>();
        mGetOrderData = new GetOrderDetailsData();
        // Pages are added through the child manager so they belong to this fragment rather than
        // the activity.
        mFragmentManager = getChildFragmentManager();
    }

    /**
     * ini all controls of layout
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_myorder, container, false);


        //Getting Language Data
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);


        mPagerTabStrip = (PagerSlidingTabStrip) fragmentView.findViewById(R.id.fragment_notifications_tab_strip);
        mViewPager = (ViewPager) fragmentView.findViewById(R.id.fragment_notifications_pager);
        mTextViewNoData = (TextView) fragmentView.findViewById(R.id.fragment_notifications_textview_no_data);
        mTextViewNoData.setText(mGetLanguage.getNodatafound());
        mRelativeLayout = (RelativeLayout) fragmentView.findViewById(R.id.fragment_notifications_relativelayout_top);
        mSharedPreferencesSupplier = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SUPPLIER_ID, Context.MODE_PRIVATE);
        // The supplier id falls back to an empty string when none is stored and is sent with the
        // order fetch.
        mStringSupplierId = mSharedPreferencesSupplier.getString(Tags.TAG_SUP_ID, "");  //Get the Supplier Id
        //Getting Platform Key
        mPreferencesAppPlatform = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_PLATFORM, Context.MODE_PRIVATE);
        mStringAppPlatform = mPreferencesAppPlatform.getString(Tags.PLATFORMKEY, "");

        // Both background fetches dereference getData().getUser() on this object, so it must hold
        // a logged-in user before onResumeData runs.
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);
        return fragmentView;
    }


    /**
     * Loads the reason and order data and shows the toolbar controls
     */
    public void onResumeData() {

        // Reason data counts as loaded once getData() is non-null; only then are orders fetched
        // directly, otherwise getReason loads reasons and starts the order fetch itself.
        if (mGetReasonData != null && mGetReasonData.getData() != null) {
            new GetMyOrderDataProcess().execute();
        } else {
            getReason();
        }


        // Only true after a successful load has created an adapter; on the first resume the pager
        // stays empty until GetMyOrderDataProcess sets one.
        if (adapter != null) {
            adapter = new MyPagerAdapter(mFragmentManager);
            mViewPager.setAdapter(adapter);
        }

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

    @Override
    public void doWork() {
        super.doWork();
        onResumeData();
    }

    @Override
    public void onResume() {
        super.onResume();

        mCommonHelper.hideKeyboard(mainActivity);
        // Keeps the soft keyboard hidden whenever this screen comes back into view.
        mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        onResumeData();

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        // Any paging movement hides the keyboard, here and in onPageScrolled.
        mCommonHelper.hideKeyboard(mainActivity);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        mCommonHelper.hideKeyboard(mainActivity);
    }

    @Override
    public void onPageSelected(int arg0) {

    }

    @Override
    public Bundle getBundle(Object o) {
        return null;
    }


    /**
     * This Asynctask loads My Orders data of the user from Server
     */
    public class GetMyOrderDataProcess extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {


            // Created on the UI thread before the background fetch and stored in a field so
            // onPostExecute can dismiss it.
            mProgressDialog = new TransparentProgressDialog(mainActivity, 0, false);
            mProgressDialog.show();

            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            FetchMyOrderService fetchMyOrders = new FetchMyOrderService();
            // Runs on the background thread; the result replaces mGetOrderData and may be null,
            // which onPostExecute checks before using it.
            mGetOrderData = fetchMyOrders.fetchMyOrders(mainActivity, mStringSupplierId, mGetLoginData.getData().getUser().getQes_app_user_id());
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
            // Skips all view and resource work if the fragment was detached while the fetch ran.
            if (isAdded()) {
                //Checking internet connection
                boolean isInternetPresent = mCommonHelper.check_Internet(mainActivity);
                if (!isInternetPresent) {
                    //if no internet
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                } else {
                    //if there is internet connection
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                        }

                        if (mGetOrderData != null&&mGetOrderData.getData()!= null) {
                                // A status of "1", compared case-insensitively, marks a successful
                                // response; any other value shows the server message instead.
                                if (mGetOrderData.getData().getStatus().equalsIgnoreCase("1")) {
                                    // Clearing before addAll keeps repeated resumes from
                                    // duplicating orders or tabs.
                                    mArrayListMyOrders.clear();
                                    mArrayListStatus.clear();
                                    mRelativeLayout.setVisibility(View.VISIBLE);
                                    mTextViewNoData.setVisibility(View.GONE);
                                    mArrayListMyOrders.addAll(mGetOrderData.getData().getDetails());
                                    mArrayListStatus.addAll(mGetOrderData.getData().getOrder_status());

                                    adapter = new MyPagerAdapter(mFragmentManager);
                                    mViewPager.setAdapter(adapter);
                                    // Converts 4 dp to pixels for the current screen, for example
                                    // 4 × density 2.0 = 8 px, with the cast truncating any
                                    // fraction.
                                    final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
                                    mViewPager.setPageMargin(pageMargin);
                                    // The tab strip is bound after the adapter is set so it reads
                                    // the new page count and titles.
                                    mPagerTabStrip.setViewPager(mViewPager);
                                } else {
                                    // On a non-success status the tabs and pager are hidden and
                                    // the no-data text is shown.
                                    mRelativeLayout.setVisibility(View.GONE);
                                    mTextViewNoData.setVisibility(View.VISIBLE);
                                    Snackbar.with(mainActivity).text(mGetOrderData.getData().getMsg()).show(mainActivity);
                                }
                        }

                }
            }
            super.onPostExecute(result);

        }
    }


    /**
     * Pager adapter with one FragmentMyOrderList per order status
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // Tab titles are the raw status strings from the server, in the order received.
            return mArrayListStatus.get(position);
        }

        @Override
        public int getCount() {
            return mArrayListStatus.size();
        }

        @Override
        public Fragment getItem(int position) {
            // The field is overwritten on each call, so it only ever refers to the page created
            // last.
            mFragmentNotificationsType = new FragmentMyOrderList();

            // With an empty status list getCount is zero and this method is never called, so no
            // bundle is built.
            Bundle bundle = new Bundle();
            // Reason data is passed as a Parcelable, together with the policy text current when
            // the page is created.
            bundle.putParcelable("reason_data", mGetReasonData);

            bundle.putString("policy", mStringPolicy);
            for (int i = 0; i < mArrayListStatus.size(); i++) {
                bundle.putString(ORDER_STATUS, mArrayListStatus.get(position));
                bundle.putParcelableArrayList(ORDER_LIST, mArrayListMyOrders);
                bundle.putString(ORDER_STATUS_ID, mArrayListStatus.get(position));
                mFragmentNotificationsType.setArguments(bundle);
            }
            return mFragmentNotificationsType;
        }
    }

    /**
     * Loads Reason data of the user from Server
     */
    public class GetReasonDataProcess extends TaskExecutor {

        /**
         * The bundle is forwarded unchanged to TaskExecutor; getReason passes null.
         */
        protected GetReasonDataProcess(Context applicationContext, Bundle data) {
            super(applicationContext, data);
        }

        @Override
        protected Object executeTask() {
            FetchReasonDetailService fetchReasonDetails = new FetchReasonDetailService();
            try {
                // The email from the login data identifies the user; on an exception
                // mGetReasonData keeps its previous value.
                mGetReasonData = fetchReasonDetails.fetchReasonDetail(mainActivity,
                        mGetLoginData.getData().getUser().getApp_user_email());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }


    public void getReason() {
        // restartLoader with id 0 discards any earlier loader under that id, so each call fetches
        // reasons again.
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {

            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {

                GetReasonDataProcess process = new FragmentMyOrders.GetReasonDataProcess(mainActivity, null);
                return new LoaderTask<>(mainActivity, process);
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                if (isAdded()) {
                    // Destroying the finished loader stops its result from being delivered again
                    // on later lifecycle changes.
                    getLoaderManager().destroyLoader(0);

                    // Error flags on the shared PostParseGet instance pick the message; when
                    // neither is set the order fetch starts.
                    if (mPostParseGet.isNetError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    } else if (mPostParseGet.isOtherError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    } else {

                        // The AsyncTask's onPostExecute is posted to the main thread and runs
                        // after this callback returns, so mStringPolicy assigned below is already
                        // set when the new adapter builds its page bundles.
                        new GetMyOrderDataProcess().execute();

                        if (mGetReasonData != null && mGetReasonData.getData() != null) {
                            if (mGetReasonData.getData().getStatus().equalsIgnoreCase("1")) {

                                mStringPolicy = mGetReasonData.getData().getPolicy();
                                // Debug output of the policy and the number of reasons received.
                                Utility.debugger("jvs policy..." + mStringPolicy);
                                Utility.debugger("jvs reason size..." + mGetReasonData.getData().getReason().size());
                            }
                        }
                    }
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> arg0) {

            }
        });

    }


}
