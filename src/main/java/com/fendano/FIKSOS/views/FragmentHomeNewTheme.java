/*
 * Decides in onCreate whether this instance is the store home or a category home page, from its
 * arguments or, with no arguments, from the Tags statics. The view first shows the locally saved
 * answer, then a loader runs GetHomeData off the main thread and onLoadFinished lays the sections
 * out, then checks the deep link and the web popup. Each resume writes this page's level, category
 * and theme into the Tags statics shared with MainActivity. The static navigation methods push new
 * instances and advance that level counter.
 */
package com.fendano.FIKSOS.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.db.helpers.DBService;
import com.fendano.FIKSOS.comman.loaders.LoaderTask;
import com.fendano.FIKSOS.comman.loaders.LoaderTaskWithoutProgressDialog;
import com.fendano.FIKSOS.comman.loaders.TaskExecutor;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.gsonvo.StoreCategoryVO;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.services.webservice.StoreHomePageServiceNewTheme_copy;
import com.fendano.FIKSOS.comman.services.webservice.StoreHomePageServiceRecentlyViewed;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.FetchWebPopUpInfoService;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.CustomAdapterInfinite;
import com.fendano.FIKSOS.comman.utils.InfiniteViewPager;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.allcommon.CommonClass;
import com.fendano.FIKSOS.comman.utils.ui.HorizontalListAdapter;
import com.fendano.FIKSOS.comman.utils.ui.MyTagHandler;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.vos.AddWebPopupinfoVo;
import com.fendano.FIKSOS.vos.ResponseVO;
import com.fendano.FIKSOS.vos.ServerResponseVO;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Home screen: the sections of the backend's home answer (StoreHomePageServiceNewTheme_copy) in
 * their order, each laid out by its "view_type": the banner pager (CustomAdapterInfinite), banners,
 * video banners, category tiles and product sliders (HorizontalListAdapter, which also adds to the
 * cart), and the recently viewed products (StoreHomePageServiceRecentlyViewed). A section's item
 * with a theme opens the home page of that category (stacked on this one), else the product or the
 * category's listing. The last answer is shown at once from the local copy; pull to refresh reloads
 * when the settings allow it. Also opens the product of a deep link and the store's web popup.
 */
public class FragmentHomeNewTheme extends NonCartFragment {

    public static final String FRAGMENT_ID = "1";

    /**
     * Product id of the deep link the app was opened with ("" once it has been opened).
     */
    public static String mStringDeeplink = "";

    /**
     * "Yes" when the home was opened with the toolbar's or the menu's Home (no deep link then).
     */
    public static String fromhome = "";

    /**
     * Argument keys that only openCategoryHomePage writes; onCreate treats a bundle holding
     * ARG_THEME_ID as a category home page.
     */
    private static final String ARG_THEME_ID = "home_theme_id";
    private static final String ARG_HOME_LEVEL = "home_level";
    /**
     * Static, so it outlives any one instance: once one home has shown the popup, no later
     * instance fetches or shows it again.
     */
    private static boolean isWebPopupShown = false;

    private View fragmentView = null;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private LinearLayout mLinearLayoutContainer;
    private TextView mTextViewNoData;

    private PostParseGet mPostParseGet;
    private CommonHelper mCommonHelper;
    private DBService mDBService;
    private GetLoginData mGetLoginData;
    private GetLanguageData.GetLanguage mGetLanguage;
    /**
     * Sections last shown, from the saved copy or the last non-empty server answer; an empty
     * answer never replaces them, and their count picks the loader without a progress dialog.
     */
    private ArrayList<StoreCategoryVO> mArrayListHome = new ArrayList<>();
    private ServerResponseVO mServerResponseVOPopup;

    /**
     * Read from the bundle under the app_name string key; when true, the saved copy is not shown
     * before the network answer.
     */
    private boolean isRefresh = false;
    private boolean isCategoryHome = false;
    /**
     * Set at the start of every load, even one that stops for lack of internet, so only the first
     * resume of an instance loads by itself.
     */
    private boolean isRequested = false;
    /**
     * The deep link is looked at only after the first finished load of this instance.
     */
    private boolean isDeeplinkChecked = false;
    private String mStringCategoryId = "", mStringThemeId = "";
    /**
     * Position of this page in the chain of category home pages; it stays 0 for the store home.
     */
    private int mIntHomeLevel = 0;
    private int mIntScreenWidth = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        mCommonHelper = new CommonHelper();
        mDBService = new DBService();
        mGetLanguage = new GetLanguageData.GetLanguage();

