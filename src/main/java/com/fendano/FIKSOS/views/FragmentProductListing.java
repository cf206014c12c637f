/*
 * Shows a paged product catalogue for a category or a search word. Around it sit a search box, a
 * sort dialog, a hand-off to the filter screen, a list/grid toggle and an optional horizontal
 * category strip. Each product request runs GetProductList inside a loader: executeTask writes the
 * reply into mServerResponseVO and returns null, and the callbacks in loadData, loadSecondData and
 * loadDataNew read that field on the main thread. loadData and loadSecondData fetch a first page
 * and rebuild both adapters over arrayListProductDetails; loadDataNew, driven by the scroll
 * listeners, appends the page numbered by mIntPageCount until it passes mIntTotalPages. Filter
 * choices come back through filterObject and the static Tags.FILTER_MIN_PRICE and
 * Tags.FILTER_MAX_PRICE strings, which onResumeData reads before reloading.
 */
package com.fendano.FIKSOS.views;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.adapter.Horizontal_Adapter;
import com.fendano.FIKSOS.adapter.RecyclerItemClickListener;
import com.fendano.FIKSOS.adapter.Sub_HorizontalAdapter;
import com.fendano.FIKSOS.comman.db.helpers.DBService;
import com.fendano.FIKSOS.comman.loaders.LoaderTask;
import com.fendano.FIKSOS.comman.loaders.LoaderTaskWithoutProgressDialog;
import com.fendano.FIKSOS.comman.loaders.TaskExecutor;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetOrderData;
import com.fendano.FIKSOS.comman.services.webservice.FetchIntelligentSearchResult;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.services.webservice.ProductDetailServiceNew;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.CircularProgressBar;
import com.fendano.FIKSOS.comman.utils.ClickGuard;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.ui.SingleCatlogProductAdapter;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.vos.CategoryModelProductVO;
import com.fendano.FIKSOS.vos.FilterSubTypeVO;
import com.fendano.FIKSOS.vos.FilterTypeVO;
import com.fendano.FIKSOS.vos.ProductDetailVO;
import com.fendano.FIKSOS.vos.ResponseVO;
import com.fendano.FIKSOS.vos.SearchParamVO;
import com.fendano.FIKSOS.vos.SearchVO;
import com.fendano.FIKSOS.vos.ServerResponseVO;
import com.fendano.FIKSOS.vos.SortTypeVO;
import com.fendano.FIKSOS.vos.SubCategoryModelVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.StringJoiner;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loader callbacks and background tasks talk through instance fields, not loader results:
 * GetProductList and GetIntelligentProduct assign mServerResponseVO and
 * mServerResponseVOIntelligent, and the matching onLoadFinished reads them afterwards. Any new
 * request type has to follow the same pattern, because TaskExecutor.executeTask here always
 * returns null.
 */
public class FragmentProductListing extends NonCartFragment implements BundleInterface {

    /**
     * Used as the page id of every ResponseVO built in GetProductList and as the first part of its
     * response id, so the whole request key starts with this value.
     */
    public static final String FRAGMENT_ID = "22";
    public MainActivity mainActivity;
    public View fragmentView = null;
    public LinearLayout mLinearLayoutFilter, mLinearLayoutType, mLinearLayoutSort, mLinearLayoutFilterTab, mLinearLayoutProducts;
    public TextView mTextViewSort, mTextViewFilter, mTextViewTotalProducts, mTextViewNoData;
    public ImageView mImageViewType, mImageViewClear;
    public ListView mListView, mListViewSort, mListViewSuggestion, mListViewIntelligent;
    public ArrayList<SearchParamVO> stringArrayList;
    public MyBaseAdapter mBaseAdapter;
    public IntelligentSearchBaseAdapter mIntelligentSearchBaseAdapter;
    public PostParseGet mPostParseGet;
    public RelativeLayout mRelativeEdittext;
    public DBService mDbService;
    public GridView mGridView;
    public SharedPreferences mSharedPreferencesViewType;
    public SharedPreferences mPreferencesNotification;
    public SharedPreferences mSharedPreferencesSupplier;
    public View mViewFooterView;
    CircularProgressBar circularProgressBar;
    public ArrayList<GetOrderData.ProductList> mProductLists;
    public GetLoginData mGetLoginData;
    public SharedPreferences mSharedPreferencesGroupID;
    /**
     * After onCreate with arguments, mStringSearch is never null and mStringType falls back to
     * Tags.listingTypeCategory. mStringCategoryId is taken from the bundle as it is and is later
     * replaced by category strip clicks.
     */
    public String mStringType = "", mStringViewType = "", mStringCategoryId = "", mStringMinPrice = "", mStringMaxPrice = "", mStringTotalProduct = "", mStringSearch = "",
            mStringCurrencySymbol = "", mStringGroupID = "";
    /**
     * mIntPageCount is the next page to request, not the last one shown; mIntTotalPages comes from
     * the server's page count. Example with 3 pages: after the first load the count is 2, and
     * after two appends it is 4, so the check "mIntPageCount <= mIntTotalPages" in the scroll
     * listeners fails and paging stops.
     */
    public int mIntTotalPages = 1, mIntPageCount = 1;
    public SharedPreferences mPreferencesWishlistPrice;
    private LinearLayout lnr_HorizontalMainCategory, lnr_HorizontalSubCategory;
    private Horizontal_Adapter mAdapter;
    private Sub_HorizontalAdapter mSecAdapter;
    public MyBaseAdapterSort myBaseAdapterSort;
    public FilterObject filterObject;
    /**
     * Single list behind both the list and grid adapters. loadData and loadSecondData clear and
     * refill it, and loadDataNew appends to it. The instance itself is never replaced, so
     * notifyDataSetChanged on either adapter is enough after a change.
     */
    public ArrayList<ProductDetailVO> arrayListProductDetails;
    DBService dbService;
    public GetLanguageData.GetLanguage mGetLanguage;
    Dialog popupViewSort;
    AutoCompleteTextView mEditTextSearch;
    public ProductDetailServiceNew mProductDetailService;
    public ServerResponseVO mServerResponseVO;
    /**
     * Written only by GetIntelligentProduct.executeTask and read only in the loadIntelligentData
     * callback. If the service call throws, it keeps its previous value.
     */
    ServerResponseVO mServerResponseVOIntelligent;
    public ArrayList<SortTypeVO> sortTypeVOArrayList;
    View mViewSort;
    boolean isLowHighSelected = false, isHighLowSelected = false, isNewestFirst = true;
    public String mStringSupplierId = "";
    /**
     * Empty until a row in the sort dialog is clicked. It is sent as the sort parameter and is
     * also part of the response id, so each sort order keys a distinct request.
     */
    public String mStringSortType = "";
    Bundle mBundle;
    CommonHelper mCommonHelper;
    String mStringWishlistPrice = "";
    /**
     * Price range of the latest loadData result; 0.00 means no range is known. loadData,
     * ClickOnCategorySubCategory and an intelligent-suggestion click reset it.
     */
    double mADoubleMinPrice = 0.00, mADoubleMaxPrice = 0.00;
    /**
     * Copies handed to the filter screen in enterFilterPage. GetProductList treats 0.00 as "send
     * no price bound", so a zero here clears the matching price string before the request.
     */
    double mADoubleMinPriceFinal = 0.00, mADoubleMaxPriceFinal = 0.00;
    /**
     * True while the list is on screen and false while the grid is. showListGrid flips it after
     * swapping views, so it must always match the visible view.
     */
    boolean isListShowing, isForSearchHide;
    boolean isFromSearch = false;
    CircularProgressBar pgbProductList;
    /**
     * Static, so the count is shared by every instance of this fragment and survives views being
     * recreated. onCreateView increments it once per call.
     */
    static int mIntCount;
    private RecyclerView MainCategory_Recycle, ChildCategory_Recycle;
    /**
     * When true, loadSecondData rebuilds sort types and filterObject from the reply. Sort and
     * filter reloads set it to false so the user's chosen filters and sort list survive the
     * reload; category clicks set it back to true.
     */
    private boolean bln_FilterSelection = true;
    private List<CategoryModelProductVO> lst_CategoryModel = new ArrayList<>();
    private List<SubCategoryModelVO> lst_SubCategoryData = new ArrayList<>();
    /**
     * bln_IsFromSearchPage hides the main category strip after each load. The other flag is set by
     * loadData and by each successful loadDataNew; loadSecondData never sets it.
     */
    private boolean bln_IsFromSearchPage = false, bln_OnePageLoad_ThenNoProductFound = false;
    private SharedPreferences mCategoryResponse;
    private String AllCategoryData;
    FragmentSearchScreen mFragmentSearchScreen;
    SearchVO searchVO;
    ResponseVO responseVO;
    SingleCatlogProductAdapter mGridViewAdapter, mSingleCatlogProductAdapter;
    ViewFlipper mViewFlipper;

    /**
     * Reads the launch arguments once per fragment instance; onCreateView and the loaders then
     * rely on the fields set here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        mCommonHelper = new CommonHelper();
        mGetLoginData = new GetLoginData();
        mDbService = new DBService();
        mFragmentSearchScreen = new FragmentSearchScreen();
        searchVO = new SearchVO();
        mProductDetailService = new ProductDetailServiceNew();
        mProductLists = new ArrayList<>();
        arrayListProductDetails = new ArrayList<>();
        sortTypeVOArrayList = new ArrayList<>();
        mServerResponseVO = new ServerResponseVO();

        mBundle = getArguments();
        mGetLanguage = new GetLanguageData.GetLanguage();
        if (mBundle != null) {
            mStringCategoryId = mBundle.getString(Tags.CATEGORY_KEY);
            mStringSearch = mBundle.getString(Tags.CATEGORY_SEARCH_WORD);
            isForSearchHide = mBundle.getBoolean(Tags.isForSearchHide);
            mStringType = mBundle.getString("cattype");
            bln_IsFromSearchPage = mBundle.getBoolean(Tags.isProductListingPageCategory);
            isFromSearch = mBundle.getBoolean("FROM_SEARCH");
            Utility.debugger("dbg get mStringSearch ......" + mStringSearch);
            Utility.debugger("dbg get category......" + mStringCategoryId);
            Utility.debugger("dbg mStringType..." + mStringType);
            // Normalised because mStringSearch is concatenated into the response id and sent as
            // the search parameter; a null would turn into the text "null" there.
            if (mStringSearch == null)
                mStringSearch = "";

            // An absent or empty "cattype" argument means an ordinary category listing.
            if (mStringType == null || mStringType.equalsIgnoreCase(""))
                mStringType = Tags.listingTypeCategory;

            Utility.debugger("dbg mStringType >>..." + mStringType);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        fragmentView = inflater.inflate(R.layout.fragment_product_list_new, container, false);
        // Replaces the empty language object made in onCreate. It must run before any of the
        // setText/setHint calls below, which read labels from it.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);

        pgbProductList = (CircularProgressBar)fragmentView.findViewById(R.id.pgbProductList);
        circularProgressBar = (CircularProgressBar) fragmentView.findViewById(R.id.fragment_product_list_footer_progressbar);
        mViewFooterView = ((LayoutInflater) mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.footer_progressdialog, null, false);
        mGridView = (GridView) fragmentView.findViewById(R.id.fragment_product_list_gridview);
        MainCategory_Recycle = (RecyclerView) fragmentView.findViewById(R.id.Main_Category_recycle);
        ChildCategory_Recycle = (RecyclerView) fragmentView.findViewById(R.id.Child_Category_recycle);
        lnr_HorizontalMainCategory = (LinearLayout) fragmentView.findViewById(R.id.hrz_Main_category);
        lnr_HorizontalSubCategory = (LinearLayout) fragmentView.findViewById(R.id.hrz_Child_category);
        mListViewSuggestion = (ListView) fragmentView.findViewById(R.id.fragment_product_list_listview_data);
        mListViewIntelligent = (ListView) fragmentView.findViewById(R.id.fragment_product_list_listview_data_intelligent);
        mListView = (ListView) fragmentView.findViewById(R.id.fragment_product_list_listview);
        mImageViewClear = (ImageView) fragmentView.findViewById(R.id.fragment_product_list_imageview_cancel);
        mViewFlipper = (ViewFlipper) fragmentView.findViewById(R.id.fragment__product_list_viewFlipper);
        mEditTextSearch = (AutoCompleteTextView) fragmentView.findViewById(R.id.fragment_product_list_edittext_search);
        mEditTextSearch.setHint(mGetLanguage.getSearchproducts());
        mImageViewType = (ImageView) fragmentView.findViewById(R.id.fragment_product_list_imageview_type);
        mLinearLayoutFilter = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_list_linear_filter);
        mLinearLayoutFilter.setVisibility(View.GONE);
        mLinearLayoutFilterTab = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_list_linear_filtertab);
        mRelativeEdittext = (RelativeLayout) fragmentView.findViewById(R.id.fragment_product_list_relative_main);
        mViewSort = fragmentView.findViewById(R.id.fragment_product_list_view_sort);
        mLinearLayoutSort = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_list_linear_sort);
        mTextViewSort = (TextView) fragmentView.findViewById(R.id.fragment_product_list_textview_sort);
        mTextViewFilter = (TextView) fragmentView.findViewById(R.id.fragment_product_list_textview_filter);
        mLinearLayoutProducts = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_list_linear_products);
        mLinearLayoutType = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_list_linear_type);
        mTextViewTotalProducts = (TextView) fragmentView.findViewById(R.id.fragment_product_list_textview_total_products);
        mTextViewNoData = (TextView) fragmentView.findViewById(R.id.fragment_product_list_textview_no_data);
        mTextViewNoData.setText(mGetLanguage.getNodatafound());
        mTextViewSort.setText(mGetLanguage.getSort());
        mTextViewFilter.setText(mGetLanguage.getFilter());

        mSharedPreferencesSupplier = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SUPPLIER_ID, Context.MODE_PRIVATE);
        // Supplier id, defaulting to Tags.SUPPLIER_ID. It scopes the cart, order-item and
        // search-history lookups in DBService throughout the class.
        mStringSupplierId = mSharedPreferencesSupplier.getString(Tags.TAG_SUP_ID, Tags.SUPPLIER_ID);
        mSharedPreferencesViewType = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_VIEW, Context.MODE_PRIVATE);
        mStringViewType = mSharedPreferencesViewType.getString(Tags.VIEWTYPE, "");

        Utility.debugger("dbg listing view type......" + mStringViewType);

        mSharedPreferencesGroupID = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_GROUP_ID, Context.MODE_PRIVATE);
        mStringGroupID = mSharedPreferencesGroupID.getString(Tags.GROUP_ID, "");

        mPreferencesNotification = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION_DATA, Context.MODE_PRIVATE);
        // Pending push-notification data is wiped whenever the listing view is built; onResumeData
        // repeats this on each resume.
        mPreferencesNotification.edit().clear().commit();

        mPreferencesWishlistPrice = mainActivity.getSharedPreferences("SHARED_PREFRENCE_WISHLIST_PRICE", Context.MODE_PRIVATE);
        // The default is a single space, so with no stored value none of the "0", "2" or "3"
        // checks below match and the final else branch shows the sort tab.
        mStringWishlistPrice = mPreferencesWishlistPrice.getString(Tags.TAG_WISHLIST_PRICE, " ");

        Utility.debugger("dbg listing mStringWishlistPrice...." + mStringWishlistPrice);
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);
        SharedPreferences mPreference = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_SYMBOL", 0);
        mStringCurrencySymbol = mPreference.getString("", "");
        Utility.debugger("dbg splash currency..." + mStringCurrencySymbol);

        // HTML entities in the stored symbol are unescaped before the value is written to the
        // static Tags.LABEL_DOLLAR_SIGN. Because that field is static, the new symbol applies
        // wherever the label is read.
        if (!mStringCurrencySymbol.equalsIgnoreCase(""))
            Tags.LABEL_DOLLAR_SIGN = StringEscapeUtils.unescapeHtml(mStringCurrencySymbol);

        Utility.debugger("dbg splash currency symb..." + Tags.LABEL_DOLLAR_SIGN);

        mIntCount++;
        // Stored values "0" and "2" hide the sort tab and its divider. The remaining tabs get
        // weights 60/25/15 (products, filter, type); with sort shown the weights are 25/35/25/15,
        // so both layouts total 100.
        if (mStringWishlistPrice.equalsIgnoreCase("0") || mStringWishlistPrice.equalsIgnoreCase("2")) {
            Utility.debugger("dbg listing mStringWishlistPrice in if...." + mStringWishlistPrice);
            mLinearLayoutSort.setVisibility(View.GONE);
            mViewSort.setVisibility(View.GONE);
            mLinearLayoutProducts.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 60f));
            mLinearLayoutFilterTab.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 25f));
            mLinearLayoutType.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 15f));
        } else if (mStringWishlistPrice.equalsIgnoreCase("3")) {
            Utility.debugger("dbg listing mStringWishlistPrice in else if...." + mStringWishlistPrice);
            // For value "3" the layout also depends on the logged-in user: is_active "2" hides
            // sorting as above. This reads getData().getUser(), so login data must already be
            // stored.
            if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                mLinearLayoutSort.setVisibility(View.GONE);
                mViewSort.setVisibility(View.GONE);
                mLinearLayoutProducts.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 60f));
                mLinearLayoutFilterTab.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 25f));
                mLinearLayoutType.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 15f));
            } else {
                Utility.debugger("dbg listing mStringWishlistPrice in else...." + mStringWishlistPrice);
                mLinearLayoutSort.setVisibility(View.VISIBLE);
                mViewSort.setVisibility(View.VISIBLE);
                mLinearLayoutSort.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 25f));
                mLinearLayoutProducts.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 35f));
                mLinearLayoutFilterTab.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 25f));
                mLinearLayoutType.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 15f));
            }
        } else {
            Utility.debugger("dbg listing mStringWishlistPrice in else else...." + mStringWishlistPrice);
            mLinearLayoutSort.setVisibility(View.VISIBLE);
            mViewSort.setVisibility(View.VISIBLE);
            mLinearLayoutSort.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 25f));
            mLinearLayoutProducts.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 35f));
            mLinearLayoutFilterTab.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 25f));
            mLinearLayoutType.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 15f));
        }

        // A stored view type of "List" opens the list; empty, null or any other value opens the
        // grid. The toggle icon always shows the mode a tap would switch to, not the current one.
        if (mStringViewType == null || mStringViewType.equalsIgnoreCase("")) {

            isListShowing = false;
            mListView.setVisibility(View.GONE);
            mGridView.setVisibility(View.VISIBLE);
            mImageViewType.setImageResource(R.drawable.ic_type_list);

        } else if (mStringViewType.equalsIgnoreCase("List")) {

            isListShowing = true;
            mListView.setVisibility(View.VISIBLE);
            mGridView.setVisibility(View.GONE);
            mImageViewType.setImageResource(R.drawable.ic_type_grid);

        } else {

            isListShowing = false;
            mListView.setVisibility(View.GONE);
            mGridView.setVisibility(View.VISIBLE);
            mImageViewType.setImageResource(R.drawable.ic_type_list);

        }

        mViewFlipper.setInAnimation(mainActivity, android.R.anim.fade_in);
        mViewFlipper.setOutAnimation(mainActivity, android.R.anim.fade_out);
        InputMethodManager keyboard = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(mEditTextSearch, InputMethodManager.SHOW_IMPLICIT);

        //cancel
        mImageViewClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the query also hides results and the filter bar, then reloads the saved
                // search history from the database into the suggestion list.
                mEditTextSearch.setText("");
                mStringSearch = "";
                mListViewSuggestion.setVisibility(View.VISIBLE);
                mListViewIntelligent.setVisibility(View.GONE);
                mViewFlipper.setVisibility(View.GONE);
                mLinearLayoutFilter.setVisibility(View.GONE);
                mTextViewNoData.setVisibility(View.GONE);
                GetSearchItemFromDB mGetSearchItemFromDB = new GetSearchItemFromDB();
                mGetSearchItemFromDB.execute();
            }
        });

        // The clear icon is shown whenever the text is non-empty. From three characters on, every
        // change updates mStringSearch and restarts loader 2 for intelligent suggestions; below
        // three, the history list is shown instead.
        mEditTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                if (s.length() == 0) {
                    mImageViewClear.setVisibility(View.GONE);
                } else {
                    mImageViewClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() == 0) {
                    mImageViewClear.setVisibility(View.GONE);
                } else {
                    mImageViewClear.setVisibility(View.VISIBLE);
                }

                if (s.length() >= 3) {
                    mStringSearch = s.toString().trim();
                    loadIntelligentData();
                } else {
                    mListViewSuggestion.setVisibility(View.VISIBLE);
                    mListViewIntelligent.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //edittext
        mEditTextSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the search box switches back to history mode and reloads the
                // history. Returning false lets the text field still handle the touch, so the
                // cursor and keyboard still behave normally.
                mListViewSuggestion.setVisibility(View.VISIBLE);
                mListViewIntelligent.setVisibility(View.GONE);
                mViewFlipper.setVisibility(View.GONE);
                mLinearLayoutFilter.setVisibility(View.GONE);
                mTextViewNoData.setVisibility(View.GONE);
                GetSearchItemFromDB mGetSearchItemFromDB = new GetSearchItemFromDB();
                mGetSearchItemFromDB.execute();
                return false;
            }
        });

        //enter
        mEditTextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action with non-blank text starts a full search
                // through loadData. Returning false keeps the default editor-action handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mStringSearch = mEditTextSearch.getText().toString().trim();
                    if (!mStringSearch.equalsIgnoreCase("")) {
                        loadData();
                    }
                }
                return false;
            }
        });

        //sort
        mLinearLayoutSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Builds a fresh sort dialog from sortTypeVOArrayList on every tap.
                DialogSortBy();

            }
        });

        //filter
        mLinearLayoutFilterTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The filter screen is opened only once a page with products has loaded, since
                // filterObject and the price range come from that reply.
                if (arrayListProductDetails != null && arrayListProductDetails.size() > 0) {
                    enterFilterPage();
                }

            }
        });

        //type grid/list
        mImageViewType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between list and grid; see showListGrid.
                showListGrid();
            }
        });

        // When opened from search, nothing is loaded yet: the search box and saved history appear
        // and the user picks a query. Otherwise the listing loads immediately with the inline
        // progress spinner.
        if (isFromSearch) {
            mRelativeEdittext.setVisibility(View.VISIBLE);
            pgbProductList.setVisibility(View.GONE);
            GetSearchItemFromDB mGetSearchItemFromDB = new GetSearchItemFromDB();
            mGetSearchItemFromDB.execute();
        } else {
            pgbProductList.setVisibility(View.VISIBLE);
            mRelativeEdittext.setVisibility(View.GONE);
            loadData();
        }


        ClickGuard.guard(mImageViewType);
        ClickGuard.guard(mLinearLayoutFilterTab);
        ClickGuard.guard(mLinearLayoutSort);

        // Load category
        if (Tags.CategoryNeeded_OnProductListingPage) {
            // The category strip is built only when this static flag is on; the loaders later hide
            // or show its container based on bln_IsFromSearchPage.
            Category_SubCategoryData();
        }

        return fragmentView;
    }

    /**
     * Parses cached category JSON into lst_CategoryModel and binds the main strip. Clicks on that
     * strip either show a sub-category strip or reload products for the category directly; clicks
     * on the sub-category strip always reload.
     */
    private void Category_SubCategoryData() {
        mCategoryResponse = getActivity().getSharedPreferences("SHARED_PREFRENCE_CATEGORY", Context.MODE_PRIVATE);

        // Reads the category reply cached under key "Category". If nothing parses,
        // CategoryJSONDataHandle swallows the JSONException and the list stays empty, so no main
        // adapter is set.
        AllCategoryData = mCategoryResponse.getString("Category", "");
        CategoryJSONDataHandle(AllCategoryData);

        // The adapter is attached only for a non-empty list, although the touch listener below is
        // registered either way.
        if (lst_CategoryModel.size() > 0) {
            //Load layout - Main Category
            mAdapter = new Horizontal_Adapter(getActivity(), lst_CategoryModel);
            LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(getActivity());
            horizontalLayoutManagaer.setOrientation(LinearLayoutManager.HORIZONTAL);
            MainCategory_Recycle.setLayoutManager(horizontalLayoutManagaer);
            MainCategory_Recycle.setItemAnimator(new DefaultItemAnimator());
            MainCategory_Recycle.setAdapter(mAdapter);
        }

        // lst_SubCategoryData is replaced with a new list on every click, so the adapter of the
        // previously shown sub-category strip is never modified in place.
        MainCategory_Recycle.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), MainCategory_Recycle, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                CategoryModelProductVO mCategoryModel = lst_CategoryModel.get(position);
                mAdapter.setSelectedIndex(position);