        Bundle mBundle = getArguments();
        // Only a category home page opened by openCategoryHomePage carries the theme key; the
        // level defaults to 1 when it is absent.
        if (mBundle != null && mBundle.containsKey(ARG_THEME_ID)) {
            // a category's home page, opened from a home page, the drawer or the category tree
            isCategoryHome = true;
            mStringCategoryId = mBundle.getString(Tags.CATEGORY_KEY, "");
            mStringThemeId = mBundle.getString(ARG_THEME_ID, "");
            mIntHomeLevel = mBundle.getInt(ARG_HOME_LEVEL, 1);
        } else if (mBundle == null && Tags.bln_Multiple_HomePage && !Tags.Check_HomePageInZeroValue) {
            // MainActivity reloads the category page it went back to
            isCategoryHome = true;
            mStringCategoryId = Tags.str_CategoryID == null ? "" : Tags.str_CategoryID;
            mStringThemeId = Tags.str_ThemeID == null ? "" : Tags.str_ThemeID;
            mIntHomeLevel = Tags.CounterHome;
        }
        // These two keys are read for both kinds of page; a missing key gives false and "".
        if (mBundle != null) {
            isRefresh = mBundle.getBoolean(getString(R.string.app_name), false);
            fromhome = mBundle.getString("fromhome", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_home_new_theme, container, false);
        // Language and login are read again each time the view is built, so a sign-in since
        // onCreate changes the user id used for the saved-copy key.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);

        mSwipeRefreshLayout = (SwipeRefreshLayout) fragmentView.findViewById(R.id.fragment_home_new_theme_swipe_refresh);
        mLinearLayoutContainer = (LinearLayout) fragmentView.findViewById(R.id.fragment_home_new_theme_linear_container);
        mTextViewNoData = (TextView) fragmentView.findViewById(R.id.fragment_home_new_theme_textview_nodata);
        mTextViewNoData.setText(mGetLanguage.getNodatafound());

        DisplayMetrics displaymetrics = new DisplayMetrics();
        mainActivity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Full screen width in pixels; addSection derives the banner pager height from it.
        mIntScreenWidth = displaymetrics.widthPixels;

        SharedPreferences mSharedPreferencesPullToRefresh = mainActivity.getSharedPreferences("pulltorefresh", Context.MODE_PRIVATE);
        // Pull to refresh is on only when the stored "pulltorefreshkey" is "1"; the default "1"
        // turns it on when the setting was never saved.
        mSwipeRefreshLayout.setEnabled(mSharedPreferencesPullToRefresh.getString("pulltorefreshkey", "1").equalsIgnoreCase("1"));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadHomeData(true);
            }
        });

        // Fills the screen from the database before any request, so a slow network still shows the
        // last sections.
        if (!isRefresh) {
            showSavedHome();
        }
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Runs on every resume, also the one coming back from the video player, so the toolbar and
        // the Tags page chain always match this page.
        onResumeData();
        // StopRefreshVideo set to 1 means the player just closed; it is reset here and the
        // sections are left as they were, video state included.
        if (Tags.StopRefreshVideo == 1) {
            // back from the video player: the home is kept as it was
            Tags.StopRefreshVideo = 0;
            return;
        }
        // Later resumes keep what is shown; doWork and pull to refresh are the ways to load again.
        if (!isRequested) {
            loadHomeData(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing only stops the players; they are released in onDestroyView or when the sections
        // are rebuilt.
        CommonClass.AllVideoPlayerStop();
    }

    @Override
    public void onDestroyView() {
        releaseVideoPlayers();
        super.onDestroyView();
    }

    @Override
    public void doWork() {
        // Unlike onResume, this reloads whether or not a load already ran.
        super.doWork();
        onResumeData();
        loadHomeData(false);
    }

    @Override
    public void setDrawerStatus() {
        mainActivity.enableDrawer();
    }

    /**
     * Shows the toolbar and drawer of the home and makes this page the current one of the
     * chain of category home pages that MainActivity's back key walks through.
     */
    public void onResumeData() {
        mCommonHelper.hideKeyboard(mainActivity);
        if (mainActivity.toolbar != null) {
            mainActivity.toolbar.setVisibility(View.VISIBLE);
        }
        if (mainActivity.mRelativeLayoutOptions != null) {
            mainActivity.mRelativeLayoutOptions.setVisibility(View.VISIBLE);
        }
        if (mainActivity.mImageViewSearch != null) {
            mainActivity.mImageViewSearch.setVisibility(View.VISIBLE);
        }
        mainActivity.enableDrawer();
        // The values written here let the back handling return to this page: a level-2 page
        // resuming sets CounterHome to 2 and stores its category and theme under key 2 of both
        // maps, so after a level-3 page it becomes current again.
        if (isCategoryHome) {
            Tags.bln_Multiple_HomePage = true;
            Tags.Check_HomePageInZeroValue = false;
            Tags.bln_FromCategory_Page_Not_Leftmenu = true;
            Tags.CounterHome = mIntHomeLevel;
            Tags.str_CategoryID = mStringCategoryId;
            Tags.str_ThemeID = mStringThemeId;
            Tags.hash_CategoryID.put(mIntHomeLevel, mStringCategoryId);
            Tags.hash_ThemeID.put(mIntHomeLevel, mStringThemeId);
        } else {
            // The store home ends any chain of category pages.
            resetCategoryHomePages();
        }
    }

    /**
     * Gives the three maps new empty instances and zeroes the counter; Check_HomePageInZeroValue
     * is left as it is.
     */
    private static void resetCategoryHomePages() {
        Tags.bln_Multiple_HomePage = false;
        Tags.bln_FromCategory_Page_Not_Leftmenu = false;
        Tags.CounterHome = 0;
        Tags.str_CategoryID = "";
        Tags.str_ThemeID = "";
        Tags.str_ProductID = "";
        Tags.hash_CategoryID = new HashMap<>();
        Tags.hash_ThemeID = new HashMap<>();
        Tags.hash_ProductID = new HashMap<>();
    }

    /**
     * Each step is checked for null, so a missing login object or user gives "" as the user id.
     */
    private boolean hasUser() {
        return mGetLoginData != null && mGetLoginData.getData() != null && mGetLoginData.getData().getUser() != null;
    }

    private String getUserId() {
        return hasUser() ? mGetLoginData.getData().getUser().getQes_app_user_id() : "";
    }

    /**
     * Builds the key of the locally saved answer. With supplier "12" and user "34" the store
     * home's id is "41234"; a category page with category "7" and theme "3" gets "41234_7_3", so
     * each category page has its own saved copy. With no user the id is "4" plus the supplier. The
     * supplier id comes from preferences, falling back to Tags.SUPPLIER_ID.
     */
    private ResponseVO getResponseVO() {
        ResponseVO responseVO = new ResponseVO();
        String mStringSupplierId = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SUPPLIER_ID, Context.MODE_PRIVATE)
                .getString(Tags.TAG_SUP_ID, Tags.SUPPLIER_ID);
        responseVO.setRequestParams(mStringSupplierId + getUserId());
        if (isCategoryHome) {
            responseVO.setResponseId("4" + mStringSupplierId + getUserId() + "_" + mStringCategoryId + "_" + mStringThemeId);
        } else {
            responseVO.setResponseId("4" + mStringSupplierId + getUserId());
        }
        responseVO.setPageId("4");
        return responseVO;
    }

    /**
     * Shows the last answer kept locally while the new one is read.
     */
    private void showSavedHome() {
        // Any failure while reading or parsing the saved copy is swallowed, leaving the screen
        // empty until the network answer.
        try {
            ResponseVO responseVO = mDBService.getResponseFromDB(mainActivity, getResponseVO().getResponseId());
            if (responseVO != null && responseVO.getResponse() != null && !responseVO.getResponse().equalsIgnoreCase("")) {
                ArrayList<StoreCategoryVO> storeCategoryVOs = new StoreHomePageServiceNewTheme_copy()
                        .getStoreDataFromSavedJsonFromString(mainActivity, responseVO.getResponse());
                // An empty or unparseable saved answer leaves mArrayListHome untouched and renders
                // nothing.
                if (storeCategoryVOs != null && storeCategoryVOs.size() > 0) {
                    mArrayListHome = storeCategoryVOs;
                    renderHome();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadHomeData(final boolean isPullToRefresh) {
        // Before onCreateView or after the fragment is detached there are no views to fill, so
        // nothing is requested.
        if (fragmentView == null || !isAdded()) {
            return;
        }
        isRequested = true;
        // The login is read again so the request uses whoever is signed in now.
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);
        // Offline, the spinner stops and whatever is shown stays.
        if (!mCommonHelper.check_Internet(mainActivity)) {
            mSwipeRefreshLayout.setRefreshing(false);
            Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
            return;
        }
        // restartLoader with id 0 replaces any request still running with one bound to these
        // callbacks and to this call's isPullToRefresh.
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                GetHomeData getHomeData = new GetHomeData(mainActivity, null);
                // The blocking progress dialog appears only when nothing is shown yet and the user
                // did not pull; otherwise the load runs quietly over the current sections.
                if (isPullToRefresh || mArrayListHome.size() > 0) {
                    return new LoaderTaskWithoutProgressDialog<TaskExecutor>(mainActivity, getHomeData);
                }
                return new LoaderTask<TaskExecutor>(mainActivity, getHomeData);
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                if (!isAdded()) {
                    return;
                }
                // Destroying the finished loader keeps the loader manager from delivering this
                // same result again later.
                getLoaderManager().destroyLoader(0);
                mSwipeRefreshLayout.setRefreshing(false);
                // The flags on this screen's PostParseGet end the handling early: the shown
                // sections stay and neither the deep link nor the popup is checked.
                if (mPostParseGet.isNetError) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    return;
                } else if (mPostParseGet.isOtherError) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    return;
                }
                GetHomeData getHomeData = (GetHomeData) data;
                // An empty or failed answer keeps the sections already shown; the message appears
                // only when there is nothing at all to show.
                if (getHomeData != null && getHomeData.storeCategoryVOs != null && getHomeData.storeCategoryVOs.size() > 0) {
                    mArrayListHome = getHomeData.storeCategoryVOs;
                } else if (mArrayListHome.size() == 0) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                }
                // Rendering runs even when the list did not change, which also rebuilds the video
                // players.
                renderHome();
                mainActivity.checkCartCount();
                if (!isCategoryHome) {
                    // the drawer's store entries: home categories, about pages, brands, social links
                    mainActivity.setSocialData();
                }
                // Both run after the first render so they open over a filled home.
                openDeeplink();
                showWebPopup(getHomeData);
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {

            }
        });
    }

    /**
     * The loader's work: three independent steps, each in its own try so a failing one does not
     * stop the others. Returning itself lets onLoadFinished cast the result back and read both
     * answers; storeCategoryVOs stays null when the home call fails.
     */
    public class GetHomeData extends TaskExecutor {

        ArrayList<StoreCategoryVO> storeCategoryVOs;
        ServerResponseVO serverResponseVOPopup;

        protected GetHomeData(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            try {
                // Skipped with no signed-in user and for a user whose is_active is "2".
                if (hasUser() && !"2".equalsIgnoreCase(mGetLoginData.getData().getUser().getIs_active())) {
                    // keeps the customer's recently viewed products for the "recently_viewed" section
                    new StoreHomePageServiceRecentlyViewed().getRecentlyViewData(mainActivity,
                            AllURL.NEW_CRM1_URL + Tags.GetHomeCountWebservice, getUserId(),
                            mGetLoginData.getData().getUser().getApp_user_email());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String mStringGroupID = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_GROUP_ID, Context.MODE_PRIVATE)
                        .getString(Tags.GROUP_ID, "");
                // Passes the ResponseVO from getResponseVO, whose id is the same key showSavedHome
                // reads, along with the category and theme of a category page.
                storeCategoryVOs = new StoreHomePageServiceNewTheme_copy().getStoreData(mainActivity, Tags.SUPPLIER_ID, getUserId(),
                        "10", "0", "", mStringGroupID, Tags.LANGUAGE_CODE, Tags.str_CountryCodeWithIPBased, getResponseVO(), true,
                        isCategoryHome, mStringCategoryId, mStringThemeId, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String mStringPopup = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, Context.MODE_PRIVATE)
                        .getString("webstore_popup_enabled", "");
                // The popup is fetched only for the store home, only while it has not been shown,
                // and only with the setting "webstore_popup_enabled" equal to "1" and a non-empty
                // WebstoreURL.
                if (!isWebPopupShown && !isCategoryHome && mStringPopup.equalsIgnoreCase("1")
                        && Tags.WebstoreURL != null && !Tags.WebstoreURL.equalsIgnoreCase("")) {
                    serverResponseVOPopup = new FetchWebPopUpInfoService().fetchwebpopup(mainActivity, Tags.WebstoreURL, Tags.str_CountryCodeWithIPBased);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return this;
        }
    }

    // ***************************************************** Sections ************************************************************//

    private void renderHome() {
        // Players of the old video banners are released before their views go, and the shared Tags
        // lists are emptied, so the adapters start from empty lists.
        releaseVideoPlayers();
        mLinearLayoutContainer.removeAllViews();
        // Sorts a copy so mArrayListHome keeps the order it was received in; if a comparison
        // throws, the copy is shown in whatever order it then holds.
        ArrayList<StoreCategoryVO> storeCategoryVOs = new ArrayList<>(mArrayListHome);
        try {
            Collections.sort(storeCategoryVOs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int mIntSections = 0;
        for (StoreCategoryVO storeCategoryVO : storeCategoryVOs) {
            // Sections without products are neither laid out nor counted.
            if (storeCategoryVO.getProductList() == null || storeCategoryVO.getProductList().size() == 0) {
                continue;
            }
            try {
                if (addSection(storeCategoryVO)) {
                    mIntSections++;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The no-data text shows when no section was added, also when every section had an unknown
        // view_type.
        mTextViewNoData.setVisibility(mIntSections == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Converts dp to pixels for the current density, e.g. dp(4) is 8 px at density 2.0; the cast
     * drops any fraction.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Lays out one section of the home answer as its view_type says.
     */
    private boolean addSection(StoreCategoryVO storeCategoryVO) {
        // A missing view_type becomes "", which no branch matches, so such a section is dropped.
        String mStringType = storeCategoryVO.getView_type() == null ? "" : storeCategoryVO.getView_type().trim();
        Utility.debugger("jvs home section..." + mStringType + " " + storeCategoryVO.getTitle());

        LinearLayout mLinearLayoutSection = new LinearLayout(mainActivity);
        mLinearLayoutSection.setOrientation(LinearLayout.VERTICAL);
        mLinearLayoutSection.setPadding(0, dp(4), 0, dp(4));

        // A blank title adds no title row; the content still shows.
        if (storeCategoryVO.getTitle() != null && !storeCategoryVO.getTitle().trim().equalsIgnoreCase("")) {
            TextView mTextViewTitle = (TextView) mainActivity.getLayoutInflater().inflate(R.layout.fragment_home_new_theme_title, mLinearLayoutSection, false);
            mTextViewTitle.setText(storeCategoryVO.getTitle());
            mLinearLayoutSection.addView(mTextViewTitle);
        }

        View mViewContent;
        if (mStringType.equalsIgnoreCase("top_banner") || mStringType.equalsIgnoreCase("slider")) {
            InfiniteViewPager mInfiniteViewPager = new InfiniteViewPager(mainActivity);
            // A generated id lets the pager save and restore its state; ids from generateViewId do
            // not clash with the layouts' own ids.
            mInfiniteViewPager.setId(View.generateViewId());
            // The pager height is the banner height computed for the screen width minus 30 px,
            // plus 8 dp.
            int mIntHeight = new CommonClass().HeightMedBanner(mIntScreenWidth - 30) + dp(8);
            mInfiniteViewPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mIntHeight));
            mInfiniteViewPager.setAdapter(new CustomAdapterInfinite(mainActivity, storeCategoryVO.getProductList()));
            mViewContent = mInfiniteViewPager;
        } else if (mStringType.equalsIgnoreCase("bottom_banner")) {
            // Built directly rather than through newAdapter, because this type passes true where
            // every other section passes false.
            mViewContent = stackItems(new HorizontalListAdapter(mainActivity, R.layout.fragment_home_new_theme_row_bottom_banner,
                    storeCategoryVO.getProductList(), true, mStringType, storeCategoryVO.getProductDetailsVO()), LinearLayout.VERTICAL, false);
        } else if (mStringType.equalsIgnoreCase("small") || mStringType.equalsIgnoreCase("large")
                || mStringType.equalsIgnoreCase("extra_large_banner") || mStringType.equalsIgnoreCase("gif_banner")) {
            mViewContent = stackItems(newAdapter(R.layout.fragment_home_new_theme_row_banner, storeCategoryVO, mStringType), LinearLayout.VERTICAL, false);
        } else if (mStringType.equalsIgnoreCase("medium")) {
            mViewContent = scrollItems(newAdapter(R.layout.fragment_home_new_theme_row_banner_medium, storeCategoryVO, mStringType));
        } else if (mStringType.equalsIgnoreCase("medium_small")) {
            mViewContent = scrollItems(newAdapter(R.layout.fragment_home_new_theme_row_banner_medium_small, storeCategoryVO, mStringType));
        } else if (mStringType.equalsIgnoreCase("video_banner")) {
            mViewContent = stackItems(newAdapter(R.layout.fragment_home_new_theme_row_video, storeCategoryVO, mStringType), LinearLayout.VERTICAL, false);
        } else if (mStringType.equalsIgnoreCase("horizontal")) {
            mViewContent = stackItems(newAdapter(R.layout.fragment_home_new_theme_row_split, storeCategoryVO, mStringType), LinearLayout.HORIZONTAL, true);
        } else if (mStringType.equalsIgnoreCase("vertical")) {
            mViewContent = stackItems(newAdapter(R.layout.fragment_home_new_theme_row_split_vertical, storeCategoryVO, mStringType), LinearLayout.VERTICAL, false);
        } else if (mStringType.equalsIgnoreCase("singleproduct")) {
            mViewContent = stackItems(newAdapter(R.layout.fragment_home_new_theme_row_single_product, storeCategoryVO, mStringType), LinearLayout.VERTICAL, false);
        } else if (mStringType.equalsIgnoreCase("products_horizontal") || mStringType.equalsIgnoreCase("best_seller")) {
            // best_seller shares the products_horizontal flag, and recently_viewed shares
            // products_horizontal_recently, so the adapter only ever sees one flag for each pair.
            mViewContent = scrollItems(newAdapter(R.layout.fragment_home_new_theme_row_product, storeCategoryVO, "products_horizontal"));
        } else if (mStringType.equalsIgnoreCase("products_horizontal_recently") || mStringType.equalsIgnoreCase("recently_viewed")) {
            mViewContent = scrollItems(newAdapter(R.layout.fragment_home_new_theme_row_product, storeCategoryVO, "products_horizontal_recently"));
        } else if (mStringType.equalsIgnoreCase("products_vertical")) {
            // Two columns; gridItems sizes every cell by weight.
            mViewContent = gridItems(newAdapter(R.layout.fragment_home_new_theme_row_product, storeCategoryVO, mStringType), 2);
        } else {
            // Unknown types are logged and return false, so they do not count towards the no-data
            // check.
            Utility.debugger("jvs home section type not shown..." + mStringType);
            return false;
        }
        mLinearLayoutSection.addView(mViewContent);
        mLinearLayoutContainer.addView(mLinearLayoutSection);
        return true;
    }

    /**
     * Passes false where the bottom_banner adapter passes true, and hands the adapter the
     * section's own product list and product details.
     */
    private HorizontalListAdapter newAdapter(int layoutId, StoreCategoryVO storeCategoryVO, String flag) {
        return new HorizontalListAdapter(mainActivity, layoutId, storeCategoryVO.getProductList(), false, flag,
                storeCategoryVO.getProductDetailsVO());
    }

    /**
     * The adapter's rows one after the other (or side by side with equal widths).
     */
    private LinearLayout stackItems(HorizontalListAdapter adapter, int orientation, boolean isEqualWidth) {
        // Builds every row at once with no view to reuse, so each item gets its own view and the
        // whole section stays in memory.
        LinearLayout mLinearLayout = new LinearLayout(mainActivity);
        mLinearLayout.setOrientation(orientation);
        mLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(i, null, mLinearLayout);
            // Zero width with weight 1 gives every item the same share: three items each take a
            // third of the row.
            if (isEqualWidth) {
                mLinearLayout.addView(view, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            } else {
                mLinearLayout.addView(view);
            }
        }
        return mLinearLayout;
    }

    /**
     * The adapter's rows in a horizontal slider.
     */
    private HorizontalScrollView scrollItems(HorizontalListAdapter adapter) {
        // The inner row grows as wide as all the items together, so the scroll view can slide
        // through them.
        HorizontalScrollView mHorizontalScrollView = new HorizontalScrollView(mainActivity);
        mHorizontalScrollView.setHorizontalScrollBarEnabled(false);
        mHorizontalScrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout mLinearLayout = new LinearLayout(mainActivity);
        mLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < adapter.getCount(); i++) {
            mLinearLayout.addView(adapter.getView(i, null, mLinearLayout));
        }
        mHorizontalScrollView.addView(mLinearLayout);
        return mHorizontalScrollView;
    }

    /**
     * The adapter's rows in a grid of the given number of columns.
     */
    private LinearLayout gridItems(HorizontalListAdapter adapter, int columns) {
        // Starts a new row at each multiple of columns. With 5 items and 2 columns the rows are
        // [0,1], [2,3], [4]; the lone last item has the only weight in its row, so it spans the
        // full width.
        LinearLayout mLinearLayout = new LinearLayout(mainActivity);
        mLinearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout mLinearLayoutRow = null;
        for (int i = 0; i < adapter.getCount(); i++) {
            if (i % columns == 0) {
                mLinearLayoutRow = new LinearLayout(mainActivity);
                mLinearLayoutRow.setOrientation(LinearLayout.HORIZONTAL);
                mLinearLayout.addView(mLinearLayoutRow);
            }
            View view = adapter.getView(i, null, mLinearLayoutRow);
            mLinearLayoutRow.addView(view, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        return mLinearLayout;
    }

    /**
     * Stops and frees the players of the video banners of the sections shown until now.
     */
    private void releaseVideoPlayers() {
        // Only values stored under "Player" that are SimpleExoPlayer are released; an exception
        // stops the loop, but both lists are still cleared below.
        try {
            for (HashMap<String, Object> hashMap : Tags.arl_AllHashMapDetails) {
                Object player = hashMap.get("Player");
                if (player instanceof SimpleExoPlayer) {
                    ((SimpleExoPlayer) player).release();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Tags.arl_AllHashMapDetails.clear();
        Tags.arl_VideoBannerURL.clear();
    }

    // ***************************************************** Deep link and popup ************************************************************//

    /**
     * Opens the product of the deep link the app was started with (not when the home was asked
     * for with the Home button).
     */
    private void openDeeplink() {
        // Checked once per instance and never on a category home page.
        if (isDeeplinkChecked || isCategoryHome) {
            return;
        }
        isDeeplinkChecked = true;
        // The saved preference wins; the intent's "deeplink" extra is used only when the
        // preference is empty.
        mStringDeeplink = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_DEEPLINK, Context.MODE_PRIVATE).getString("deeplink", "");
        if ((mStringDeeplink == null || mStringDeeplink.equalsIgnoreCase("")) && mainActivity.getIntent() != null
                && mainActivity.getIntent().getStringExtra("deeplink") != null) {
            mStringDeeplink = mainActivity.getIntent().getStringExtra("deeplink");
        }
        // With fromhome "Yes" nothing opens, and isDeeplinkChecked is already true, so this
        // instance does not check again.
        if (mStringDeeplink == null || mStringDeeplink.equalsIgnoreCase("") || "Yes".equalsIgnoreCase(fromhome)) {
            return;
        }
        Utility.debugger("jvs home deeplink..." + mStringDeeplink);
        // Removing the extra keeps later home instances from reading the same link from the
        // intent.
        if (mainActivity.getIntent() != null) {
            mainActivity.getIntent().removeExtra("deeplink");
        }
        FragmentProductDetails mFragmentProductDetails = new FragmentProductDetails();
        Bundle mBundle = new Bundle();
        mBundle.putString(Tags.Sku_id, "");
        mBundle.putString(Tags.Product_id, mStringDeeplink);
        mBundle.putBoolean(Tags.isFromOrder, true);
        mBundle.putBoolean(Tags.isForSearchHide, false);
        mFragmentProductDetails.setArguments(mBundle);
        mainActivity.addFragment(mFragmentProductDetails, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_PRODUCT_DETAIL);
    }

    /**
     * The store's web popup (settings: webstore_popup_enabled and webstore_url), once per start.
     */
    private void showWebPopup(GetHomeData getHomeData) {
        // Shown at most once, and only when the background task fetched an answer.
        if (getHomeData == null || getHomeData.serverResponseVOPopup == null || isWebPopupShown) {
            return;
        }
        mServerResponseVOPopup = getHomeData.serverResponseVOPopup;
        // Needs status "1" and at least one entry; only the first entry is shown, and only when
        // its content is not empty.
        if (mServerResponseVOPopup.getStatus() == null || !mServerResponseVOPopup.getStatus().equalsIgnoreCase("1")
                || mServerResponseVOPopup.getAddWebPopupinfoVos() == null || mServerResponseVOPopup.getAddWebPopupinfoVos().size() == 0) {
            return;
        }
        AddWebPopupinfoVo addWebPopupinfoVo = mServerResponseVOPopup.getAddWebPopupinfoVos().get(0);
        if (addWebPopupinfoVo.getPage_content() == null || addWebPopupinfoVo.getPage_content().equalsIgnoreCase("")) {
            return;
        }
        // Set before the dialog is built so a second load cannot show it twice.
        isWebPopupShown = true;
        final Dialog mDialog = new Dialog(mainActivity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mDialog.setContentView(R.layout.fragment_text_description);
        TextView mTextViewContent = (TextView) mDialog.findViewById(R.id.fragment_text_description_textview_title);
        // MyTagHandler writes the ul, ol and li tags that Html.fromHtml leaves unhandled as bullet
        // or numbered lines.
        mTextViewContent.setText(Html.fromHtml(addWebPopupinfoVo.getPage_content(), null, new MyTagHandler()));
        // Tapping the text or outside the dialog closes it.
        mTextViewContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
    }

    // ***************************************************** Navigation ************************************************************//

    private static MainActivity getMainActivity(View view) {
        // A view's context may be a wrapper, such as a themed context, around the activity, so the
        // base contexts are walked until MainActivity is found; null when none is, and the caller
        // then opens nothing.
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof MainActivity) {
                return (MainActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Opens the home page of a category (with its theme) on top of the current screen.
     */
    private static void openCategoryHomePage(MainActivity mainActivity, String categoryId, String themeId) {
        // From the store home, where the flag is false, the new page is level 1; from a level-1
        // page, with the flag true and CounterHome 1, it is level 2.
        int mIntLevel = Tags.bln_Multiple_HomePage ? Tags.CounterHome + 1 : 1;
        // The statics are written before the fragment is added, so MainActivity's back handling
        // already sees the new page; its onResumeData writes the same values again.
        Tags.bln_Multiple_HomePage = true;
        Tags.Check_HomePageInZeroValue = false;
        Tags.bln_FromCategory_Page_Not_Leftmenu = true;
        Tags.CounterHome = mIntLevel;
        Tags.str_CategoryID = categoryId;
        Tags.str_ThemeID = themeId;
        Tags.hash_CategoryID.put(mIntLevel, categoryId);
        Tags.hash_ThemeID.put(mIntLevel, themeId);

        FragmentHomeNewTheme mFragmentHomeNewTheme = new FragmentHomeNewTheme();
        Bundle mBundle = new Bundle();
        // false under the app_name key means the new page shows its saved copy before loading.
        mBundle.putBoolean(mainActivity.getString(R.string.app_name), false);
        mBundle.putString(Tags.CATEGORY_KEY, categoryId);
        mBundle.putString(ARG_THEME_ID, themeId);
        mBundle.putInt(ARG_HOME_LEVEL, mIntLevel);
        mFragmentHomeNewTheme.setArguments(mBundle);
        mainActivity.addFragment(mFragmentHomeNewTheme, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_HOME_NEW_THEME);
    }

    /**
     * A null name becomes "", and the product key is always empty, so the listing is chosen by
     * category id alone.
     */
    private static void openProductListing(MainActivity mainActivity, String categoryId, String name) {
        FragmentProductListing mFragmentProductListing = new FragmentProductListing();
        Bundle mBundle = new Bundle();
        mBundle.putString(Tags.PRODUCT_NAME, name == null ? "" : name);
        mBundle.putString(Tags.PRODUCT_KEY, "");
        mBundle.putString(Tags.CATEGORY_KEY, categoryId);
        mBundle.putBoolean("FROM_SEARCH", false);
        mBundle.putBoolean(Tags.isForSearchHide, false);
        mFragmentProductListing.setArguments(mBundle);
        mainActivity.addFragment(mFragmentProductListing, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, mFragmentProductListing.getClass().getName());
    }

    /**
     * Item of a home section with a theme, a category or a product: opens the category's home
     * page (item with a theme), the product, or the listing of the category (or brand) id.
     *
     * @param isFromLeftMenu the page is opened from the drawer: it starts again from the home
     * @param view           the tapped item (its context is MainActivity)
     */
    public static void HomeToNewCategoryHomePageScreen(String categoryId, String productId, String themeId, String sku,
                                                       String strId, boolean isFromLeftMenu, View view) {
        MainActivity mainActivity = getMainActivity(view);
        if (mainActivity == null) {
            return;
        }
        // Nulls become "" so the equalsIgnoreCase checks below cannot throw.
        categoryId = categoryId == null ? "" : categoryId;
        productId = productId == null ? "" : productId;
        themeId = themeId == null ? "" : themeId;
        // A theme wins over a product id, and a product id over a category: an item with both a
        // theme and a product opens the category home page.
        if (!themeId.equalsIgnoreCase("")) {
            // From the drawer, the back stack is cleared down to its base and the chain reset
            // first, so the new page becomes level 1.
            if (isFromLeftMenu) {
                mainActivity.clearBackStackZero();
                resetCategoryHomePages();
            }
            openCategoryHomePage(mainActivity, categoryId, themeId);
        } else if (!productId.equalsIgnoreCase("")) {
            FragmentProductDetails mFragmentProductDetails = new FragmentProductDetails();
            Bundle mBundle = new Bundle();
            mBundle.putString(Tags.Sku_id, sku == null ? "" : sku);
            mBundle.putString(Tags.Product_id, productId);
            mBundle.putBoolean(Tags.isFromOrder, true);
            mBundle.putBoolean(Tags.isForSearchHide, false);
            mFragmentProductDetails.setArguments(mBundle);
            mainActivity.addFragment(mFragmentProductDetails, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_PRODUCT_DETAIL);
        } else {
            // A non-empty strId is used instead of the category id; when both are empty nothing
            // opens.
            String mStringId = (strId == null || strId.equalsIgnoreCase("")) ? categoryId : strId;
            if (!mStringId.equalsIgnoreCase("")) {
                openProductListing(mainActivity, mStringId, "");
            }
        }
    }

    /**
     * A category of the category tree or of a notification: its home page when it has a theme,
     * else its product listing.
     */
    public static void HomePageWithMainCategory(MainActivity mainActivity, String categoryId, String themeId, String name) {
        categoryId = categoryId == null ? "" : categoryId;
        // "0": GetCategoriesService's value for a category without a theme page
        if (themeId == null || themeId.equalsIgnoreCase("") || themeId.equalsIgnoreCase("0")) {
            openProductListing(mainActivity, categoryId, name);
        } else {
            openCategoryHomePage(mainActivity, categoryId, themeId);
        }
    }

    /**
     * A category home page of the drawer: shown over the store's home page.
     */
    public static void HomePageWithCategory(MainActivity mainActivity, String categoryId, String themeId, String currentFragment) {
        Utility.debugger("jvs drawer category home..." + categoryId + " theme..." + themeId + " from..." + currentFragment);
        categoryId = categoryId == null ? "" : categoryId;
        // Without a theme the listing opens on top of the current screen and the back stack is
        // kept; currentFragment is only logged.
        if (themeId == null || themeId.equalsIgnoreCase("")) {
            openProductListing(mainActivity, categoryId, "");
            return;
        }
        // With a theme the back stack is cleared down to its base and the chain reset, so the
        // drawer's page starts again at level 1 above the store home.
        mainActivity.clearBackStackZero();
        resetCategoryHomePages();
        openCategoryHomePage(mainActivity, categoryId, themeId);
    }
}