                //Load Sub Category
                lst_SubCategoryData = new ArrayList<SubCategoryModelVO>();

                // Three outcomes: sub-categories exist and
                // Tags.SUB_Category_Needed_OnProductListingPage is on, so only the sub strip is
                // filled and no reload happens; sub-categories exist but the flag is off, or there
                // are none, so products for the main category load at once.
                if (mCategoryModel.getSubCategory().size() > 0) {
                    if (Tags.SUB_Category_Needed_OnProductListingPage) {
                        //Show available sub category menu
                        for (int i = 0; i < mCategoryModel.getSubCategory().size(); i++) {
                            SubCategoryModelVO mSubCategory = new SubCategoryModelVO();
                            mSubCategory.setStr_SubType(mCategoryModel.getSubCategory().get(i).getStr_SubType());
                            mSubCategory.setStr_SubLevel(mCategoryModel.getSubCategory().get(i).getStr_SubLevel());
                            mSubCategory.setStr_SubIsActive(mCategoryModel.getSubCategory().get(i).getStr_SubIsActive());
                            mSubCategory.setStr_SubCategoryName(mCategoryModel.getSubCategory().get(i).getStr_SubCategoryName());
                            mSubCategory.setStr_SubCategoryID(mCategoryModel.getSubCategory().get(i).getStr_SubCategoryID());
                            lst_SubCategoryData.add(mSubCategory);
                        }
                    } else {
                        //Direct Trigger Click on main category
                        Log.v("log_tag", "Subcategory " + mCategoryModel.getStr_CategoryID());

                        //Trigger click on main category
                        ClickOnCategorySubCategory(mCategoryModel.getStr_CategoryID());
                    }
                } else {
                    //Direct Trigger Click on main category
                    Log.v("log_tag", "Value is 0");

                    //Trigger click on main category
                    ClickOnCategorySubCategory(mCategoryModel.getStr_CategoryID());
                }

                // The sub strip is visible only when the branch above filled the list. After a
                // direct reload the list is empty, so the strip is hidden.
                if (lst_SubCategoryData.size() > 0) {
                    //Load layout - Sub Category
                    mSecAdapter = new Sub_HorizontalAdapter(getActivity(), lst_SubCategoryData);
                    lnr_HorizontalSubCategory.setVisibility(View.VISIBLE);
                    ChildCategory_Recycle.setVisibility(View.VISIBLE);
                    LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(getActivity());
                    horizontalLayoutManagaer.setOrientation(LinearLayoutManager.HORIZONTAL);
                    ChildCategory_Recycle.setLayoutManager(horizontalLayoutManagaer);
                    ChildCategory_Recycle.setItemAnimator(new DefaultItemAnimator());
                    ChildCategory_Recycle.setAdapter(mSecAdapter);

                } else {
                    ChildCategory_Recycle.setVisibility(View.GONE);
                    lnr_HorizontalSubCategory.setVisibility(View.GONE);
                }

            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));

        ChildCategory_Recycle.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), ChildCategory_Recycle, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                //Gethered data by position of recycle view
                SubCategoryModelVO mSecModel = lst_SubCategoryData.get(position);
                // Position indexes lst_SubCategoryData, which is the same list given to
                // mSecAdapter for the strip currently shown.
                Log.v("log_tag", "Category " + mSecModel.getStr_SubCategoryID());

                //Recycle view pointer
                mSecAdapter.setSelectedIndex(position);

                Log.v("log_tag", "SubCategory ID " + mSecModel.getStr_SubCategoryID());

                //Trigger click on sub category
                ClickOnCategorySubCategory(mSecModel.getStr_SubCategoryID());

            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
    }

    //Click on category and subcategory
    private void ClickOnCategorySubCategory(String mStringCategoryIdclicked) {

        //Refresh min and max price filter
        Tags.FILTER_MIN_PRICE = "";
        // Clears every price bound, static ones included, and restarts at page 1 so the new
        // category is not narrowed by the previous category's price filter.
        Tags.FILTER_MAX_PRICE = "";
        mStringMinPrice = "";
        mStringMaxPrice = "";
        mADoubleMinPrice = 0.00;
        mADoubleMaxPrice = 0.00;
        mADoubleMinPriceFinal = 0.00;
        mADoubleMaxPriceFinal = 0.00;
        mIntPageCount = 1;

        // Refresh product from both option as clicking on category
        mStringCategoryId = mStringCategoryIdclicked;
        // true makes loadSecondData take sort types and filters from the new reply. The fresh
        // FilterObject has both flags false, which sends GetProductList down its plain-request
        // branch.
        bln_FilterSelection = true;
        filterObject = new FilterObject();

        loadSecondData();

    }

    /**
     * Hook from NonCartFragment; here it only re-runs the resume refresh in onResumeData.
     */
    @Override
    public void doWork() {
        super.doWork();
        Utility.debugger("dbg isForSearchHide.." + isForSearchHide);

        onResumeData();
    }

    @Override
    public Bundle getBundle(Object object) {
        return null;
    }

    /**
     * Opens the filter screen with the current category id, the full price range under the
     * demo_min/demo_max keys, and any price bounds already chosen. It also hands over
     * filterObject, whose flags onResumeData inspects when this fragment comes back.
     */
    public void enterFilterPage() {
        FragmentFilterCategory fragmentFilterCategory = new FragmentFilterCategory();
        Bundle mBundle = new Bundle();
        mBundle.putString("filter_category_id", mStringCategoryId);
        fragmentFilterCategory.setArguments(mBundle);
        if (this.filterObject != null) {
            // The reset flag is cleared before leaving, so on return it is true only if the filter
            // screen sets it again.
            this.filterObject.setIsResetApplied(false);
        }
        fragmentFilterCategory.setFilterObject(filterObject);

        // For "3", a user with is_active "2" gets a zero range, because the Final fields are
        // zeroed before being written. The block below writes the same keys again, so its values
        // are the ones that remain.
        if (mStringWishlistPrice.equalsIgnoreCase("3")) {
            if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                mADoubleMinPriceFinal = 0.00;
                mADoubleMaxPriceFinal = 0.00;
                mBundle.putDouble(getString(R.string.demo_min_label), mADoubleMinPriceFinal);
                mBundle.putDouble(getString(R.string.demo_max_label), mADoubleMaxPriceFinal);
            } else {
                mBundle.putDouble(getString(R.string.demo_min_label), mADoubleMinPriceFinal);
                mBundle.putDouble(getString(R.string.demo_max_label), mADoubleMaxPriceFinal);
            }
        }

        // Net result: for "0" and "2" the range is 0.0/0.0. Otherwise the Final values from the
        // last first-page load are sent, and those are already zero in the "3" plus is_active "2"
        // case.
        if (mStringWishlistPrice.equalsIgnoreCase("2") || mStringWishlistPrice.equalsIgnoreCase("0")) {
            mADoubleMinPriceFinal = 0.00;
            mADoubleMaxPriceFinal = 0.00;
            mBundle.putDouble(getString(R.string.demo_min_label), mADoubleMinPriceFinal);
            mBundle.putDouble(getString(R.string.demo_max_label), mADoubleMaxPriceFinal);
        } else {
            mBundle.putDouble(getString(R.string.demo_min_label), mADoubleMinPriceFinal);
            mBundle.putDouble(getString(R.string.demo_max_label), mADoubleMaxPriceFinal);
        }

        Utility.debugger("dbg pass from new design mDoubleMinFinal..." + mADoubleMinPriceFinal);
        Utility.debugger("dbg pass from new design mADoubleMaxFinal..." + mADoubleMaxPriceFinal);

        // Empty static strings mean no bound has been chosen yet; otherwise they are parsed and
        // passed so the filter screen can preselect them.
        if (!Tags.FILTER_MIN_PRICE.equalsIgnoreCase(""))
            mBundle.putDouble(getString(R.string.demo_filtered_min_label), Double.parseDouble(Tags.FILTER_MIN_PRICE));

        if (!Tags.FILTER_MAX_PRICE.equalsIgnoreCase(""))
            mBundle.putDouble(getString(R.string.demo_filtered_max_label), Double.parseDouble(Tags.FILTER_MAX_PRICE));

        // Added as a separate fragment, tagged by its class name.
        mainActivity.addFragment(fragmentFilterCategory, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragmentFilterCategory.getClass().getName());
    }

    /**
     * Uses loader id 2, apart from ids 0 and 1 used for product pages, so restarting it on each
     * keystroke replaces only the previous suggestion request and leaves a pending page load
     * alone.
     */
    public void loadIntelligentData() {
        getLoaderManager().restartLoader(2, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {

                GetIntelligentProduct mGetProductList = new GetIntelligentProduct(mainActivity, null);
                return new LoaderTaskWithoutProgressDialog<>(mainActivity, mGetProductList);
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {

                if (isAdded()) {

                    // The loader is destroyed once its result is handled, so LoaderManager cannot
                    // deliver the same finished result again later.
                    getLoaderManager().destroyLoader(2);

                    // The network and other-error flags on mPostParseGet are checked first. If
                    // either is set, only a snackbar is shown and the suggestion and history lists
                    // stay as they were.
                    if (mPostParseGet.isNetError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    } else if (mPostParseGet.isOtherError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    } else {

                        ServerResponseVO mServerResponseVO = mServerResponseVOIntelligent;
                        if (mServerResponseVO != null && mServerResponseVO.getStatus() != null) {

                            Utility.debugger("dbg status..." + mServerResponseVO.getStatus());

                            // Status "1" with data shows the suggestion list only when it has
                            // entries. Any other status switches back to the saved history list.
                            if (mServerResponseVO.getStatus().equalsIgnoreCase("1")) {

                                if (mServerResponseVO.getData() != null) {
                                    mImageViewClear.setVisibility(View.VISIBLE);
                                    mTextViewNoData.setVisibility(View.GONE);
                                    mProductLists.clear();
                                    mProductLists = (ArrayList<GetOrderData.ProductList>) mServerResponseVO.getData();
                                    // mProductLists now points at the list in the reply, and the
                                    // adapter is rebuilt over it.
                                    if (mProductLists != null && mProductLists.size() > 0) {
                                        mListViewIntelligent.setVisibility(View.VISIBLE);
                                        mIntelligentSearchBaseAdapter = new IntelligentSearchBaseAdapter(mainActivity, R.layout.row_suggestion, mProductLists);
                                        mListViewIntelligent.setAdapter(mIntelligentSearchBaseAdapter);
                                        mListViewSuggestion.setVisibility(View.GONE);
                                    }
                                }

                            } else {
                                mListViewIntelligent.setVisibility(View.GONE);
                                mListViewSuggestion.setVisibility(View.VISIBLE);
                            }
                        }

                        // Opened from the search page, the main category strip stays hidden;
                        // otherwise it is shown once a reply has been handled.
                        if (Tags.CategoryNeeded_OnProductListingPage) {
                            if (bln_IsFromSearchPage)
                                lnr_HorizontalMainCategory.setVisibility(View.GONE);
                            else
                                lnr_HorizontalMainCategory.setVisibility(View.VISIBLE);
                        }
                        pgbProductList.setVisibility(View.GONE);
                    }

                }

            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {

            }
        });
    }

    /**
     * First-page load used for searches and the initial listing. It hides the keyboard and clears
     * every price bound, static ones included, so a new query does not inherit the previous
     * filter's range.
     */
    public void loadData() {

        InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditTextSearch.getWindowToken(), 0);

        Tags.FILTER_MIN_PRICE = "";
        Tags.FILTER_MAX_PRICE = "";
        mStringMinPrice = "";
        mStringMaxPrice = "";
        mADoubleMinPrice = 0.00;
        mADoubleMaxPrice = 0.00;
        mADoubleMinPriceFinal = 0.00;
        mADoubleMaxPriceFinal = 0.00;

        // Shares loader id 0 with loadSecondData, so starting either replaces a pending load of
        // the other.
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {

                // The page is reset when the loader is created, which restartLoader does right
                // away. The blocking progress dialog is used only in search mode; the normal
                // listing relies on the inline spinner.
                mIntPageCount = 1;
                if (isFromSearch) {
                    GetProductList mGetProductList = new GetProductList(mainActivity, null);
                    return new LoaderTask<>(mainActivity, mGetProductList);
                } else {
                    GetProductList mGetProductList = new GetProductList(mainActivity, null);
                    return new LoaderTaskWithoutProgressDialog<>(mainActivity, mGetProductList);
                }

            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {

                if (isAdded()) {

                    // See the note in loadIntelligentData: destroying the loader stops redelivery
                    // of this result.
                    getLoaderManager().destroyLoader(0);

                    if (mPostParseGet.isNetError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    } else if (mPostParseGet.isOtherError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    } else {

                        if (mServerResponseVO != null && mServerResponseVO.getStatus() != null) {

                            if (mServerResponseVO.getStatus().equalsIgnoreCase("1")) {

                                if (mServerResponseVO.getData() != null) {
                                    mImageViewClear.setVisibility(View.VISIBLE);
                                    mListViewSuggestion.setVisibility(View.GONE);
                                    mListViewIntelligent.setVisibility(View.GONE);

                                    // The total page count arrives as a string and drives paging.
                                    // A count of 1 means no scroll listener is attached below.
                                    mIntTotalPages = Integer.parseInt(((SearchVO) mServerResponseVO.getData()).getPageCount());
                                    Utility.debugger("dbg mIntTotalPages load......" + mIntTotalPages);

                                    // A total of exactly 1 uses the singular label; any other
                                    // count, including 0, uses the plural one.
                                    if (Integer.parseInt(String.valueOf(((SearchVO) mServerResponseVO.getData()).getTotalCount())) == 1) {
                                        mStringTotalProduct = mGetLanguage.getProduct();
                                    } else {
                                        mStringTotalProduct = mGetLanguage.getProducts();
                                    }
                                    bln_OnePageLoad_ThenNoProductFound = true;
                                    mTextViewNoData.setVisibility(View.GONE);
                                    mViewFlipper.setVisibility(View.VISIBLE);
                                    // Page 1 is now shown, so the next request made by loadDataNew
                                    // asks for page 2.
                                    mIntPageCount++;

                                    searchVO = (SearchVO) mServerResponseVO.getData();
                                    arrayListProductDetails.clear();
                                    arrayListProductDetails.addAll(((SearchVO) mServerResponseVO.getData()).getProductDetailVOs());
                                    sortTypeVOArrayList.clear();
                                    sortTypeVOArrayList.addAll(((SearchVO) mServerResponseVO.getData()).getSortTypeVOS());

                                    // A new FilterObject with both flags false, filled with this
                                    // reply's filter types, replaces any earlier filter state for
                                    // the new result set.
                                    filterObject = new FilterObject();
                                    if (searchVO.getFilterTypeVOs() != null && searchVO.getFilterTypeVOs().size() > 0) {
                                        filterObject.setFilterTypeVOs(searchVO.getFilterTypeVOs());
                                    }

                                    // The reply's price range becomes both the known range and the
                                    // Final range later offered to the filter screen.
                                    mADoubleMinPrice = searchVO.getMinPrice();
                                    mADoubleMaxPrice = searchVO.getMaxPrice();
                                    mADoubleMinPriceFinal = mADoubleMinPrice;
                                    mADoubleMaxPriceFinal = mADoubleMaxPrice;

                                    Utility.debugger("dbg mADoubleMinPrice...." + mADoubleMinPrice);
                                    Utility.debugger("dbg searchVO getMinPrice...." + searchVO.getMinPrice());
                                    Utility.debugger("dbg mADoubleMinPriceFinal...." + mADoubleMinPriceFinal);

                                    // Marks each product as in the order list by product id and as
                                    // in the cart by SKU, using local database rows for the
                                    // current supplier. onResumeData and loadDataNew repeat this
                                    // so the marks follow cart changes.
                                    dbService = new DBService();
                                    ArrayList<String> mArrayListProductId = dbService.getAllOrderItemProductId(mainActivity, mStringSupplierId);
                                    ArrayList<String> mArrayListSku = dbService.getAllCartProductSku(mainActivity, mStringSupplierId);

                                    for (int iii = 0; iii < arrayListProductDetails.size(); iii++) {
                                        if (mArrayListProductId.contains(arrayListProductDetails.get(iii).getProductId())) {
                                            arrayListProductDetails.get(iii).setIsInOrderList(true);
                                        } else {
                                            arrayListProductDetails.get(iii).setIsInOrderList(false);
                                        }

                                        if (mArrayListSku.contains(arrayListProductDetails.get(iii).getSku())) {
                                            arrayListProductDetails.get(iii).setIsInCart(true);
                                        } else {
                                            arrayListProductDetails.get(iii).setIsInCart(false);
                                        }
                                    }

                                    // Two adapters over the same list: false selects the list row
                                    // layout and true the grid row layout. Both are rebuilt so
                                    // whichever view is hidden is already current when the user
                                    // toggles.
                                    mSingleCatlogProductAdapter = new SingleCatlogProductAdapter(mainActivity, arrayListProductDetails, R.layout.row_catlog_test, false);
                                    mListView.setAdapter(mSingleCatlogProductAdapter);
                                    mGridViewAdapter = new SingleCatlogProductAdapter(mainActivity, arrayListProductDetails, R.layout.row_product_grid_new_test, true);
                                    mGridView.setAdapter(mGridViewAdapter);

                                    // Endless scrolling is wired only when more than one page
                                    // exists.
                                    if (mIntTotalPages > 1) {
                                        mListView.setOnScrollListener(onScrollListener());
                                        mGridView.setOnScrollListener(onScrollListenerGrid());
                                    }

                                    mLinearLayoutFilter.setVisibility(View.VISIBLE);
                                    mTextViewTotalProducts.setText(Integer.parseInt(String.valueOf(((SearchVO) mServerResponseVO.getData()).getTotalCount())) + " " + mStringTotalProduct);
                                }

                            } else {
                                // A status other than "1" still shows the filter bar, shows the
                                // server message as the empty-state text and in a snackbar, and
                                // hides the product views.
                                mLinearLayoutFilter.setVisibility(View.VISIBLE);
                                mTextViewNoData.setVisibility(View.VISIBLE);
                                mViewFlipper.setVisibility(View.GONE);
                                mListViewSuggestion.setVisibility(View.GONE);
                                mListViewIntelligent.setVisibility(View.GONE);
                                mTextViewTotalProducts.setText("");
                                mTextViewNoData.setText(mServerResponseVO.getMsg());
                                Snackbar.with(mainActivity).text(mServerResponseVO.getMsg()).show(mainActivity);

                            }

                        } else {
                            // A missing reply or status takes the same path, with the localized
                            // no-data message instead of a server message.
                            mLinearLayoutFilter.setVisibility(View.VISIBLE);
                            mTextViewNoData.setVisibility(View.VISIBLE);
                            mViewFlipper.setVisibility(View.GONE);
                            mListViewSuggestion.setVisibility(View.GONE);
                            mListViewIntelligent.setVisibility(View.GONE);
                            mTextViewTotalProducts.setText("");
                            mTextViewNoData.setText(mGetLanguage.getNodatafound());
                            Snackbar.with(mainActivity).text(mGetLanguage.getNodatafound()).show(mainActivity);

                        }

                        if (Tags.CategoryNeeded_OnProductListingPage) {
                            if (bln_IsFromSearchPage)
                                lnr_HorizontalMainCategory.setVisibility(View.GONE);
                            else
                                lnr_HorizontalMainCategory.setVisibility(View.VISIBLE);
                        }
                        pgbProductList.setVisibility(View.GONE);

                    }

                }

            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {

            }
        });

    }


    /**
     * Reuses the country picker dialog layout with its search field hidden and a "sort by" title.
     * With no sort types from the last reply, it shows a toast instead of the dialog.
     */
    public void DialogSortBy() {

        popupViewSort = new Dialog(mainActivity);
        popupViewSort.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popupViewSort.setContentView(R.layout.dialog_country);
        popupViewSort.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        EditText mEditTextSearch = (EditText) popupViewSort.findViewById(R.id.dialog_country_autocomplettext);
        mEditTextSearch.setVisibility(View.GONE);
        TextView mTextViewTitle = (TextView) popupViewSort.findViewById(R.id.dialog_country_title);
        mTextViewTitle.setText(mGetLanguage.getSortby());

        mListViewSort = (ListView) popupViewSort.findViewById(R.id.dialog_country_listview);
        Utility.debugger("dbg sorting size...." + sortTypeVOArrayList.size());
        // The adapter is built over sortTypeVOArrayList itself, so selection flags set in the
        // dialog stay on those items until the next reply refills the list.
        if (sortTypeVOArrayList != null && sortTypeVOArrayList.size() > 0) {
            myBaseAdapterSort = new MyBaseAdapterSort(mainActivity, R.layout.row_title_image, sortTypeVOArrayList);
            mListViewSort.setAdapter(myBaseAdapterSort);
            popupViewSort.show();
        } else {
            Toast.makeText(mainActivity, "No data", Toast.LENGTH_SHORT).show();
        }


    }


    /**
     * Reloads the current first page for category clicks, sort changes and filter results; every
     * caller sets mIntPageCount to 1 first. It always shows the blocking progress dialog and never
     * changes bln_OnePageLoad_ThenNoProductFound.
     */
    public void loadSecondData() {

        if (circularProgressBar != null) {
            circularProgressBar.setVisibility(View.GONE);
        }

        // The footer spinner is hidden before the reload because the list is about to be replaced.
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                GetProductList mGetProductList = new GetProductList(mainActivity, null);
                return new LoaderTask<>(mainActivity, mGetProductList);
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {

                if (isAdded()) {

                    getLoaderManager().destroyLoader(0);

                    if (mPostParseGet.isNetError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    } else if (mPostParseGet.isOtherError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    } else {

                        if (mServerResponseVO != null && mServerResponseVO.getStatus() != null) {

                            if (mServerResponseVO.getStatus().equalsIgnoreCase("1")) {

                                if (mServerResponseVO.getData() != null) {

                                    mIntTotalPages = Integer.parseInt(((SearchVO) mServerResponseVO.getData()).getPageCount());
                                    Utility.debugger("dbg mIntTotalPages load...." + mIntTotalPages);

                                    if (Integer.parseInt(String.valueOf(((SearchVO) mServerResponseVO.getData()).getTotalCount())) == 1) {
                                        mStringTotalProduct = mGetLanguage.getProduct();
                                    } else {
                                        mStringTotalProduct = mGetLanguage.getProducts();
                                    }

                                    mTextViewNoData.setVisibility(View.GONE);
                                    mViewFlipper.setVisibility(View.VISIBLE);

                                    mIntPageCount++;
                                    searchVO = (SearchVO) mServerResponseVO.getData();
                                    arrayListProductDetails.clear();
                                    arrayListProductDetails.addAll(((SearchVO) mServerResponseVO.getData()).getProductDetailVOs());

                                    // Only reloads marked by bln_FilterSelection refresh sort
                                    // types and filters. Sort and filter reloads keep the current
                                    // ones, so the options selected in them stay selected.
                                    if (bln_FilterSelection) {
                                        sortTypeVOArrayList.clear();
                                        sortTypeVOArrayList.addAll(((SearchVO) mServerResponseVO.getData()).getSortTypeVOS());

                                        filterObject = new FilterObject();
                                        if (searchVO.getFilterTypeVOs() != null && searchVO.getFilterTypeVOs().size() > 0) {
                                            filterObject.setFilterTypeVOs(searchVO.getFilterTypeVOs());
                                        }
                                    }

                                    Utility.debugger("dbg load second min..." + searchVO.getMinPrice());
                                    Utility.debugger("dbg load second max..." + searchVO.getMaxPrice());
                                    Utility.debugger("dbg load second Tags.FILTER_MIN_PRICE..." + Tags.FILTER_MIN_PRICE);
                                    Utility.debugger("dbg load second Tags.FILTER_MAX_PRICE..." + Tags.FILTER_MAX_PRICE);

                                    // The chosen bounds are stored on searchVO. GetProductList
                                    // falls back to them when a price string is "0.0" in its
                                    // filtered branch.
                                    if (!Tags.FILTER_MIN_PRICE.equalsIgnoreCase(""))
                                        searchVO.setFilterMinPrice(Double.parseDouble(Tags.FILTER_MIN_PRICE));

                                    if (!Tags.FILTER_MAX_PRICE.equalsIgnoreCase(""))
                                        searchVO.setFilterMaxPrice(Double.parseDouble(Tags.FILTER_MAX_PRICE));

                                    dbService = new DBService();
                                    ArrayList<String> mArrayListProductId = dbService.getAllOrderItemProductId(mainActivity, mStringSupplierId);
                                    ArrayList<String> mArrayListSku = dbService.getAllCartProductSku(mainActivity, mStringSupplierId);

                                    for (int iii = 0; iii < arrayListProductDetails.size(); iii++) {
                                        if (mArrayListProductId.contains(arrayListProductDetails.get(iii).getProductId())) {
                                            arrayListProductDetails.get(iii).setIsInOrderList(true);
                                        } else {
                                            arrayListProductDetails.get(iii).setIsInOrderList(false);
                                        }

                                        if (mArrayListSku.contains(arrayListProductDetails.get(iii).getSku())) {
                                            arrayListProductDetails.get(iii).setIsInCart(true);
                                        } else {
                                            arrayListProductDetails.get(iii).setIsInCart(false);
                                        }
                                    }

                                    mSingleCatlogProductAdapter = new SingleCatlogProductAdapter(mainActivity, arrayListProductDetails, R.layout.row_catlog_test, false);
                                    mListView.setAdapter(mSingleCatlogProductAdapter);
                                    mGridViewAdapter = new SingleCatlogProductAdapter(mainActivity, arrayListProductDetails, R.layout.row_product_grid_new_test, true);
                                    mGridView.setAdapter(mGridViewAdapter);

                                    if (mIntTotalPages > 1) {
                                        mListView.setOnScrollListener(onScrollListener());
                                        mGridView.setOnScrollListener(onScrollListenerGrid());
                                    }

                                    mLinearLayoutFilter.setVisibility(View.VISIBLE);
                                    mTextViewTotalProducts.setText(Integer.parseInt(String.valueOf(((SearchVO) mServerResponseVO.getData()).getTotalCount())) + " " + mStringTotalProduct);

                                }

                            } else {
                                mLinearLayoutFilter.setVisibility(View.VISIBLE);
                                mTextViewNoData.setVisibility(View.VISIBLE);
                                mViewFlipper.setVisibility(View.GONE);
                                mTextViewTotalProducts.setText("");
                                mTextViewNoData.setText(mServerResponseVO.getMsg());
                                Snackbar.with(mainActivity).text(mServerResponseVO.getMsg()).show(mainActivity);
                            }

                        } else {
                            mLinearLayoutFilter.setVisibility(View.VISIBLE);
                            mTextViewNoData.setVisibility(View.VISIBLE);
                            mViewFlipper.setVisibility(View.GONE);
                            mTextViewTotalProducts.setText("");
                            mTextViewNoData.setText(mGetLanguage.getNodatafound());
                            Snackbar.with(mainActivity).text(mGetLanguage.getNodatafound()).show(mainActivity);
                        }

                        pgbProductList.setVisibility(View.GONE);

                    }

                }

            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {

            }
        });

    }

    /**
     * Appends the page numbered mIntPageCount to arrayListProductDetails. It uses loader id 1 and
     * no blocking dialog, and it needs both adapters to exist, which holds because the scroll
     * listeners are attached only after a first-page load.
     */
    public void loadDataNew() {


        getLoaderManager().restartLoader(1, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                GetProductList mGetProductList = new GetProductList(mainActivity, null);
                return new LoaderTaskWithoutProgressDialog<>(mainActivity, mGetProductList);
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {

                if (isAdded()) {


                    getLoaderManager().destroyLoader(0);

                    if (mPostParseGet.isNetError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    } else if (mPostParseGet.isOtherError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    } else {

                        // The footer spinner shown by the scroll listeners is hidden once the page
                        // reply is handled.
                        circularProgressBar.setVisibility(View.GONE);
                        if (mServerResponseVO != null && mServerResponseVO.getStatus() != null) {

                            if (mServerResponseVO.getStatus().equalsIgnoreCase("1")) {

                                if (mServerResponseVO.getData() != null) {

                                    mIntTotalPages = Integer.parseInt(((SearchVO) mServerResponseVO.getData()).getPageCount());
                                    Utility.debugger("dbg total page count loadDataNew...." + mIntTotalPages);
                                    if (Integer.parseInt(String.valueOf(((SearchVO) mServerResponseVO.getData()).getTotalCount())) == 1) {
                                        mStringTotalProduct = mGetLanguage.getProduct();
                                    } else {
                                        mStringTotalProduct = mGetLanguage.getProducts();
                                    }
                                    mTextViewNoData.setVisibility(View.GONE);
                                    mViewFlipper.setVisibility(View.VISIBLE);

                                    // At least one page is loaded, so later empty pages keep the list visible
                                    bln_OnePageLoad_ThenNoProductFound = true;
                                    mIntPageCount++;
                                    searchVO = (SearchVO) mServerResponseVO.getData();
                                    // The new page is appended, not replacing earlier pages. The
                                    // cart and order marks below are then recomputed for every
                                    // row, including rows from earlier pages.
                                    arrayListProductDetails.addAll(((SearchVO) mServerResponseVO.getData()).getProductDetailVOs());
                                    dbService = new DBService();
                                    ArrayList<String> mArrayListProductId = dbService.getAllOrderItemProductId(mainActivity, mStringSupplierId);
                                    ArrayList<String> mArrayListSku = dbService.getAllCartProductSku(mainActivity, mStringSupplierId);

                                    for (int iii = 0; iii < arrayListProductDetails.size(); iii++) {
                                        if (mArrayListProductId.contains(arrayListProductDetails.get(iii).getProductId())) {
                                            arrayListProductDetails.get(iii).setIsInOrderList(true);
                                        } else {
                                            arrayListProductDetails.get(iii).setIsInOrderList(false);
                                        }

                                        if (mArrayListSku.contains(arrayListProductDetails.get(iii).getSku())) {
                                            arrayListProductDetails.get(iii).setIsInCart(true);
                                        } else {
                                            arrayListProductDetails.get(iii).setIsInCart(false);
                                        }
                                    }
                                    // Notifying the existing adapters, instead of creating new
                                    // ones, keeps the current scroll position while the new rows
                                    // appear.
                                    mSingleCatlogProductAdapter.notifyDataSetChanged();
                                    mGridViewAdapter.notifyDataSetChanged();
                                    mLinearLayoutFilter.setVisibility(View.VISIBLE);

                                    // The listeners are attached again only while pages remain;
                                    // once mIntPageCount passes mIntTotalPages they are not
                                    // re-set.
                                    if (mIntTotalPages > 1 && mIntPageCount <= mIntTotalPages) {
                                        mListView.setOnScrollListener(onScrollListener());
                                        mGridView.setOnScrollListener(onScrollListenerGrid());
                                    }

                                    mTextViewTotalProducts.setText(Integer.parseInt(String.valueOf(((SearchVO) mServerResponseVO.getData()).getTotalCount())) + " " + mStringTotalProduct);

                                }

                            } else {
                                // Failed later pages fall into the first branch below, because
                                // bln_OnePageLoad_ThenNoProductFound is already true at that
                                // point.
                                Log.v("log_tag", "Pages " + mIntPageCount);
                                // Keep the already loaded products visible when a later page is empty
                                if (bln_OnePageLoad_ThenNoProductFound) {
                                    mTextViewNoData.setVisibility(View.GONE);
                                    mViewFlipper.setVisibility(View.VISIBLE);
                                } else {
                                    mLinearLayoutFilter.setVisibility(View.VISIBLE);
                                    mTextViewNoData.setVisibility(View.VISIBLE);
                                    mViewFlipper.setVisibility(View.GONE);
                                    mTextViewTotalProducts.setText("");
                                    mTextViewNoData.setText(mServerResponseVO.getMsg());
                                    Snackbar.with(mainActivity).text(mServerResponseVO.getMsg()).show(mainActivity);
                                }

                            }

                        } else {
                            // With no reply or status, the same rule applies: earlier pages stay
                            // on screen, or the empty state is shown if nothing has loaded yet.
                            if (bln_OnePageLoad_ThenNoProductFound) {
                                mTextViewNoData.setVisibility(View.GONE);
                                mViewFlipper.setVisibility(View.VISIBLE);
                            } else {
                                mLinearLayoutFilter.setVisibility(View.VISIBLE);
                                mTextViewNoData.setVisibility(View.VISIBLE);
                                mViewFlipper.setVisibility(View.GONE);
                                mTextViewTotalProducts.setText("");
                                mTextViewNoData.setText(mGetLanguage.getNodatafound());
                                Snackbar.with(mainActivity).text(mGetLanguage.getNodatafound()).show(mainActivity);
                            }
                        }

                        pgbProductList.setVisibility(View.GONE);
                    }

                }

            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {

            }
        });

    }

    /**
     * Called on every scroll-state change, not on every scroll frame. At idle with the last row
     * visible and pages remaining it shows the footer spinner. In any state it calls loadDataNew
     * once the last visible row is within 10 of the end.
     */
    private AbsListView.OnScrollListener onScrollListener() {
        return new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                // Example with 20 loaded rows: count is 20, so the spinner needs last visible
                // position 19 (20 - 1), while loading starts from position 10 (20 - 10).
                int threshold = 1;
                int count = mListView.getCount();
                Utility.debugger("dbg mIntPageCount onScrollListener..." + mIntPageCount);
                Utility.debugger("dbg mIntTotalPages onScrollListener..." + mIntTotalPages);
                Utility.debugger("dbg onScrollListener if...");

                if (scrollState == SCROLL_STATE_IDLE) {

                    if (mListView.getLastVisiblePosition() >= count - threshold) {
                        if (mIntPageCount <= mIntTotalPages) {
                            Log.v("log_tag", "Last Visible");
                            circularProgressBar.setVisibility(View.VISIBLE);  //Show progress bar at last
                        }

                    }

                }

                // Load the next page when close to the end of the list
                if (mListView.getLastVisiblePosition() >= count - 10) {
                    // The same page bound as in loadDataNew, so no request is made past the last
                    // page.
                    if (mIntPageCount <= mIntTotalPages) {
                        Utility.debugger("dbg loadDataNew from 1.....");
                        loadDataNew();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        };
    }

    /**
     * Grid twin of onScrollListener with the same thresholds. getCount counts items, not grid
     * rows, so "within 10" means 10 products from the end.
     */
    private AbsListView.OnScrollListener onScrollListenerGrid() {
        return new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                int threshold = 1;
                int count = mGridView.getCount();

                Utility.debugger("dbg mGridView mIntPageCount onScrollListener....." + mIntPageCount);
                Utility.debugger("dbg mGridView mIntTotalPages onScrollListener...." + mIntTotalPages);
                Utility.debugger("dbg mGridView onScrollListener if...");

                if (scrollState == SCROLL_STATE_IDLE) {

                    if (mGridView.getLastVisiblePosition() >= count - threshold) {
                        if (mIntPageCount <= mIntTotalPages) {
                            Log.v("log_tag", "Last Visible");
                            circularProgressBar.setVisibility(View.VISIBLE);  //Show progress bar at last
                        }

                    }

                }

                // Load the next page when close to the end of the grid
                if (mGridView.getLastVisiblePosition() >= count - 10) {
                    // Triggers the same shared loadDataNew, so the grid and list page through one
                    // product list.
                    if (mIntPageCount <= mIntTotalPages) {
                        Utility.debugger("dbg mGridView loadDataNew from 1...");
                        loadDataNew();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        };
    }

    /**
     * Both adapters are refreshed first, so the view about to appear shows the current cart and
     * order marks.
     */
    public void showListGrid() {
        if (mGridViewAdapter != null)
            mGridViewAdapter.notifyDataSetChanged();

        if (mSingleCatlogProductAdapter != null)
            mSingleCatlogProductAdapter.notifyDataSetChanged();

        // The branch reads the old value of isListShowing; the flag is flipped only after the
        // views are swapped.
        if (isListShowing) {
            Utility.debugger("dbg isListShowing in list..." + isListShowing);
            mGridView.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
            mImageViewType.setImageResource(R.drawable.ic_type_list);
        } else {
            Utility.debugger("dbg isListShowing in else...." + isListShowing);
            mGridView.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
            mImageViewType.setImageResource(R.drawable.ic_type_grid);
        }
        isListShowing = !isListShowing;
    }

    /**
     * Besides hiding the keyboard, SOFT_INPUT_STATE_ALWAYS_HIDDEN is set on the activity's window,
     * so it affects whatever the activity shows next.
     */
    @Override
    public void onResume() {
        super.onResume();
        mCommonHelper.hideKeyboard(mainActivity);
        mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        onResumeData();
    }

    @Override
    public void onPause() {
        super.onPause();
        Utility.debugger("dbg listing pause...");
        mCommonHelper.freeMemory();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Utility.debugger("dbg list destroyview...");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Utility.debugger("dbg list destroy...");
        mCommonHelper.freeMemory();
    }

    /**
     * Runs on each resume and from doWork. It clears notification data, restores the activity's
     * toolbar and option views, applies any result left in filterObject by the filter screen, then
     * refreshes cart and order marks on loaded products.
     */
    public void onResumeData() {

        mPreferencesNotification = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION_DATA, Context.MODE_PRIVATE);
        mPreferencesNotification.edit().clear().commit();

        mCommonHelper.hideKeyboard(mainActivity);
        Utility.debugger("dbg is from searcch new design...." + isFromSearch);
        Utility.debugger("dbg in ListingNewDesign..");
        if (mainActivity.mRelativeLayoutOptions != null)
            mainActivity.mRelativeLayoutOptions.setVisibility(View.VISIBLE);

        if (mainActivity.mImageViewSearch != null)
            mainActivity.mImageViewSearch.setVisibility(View.VISIBLE);

        if (mainActivity.toolbar != null)
            mainActivity.toolbar.setVisibility(View.VISIBLE);

        mainActivity.setMsgObject(null);

        if (filterObject != null) {

            // Applied plus reset restores the defaults: the footer is inflated again, the list and
            // grid are looked up again, paging is reset to one page, sort flags are reset and
            // price strings are emptied.
            if (filterObject.isFilterApplied() && filterObject.isResetApplied()) {
                Utility.debugger("dbg filter reset applied.....");
                mViewFooterView = ((LayoutInflater) mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.footer_progressdialog, null, false);
                mListView = (ListView) fragmentView.findViewById(R.id.fragment_product_list_listview);
                mGridView = (GridView) fragmentView.findViewById(R.id.fragment_product_list_gridview);
                mIntTotalPages = 1;
                isHighLowSelected = false;
                isLowHighSelected = false;
                isNewestFirst = true;

                mStringMinPrice = "";
                mStringMaxPrice = "";
                Utility.debugger("dbg get min price on resume reset...." + mStringMinPrice);
                Utility.debugger("dbg get max price on resume reset...." + mStringMaxPrice);
            }

            Utility.debugger("dbg filter applied value....." + filterObject.isFilterApplied());
            // Also runs in the reset case, so the prices just emptied are overwritten with the
            // static values. GetProductList then takes its plain branch, because both flags are
            // true.
            if (filterObject.isFilterApplied()) {
                mStringMinPrice = Tags.FILTER_MIN_PRICE;
                mStringMaxPrice = Tags.FILTER_MAX_PRICE;
                Utility.debugger("dbg get min price on resume filtered...." + mStringMinPrice);
                Utility.debugger("dbg get max price on resume filtered...." + mStringMaxPrice);
                mIntPageCount = 1;

                // The reload runs on the main thread, where the loader manager must be used. It
                // keeps the current sort types and filters by clearing bln_FilterSelection.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bln_FilterSelection = false;
                        loadSecondData();
                    }
                });

            }

            // Coming back with neither flag set in search mode reopens the history list instead of
            // reloading products.
            if (!filterObject.isFilterApplied() && !filterObject.isResetApplied() && isFromSearch) {
                mRelativeEdittext.setVisibility(View.VISIBLE);
                pgbProductList.setVisibility(View.GONE);
                GetSearchItemFromDB mGetSearchItemFromDB = new GetSearchItemFromDB();
                mGetSearchItemFromDB.execute();
            }

        } else {
            // Without a filterObject, no page has loaded yet; search mode shows history and the
            // static bounds are cleared so a stale filter is not applied later.
            Utility.debugger("dbg filter null...");
            if (isFromSearch) {

                mRelativeEdittext.setVisibility(View.VISIBLE);
                pgbProductList.setVisibility(View.GONE);
                GetSearchItemFromDB mGetSearchItemFromDB = new GetSearchItemFromDB();
                mGetSearchItemFromDB.execute();
            }
            Tags.FILTER_MIN_PRICE = "";
            Tags.FILTER_MAX_PRICE = "";
        }

        // Cart and order contents may have changed on another screen, so the marks are recomputed
        // for every loaded product on each resume.
        dbService = new DBService();
        ArrayList<String> mArrayListProductId = dbService.getAllOrderItemProductId(mainActivity, mStringSupplierId);
        ArrayList<String> mArrayListSku = dbService.getAllCartProductSku(mainActivity, mStringSupplierId);

        for (int iii = 0; iii < arrayListProductDetails.size(); iii++) {
            if (mArrayListProductId.contains(arrayListProductDetails.get(iii).getProductId())) {
                arrayListProductDetails.get(iii).setIsInOrderList(true);
            } else {
                arrayListProductDetails.get(iii).setIsInOrderList(false);
            }

            if (mArrayListSku.contains(arrayListProductDetails.get(iii).getSku())) {
                arrayListProductDetails.get(iii).setIsInCart(true);
            } else {
                arrayListProductDetails.get(iii).setIsInCart(false);
            }
        }

        if (mSingleCatlogProductAdapter != null)
            mSingleCatlogProductAdapter.notifyDataSetChanged();

        if (mGridViewAdapter != null)
            mGridViewAdapter.notifyDataSetChanged();

        // Inherited from NonCartFragment; called last, after the adapters hold the current marks.
        checkCart();

    }

    /**
     * Filter state shared with the filter screen. isFilterApplied means at least one option is
     * selected; isResetApplied marks a reset. GetProductList and onResumeData pick their behaviour
     * from the pair of flags.
     */
    public static class FilterObject {
        /**
         * Both start false, which GetProductList treats like "no filter" and sends a plain
         * request.
         */
        boolean isFilterApplied = false, isResetApplied = false;
        ArrayList<FilterTypeVO> filterTypeVOs;

        public boolean isResetApplied() {
            return isResetApplied;
        }

        public void setIsResetApplied(boolean isResetApplied) {
            this.isResetApplied = isResetApplied;
        }

        public boolean isFilterApplied() {
            return isFilterApplied;
        }

        public void setIsFilterApplied(boolean isFilterApplied) {
            this.isFilterApplied = isFilterApplied;
        }

        public ArrayList<FilterTypeVO> getFilterTypeVOs() {
            return filterTypeVOs;
        }

        public void setFilterTypeVOs(ArrayList<FilterTypeVO> filterTypeVOs) {
            this.filterTypeVOs = filterTypeVOs;
        }

        /**
         * Builds the query text of selected options, grouped by filter code, in the form
         * code=id,id joined with "&". Example: options 5 and 7 of "color" and 3 of "size" give
         * "color=5,7&size=3". The joiner exists only on API 24 and above.
         */
        public String generateJSONObject() {

            StringJoiner sj = null;

            // StringJoiner is an API 24 class, so creating and using it is guarded by the SDK
            // check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                sj = new StringJoiner("&");
            }

            JSONObject jsonObject = new JSONObject();
            try {

                // Expects filterTypeVOs to be set; an exception here is caught below and stops the
                // remaining types from being added.
                for (int i = 0; i < filterTypeVOs.size(); i++) {

                    ArrayList<FilterSubTypeVO> filterSubTypeVOs = filterTypeVOs.get(i).getFilterSubTypeVOs();
                    JSONArray mJsonArray = new JSONArray();

                    for (int iii = 0; iii < filterSubTypeVOs.size(); iii++) {

                        if (filterSubTypeVOs.get(iii).isSelected()) {
                            // A side effect: any selected option turns isFilterApplied on. This
                            // method never turns it off, so clearing must be done through
                            // setIsFilterApplied.
                            isFilterApplied = true;
                            //Add to array if isSelected
                            try {
                                mJsonArray.put(filterSubTypeVOs.get(iii).getOptionID());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    // Filter types with nothing selected add no entry, so no empty "code=" parts
                    // appear in the query.
                    if (mJsonArray.length() > 0) {
                        jsonObject.put(filterTypeVOs.get(i).getCode(), mJsonArray);

                        //Add to URL query
                        ArrayList<String> listdata = new ArrayList<String>();
                        for (int n = 0; n < mJsonArray.length(); n++) {
                            listdata.add(mJsonArray.getString(n));
                        }

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // Option ids are joined with commas, without spaces, inside one
                            // "code=" part.
                            sj.add(filterTypeVOs.get(i).getCode() + "=" + StringUtils.join(listdata, ','));
                        }

                    }


                    Log.v("log_tag", "equalTo " + sj.toString());

                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return sj.toString();
        }

    }

    /**
     * Case-insensitive substring filter over the history adapter's original entries, using each
     * entry's param text and the default locale.
     */
    private class CustomFilter extends Filter {

        MyBaseAdapter adapter;

        public CustomFilter(MyBaseAdapter mAdapter) {
            this.adapter = mAdapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults filterResults = new FilterResults();

            String prefix = constraint.toString().toLowerCase(Locale.getDefault()).trim();

            // An empty or blank constraint returns a copy of all original entries, so the shown
            // list is a new list and not the original one.
            if (prefix == null || prefix.length() == 0) {
                ArrayList<SearchParamVO> list = new ArrayList<>(adapter.getOriginalDataSet());
                filterResults.values = list;
                filterResults.count = list.size();
            } else {
                ArrayList<SearchParamVO> list = new ArrayList<>(adapter.getOriginalDataSet());
                ArrayList<String> newlist = new ArrayList<String>();
                int count = list.size();

                for (int i = 0; i < count; i++) {

                    String strName = list.get(i).getParam().toLowerCase(Locale.getDefault());
                    if (strName.contains(prefix)) {
                        newlist.add(strName);
                    }
                }

                filterResults.values = newlist;
                filterResults.count = newlist.size();
            }

            return filterResults;

        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            adapter.setSearchDataSet((ArrayList<SearchParamVO>) results.values);
        }

    }

    /**
     * Expects a top-level object with "data" holding a "details" array. A parse failure is caught
     * and printed, leaving lst_CategoryModel as it was.
     */
    private void CategoryJSONDataHandle(String Category) {

        try {
            JSONObject obj = new JSONObject(Category);
            JSONObject dataObj = obj.getJSONObject("data");
            JSONArray detailsObj = dataObj.getJSONArray("details");
            Category_SubCategoryData(detailsObj);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void Category_SubCategoryData(JSONArray details) {

        try {

            // Cleared first, so each parse replaces the previous categories instead of adding
            // duplicates.
            lst_CategoryModel.clear();
            for (int j = 0; j < details.length(); ++j) {
                JSONObject rec = details.getJSONObject(j);
                CategoryModelProductVO model = new CategoryModelProductVO();

                // Only categories whose "is_active" is "1" are kept. A record without that key
                // throws, which the outer catch stops the loop on, keeping the categories added so
                // far.
                if (details.getJSONObject(j).getString("is_active").equalsIgnoreCase("1")) {

                    // Each field is read in its own try, so a missing field leaves just that field
                    // unset and the category is still added.
                    try {
                        model.setStr_CategoryID(details.getJSONObject(j).getString("category_id"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        model.setStr_IsActive(details.getJSONObject(j).getString("is_active"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        model.setStr_CategoryName(details.getJSONObject(j).getString("name"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    try {
                        model.setStr_Level(details.getJSONObject(j).getString("level"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        // "type" is optional and read only when present.
                        if (details.getJSONObject(j).has("type"))
                            model.setStr_Type(details.getJSONObject(j).getString("type"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // A category without a "children" array throws here and ends parsing through
                    // the outer catch.
                    JSONArray children = rec.getJSONArray("children");
                    ArrayList<SubCategoryModelVO> SubCategory = new ArrayList<>(0);

                    //For loop for sub category
                    for (int k = 0; k < children.length(); ++k) {
                        SubCategoryModelVO mSubCategory = new SubCategoryModelVO();

                        //Check here category active status
                        if (children.getJSONObject(k).getString("is_active").equalsIgnoreCase("1")) {

                            // Inactive children are skipped; the same per-field try pattern as for
                            // categories applies to each kept child.
                            try {
                                mSubCategory.setStr_SubCategoryName(children.getJSONObject(k).getString("name"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                mSubCategory.setStr_SubCategoryID(children.getJSONObject(k).getString("category_id"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                mSubCategory.setStr_SubIsActive(children.getJSONObject(k).getString("is_active"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                mSubCategory.setStr_SubLevel(children.getJSONObject(k).getString("level"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            SubCategory.add(mSubCategory);
                        }
                    }
                    // The sub-category list is attached before the category is added, even when it
                    // is empty; the click handler then treats an empty list as a direct reload.
                    model.setSubCategory(SubCategory);
                    lst_CategoryModel.add(model);

                }

            }

        } catch (Exception e) {
            Log.v("log_tag", "Error " + e.getMessage());
        }

    }

    /**
     * Background task behind loader 2. It calls the intelligent search service with the current
     * query, user id and email, group id, ANDROID_ID, device type and messaging id.
     */
    public class GetIntelligentProduct extends TaskExecutor {

        protected GetIntelligentProduct(Context mContext, Bundle mBundle) {
            super(mContext, mBundle);
        }

        @Override
        protected Object executeTask() {
            try {

                FetchIntelligentSearchResult mFetchIntelligentSearchResult = new FetchIntelligentSearchResult();
                // The result goes into mServerResponseVOIntelligent, not the return value. If the
                // call throws, that field keeps its previous content.
                mServerResponseVOIntelligent = mFetchIntelligentSearchResult.fetchIntelligentSearch(mainActivity, AllURL.NEW_CRM1_URL + Tags.IntelligentSearchWebservice,
                        mStringSearch, mGetLoginData.getData().getUser().getQes_app_user_id(), mGetLoginData.getData().getUser().getApp_user_email(),
                        mStringGroupID, Settings.Secure.getString(mainActivity.getContentResolver(), Settings.Secure.ANDROID_ID), getString(R.string.device_type), Tags.mStringGCMID);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Background task behind loaders 0 and 1. It builds one of three request shapes and stores the
     * reply in mServerResponseVO: plain with filterObject present, filtered, or plain with no
     * filterObject at all.
     */
    public class GetProductList extends TaskExecutor {

        protected GetProductList(Context mContext, Bundle mBundle) {
            super(mContext, mBundle);
        }

        @Override
        protected Object executeTask() {
            try {
                InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEditTextSearch.getWindowToken(), 0);

                // Plain branch: neither flag set, or both set after a reset. Filtered branch:
                // applied without reset. The two conditions never hold together, so at most one
                // request is sent per call.
                if (filterObject != null) {

                    Utility.debugger("dbg in if applied......");
                    Utility.debugger("dbg filterObject.isResetApplied...." + filterObject.isResetApplied());
                    Utility.debugger("dbg filterObject.isFilterApplied...." + filterObject.isFilterApplied());
                    // Plain request when no filter is involved, or when the filter was reset
                    if ((!filterObject.isFilterApplied() && !filterObject.isResetApplied())
                            || (filterObject.isFilterApplied() && filterObject.isResetApplied())) {

                        // Price rule, the same for the max below: a zero Final range sends no
                        // bound, "0.0" becomes empty, and an empty string takes the Final value.
                        // Example: Final 12.5 with "" sends "12.5"; Final 12.5 with "20" keeps
                        // "20".
                        if (mADoubleMinPriceFinal == 0.00) {
                            mStringMinPrice = "";
                        } else if (mStringMinPrice.equalsIgnoreCase("0.0")) {
                            mStringMinPrice = "";
                        } else if (mStringMinPrice.equalsIgnoreCase("")) {
                            mStringMinPrice = String.valueOf(mADoubleMinPriceFinal);
                        }

                        // Same rule for the upper bound, using mADoubleMaxPriceFinal and
                        // mStringMaxPrice.
                        if (mADoubleMaxPriceFinal == 0.00) {
                            mStringMaxPrice = "";
                        } else if (mStringMaxPrice.equalsIgnoreCase("0.0")) {
                            mStringMaxPrice = "";
                        } else if (mStringMaxPrice.equalsIgnoreCase("")) {
                            mStringMaxPrice = String.valueOf(mADoubleMaxPriceFinal);
                        }

                        Utility.debugger("dbg mStringMinPrice....." + mStringMinPrice);
                        Utility.debugger("dbg mStringMaxPrice....." + mStringMaxPrice);
                        Utility.debugger("dbg mADoubleMinPrice....." + mADoubleMinPrice);
                        Utility.debugger("dbg mADoubleMaxPrice....." + mADoubleMaxPrice);
                        Utility.debugger("dbg mADoubleMinPriceFinal....." + mADoubleMinPriceFinal);
                        Utility.debugger("dbg mADoubleMaxPriceFinal....." + mADoubleMaxPriceFinal);

                        // "0.00" is sent as "0"; other strings are sent as they are.
                        if (mStringMinPrice.equalsIgnoreCase("0.00"))
                            mStringMinPrice = "0";

                        if (mStringMaxPrice.equalsIgnoreCase("0.00"))
                            mStringMaxPrice = "0";

                        new JSONObject();
                        responseVO = new ResponseVO();
                        responseVO.setPageId(FRAGMENT_ID);
                        responseVO.setRequestParams(Tags.SUPPLIER_ID + mStringCategoryId);
                        // The response id joins every request input. Example: category "10", empty
                        // search and prices, page 2, no sort, no group gives "22" +
                        // Tags.SUPPLIER_ID + "10" + "2". Any new request parameter should be added
                        // here too so different requests get different ids.
                        responseVO.setResponseId(FRAGMENT_ID + Tags.SUPPLIER_ID + mStringCategoryId + mStringSearch + mStringMinPrice + mStringMaxPrice + String.valueOf(mIntPageCount) + mStringSortType + mStringGroupID);
                        Utility.debugger("dbg mStringType pass1.." + mStringType);
                        mServerResponseVO = mProductDetailService.getCategoryProduct(responseVO, mainActivity, AllURL.NEW_CRM1_URL + Tags.GetCategoryProductSearchWebservice, mStringCategoryId, mStringSearch, mStringMinPrice, mStringMaxPrice, "", mGetLoginData.getData().getUser().getQes_app_user_id(),
                                mGetLoginData.getData().getUser().getApp_user_email(), String.valueOf(mIntPageCount), mStringSortType, mStringGroupID, mStringType,
                                Settings.Secure.getString(mainActivity.getContentResolver(), Settings.Secure.ANDROID_ID),
                                getString(R.string.device_type), Tags.mStringGCMID, true, false);

                    }

                    // Filtered branch. "0.0" price strings fall back to the bounds loadSecondData
                    // stored on searchVO, and the selected options are sent as the filter
                    // parameter.
                    if (filterObject.isFilterApplied() && !filterObject.isResetApplied()) {

                        if (mStringMinPrice.equalsIgnoreCase("0.0")) {
                            mStringMinPrice = String.valueOf(searchVO.getFilterMinPrice());
                        }

                        if (mStringMaxPrice.equalsIgnoreCase("0.0")) {
                            mStringMaxPrice = String.valueOf(searchVO.getFilterMaxPrice());
                        }

                        responseVO = new ResponseVO();
                        responseVO.setPageId(FRAGMENT_ID);
                        responseVO.setRequestParams(Tags.SUPPLIER_ID + mStringCategoryId);
                        // generateJSONObject is called for both the id and the request; it returns
                        // the same text both times because selections do not change in between.
                        responseVO.setResponseId(FRAGMENT_ID + Tags.SUPPLIER_ID + mStringCategoryId + mStringSearch + mStringMinPrice + mStringMaxPrice + String.valueOf(mIntPageCount) + mStringSortType + mStringGroupID + filterObject.generateJSONObject());
                        Utility.debugger("dbg mStringType pass2.." + mStringType);
                        mServerResponseVO = mProductDetailService.getCategoryProduct(responseVO, mainActivity, AllURL.NEW_CRM1_URL + Tags.GetCategoryProductSearchWebservice, mStringCategoryId, mStringSearch, mStringMinPrice, mStringMaxPrice, filterObject.generateJSONObject(), mGetLoginData.getData().getUser().getQes_app_user_id(),
                                mGetLoginData.getData().getUser().getApp_user_email(), String.valueOf(mIntPageCount), mStringSortType, mStringGroupID, mStringType,
                                Settings.Secure.getString(mainActivity.getContentResolver(), Settings.Secure.ANDROID_ID),
                                getString(R.string.device_type), Tags.mStringGCMID, true, false);

                    }

                } else {
                    // With no filterObject yet, only the first load can be here; the price strings
                    // go out as they are, which after onCreate means empty.
                    new JSONObject();
                    responseVO = new ResponseVO();
                    responseVO.setPageId(FRAGMENT_ID);
                    responseVO.setRequestParams(Tags.SUPPLIER_ID + mStringCategoryId);
                    responseVO.setResponseId(FRAGMENT_ID + Tags.SUPPLIER_ID + mStringCategoryId + mStringSearch + mStringMinPrice + mStringMaxPrice + String.valueOf(mIntPageCount) + mStringSortType + mStringGroupID);
                    Utility.debugger("dbg mStringType pass3.." + mStringType);
                    mServerResponseVO = mProductDetailService.getCategoryProduct(responseVO, mainActivity, AllURL.NEW_CRM1_URL + Tags.GetCategoryProductSearchWebservice, mStringCategoryId, mStringSearch, mStringMinPrice, mStringMaxPrice, "", mGetLoginData.getData().getUser().getQes_app_user_id(),
                            mGetLoginData.getData().getUser().getApp_user_email(), String.valueOf(mIntPageCount), mStringSortType, mStringGroupID, mStringType,
                            Settings.Secure.getString(mainActivity.getContentResolver(), Settings.Secure.ANDROID_ID),
                            getString(R.string.device_type), Tags.mStringGCMID, true, false);

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Row holder for the sort dialog: the label plus a radio-style check image.
     */
    static class ViewHolderNew {
        TextView mTextViewTitle;
        ImageView mImageView;
    }

    /**
     * Adapter for saved search history. mArrayList keeps the entries loaded from the database;
     * searchList is what is shown and counted, and it starts as the very same list.
     */
    public class MyBaseAdapter extends ArrayAdapter<SearchParamVO> {

        ArrayList<SearchParamVO> mArrayList;
        private Filter filter;

        ArrayList<SearchParamVO> searchList;

        public MyBaseAdapter(Context context, int resource, ArrayList<SearchParamVO> mArrayList) {
            super(context, resource, mArrayList);
            this.mArrayList = mArrayList;
            this.searchList = mArrayList;
        }

        public ArrayList<SearchParamVO> getOriginalDataSet() {
            return mArrayList;
        }

        public ArrayList<SearchParamVO> getSearchDataSet() {
            return searchList;
        }

        public void setSearchDataSet(ArrayList<SearchParamVO> mSearchDataSet) {
            // A copy is stored, so later row deletions change only the shown list and leave the
            // original entries untouched.
            this.searchList = new ArrayList<SearchParamVO>(mSearchDataSet);
            notifyDataSetChanged();
        }


        @Override
        public Filter getFilter() {
            // Created lazily once and reused, so the filter always works on this adapter.
            if (filter == null) {
                filter = new CustomFilter(this);
            }
            return filter;
        }

        @Override
        public int getCount() {
            // Counts the shown list, which may be narrower than the original entries after
            // filtering.
            return searchList.size();
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder mViewHolder;

            if (convertView == null) {
                convertView = mainActivity.getLayoutInflater().inflate(R.layout.row_suggestion, parent, false);
                mViewHolder = new ViewHolder();
                mViewHolder.mTextViewName = (TextView) convertView.findViewById(R.id.row_suggestion_textview_name);
                mViewHolder.mImageViewDelete = (ImageView) convertView.findViewById(R.id.row_suggestion_imageview_main);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }

            //Put the value
            mViewHolder.mTextViewName.setText(searchList.get(position).getParam());

            // The entry's text is kept on the delete icon so the click handler knows which
            // database row to remove.
            mViewHolder.mImageViewDelete.setTag(searchList.get(position).getParam());

            //Delete row
            mViewHolder.mImageViewDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The row is removed from the shown list only when the database call returns
                    // 1.
                    String w = (String) v.getTag();
                    int ii = mDbService.deleteSingleSearchItem(mainActivity, w);

                    if (ii == 1) {
                        searchList.remove(position);
                        mBaseAdapter.notifyDataSetChanged();
                    }

                }
            });

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // An entry without a product id, or with an empty one, is a plain search term.
                    // An entry with a product id opens that product's detail screen directly.
                    if (searchList.get(position).getProductId() != null) {

                        // Setting the text runs the TextWatcher: for three or more characters it
                        // also copies the text into mStringSearch and starts a suggestion load
                        // before loadData runs.
                        if (searchList.get(position).getProductId().equalsIgnoreCase("")) {
                            mEditTextSearch.setText(searchList.get(position).getParam());
                            mCommonHelper.hideKeyboard(mainActivity);
                            mIntPageCount = 1;
                            loadData();
                        } else {
                            mEditTextSearch.setText(searchList.get(position).getParam());
                            mStringSearch = mEditTextSearch.getText().toString().trim();
                            mCommonHelper.hideKeyboard(mainActivity);

                            DBService mDBService = new DBService();
                            // Single quotes are removed from the saved term before it is stored
                            // with the supplier, product id and SKU.
                            mDBService.insertSearchParams(mainActivity, mStringSearch.replaceAll("'", ""), Tags.SUPPLIER_ID, mArrayList.get(position).getProductId(), mArrayList.get(position).getSku());

                            FragmentProductDetails fragmentProductDetails = new FragmentProductDetails();
                            Bundle mBundle = new Bundle();
                            // Details are opened by SKU and product id, with isFromOrder set to
                            // true.
                            mBundle.putString(Tags.Sku_id, mArrayList.get(position).getSku());
                            mBundle.putString(Tags.Product_id, mArrayList.get(position).getProductId());
                            mBundle.putBoolean(Tags.isFromOrder, true);
                            fragmentProductDetails.setArguments(mBundle);
                            mainActivity.addFragment(fragmentProductDetails, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragmentProductDetails.getClass().getName());

                        }
                    } else {
                        // Same plain-search path as an entry with an empty product id.
                        mEditTextSearch.setText(searchList.get(position).getParam());
                        mCommonHelper.hideKeyboard(mainActivity);
                        mIntPageCount = 1;
                        loadData();
                    }

                }
            });

            return convertView;
        }
    }

    static class ViewHolder {
        TextView mTextViewName;
        ImageView mImageViewDelete;
    }

    /**
     * Adapter for intelligent suggestions. It shares the history row layout but hides the delete
     * icon, and each row opens the product's detail screen.
     */
    public class IntelligentSearchBaseAdapter extends ArrayAdapter<GetOrderData.ProductList> {

        ArrayList<GetOrderData.ProductList> mArrayList;

        public IntelligentSearchBaseAdapter(Context context, int resource, ArrayList<GetOrderData.ProductList> mArrayList) {
            super(context, resource, mArrayList);
            this.mArrayList = mArrayList;
        }

        @Override
        public int getCount() {
            return mArrayList.size();
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder mViewHolder;

            if (convertView == null) {
                convertView = mainActivity.getLayoutInflater().inflate(R.layout.row_suggestion, parent, false);
                mViewHolder = new ViewHolder();
                mViewHolder.mTextViewName = (TextView) convertView.findViewById(R.id.row_suggestion_textview_name);
                mViewHolder.mImageViewDelete = (ImageView) convertView.findViewById(R.id.row_suggestion_imageview_main);
                // Hidden once per inflated row; recycled rows keep that state, so no later
                // rebinding is needed.
                mViewHolder.mImageViewDelete.setVisibility(View.GONE);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }

            Utility.debugger("dbg namesss...." + mArrayList.get(position).getName());

            //Put the value
            mViewHolder.mTextViewName.setText(mArrayList.get(position).getName());

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Rows with an empty name do nothing. Otherwise the price state is cleared so
                    // a later listing load does not reuse the previous range.
                    if (!mArrayList.get(position).getName().equalsIgnoreCase("")) {
                        mStringMinPrice = "";
                        mStringMaxPrice = "";
                        mADoubleMinPrice = 0.00;
                        mADoubleMaxPrice = 0.00;
                        mADoubleMinPriceFinal = 0.00;
                        mADoubleMaxPriceFinal = 0.00;

                        mEditTextSearch.setText(mArrayList.get(position).getName());
                        mStringSearch = mEditTextSearch.getText().toString().trim();

                        DBService mDBService = new DBService();
                        // The chosen suggestion is saved to search history with its product id and
                        // SKU, so it later shows up as a history entry that opens the product
                        // directly.
                        mDBService.insertSearchParams(mainActivity, mStringSearch.replaceAll("'", ""), Tags.SUPPLIER_ID, mArrayList.get(position).getProduct_id(), mArrayList.get(position).getSku());
                        mCommonHelper.hideKeyboard(mainActivity);

                        FragmentProductDetails fragmentProductDetails = new FragmentProductDetails();
                        Bundle mBundle = new Bundle();
                        mBundle.putString(Tags.Sku_id, mArrayList.get(position).getSku());
                        mBundle.putString(Tags.Product_id, mArrayList.get(position).getProduct_id());
                        mBundle.putBoolean(Tags.isFromOrder, true);
                        fragmentProductDetails.setArguments(mBundle);
                        mainActivity.addFragment(fragmentProductDetails, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragmentProductDetails.getClass().getName());

                    }

                }
            });

            return convertView;
        }
    }

    /**
     * Radio-style list of sort types built over sortTypeVOArrayList. Exactly one item is marked
     * selected after any click.
     */
    public class MyBaseAdapterSort extends ArrayAdapter<SortTypeVO> {

        ArrayList<SortTypeVO> searchList;

        public MyBaseAdapterSort(Context context, int resource, ArrayList<SortTypeVO> mArrayList) {
            super(context, resource, mArrayList);
            this.searchList = mArrayList;
        }


        @Override
        public int getCount() {
            return searchList.size();
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolderNew mViewHolder;

            if (convertView == null) {
                convertView = mainActivity.getLayoutInflater().inflate(R.layout.row_title_image, parent, false);
                mViewHolder = new ViewHolderNew();
                mViewHolder.mTextViewTitle = (TextView) convertView.findViewById(R.id.row_titleimage_textview_name);

                mViewHolder.mImageView = (ImageView) convertView.findViewById(R.id.row_titleimage_textview_image);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolderNew) convertView.getTag();
            }

            //Put the value
            mViewHolder.mTextViewTitle.setText(searchList.get(position).getType_name());

            //Set selected
            if (searchList.get(position).isSelected())
                mViewHolder.mImageView.setImageResource(R.drawable.checked_radio_button);
            else
                mViewHolder.mImageView.setImageResource(R.drawable.unchecked_radio_button);

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // All flags are cleared before the clicked one is set, so only one option
                    // stays checked.
                    for (int i = 0; i < searchList.size(); i++) {
                        searchList.get(i).setSelected(false);
                    }

                    searchList.get(position).setSelected(true);
                    popupViewSort.dismiss();
                    // A new sort restarts from page 1 and sends the chosen type id on the next
                    // request.
                    mIntPageCount = 1;
                    mStringSortType = searchList.get(position).getType_id();
                    // false keeps the current filters and this sort list during the reload, so the
                    // checked option is still marked the next time the dialog opens.
                    bln_FilterSelection = false;
                    loadSecondData();

                }
            });

            return convertView;
        }
    }

    /**
     * Loads the saved search history for the current supplier off the main thread and shows it in
     * the suggestion list.
     */
    public class GetSearchItemFromDB extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            // Runs in the background and stores its result in stringArrayList, which onPostExecute
            // then reads.
            stringArrayList = mDbService.getSearchItemNames(mainActivity, mStringSupplierId);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            // onPostExecute can run after the fragment has been detached; isAdded skips the view
            // updates then.
            if (isAdded()) {
                Utility.debugger("dbg stringArrayList size from db..." + stringArrayList.size());
                // With no history nothing changes here, so the views hidden by the caller stay
                // hidden.
                if (stringArrayList != null && stringArrayList.size() > 0) {
                    mListViewSuggestion.setVisibility(View.VISIBLE);
                    mListViewIntelligent.setVisibility(View.GONE);
                    mViewFlipper.setVisibility(View.GONE);
                    mLinearLayoutFilter.setVisibility(View.GONE);
                    mBaseAdapter = new MyBaseAdapter(mainActivity, R.layout.row_suggestion, stringArrayList);
                    mListViewSuggestion.setAdapter(mBaseAdapter);
                    // onPostExecute already runs on the main thread, so runOnUiThread runs this
                    // refresh at once.
                    mainActivity.runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run() {
                            if (mBaseAdapter != null)
                                mBaseAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }

            super.onPostExecute(aVoid);
        }
    }


}
