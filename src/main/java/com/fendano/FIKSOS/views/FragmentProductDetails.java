package com.fendano.FIKSOS.views;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.emilsjolander.components.StickyScrollViewItems.StickyScrollView;
import com.fendano.FIKSOS.adapter.Horizontal_Share_Image_Adapter;
import com.fendano.FIKSOS.comman.db.helpers.DBService;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.gsonvo.StoreCategoryVO;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.services.webservice.RelatedProductDetailService;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.TransparentProgressDialog;
import com.fendano.FIKSOS.comman.utils.ui.AttributeSelectionManagerTemp;
import com.fendano.FIKSOS.comman.utils.ui.CenterLockHorizontalScrollview;
import com.fendano.FIKSOS.comman.utils.ui.HorizontalListAdapter;
import com.fendano.FIKSOS.comman.utils.ui.ProductDetailBannerAdapter;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.vos.AddCartMuTiVarient;
import com.fendano.FIKSOS.vos.AttributeVO;
import com.fendano.FIKSOS.vos.CustomOptionVO;
import com.fendano.FIKSOS.vos.OptionVO;
import com.fendano.FIKSOS.vos.PackageVO;
import com.fendano.FIKSOS.vos.ProductDetailVO;
import com.fendano.FIKSOS.vos.ProductTagVO;
import com.fendano.FIKSOS.vos.ProductVO;
import com.fendano.FIKSOS.vos.ServerResponseVO;
import com.fendano.FIKSOS.vos.ShareImageVO;
import com.fendano.FIKSOS.vos.SubAttributeVO;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.json.JSONArray;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.google.android.material.textfield.TextInputLayout;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.loaders.LoaderTaskWithoutProgressDialog;
import com.fendano.FIKSOS.comman.loaders.TaskExecutor;
import com.fendano.FIKSOS.comman.utils.ClickGuard;
import com.fendano.FIKSOS.comman.utils.CustomViewPager;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.allcommon.CommonClass;
import com.fendano.FIKSOS.comman.utils.ui.CenterLockHorizontalScrollviewAttribute;
import com.fendano.FIKSOS.comman.utils.ui.HorizontalListAdapterAttribute;
import com.fendano.FIKSOS.comman.utils.ui.ZeroChildException;
import org.apache.commons.lang.StringEscapeUtils;
import android.view.WindowManager;
import com.fendano.FIKSOS.comman.loaders.LoaderTask;
import com.fendano.FIKSOS.comman.services.webservice.AddCartService;
import com.fendano.FIKSOS.comman.utils.SweetAlertDialogSingleButton;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.fendano.FIKSOS.comman.services.webservice.FetchLogoutInfoService;
import com.fendano.FIKSOS.comman.utils.AllURL;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import org.json.JSONObject;
import com.fendano.FIKSOS.comman.services.gsonvo.GetOrderData;
import com.fendano.FIKSOS.comman.services.webservice.AddWishlistService;
import com.fendano.FIKSOS.comman.services.webservice.DeleteWishlistService;
import com.fendano.FIKSOS.vos.StoreProduct;
import android.annotation.SuppressLint;
import android.widget.RadioButton;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.fendano.FIKSOS.comman.utils.LinkBuilder;
import android.app.Activity;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.google.android.gms.tasks.Task;
import java.net.MalformedURLException;
import java.util.Collections;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;
import com.fendano.FIKSOS.comman.services.webservice.FetchProductDetailIntentService;
import com.fendano.FIKSOS.comman.services.webservice.MultiAttributeProductService;
import com.fendano.FIKSOS.vos.ResponseVO;
import org.json.JSONException;
import android.os.AsyncTask;
import com.fendano.FIKSOS.comman.services.webservice.FetchCODInfoService;
import com.fendano.FIKSOS.comman.services.webservice.FetchPriceDropService;

/**
 * product detail page fragment
 */
public class FragmentProductDetails extends NonCartFragment implements ViewPager.OnPageChangeListener, AttributeSelectionManagerTemp.OnAttributeChangeListener, View.OnClickListener {

    /*Member variables*/

    public static final String FRAGMENT_ID = "12";
    public static final String PARAM_PRODUCT_TYPE_SIMPLE = "simple";
    public static final String PARAM_PRODUCT_TYPE_CONFIGURABLE = "configurable";
    static boolean b_isfalse;
    static JSONArray customOptionJSONArraySingleNew;
    static ArrayList<String> mArrayListImageArray;
    static String s_AttributeId_height = "";
    static String s_AttributeId_size = "";
    static String s_Value_height = "";
    static String s_Value_size = "";
    static List<String> stringArrayList;
    ArrayList<ShareImageVO> arl_AlImageURL;
    ArrayList<StoreCategoryVO> arrayListProductDetails;
    boolean cartFlag;
    DecimalFormat decimalFormat;
    public ImageView[] dots;
    public int dotsCount;
    SharedPreferences.Editor editor;
    public LinearLayout getmLinearLayoutWishlistPrice;
    public CenterLockHorizontalScrollview horizontalSrollViewOtherItems;
    public Horizontal_Share_Image_Adapter horizontal_Adapter;
    boolean isForSearchHide;
    boolean isFromOrder;
    public LinearLayout linearLayoutRelatedContainer;
    public LinearLayout lnrAttributeContainer;
    private LinearLayout lnr_PieceSelection;
    public ProductDetailBannerAdapter mAdapter;
    ArrayList<String> mArrayListPackageData;
    /**
     * To Hold Bundle
     */
    public Bundle mBundle;

    /**
     * To Get Common Objects
     */
    public CommonHelper mCommonHelper;
    public DBService mDbService;
    public Dialog mDialogZipcode;
    public ArrayList<EditText> mEditTextArrayList;
    EditText mEditTextPassword;
    public EditText mEditTextPriceDrop, mEditTextTotalQty;
    SharedPreferences.Editor mEditorGroupID;
    public SharedPreferences.Editor mEditorSupplierId;
    public EditText mEdittextCustomTitle;
    private GetLanguageData.GetLanguage mGetLanguage;
    /**
     * To Hold Instance of User Login Data
     */
    public GetLoginData mGetLoginData;
    public ImageView mImageVegNonVegIcon, mImageViewAddToCart, mImageViewArrow, mImageViewCOD, mImageViewCatVal, mImageViewFavorite, mImageViewFavoriteCall, mImageViewPlaceholder, mImageViewShare, mImageViewSubCatVal, mImageViewVideo;
    public LinearLayout mLinearDirectCheckout, mLinearDiscountCircle, mLinearLayoutAddToCart, mLinearLayoutAttributeMain, mLinearLayoutBottomButtons, mLinearLayoutCOD, mLinearLayoutCall, mLinearLayoutCartWishlist, mLinearLayoutDiscount, mLinearLayoutForm, mLinearLayoutMainCustom, mLinearLayoutMainCustomMain, mLinearLayoutMainCustomViews, mLinearLayoutPincode, mLinearLayoutPriceDrop, mLinearLayoutPriceSection, mLinearLayoutPriceWishlist, mLinearLayoutRatingReviews, mLinearLayoutSpecialPrice, mLinearLayoutUpdateQty, mLinearLayoutWishlist, mLinearLayoutWishlistNew, mLinearMultipleMain, mLinearQuickCheckout, mLinearSpecification;
    /**
     * To Get the post parse get objects
     */
    public PostParseGet mPostParseGet;
    public SharedPreferences mPreferencesAppPlatform, mPreferencesAppType, mPreferencesNotification, mPreferencesNumber, mPreferencesWishlistPrice;
    /* data */
    public ProductDetailVO mProductDetailVO;
    public ProgressBar mProgressBarMain, mProgressBarRelated;
    TransparentProgressDialog mProgressDialog;
    public RadioGroup mRadioGroup;
    public RadioGroup.LayoutParams mRadioGroupLayoutParams;
    public RelativeLayout.LayoutParams mReLayoutParams;
    public RelatedProductDetailService mRelatedProductDetailService;
    public RelativeLayout mRelativeImageLayout, mRelativeLayoutData, mRelativeLayoutDetail, mRelativeLayoutLink, mRelativeLayoutMultipleMain, mRelativeLayoutRadio, mRelativeLayoutRating;
    public LinearLayout mRelativeLayoutReturn;
    public RelativeLayout mRelativeLayoutShortDesc, mRelativeLayoutSize;
    public ServerResponseVO mServerResponseVOCOD, mServerResponseVODelete, mServerResponseVOPriceDrop;
    public SharedPreferences mSharedPreferencesAndroidLink, mSharedPreferencesCurrency, mSharedPreferencesCurrencyBase, mSharedPreferencesCurrencyValue, mSharedPreferencesGroupID, mSharedPreferencesInquiryForm, mSharedPreferencesShare, mSharedPreferencesSize, mSharedPreferencesSupplier, mSharedPreferencesZopimKey, mSharedPreferencesiOSLink;
    public StickyScrollView mStickyScrollView;
    public TextView mTextQuickCheckout, mTextViewAddToCart, mTextViewAlert, mTextViewAttributeLable, mTextViewAttributeTitle, mTextViewAvgRating, mTextViewCODAvailibity, mTextViewCODButton, mTextViewCaseCubeLable, mTextViewCaseCubeVal, mTextViewCaseDimenLable, mTextViewCaseDimenVal, mTextViewCaseQtyLable, mTextViewCaseQtyVal, mTextViewCaseWeightLable, mTextViewCaseWeightVal, mTextViewCategoryLable, mTextViewCategoryVal, mTextViewCustomeOptLable, mTextViewDialogCancel, mTextViewDialogOK, mTextViewDiscountPercentage, mTextViewDiscountPrice, mTextViewFormLink, mTextViewFormSize, mTextViewInStock, mTextViewInnerQtyLable, mTextViewInnerQtyVal;
    public LinearLayout mTextViewMainDesc;
    public TextView mTextViewMainGST, mTextViewMainPrice, mTextViewMaxnimumQty, mTextViewMinimumQty, mTextViewMinimumQtyB2C, mTextViewOptionsTitle, mTextViewOptionsTitleSingle, mTextViewPerPCWeightLable, mTextViewPerPCWeightVal, mTextViewPriceDroplable, mTextViewProductDetailLable, mTextViewProductName, mTextViewProductType, mTextViewQtyMinus, mTextViewQtyPlus, mTextViewQtylable, mTextViewRequestPrice, mTextViewReturnDetail, mTextViewReturnLable, mTextViewSkuNumber, mTextViewSubCategoryLable, mTextViewSubCategoryVal, mTextViewSubmitPriceDrop, mTextViewTag1, mTextViewTag2, mTextViewTotalRating, mTextViewTotalReviews, mTextViewUPCCodeLable, mTextViewUPCCodeVal, mTextViewViewPrice, mTextViewWishlist, mTextViewWishlistNew;
    public View mViewLines;
    public ViewPager mViewPagerTop;
    WebView mWebView;

    /**
     * To Hold Instance of MainActivity
     */
    public MainActivity mainActivity;
    public AttributeSelectionManagerTemp manager;
    public ArrayList<OptionVO> optionVOArrayListSingleMain;
    public LinearLayout pager_indicator;
    public Dialog popupViewSingleSelection;
    ArrayList<ProductDetailVO> productDetailVOArrayList;
    ArrayList<ProductVO> productVOArrayList;
    private RecyclerView rcl_ListingData;
    private listing_adapter_product_details rcl_adapter;
    public HorizontalListAdapter scrollAdapter;
    public ServerResponseVO serverResponseVO;
    public ServerResponseVO serverResponseVOCart;
    public ServerResponseVO serverResponseVOLogout;
    public ServerResponseVO serverResponseVOWishlist;
    private String str_MaxQty;
    List<String> stringArrayListPrice;
    public PackageVO tempPackageVO;
    public TextView txtBottomItemTitle;
    private TextView txt_PieceSet;
    private TextView txt_TotalPiece;
    public View fragmentView = null;
    boolean isAlreadyFavorite = false;
    public Double mIntQty = 1.0;
    public int mIntAvailableQty = 1;
    public Double mIntMaxQty = 0.0;
    public Double mIntTotalQtyIncrmnt = 1.0;
    public Double mIntincrQty = 1.0;
    public String mStringDesc = "", mStringShortDesc = "", mStringSkuName = "", mStringSkuEnable = "", mStringSku = "", mStringJson = "";
    public String mStringZipcode = "", mStringAppPlatform = "", mStringCurrencySymbol = "", mStringSupplierId = "", mStringProductId = "", mStringAppType = "", mStringAndroidId = "", selectedPackageID = "", mStringCustomOptonID = "", mStringCurrencyBase = "";
    public String mStringAndroidLink = "", mStringiOSLink = "", optionString = "", newStringOption = "", mStringWishlistPrice = "", mStringCallNumber = "", mStringInquiryForm = "";
    public String mStringSingleName = "", mStringSingleID = "", mStringFinalName = "", mStringFinalID = "", mStringMultipleNameFirst = "", mStringMultipleNameSecond = "", mStringMultipleNameFirstID = "", mStringMultipleNameSecondID = "";
    public String mStringGroupID = "";
    public String mStringShareApp = "", mStringCurrency = "";
    public String mStringPriceDropEmail = "";
    public String mStringshow_product_specification = "";
    public String mStringshow_nofity_price_drop = "";
    public String mStringpStock = "";
    boolean isPackageAvailable = false;
    private boolean bln_Express_CartPage = false;
    public ArrayList<PackageVO> packageVOS = new ArrayList<>();
    public ArrayList<AttributeVO> attributeVOs = new ArrayList<>(0);
    public ArrayList<SubAttributeVO> subAttributeVOS = new ArrayList<>(0);
    public HashMap<String, ArrayList<SubAttributeVO>> stringSubAttributeVOHashMap = new HashMap<>(0);
    public HashMap<String, PackageVO> stringPackageVOHashMap = new HashMap<>(0);
    public HashMap<CustomOptionVO, ArrayList<OptionVO>> optionHashMap = new HashMap<>(0);
    int cartCount = 0;
    boolean isRequiredFilled = false;
    boolean isAnySelected = false;
    double mDoubleOptionTotal = 0.0;
    double mADoubleCurrencyRate = 0.0;
    double mDoubleFinalPrice = 0.0;
    double mDoublePriceSngleOption = 0.0;
    /*for discount price*/
    double discountedPrice = 0.0;
    double mDoubleFinal = 0.0;
    double mTotalMultipleOneSingle = 0.0;
    double mTotalMultipleTwoSingle = 0.0;
    double mTotalMultipleOneMultiple = 0.0;
    double mTotalMultipleTwoMultiple = 0.0;
    double finalPriceCart = 0.0;
    public double totalPrice = 0.0;
    public double selectedPrice = 0.0;
    public double discountPrice = 0.0;
    public double discountTotalPrice = 0.0;
    ArrayList<Integer> arrayListOne = new ArrayList<>();
    ArrayList<Integer> arrayListTwo = new ArrayList<>();
    ArrayList<ProductTagVO> mProductTagVOS = new ArrayList<>();
    //ADD TO CART
    AddCartMuTiVarient AddCart = new AddCartMuTiVarient();

    /*Variant Attribute Selection*/
    boolean bln_OutofStock = false;
    boolean bln_relatedITEM = false;
    private boolean bln_GoToCart = true;
    private String str_SKU_Varient_Notify = "";
    private Double dbl_SpecialPriceVarient_Notify = 0.0;
    private Double dbl_MainPriceVarient_Notify = 0.0;

    public FragmentProductDetails() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mainActivity = (MainActivity) getActivity();
        this.decimalFormat = new DecimalFormat("##,###,##0.##");
        this.mPostParseGet = new PostParseGet(this.mainActivity);
        this.mCommonHelper = new CommonHelper();
        this.mRelatedProductDetailService = new RelatedProductDetailService();
        this.mArrayListPackageData = new ArrayList();
        this.productVOArrayList = new ArrayList();
        this.productDetailVOArrayList = new ArrayList();
        this.arrayListProductDetails = new ArrayList();
        this.mEditTextArrayList = new ArrayList();
        this.optionVOArrayListSingleMain = new ArrayList();
        this.mGetLoginData = new GetLoginData();
        this.mBundle = getArguments();
        this.mDbService = new DBService();
        customOptionJSONArraySingleNew = new JSONArray();
        stringArrayList = new ArrayList();
        this.stringArrayListPrice = new ArrayList();
        this.mGetLanguage = new GetLanguageData.GetLanguage();
        mArrayListImageArray = new ArrayList();
        if (this.mBundle != null) {
            this.mStringSku = getArguments().getString(Tags.Sku_id);
            this.mStringProductId = getArguments().getString(Tags.Product_id);
            this.mStringJson = getArguments().getString(Tags.Product_json);
            this.isFromOrder = getArguments().getBoolean(Tags.isFromOrder);
            this.isForSearchHide = getArguments().getBoolean(Tags.isForSearchHide);
        }
        if (this.mStringSku == null) {
            this.mStringSku = "";
        }
        // Allows network and disk access on the main thread
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        fragmentView = inflater.inflate(R.layout.fragment_product_details_new_design, container, false);

        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);

        mTextViewProductType = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_product_type);
        if (Tags.Productunit_Lable.equalsIgnoreCase("")) {
            mTextViewProductType.setText(mGetLanguage.getUpdatequantity());
        } else {
            mTextViewProductType.setText(mGetLanguage.getUpdateInQTY() + Tags.Productunit_Lable);
        }
        mTextViewQtylable = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_qty_lable);
        mTextViewQtylable.setText(mGetLanguage.getQty());
        mTextViewAttributeLable = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_text_attributes_lable);
        mTextViewAttributeLable.setText(mGetLanguage.getAttribute());
        mTextViewCustomeOptLable = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_custom_options_title);
        mTextViewCustomeOptLable.setText(mGetLanguage.getCustomizeproduct());
        mTextViewReturnLable = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_return_lable);
        mTextViewReturnLable.setText(mGetLanguage.getReturnpolicy());
        mTextViewProductDetailLable = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_product_detail_lable);
        mTextViewProductDetailLable.setText(mGetLanguage.getProductdescription());
        mTextViewWishlist = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_wishlist);
        mTextViewWishlist.setText(mGetLanguage.getWishlist());
        mTextViewWishlistNew = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_wishlist_new);
        mTextViewWishlistNew.setText(mGetLanguage.getWishlist());
        mStickyScrollView = (StickyScrollView) fragmentView.findViewById(R.id.fragment_product_details_new_design_new_scrollview);
        mViewPagerTop = (CustomViewPager) fragmentView.findViewById(R.id.fragment_product_details_new_design_viewpager_top);
        pager_indicator = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_details_new_design_indicator);
        linearLayoutRelatedContainer = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_details_new_design_related_container);
        mImageViewShare = (ImageView) fragmentView.findViewById(R.id.fragment_product_details_new_design_imageview_share);
        mImageViewArrow = (ImageView) fragmentView.findViewById(R.id.fragment_product_details_new_design_imageview_right_arrow);
        mImageViewCOD = (ImageView) fragmentView.findViewById(R.id.fragment_product_details_new_design_imageview_cod_availibility);
        mTextViewProductName = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_product_name);
        mTextViewAttributeTitle = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_attribute_title);
        mTextViewMainPrice = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_main_price);
        mTextViewMainGST = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_main_GST);
        mTextViewAvgRating = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_star);
        mTextViewTotalRating = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_total_ratings);
        mTextViewTotalReviews = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_total_reviews);
        mTextViewCODAvailibity = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_cod_availibility);
        mTextViewCODAvailibity.setText(mGetLanguage.getCheckcodavailability());
        mTextViewCODButton = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_check_cod);
        mTextViewCODButton.setText(mGetLanguage.getCheck());
        mTextViewTag1 = (TextView) fragmentView.findViewById(R.id.item_image_detail_textview_tag1);
        mTextViewTag2 = (TextView) fragmentView.findViewById(R.id.item_image_detail_textview_tag2);
        mViewLines = (View) fragmentView.findViewById(R.id.view_line);
        mTextViewMainDesc = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_details_new_design_relative_package_detail);

        mLinearLayoutDiscount = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_details_new_design_linear_discount);
        mLinearLayoutSpecialPrice = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_details_new_design_linear_special_price);
        mTextViewDiscountPrice = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_discount_price);
        mTextViewDiscountPercentage = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_discount_value);
        mLinearDiscountCircle = (LinearLayout) fragmentView.findViewById(R.id.lnr_Discount_circle);
        mWebView = (WebView) fragmentView.findViewById(R.id.fragment_full_description_webview);
        mTextViewSkuNumber = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_sku_code);
        mTextViewInStock = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_stock);
        mImageViewAddToCart = (ImageView) fragmentView.findViewById(R.id.fragment_product_details_new_design_imageview_cart);
        mTextViewAddToCart = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_cart);
        mTextViewAddToCart.setText(mGetLanguage.getAddtocart());
        mImageViewCatVal = (ImageView) fragmentView.findViewById(R.id.fragment_product_details_new_design_imageview_category_value);
        mImageViewSubCatVal = (ImageView) fragmentView.findViewById(R.id.fragment_product_details_new_design_imageview_subcategory_value);

        mImageViewFavorite = (ImageView) fragmentView.findViewById(R.id.fragment_product_details_new_design_imageview_wishlist);
        mImageViewFavoriteCall = (ImageView) fragmentView.findViewById(R.id.fragment_product_details_new_design_imageview_wishlist_new);
        mImageViewPlaceholder = (ImageView) fragmentView.findViewById(R.id.fragment_product_details_new_design_imageview_placeholder);
        mImageViewVideo = (ImageView) fragmentView.findViewById(R.id.fragment_product_details_new_design_imageview_video);
        mProgressBarMain = (ProgressBar) fragmentView.findViewById(R.id.fragment_product_details_new_design_progressbar);
        mProgressBarRelated = (ProgressBar) fragmentView.findViewById(R.id.fragment_product_details_new_design_pgbProductDetailsRelated);
        mRelativeLayoutData = (RelativeLayout) fragmentView.findViewById(R.id.fragment_product_details_new_design_relative_data);
        mRelativeLayoutDetail = (RelativeLayout) fragmentView.findViewById(R.id.fragment_product_details_new_design_relative_product_detail_lable);
        mRelativeLayoutShortDesc = (RelativeLayout) fragmentView.findViewById(R.id.fragment_product_details_new_design_relative_product_detail_short);
        mRelativeLayoutRating = (RelativeLayout) fragmentView.findViewById(R.id.fragment_product_details_new_design_star);
        mRelativeLayoutReturn = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_details_new_design_relative_return);
        mLinearLayoutAddToCart = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_details_new_design_linear_add_to_cart);
        mLinearLayoutPriceWishlist = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_details_new_design_linear_price_wishlist);
        mLinearLayoutWishlist = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_details_new_design_linear_add_to_wishlist);
        mLinearLayoutWishlistNew = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_details_new_design_linear_add_to_wishlist_new);
        mLinearLayoutUpdateQty = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_details_new_design_linear_qty);
        mLinearLayoutPincode = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_details_new_design_linear_cod_check);
        mLinearLayoutBottomButtons = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_details_new_design_linear_bottom_menu);
        lnrAttributeContainer = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_details_new_design_linear_main_attributes);
        mLinearLayoutAttributeMain = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_details_new_design_linear_main_attributes_main);
        mLinearLayoutCOD = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_details_new_design_zipcode_check);
        mLinearLayoutCall = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_details_linear_buttons_call);

        mTextViewRequestPrice = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_call);
        mTextViewRequestPrice.setText(mGetLanguage.getRequestforprice());
        mImageVegNonVegIcon = (ImageView) fragmentView.findViewById(R.id.row_product_label);
        mRelativeImageLayout = (RelativeLayout) fragmentView.findViewById(R.id.fragment_product_details_new_design_relative_viewpager);

        if (Tags.bln_Image_SIZE_Increase_InProductDetailsPage) {
            CommonClass commonClass = new CommonClass();
            int height = CommonClass.DeviceHeight(getActivity());
            int i_Device_Height = commonClass.DeviceLargeCalculationHeight(getActivity(), 65, height);
            mRelativeImageLayout.getLayoutParams().height = i_Device_Height;
        } else {
            int i_Device_Height = (int) getResources().getDimension(R.dimen._320sdp);
            mRelativeImageLayout.getLayoutParams().height = i_Device_Height;

        }

        lnr_PieceSelection = (LinearLayout) fragmentView.findViewById(R.id.lnr_NO_Varient);
        txt_PieceSet = (TextView) fragmentView.findViewById(R.id.fragment_NoSet);
        txt_TotalPiece = (TextView) fragmentView.findViewById(R.id.fragment_TotalPieceSet);
        rcl_ListingData = (RecyclerView) fragmentView.findViewById(R.id.prd_listing);

        mLinearLayoutCartWishlist = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_details_linear_buttons);
        getmLinearLayoutWishlistPrice = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_details_linear_buttons_wishlist_price);
        mTextViewViewPrice = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_price_wishlist);
        mTextViewViewPrice.setText(mGetLanguage.getRequestforprice());
        mLinearLayoutPriceSection = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_details_new_design_linear_price_section);
        mLinearLayoutPriceDrop = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_details_new_design_relative_pricedrop);
        mLinearLayoutRatingReviews = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_details_new_design_relative_rating_review);
        mEditTextTotalQty = (EditText) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_total_qty);
        mEditTextPriceDrop = (EditText) fragmentView.findViewById(R.id.fragment_product_details_new_design_edittext_emailpricedrop);
        mTextViewSubmitPriceDrop = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_emailpricedrop);
        mTextViewQtyMinus = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_qty_minus);
        mTextViewQtyPlus = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_qty_plus);
        mTextViewMaxnimumQty = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_maximum_qty);
        mTextViewMinimumQty = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_minimum_qty);
        mTextViewMinimumQtyB2C = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_minimum_qty_b2c);
        mLinearLayoutForm = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_details_new_design_linear_form_link);
        mLinearLayoutMainCustomViews = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_details_new_design_linear_custom_view);
        mLinearLayoutMainCustom = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_details_new_design_linear_custom_view_main);
        mLinearLayoutMainCustomMain = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_details_new_design_linear_custom_main);
        mTextViewReturnDetail = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_return_detail);
        mTextViewPriceDroplable = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_price_drop);
        mLinearQuickCheckout = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_details_linear_buttons_direct_checkout);
        mTextQuickCheckout = (TextView) fragmentView.findViewById(R.id.txt_fragment_place_order_quick_checkout_feature);
        mLinearDirectCheckout = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_direct_checkout);
        mLinearSpecification = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_details_new_design_relative_product_detail_specification);

//product specification

        mTextViewCaseQtyLable = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_caseqty_lable);
        mTextViewCaseQtyVal = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_caseqty_value);
        mTextViewInnerQtyLable = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_innerqty_lable);
        mTextViewInnerQtyVal = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_innerqty_value);

        mTextViewUPCCodeLable = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_upccode_lable);
        mTextViewUPCCodeVal = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_upccode_value);


        mTextViewCaseDimenLable = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_casepackdimen_lable);
        mTextViewCaseDimenVal = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_casepackdimen_value);
        mTextViewCaseWeightLable = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_caseweight_lable);
        mTextViewCaseWeightVal = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_caseweight_value);
        mTextViewCaseCubeLable = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_casecube_lable);
        mTextViewCaseCubeVal = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_casecube_value);
        mTextViewPerPCWeightLable = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_perpcweight_lable);
        mTextViewPerPCWeightVal = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_perpcweight_value);
        mTextViewCategoryLable = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_category_lable);
        mTextViewCategoryVal = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_category_value);
        mTextViewSubCategoryLable = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_subcategory_lable);
        mTextViewSubCategoryVal = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_subcategory_value);


        mTextViewCaseQtyLable.setText(mGetLanguage.getCasepackqty());
        mTextViewInnerQtyLable.setText(mGetLanguage.getInnerpackqty());
        mTextViewUPCCodeLable.setText(mGetLanguage.getUpccode());
        mTextViewCaseDimenLable.setText(mGetLanguage.getCasepackdimen());
        mTextViewCaseWeightLable.setText(mGetLanguage.getCaseweight());
        mTextViewCaseCubeLable.setText(mGetLanguage.getCasecube());
        mTextViewPerPCWeightLable.setText(mGetLanguage.getPerpcweight());
        mTextViewCategoryLable.setText(mGetLanguage.getCategory());
        mTextViewSubCategoryLable.setText(mGetLanguage.getSubcategory());
        mTextViewSubmitPriceDrop.setText(mGetLanguage.getSubmit());
        mEditTextPriceDrop.setHint(mGetLanguage.getEnteremail());

        DisplayMetrics metrics = mainActivity.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        popupViewSingleSelection = new Dialog(mainActivity);
        popupViewSingleSelection.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popupViewSingleSelection.setContentView(R.layout.dialog_singleselection);
        popupViewSingleSelection.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        mRadioGroup = (RadioGroup) popupViewSingleSelection.findViewById(R.id.dialog_singleselection_radiogroup);
        mRelativeLayoutMultipleMain = (RelativeLayout) popupViewSingleSelection.findViewById(R.id.dialog_singleselection_relative_multiple);
        mRelativeLayoutRadio = (RelativeLayout) popupViewSingleSelection.findViewById(R.id.dialog_singleselection_relative_singleselection);
        mLinearMultipleMain = (LinearLayout) popupViewSingleSelection.findViewById(R.id.dialog_singleselection_linear_multiple);
        mTextViewDialogOK = (TextView) popupViewSingleSelection.findViewById(R.id.dialog_singleselection_textview_ok);
        mTextViewDialogCancel = (TextView) popupViewSingleSelection.findViewById(R.id.dialog_singleselection_textview_cancel);
        mTextViewOptionsTitle = (TextView) popupViewSingleSelection.findViewById(R.id.dialog_singleselection_textview_title);
        mTextViewOptionsTitleSingle = (TextView) popupViewSingleSelection.findViewById(R.id.dialog_singleselection_textview_title_single);

        mStringAndroidId = Settings.Secure.getString(mainActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(width - 150, height - 500);
        mRelativeLayoutMultipleMain.setLayoutParams(param);

        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);
        mStringCurrencySymbol = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_SYMBOL", 0).getString("", "");
        Utility.debugger("jvs splash currency..." + mStringCurrencySymbol);
        if (!mStringCurrencySymbol.equalsIgnoreCase("")) {
            Tags.LABEL_DOLLAR_SIGN = StringEscapeUtils.unescapeHtml(mStringCurrencySymbol);
        }

        mAdapter = new ProductDetailBannerAdapter(mainActivity, mArrayListImageArray, productDetailVOArrayList);
        mViewPagerTop.setAdapter(mAdapter);
        mViewPagerTop.setOnPageChangeListener(this);
        mViewPagerTop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                return false;
            }
        });

        mSharedPreferencesGroupID = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_GROUP_ID, 0);
        mStringGroupID = mSharedPreferencesGroupID.getString(Tags.GROUP_ID, "");
        Log.v("log_tag", "Group ID " + mStringGroupID);
        mSharedPreferencesZopimKey = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, 0);
        mStringSkuName = mSharedPreferencesZopimKey.getString("skuname", "");
        mStringSkuEnable = mSharedPreferencesZopimKey.getString("skuenabled", "");
        mStringshow_product_specification = mSharedPreferencesZopimKey.getString("show_product_specification", "");
        mStringshow_nofity_price_drop = mSharedPreferencesZopimKey.getString("show_nofity_price_drop", "");
        Log.v("log_tag", "show_nofity_price_drop ID " + mStringshow_nofity_price_drop);
        mSharedPreferencesCurrencyBase = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_BASE", 0);
        mStringCurrencyBase = mSharedPreferencesCurrencyBase.getString("", "");
        mSharedPreferencesInquiryForm = mainActivity.getSharedPreferences("SHARED_PREFRENCE_INQUIRY_FORM", 0);
        mStringInquiryForm = mSharedPreferencesInquiryForm.getString(Tags.TAG_INQUIRY_FORM, "");
        Utility.debugger("jvs mStringInquiryForm value...." + mStringInquiryForm);
        mSharedPreferencesCurrencyValue = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_RATE", 0);
        mPreferencesWishlistPrice = mainActivity.getSharedPreferences("SHARED_PREFRENCE_WISHLIST_PRICE", 0);
        mStringWishlistPrice = mPreferencesWishlistPrice.getString(Tags.TAG_WISHLIST_PRICE, "");
        Utility.debugger("jvs mStringWishlistPrice detail...." + mStringWishlistPrice);
        mSharedPreferencesShare = mainActivity.getSharedPreferences("SHARE_APP", 0);
        mStringShareApp = mSharedPreferencesShare.getString("SHARE_APP_VALUE", " ");
        mSharedPreferencesCurrency = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY", 0);
        mStringCurrency = mSharedPreferencesCurrency.getString("", "");
        Utility.debugger("jvs mStringCurrency detail...." + mStringCurrency);
        mPreferencesNumber = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CALL_FOR_PRICE", 0);
        mStringCallNumber = mPreferencesNumber.getString(Tags.TAG_CALL_FOR_PRICE, " ");
        Utility.debugger("jvs mStringCallNumber detail...." + mStringCallNumber);


        // Show or hide add to cart, wishlist and price sections by the price display setting
        if (mStringWishlistPrice.equalsIgnoreCase("0")) {
            if (mStringInquiryForm.equalsIgnoreCase("1")) {
                mTextViewRequestPrice.setText(mGetLanguage.getRequestforprice());
            } else {
                mTextViewRequestPrice.setText(mGetLanguage.getGetprice());
            }
            getmLinearLayoutWishlistPrice.setVisibility(View.GONE);
            mLinearLayoutCartWishlist.setVisibility(View.GONE);
            mLinearLayoutCall.setVisibility(View.VISIBLE);
            mLinearLayoutPriceSection.setVisibility(View.GONE);
            mLinearLayoutPriceDrop.setVisibility(View.GONE);
        } else if (mStringWishlistPrice.equalsIgnoreCase("1")) {
            getmLinearLayoutWishlistPrice.setVisibility(View.GONE);
            mLinearLayoutCartWishlist.setVisibility(View.VISIBLE);
            mLinearLayoutCall.setVisibility(View.GONE);
            mLinearLayoutPriceSection.setVisibility(View.VISIBLE);
            mLinearLayoutPriceDrop.setVisibility(View.VISIBLE);
        } else if (mStringWishlistPrice.equalsIgnoreCase("2")) {
            mTextViewViewPrice.setText(mGetLanguage.getGetprice());
            if (mStringInquiryForm.equalsIgnoreCase("1")) {
                mTextViewViewPrice.setText(mGetLanguage.getRequestforprice());
            } else {
                mTextViewViewPrice.setText(mGetLanguage.getGetprice());
            }
            getmLinearLayoutWishlistPrice.setVisibility(View.VISIBLE);
            mLinearLayoutCartWishlist.setVisibility(View.GONE);
            mLinearLayoutCall.setVisibility(View.GONE);
            mLinearLayoutPriceSection.setVisibility(View.GONE);
            mLinearLayoutPriceDrop.setVisibility(View.GONE);
        } else if (mStringWishlistPrice.equalsIgnoreCase("3")) {
            mTextViewViewPrice.setText(mGetLanguage.getViewprice());
            if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                getmLinearLayoutWishlistPrice.setVisibility(View.VISIBLE);
                mLinearLayoutCartWishlist.setVisibility(View.GONE);
                mLinearLayoutCall.setVisibility(View.GONE);
                mLinearLayoutPriceSection.setVisibility(View.GONE);
                mLinearLayoutPriceDrop.setVisibility(View.GONE);
            } else {
                getmLinearLayoutWishlistPrice.setVisibility(View.GONE);
                mLinearLayoutCartWishlist.setVisibility(View.VISIBLE);
                mLinearLayoutCall.setVisibility(View.GONE);
                mLinearLayoutPriceSection.setVisibility(View.VISIBLE);
                mLinearLayoutPriceDrop.setVisibility(View.VISIBLE);
            }
        } else if (mStringWishlistPrice.equalsIgnoreCase("4")) {
            if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("1")) {
                getmLinearLayoutWishlistPrice.setVisibility(View.GONE);
                mLinearLayoutCartWishlist.setVisibility(View.VISIBLE);
                mLinearLayoutCall.setVisibility(View.GONE);
                mLinearLayoutPriceSection.setVisibility(View.VISIBLE);
                mLinearLayoutPriceDrop.setVisibility(View.VISIBLE);
            } else {
                getmLinearLayoutWishlistPrice.setVisibility(View.GONE);
                mLinearLayoutCartWishlist.setVisibility(View.GONE);
                mLinearLayoutCall.setVisibility(View.GONE);
                mLinearLayoutPriceSection.setVisibility(View.VISIBLE);
                mLinearLayoutPriceDrop.setVisibility(View.VISIBLE);
            }
        }

        if (mStringCurrencyBase.equalsIgnoreCase("")) {
            mADoubleCurrencyRate = 1.0;
        }
        if (!mSharedPreferencesCurrencyValue.getString("", "").equalsIgnoreCase("")) {
            mADoubleCurrencyRate = (Double.parseDouble(mSharedPreferencesCurrencyValue.getString("", "")));
        }

        mSharedPreferencesAndroidLink = mainActivity.getSharedPreferences("SHARED_PREFRENCE_ANDROID_APP", 0);
        mStringAndroidLink = mSharedPreferencesAndroidLink.getString(Tags.TAG_ANDROID_APP, "");
        mSharedPreferencesiOSLink = mainActivity.getSharedPreferences("SHARED_PREFRENCE_IOS_APP", 0);
        mStringiOSLink = mSharedPreferencesiOSLink.getString(Tags.TAG_IOS_APP, "");
        mPreferencesAppType = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_TYPE, 0);
        mStringAppType = mPreferencesAppType.getString(Tags.APPKEY, "");
        mPreferencesNotification = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION_DATA, 0);
        mPreferencesNotification.edit().clear().commit();

        mSharedPreferencesSupplier = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SUPPLIER_ID, 0);
        mStringSupplierId = mSharedPreferencesSupplier.getString(Tags.TAG_SUP_ID, "");
        mEditorSupplierId = mSharedPreferencesSupplier.edit();
        mPreferencesAppPlatform = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_PLATFORM, 0);
        mStringAppPlatform = mPreferencesAppPlatform.getString(Tags.PLATFORMKEY, "");

        if (mStringAppType.equalsIgnoreCase("B2C")) {
            mLinearLayoutUpdateQty.setVisibility(View.GONE);
        } else {
            mLinearLayoutUpdateQty.setVisibility(View.VISIBLE);
        }

        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {

            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                GetProductDetails task = new GetProductDetails(mainActivity, null);
                return new LoaderTaskWithoutProgressDialog<>(mainActivity, task);
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor task) {
                getLoaderManager().destroyLoader(0);
                mProgressBarMain.setVisibility(View.VISIBLE);
                if (mPostParseGet.isNetError) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet())
                            .show(mainActivity);
                } else if (mPostParseGet.isOtherError) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver())
                            .show(mainActivity);
                } else {
                    if (serverResponseVO != null) {
                        mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_DEEPLINK, 0).edit().clear().commit();
                        FragmentHomeNewTheme.mStringDeeplink = "";
                        FragmentHomeNewTheme.fromhome = "";
                        if (serverResponseVO.getStatus() != null && serverResponseVO.getStatus().equalsIgnoreCase("1")) {
                            mProductDetailVO = (ProductDetailVO) serverResponseVO.getData();
                            if (mProductDetailVO != null) {
                                mCommonHelper.logViewedContentEvent(mainActivity, "Product", mProductDetailVO.getSku(), mStringCurrency, mProductDetailVO.getEachPrice());

                                ProductVO orderListProduct = new DBService().getProductFromOrderList(mainActivity, mProductDetailVO.getSku());
                                if (orderListProduct != null) {
                                    isAlreadyFavorite = true;
                                } else {
                                    isAlreadyFavorite = false;
                                }

                                if (mProductDetailVO.getProductdetailtype() != null) {
                                    if (mProductDetailVO.getFormURLList() != null) {
                                        Utility.debugger("jvs form..." + mProductDetailVO.getFormURLList().size());
                                        if (mProductDetailVO.getFormURLList() != null && mProductDetailVO.getFormURLList().size() > 0) {
                                            mLinearLayoutForm.setVisibility(View.VISIBLE);
                                            View inflatedView = mainActivity.getLayoutInflater().inflate(R.layout.form_link, null);

                                            mTextViewFormLink = (TextView) inflatedView.findViewById(R.id.form_link_textview_measurement);
                                            mTextViewFormSize = (TextView) inflatedView.findViewById(R.id.form_link_textview_size);

                                            mRelativeLayoutLink = (RelativeLayout) inflatedView.findViewById(R.id.form_link_relative_measurement);
                                            mRelativeLayoutSize = (RelativeLayout) inflatedView.findViewById(R.id.form_link_relative_size);

                                            for (int i = 0; i < mProductDetailVO.getFormURLList().size(); i++) {
                                                if (mProductDetailVO.getFormURLList().size() == 1) {
                                                    mRelativeLayoutLink.setVisibility(View.VISIBLE);
                                                    mTextViewFormLink.setText(mProductDetailVO.getFormURLList().get(0).getName());
                                                } else if (mProductDetailVO.getFormURLList().size() == 2) {
                                                    mRelativeLayoutLink.setVisibility(View.VISIBLE);
                                                    mRelativeLayoutSize.setVisibility(View.VISIBLE);
                                                    mTextViewFormLink.setText(mProductDetailVO.getFormURLList().get(0).getName());
                                                    mTextViewFormSize.setText(mProductDetailVO.getFormURLList().get(1).getName());
                                                }
                                            }

                                            mTextViewFormLink.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    openYouTubeWebview(mProductDetailVO.getFormURLList().get(0).getUrl());
                                                }
                                            });

                                            mTextViewFormSize.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    openYouTubeWebview(mProductDetailVO.getFormURLList().get(1).getUrl());
                                                }
                                            });

                                            mLinearLayoutForm.addView(inflatedView);
                                        } else {
                                            mLinearLayoutForm.setVisibility(View.GONE);
                                        }
                                    } else {
                                        mLinearLayoutForm.setVisibility(View.GONE);
                                    }

                                    if (!mProductDetailVO.getProductdetailtype().equalsIgnoreCase(Tags.SIMPLE_CUSTOM_TYPE)) {
                                        mLinearLayoutMainCustomMain.setVisibility(View.GONE);
                                        mLinearLayoutMainCustom.setVisibility(View.GONE);
                                    }
                                }

                                if (mProductDetailVO.getCustomOptionList() != null && mProductDetailVO.getCustomOptionList().size() > 0) {
                                    mLinearLayoutMainCustomMain.setVisibility(View.VISIBLE);
                                    mLinearLayoutMainCustom.setVisibility(View.VISIBLE);
                                    for (int i = 0; i < mProductDetailVO.getCustomOptionList().size(); i++) {
                                        if (mProductDetailVO.getCustomOptionList().get(i).getType().equalsIgnoreCase(Tags.CUSTOM_TEXT_FIELD)) {

                                            LinearLayout.LayoutParams lparamsmain = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                            final TextInputLayout textInputLayout = new TextInputLayout(mainActivity);
                                            final EditText editText = new EditText(mainActivity);
                                            editText.setLayoutParams(lparamsmain);
                                            editText.setId(i);
                                            editText.setClickable(true);
                                            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_7));
                                            editText.setPadding(20, 0, 20, 0);
                                            editText.setSingleLine(true);
                                            editText.setLines(1);
                                            editText.setMaxLines(1);
                                            editText.setGravity(Gravity.TOP | Gravity.LEFT);

                                            int elevenDP = getResources().getDimensionPixelOffset(R.dimen.padding_5);
                                            textInputLayout.setPadding(elevenDP, elevenDP, elevenDP, elevenDP);
                                            editText.setHint(mProductDetailVO.getCustomOptionList().get(i).getName());
                                            isRequiredFilled = !mProductDetailVO.getCustomOptionList().get(i).getIs_required().equalsIgnoreCase("1");
                                            final int in = i;
                                            editText.addTextChangedListener(new TextWatcher() {
                                                @Override
                                                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                                }

                                                @Override
                                                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                                }

                                                @Override
                                                public void afterTextChanged(Editable editable) {
                                                    if (editable.length() > 0) {
                                                        if (mProductDetailVO.getCustomOptionList().get(in).getIs_required().equalsIgnoreCase("1")) {
                                                            isRequiredFilled = true;
                                                        }
                                                        double price = mProductDetailVO.getCustomOptionList().get(in).getPrice() + mProductDetailVO.getEachPrice() - (mProductDetailVO.getEachPrice() * mProductDetailVO.getDiscount()) / 100.0;
                                                        if (Tags.ShowWSPMSPPrice) {
                                                            Log.v("log_tag", "MRP Price 1 " + price);
                                                            mTextViewMainPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, price, mADoubleCurrencyRate, "##,###,##0.##"));
                                                        } else {
                                                            Log.v("log_tag", "Price 1 " + price);
                                                            mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, price, mADoubleCurrencyRate, "##,###,##0.##"));
                                                        }
                                                        createCustomOptionJsonSingleNew();
                                                    } else {
                                                        if (mProductDetailVO.getCustomOptionList().get(in).getIs_required().equalsIgnoreCase("1")) {
                                                            isRequiredFilled = false;
                                                        }
                                                        double prc = (mProductDetailVO.getEachPrice() * mProductDetailVO.getDiscount()) / 100.0;
                                                        if (Tags.ShowWSPMSPPrice) {
                                                            Log.v("log_tag", "MRP Price 2 " + (mProductDetailVO.getEachPrice() - prc));
                                                            mTextViewMainPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, (mProductDetailVO.getEachPrice() - prc), mADoubleCurrencyRate, "##,###,##0.##"));
                                                        } else {
                                                            Log.v("log_tag", "Price 2 " + (mProductDetailVO.getEachPrice() - prc));
                                                            mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, (mProductDetailVO.getEachPrice() - prc), mADoubleCurrencyRate, "##,###,##0.##"));
                                                        }
                                                        createCustomOptionJsonSingleNew();
                                                    }
                                                }
                                            });
                                            mEditTextArrayList.add(editText);
                                            textInputLayout.addView(editText);
                                            mLinearLayoutMainCustomViews.addView(textInputLayout);

                                        } else if (mProductDetailVO.getCustomOptionList().get(i).getType().equalsIgnoreCase(Tags.CUSTOM_TEXT_AREA)) {
                                            LinearLayout.LayoutParams lparamsmain = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                            final TextInputLayout textInputLayout = new TextInputLayout(mainActivity);
                                            final EditText editText = new EditText(mainActivity);
                                            editText.setLayoutParams(lparamsmain);
                                            editText.setId(i);
                                            editText.setClickable(true);
                                            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_7));
                                            editText.setPadding(20, 0, 20, 0);
                                            editText.setSingleLine(false);
                                            editText.setLines(5);
                                            editText.setMaxLines(5);
                                            editText.setGravity(Gravity.TOP | Gravity.LEFT);
                                            int elevenDP = getResources().getDimensionPixelOffset(R.dimen.padding_5);
                                            textInputLayout.setPadding(elevenDP, elevenDP, elevenDP, elevenDP);
                                            editText.setHint(mProductDetailVO.getCustomOptionList().get(i).getName());
                                            isRequiredFilled = !mProductDetailVO.getCustomOptionList().get(i).getIs_required().equalsIgnoreCase("1");
                                            final int in = i;
                                            editText.addTextChangedListener(new TextWatcher() {
                                                @Override
                                                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                                }

                                                @Override
                                                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                                }

                                                @Override
                                                public void afterTextChanged(Editable editable) {
                                                    if (editable.length() > 0) {
                                                        if (mProductDetailVO.getCustomOptionList().get(in).getIs_required().equalsIgnoreCase("1")) {
                                                            isRequiredFilled = true;
                                                        }
                                                        double price = mProductDetailVO.getCustomOptionList().get(in).getPrice() + mProductDetailVO.getEachPrice() - (mProductDetailVO.getEachPrice() * mProductDetailVO.getDiscount()) / 100.0;
                                                        if (Tags.ShowWSPMSPPrice) {
                                                            Log.v("log_tag", "MRP Price 3 " + price);
                                                            mTextViewMainPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, price, mADoubleCurrencyRate, "##,###,##0.##"));
                                                        } else {
                                                            Log.v("log_tag", "Price 3 " + price);
                                                            mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, price, mADoubleCurrencyRate, "##,###,##0.##"));
                                                        }
                                                        createCustomOptionJsonSingleNew();
                                                    } else {
                                                        if (mProductDetailVO.getCustomOptionList().get(in).getIs_required().equalsIgnoreCase("1")) {
                                                            isRequiredFilled = false;
                                                        }
                                                        if (Tags.ShowWSPMSPPrice) {
                                                            Log.v("log_tag", "MRP Price 4 " + mProductDetailVO.getEachPrice());
                                                            mTextViewMainPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                                                        } else {
                                                            Log.v("log_tag", "Price 4 " + mProductDetailVO.getEachPrice());
                                                            mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                                                        }
                                                        createCustomOptionJsonSingleNew();
                                                    }
                                                }
                                            });

                                            mEditTextArrayList.add(editText);
                                            textInputLayout.addView(editText);
                                            mLinearLayoutMainCustomViews.addView(textInputLayout);
                                        } else {
                                            LinearLayout.LayoutParams mainLLParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                            LinearLayout singleLinearLayout = new LinearLayout(mainActivity);
                                            singleLinearLayout.setLayoutParams(mainLLParams);
                                            singleLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
                                            singleLinearLayout.setGravity(Gravity.CENTER_VERTICAL);
                                            singleLinearLayout.setId(i + 10);

                                            LinearLayout.LayoutParams lparamsmain = new LinearLayout.LayoutParams(getResources().getInteger(R.integer.width_custom_option_detail), LinearLayout.LayoutParams.WRAP_CONTENT);
                                            final TextInputLayout textInputLayout = new TextInputLayout(mainActivity);
                                            textInputLayout.setHintAnimationEnabled(true);

                                            Drawable leftDrawable;
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                leftDrawable = getResources().getDrawable(R.drawable.ic_blank, mainActivity.getTheme());
                                            } else {
                                                leftDrawable = getResources().getDrawable(R.drawable.ic_blank);
                                            }

                                            int vheight = leftDrawable.getIntrinsicHeight();
                                            int vwidth = leftDrawable.getIntrinsicWidth();
                                            Utility.debugger("jvs height..." + vheight);
                                            Utility.debugger("jvs width..." + vwidth);
                                            leftDrawable.setBounds(0, 0, (int) (leftDrawable.getIntrinsicWidth() * 0.4), (int) (leftDrawable.getIntrinsicHeight() * 0.4));

                                            mEdittextCustomTitle = new EditText(mainActivity);
                                            mEdittextCustomTitle.setLayoutParams(lparamsmain);
                                            mEdittextCustomTitle.setId(i + 10);
                                            mEdittextCustomTitle.setFocusableInTouchMode(false);
                                            mEdittextCustomTitle.setClickable(true);
                                            mEdittextCustomTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, leftDrawable, null);
                                            mEdittextCustomTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_7));
                                            mEdittextCustomTitle.setSingleLine(true);
                                            mEdittextCustomTitle.setEllipsize(TextUtils.TruncateAt.END);
                                            mEdittextCustomTitle.setHintTextColor(getResources().getColor(R.color.blue_color));
                                            final int in = i;
                                            mEdittextCustomTitle.setOnTouchListener(new View.OnTouchListener() {
                                                @Override
                                                public boolean onTouch(View v, MotionEvent event) {
                                                    if (event.getAction() == MotionEvent.ACTION_UP) {
                                                        if (event.getRawX() >= (mEdittextCustomTitle.getRight() - mEdittextCustomTitle.getCompoundDrawables()[2].getBounds().width())) {
                                                            if (mProductDetailVO.getCustomOptionList().get(in).getType().equalsIgnoreCase(Tags.CUSTOM_SINGLESELECTION_VIEW)) {
                                                                CustomOptionVO tag = (CustomOptionVO) v.getTag();
                                                                singleOptionsView(tag, tag.getmOptionVOs(), (EditText) v, true);
                                                            } else {
                                                                CustomOptionVO tag = (CustomOptionVO) v.getTag();
                                                                multipleOptionsView(tag, tag.getmOptionVOs(), (EditText) v, true);
                                                            }
                                                            return true;
                                                        }
                                                    }
                                                    return false;
                                                }
                                            });

                                            mEdittextCustomTitle.setOnLongClickListener(new View.OnLongClickListener() {
                                                @Override
                                                public boolean onLongClick(View v) {
                                                    return false;
                                                }
                                            });
                                            mEdittextCustomTitle.setLongClickable(false);

                                            int fiveDP = getResources().getDimensionPixelOffset(R.dimen.padding_5);
                                            textInputLayout.setPadding(fiveDP, fiveDP, fiveDP, fiveDP);
                                            mEdittextCustomTitle.setTag(mProductDetailVO.getCustomOptionList().get(i));
                                            mEditTextArrayList.add(mEdittextCustomTitle);
                                            if (mProductDetailVO.getCustomOptionList().get(i).getIs_required().equalsIgnoreCase("1")) {
                                                mEdittextCustomTitle.setHint(mProductDetailVO.getCustomOptionList().get(i).getName() + " " + Html.fromHtml("<sup>*</sup>"));
                                            } else {
                                                mEdittextCustomTitle.setHint(mProductDetailVO.getCustomOptionList().get(i).getName());
                                            }
                                            isRequiredFilled = !mProductDetailVO.getCustomOptionList().get(i).getIs_required().equalsIgnoreCase("1");
                                            mEdittextCustomTitle.addTextChangedListener(new TextWatcher() {
                                                @Override
                                                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                                    mEdittextCustomTitle.setHintTextColor(getResources().getColor(R.color.blue_color));
                                                }

                                                @Override
                                                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                                }

                                                @Override
                                                public void afterTextChanged(Editable editable) {
                                                    if (editable.toString().length() <= 0) {
                                                        mEdittextCustomTitle.setHintTextColor(getResources().getColor(R.color.blue_color));
                                                    }
                                                }
                                            });
                                            mEdittextCustomTitle.setOnClickListener(FragmentProductDetails.this);

                                            textInputLayout.addView(mEdittextCustomTitle);
                                            singleLinearLayout.addView(textInputLayout);
                                            mLinearLayoutMainCustomViews.addView(singleLinearLayout);
                                        }
                                    }
                                } else {
                                    mLinearLayoutMainCustomMain.setVisibility(View.GONE);
                                    mLinearLayoutMainCustom.setVisibility(View.GONE);
                                }

                                displayFavorite();
                                if (Tags.bln_AlmanaPickupPD) {
                                    mTextViewCODAvailibity.setText(Tags.str_AlmanaPickupPD);
                                    mTextViewCODButton.setVisibility(View.GONE);
                                    mLinearLayoutCOD.setVisibility(View.VISIBLE);
                                    mImageViewCOD.setVisibility(View.GONE);
                                } else {
                                    Utility.debugger("jvs detail platform..." + mStringAppPlatform);
                                    if (!mStringAppPlatform.equalsIgnoreCase("Free")) {
                                        if (mProductDetailVO.getCashondelivery() != null) {
                                            if (mProductDetailVO.getCashondelivery().equalsIgnoreCase("0")) {
                                                mTextViewCODAvailibity.setText(mGetLanguage.getCashondeliverynotavailalbe());
                                                mTextViewCODButton.setVisibility(View.GONE);
                                                mImageViewCOD.setImageResource(R.drawable.ic_sign_up_delete);
                                                mLinearLayoutCOD.setVisibility(View.VISIBLE);
                                            } else if (mProductDetailVO.getCashondelivery().equalsIgnoreCase("1")) {
                                                mTextViewCODAvailibity.setText(mGetLanguage.getCashondeliveryavialable());
                                                mTextViewCODButton.setVisibility(View.VISIBLE);
                                                mImageViewCOD.setImageResource(R.drawable.ic_delivery);
                                                mLinearLayoutCOD.setVisibility(View.VISIBLE);
                                            } else if (mProductDetailVO.getCashondelivery().equalsIgnoreCase("2")) {
                                                mTextViewCODAvailibity.setText(mGetLanguage.getCashondeliveryavialable());
                                                mTextViewCODButton.setVisibility(View.GONE);
                                                mLinearLayoutCOD.setVisibility(View.VISIBLE);
                                                mImageViewCOD.setImageResource(R.drawable.ic_delivery);
                                            } else if (mProductDetailVO.getCashondelivery().equalsIgnoreCase("3")) {
                                                mLinearLayoutCOD.setVisibility(View.GONE);
                                            }
                                        }
                                    } else {
                                        if (mProductDetailVO.getPickupCod() != null) {
                                            if (mProductDetailVO.getPickupCod().equalsIgnoreCase("0")) {
                                                mTextViewCODAvailibity.setText(mGetLanguage.getPickupcodavailable());
                                                mTextViewCODButton.setVisibility(View.VISIBLE);
                                                mImageViewCOD.setImageResource(R.drawable.ic_pickupstore);
                                                mLinearLayoutCOD.setVisibility(View.VISIBLE);
                                            } else if (mProductDetailVO.getPickupCod().equalsIgnoreCase("1")) {
                                                mTextViewCODAvailibity.setText(mGetLanguage.getCashondeliveryavialable());
                                                mTextViewCODButton.setVisibility(View.VISIBLE);
                                                mImageViewCOD.setImageResource(R.drawable.ic_delivery);
                                                mLinearLayoutCOD.setVisibility(View.VISIBLE);
                                            } else if (mProductDetailVO.getPickupCod().equalsIgnoreCase("2")) {
                                                mTextViewCODAvailibity.setText(mGetLanguage.getPickupvailable());
                                                mTextViewCODButton.setVisibility(View.GONE);
                                                mImageViewCOD.setImageResource(R.drawable.ic_pickupstore);
                                                mLinearLayoutCOD.setVisibility(View.VISIBLE);
                                            } else if (mProductDetailVO.getPickupCod().equalsIgnoreCase("3")) {
                                                mTextViewCODAvailibity.setText(mGetLanguage.getPickupcodnotavailable());
                                                mTextViewCODButton.setVisibility(View.GONE);
                                                mImageViewCOD.setImageResource(R.drawable.ic_sign_up_delete);
                                                mLinearLayoutCOD.setVisibility(View.VISIBLE);
                                            } else if (mProductDetailVO.getPickupCod().equalsIgnoreCase("4")) {
                                                mTextViewCODButton.setVisibility(View.GONE);
                                                mImageViewCOD.setImageResource(R.drawable.ic_sign_up_delete);
                                                mLinearLayoutCOD.setVisibility(View.GONE);
                                            }
                                        }

                                    }
                                }
                                if (Tags.bln_ZipcodeProductDetails) {
                                    mLinearLayoutCOD.setVisibility(View.VISIBLE);
                                } else {
                                    mLinearLayoutCOD.setVisibility(View.GONE);
                                }

                                if (mProductDetailVO.getProductTagVOS() != null && mProductDetailVO.getProductTagVOS().size() > 0) {
                                    for (int i = 0; i < mProductDetailVO.getProductTagVOS().size(); i++) {
                                        if (i == 0) {
                                            mTextViewTag1.setText(mProductDetailVO.getProductTagVOS().get(i).getTitle());
                                            if (mProductDetailVO.getProductTagVOS().get(i).getColor_code() != null && !mProductDetailVO.getProductTagVOS().get(i).getColor_code().equalsIgnoreCase("")) {
                                                GradientDrawable gradientDrawable = new GradientDrawable();
                                                gradientDrawable.setColor(Color.parseColor(mProductDetailVO.getProductTagVOS().get(i).getColor_code()));
                                                gradientDrawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                                                mTextViewTag1.setBackground(gradientDrawable);
                                            } else {
                                                GradientDrawable gradientDrawable = new GradientDrawable();
                                                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                                                gradientDrawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                                                gradientDrawable.setColor(Color.GRAY);
                                                mTextViewTag1.setBackground(gradientDrawable);
                                            }
                                        }

                                        if (i == 1) {
                                            mTextViewTag2.setText(mProductDetailVO.getProductTagVOS().get(i).getTitle());
                                            if (mProductDetailVO.getProductTagVOS().get(i).getColor_code() != null && !mProductDetailVO.getProductTagVOS().get(i).getColor_code().equalsIgnoreCase("")) {
                                                GradientDrawable gradientDrawable = new GradientDrawable();
                                                gradientDrawable.setColor(Color.parseColor(mProductDetailVO.getProductTagVOS().get(i).getColor_code()));
                                                gradientDrawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                                                mTextViewTag2.setBackground(gradientDrawable);
                                            } else {
                                                GradientDrawable gradientDrawable = new GradientDrawable();
                                                gradientDrawable.setColor(Color.GRAY);
                                                gradientDrawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                                                mTextViewTag2.setBackground(gradientDrawable);
                                            }
                                        }
                                    }
                                }

                                if (mProductDetailVO.getImageUrls() != null && mProductDetailVO.getImageUrls().size() > 0) {
                                    mArrayListImageArray.addAll(mProductDetailVO.getImageUrls());
                                    mAdapter.notifyDataSetChanged();
                                    System.out.println("jvs image array ----->" + mProductDetailVO.getImageUrls());
                                    setUiPageViewController();
                                    mViewPagerTop.setCurrentItem(0);
                                    mViewPagerTop.setOnPageChangeListener(FragmentProductDetails.this);
                                    mImageViewPlaceholder.setVisibility(View.GONE);
                                } else {
                                    mViewPagerTop.setVisibility(View.GONE);
                                    mImageViewPlaceholder.setVisibility(View.VISIBLE);
                                }


                                if (mProductDetailVO.getDescription().equalsIgnoreCase("") && mProductDetailVO.getShortdescription().equalsIgnoreCase("")) {
                                    mTextViewMainDesc.setVisibility(View.GONE);
                                } else {
                                    mTextViewMainDesc.setVisibility(View.VISIBLE);
                                }

                                mStringShortDesc = mProductDetailVO.getShortdescription();
                                if (mStringShortDesc != null) {
                                    if (!mStringShortDesc.equalsIgnoreCase("")) {
                                        mRelativeLayoutShortDesc.setVisibility(View.VISIBLE);
                                        mWebView.getSettings().setJavaScriptEnabled(true);
                                        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                                        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                                        mWebView.setWebViewClient(new AppWebViewClient());
                                        mWebView.setLongClickable(false);
                                        mWebView.setHapticFeedbackEnabled(false);
                                        mWebView.setOnLongClickListener(new View.OnLongClickListener() {

                                            @Override
                                            public boolean onLongClick(View v) {
                                                return true;
                                            }
                                        });
                                        mWebView.loadData(mStringShortDesc, "text/html", "UTF-8");
                                    } else {
                                        mRelativeLayoutShortDesc.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    mRelativeLayoutShortDesc.setVisibility(View.VISIBLE);
                                }

                                mWebView.setWebViewClient(new WebViewClient() {
                                    @Override
                                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                                            view.getContext().startActivity(
                                                    new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                            return true;
                                        } else {
                                            return false;
                                        }
                                    }
                                });
                                mStringDesc = mProductDetailVO.getDescription();
                                if (mProductDetailVO.getDescription() != null) {
                                    if (!mProductDetailVO.getDescription().equalsIgnoreCase("")) {
                                        mImageViewArrow.setVisibility(View.VISIBLE);
                                        mRelativeLayoutDetail.setClickable(true);
                                        mRelativeLayoutDetail.setEnabled(true);
                                    } else {
                                        mImageViewArrow.setVisibility(View.GONE);
                                        mRelativeLayoutDetail.setClickable(false);
                                        mRelativeLayoutDetail.setEnabled(false);
                                    }
                                }

                                if (Tags.bln_AlmanaReturnpolicyPD) {
                                    mTextViewReturnDetail.setText(Tags.str_AlmanaReturnpolicyPD);
                                    mRelativeLayoutReturn.setVisibility(View.VISIBLE);
                                } else if (Tags.bln_OrderReturnPolicy_ProductDetails) {
                                    if (mProductDetailVO.getReturn_days() != null) {
                                        if (!mProductDetailVO.getReturn_days().equalsIgnoreCase("")) {
                                            if (Tags.str_Magento_GetInfoURL.equalsIgnoreCase("Magento")) {
                                                mTextViewReturnDetail.setText(Html.fromHtml(mProductDetailVO.getReturn_days()));
                                            } else {
                                                mTextViewReturnDetail.setText(mProductDetailVO.getReturn_days());
                                            }
                                            mRelativeLayoutReturn.setVisibility(View.VISIBLE);
                                        } else {
                                            mRelativeLayoutReturn.setVisibility(View.GONE);
                                        }
                                    } else {
                                        mRelativeLayoutReturn.setVisibility(View.GONE);
                                    }
                                } else {
                                    mRelativeLayoutReturn.setVisibility(View.GONE);
                                }

                                CommonClass.Display_Veg_NonVeg_Icon(mProductDetailVO.getStr_SpecialCode1(), mImageVegNonVegIcon);

                                if (mStringSkuEnable != null && !mStringSkuEnable.equalsIgnoreCase("")) {
                                    if (!mStringSkuEnable.equalsIgnoreCase("")) {
                                        if (mStringSkuEnable.equalsIgnoreCase("1")) {
                                            mTextViewProductName.setText(mProductDetailVO.getProduct_name()+ " #" + mProductDetailVO.getSku());
                                        } else {
                                            mTextViewProductName.setText(mProductDetailVO.getProduct_name());
                                        }
                                    }
                                } else {
                                    mTextViewProductName.setText(mProductDetailVO.getProduct_name());
                                }

                                if (Tags.bln_GSTINAllPages) {
                                    if (mProductDetailVO.getTaxRate() != null) {
                                        if (!mProductDetailVO.getTaxRate().equalsIgnoreCase("") && !mProductDetailVO.getTaxRate().equalsIgnoreCase("null")) {
                                            mTextViewMainGST.setText("GST: " + mProductDetailVO.getTaxRate() + "%");
                                        } else {
                                            mTextViewMainGST.setVisibility(View.GONE);
                                        }
                                    }
                                } else {
                                    mTextViewMainGST.setVisibility(View.GONE);
                                }

                                if (mProductDetailVO.getCheckout_one_click_button() != null) {
                                    if (mProductDetailVO.getCheckout_one_click_button().equalsIgnoreCase("1")) {
                                        OnePageCheckoutUI();
                                    } else {
                                        mLinearQuickCheckout.setVisibility(View.GONE);
                                    }
                                } else {
                                    mLinearQuickCheckout.setVisibility(View.GONE);
                                }

//product specification

                                StringBuilder builder = new StringBuilder();
                                if (mProductDetailVO.getVariantCategoryVOS() != null && mProductDetailVO.getVariantCategoryVOS().size() > 0) {
                                    for (int in = 0; in < mProductDetailVO.getVariantCategoryVOS().size(); in++) {
                                        builder.append(mProductDetailVO.getVariantCategoryVOS().get(in).getName());
                                        if (in != mProductDetailVO.getVariantCategoryVOS().size() - 1) {
                                            builder.append(", ");
                                        }
                                    }
                                    mTextViewCategoryVal.setText(builder.toString());
                                }
                                else {
                                    mTextViewCategoryVal.setText("-");
                                    mImageViewCatVal.setVisibility(View.INVISIBLE);
                                }

                                StringBuilder builderSub = new StringBuilder();
                                if (mProductDetailVO.getSubvariantCategoryVOS() != null && mProductDetailVO.getSubvariantCategoryVOS().size() > 0) {
                                    mTextViewSubCategoryVal.setText(mProductDetailVO.getSubvariantCategoryVOS().get(0).getName());
                                    for (int in = 0; in < mProductDetailVO.getSubvariantCategoryVOS().size(); in++) {
                                        builderSub.append(mProductDetailVO.getSubvariantCategoryVOS().get(in).getName());
                                        if (in != mProductDetailVO.getSubvariantCategoryVOS().size() - 1) {
                                            builderSub.append(", ");
                                        }
                                    }
                                    mTextViewSubCategoryVal.setText(builderSub.toString());
                                }
                                else {
                                    mTextViewSubCategoryVal.setText("-");
                                    mImageViewSubCatVal.setVisibility(View.INVISIBLE);
                                }

                                if (!mProductDetailVO.getUpcNumber().equalsIgnoreCase("")) {
                                    mTextViewUPCCodeVal.setText(mProductDetailVO.getUpcNumber());
                                } else {
                                    mTextViewUPCCodeVal.setText("-");
                                }

                                if (mProductDetailVO.getWeight() != null) {
                                    if (!mProductDetailVO.getWeight().equalsIgnoreCase("")) {
                                        mTextViewPerPCWeightVal.setText(mProductDetailVO.getWeight());
                                    } else {
                                        mTextViewPerPCWeightVal.setText("-");
                                    }
                                }

                                mTextViewAttributeTitle.setText(mProductDetailVO.getMain_title());

                                if (mProductDetailVO.getTotal_rating() != null) {
                                    if (!mProductDetailVO.getTotal_rating().equalsIgnoreCase("") && !mProductDetailVO.getTotal_rating().equalsIgnoreCase("0")) {
                                        mLinearLayoutRatingReviews.setVisibility(View.VISIBLE);
                                        Double mDoubleRating = Double.valueOf(mProductDetailVO.getAvg_rating());
                                        Utility.debugger("jvs mDoubleRating..." + mDoubleRating);
                                        mTextViewAvgRating.setText(new DecimalFormat("##.#").format(mDoubleRating));
                                        if (mDoubleRating == 1) {
                                            mTextViewAvgRating.setBackgroundColor(mainActivity.getResources().getColor(R.color.red_color));
                                            mRelativeLayoutRating.setBackgroundColor(mainActivity.getResources().getColor(R.color.red_color));
                                        } else if (mDoubleRating > 1 && mDoubleRating < 3) {
                                            mTextViewAvgRating.setBackgroundColor(mainActivity.getResources().getColor(R.color.color_cart));
                                            mRelativeLayoutRating.setBackgroundColor(mainActivity.getResources().getColor(R.color.color_cart));
                                        } else if (mDoubleRating >= 3) {
                                            mTextViewAvgRating.setBackgroundColor(mainActivity.getResources().getColor(R.color.dark_green));
                                            mRelativeLayoutRating.setBackgroundColor(mainActivity.getResources().getColor(R.color.dark_green));
                                        }
                                        mTextViewTotalRating.setText(mProductDetailVO.getTotal_rating() + " " + mGetLanguage.getRatingsonly());
                                        mTextViewTotalReviews.setText(mProductDetailVO.getTotal_reviews() + " " + mGetLanguage.getReviewsonly());

                                    } else {
                                        mLinearLayoutRatingReviews.setVisibility(View.GONE);
                                    }
                                } else {
                                    mLinearLayoutRatingReviews.setVisibility(View.GONE);
                                }

                                mRelativeLayoutData.setVisibility(View.VISIBLE);
                                mStickyScrollView.setVisibility(View.VISIBLE);

                                Utility.debugger("jvs type..." + mProductDetailVO.getTypeId());
                                Utility.debugger("jvs type size..." + mProductDetailVO.getPackageList().size());

                                if (!mStringshow_product_specification.equalsIgnoreCase("") && !mStringshow_product_specification.equalsIgnoreCase("0")) {
                                    mLinearSpecification.setVisibility(View.VISIBLE);
                                } else {
                                    mLinearSpecification.setVisibility(View.GONE);
                                }

                                EnableNotifyPriceDrop();

                                if (mProductDetailVO.getTypeId() != null) {
                                    if (mProductDetailVO.getProductHomeType().equalsIgnoreCase("configurable")) {
                                        mLinearLayoutAttributeMain.setVisibility(View.VISIBLE);
                                        if (mProductDetailVO.getPackageList() != null && mProductDetailVO.getPackageList().size() > 0) {

                                            if (mProductDetailVO.getPackageList().get(0).getMinimumQuantity() != 0) {
                                                mIntQty = mProductDetailVO.getPackageList().get(0).getMinimumQuantity();
                                            }
                                            mIntAvailableQty = mProductDetailVO.getPackageList().get(0).getAvailableStock();
                                            if (mProductDetailVO.getPackageList().get(0).getMaximumQuantity() != 0) {
                                                mIntMaxQty = mProductDetailVO.getPackageList().get(0).getMaximumQuantity();
                                            }
                                            selectedPrice = mProductDetailVO.getPackageList().get(0).getPackagePrice();
                                            discountPrice = mProductDetailVO.getPackageList().get(0).getSpecialPrice();
                                            Log.v("log_tag", "Decimal 1 " + mIntQty);
                                            mEditTextTotalQty.setText(mIntQty % 1 == 0 ? String.valueOf((int) Math.round(mIntQty)) : CommonClass.decimalFormat().format(mIntQty));

                                            //product specification
                                            if (mProductDetailVO.getPackageList() != null && mProductDetailVO.getPackageList().size() > 0) {
                                                mTextViewCaseQtyVal.setText(String.valueOf(mProductDetailVO.getPackageList().get(0).getMinimumQuantity()));
                                            } else {
                                                mTextViewCaseQtyVal.setText("-");
                                            }
                                            if (mProductDetailVO.getPackageList().size() >= 2) {
                                                mTextViewInnerQtyVal.setText(String.valueOf(mProductDetailVO.getPackageList().get(1).getMinimumQuantity()));
                                            } else {
                                                mTextViewInnerQtyVal.setText("-");

                                            }

                                            if (mProductDetailVO.getPackageList().get(0).getWeight() != null && !mProductDetailVO.getPackageList().get(0).getWeight().equalsIgnoreCase("")) {
                                                mTextViewCaseWeightVal.setText(mProductDetailVO.getPackageList().get(0).getWeight());
                                            } else {
                                                mTextViewCaseWeightVal.setText("-");
                                            }
                                            if (mProductDetailVO.getPackageList().get(0).getDimensions() != null && !mProductDetailVO.getPackageList().get(0).getDimensions().equalsIgnoreCase("")) {
                                                mTextViewCaseDimenVal.setText(mProductDetailVO.getPackageList().get(0).getDimensions());
                                            } else {
                                                mTextViewCaseDimenVal.setText("-");
                                            }
                                            if (mProductDetailVO.getPackageList().get(0).getCube() != null && !mProductDetailVO.getPackageList().get(0).getCube().equalsIgnoreCase("")) {
                                                mTextViewCaseCubeVal.setText(mProductDetailVO.getPackageList().get(0).getCube());
                                            } else {
                                                mTextViewCaseCubeVal.setText("-");
                                            }

                                            if (Tags.Productunit_Lable.equalsIgnoreCase("")) {
                                                mTextViewMinimumQtyB2C.setText(mGetLanguage.getStrminimumordervalue().replace("%1$s", getString(R.string.dynamic_val, mProductDetailVO.getMinimumQty())));
                                            } else {
                                                mTextViewMinimumQtyB2C.setText(mGetLanguage.getStrminimumordervaluetagbased().replace("%1$s", getString(R.string.dynamic_val, mProductDetailVO.getMinimumQty())) + " " + Tags.Productunit_Lable);
                                            }

                                            if (mProductDetailVO.getStockStatus() != null && mProductDetailVO.getStockStatus().equalsIgnoreCase("1")) {
                                                if (Tags.bln_OutOfStockDisplayToAllPage) {
                                                    if (mProductDetailVO.getCustomAttStock() != null) {
                                                        if (mProductDetailVO.getCustomAttStock().equalsIgnoreCase("0")) {
                                                            mTextViewInStock.setText(mGetLanguage.getOutofstock());
                                                            bln_OutofStock = true;
                                                            mTextViewInStock.setTextColor(getResources().getColor(R.color.red_color));
                                                            mTextViewInStock.setVisibility(View.VISIBLE);
                                                            mTextViewMinimumQty.setVisibility(View.GONE);
                                                            mTextViewMinimumQtyB2C.setVisibility(View.GONE);
                                                        } else {
                                                            mTextViewInStock.setText(mGetLanguage.getInstock());
                                                            bln_OutofStock = false;
                                                            mTextViewInStock.setTextColor(getResources().getColor(R.color.green_instock));
                                                            mTextViewInStock.setVisibility(View.GONE);
                                                            mTextViewMinimumQty.setVisibility(View.GONE);
                                                            mTextViewMinimumQtyB2C.setVisibility(View.GONE);
                                                        }
                                                    }
                                                } else {
                                                    mTextViewInStock.setText(mGetLanguage.getInstock());
                                                    bln_OutofStock = false;
                                                    mTextViewInStock.setTextColor(getResources().getColor(R.color.green_instock));
                                                    mTextViewInStock.setVisibility(View.GONE);
                                                    mTextViewMinimumQty.setVisibility(View.GONE);
                                                    mTextViewMinimumQtyB2C.setVisibility(View.GONE);
                                                }

                                            } else {
                                                mTextViewInStock.setText(mGetLanguage.getOutofstock());
                                                bln_OutofStock = true;
                                                mTextViewInStock.setTextColor(getResources().getColor(R.color.red_color));

                                                if (Tags.MinSTOCKOrder) {
                                                    mTextViewInStock.setVisibility(View.VISIBLE);
                                                    mViewLines.setVisibility(View.VISIBLE);
                                                } else {
                                                    mTextViewInStock.setVisibility(View.GONE);
                                                    mViewLines.setVisibility(View.GONE);
                                                }

                                                mTextViewMinimumQty.setVisibility(View.GONE);
                                                mTextViewMinimumQtyB2C.setVisibility(View.GONE);
                                            }

                                            if (mProductDetailVO.getPackageList().get(0).getMaximumQty() != null) {
                                                if (!mProductDetailVO.getPackageList().get(0).getMaximumQty().equalsIgnoreCase("")) {
                                                    mTextViewMaxnimumQty.setVisibility(View.GONE);
                                                    mTextViewMaxnimumQty.setText(mGetLanguage.getStrmaximumorder().replace("%1$s", getString(R.string.dynamic_val, mProductDetailVO.getPackageList().get(0).getMaximumQty())));
                                                } else {
                                                    mTextViewMaxnimumQty.setVisibility(View.GONE);
                                                }
                                            } else {
                                                mTextViewMaxnimumQty.setVisibility(View.GONE);
                                            }

                                            if ((mProductDetailVO.getPackageList().get(0).getDiscount() % 1 == 0)) {
                                                mTextViewDiscountPercentage.setText(String.valueOf((int) mProductDetailVO.getDiscount()) + "%\n" + mGetLanguage.getOff());
                                            } else {
                                                mTextViewDiscountPercentage.setText(new DecimalFormat("##.##").format(mProductDetailVO.getDiscount()) + "%\n" + mGetLanguage.getOff());
                                            }
                                        } else {
                                            if (Tags.Listing_Varient_Product_DetailsPage) {
                                                mTextViewInStock.setText(mGetLanguage.getOutofstock());
                                                mTextViewInStock.setVisibility(View.VISIBLE);
                                                mViewLines.setVisibility(View.VISIBLE);
                                                bln_OutofStock = true;
                                                mTextViewInStock.setTextColor(getResources().getColor(R.color.red_color));
                                                mTextViewMinimumQty.setVisibility(View.GONE);
                                                mTextViewMinimumQtyB2C.setVisibility(View.GONE);
                                                mLinearLayoutUpdateQty.setVisibility(View.GONE);
                                                rcl_ListingData.setVisibility(View.VISIBLE);
                                                mLinearLayoutAttributeMain.setVisibility(View.GONE);
                                                lnr_PieceSelection.setVisibility(View.GONE);
                                            }
                                        }
                                        if (Tags.ShowWSPMSPPrice) {
                                            Log.v("log_tag", "MRP Price 5 " + mProductDetailVO.getEachPrice());
                                            mTextViewDiscountPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                                        } else {
                                            Log.v("log_tag", "Price 5 " + mProductDetailVO.getEachPrice());
                                            mTextViewDiscountPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                                            mTextViewDiscountPrice.setPaintFlags(mTextViewDiscountPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                        }
                                        if (((int) mProductDetailVO.getSpecialPrice()) != 0 && ((int) mProductDetailVO.getDiscount()) != 0) {
                                            if (((int) mProductDetailVO.getSpecialPrice()) == 0) {
                                                mTextViewDiscountPrice.setVisibility(View.GONE);
                                                mTextViewDiscountPercentage.setVisibility(View.GONE);
                                                mLinearLayoutDiscount.setVisibility(View.GONE);
                                                mLinearLayoutSpecialPrice.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 100));
                                                if (Tags.ShowWSPMSPPrice) {
                                                    Log.v("log_tag", "MRP Price 7 " + mProductDetailVO.getSpecialPrice());
                                                    mTextViewMainPrice.setText(Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                                                } else {
                                                    Log.v("log_tag", "Price 7 " + mProductDetailVO.getSpecialPrice());
                                                    mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                                                }
                                            } else {
                                                if (Tags.bln_HideRED_Discount_InProductDetailsPage) {
                                                    mTextViewDiscountPercentage.setVisibility(View.VISIBLE);
                                                    mLinearDiscountCircle.setVisibility(View.VISIBLE);
                                                } else {
                                                    mTextViewDiscountPercentage.setVisibility(View.GONE);
                                                    mLinearDiscountCircle.setVisibility(View.GONE);
                                                }
                                                mTextViewDiscountPrice.setVisibility(View.VISIBLE);
                                                mLinearLayoutDiscount.setVisibility(View.VISIBLE);

                                                if (Tags.ShowWSPMSPPrice) {
                                                    Log.v("log_tag", "MRP Price 8 " + mProductDetailVO.getSpecialPrice());
                                                    String strWSP = Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                                    String strMRP = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                                    mTextViewMainPrice.setText(Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                                                    CommonClass.Show_Normal_Price_WithAll_Changes_MRP_WSP(getActivity(), mTextViewDiscountPrice, mTextViewMainPrice, strMRP, strWSP, mProductDetailVO.getSpecialPrice(), "DETAILSPAGE");
                                                } else {
                                                    String strPrice = Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                                    String strMRPPrice = Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                                    Log.v("log_tag", "Price 8 " + mProductDetailVO.getSpecialPrice());
                                                    mTextViewMainPrice.setText(strPrice);
                                                    CommonClass.Show_Normal_Price_WithAll_Changes(getActivity(), mTextViewDiscountPrice, mTextViewMainPrice, strMRPPrice, strPrice, mProductDetailVO.getSpecialPrice(), "DETAILSPAGE");
                                                }
                                            }
                                        } else {
                                            mTextViewDiscountPrice.setVisibility(View.GONE);
                                            mTextViewDiscountPercentage.setVisibility(View.GONE);
                                            mLinearLayoutDiscount.setVisibility(View.GONE);
                                            mLinearLayoutSpecialPrice.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 100));
                                            if (Tags.ShowWSPMSPPrice) {
                                                Log.v("log_tag", "MRP Price 6 " + mProductDetailVO.getEachPrice());
                                                String strMRP = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                                mTextViewMainPrice.setText(strMRP);
                                                CommonClass.Show_Normal_Price_WithAll_Changes_MRP_WSP(getActivity(), mTextViewDiscountPrice, mTextViewMainPrice, strMRP, "", 0.0, "DETAILSPAGE");
                                            } else {
                                                Log.v("log_tag", "Price 6 " + mProductDetailVO.getEachPrice());
                                                String strPrice = Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                                mTextViewMainPrice.setText(strPrice);
                                                CommonClass.Show_Normal_Price_WithAll_Changes(getActivity(), mTextViewDiscountPrice, mTextViewMainPrice, strPrice, "", 0.0, "DETAILSPAGE");
                                            }
                                        }

                                        if (mProductDetailVO.getAttributeList() != null) {
                                            attributeVOs.addAll(mProductDetailVO.getAttributeList());
                                        }
                                        if (mProductDetailVO.getSubAttributeVOHashMap() != null) {
                                            stringSubAttributeVOHashMap.putAll(mProductDetailVO.getSubAttributeVOHashMap());
                                        }
                                        if (mProductDetailVO.getPackageList() != null && mProductDetailVO.getPackageList().size() > 0) {
                                            for (PackageVO packageVO : mProductDetailVO.getPackageList()) {
                                                stringPackageVOHashMap.put(packageVO.getUniqueID(), packageVO);
                                            }
                                        }
                                        manager = new AttributeSelectionManagerTemp(FragmentProductDetails.this, mProductDetailVO.getPackageList(), mProductDetailVO.getAttributeList(), mProductDetailVO, null);
                                        for (int i = 0; i < attributeVOs.size(); i++) {
                                            LinearLayout attributeRow = (LinearLayout) lnrAttributeContainer.getChildAt(i);
                                            attributeRow.setVisibility(View.VISIBLE);
                                            CenterLockHorizontalScrollviewAttribute horizontalScrollView = (CenterLockHorizontalScrollviewAttribute) attributeRow.findViewWithTag("horizontalViewScrlView");
                                            HorizontalListAdapterAttribute attributeAdapter = new HorizontalListAdapterAttribute(mainActivity, R.layout.row_product_detail_attribute, stringSubAttributeVOHashMap.get(attributeVOs.get(i).getKey()), attributeVOs.get(i).getKey(), manager, horizontalScrollView, mProductDetailVO.getPackageList(), mProductDetailVO.getAttributeList());
                                            ((TextView) attributeRow.getChildAt(0)).setText("" + attributeVOs.get(i).getTitle());
                                            horizontalScrollView.setAdapter(mainActivity, attributeAdapter);
                                            manager.addAdapter(attributeAdapter);
                                            try {
                                                horizontalScrollView.fillViewWithAdapter(attributeAdapter);
                                            } catch (ZeroChildException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        if (mProductDetailVO.getPackageList().size() == 1) {
                                            manager.setInitialPackage(mProductDetailVO.getPackageList().get(0).getAttributeMap());
                                        }
                                        isPackageAvailable = true;
                                    } else {
                                        mTextViewCaseQtyVal.setText("-");
                                        mTextViewInnerQtyVal.setText("-");
                                        mTextViewCaseWeightVal.setText("-");
                                        mTextViewCaseDimenVal.setText("-");
                                        mTextViewCaseCubeVal.setText("-");
                                        mTextViewPriceDroplable.setText(mGetLanguage.getNotifymetext());
                                        mLinearLayoutAttributeMain.setVisibility(View.GONE);
                                        mIntAvailableQty = mProductDetailVO.getAvailableStock();
                                        if (mProductDetailVO.getMaximumQty() != null && !mProductDetailVO.getMaximumQty().equalsIgnoreCase("")) {
                                            mIntMaxQty = Double.valueOf(mProductDetailVO.getMaximumQty());
                                        }
                                        String strMRPPrice;
                                        if (Tags.ShowWSPMSPPrice) {
                                            Log.v("log_tag", "MRP Price 9 " + mProductDetailVO.getEachPrice());
                                            strMRPPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                            mTextViewDiscountPrice.setText(strMRPPrice);
                                        } else {
                                            Log.v("log_tag", "Price 9 " + mProductDetailVO.getEachPrice());
                                            mTextViewDiscountPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                                            mTextViewDiscountPrice.setPaintFlags(mTextViewDiscountPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                            strMRPPrice = "";
                                        }
                                        if (mProductDetailVO.getSpecialPrice() == 0.0) {
                                            mTextViewDiscountPrice.setVisibility(View.GONE);
                                            mTextViewDiscountPercentage.setVisibility(View.GONE);
                                            mLinearLayoutDiscount.setVisibility(View.GONE);
                                            mLinearLayoutSpecialPrice.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 100));
                                            if (Tags.ShowWSPMSPPrice) {
                                                Log.v("log_tag", "MRP Price 10 " + mProductDetailVO.getEachPrice());
                                                String strMRP = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                                mTextViewMainPrice.setText(strMRP);
                                                CommonClass.Show_Normal_Price_WithAll_Changes_MRP_WSP(getActivity(), mTextViewDiscountPrice, mTextViewMainPrice, strMRP, "", 0.0, "DETAILSPAGE");
                                            } else {
                                                Log.v("log_tag", "Price 10 " + mProductDetailVO.getEachPrice());
                                                String strPrice = Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                                mTextViewMainPrice.setText(strPrice);
                                                CommonClass.Show_Normal_Price_WithAll_Changes(getActivity(), mTextViewDiscountPrice, mTextViewMainPrice, strPrice, "", 0.0, "DETAILSPAGE");
                                            }
                                        } else if (String.valueOf(mProductDetailVO.getDiscount()).equalsIgnoreCase("") && String.valueOf(mProductDetailVO.getDiscount()).equalsIgnoreCase("0")) {
                                            mTextViewDiscountPrice.setVisibility(View.GONE);
                                            mTextViewDiscountPercentage.setVisibility(View.GONE);
                                            mLinearLayoutDiscount.setVisibility(View.GONE);
                                            mLinearLayoutSpecialPrice.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 100));
                                            if (Tags.ShowWSPMSPPrice) {
                                                Log.v("log_tag", "MRP Price 11 " + mProductDetailVO.getSpecialPrice());
                                                mTextViewMainPrice.setText(Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                                            } else {
                                                Log.v("log_tag", "Price  11 " + mProductDetailVO.getSpecialPrice());
                                                mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                                            }
                                        } else {
                                            if (Tags.bln_HideRED_Discount_InProductDetailsPage) {
                                                mTextViewDiscountPercentage.setVisibility(View.VISIBLE);
                                                mLinearDiscountCircle.setVisibility(View.VISIBLE);
                                            } else {
                                                mTextViewDiscountPercentage.setVisibility(View.GONE);
                                                mLinearDiscountCircle.setVisibility(View.GONE);
                                            }
                                            if (Tags.ShowWSPMSPPrice) {
                                                Log.v("log_tag", "MRP Price 12 " + mProductDetailVO.getSpecialPrice());
                                                String strWSP = Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                                mTextViewMainPrice.setText(strWSP);
                                                CommonClass.Show_Normal_Price_WithAll_Changes_MRP_WSP(getActivity(), mTextViewDiscountPrice, mTextViewMainPrice, strMRPPrice, strWSP, mProductDetailVO.getSpecialPrice(), "DETAILSPAGE");
                                            } else if (Tags.TAG_ONLY_PRICE) {
                                                mTextViewDiscountPrice.setVisibility(View.GONE);
                                                mLinearLayoutDiscount.setVisibility(View.GONE);
                                                Log.v("log_tag", "Price  12 " + mProductDetailVO.getEachPrice());
                                                String strPrice = Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                                mTextViewMainPrice.setText(strPrice);
                                                CommonClass.Show_Normal_Price_WithAll_Changes(getActivity(), mTextViewDiscountPrice, mTextViewMainPrice, strPrice, "", 0.0, "DETAILSPAGE");
                                            } else {
                                                String strEachPrice = Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                                String strSpecialPrice = Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                                mTextViewDiscountPrice.setVisibility(View.VISIBLE);
                                                mLinearLayoutDiscount.setVisibility(View.VISIBLE);
                                                Log.v("log_tag", "Price 13 " + mProductDetailVO.getSpecialPrice());
                                                mTextViewMainPrice.setText(strSpecialPrice);
                                                CommonClass.Show_Normal_Price_WithAll_Changes(getActivity(), mTextViewDiscountPrice, mTextViewMainPrice, strEachPrice, strSpecialPrice, mProductDetailVO.getSpecialPrice(), "DETAILSPAGE");
                                            }
                                        }
                                        if (mProductDetailVO.getDiscount() % 1 == 0) {
                                            mTextViewDiscountPercentage.setText(String.valueOf((int) mProductDetailVO.getDiscount()) + "%\n" + mGetLanguage.getOff());
                                        } else {
                                            mTextViewDiscountPercentage.setText(new DecimalFormat("##.##").format(mProductDetailVO.getDiscount()) + "%\n" + mGetLanguage.getOff());
                                        }
                                        if (Tags.Productunit_Lable.equalsIgnoreCase("")) {
                                            mTextViewMinimumQtyB2C.setText(mGetLanguage.getStrminimumordervalue().replace("%1$s", getString(R.string.dynamic_val, mProductDetailVO.getMinimumQty())));
                                        } else {
                                            mTextViewMinimumQtyB2C.setText(mGetLanguage.getStrminimumordervaluetagbased().replace("%1$s", getString(R.string.dynamic_val, mProductDetailVO.getMinimumQty())) + " " + Tags.Productunit_Lable);
                                        }
                                        if (mProductDetailVO.getStockStatus().equalsIgnoreCase("1")) {
                                            if (Tags.bln_OutOfStockDisplayToAllPage) {
                                                if (mProductDetailVO.getCustomAttStock() != null) {
                                                    if (mProductDetailVO.getCustomAttStock().equalsIgnoreCase("0")) {
                                                        mTextViewInStock.setText(mGetLanguage.getOutofstock());
                                                        bln_OutofStock = true;
                                                        mTextViewInStock.setTextColor(getResources().getColor(R.color.red_color));
                                                        mTextViewMinimumQty.setVisibility(View.GONE);
                                                        mTextViewMinimumQtyB2C.setVisibility(View.GONE);
                                                    } else {
                                                        mTextViewInStock.setText(mGetLanguage.getInstock());
                                                        bln_OutofStock = false;
                                                        mTextViewInStock.setTextColor(getResources().getColor(R.color.green_instock));
                                                        mTextViewMinimumQty.setVisibility(View.VISIBLE);
                                                        mTextViewMinimumQtyB2C.setVisibility(View.VISIBLE);
                                                    }
                                                }
                                            } else {
                                                mTextViewInStock.setText(mGetLanguage.getInstock());
                                                bln_OutofStock = false;
                                                mTextViewInStock.setTextColor(getResources().getColor(R.color.green_instock));
                                                if (Tags.MinSTOCKOrder) {
                                                    mTextViewMinimumQtyB2C.setVisibility(View.VISIBLE);
                                                    mViewLines.setVisibility(View.VISIBLE);
                                                    mTextViewMinimumQty.setVisibility(View.VISIBLE);
                                                } else {
                                                    mTextViewMinimumQtyB2C.setVisibility(View.GONE);
                                                    mViewLines.setVisibility(View.GONE);
                                                    mTextViewMinimumQty.setVisibility(View.GONE);
                                                }
                                            }
                                        } else {
                                            mTextViewInStock.setText(mGetLanguage.getOutofstock());
                                            bln_OutofStock = true;
                                            mTextViewInStock.setTextColor(getResources().getColor(R.color.red_color));
                                            mTextViewMinimumQty.setVisibility(View.GONE);
                                            mTextViewMinimumQtyB2C.setVisibility(View.GONE);
                                        }
                                        if (mProductDetailVO.getMaximumQty() != null) {
                                            if (!mProductDetailVO.getMaximumQty().equalsIgnoreCase("")) {
                                                mTextViewMaxnimumQty.setVisibility(View.GONE);
                                                mTextViewMaxnimumQty.setText(mGetLanguage.getStrmaximumorder().replace("%1$s", getString(R.string.dynamic_val, mProductDetailVO.getMaximumQty())));
                                            } else {
                                                mTextViewMaxnimumQty.setVisibility(View.GONE);
                                            }
                                        } else {
                                            mTextViewMaxnimumQty.setVisibility(View.GONE);
                                        }
                                        selectedPrice = mProductDetailVO.getEachPrice();
                                        discountPrice = mProductDetailVO.getSpecialPrice();
                                        totalPrice = selectedPrice;
                                        discountTotalPrice = discountPrice;
                                        if (mProductDetailVO.getMinimumQty() != null && !mProductDetailVO.getMinimumQty().equalsIgnoreCase("")) {
                                            Log.v("log_tag", "Decimal Mini " + mProductDetailVO.getMinimumQty());
                                            mIntQty = Double.valueOf(mProductDetailVO.getMinimumQty());
                                        }
                                        Utility.debugger("jvs min set qty...." + mIntQty);
                                        mIntAvailableQty = mProductDetailVO.getAvailableStock();
                                        if (mProductDetailVO.getMaximumQty() != null && !mProductDetailVO.getMaximumQty().equalsIgnoreCase("")) {
                                            mIntMaxQty = Double.valueOf(mProductDetailVO.getMaximumQty());
                                        }
                                        Log.v("log_tag", "Decimal 2 " + mIntQty);
                                        mEditTextTotalQty.setText(mIntQty % 1 == 0 ? String.valueOf((int) Math.round(mIntQty)) : CommonClass.decimalFormat().format(mIntQty));
                                    }
                                }

                                if (Tags.Listing_Varient_Product_DetailsPage) {
                                    if (mProductDetailVO.getAttributeList().size() >= 2) {
                                        VarientListWiseSelection_TwoAttribute();
                                    } else if (mProductDetailVO.getAttributeList().size() == 1) {
                                        VarientListWiseSelection_SingleAttribute();
                                    }
                                }

                                mProgressBarMain.setVisibility(View.GONE);
                                mLinearLayoutBottomButtons.setVisibility(View.VISIBLE);

                                if (!mProductDetailVO.isConfigurable()) {
                                    mProductDetailVO.setSelectedPakageId(mProductDetailVO.getProductId());
                                }

                                updateCartUI();
                            } else {
                                Snackbar.with(mainActivity).text(serverResponseVO.getMsg())
                                        .show(mainActivity);
                                mProgressBarMain.setVisibility(View.GONE);
                                mStickyScrollView.setVisibility(View.GONE);
                                new Handler() {
                                    @Override
                                    public void handleMessage(Message inputMessage) {
                                        if (inputMessage.what == 1) {
                                            new Handler().postDelayed(new Runnable() {
                                                public void run() {
                                                    mainActivity.onBackPressed();
                                                }
                                            }, 800L);
                                        }
                                    }
                                }.sendEmptyMessage(1);
                            }
                        } else {
                            Snackbar.with(mainActivity).text(serverResponseVO.getMsg())
                                    .show(mainActivity);
                            mProgressBarMain.setVisibility(View.GONE);
                            mStickyScrollView.setVisibility(View.GONE);

                            new Handler() {
                                @Override
                                public void handleMessage(Message inputMessage) {
                                    if (inputMessage.what == 1) {
                                        new Handler().postDelayed(new Runnable() {
                                            public void run() {
                                                mainActivity.onBackPressed();
                                            }
                                        }, 800L);
                                    }
                                }
                            }.sendEmptyMessage(1);
                        }
                    }
                }

            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {

            }
        });

        mLinearLayoutRatingReviews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentRatingReviewsDetails fragment = new FragmentRatingReviewsDetails();
                Bundle bundle = new Bundle();
                bundle.putString(getString(R.string.app_name), mProductDetailVO.getProductId());
                bundle.putString(Tags.PRODUCTDETAIL_NAME, mProductDetailVO.getProduct_name());
                bundle.putString("product_sku", mProductDetailVO.getSku());
                bundle.putString(Tags.PRODUCT_TOTAL_PRICE, String.valueOf(mProductDetailVO.getEachPrice()));
                bundle.putString(Tags.PRODUCT_SPECIAL_PRICE, String.valueOf(mProductDetailVO.getSpecialPrice()));
                bundle.putString(Tags.AVERAGE_RATINGS, mProductDetailVO.getAvg_rating());
                bundle.putString(Tags.PRODUCT_DISCOUNT, String.valueOf(mProductDetailVO.getDiscount()));
                bundle.putString(Tags.TOTAL_REVIEW_CUSTOMERS, mProductDetailVO.getTotal_reviews());
                fragment.setArguments(bundle);
                mainActivity.addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragment.getClass().getName());
            }
        });

        mLinearLayoutCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestForPrice();
            }
        });

        mTextViewRequestPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestForPrice();
            }
        });

        mTextViewViewPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                    if (mStringWishlistPrice.equalsIgnoreCase("3")) {
                        FragmentLoginScreen fragmentLoginScreen = new FragmentLoginScreen();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean(Tags.IS_FROM_MIDDLE, true);
                        bundle.putString(getString(R.string.app_name), mGetLoginData.getData().getUser().getQes_app_user_id());
                        fragmentLoginScreen.setArguments(bundle);
                        mainActivity.addFragment(fragmentLoginScreen, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragmentLoginScreen.getClass().getName());
                    } else {
                        requestForPrice();
                    }
                } else {
                    requestForPrice();
                }

            }
        });

        mLinearLayoutPriceWishlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                    if (mStringWishlistPrice.equalsIgnoreCase("3")) {
                        FragmentLoginScreen fragmentLoginScreen = new FragmentLoginScreen();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean(Tags.IS_FROM_MIDDLE, true);
                        bundle.putString(getString(R.string.app_name), mGetLoginData.getData().getUser().getQes_app_user_id());
                        fragmentLoginScreen.setArguments(bundle);
                        mainActivity.addFragment(fragmentLoginScreen, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragmentLoginScreen.getClass().getName());
                    } else {
                        requestForPrice();
                    }
                } else {
                    requestForPrice();
                }
            }
        });

        mImageViewShare.setOnClickListener(new View.OnClickListener() {
            private CheckBox chkDesc;
            private CheckBox chkLink;
            private CheckBox chkImage;
            private CheckBox chkPrice;
            private RecyclerView rcl_img_horizontal_List;

            @Override
            public void onClick(View v) {
                if (Tags.bln_Share_With_Other_Options) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                    builder.setTitle("Select information to share");
                    builder.setCancelable(false);
                    LayoutInflater inflater = getLayoutInflater();
                    View alertLayout = inflater.inflate(R.layout.custom_share_dialog, null);
                    chkImage = (CheckBox) alertLayout.findViewById(R.id.image_share);
                    chkPrice = (CheckBox) alertLayout.findViewById(R.id.price_share);
                    chkDesc = (CheckBox) alertLayout.findViewById(R.id.description_share);
                    chkLink = (CheckBox) alertLayout.findViewById(R.id.link_share);
                    rcl_img_horizontal_List = (RecyclerView) alertLayout.findViewById(R.id.img_listing);
                    boolean is_CheckPrice = CommonClass.getSharedData("Price", mainActivity);
                    boolean is_CheckImage = CommonClass.getSharedData("Image", mainActivity);
                    boolean is_CheckDesc = CommonClass.getSharedData("Desc", mainActivity);
                    boolean is_CheckLink = CommonClass.getSharedData("Link", mainActivity);
                    if (is_CheckPrice) {
                        chkPrice.setChecked(true);
                    } else {
                        chkPrice.setChecked(false);
                    }
                    if (is_CheckImage) {
                        chkImage.setChecked(true);
                        rcl_img_horizontal_List.setVisibility(View.VISIBLE);
                    } else {
                        chkImage.setChecked(false);
                        rcl_img_horizontal_List.setVisibility(View.GONE);
                    }
                    if (is_CheckDesc) {
                        chkDesc.setChecked(true);
                    } else {
                        chkDesc.setChecked(false);
                    }
                    if (is_CheckLink) {
                        chkLink.setChecked(true);
                    } else {
                        chkLink.setChecked(false);
                    }
                    if (mProductDetailVO.getImageUrls() != null && mProductDetailVO.getImageUrls().size() > 0) {
                        ShareImageURL_Add(mainActivity, mProductDetailVO.getImageUrls());
                        horizontal_Adapter = new Horizontal_Share_Image_Adapter(getActivity(), arl_AlImageURL);
                        LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(getActivity());
                        horizontalLayoutManagaer.setOrientation(LinearLayoutManager.HORIZONTAL);
                        rcl_img_horizontal_List.setLayoutManager(horizontalLayoutManagaer);
                        rcl_img_horizontal_List.setItemAnimator(new DefaultItemAnimator());
                        rcl_img_horizontal_List.setAdapter(horizontal_Adapter);
                    }

                    builder.setView(alertLayout);
                    chkImage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            if (b == true) {
                                Log.v("log_tag", "Checkbox Click");
                                rcl_img_horizontal_List.setVisibility(View.VISIBLE);

                            } else {
                                Log.v("log_tag", "Checkbox Untick");
                                rcl_img_horizontal_List.setVisibility(View.GONE);
                            }
                        }
                    });
                    builder.setPositiveButton("Share Now", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });

                    final AlertDialog dialog = builder.create();

                    dialog.show();

                    Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            CommonClass.SaveShareData(chkPrice.isChecked(), chkImage.isChecked(), chkDesc.isChecked(), chkLink.isChecked(), mainActivity);

                            if (chkPrice.isChecked() && chkDesc.isChecked() && chkLink.isChecked() && chkImage.isChecked()) {
                                ShareAllText(true, true, true, true);
                            } else if (chkPrice.isChecked() && chkDesc.isChecked() && chkImage.isChecked()) {
                                ShareAllText(true, true, false, true);
                            } else if (chkLink.isChecked() && chkDesc.isChecked() && chkImage.isChecked()) {
                                ShareAllText(false, true, true, true);
                            } else if (chkLink.isChecked() && chkPrice.isChecked() && chkImage.isChecked()) {
                                ShareAllText(true, false, true, true);
                            } else if (chkPrice.isChecked() && chkDesc.isChecked() && chkLink.isChecked()) {
                                ShareAllText(true, true, true, false);
                            } else if (chkImage.isChecked() && chkDesc.isChecked()) {
                                ShareAllText(false, true, false, true);
                            } else if (chkImage.isChecked() && chkPrice.isChecked()) {
                                ShareAllText(true, false, false, true);
                            } else if (chkImage.isChecked() && chkLink.isChecked()) {
                                ShareAllText(false, false, true, true);
                            } else if (chkDesc.isChecked() && chkPrice.isChecked()) {
                                ShareAllText(true, true, false, false);
                            } else if (chkDesc.isChecked() && chkLink.isChecked()) {
                                ShareAllText(false, true, true, false);
                            } else if (chkPrice.isChecked() && chkLink.isChecked()) {
                                ShareAllText(true, false, true, false);
                            } else if (chkPrice.isChecked()) {
                                ShareAllText(true, false, false, false);
                            } else if (chkDesc.isChecked()) {
                                ShareAllText(false, true, false, false);
                            } else if (chkLink.isChecked()) {
                                ShareAllText(false, false, true, false);
                            } else if (chkImage.isChecked()) {
                                ShareAllText(false, false, false, true);
                            } else {
                                Toast.makeText(mainActivity, getString(R.string.share_error), Toast.LENGTH_LONG).show();
                            }

                        }
                    });
                    Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    Log.v("log_tag", "Checking Here");
                    if (Tags.bln_ISAutomationTool) {
                        if (isAdded()) {
                            shareIntentProduct();
                        }
                    } else {
                        Log.v("log_tag", "Checking Desc");
                        ShareAllText(true, true, true, false);
                    }

                }
            }
        });

        mRelativeLayoutDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCommonHelper.check_Internet(getActivity())) {

                    FragmentProductDetailFullDescription fragment = new FragmentProductDetailFullDescription();
                    Bundle bundle = new Bundle();
                    bundle.putString(getString(R.string.app_name), mStringDesc);
                    bundle.putString(Tags.TITLE_INTENT, mProductDetailVO.getProduct_name());
                    bundle.putBoolean("fromabout", false);
                    fragment.setArguments(bundle);
                    mainActivity.addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragment.getClass().getName());
                } else {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet())
                            .show(mainActivity);
                }
            }
        });

        mTextViewQtyMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mProductDetailVO.getProductHomeType().equalsIgnoreCase("configurable") && (selectedPackageID == null || selectedPackageID.equalsIgnoreCase(""))) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getSelectproductoption())
                            .show(mainActivity);
                    Vibrator vibrator = (Vibrator) mainActivity.getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(200);
                    Animation shake = AnimationUtils.loadAnimation(mainActivity, R.anim.shake);
                    lnrAttributeContainer.startAnimation(shake);
                    return;
                }
                if (!mProductDetailVO.getProductHomeType().equalsIgnoreCase("configurable")) {
                    if (!mCommonHelper.check_Internet(getActivity())) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet())
                                .show(mainActivity);
                        return;
                    }
                    if (mProductDetailVO.getProductHomeType().equalsIgnoreCase("configurable")) {
                        Utility.debugger("jvs selectedPackageID cart click..." + selectedPackageID);
                        if (selectedPackageID == null || selectedPackageID.equalsIgnoreCase("")) {
                            Snackbar.with(mainActivity).text(mGetLanguage.getSelectproductoption())
                                    .show(mainActivity);
                            Vibrator vibrator = (Vibrator) mainActivity.getSystemService(Context.VIBRATOR_SERVICE);
                            vibrator.vibrate(200);
                            Animation shake = AnimationUtils.loadAnimation(mainActivity, R.anim.shake);
                            lnrAttributeContainer.startAnimation(shake);
                            return;
                        }
                    }
                    if (mProductDetailVO.getProductHomeType().equalsIgnoreCase("configurable")) {
                        if (stringPackageVOHashMap.get(selectedPackageID) != null && stringPackageVOHashMap.get(selectedPackageID).getStockStatus() == 0) {
                            Snackbar.with(mainActivity).text(mGetLanguage.getSorryproductoutofstock())
                                    .show(mainActivity);
                            return;
                        }
                    } else {
                        if (mProductDetailVO.getStockStatus().equalsIgnoreCase("0")) {
                            Snackbar.with(mainActivity).text(mGetLanguage.getSorryproductoutofstock())
                                    .show(mainActivity);
                            return;
                        }
                    }
                    mEditTextTotalQty.clearFocus();

                    mIntQty = Double.valueOf(mEditTextTotalQty.getText().toString().trim());
                    if (!mProductDetailVO.getProductHomeType().equalsIgnoreCase("configurable")) {
                        mIntTotalQtyIncrmnt = (mProductDetailVO.getQtyIncrement() != null ? Double.valueOf(mProductDetailVO.getQtyIncrement()) : 1.0);
                        mIntincrQty = mIntQty + mIntTotalQtyIncrmnt;
                        mIntQty = Double.valueOf(mEditTextTotalQty.getText().toString().trim());
                    }
                    Utility.debugger("jvs current qty in min......." + mIntQty);
                    Utility.debugger("jvs minimum qty in min......." + mProductDetailVO.getMinimumQty());
                    Utility.debugger("jvs maximum qty in min....." + mIntMaxQty);
                    Utility.debugger("jvs increment qty in min....." + mProductDetailVO.getQtyIncrement());
                    double minimumQty = ((mProductDetailVO.getMinimumQty() == null || mProductDetailVO.getMinimumQty().equalsIgnoreCase("")) ? 1.0 : Double.valueOf(mProductDetailVO.getMinimumQty()));
                    if (mIntQty > minimumQty) {
                        if (mProductDetailVO.getQtyIncrement() != null) {
                            mIntQty = mIntQty - mIntTotalQtyIncrmnt;
                        } else {
                            mIntQty--;
                        }
                    } else {
                        mIntQty = minimumQty;
                    }
                    Utility.debugger("jvs selectedPrice plus..." + selectedPrice);
                    Utility.debugger("jvs discountPrice plus..." + discountPrice);
                    totalPrice = selectedPrice;
                    discountTotalPrice = discountPrice;

                    mEditTextTotalQty.setText(mIntQty % 1 == 0 ? String.valueOf((int) Math.round(mIntQty)) : CommonClass.decimalFormat().format(mIntQty));
                }
            }
        });

        mTextViewQtyPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mProductDetailVO.getProductHomeType().equalsIgnoreCase("configurable") && (selectedPackageID == null || selectedPackageID.equalsIgnoreCase(""))) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getSelectproductoption())
                            .show(mainActivity);
                    Vibrator vibrator = (Vibrator) mainActivity.getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(200);
                    Animation shake = AnimationUtils.loadAnimation(mainActivity, R.anim.shake);
                    lnrAttributeContainer.startAnimation(shake);
                    return;
                }
                if (!mProductDetailVO.getProductHomeType().equalsIgnoreCase("configurable")) {
                    if (!mCommonHelper.check_Internet(getActivity())) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet())
                                .show(mainActivity);
                        return;
                    }
                    if (mProductDetailVO.getStockStatus().equalsIgnoreCase("0")) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getSorryproductoutofstock())
                                .show(mainActivity);
                        return;
                    }
                    mEditTextTotalQty.clearFocus();
                    mIntTotalQtyIncrmnt = (mProductDetailVO.getQtyIncrement() != null ? Double.valueOf(mProductDetailVO.getQtyIncrement()) : 1.0);
                    mIntincrQty = mIntQty + mIntTotalQtyIncrmnt;
                    mIntQty = Double.valueOf(mEditTextTotalQty.getText().toString().trim());
                    Utility.debugger("jvs current qty in plus......." + mIntQty);
                    Utility.debugger("jvs minimum qty in plus......." + mProductDetailVO.getMinimumQty());
                    Utility.debugger("jvs maximum qty in plus....." + mIntMaxQty);
                    Utility.debugger("jvs increment qty in plus....." + mIntTotalQtyIncrmnt);
                    Utility.debugger("jvs cur incr qty in plus....." + mIntincrQty);

                    if ((mIntincrQty <= mIntMaxQty)) {
                        Utility.debugger("jvs available00..");
                        if (mProductDetailVO.getQtyIncrement() != null) {
                            mIntQty = mIntQty + mIntTotalQtyIncrmnt;
                        } else {
                            mIntQty++;
                        }
                    }

                    Utility.debugger("jvs selectedPrice plus..." + selectedPrice);
                    Utility.debugger("jvs discountPrice plus..." + discountPrice);
                    totalPrice = selectedPrice;
                    discountTotalPrice = discountPrice;
                    Log.v("log_tag", "Decimal 3 " + mIntQty);
                    mEditTextTotalQty.setText(mIntQty % 1 == 0 ? String.valueOf((int) Math.round(mIntQty)) : CommonClass.decimalFormat().format(mIntQty));
                }
            }
        });

        mEditTextTotalQty.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    int quantityEntered;
                    String qtyStr = mEditTextTotalQty.getText().toString().trim();
                    try {
                        quantityEntered = Integer.parseInt(qtyStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                        quantityEntered = 1;
                    }
                    int minQty;
                    try {
                        minQty = (int) Double.parseDouble(mProductDetailVO.getMinimumQty());
                    } catch (Exception e) {
                        e.printStackTrace();
                        minQty = 1;
                    }

                    // The minimum quantity only applies when a maximum quantity could be read
                    int lowestQty = 1;
                    int maxQty;
                    try {
                        maxQty = Integer.parseInt(mProductDetailVO.getMaximumQty());
                        lowestQty = minQty;
                    } catch (Exception e) {
                        e.printStackTrace();
                        maxQty = 0;
                    }
                    if (quantityEntered < lowestQty) {
                        quantityEntered = lowestQty;
                    }
                    int finalQty = maxQty;
                    if (quantityEntered > mIntAvailableQty) {
                        if (maxQty > mIntAvailableQty) {
                            finalQty = mIntAvailableQty;
                        } else if (maxQty >= mIntAvailableQty) {
                            finalQty = quantityEntered;
                        }
                    } else {
                        finalQty = quantityEntered;
                    }
                    totalPrice = selectedPrice;
                    discountTotalPrice = discountPrice;
                    Log.v("log_tag", "Decimal 4 " + finalQty);
                    mEditTextTotalQty.setText(String.valueOf(finalQty));
                }

                return false;
            }
        });

        mEditTextTotalQty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mProductDetailVO != null) {
                    try {
                        if (mStringAppType.equalsIgnoreCase("B2C")) {
                            if (mProductDetailVO.getTypeId().equalsIgnoreCase("configurable")) {
                                mIntQty = Double.valueOf(mEditTextTotalQty.getText().toString().trim());
                                selectedPrice = stringPackageVOHashMap.get(selectedPackageID).getPackagePrice();
                                if (!(String.valueOf(stringPackageVOHashMap.get(selectedPackageID).getDiscount()).equalsIgnoreCase(""))) {
                                    discountPrice = stringPackageVOHashMap.get(selectedPackageID).getDiscount();
                                }
                            }
                        } else {
                            if (mProductDetailVO.getTypeId().equalsIgnoreCase("configurable")) {
                                mIntQty = Double.valueOf(mEditTextTotalQty.getText().toString().trim());
                                selectedPrice = stringPackageVOHashMap.get(selectedPackageID).getPackagePrice();
                                if (!(String.valueOf(stringPackageVOHashMap.get(selectedPackageID).getDiscount()).equalsIgnoreCase(""))) {
                                    discountPrice = stringPackageVOHashMap.get(selectedPackageID).getDiscount() * selectedPrice / 100;
                                }
                            }
                            totalPrice = selectedPrice;
                            discountTotalPrice = discountPrice;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mImageViewAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bln_Express_CartPage = false;
                if (bln_OutofStock) {
                    Snackbar.with(mainActivity).text(getActivity().getResources().getString(R.string.OutofStock)).show(mainActivity);
                    return;
                }
                cartClick("1");
            }
        });

        mTextViewAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bln_Express_CartPage = false;
                if (bln_OutofStock) {
                    Snackbar.with(mainActivity).text(getActivity().getResources().getString(R.string.OutofStock)).show(mainActivity);
                    return;
                }
                cartClick("1");
            }
        });

        mLinearLayoutAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bln_Express_CartPage = false;
                if (bln_OutofStock) {
                    Snackbar.with(mainActivity).text(getActivity().getResources().getString(R.string.OutofStock)).show(mainActivity);
                    return;
                }
                cartClick("1");
            }
        });

        mLinearLayoutWishlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCommonHelper.check_Internet(getActivity())) {
                    resetFavorite();
                } else {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet())
                            .show(mainActivity);
                }
            }
        });

        mLinearLayoutWishlistNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCommonHelper.check_Internet(getActivity())) {
                    resetFavoriteWishlistCall();
                } else {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet())
                            .show(mainActivity);
                }
            }
        });

        mTextViewCODButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zipcodeDialog();
                mEditTextPassword.requestFocus();
            }
        });

        mTextViewSubmitPriceDrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStringPriceDropEmail = mEditTextPriceDrop.getText().toString().trim();
                if (!validateEmptyEmail(mEditTextPriceDrop)) {
                    mCommonHelper.hideKeyboard(mainActivity);
                    Snackbar.with(mainActivity).text(mGetLanguage.getEnteremail())
                            .show(mainActivity);
                } else if (!validateEmail(mEditTextPriceDrop)) {
                    mCommonHelper.hideKeyboard(mainActivity);
                    Snackbar.with(mainActivity).text(mGetLanguage.getEntervalidname())
                            .show(mainActivity);
                } else {

                    Log.v("log_tag", "Email " + mStringPriceDropEmail);
                    Log.v("log_tag", "User ID " + mGetLoginData.getData().getUser().getQes_app_user_id());
                    Log.v("log_tag", "Home Type " + mProductDetailVO.getProductHomeType());
                    Log.v("log_tag", "Max Qty " + mProductDetailVO.getMaximumQty());
                    Log.v("log_tag", "Each Price " + String.valueOf(mProductDetailVO.getEachPrice()));

                    mCommonHelper.hideKeyboard(mainActivity);
                    if (Tags.Listing_Varient_Product_DetailsPage) {
                        Log.v("log_tag", "SKU " + str_SKU_Varient_Notify);
                        Log.v("log_tag", "SKU Simple " + mProductDetailVO.getSku());
                        Log.v("log_tag", "SKU Type " + mProductDetailVO.getTypeId());
                        if (mProductDetailVO.getTypeId().equalsIgnoreCase("simple")) {
                            str_SKU_Varient_Notify = mProductDetailVO.getSku();
                        } else if (mProductDetailVO.getTypeId().equalsIgnoreCase("configurable")) {
                            if (str_SKU_Varient_Notify.equalsIgnoreCase("")) {
                                Snackbar.with(mainActivity).text(mGetLanguage.getNotifymetextvalidation())
                                        .show(mainActivity);
                                return;
                            }
                        } else {
                            str_SKU_Varient_Notify = mProductDetailVO.getSku();
                        }
                    } else {
                        if (mProductDetailVO.getTypeId().equalsIgnoreCase("configurable") && (selectedPackageID == null || selectedPackageID.equalsIgnoreCase(""))) {
                            Snackbar.with(mainActivity).text(mGetLanguage.getNotifymetextvalidation())
                                    .show(mainActivity);
                            Vibrator vibrator = (Vibrator) mainActivity.getSystemService(Context.VIBRATOR_SERVICE);
                            vibrator.vibrate(200);
                            Animation shake = AnimationUtils.loadAnimation(mainActivity, R.anim.shake);
                            lnrAttributeContainer.startAnimation(shake);
                            return;
                        }
                        str_SKU_Varient_Notify = mProductDetailVO.getSku();
                    }
                    PriceDropProcess process = new PriceDropProcess();
                    process.execute();
                }
            }
        });

        ClickGuard.guard(mImageViewAddToCart);
        ClickGuard.guard(mTextViewAddToCart);
        ClickGuard.guard(mLinearLayoutAddToCart);
        ClickGuard.guard(mImageViewShare);
        ClickGuard.guard(mLinearLayoutWishlist);
        ClickGuard.guard(mTextViewCODButton);
        ClickGuard.guard(mLinearLayoutCall);
        ClickGuard.guard(mTextViewRequestPrice);
        ClickGuard.guard(mTextViewSubmitPriceDrop);
        return fragmentView;

    }
    /**
     * Moves focus to the given view and shows the soft keyboard.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            mainActivity.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }


    private boolean validateEmptyEmail(EditText EditTextemail) {
        if (EditTextemail.getText().toString().trim().isEmpty()) {
            requestFocus(EditTextemail);
            return false;
        } else {
            return true;
        }
    }

    private boolean validateEmail(EditText EditTextMobileEmail) {
        String email = EditTextMobileEmail.getText().toString().trim();

        if (!mCommonHelper.isValidEmailProductDetails_notifyDrop(email)) {
            requestFocus(EditTextMobileEmail);
            return false;
        } else {
            return true;
        }
    }

    public void requestForPrice() {
        Utility.debugger("jvs mStringInquiryForm click..." + mStringInquiryForm);
        if (mStringInquiryForm.equalsIgnoreCase("1")) {
            FragmentSubmitForm mFragmentSubmitForm = new FragmentSubmitForm();
            Bundle mBundleSubmitForm = new Bundle();
            mBundleSubmitForm.putString("product_id", mProductDetailVO.getProductId());
            mBundleSubmitForm.putString("product_name", mProductDetailVO.getProduct_name());
            mBundleSubmitForm.putString("product_sku", mProductDetailVO.getSku());
            mFragmentSubmitForm.setArguments(mBundleSubmitForm);
            mainActivity.addFragment(mFragmentSubmitForm, true,
                    FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
                    mFragmentSubmitForm.getClass().getName());
        } else {
            if (mStringCallNumber.equalsIgnoreCase("")) {
                Snackbar.with(mainActivity)
                        .text(mGetLanguage.getNumberofsellernotavailble())
                        .show(mainActivity);
            } else {
                Intent intentPhoneCall = new Intent(Intent.ACTION_DIAL);
                intentPhoneCall.setData(Uri.parse("tel:" + mStringCallNumber));
                try {
                    startActivity(intentPhoneCall);
                } catch (ActivityNotFoundException e) {
                    Utility.debugger("No activity to handle dial intent: " + e.getMessage());
                }
            }
        }

    }

    public void cartClick(String strCartDirectValue) {
        if (!mCommonHelper.check_Internet(getActivity())) {
            Snackbar.with(mainActivity)
                    .text(mGetLanguage.getCheckinternet())
                    .show(mainActivity);
        } else if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2") && mStringWishlistPrice.equalsIgnoreCase("3")) {
            FragmentLoginScreen mFragmentLoginScreen = new FragmentLoginScreen();
            Bundle mBundleLogin = new Bundle();
            mBundleLogin.putBoolean(Tags.IS_FROM_MIDDLE, true);
            mBundleLogin.putString(getString(R.string.app_name), mGetLoginData.getData().getUser().getQes_app_user_id());
            mFragmentLoginScreen.setArguments(mBundleLogin);
            mainActivity.addFragment(mFragmentLoginScreen, true,
                    FragmentTransaction.TRANSIT_FRAGMENT_OPEN, mFragmentLoginScreen.getClass().getName());
        } else {

            if (!strCartDirectValue.equalsIgnoreCase("2")) {
                if (mProductDetailVO != null) {
                    if (mProductDetailVO.getTypeId().equalsIgnoreCase("configurable")) {
                        Utility.debugger("jvs selectedPackageID cart click..." + selectedPackageID);
                        if (selectedPackageID == null || selectedPackageID.equalsIgnoreCase("")) {
                            Snackbar.with(mainActivity)
                                    .text(mGetLanguage.getSelectproductoption())
                                    .show(mainActivity);
                            Vibrator v = (Vibrator) mainActivity.getSystemService(Context.VIBRATOR_SERVICE);
                            v.vibrate(200);
                            Animation animShake = AnimationUtils.loadAnimation(mainActivity, R.anim.shake);
                            lnrAttributeContainer.startAnimation(animShake);
                            return;
                        }
                    }
                    Utility.debugger("jvs price get2......." + mProductDetailVO.getEachPrice());
                    if (!Tags.bln_CART_ZERO_Added_CART) {

                        if (bln_GoToCart) {
                            Log.v("log_tag", "Go TO Cart");
                            if (mProductDetailVO.getEachPrice() == 0) {
                                Snackbar.with(mainActivity)
                                        .text(mGetLanguage.getYoucannotpurchaseproduct())
                                        .show(mainActivity);
                                return;
                            }
                        } else {
                            Log.v("log_tag", "Added To Cart");
                        }
                    }
                }

                if (mProductDetailVO.getCustomOptionList() != null && mProductDetailVO.getCustomOptionList().size() > 0) {
                    for (int i = 0; i < mProductDetailVO.getCustomOptionList().size(); i++) {
                        if (((CustomOptionVO) mProductDetailVO.getCustomOptionList().get(i)).getIs_required().equalsIgnoreCase("1")) {
                            isRequiredFilled = !mEditTextArrayList.get(i).getText().toString().trim().equalsIgnoreCase("");
                            if (!isRequiredFilled) {
                                Snackbar.with(mainActivity)
                                        .text(mGetLanguage.getFillallmadatoryfields())
                                        .show(mainActivity);
                                return;
                            }
                        }
                    }
                }
            }

            if (!bln_Express_CartPage) {
                cartFlag = mDbService.isProductAvailableInCart(mainActivity,
                        mProductDetailVO.getMagentoId(), mProductDetailVO.getSku(),
                        mStringSupplierId,
                        mStringFinalName,
                        mGetLoginData.getData().getUser().getQes_app_user_id(),
                        mProductDetailVO.getProductHomeType());
            }
            createCustomOptionJsonSingleNew();
            for (int i = 0; mProductDetailVO.getCustomOptionList() != null && i < mProductDetailVO.getCustomOptionList().size(); i++) {
                CustomOptionVO textOption = mProductDetailVO.getCustomOptionList().get(i);
                String typedText = mEditTextArrayList.get(i).getText().toString().trim();
                if ((textOption.getType().equalsIgnoreCase(Tags.CUSTOM_TEXT_FIELD) || textOption.getType().equalsIgnoreCase(Tags.CUSTOM_TEXT_AREA)) && !typedText.equalsIgnoreCase("")) {
                    try {
                        customOptionJSONArraySingleNew.put(new JSONObject().put("attribute_id", textOption.getId()).put("value", typedText));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            finalPriceCart = mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mDoublePriceSngleOption;
            Utility.debugger("jvs final name.." + mStringFinalName);
            Utility.debugger("jvs final ID.." + mStringFinalID);
            Utility.debugger("jvs final finalPriceCart.." + finalPriceCart);
            Utility.debugger("jvs final CartFlag.." + cartFlag);
            if (strCartDirectValue.equalsIgnoreCase("2")) {
                mProductDetailVO.setSelectedQuantity(Integer.valueOf(AddCart.getStr_Quantity()));
                mProductDetailVO.setUid(mGetLoginData.getData().getUser().getQes_app_user_id());
                mProductDetailVO.setSupplierId(mStringSupplierId);
                Utility.debugger("jvs selectedPackageID cart...." + selectedPackageID);
                if (!mProductDetailVO.getTypeId().equalsIgnoreCase("simple")) {
                    if (mProductDetailVO.getPackageList() != null && mProductDetailVO.getPackageList().size() > 0) {
                        if (Integer.valueOf(AddCart.getStockStatus()) == 0) {
                            Snackbar.with(mainActivity)
                                    .text(mGetLanguage.getSorryproductoutofstock())
                                    .show(mainActivity);
                            return;
                        }
                    }
                    mProductDetailVO.setQtyIncrement(String.valueOf(AddCart.getQtIncrement()));
                    mProductDetailVO.setMinimumQty(String.valueOf(AddCart.getMinQty()));
                    mProductDetailVO.setMaximumQty(String.valueOf(AddCart.getMaxQty()));
                    mProductDetailVO.setAvailableStock(Integer.valueOf(AddCart.getAvailableStock()));
                    mProductDetailVO.setPackageDetails(AddCart.getPackageDetails());
                    mProductDetailVO.setEachPrice(Double.parseDouble(String.valueOf(AddCart.getEachPrice())));
                    mProductDetailVO.setSpecialPrice(Double.parseDouble(String.valueOf(AddCart.getSpecialPrice())));
                    mProductDetailVO.setOilMRP(String.valueOf(AddCart.getOil_MRP()));
                    mProductDetailVO.setOilWSP(String.valueOf(AddCart.getOil_WSP()));
                    mProductDetailVO.setSetPieces(String.valueOf(AddCart.getPiece()));
                    mProductDetailVO.setDiscount(Double.valueOf(String.valueOf(AddCart.getDiscount())));
                    mProductDetailVO.setMagentoId(AddCart.getMagnetoID());
                    mProductDetailVO.setChildID(AddCart.getChildID());
                    mProductDetailVO.setAttribute_string(AddCart.getAttributeString());
                    mProductDetailVO.setVarient_Direct("1");
                    mProductDetailVO.setSku(AddCart.getSKU());
                    if (mProductDetailVO.getAttributeList().size() >= 2) {
                        mProductDetailVO.setSingleAttribute_or_MultiAttribute("1");
                        mProductDetailVO.setJSONCOlor(AddCart.getJSONRequestColor());
                        mProductDetailVO.setJSONSize(AddCart.getJsonResquestSize());
                    } else if (mProductDetailVO.getAttributeList().size() == 1) {
                        mProductDetailVO.setSingleAttribute_or_MultiAttribute("0");

                        mProductDetailVO.setJSONCOlor(AddCart.getJSONRequestColor());
                    }

                    mProductDetailVO.setSetPackageImageURL(AddCart.getImageURL());
                    mProductDetailVO.setProductDetails_MainUnitPrice(AddCart.getUnitPrice());

                    productDetailVOArrayList.clear();
                    productDetailVOArrayList.add(mProductDetailVO);

                }
            } else {
                Utility.debugger("jvs final Flag.." + cartFlag);
                if (cartFlag) {
                    if (bln_Express_CartPage) {
                        Tags.BackFromPickupPage = "";
                        Tags.BackPickupLat = "";
                        Tags.BackPickupLong = "";
                        Tags.BackPriceRoundOff = "";
                        FragmentExpressCheckout mFragmentExpressCheckout = new FragmentExpressCheckout();
                        mainActivity.addFragment(mFragmentExpressCheckout, true,
                                FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
                                mFragmentExpressCheckout.getClass().getName());
                    } else {
                        FragmentCart mFragmentCart = new FragmentCart();
                        mainActivity.addFragment(mFragmentCart, true,
                                FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
                                mFragmentCart.getClass().getName());
                    }
                    return;
                } else {
                    mProductDetailVO.setSelectedQuantity(mIntQty);
                    mProductDetailVO.setUid(mGetLoginData.getData().getUser().getQes_app_user_id());
                    mProductDetailVO.setSupplierId(mStringSupplierId);
                    mProductDetailVO.setVarient_Direct("0");
                    Utility.debugger("jvs selectedPackageID Else cart...." + selectedPackageID);
                    if (!mProductDetailVO.getTypeId().equalsIgnoreCase("simple")) {
                        if ((stringPackageVOHashMap.get(selectedPackageID) != null)
                                && (stringPackageVOHashMap.get(selectedPackageID).getStockStatus() == 0)) {
                            Snackbar.with(mainActivity)
                                    .text(mGetLanguage.getSorryproductoutofstock())
                                    .show(mainActivity);
                            return;
                        }
                        if (isPackageAvailable) {
                            mProductDetailVO.setQtyIncrement(String.valueOf(stringPackageVOHashMap.get(selectedPackageID).getIncrementQuantity()));
                            mProductDetailVO.setMinimumQty(String.valueOf(stringPackageVOHashMap.get(selectedPackageID).getMinimumQuantity()));
                            mProductDetailVO.setMaximumQty(String.valueOf(stringPackageVOHashMap.get(selectedPackageID).getMaximumQuantity()));
                            mProductDetailVO.setAvailableStock(stringPackageVOHashMap.get(selectedPackageID).getAvailableStock());
                            mProductDetailVO.setPackageDetails(stringPackageVOHashMap.get(selectedPackageID).getPackageDetialJSON());
                            mProductDetailVO.setEachPrice(Double.parseDouble(String.valueOf(stringPackageVOHashMap.get(selectedPackageID).getPackagePrice())));
                            mProductDetailVO.setSpecialPrice(Double.parseDouble(String.valueOf(stringPackageVOHashMap.get(selectedPackageID).getSpecialPrice())));

                            if (stringPackageVOHashMap.get(selectedPackageID).getSpecialPrice() == 0.0) {
                                mProductDetailVO.setProductDetails_MainUnitPrice(String.valueOf(stringPackageVOHashMap.get(selectedPackageID).getPackagePrice()));
                            } else {
                                mProductDetailVO.setProductDetails_MainUnitPrice(String.valueOf(stringPackageVOHashMap.get(selectedPackageID).getSpecialPrice()));
                            }
                            mProductDetailVO.setDiscount(stringPackageVOHashMap.get(selectedPackageID).getDiscount());
                            mProductDetailVO.setSelectedPakageId(selectedPackageID);
                            mProductDetailVO.setMagentoId(stringPackageVOHashMap.get(selectedPackageID).getSubProductId());
                            mProductDetailVO.setOilMRP("");
                            mProductDetailVO.setOilWSP("");
                            mProductDetailVO.setSetPieces("");
                            productDetailVOArrayList.clear();
                            productDetailVOArrayList.add(mProductDetailVO);
                        }
                    } else {
                        // Get Stock Information Simple
                        if (mProductDetailVO.getStockStatus().equalsIgnoreCase("0")) {
                            Snackbar.with(mainActivity)
                                    .text(mGetLanguage.getSorryproductoutofstock())
                                    .show(mainActivity);
                            return;
                        }
                        try {
                            mProductDetailVO.setSelectedPakageId(mProductDetailVO.getProductId());
                            mProductDetailVO.setMagentoId(mProductDetailVO.getProductId());
                            mProductDetailVO.setOptionstring(mStringFinalName);
                            mProductDetailVO.setAttribute_string(mStringFinalName);
                            mProductDetailVO.setOptionStringID(mStringFinalID);
                            mProductDetailVO.setCustonoptionPrice(Double.parseDouble(String.valueOf(finalPriceCart)));
                            mProductDetailVO.setOilMRP("");
                            mProductDetailVO.setOilWSP("");
                            mProductDetailVO.setSetPieces("");
                            productDetailVOArrayList.clear();
                            productDetailVOArrayList.add(mProductDetailVO);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {

                @Override
                public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                    AddCartData mAddCartData = new AddCartData(mainActivity, null);
                    return new LoaderTask<TaskExecutor>(mainActivity,
                            mAddCartData);
                }

                @Override
                public void onLoadFinished(Loader<TaskExecutor> loader,
                                           TaskExecutor data) {
                    if (isAdded()) {
                        getLoaderManager().destroyLoader(0);
                        if (mPostParseGet.isNetError) {
                            Snackbar.with(mainActivity)
                                    .text(mGetLanguage.getCheckinternet())
                                    .show(mainActivity);
                        } else if (mPostParseGet.isOtherError) {
                            Snackbar.with(mainActivity)
                                    .text(mGetLanguage.getNotabletocommunicatewithserver())
                                    .show(mainActivity);
                        } else {
                            if (serverResponseVOCart != null) {
                                if (serverResponseVOCart.getStatus() != null) {
                                    if (serverResponseVOCart.getStatus().equalsIgnoreCase("5")) {
                                        SweetAlertDialogSingleButton mSweetAlertDialog = new SweetAlertDialogSingleButton(mainActivity)
                                                .setContentText(serverResponseVOCart.getMsg())
                                                .setConfirmText(mGetLanguage.getOk())
                                                .setConfirmClickListener(new SweetAlertDialogSingleButton.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialogSingleButton sDialog) {
                                                        sDialog.dismiss();
                                                        customOptionJSONArraySingleNew = new JSONArray();
                                                        logoutUser();
                                                    }
                                                });
                                        mSweetAlertDialog.setCancelable(false);
                                        mSweetAlertDialog.show();
                                    } else if (serverResponseVOCart.getStatus()
                                            .equalsIgnoreCase("1")) {
                                        mCommonHelper.logAddedToCartEvent(mainActivity, mProductDetailVO.getSku(), "Product", mStringCurrency, mProductDetailVO.getEachPrice());

                                        mDbService.isProductAvailableInCart(mainActivity,
                                                mProductDetailVO.getMagentoId(), mProductDetailVO.getSku(),
                                                mStringSupplierId,
                                                mProductDetailVO.getOptionstring(),
                                                mGetLoginData.getData().getUser().getQes_app_user_id(),
                                                mProductDetailVO.getProductHomeType());

                                        mDbService.addOrUpdateSingleItemToCartDetail(mainActivity, mProductDetailVO, mProductDetailVO.getOptionstring());
                                        cartCount = mDbService.getTotalCartCount(mainActivity, mStringSupplierId, mGetLoginData.getData().getUser().getQes_app_user_id());
                                        mainActivity.updateCartCount(cartCount);
                                        Utility.debugger("jvs cart count after...." + cartCount);
                                        customOptionJSONArraySingleNew = new JSONArray();
                                        Snackbar.with(mainActivity)
                                                .text(serverResponseVOCart.getMsg())
                                                .show(mainActivity);
                                        if (bln_Express_CartPage) {
                                            Tags.BackFromPickupPage = "";
                                            Tags.BackPickupLat = "";
                                            Tags.BackPickupLong = "";
                                            Tags.BackPriceRoundOff = "";
                                            FragmentExpressCheckout mFragmentExpressCheckout = new FragmentExpressCheckout();
                                            mainActivity.addFragment(mFragmentExpressCheckout, true,
                                                    FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
                                                    mFragmentExpressCheckout.getClass().getName());
                                        } else {
                                            updateCartUI();
                                        }
                                    } else {
                                        Snackbar.with(mainActivity)
                                                .text(serverResponseVOCart.getMsg())
                                                .show(mainActivity);
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onLoaderReset(Loader<TaskExecutor> loader) {
                }
            });

        }

    }

    public class AddCartData extends TaskExecutor {

        protected AddCartData(Context context, Bundle parameters) {
            super(context, parameters);
        }

        @Override
        protected Object executeTask() {
            AddCartService mAddCartService = new AddCartService();
            serverResponseVOCart = mAddCartService.addCart(mainActivity, productDetailVOArrayList, mGetLoginData.getData().getUser().getApp_user_email(), mGetLoginData.getData().getUser().getQes_app_user_id(), Tags.SUPPLIER_ID);
            return null;
        }
    }

	public void logoutUser() {
		getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
			@Override
			public Loader<TaskExecutor> onCreateLoader(int paramInt, Bundle paramBundle) {
				FragmentProductDetails.LogoutExecutor notifyCountExecutor = new FragmentProductDetails.LogoutExecutor(mainActivity,null);
				return new LoaderTask<TaskExecutor>(mainActivity, notifyCountExecutor);
			}

			@Override
			public void onLoadFinished(Loader<TaskExecutor> arg0, TaskExecutor result) {
				if(isAdded()) {
					getLoaderManager().destroyLoader(0);
					if (serverResponseVOLogout != null && serverResponseVOLogout.getStatus() != null) {
						if (serverResponseVOLogout.getStatus().equalsIgnoreCase("1")) {
							// Reset the notification count
							Intent it = new Intent();
							it.putExtra(getString(R.string.notification_count), "");
							it.setAction(getString(R.string.notification_action));
							mainActivity.sendBroadcast(it);
							mEditorSupplierId.putString(Tags.TAG_SUP_ID, Tags.SUPPLIER_ID);
							mEditorSupplierId.putString(Tags.TAG_SUP_NAME, getString(R.string.app_name));
							mEditorSupplierId.commit();

							SharedPreferences sp = mainActivity.getSharedPreferences("SHARED_PREFRENCE_PHONE_CODE_SLECTED", 0);
							sp.edit().clear().commit();
							FragmentLoginScreen.gPlusSignOut();
							LoginManager.getInstance().logOut();
							AccessToken.setCurrentAccessToken(null);

							// Posting in login model class
							try {
								JSONObject jobjmain = new JSONObject();
								JSONObject jobj = new JSONObject();
								JSONObject jobjUser = new JSONObject();

								jobjUser.put("qes_app_user_id", serverResponseVOLogout.getQes_app_user_id());
								jobjUser.put("group_id", serverResponseVOLogout.getGroup_id());
								jobjUser.put("app_user_firstname", Tags.GUEST_USER_NAME);
								jobjUser.put("app_user_email", "");
								jobjUser.put("is_active", serverResponseVOLogout.getIs_active());
								jobj.put("user", jobjUser);
								jobjmain.put("data", jobj);

								mPostParseGet.setUserDataObj(mainActivity, jobjmain);

							} catch (Exception e) {
								e.printStackTrace();
							}
							mEditorGroupID.putString(Tags.GROUP_ID, serverResponseVOLogout.getGroup_id());
							mEditorGroupID.commit();

							new Handler() {
								@Override
								public void handleMessage(Message msg) {
									if (msg.what == 1) {
										mainActivity.clearTagsSharedPrefData();
										// Clear local addresses, cart and wishlist items
										mDbService.deleteAllAdressCartAndWishlistItem(mainActivity);
										if (!Tags.AppTheme.equalsIgnoreCase("")) {
											FragmentHomeNewTheme fragmentHomeNewTheme = new FragmentHomeNewTheme();
											Bundle bundle_HomeNewTheme = new Bundle();
											bundle_HomeNewTheme.putBoolean(getString(R.string.app_name), false);
											fragmentHomeNewTheme.setArguments(bundle_HomeNewTheme);
											mainActivity.addFragment(fragmentHomeNewTheme, false,
													4097, Tags.TAG_FRAGMENT_HOME);
										}
									}
								}
							}.sendEmptyMessage(1);
						}
					}
				}
			}

			@Override
			public void onLoaderReset(Loader<TaskExecutor> arg0) {
			}
		});
	}

	//Api call for Logout
	public class LogoutExecutor extends TaskExecutor {
		protected LogoutExecutor(Context context, Bundle b) {
			super(context, b);
		}

		@Override
		protected Object executeTask() {
			try {
				FetchLogoutInfoService fetchLogoutInfoService = new FetchLogoutInfoService();
				serverResponseVOLogout = fetchLogoutInfoService.fetchLogoutInformation(mainActivity, AllURL.NEW_CRM1_URL + Tags.SignOutWebservice, mStringAndroidId);
			} catch (Exception e) {
				e.printStackTrace();
			}
				return null;
		}
	}

	public void zipcodeDialog(){
		mDialogZipcode = new Dialog(mainActivity);
		mDialogZipcode.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		mDialogZipcode.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mDialogZipcode.setContentView(R.layout.popup_zipcode);
		mDialogZipcode.setCanceledOnTouchOutside(true);
		TextView mTextViewzipcodeLable = (TextView) mDialogZipcode.findViewById(R.id.popup_zipcode_textview_password_lable);
		mTextViewzipcodeLable.setText(R.string.EnterZipCode);
		final TextView mTextViewSubmit = (TextView) mDialogZipcode.findViewById(R.id.popup_zipcode_textview_submit);
		mTextViewSubmit.setText(R.string.submitcapital);
		mTextViewAlert = (TextView) mDialogZipcode.findViewById(R.id.popup_zipcode_textview_error_password);
		mEditTextPassword = (EditText) mDialogZipcode.findViewById(R.id.popup_zipcode_edittext_password);
		TextInputLayout inputLayoutPassword = (TextInputLayout) mDialogZipcode.findViewById(R.id.popup_zipcode_input_layout_password);
		inputLayoutPassword.setHint(getResources().getString(R.string.zipcode));
		mEditTextPassword.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence text, int start,int lengthBefore, int lengthAfter) {
				if(text.length() == 0){
					mTextViewSubmit.setTextColor(getResources().getColor(R.color.text_grey_disable));
					mTextViewSubmit.setEnabled(false);
					mTextViewSubmit.setClickable(false);
					mTextViewAlert.setVisibility(View.INVISIBLE);
				} else if (text.length() >= 3) {
					mTextViewSubmit.setTextColor(getResources().getColor(R.color.blue_color));
					mTextViewSubmit.setEnabled(true);
					mTextViewSubmit.setClickable(true);
				}else{
					mTextViewSubmit.setTextColor(getResources().getColor(R.color.text_grey_disable));
					mTextViewSubmit.setEnabled(false);
					mTextViewSubmit.setClickable(false);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				if(s.length() == 0){
					mTextViewSubmit.setTextColor(getResources().getColor(R.color.text_grey_disable));
					mTextViewSubmit.setEnabled(false);
					mTextViewSubmit.setClickable(false);
					mTextViewAlert.setVisibility(View.INVISIBLE);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		mTextViewSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mCommonHelper.hideKeyboard(mainActivity);
				mStringZipcode = mEditTextPassword.getText().toString().trim();
				mEditTextPassword.clearFocus();
				if(mStringZipcode.equalsIgnoreCase("")){
					mTextViewAlert.setVisibility(View.VISIBLE);
					mTextViewAlert.setText(mGetLanguage.getEnterzipcode());
					mTextViewAlert.setTextColor(getResources().getColor(R.color.blue_color));
				}else{
					new ZipCodeCheckProcess().execute();
				}
			}
		});
		mDialogZipcode.show();
	}


	/* Share intent for product*/
	public  void  shareIntentProduct(){
		//condition for free and premium
		if (mStringAppPlatform.equalsIgnoreCase("Free")) {
			try {
				String shareBody;
				if(mProductDetailVO.getDiscount() != 0) {
					shareBody = mGetLanguage.getHeylookwhatifoundvaluesimple() + " " + getString(R.string.app_name) + "\n" + "\n"
							+ mGetLanguage.getProductname() + mProductDetailVO.getProduct_name() + "\n"
							+ mGetLanguage.getPrice() + " : " + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n"
							+ mGetLanguage.getDiscount() + " : " + (int) mProductDetailVO.getDiscount() + "%\n"
							+ mGetLanguage.getSpecialprice() + " : " + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + "\n" + mStringShareApp;
				}else{
					shareBody = mGetLanguage.getHeylookwhatifoundvaluesimple() + " " + getString(R.string.app_name) + "\n" + "\n"
							+ mGetLanguage.getProductname() + mProductDetailVO.getProduct_name() + "\n"
							+ mGetLanguage.getPrice() + Utility.getDecimalFormateForCheckout(mainActivity,mProductDetailVO.getEachPrice(),mADoubleCurrencyRate,"##,###,##0.##") + "\n"
							+ "\n" + mStringShareApp;
				}
				URL url = new URL(mProductDetailVO.getImage());
				Bitmap bmp = BitmapFactory.decodeStream(url.openConnection().getInputStream());
				Uri  mUri = getLocalBitmapUri(bmp);
				if (mUri != null) {
					Intent shareIntent = new Intent();
					shareIntent.setAction(Intent.ACTION_SEND);
					shareIntent.setType("*/*");
					shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
					shareIntent.putExtra(Intent.EXTRA_STREAM, mUri);
					if (Build.VERSION.SDK_INT >= 19) {
						Intent shareIntent1 = Intent.createChooser(shareIntent, mGetLanguage.getSharevia());
						startActivityForResult(shareIntent1, 1);
					} else {

						Intent shareIntent1 = Intent.createChooser(shareIntent, mGetLanguage.getSharevia());
						getActivity().startActivity(shareIntent1);
					}
				} else {
					Intent shareIntent = new Intent();
					shareIntent.setAction(Intent.ACTION_SEND);
					shareIntent.setType("*/*");
					shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
					if (Build.VERSION.SDK_INT >= 19) {
						Intent shareIntent1 = Intent.createChooser(shareIntent, mGetLanguage.getSharevia());
						startActivityForResult(shareIntent1, 1);
					} else {
						Intent shareIntent1 = Intent.createChooser(shareIntent, mGetLanguage.getSharevia());
						getActivity ().startActivity(shareIntent1);
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			if (mProductDetailVO.getUrl() != null && !mProductDetailVO.getUrl().equalsIgnoreCase("")) {
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, mGetLanguage.getHeycheckthisout());
				sharingIntent.putExtra(Intent.EXTRA_TEXT, mProductDetailVO.getUrl());
				startActivity(Intent.createChooser(sharingIntent, mGetLanguage.getSharevia()));
			}
		}
	}

	public  void deepLinkShare(){

		try {
			String shareBody = "";
			if(mStringWishlistPrice.equalsIgnoreCase("1")){
				if(mProductDetailVO.getDiscount() != 0) {
					//start share visible mStringWishlistPrice-------
					shareBody = mGetLanguage.getHeylookwhatifoundvaluesimple() + " " + getString(R.string.app_name) + "\n" + "\n"
							+ mGetLanguage.getProductname()+" " + mProductDetailVO.getProduct_name() + "\n"
							+ mGetLanguage.getPrice() + " : " + Utility.getDecimalFormateForCheckout(
							mainActivity,
							mProductDetailVO.getEachPrice(),
							mADoubleCurrencyRate, "##,###,##0.##") + "\n"
							+ mGetLanguage.getDiscount() + " : " + decimalFormat.format(mProductDetailVO.getDiscount())+"%\n"
							+ mGetLanguage.getSpecialprice() + " : " + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + "\n" + mStringShareApp;
				}else{
					//start share visible mStringWishlistPrice-------
					shareBody = mGetLanguage.getHeylookwhatifoundvaluesimple() + " " + getString(R.string.app_name) + "\n" + "\n"
							+ mGetLanguage.getProductname()+" " + mProductDetailVO.getProduct_name() + "\n"
							+ mGetLanguage.getPrice() + " : " + Utility.getDecimalFormateForCheckout(mainActivity,mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n"
							+ "\n" + mStringShareApp;

				}

			}
			else if (mStringWishlistPrice.equalsIgnoreCase("0") || mStringWishlistPrice.equalsIgnoreCase("2")) {
				//start share visible mStringWishlistPrice-------
				shareBody = mGetLanguage.getHeylookwhatifoundvaluesimple() + " " + getString(R.string.app_name) + "\n" + "\n"

						+ mGetLanguage.getProductname()+" "+ mProductDetailVO.getProduct_name() + "\n" + "\n"
						+ mStringShareApp;

			}else if (mStringWishlistPrice.equalsIgnoreCase("3")) {
				if (mGetLoginData!=null && mGetLoginData.getData()!=null && mGetLoginData.getData().getUser()!=null){
					if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
						shareBody = mGetLanguage.getHeylookwhatifoundvaluesimple() + " " + getString(R.string.app_name) + "\n" + "\n"

								+ mGetLanguage.getProductname() + " " + mProductDetailVO.getProduct_name() + "\n" + "\n"
								+ mStringShareApp;

					} else {
						if (mProductDetailVO.getDiscount() != 0) {
							shareBody = mGetLanguage.getHeylookwhatifoundvaluesimple() + " " + getString(R.string.app_name) + "\n" + "\n"
									+ mGetLanguage.getProductname() + " " + mProductDetailVO.getProduct_name() + "\n"
									+ mGetLanguage.getPrice() + " : " + Utility.getDecimalFormateForCheckout(mainActivity,
									mProductDetailVO.getEachPrice(),
									mADoubleCurrencyRate, "##,###,##0.##") + "\n"
									+ mGetLanguage.getDiscount() + " : " + decimalFormat.format(mProductDetailVO.getDiscount()) + "%\n"
									+ mGetLanguage.getSpecialprice() + " : " + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + "\n"
									+ mStringShareApp;
						} else {
							//start share visible mStringWishlistPrice-------
							shareBody = mGetLanguage.getHeylookwhatifoundvaluesimple() + " " + getString(R.string.app_name) + "\n" + "\n"
									+ mGetLanguage.getProductname()+" " + mProductDetailVO.getProduct_name() + "\n"
									+ mGetLanguage.getPrice() + " : " + Utility.getDecimalFormateForCheckout(mainActivity,mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n"
									+ "\n" + mStringShareApp;

						}
					}
				}
			}
			URL url = new URL(mProductDetailVO.getImage());
			Bitmap bmp = BitmapFactory.decodeStream(url.openConnection().getInputStream());
			Uri  mUri = getLocalBitmapUri(bmp);
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("*/*");
			sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
			if (mUri != null) {
				sharingIntent.putExtra(Intent.EXTRA_STREAM, mUri);
			}
			startActivity(Intent.createChooser(sharingIntent, mGetLanguage.getSharevia()));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public Uri getLocalBitmapUri(Bitmap bmp) {
		Uri bmpUri = null;
		try {
			File file =  new File(mainActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
			FileOutputStream out = new FileOutputStream(file);
			bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
			out.close();
			bmpUri = Uri.fromFile(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bmpUri;
	}
    /***
     * To Get the executor for wishlist delete
     */
    public class DeleteWishlistExecutor extends TaskExecutor {

        String stringProductID;

        /**
         * Parameterized constructor to initialize variables
         *
         * @param context - The application's environment.
         * @param data    - Any data to load the loader.
         */
        protected DeleteWishlistExecutor(Context context, Bundle data) {
            super(context, data);
            stringProductID = data.getString(getString(R.string.app_name));
        }

        @Override
        protected Object executeTask() {
            DeleteWishlistService deleteWishlistService = null;
            try {
                deleteWishlistService = new DeleteWishlistService();
                mServerResponseVODelete = deleteWishlistService.deleteWishlist(mainActivity, AllURL.NEW_CRM1_URL + Tags.DeleteWishlistWebservice, mGetLoginData.getData().getUser().getApp_user_email(),
                        mGetLoginData.getData().getUser().getQes_app_user_id(), stringProductID);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }


    /***
     * To Get the executor for wishlist
     */
    public class AddWishlistData extends TaskExecutor {
        /**
         * Parameterized constructor to initialize variables
         *
         * @param context - The application's environment.
         * @param data    - Any data to load the loader.
         */
        protected AddWishlistData(Context context, Bundle data) {
            super(context, data);
        }

        @Override
        protected Object executeTask() {
            AddWishlistService AddWishlistService = new AddWishlistService();
            serverResponseVOWishlist = AddWishlistService.addWishlist(mainActivity, productVOArrayList, mGetLoginData.getData().getUser().getApp_user_email(),
                    mGetLoginData.getData().getUser().getQes_app_user_id(), Tags.SUPPLIER_ID);
            return null;
        }
    }

    public void resetFavorite() {
        Utility.debugger("jvs mStringSku..." + mProductDetailVO.getSku());
        if (isAlreadyFavorite) {
            /*if product is already wishlisted*/
            final Bundle mBundle = new Bundle();
            mBundle.putString(getString(R.string.app_name), mProductDetailVO.getProductId());

            getLoaderManager().restartLoader(0, mBundle, new LoaderManager.LoaderCallbacks<TaskExecutor>() {

                @Override
                public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {

                    DeleteWishlistExecutor deleteWishlistExecutor = new DeleteWishlistExecutor(mainActivity, mBundle);
                    return new LoaderTask<>(mainActivity, deleteWishlistExecutor);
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
                            if (mServerResponseVODelete != null) {
                                if (mServerResponseVODelete.getStatus() != null) {
                                    if (mServerResponseVODelete.getStatus().equalsIgnoreCase("1")) {
                                        /*Remove Product From Database*/

                                        DBService dbService = new DBService();
                                        ProductVO productVO = new ProductVO();
                                        productVO.setSku(mProductDetailVO.getSku());
                                        productVO.setProduct_id(mProductDetailVO.getProductId());
                                        productVO.setProductdetailtype(mProductDetailVO.getProductdetailtype());
                                        productVO.setIsAvailable(false);
                                        new StoreProduct().setInOrderList(false);


                                        dbService.deleteSingleItem(mainActivity, new GetOrderData.ProductList(productVO));
                                        mImageViewFavorite.setImageResource(R.drawable.ic_wishilist_blue);
                                        mImageViewFavoriteCall.setImageResource(R.drawable.ic_wishilist_blue);

                                        mainActivity.updateWishListCountNavigation();
                                        Snackbar.with(mainActivity).text(mServerResponseVODelete.getMsg()).show(mainActivity);
                                    } else {
                                        Snackbar.with(mainActivity).text(mServerResponseVODelete.getMsg()).show(mainActivity);
                                    }
                                } else {
                                    Snackbar.with(mainActivity).text(mServerResponseVODelete.getMsg()).show(mainActivity);
                                }
                            }


                        }
                    }
                }

                @Override
                public void onLoaderReset(Loader<TaskExecutor> loader) {

                }
            });

        } else {
            ProductVO productVO = new ProductVO();
            productVO.setSku(mProductDetailVO.getSku());
            productVO.setName(mProductDetailVO.getProduct_name());
            productVO.setImage(mProductDetailVO.getSmallImageUrl());
            productVO.setSupplier_id(mStringSupplierId);
            productVO.setProduct_id(mStringProductId);
            productVO.setProductdetailtype(mProductDetailVO.getProductdetailtype());
            productVO.setIsAvailable(true);

            new StoreProduct().setInOrderList(true);
            productVOArrayList.clear();
            productVOArrayList.add(productVO);
            getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {

                @Override
                public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                    AddWishlistData addWishlistData = new AddWishlistData(mainActivity, null);
                    return new LoaderTask<>(mainActivity, addWishlistData);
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
                            if (serverResponseVOWishlist != null) {
                                if (serverResponseVOWishlist.getStatus() != null) {
                                    if (serverResponseVOWishlist.getStatus().equalsIgnoreCase("1")) {
                                        mCommonHelper.logAddedToWishlistEvent(mainActivity, mProductDetailVO.getSku(), "Product", mStringCurrency, mProductDetailVO.getEachPrice());
                                        /*Add Product in Database*/

                                        DBService dbService = new DBService();
                                        dbService.insertSingleOrderItem(mainActivity, productVO, mGetLoginData.getData().getUser().getQes_app_user_id());

                                        mImageViewFavorite.setImageResource(R.drawable.ic_wish_list_red);
                                        mImageViewFavoriteCall.setImageResource(R.drawable.ic_wish_list_red);
                                        mainActivity.updateWishListCountNavigation();
                                        Snackbar.with(mainActivity).text(serverResponseVOWishlist.getMsg()).show(mainActivity);
                                    } else {
                                        Snackbar.with(mainActivity).text(serverResponseVOWishlist.getMsg()).show(mainActivity);
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onLoaderReset(Loader<TaskExecutor> loader) {
                }
            });


        }
        isAlreadyFavorite = !isAlreadyFavorite;
    }

    public void resetFavoriteWishlistCall() {

        if (isAlreadyFavorite) {
            /*if product is already wishlisted*/
            final Bundle mBundle = new Bundle();
            mBundle.putString(getString(R.string.app_name), mProductDetailVO.getProductId());

            getLoaderManager().restartLoader(0, mBundle, new LoaderManager.LoaderCallbacks<TaskExecutor>() {

                @Override
                public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {

                    DeleteWishlistExecutor deleteWishlistExecutor = new DeleteWishlistExecutor(mainActivity, mBundle);
                    return new LoaderTask<>(mainActivity, deleteWishlistExecutor);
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
                            if (mServerResponseVODelete != null) {
                                if (mServerResponseVODelete.getStatus() != null) {
                                    if (mServerResponseVODelete.getStatus().equalsIgnoreCase("1")) {
                                        /*Remove Product From Database*/

                                        DBService dbService = new DBService();
                                        ProductVO productVO = new ProductVO();
                                        productVO.setSku(mProductDetailVO.getSku());
                                        productVO.setProduct_id(mProductDetailVO.getProductId());
                                        productVO.setProductdetailtype(mProductDetailVO.getProductdetailtype());
                                        productVO.setIsAvailable(false);
                                        new StoreProduct().setInOrderList(false);

                                        dbService.deleteSingleItem(mainActivity, new GetOrderData.ProductList(productVO));
                                        mImageViewFavorite.setImageResource(R.drawable.ic_wishilist_blue);
                                        mImageViewFavoriteCall.setImageResource(R.drawable.ic_wishilist_blue);
                                        mainActivity.updateWishListCountNavigation();
                                        Snackbar.with(mainActivity).text(mServerResponseVODelete.getMsg()).show(mainActivity);
                                    } else {
                                        Snackbar.with(mainActivity).text(mServerResponseVODelete.getMsg()).show(mainActivity);
                                    }
                                } else {
                                    Snackbar.with(mainActivity).text(mServerResponseVODelete.getMsg()).show(mainActivity);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onLoaderReset(Loader<TaskExecutor> loader) {

                }
            });

        } else {
            ProductVO productVO = new ProductVO();
            productVO.setSku(mProductDetailVO.getSku());
            productVO.setName(mProductDetailVO.getProduct_name());
            productVO.setImage(mProductDetailVO.getSmallImageUrl());
            productVO.setSupplier_id(mStringSupplierId);
            productVO.setProduct_id(mStringProductId);
            productVO.setProductdetailtype(mProductDetailVO.getProductdetailtype());
            productVO.setIsAvailable(true);

            new StoreProduct().setInOrderList(true);
            productVOArrayList.clear();
            productVOArrayList.add(productVO);
            getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {

                @Override
                public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                    AddWishlistData addWishlistData = new AddWishlistData(mainActivity, null);
                    return new LoaderTask<>(mainActivity, addWishlistData);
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
                            if (serverResponseVOWishlist != null) {
                                if (serverResponseVOWishlist.getStatus() != null) {
                                    if (serverResponseVOWishlist.getStatus().equalsIgnoreCase("1")) {
                                        mCommonHelper.logAddedToWishlistEvent(mainActivity, mProductDetailVO.getSku(), "Product", mStringCurrency, mProductDetailVO.getEachPrice());
                                        /*Add Product in Database*/

                                        DBService dbService = new DBService();
                                        dbService.insertSingleOrderItem(mainActivity, productVO, mGetLoginData.getData().getUser().getQes_app_user_id());

                                        mImageViewFavorite.setImageResource(R.drawable.ic_wish_list_red);
                                        mImageViewFavoriteCall.setImageResource(R.drawable.ic_wish_list_red);
                                        mainActivity.updateWishListCountNavigation();
                                        Snackbar.with(mainActivity).text(serverResponseVOWishlist.getMsg()).show(mainActivity);
                                    } else {
                                        Snackbar.with(mainActivity).text(serverResponseVOWishlist.getMsg()).show(mainActivity);
                                    }
                                }

                            }
                        }
                    }
                }

                @Override
                public void onLoaderReset(Loader<TaskExecutor> loader) {

                }
            });


        }
        isAlreadyFavorite = !isAlreadyFavorite;
    }

    /***
     * Runs the base work, then reloads the screen data
     */
    @Override
    public void doWork() {
        super.doWork();
        onResumeData();
    }

    /**
     * Called when the Fragment is visible to the user.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mainActivity.mRelativeLayoutOptions!=null){
            mainActivity.mRelativeLayoutOptions.setVisibility(View.VISIBLE);
    }

        if (mainActivity.mImageViewSearch!=null){
            mainActivity.mImageViewSearch.setVisibility(View.INVISIBLE);
        }
        if (mainActivity.toolbar!=null){
            mainActivity.toolbar.setVisibility(View.VISIBLE);
        }
    }


	public void onResumeData() {
		if (mainActivity.mRelativeLayoutOptions != null)
			mainActivity.mRelativeLayoutOptions.setVisibility(View.VISIBLE);
		if (mainActivity.mImageViewSearch != null)
			mainActivity.mImageViewSearch.setVisibility(View.INVISIBLE);
		if (mainActivity.toolbar != null)
			mainActivity.toolbar.setVisibility(View.VISIBLE);
		mCommonHelper.hideKeyboard(mainActivity);

		mPreferencesNotification = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION_DATA, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = mPreferencesNotification.edit();
		editor.clear().commit();

		if (mProductDetailVO != null) {
			updateCartUI();
			DBService mDbService = new DBService();
			ProductVO strForCheckIsPresentOrNot = mDbService.getProductFromOrderList(mainActivity, mProductDetailVO.getSku());
			isAlreadyFavorite = strForCheckIsPresentOrNot != null;

		}

		if (Tags.Listing_Varient_Product_DetailsPage) {
			if (mProductDetailVO != null && mProductDetailVO.getPackageList() != null && mProductDetailVO.getPackageList().size() > 0) {
				for (int i = 0; i < mProductDetailVO.getPackageList().size(); i++) {
					mProductDetailVO.getPackageList().get(i).setPlusMinus(0);
					mProductDetailVO.getPackageList().get(i).setPieceCalculation(0);
				}
				txt_PieceSet.setText(getResources().getString(R.string.NoSet) + " : " + "0");
				txt_TotalPiece.setText(getResources().getString(R.string.NoPiece) + " : " + "0");
				if (Tags.Listing_Varient_Product_DetailsPage) {
					if (mProductDetailVO.getAttributeList().size() >= 2) {
						rcl_adapter.notifyDataSetChanged();
					} else if (mProductDetailVO.getAttributeList().size() == 1) {
						rcl_adapter.notifyDataSetChanged();
					}
				}
			}

		}

		cartCount = mDbService.getTotalCartCount(mainActivity, mStringSupplierId, mGetLoginData.getData().getUser().getQes_app_user_id());

		mainActivity.updateCartCount(cartCount);


		displayFavorite();
		checkCart();


		Utility.debugger("jvs finalPriceCart..." + finalPriceCart);
		Utility.debugger("jvs mDoublePriceSngleOption..." + mDoublePriceSngleOption);

		if (mProductDetailVO != null) {
			if (mProductDetailVO.getPackageDetails() != null) {
				if (mProductDetailVO.getPackageList() != null && mProductDetailVO.getPackageList().size() > 0) {
					if (mProductDetailVO.getPackageList().size() == 1) {
						int temp_value = (int) Math.round(mIntQty);
						Double doublePackageQty = mProductDetailVO.getPackageList().get(0).getMinimumQuantity();
						mIntQty = doublePackageQty;
					} else {
						mIntQty = Double.valueOf(mProductDetailVO.getMinimumQty());
					}
				}
			} else {
				mIntQty = Double.valueOf(mProductDetailVO.getMinimumQty());
			}

			Utility.debugger("jvs mIntQty on resume..." + mIntQty);

			Log.v("log_tag", "Decimal 5 " + mIntQty);

			mEditTextTotalQty.setText(Double.toString(mIntQty));

			if (mProductDetailVO.getTypeId() != null) {
				if (mProductDetailVO.getTypeId().equalsIgnoreCase("configurable")) {
					Utility.debugger("jvs selectedPackageID..." + selectedPackageID);
					if (selectedPackageID != null && !selectedPackageID.equalsIgnoreCase("")) {
						onAttributeChanged(selectedPackageID);
					}
				} else {
					Utility.debugger("jvs discount..." + String.valueOf(mProductDetailVO.getDiscount()));
					if (!String.valueOf(mProductDetailVO.getDiscount()).equalsIgnoreCase("")
							&& !String.valueOf(mProductDetailVO.getDiscount()).equalsIgnoreCase("0")
							&& !String.valueOf(mProductDetailVO.getDiscount()).equalsIgnoreCase("0.0")) {
						if (Tags.bln_HideRED_Discount_InProductDetailsPage) {
							mTextViewDiscountPercentage.setVisibility(View.VISIBLE);
							mTextViewDiscountPrice.setVisibility(View.VISIBLE);
							mLinearLayoutDiscount.setVisibility(View.VISIBLE);
							mLinearDiscountCircle.setVisibility(View.VISIBLE);
						} else {
							mTextViewDiscountPercentage.setVisibility(View.GONE);
							mTextViewDiscountPrice.setVisibility(View.GONE);
							mLinearLayoutDiscount.setVisibility(View.GONE);
							mLinearDiscountCircle.setVisibility(View.GONE);
						}

						if (finalPriceCart != 0) {
							Utility.debugger("jvs option_total if..." + finalPriceCart + " special...." + mProductDetailVO.getSpecialPrice());
							if (Tags.ShowWSPMSPPrice) {
								Log.v("log_tag", "MRP Price 15 " + (finalPriceCart + mProductDetailVO.getSpecialPrice()));

								mTextViewMainPrice.setText(Tags.PRICE_WSP +
										Utility.getDecimalFormateForCheckout(mainActivity, (finalPriceCart + mProductDetailVO.getSpecialPrice()), mADoubleCurrencyRate, "##,###,##0.##"));
							} else {
								Log.v("log_tag", "if Each Price " + finalPriceCart);
								if (Tags.TAG_ONLY_PRICE) {
									mTextViewDiscountPrice.setVisibility(View.GONE);
									mTextViewDiscountPercentage.setVisibility(View.GONE);
									String eachPrice = Utility.getDecimalFormateForCheckout(mainActivity, finalPriceCart, mADoubleCurrencyRate, "##,###,##0.##");
									mTextViewMainPrice.setText(eachPrice);
									CommonClass.Show_Normal_Price_WithAll_Changes(getActivity(), mTextViewDiscountPrice, mTextViewMainPrice, eachPrice, "", 0.0, "DETAILSPAGE");
								} else {
									Log.v("log_tag", "Price  15 " + (finalPriceCart + mProductDetailVO.getSpecialPrice()));
									mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity,
											(finalPriceCart + mProductDetailVO.getSpecialPrice()), mADoubleCurrencyRate, "##,###,##0.##"));
								}
							}

						} else {
							Utility.debugger("jvs option_total else..." + finalPriceCart);
							if (Tags.ShowWSPMSPPrice) {
								Log.v("log_tag", "MRP Price 16 " + mProductDetailVO.getSpecialPrice());
								String eachPrice_MRP = Tags.PRICE_MRP +
										Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##");
								String wholeSalePrice_WSP = Tags.PRICE_WSP +
										Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##");

								mTextViewMainPrice.setText(wholeSalePrice_WSP);
								CommonClass.Show_Normal_Price_WithAll_Changes_MRP_WSP(getActivity(), mTextViewDiscountPrice,
										mTextViewMainPrice, eachPrice_MRP, wholeSalePrice_WSP, mProductDetailVO.getSpecialPrice(), "DETAILSPAGE");
							} else if (Tags.TAG_ONLY_PRICE) {
								Log.v("log_tag", "Each Price 17 " + mProductDetailVO.getEachPrice());
								mTextViewDiscountPrice.setVisibility(View.GONE);
								mTextViewDiscountPercentage.setVisibility(View.GONE);
								String eachPrice = Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##");
								mTextViewMainPrice.setText(eachPrice);
								CommonClass.Show_Normal_Price_WithAll_Changes(getActivity(), mTextViewDiscountPrice, mTextViewMainPrice, eachPrice, "", 0.0, "DETAILSPAGE");
							} else {
								Log.v("log_tag", "Each Price 17A " + mProductDetailVO.getSpecialPrice());
								String eachPrice = Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##");
								String specialPrice = Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##");

								mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
								CommonClass.Show_Normal_Price_WithAll_Changes(getActivity(), mTextViewDiscountPrice,
										mTextViewMainPrice, eachPrice, specialPrice, mProductDetailVO.getSpecialPrice(), "DETAILSPAGE");
							}
						}
					} else {
						Utility.debugger("jvs option_total in if...");
						mTextViewDiscountPrice.setVisibility(View.GONE);
						mTextViewDiscountPercentage.setVisibility(View.GONE);
						mLinearLayoutDiscount.setVisibility(View.GONE);
						mLinearLayoutSpecialPrice.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 100));

						if (Tags.ShowWSPMSPPrice) {
							Log.v("log_tag", "MRP Price 14 " + (finalPriceCart + mProductDetailVO.getEachPrice()));

							mTextViewMainPrice.setText(Tags.PRICE_MRP +
									Utility.getDecimalFormateForCheckout(mainActivity, (finalPriceCart + mProductDetailVO.getEachPrice()), mADoubleCurrencyRate, "##,###,##0.##"));
						} else {
							Log.v("log_tag", "Price  14 " + (finalPriceCart + mProductDetailVO.getEachPrice()));

							mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity,
									(finalPriceCart + mProductDetailVO.getEachPrice()), mADoubleCurrencyRate, "##,###,##0.##"));
						}
					}
				}
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		Utility.debugger("jvs detail pause...");
		mCommonHelper.freeMemory();

		SharedPreferences sharedPreferencesDeeplink = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_DEEPLINK, Context.MODE_PRIVATE);
		SharedPreferences.Editor editordeeplink1 = sharedPreferencesDeeplink.edit();
		editordeeplink1.clear().commit();
		FragmentHomeNewTheme.mStringDeeplink = "";
		FragmentHomeNewTheme.fromhome = "";
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroyView() {
		Utility.debugger("jvs detail destroyview...");
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Utility.debugger("jvs detail destroy...");
		mCommonHelper.freeMemory();

	}


	/**
	 * Builds one indicator dot per banner page and marks the first one as selected.
	 */

	private void setUiPageViewController() {
		pager_indicator.removeAllViews();
		dotsCount = mAdapter.getCount();
		Utility.debugger("jvs dotsCount...." + dotsCount);
		if (dotsCount > 0) {
			dots = new ImageView[dotsCount];
			for (int i = 0; i < dotsCount; i++) {
				dots[i] = new ImageView(mainActivity);
				dots[i].setImageDrawable(getResources().getDrawable(R.drawable.nonselection));

				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				params.setMargins(3, 0, 3, 0);

				pager_indicator.addView(dots[i], params);
			}

			dots[0].setImageDrawable(getResources().getDrawable(R.drawable.selection));
		}
	}

    public class AppWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    @Override
    public void onAttributeChanged(String id) {
        Utility.debugger("jvs onAttributeChanged called id..." + id);

        if (stringPackageVOHashMap.get(id) != null) {

            Utility.debugger("jvs config stock status..." + stringPackageVOHashMap.get(id).getStockStatus());
            Utility.debugger("jvs config size..." + stringPackageVOHashMap.get(id).getSize());

            if (stringPackageVOHashMap.get(id).getStockStatus() == 1) {
                isPackageAvailable = true;
                mTextViewInStock.setText(mGetLanguage.getInstock());
                mTextViewInStock.setTextColor(getResources().getColor(R.color.green_instock));
                bln_OutofStock = false;
                if (Tags.MinSTOCKOrder) {
                    mTextViewInStock.setVisibility(View.VISIBLE);
                    mTextViewMinimumQtyB2C.setVisibility(View.VISIBLE);
                    mViewLines.setVisibility(View.VISIBLE);
                    mTextViewMinimumQty.setVisibility(View.VISIBLE);
                } else {
                    mTextViewInStock.setVisibility(View.GONE);
                    mTextViewMinimumQtyB2C.setVisibility(View.GONE);
                    mViewLines.setVisibility(View.GONE);
                    mTextViewMinimumQty.setVisibility(View.GONE);
                }
            } else {
                isPackageAvailable = false;
                selectedPackageID = null;

                mTextViewInStock.setText(mGetLanguage.getOutofstock());
                bln_OutofStock = true;
                mTextViewInStock.setTextColor(getResources().getColor(R.color.red_color));
                mTextViewMinimumQty.setVisibility(View.GONE);
                mTextViewMinimumQtyB2C.setVisibility(View.GONE);
                if (Tags.MinSTOCKOrder) {
                    mTextViewInStock.setVisibility(View.VISIBLE);
                    mViewLines.setVisibility(View.VISIBLE);
                } else {
                    mTextViewInStock.setVisibility(View.GONE);
                    mViewLines.setVisibility(View.GONE);
                }
            }

            selectedPackageID = id;

            Utility.debugger("jvs selectedPackageID..." + selectedPackageID);

            mProductDetailVO.setMagentoId(stringPackageVOHashMap.get(id).getSubProductId());
            mProductDetailVO.setSelectedPakageId(selectedPackageID);

            mStringShortDesc = stringPackageVOHashMap.get(selectedPackageID).getDescription();

            Utility.debugger("jvs package description..." + mStringShortDesc);

            if ((mStringShortDesc != null) && (!mStringShortDesc.equalsIgnoreCase(""))) {
                mRelativeLayoutShortDesc.setVisibility(View.VISIBLE);
                mTextViewMainDesc.setVisibility(View.VISIBLE);

                mWebView.getSettings().setJavaScriptEnabled(true);
                mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

                mWebView.setWebViewClient(new AppWebViewClient());
                mWebView.setLongClickable(false);
                mWebView.setHapticFeedbackEnabled(false);
                // swallow long presses so no text selection appears
                mWebView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View p1) {
                        return true;
                    }
                });
                mWebView.loadData(mStringShortDesc, "text/html", "UTF-8");

            } else {
                mRelativeLayoutShortDesc.setVisibility(View.VISIBLE);
            }

            if (mProductDetailVO.getDescription() != null) {
                if (!mProductDetailVO.getDescription().equalsIgnoreCase("")) {
                    mImageViewArrow.setVisibility(View.VISIBLE);
                    mRelativeLayoutDetail.setClickable(true);
                    mRelativeLayoutDetail.setEnabled(true);
                } else {
                    mImageViewArrow.setVisibility(View.GONE);
                    mRelativeLayoutDetail.setClickable(false);
                    mRelativeLayoutDetail.setEnabled(false);
                }
            }

            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // open web links in an external app
                    if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                        view.getContext().startActivity(
                                new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        return true;
                    } else {
                        return false;
                    }
                }
            });

            mTextViewPriceDroplable.setText(mGetLanguage.getNotifymetext());

            if (stringPackageVOHashMap.get(selectedPackageID).getDescription() != null && !stringPackageVOHashMap.get(selectedPackageID).getDescription().equalsIgnoreCase("")) {
                mWebView.loadData(stringPackageVOHashMap.get(selectedPackageID).getDescription(), "text/html", "UTF-8");
            }

            mProductDetailVO.setMinimumQty(String.valueOf(stringPackageVOHashMap.get(id).getMinimumQuantity()));
            mProductDetailVO.setMaximumQty(String.valueOf(stringPackageVOHashMap.get(id).getMaximumQuantity()));

            String newValue = null;
            if ((stringPackageVOHashMap.get(selectedPackageID).getMinimumQuantity() % 1) == 0) {
                newValue = String.valueOf((int) Math.round(stringPackageVOHashMap.get(selectedPackageID).getMinimumQuantity()));
            } else {
                newValue = CommonClass.decimalFormat().format(stringPackageVOHashMap.get(selectedPackageID).getMinimumQuantity());
            }

            Log.v("log_tag", "Decimal 6 " + stringPackageVOHashMap.get(selectedPackageID).getMinimumQuantity() + " New Value " + newValue);
            mEditTextTotalQty.setText(newValue);
            mTextViewQtyPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!mCommonHelper.check_Internet(getActivity())) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    } else if (mProductDetailVO.getProductHomeType().equalsIgnoreCase("configurable") && stringPackageVOHashMap.get(selectedPackageID) != null && stringPackageVOHashMap.get(selectedPackageID).getStockStatus() == 0) {

                        Snackbar.with(mainActivity).text(mGetLanguage.getSorryproductoutofstock()).show(mainActivity);
                    } else {
                        mEditTextTotalQty.clearFocus();

                        mIntQty = Double.valueOf(mEditTextTotalQty.getText().toString().trim());
                        mIntincrQty = mIntQty + Double.valueOf(stringPackageVOHashMap.get(selectedPackageID).getIncrementQuantity());
                        mIntMaxQty = stringPackageVOHashMap.get(selectedPackageID).getMaximumQuantity();
                        mIntTotalQtyIncrmnt = stringPackageVOHashMap.get(selectedPackageID).getIncrementQuantity();

                        Utility.debugger("jvs current qty in plus attr......." + mIntQty);
                        Utility.debugger("jvs minimum qty in plus attr......." + mProductDetailVO.getMinimumQty());
                        Utility.debugger("jvs maximum qty in plus attr....." + mIntMaxQty);
                        Utility.debugger("jvs increment qty in plus attr....." + mIntTotalQtyIncrmnt);
                        Utility.debugger("jvs cur incr qty in plus attr....." + mIntincrQty);

                        if (mIntincrQty <= mIntMaxQty) {
                            if (mProductDetailVO.getQtyIncrement() != null) {
                                mIntQty = mIntQty + mIntTotalQtyIncrmnt;
                            } else {
                                mIntQty = mIntQty + 1;
                            }
                        }

                        Utility.debugger("jvs selectedPrice plus attr..." + selectedPrice);
                        Utility.debugger("jvs discountPrice plus attr..." + discountPrice);

                        totalPrice = selectedPrice;
                        discountTotalPrice = discountPrice;

                        String newValue = null;
                        if ((mIntQty % 1) == 0) {
                            newValue = String.valueOf((int) Math.round(mIntQty));
                        } else {
                            newValue = CommonClass.decimalFormat().format(mIntQty);
                        }

                        Log.v("log_tag", "Decimal 7 " + Double.toString(mIntQty) + "New Value " + newValue);
                        mEditTextTotalQty.setText(newValue);

                    }
                }
            });

            mTextViewQtyMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View p1) {

                    if (!mCommonHelper.check_Internet(getActivity())) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    } else if (mProductDetailVO.getProductHomeType().equalsIgnoreCase("configurable") && stringPackageVOHashMap.get(selectedPackageID) != null && stringPackageVOHashMap.get(selectedPackageID).getStockStatus() == 0) {

                        Snackbar.with(mainActivity).text(mGetLanguage.getSorryproductoutofstock()).show(mainActivity);
                    } else {

                        mEditTextTotalQty.clearFocus();

                        mIntQty = Double.valueOf(mEditTextTotalQty.getText().toString().trim());
                        mIntincrQty = mIntQty + Double.valueOf(stringPackageVOHashMap.get(selectedPackageID).getIncrementQuantity());
                        mIntMaxQty = stringPackageVOHashMap.get(selectedPackageID).getMaximumQuantity();
                        mIntTotalQtyIncrmnt = stringPackageVOHashMap.get(selectedPackageID).getIncrementQuantity();

                        Utility.debugger("jvs current qty in minus attr......." + mIntQty);
                        Utility.debugger("jvs minimum qty in minus attr......." + mProductDetailVO.getMinimumQty());
                        Utility.debugger("jvs maximum qty in minus attr....." + mIntMaxQty);
                        Utility.debugger("jvs increment qty in minus attr....." + mProductDetailVO.getQtyIncrement());

                        if (mIntQty > Double.valueOf(mProductDetailVO.getMinimumQty())) {
                            if (mProductDetailVO.getQtyIncrement() != null) {
                                mIntQty = mIntQty - mIntTotalQtyIncrmnt;
                            } else {
                                mIntQty = mIntQty - 1;
                            }

                        } else {
                            mIntQty = Double.valueOf(mProductDetailVO.getMinimumQty());
                        }

                        Utility.debugger("jvs selectedPrice minus attr..." + selectedPrice);
                        Utility.debugger("jvs discountPrice minus attr..." + discountPrice);

                        totalPrice = selectedPrice;
                        discountTotalPrice = discountPrice;

                        String newValue = null;
                        if ((mIntQty % 1) == 0) {
                            newValue = String.valueOf((int) Math.round(mIntQty));
                        } else {
                            newValue = CommonClass.decimalFormat().format(mIntQty);
                        }
                        mEditTextTotalQty.setText(newValue);

                    }

                }
            });

            if (stringPackageVOHashMap.get(id).getImageUrls() != null && stringPackageVOHashMap.get(id).getImageUrls().size() > 0) {

                mArrayListImageArray.clear();
                mArrayListImageArray.addAll(stringPackageVOHashMap.get(id).getImageUrls());
                mAdapter = new ProductDetailBannerAdapter(mainActivity, mArrayListImageArray, productDetailVOArrayList);
                mViewPagerTop.setAdapter(mAdapter);
                dotsCount = 0;
                mAdapter.notifyDataSetChanged();
                mViewPagerTop.setOnPageChangeListener(this);
                setUiPageViewController();
                mViewPagerTop.setCurrentItem(0);
                mImageViewPlaceholder.setVisibility(View.GONE);

            } else if (mProductDetailVO.getImageUrls() != null && mProductDetailVO.getImageUrls().size() > 0) {

                mArrayListImageArray.clear();
                mArrayListImageArray.addAll(mProductDetailVO.getImageUrls());
                mAdapter = new ProductDetailBannerAdapter(mainActivity, mArrayListImageArray, productDetailVOArrayList);
                mViewPagerTop.setAdapter(mAdapter);
                dotsCount = 0;
                mAdapter.notifyDataSetChanged();
                mViewPagerTop.setOnPageChangeListener(this);
                setUiPageViewController();
                mViewPagerTop.setCurrentItem(0);
                mImageViewPlaceholder.setVisibility(View.GONE);

            } else {
                mViewPagerTop.setVisibility(View.GONE);
                mImageViewPlaceholder.setVisibility(View.VISIBLE);
            }

            selectedPrice = stringPackageVOHashMap.get(selectedPackageID).getPackagePrice();
            Utility.debugger("jvs selectedPrice..." + selectedPrice);
            Log.v("log_tag", "Discount Price "+ stringPackageVOHashMap.get(selectedPackageID).getDiscount());

            discountPrice = stringPackageVOHashMap.get(selectedPackageID).getSpecialPrice();
            totalPrice = selectedPrice;
            discountTotalPrice = discountPrice;
            Utility.debugger("jvs totalPrice..." + totalPrice);

            if(Tags.ShowWSPMSPPrice){
                Log.v("log_tag", "MRP Price 18 " + selectedPrice);
                mTextViewDiscountPrice.setText(Tags.PRICE_MRP+Utility.getDecimalFormateForCheckout(mainActivity, selectedPrice, mADoubleCurrencyRate, "##,###,##0.##"));
            } else {
                Log.v("log_tag", "Price  18 " + selectedPrice);
                mTextViewDiscountPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, selectedPrice, mADoubleCurrencyRate, "##,###,##0.##"));
            }

            if (discountPrice != 0) {
                mLinearLayoutDiscount.setVisibility(View.VISIBLE);

                if(Tags.ShowWSPMSPPrice){
                    Log.v("log_tag", "MRP Price 19 " + discountPrice);
                    String mrpPrice = Tags.PRICE_MRP+Utility.getDecimalFormateForCheckout(mainActivity, selectedPrice, mADoubleCurrencyRate, "##,###,##0.##");
                    String wsprice = Tags.PRICE_WSP+Utility.getDecimalFormateForCheckout(mainActivity, discountPrice, mADoubleCurrencyRate, "##,###,##0.##");
                    if (Double.compare(discountPrice, totalPrice) ==0) {
                        mTextViewMainPrice.setText(Tags.PRICE_MRP+Utility.getDecimalFormateForCheckout(mainActivity, selectedPrice, mADoubleCurrencyRate, "##,###,##0.##"));
                    } else {
                        mTextViewMainPrice.setText(Tags.PRICE_WSP+Utility.getDecimalFormateForCheckout(mainActivity, discountPrice, mADoubleCurrencyRate, "##,###,##0.##"));
                    }

                    CommonClass.Show_Normal_Price_WithAll_Changes_MRP_WSP(getActivity(),mTextViewDiscountPrice, mTextViewMainPrice,
                            mrpPrice, wsprice, discountPrice, "DETAILSPAGE");

                } else {
                    Log.v("log_tag", "Price  19 " + discountPrice);

                    String disper = Utility.getDecimalFormateForCheckout(mainActivity, selectedPrice, mADoubleCurrencyRate, "##,###,##0.##");
                    String price = Utility.getDecimalFormateForCheckout(mainActivity, discountPrice, mADoubleCurrencyRate, "##,###,##0.##");
                    mTextViewMainPrice.setText(price);

                    CommonClass.Show_Normal_Price_WithAll_Changes(getActivity(),mTextViewDiscountPrice, mTextViewMainPrice,
                            disper, price, stringPackageVOHashMap.get(selectedPackageID).getDiscount(), "DETAILSPAGE");
                }

            } else {

                if(Tags.ShowWSPMSPPrice){
                    Log.v("log_tag", "MRP Price 20 " + selectedPrice);
                    String mrpPrice = Tags.PRICE_MRP+Utility.getDecimalFormateForCheckout(mainActivity, selectedPrice, mADoubleCurrencyRate, "##,###,##0.##");
                    mTextViewMainPrice.setText(Tags.PRICE_MRP +Utility.getDecimalFormateForCheckout(mainActivity, selectedPrice, mADoubleCurrencyRate, "##,###,##0.##"));
                    CommonClass.Show_Normal_Price_WithAll_Changes_MRP_WSP(getActivity(),mTextViewDiscountPrice, mTextViewMainPrice,
                            mrpPrice, "", 0.0, "DETAILSPAGE");

                } else {
                    Log.v("log_tag", "Price  20 " + selectedPrice);
                    String price = Utility.getDecimalFormateForCheckout(mainActivity, selectedPrice, mADoubleCurrencyRate, "##,###,##0.##");
                    mTextViewMainPrice.setText(price);
                    CommonClass.Show_Normal_Price_WithAll_Changes(getActivity(),mTextViewDiscountPrice, mTextViewMainPrice,
                            price, "", 0.0, "DETAILSPAGE");
                }

            }
        } else {
            isPackageAvailable = false;
            Utility.debugger("jvs on attributechange in else...");
        }

        updateCartUI();
    }

    public void updateCartUI()
    {
        boolean isSkuAvailable = mDbService.isProductAvailableInCart(mainActivity, mProductDetailVO.getMagentoId(), mProductDetailVO.getSku(), mStringSupplierId, mProductDetailVO.getOptionstring(), mGetLoginData.getData().getUser().getQes_app_user_id(), mProductDetailVO.getProductHomeType());
        Utility.debugger("jvs update cart flag..." + isSkuAvailable);
        if (isSkuAvailable) {

            mImageViewAddToCart.setImageResource(R.drawable.ic_cart_add_white);
            mTextViewAddToCart.setText(mGetLanguage.getGotocart());
            bln_GoToCart = false;
        } else {
            mImageViewAddToCart.setImageResource(R.drawable.ic_cart_added_small_white);
            mTextViewAddToCart.setText(mGetLanguage.getAddtocart());
            bln_GoToCart = true;
        }

        if(!bln_relatedITEM)
        {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    Log.v("log_tag","Update Load Related Item 2");
                    loadRelatedItems();
                }
            });

        }
    }

    @Override
    public void onClick(View v) {

        CustomOptionVO mOptionVO = (CustomOptionVO) v.getTag();

        if (mOptionVO.getType().equalsIgnoreCase(Tags.CUSTOM_SINGLESELECTION_VIEW)) {

            mRelativeLayoutRadio.setVisibility(View.VISIBLE);
            mRelativeLayoutMultipleMain.setVisibility(View.GONE);
            singleOptionsView(mOptionVO,
                    mOptionVO.getmOptionVOs(), (EditText) v, false);
            final Window window = popupViewSingleSelection
                    .getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            wlp.height = 850;

            window.setAttributes(wlp);

            popupViewSingleSelection.show();
        } else if (mOptionVO.getType().equalsIgnoreCase(Tags.CUSTOM_MULTIPLESELECTION_VIEW)) {
            mRelativeLayoutRadio.setVisibility(View.GONE);
            mRelativeLayoutMultipleMain.setVisibility(View.VISIBLE);
            multipleOptionsView(mOptionVO, mOptionVO.getmOptionVOs(),
                    (EditText) v, false);
            final Window window = popupViewSingleSelection
                    .getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            wlp.height = 850;
            window.setAttributes(wlp);

            popupViewSingleSelection.show();
        }

    }

    public void loadRelatedItems() {
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {

            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                GetRelatedProduct task = new GetRelatedProduct(mainActivity, null);
                return new LoaderTaskWithoutProgressDialog(mainActivity, task);
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                if (isAdded()) {
                    getLoaderManager().destroyLoader(0);
                    if (mPostParseGet.isNetError) {
                        Snackbar.with(mainActivity)
                                .text(mGetLanguage
                                        .getCheckinternet())
                                .show(mainActivity);

                    } else if (mPostParseGet.isOtherError) {
                        Snackbar.with(mainActivity)
                                .text(mGetLanguage.getNotabletocommunicatewithserver())
                                .show(mainActivity);

                    } else if(arrayListProductDetails!=null)

                    {

                            Log.v("log_tag","Value in Related Product Details Size "+arrayListProductDetails.size());
                            if(arrayListProductDetails!=null&& arrayListProductDetails.size()>0)
                            {
                                bln_relatedITEM=true;
                                for(int i=0;i<arrayListProductDetails.size();i++)
                                {

                                    View productHeads = mainActivity.getLayoutInflater().inflate(R.layout.product_detail_related_item, linearLayoutRelatedContainer, false);


                                    horizontalSrollViewOtherItems = (CenterLockHorizontalScrollview) productHeads.findViewById(R.id.horizontalSrollViewOtherItems);


                                    txtBottomItemTitle = (TextView) productHeads.findViewById(R.id.txtBottomItemTitle);


                                    TextView viewAll = (TextView) productHeads.findViewWithTag("horizontalViewTxtviewAll");
                                    viewAll.setTag(mStringProductId);
                                    viewAll.setVisibility(View.GONE);
                                    viewAll.setOnClickListener(new View.OnClickListener() {


                                        @Override
                                        public void onClick(View view) {
                                            if (!mCommonHelper.check_Internet(getActivity())) {
                                                Snackbar.with(mainActivity)
                                                        .text(mGetLanguage
                                                                .getCheckinternet())
                                                        .show(mainActivity);

                                            } else {
                                                FragmentProductListing mFragmentProductListing = new FragmentProductListing();
                                                Bundle bundle = new Bundle();
                                                bundle.putString(Tags.PRODUCT_NAME, "");
                                                bundle.putString(Tags.PRODUCT_KEY, "");
                                                bundle.putString(Tags.CATEGORY_KEY, (String) view.getTag());
                                                bundle.putBoolean("FROM_SEARCH", false);

                                                mFragmentProductListing.setArguments(bundle);
                                                // 4097 is the fragment-open transition
                                                mainActivity.addFragment(mFragmentProductListing, true, 4097, mFragmentProductListing.getClass()
                                                        .getName());

                                            }
                                        }
                                    });


                                    txtBottomItemTitle.setText(arrayListProductDetails.get(i).getTitle());
                                    txtBottomItemTitle.setVisibility(View.VISIBLE);

                                    scrollAdapter = new HorizontalListAdapter(mainActivity, R.layout.row_product, arrayListProductDetails.get(i).getProductList(), false, "products_horizontal", arrayListProductDetails.get(i).getProductDetailsVO());
                                    horizontalSrollViewOtherItems.setAdapter(mainActivity, scrollAdapter);
                                    horizontalSrollViewOtherItems.setVisibility(View.VISIBLE);
                                    mProgressBarRelated.setVisibility(View.GONE);
                                    linearLayoutRelatedContainer.setVisibility(View.VISIBLE);
                                    linearLayoutRelatedContainer.addView(productHeads);
                                }
                            }
                            else
                            {
                                linearLayoutRelatedContainer.setVisibility(View.GONE);
                                mProgressBarRelated.setVisibility(View.GONE);
                            }



                    }
                    else
                    {
                        Log.v("log_tag","Value else Related Item");
                    }

                } else
                {
                    Log.v("log_tag","Value Not Aded Related Item");
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {

            }
        });

    }

    public void displayFavorite() {
        if (isAlreadyFavorite) {
            mImageViewFavorite.setImageResource(R.drawable.ic_wish_list_red);
            mImageViewFavoriteCall.setImageResource(R.drawable.ic_wish_list_red);
        } else {
            mImageViewFavorite.setImageResource(R.drawable.ic_wishilist_blue);
            mImageViewFavoriteCall.setImageResource(R.drawable.ic_wishilist_blue);
        }
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < dotsCount; i++) {
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.nonselection));
        }
        dots[position].setImageDrawable(getResources().getDrawable(R.drawable.selection));
    }

    public void onItemSelected(String itemId) {
        Utility.debugger("jvs onItemSelected...");
        if (stringPackageVOHashMap.get(itemId) != null) {
            tempPackageVO = stringPackageVOHashMap.get(itemId);
            mIntQty = tempPackageVO.getMinimumQuantity();
            mIntAvailableQty = tempPackageVO.getAvailableStock();
            selectedPrice= tempPackageVO.getPackagePrice();
            discountPrice= tempPackageVO.getSpecialPrice();
            String mString = "";
            if(mIntQty % 1 == 0){
                mString=String .valueOf((int)Math.round(mIntQty));
            }else {
                DecimalFormat CURRENCY_FORMAT = CommonClass.decimalFormat();
                mString = CURRENCY_FORMAT.format(mIntQty);
            }
            Log.v("log_tag","Decimal 8 "+Double.toString(mIntQty)+" New Value "+mString);
            mEditTextTotalQty.setText(mString);
            Log.v("log_tag","Min First "+mGetLanguage.getStrminimumordervalue());
            if(tempPackageVO.getMinimumQuantity() % 1 == 0){
              Math.round(tempPackageVO.getMinimumQuantity());

            }

            if (Tags.Productunit_Lable.equalsIgnoreCase("")) {
                if (tempPackageVO.getMinimumQuantity() % 1 == 0) {
                    int mNewMin = (int) Math.round(tempPackageVO.getMinimumQuantity());
                    mTextViewMinimumQtyB2C
                            .setText(mGetLanguage
                                    .getStrminimumordervalue()
                                    .replace(
                                            "%1$s", getString(R.string.dynamic_val, mNewMin)

                                    ));
                } else {
                    mTextViewMinimumQtyB2C
                            .setText(mGetLanguage
                                    .getStrminimumordervalue()
                                    .replace(
                                            "%1$s", getString(R.string.dynamic_val, tempPackageVO.getMinimumQuantity())

                                    ));

                }
            } else {
                if (tempPackageVO.getMinimumQuantity() % 1 == 0) {
                    int mNewMin = (int) Math.round(tempPackageVO.getMinimumQuantity());
                    mTextViewMinimumQtyB2C
                            .setText(mGetLanguage
                                    .getStrminimumordervaluetagbased()
                                    .replace(
                                            "%1$s", getString(R.string.dynamic_val, mNewMin)

                                    ) + " " + Tags.Productunit_Lable);
                } else {
                    mTextViewMinimumQtyB2C
                            .setText(mGetLanguage
                                    .getStrminimumordervaluetagbased()
                                    .replace(
                                            "%1$s", getString(R.string.dynamic_val, tempPackageVO.getMinimumQuantity())

                                    ) + " " + Tags.Productunit_Lable);
                }
            }



            if (tempPackageVO.getDiscount() % 1 == 0) {
                mTextViewDiscountPercentage.setText(String.valueOf((int) tempPackageVO.getDiscount()) + "%" + "\n" + mGetLanguage.getOff());
            } else {
                DecimalFormat format = new DecimalFormat("##.##");
                mTextViewDiscountPercentage.setText(format.format(tempPackageVO.getDiscount()) + "%" + "\n" + mGetLanguage.getOff());
            }
            if ((int) tempPackageVO.getDiscount() == 0) {
                Utility.debugger("jvs discount in if config....");
                Utility.debugger("jvs discount in else config....");
                Utility.debugger("jvs package spe price0...." + tempPackageVO.getSpecialPrice());
                Utility.debugger("jvs package pack price0...." + tempPackageVO.getPackagePrice());

                Utility.debugger("jvs package disc 0...." + tempPackageVO.getDiscount());

                mTextViewDiscountPercentage.setVisibility(View.GONE);
                mTextViewDiscountPrice.setVisibility(View.GONE);
                mLinearLayoutDiscount.setVisibility(View.GONE);
                mTextViewDiscountPrice.setVisibility(View.GONE);

                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 100);
                mLinearLayoutSpecialPrice.setLayoutParams(param);


            } else {
                Utility.debugger("jvs discount in else config....");

                Utility.debugger("jvs package price1...." + tempPackageVO.getSpecialPrice());
                Utility.debugger("jvs package price2...." + tempPackageVO.getPackagePrice());

                if (Tags.bln_HideRED_Discount_InProductDetailsPage) {
                    mTextViewDiscountPercentage.setVisibility(View.VISIBLE);
                    mLinearDiscountCircle.setVisibility(View.VISIBLE);
                } else {
                    mTextViewDiscountPercentage.setVisibility(View.GONE);
                    mLinearDiscountCircle.setVisibility(View.GONE);
                }

                mTextViewDiscountPrice.setVisibility(View.VISIBLE);
                mLinearLayoutDiscount.setVisibility(View.VISIBLE);
                mTextViewDiscountPrice.setVisibility(View.VISIBLE);

                if (Tags.ShowWSPMSPPrice) {
                    Log.v("log_tag", "MRP Price 21 " + tempPackageVO.getPackagePrice());
                    mTextViewDiscountPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, tempPackageVO.getPackagePrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                } else {
                    Log.v("log_tag", "Price  21 " + tempPackageVO.getPackagePrice());
                    mTextViewDiscountPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, tempPackageVO.getPackagePrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                }


                if (mProductDetailVO.getPackageList() != null && mProductDetailVO.getPackageList().size() > 0) {
                    if (mProductDetailVO.getPackageList().get(0).getDiscount() % 1 == 0) {
                        mTextViewDiscountPercentage.setText(String.valueOf((int) tempPackageVO.getDiscount()) + "%" + "\n" + mGetLanguage.getOff());
                    } else {
                        DecimalFormat format = new DecimalFormat("##.##");
                        mTextViewDiscountPercentage.setText(format.format(tempPackageVO.getDiscount()) + "%" + "\n" + mGetLanguage.getOff());
                    }
                }
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 50);
                mLinearLayoutSpecialPrice.setLayoutParams(param);
                mLinearLayoutSpecialPrice.setLayoutParams(param);
            }

            if (Tags.ShowWSPMSPPrice) {
                Log.v("log_tag", "MRP Price 22 " + tempPackageVO.getPackagePrice());
                mTextViewDiscountPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, tempPackageVO.getPackagePrice(), mADoubleCurrencyRate, "##,###,##0.##"));
            } else {
                Log.v("log_tag", "Price  22 " + tempPackageVO.getPackagePrice());
                mTextViewDiscountPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, tempPackageVO.getPackagePrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                mTextViewDiscountPrice.setPaintFlags(mTextViewDiscountPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }

            tempPackageVO.getPackagePrice();
            tempPackageVO.getDiscount();

            if (Tags.ShowWSPMSPPrice) {
                Log.v("log_tag", "MRP Price 23 " + tempPackageVO.getPackagePrice());
                String mPackgePric = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, tempPackageVO.getPackagePrice(), mADoubleCurrencyRate, "##,###,##0.##");
                String mSpecialPrice = Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, tempPackageVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##");

                if(Double.compare(tempPackageVO.getSpecialPrice(),tempPackageVO.getPackagePrice()) == 0){
                    mTextViewMainPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, tempPackageVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                }else{
                    mTextViewMainPrice.setText(Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, tempPackageVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                }
                CommonClass.Show_Normal_Price_WithAll_Changes_MRP_WSP(getActivity(), mTextViewMainPrice, mTextViewDiscountPrice, mPackgePric, mSpecialPrice, tempPackageVO.getSpecialPrice(),"DETAILSPAGE");


            } else {
                Log.v("log_tag", "Price  23 " + tempPackageVO.getSpecialPrice());
                String mPackgePric = Utility.getDecimalFormateForCheckout(mainActivity, tempPackageVO.getPackagePrice(), mADoubleCurrencyRate, "##,###,##0.##");
                String mSpecialPrice = Utility.getDecimalFormateForCheckout(mainActivity, tempPackageVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                mTextViewMainPrice.setText(mSpecialPrice);
                CommonClass.Show_Normal_Price_WithAll_Changes(getActivity(), mTextViewDiscountPrice, mTextViewMainPrice, mPackgePric, mSpecialPrice, tempPackageVO.getDiscount(),"DETAILSPAGE");
            }
        }
    }

    @SuppressLint({"SetTextI18n", "ResourceType", "NewApi"})
        public void singleOptionsView(final CustomOptionVO customOptionVO, final ArrayList<OptionVO> optionVOList, final EditText mEditTextNumber, boolean isToClear) {
            mRadioGroup.removeAllViews();
            Utility.debugger("jvs isToClear..." + isToClear);
            if (isToClear) {
                mDoublePriceSngleOption = 0;
                optionHashMap.clear();
                mEditTextNumber.setText("");

                mStringFinalID = "";
                mProductDetailVO.setOptionStringID("");
                if (mEditTextNumber.getText().toString().length() == 0) {
                    Utility.debugger("jvs single view length 0...");
                    Drawable iconOpen = null;
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                        iconOpen = getResources().getDrawable(R.drawable.ic_blank, mainActivity.getTheme());
                    } else {
                        iconOpen = getResources().getDrawable(R.drawable.ic_blank);
                    }
                    iconOpen.setBounds(0, 0, (int) (iconOpen.getIntrinsicWidth() * 0.4), (int) (iconOpen.getIntrinsicHeight() * 0.4));
                    mEditTextNumber.setCompoundDrawablesWithIntrinsicBounds(null, null, iconOpen, null);
                } else {

                    Utility.debugger("single view length 111...");

                }

                if (mEditTextNumber.getId() == 10) {

                    s_AttributeId_height = "";
                    s_Value_height = "";
                    Utility.debugger("jvs edit 10..." + mEditTextNumber.getText().toString());

                    mTotalMultipleOneSingle = 0.0;
                    mTotalMultipleOneMultiple = 0.0;
                    mStringMultipleNameFirst = "";

                } else {
                    Utility.debugger("jvs edit 11..." + mEditTextNumber.getText().toString());

                    s_AttributeId_size = "";
                    s_Value_size = "";
                    mTotalMultipleTwoSingle = 0.0;
                    mTotalMultipleTwoMultiple = 0.0;
                    mStringMultipleNameSecond = "";
                }

                Utility.debugger("jvs after add 1st..." + mTotalMultipleOneSingle);
                Utility.debugger("jvs after add 2nd..." + mTotalMultipleTwoSingle);

                if (mProductDetailVO.getSpecialPrice() != 0) {
                    double mTotalFinalPrice = (mProductDetailVO.getSpecialPrice() + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mTotalMultipleOneSingle + mTotalMultipleTwoSingle);

                    if (Tags.ShowWSPMSPPrice) {
                        Log.v("log_tag", "MRP Price 24 " + mTotalFinalPrice);

                        mTextViewMainPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mTotalFinalPrice, mADoubleCurrencyRate, "##,###,##0.##"));

                    } else {
                        Log.v("log_tag", "Price  24 " + mTotalFinalPrice);

                        mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mTotalFinalPrice, mADoubleCurrencyRate, "##,###,##0.##"));
                    }

                } else {
                    double mTotalFinalPrice = (mProductDetailVO.getEachPrice() + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mTotalMultipleOneSingle + mTotalMultipleTwoSingle);

                    if (Tags.ShowWSPMSPPrice) {
                        Log.v("log_tag", "MRP Price 25 " + mTotalFinalPrice);
                        mTextViewMainPrice.setText(Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, mTotalFinalPrice, mADoubleCurrencyRate, "##,###,##0.##"));

                    } else {
                        Log.v("log_tag", "Price  25 " + mTotalFinalPrice);
                        mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mTotalFinalPrice, mADoubleCurrencyRate, "##,###,##0.##"));
                    }

                }


                // Discount price
                Double mDoubleFinalPriceSpecial = 0.0, mDoubleFinalPrice = 0.0;

                Log.v("log_tag", "Each Price " + mProductDetailVO.getEachPrice());
                Log.v("log_tag", "Special Price " + mProductDetailVO.getSpecialPrice());

                Log.v("log_tag", "One Multiple " + mTotalMultipleOneMultiple);
                Log.v("log_tag", "Two multiple " + mTotalMultipleTwoMultiple);

                Log.v("log_tag", "One Single " + mTotalMultipleOneSingle);
                Log.v("log_tag", "Two Single " + mTotalMultipleTwoSingle);

                if (mTotalMultipleOneSingle == 0.0 && mTotalMultipleTwoSingle == 0.0) {
                    mDoubleFinalPriceSpecial = mProductDetailVO.getSpecialPrice() + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mTotalMultipleOneSingle + mTotalMultipleTwoSingle;
                    mDoubleFinalPrice = mProductDetailVO.getEachPrice() + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mTotalMultipleOneSingle + mTotalMultipleTwoSingle;

                } else if (mTotalMultipleOneSingle > 0.0) {
                    if (Tags.TAG_ONLY_PRICE) {

                        mDoubleFinalPrice = mProductDetailVO.getEachPrice() + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple;
                        mDoubleFinalPriceSpecial = mProductDetailVO.getSpecialPrice() + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple;
                    } else {
                        mDoubleFinalPrice = mProductDetailVO.getEachPrice() + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mTotalMultipleOneSingle;
                        mDoubleFinalPriceSpecial = mProductDetailVO.getSpecialPrice() + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mTotalMultipleOneSingle;
                    }

                } else {
                    if (mProductDetailVO.getSpecialPrice() == 0.0) {
                        mDoubleFinalPriceSpecial = mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple;
                        mDoubleFinalPrice = mTotalMultipleOneSingle + mTotalMultipleTwoSingle;
                    } else {
                        mDoubleFinalPriceSpecial = mTotalMultipleOneMultiple + mTotalMultipleOneSingle + mTotalMultipleTwoSingle;
                        mDoubleFinalPrice = mTotalMultipleOneMultiple + mTotalMultipleOneSingle + mTotalMultipleTwoSingle;
                    }
                }

                Utility.debugger("jvs special price..." + mProductDetailVO.getSpecialPrice() + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mTotalMultipleOneSingle + mTotalMultipleTwoSingle);
                Utility.debugger("jvs each price..." + mProductDetailVO.getEachPrice() + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mTotalMultipleOneSingle + mTotalMultipleTwoSingle);

                if (Tags.ShowWSPMSPPrice) {
                    String strPriceMRP = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mDoubleFinalPrice, mADoubleCurrencyRate, "##,###,##0.##");
                    String strPriceWSP = Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, mDoubleFinalPriceSpecial, mADoubleCurrencyRate, "##,###,##0.##");

                    mTextViewMainPrice.setText(strPriceMRP);

                    if (mProductDetailVO.getSpecialPrice() == 0.0) {
                        mDoubleFinalPriceSpecial = 0.0;
                    }
                    Log.v("log_tag", "MRP Price  252 " + mDoubleFinalPrice);
                    Log.v("log_tag", "MRP Price  252 SpecialPrice " + mDoubleFinalPriceSpecial);

                    CommonClass.Show_Normal_Price_WithAll_Changes_MRP_WSP(getActivity(), mTextViewDiscountPrice, mTextViewMainPrice, strPriceMRP, strPriceWSP, mDoubleFinalPriceSpecial, "DETAILSPAGE");

                } else {
                    Log.v("log_tag", "Price  252 " + mDoubleFinalPrice);
                    Log.v("log_tag", "Price  252 SpecialPrice " + mDoubleFinalPriceSpecial);
                    String strPrice = Utility.getDecimalFormateForCheckout(mainActivity, mDoubleFinalPrice, mADoubleCurrencyRate, "##,###,##0.##");
                    String strPriceSpecial = Utility.getDecimalFormateForCheckout(mainActivity, mDoubleFinalPriceSpecial, mADoubleCurrencyRate, "##,###,##0.##");

                    mTextViewMainPrice.setText(strPrice);

                    if (Tags.TAG_ONLY_PRICE) {
                        CommonClass.Show_Normal_Price_WithAll_Changes(getActivity(), mTextViewDiscountPrice, mTextViewMainPrice, strPrice, "", 0.0, "DETAILSPAGE");
                    } else {
                        CommonClass.Show_Normal_Price_WithAll_Changes(getActivity(), mTextViewDiscountPrice, mTextViewMainPrice, strPrice, strPriceSpecial, mDoubleFinalPriceSpecial, "DETAILSPAGE");
                    }

                }

                mProductDetailVO.setOptionstring("");
                updateCartUI();
                mCommonHelper.hideKeyboard(getActivity());
            } else {

                if (customOptionVO.getName() != null && !customOptionVO.getName().equalsIgnoreCase("")) {
                    mTextViewOptionsTitleSingle.setText(customOptionVO.getName());
                }

                try {
                    if (optionVOList != null && optionVOList.size() > 0) {
                        Utility.debugger("jvs optionVOList in if...");
                        for (int index = 0; index < optionVOList.size(); index++) {
                            RadioButton rdbtn = new RadioButton(mainActivity);

                            if (optionVOList.get(index).getPrice() == 0) {
                                rdbtn.setText(optionVOList.get(index).getName());
                            } else {


                                if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {

                                    if (mStringWishlistPrice.equalsIgnoreCase("0") || mStringWishlistPrice.equalsIgnoreCase("3")) {
                                        rdbtn.setText(optionVOList.get(index).getName());
                                    } else {

                                        if (Tags.bln_Spinner_NameOnly) {
                                            rdbtn.setText(optionVOList.get(index).getName());
                                        } else {
                                            rdbtn.setText(optionVOList.get(index).getName() + " " + Utility.getDecimalFormateForCheckout(mainActivity, optionVOList.get(index).getPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                                        }

                                    }
                                } else {
                                    if (Tags.bln_Spinner_NameOnly) {
                                        rdbtn.setText(optionVOList.get(index).getName());
                                    } else {
                                        rdbtn.setText(optionVOList.get(index).getName() + " " + Utility.getDecimalFormateForCheckout(mainActivity, optionVOList.get(index).getPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                                    }
                                }


                            }

                            Drawable icon = getResources().getDrawable(R.drawable.radio_button_selector);
                            icon.setBounds(0, 0, getResources().getInteger(R.integer.radiobutton), getResources().getInteger(R.integer.radiobutton));
                            rdbtn.setCompoundDrawables(null, null, null, null);
                            rdbtn.setId(index);
                            rdbtn.setButtonDrawable(android.R.color.transparent);
                            rdbtn.setBackgroundDrawable(null);
                            rdbtn.setTextSize(13);
                            rdbtn.setTag(optionVOList.get(index));
                            rdbtn.setTextColor(Color.BLACK);
                            rdbtn.setGravity(Gravity.LEFT);
                            rdbtn.setPadding(10, 12, 10, 12);

                            if (Tags.bln_Spinner_WithColor) {
                                ColorGreyInRadioButton(optionVOList, rdbtn, index);
                            }

                            rdbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                                    //calculation of option total price
                                    OptionVO optionVONew = (OptionVO) buttonView.getTag();
                                    ArrayList<Integer> pricesArrayList = new ArrayList();

                                    stringArrayListPrice = new ArrayList<>();
                                    optionVOArrayListSingleMain = new ArrayList<>(0);
                                    optionVOArrayListSingleMain.add(optionVONew);
                                    optionHashMap.put(customOptionVO, optionVOArrayListSingleMain);
                                    popupViewSingleSelection.dismiss();
                                    for (int i = 0; i < optionVOArrayListSingleMain.size(); i++) {
                                        mStringCustomOptonID = customOptionVO.getId();
                                        mEditTextNumber.setTextColor(getResources().getColor(R.color.blue_color));


                                        Log.v("log_tag", "pSTock " + optionHashMap.get(customOptionVO).get(i).getpStock());

                                        //In Stock display on selection
                                        mStringpStock = optionHashMap.get(customOptionVO).get(i).getpStock();
                                        if (optionHashMap.get(customOptionVO).get(i).getPrice() == 0) {
                                            mEditTextNumber.setText(optionHashMap.get(customOptionVO).get(i).getName());
                                            mStringSingleName = optionHashMap.get(customOptionVO).get(i).getName();
                                            mStringSingleID = optionHashMap.get(customOptionVO).get(i).getValue();
                                        } else {


                                            if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {

                                                if (mStringWishlistPrice.equalsIgnoreCase("0") || mStringWishlistPrice.equalsIgnoreCase("3")) {
                                                    mEditTextNumber.setText(optionHashMap.get(customOptionVO).get(i).getName());

                                                } else {
                                                    if (Tags.bln_Spinner_NameOnly) {
                                                        mEditTextNumber.setText(optionHashMap.get(customOptionVO).get(i).getName());
                                                    } else {
                                                        mEditTextNumber.setText(optionHashMap.get(customOptionVO).get(i).getName() + " " + Utility.getDecimalFormateForCheckout(mainActivity, optionHashMap.get(customOptionVO).get(i).getPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                                                    }
                                                }

                                            } else {

                                                if (Tags.bln_Spinner_NameOnly) {
                                                    mEditTextNumber.setText(optionHashMap.get(customOptionVO).get(i).getName());
                                                } else {
                                                    mEditTextNumber.setText(optionHashMap.get(customOptionVO).get(i).getName() + " " + Utility.getDecimalFormateForCheckout(mainActivity, optionHashMap.get(customOptionVO).get(i).getPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                                                }

                                            }


                                            mStringSingleName = optionHashMap.get(customOptionVO).get(i).getName();
                                            mStringSingleID = optionHashMap.get(customOptionVO).get(i).getValue();
                                        }

                                        if (mEditTextNumber.getId() == 10) {
                                            s_AttributeId_height = customOptionVO.getId();
                                            s_Value_height = optionHashMap.get(customOptionVO).get(i).getValue();
                                        } else {
                                            s_AttributeId_size = customOptionVO.getId();
                                            s_Value_size = optionHashMap.get(customOptionVO).get(i).getValue();
                                        }
                                    }

                                    if (mEditTextNumber.getText().toString().length() == 0) {
                                        Utility.debugger("jvs length 0000......");
                                    } else {
                                        Utility.debugger("jvs length in else 11111......");

                                        Drawable iconOpen = null;
                                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                                            iconOpen = getResources().getDrawable(R.drawable.ic_delete, mainActivity.getTheme());

                                        } else {
                                            iconOpen = getResources().getDrawable(R.drawable.ic_delete);
                                        }


                                        int height = iconOpen.getIntrinsicHeight();
                                        int width = iconOpen.getIntrinsicWidth();

                                        Utility.debugger("jvs height..." + height);
                                        Utility.debugger("jvs width..." + width);
                                        iconOpen.setBounds(0, 0, (int) (iconOpen.getIntrinsicWidth() * 0.4), (int) (iconOpen.getIntrinsicHeight() * 0.4));
                                        mEditTextNumber.setCompoundDrawablesWithIntrinsicBounds(null, null, iconOpen, null);
                                    }

                                    if (mEditTextNumber.getId() == 10) {
                                        mStringMultipleNameFirst = mStringSingleName;
                                        mStringMultipleNameFirstID = mStringSingleID;

                                            if (Tags.bln_InStockQtyDisplay) {
                                                Utility.debugger("jvs In Stock...");

                                                StockCheckSelection(mStringpStock);
                                            }

                                    } else if (mEditTextNumber.getId() == 11) {
                                        mStringMultipleNameSecond = mStringSingleName;

                                        mStringMultipleNameSecondID = mStringSingleID;

                                    }


                                    for (int j = 0; j < mEditTextArrayList.size(); j++) {


                                        CustomOptionVO tempCustomOptionVO = (CustomOptionVO) mEditTextArrayList.get(j).getTag();
                                        ArrayList<OptionVO> optionVOList1 = optionHashMap.get(tempCustomOptionVO);

                                        if (optionVOList1 != null && optionVOList1.size() > 0) {

                                            if (tempCustomOptionVO.getType().equalsIgnoreCase(Tags.CUSTOM_SINGLESELECTION_VIEW)) {

                                                for (int k = 0; k < optionVOList1.size(); k++) {

                                                    stringArrayListPrice.add(String.valueOf(optionVOList1.get(k).getPrice() * mADoubleCurrencyRate));

                                                    mDoubleOptionTotal = Double.valueOf(stringArrayListPrice.get(k));
                                                    pricesArrayList.add((int) optionHashMap.get(customOptionVO).get(k).getPrice());
                                                }
                                            }


                                        }
                                    }


                                    double unitPrice = 0;
                                    for (int index = 0; index < pricesArrayList.size(); index++) {
                                        unitPrice = pricesArrayList.get(index);
                                    }

                                    if (mStringMultipleNameSecond.equalsIgnoreCase("")) {
                                        mStringFinalName = mStringMultipleNameFirst;
                                        mStringFinalID = mStringMultipleNameFirstID;
                                    } else if (mStringMultipleNameFirst.equalsIgnoreCase("")) {
                                        mStringFinalName = mStringMultipleNameSecond;
                                        mStringFinalID = mStringMultipleNameSecondID;
                                    } else {
                                        mStringFinalName = mStringMultipleNameFirst + " - " + mStringMultipleNameSecond;
                                        mStringFinalID = mStringMultipleNameFirstID + "," + mStringMultipleNameSecondID;
                                    }

                                    mProductDetailVO.setOptionstring(mStringFinalName);
                                    mProductDetailVO.setOptionStringID(mStringFinalID);
                                    updateCartUI();

                                    // set discount price
                                    discountedPrice = mProductDetailVO.getEachPrice() * mADoubleCurrencyRate * mProductDetailVO.getDiscount() / 100.0f;


                                    // Set Options Price along with main price
                                    if (Tags.bln_SpinnerSelection_PriceComeToMain) {

                                        double mDoubleFinalPriceSingle = 0;

                                        if (mProductDetailVO.getDiscount() != 0.0 && mProductDetailVO.getSpecialPrice() != 0.0) {
                                            mDoubleFinalPriceSingle = mProductDetailVO.getSpecialPrice();
                                        } else {
                                            mDoubleFinalPriceSingle = mProductDetailVO.getEachPrice();
                                        }

                                        if (mEditTextNumber.getId() == 10) {
                                            mTotalMultipleOneSingle = unitPrice;


                                        } else if (mEditTextNumber.getId() == 11) {
                                            mTotalMultipleTwoSingle = unitPrice;

                                        }

                                        Utility.debugger("jvs mDoubleFinalPriceSingle..." + mDoubleFinalPriceSingle);
                                        mDoublePriceSngleOption = (mTotalMultipleOneSingle + mTotalMultipleTwoSingle);

                                        Utility.debugger("jvs mDoublePriceSngleOption..." + mDoublePriceSngleOption);
                                        Utility.debugger("jvs mDoubleCustomPriceSingle..." + (mDoubleFinalPriceSingle + mDoublePriceSngleOption + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple));

                                        mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mDoublePriceSngleOption, mADoubleCurrencyRate, "##,###,##0.##"));

                                        Utility.debugger("jvs m in else..." + mProductDetailVO.getSpecialPrice() + mDoublePriceSngleOption + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple);

                                        mTextViewDiscountPrice.setVisibility(View.GONE);
                                        mTextViewDiscountPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice() + mDoublePriceSngleOption + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple, mADoubleCurrencyRate, "##,###,##0.##"));

                                    } else {

                                        if (mEditTextNumber.getId() == 10) {
                                            mTotalMultipleOneSingle = unitPrice;
                                        } else if (mEditTextNumber.getId() == 11) {
                                            mTotalMultipleTwoSingle = unitPrice;
                                        }

                                        Utility.debugger("jvs mDoubleFinalPriceSingle..." + 0.0);
                                        mDoublePriceSngleOption = (mTotalMultipleOneSingle + mTotalMultipleTwoSingle);

                                        Utility.debugger("jvs mDoublePriceSngleOption..." + mDoublePriceSngleOption);

                                        double mDoubleCustomPriceSingle = 0.0;
                                        String strPriceSpecialMain = "";
                                        if (mProductDetailVO.getDiscount() != 0.0 && mProductDetailVO.getSpecialPrice() != 0.0) {
                                            mDoubleCustomPriceSingle = mProductDetailVO.getSpecialPrice() + mDoublePriceSngleOption + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple;

                                            Utility.debugger("jvs mDoubleCustomPriceSingle..." + mDoubleCustomPriceSingle);


                                            if (Tags.ShowWSPMSPPrice) {
                                                Log.v("log_tag", "MRP Price 26 " + mDoubleCustomPriceSingle);

                                                strPriceSpecialMain = Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, mDoubleCustomPriceSingle, mADoubleCurrencyRate, "##,###,##0.##");
                                                mTextViewMainPrice.setText(strPriceSpecialMain);

                                            } else {
                                                strPriceSpecialMain = Utility.getDecimalFormateForCheckout(mainActivity, mDoubleCustomPriceSingle, mADoubleCurrencyRate, "##,###,##0.##");
                                                Log.v("log_tag", "Price  26 " + mDoubleCustomPriceSingle);

                                                mTextViewMainPrice.setText(strPriceSpecialMain);
                                            }


                                        } else {
                                            mDoubleCustomPriceSingle = mProductDetailVO.getEachPrice() + mDoublePriceSngleOption + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple;
                                            Utility.debugger("jvs mDoubleCustomPriceSingle..." + mDoubleCustomPriceSingle);

                                            if (Tags.ShowWSPMSPPrice) {
                                                Log.v("log_tag", "MRP Price 27 " + mDoubleCustomPriceSingle);

                                                mTextViewMainPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mDoubleCustomPriceSingle, mADoubleCurrencyRate, "##,###,##0.##"));
                                            } else {
                                                Log.v("log_tag", "Price  27 " + mDoubleCustomPriceSingle);

                                                mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mDoubleCustomPriceSingle, mADoubleCurrencyRate, "##,###,##0.##"));
                                            }
                                        }

                                        Utility.debugger("jvs m in else..." + mProductDetailVO.getSpecialPrice() + mDoublePriceSngleOption + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple);

                                        if (Tags.ShowWSPMSPPrice) {
                                            String strPriceMMM = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice() + mDoublePriceSngleOption + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple, mADoubleCurrencyRate, "##,###,##0.##");
                                            Log.v("log_tag", "MRP Price 28 " + strPriceMMM);

                                            if (strPriceSpecialMain.equalsIgnoreCase("")) {
                                                mDoubleCustomPriceSingle = 0.0;
                                            }
                                            mTextViewDiscountPrice.setText(strPriceMMM);

                                            CommonClass.Show_Normal_Price_WithAll_Changes_MRP_WSP(getActivity(), mTextViewDiscountPrice, mTextViewMainPrice, strPriceMMM, strPriceSpecialMain, mDoubleCustomPriceSingle, "DETAILSPAGE");

                                        } else {

                                            Log.v("log_tag", "Price  28 " + (mProductDetailVO.getEachPrice() + mDoublePriceSngleOption + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple));

                                            String strPriceM = Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice() + mDoublePriceSngleOption + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple, mADoubleCurrencyRate, "##,###,##0.##");
                                            mTextViewDiscountPrice.setText(strPriceM);

                                            CommonClass.Show_Normal_Price_WithAll_Changes(getActivity(), mTextViewDiscountPrice, mTextViewMainPrice, strPriceM, strPriceSpecialMain, mDoubleCustomPriceSingle, "DETAILSPAGE");

                                        }
                                    }
                                }
                            });

                            if (!Tags.bln_Spinner_WithColor) {
                                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                                    rdbtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_divider));
                                } else {
                                    rdbtn.setBackground(getResources().getDrawable(R.drawable.custom_divider));
                                }
                            }


                            mRadioGroupLayoutParams = new RadioGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                            mRadioGroup.addView(rdbtn, mRadioGroupLayoutParams);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

    /**
     * Clears the selection of a multiple-choice option (edit text id 10 or 11) when isBlank is set,
     * otherwise fills the selection dialog with one check box per option and handles its buttons.
     */
    public void multipleOptionsView(final CustomOptionVO customOptionvO, final ArrayList<OptionVO> optionsvO, final EditText mEditSize, boolean isBlank) {
        Utility.debugger("jvs edit id..." + mEditSize.getId());

        mLinearMultipleMain.removeAllViews();
        Utility.debugger("jvs isToClear in multi..." + isBlank);
        if (isBlank) {
            isAnySelected = false;
            optionHashMap.clear();
            optionString = "";
            if (mEditSize.getId() == 10) {
                mStringMultipleNameFirst = "";
                mStringMultipleNameFirstID = "";
            }
            if (mEditSize.getId() == 11) {
                mStringMultipleNameSecond = "";
                mStringMultipleNameSecondID = "";
            }
            if (mStringMultipleNameSecond.equalsIgnoreCase("")) {
                mStringFinalName = mStringMultipleNameFirst;
                mStringFinalID = mStringMultipleNameFirstID;
            } else if (mStringMultipleNameFirst.equalsIgnoreCase("")) {
                mStringFinalName = mStringMultipleNameSecond;
                mStringFinalID = mStringMultipleNameSecondID;
            } else {
                mStringFinalName = mStringMultipleNameFirst + " - " + mStringMultipleNameSecond;
                mStringFinalID = mStringMultipleNameFirstID + " , " + mStringMultipleNameSecondID;
            }
            if (optionsvO != null && optionsvO.size() > 0) {
                for (int i = 0; i < optionsvO.size(); i++) {
                    optionsvO.get(i).setSelected(false);
                }
            }


            mEditSize.setText("");
            if (mEditSize.getId() == 10) {
                s_AttributeId_height = "";
                s_Value_height = "";
                mTotalMultipleOneSingle = 0;
                mTotalMultipleOneMultiple = 0;

            }
            if (mEditSize.getId() == 11) {
                s_AttributeId_size = "";
                s_Value_size = "";
                mTotalMultipleTwoSingle = 0;
                mTotalMultipleTwoMultiple = 0;
            }

            if (mEditSize.getText().toString().length() == 0) {
                Utility.debugger("jvs single view length 0...");
                Drawable dr;
                if (Build.VERSION.SDK_INT >= 21) {
                    dr = getResources().getDrawable(R.drawable.ic_blank, mainActivity.getTheme());
                } else {
                    dr = getResources().getDrawable(R.drawable.ic_blank);
                }

                int height = dr.getIntrinsicHeight();
                int width = dr.getIntrinsicWidth();
                Utility.debugger("jvs height..." + height);
                Utility.debugger("jvs width..." + width);
                dr.setBounds(0, 0, (int) (dr.getIntrinsicWidth() * 0.40), (int) (dr.getIntrinsicHeight() * 0.40));
                mEditSize.setCompoundDrawablesWithIntrinsicBounds(null, null, dr, null);
            } else {
                Utility.debugger("single view length 111...");
            }

            Utility.debugger("jvs come in if mStringFinalName..." + mStringFinalName);
            Utility.debugger("jvs mDoublePriceSngleOption..." + mDoublePriceSngleOption);
            Utility.debugger("jvs mTotalMultipleOneMultiple..." + mTotalMultipleOneMultiple);
            Utility.debugger("jvs mTotalMultipleTwoMultiple..." + mTotalMultipleTwoMultiple);

            mProductDetailVO.setOptionstring(mStringFinalName);
            mProductDetailVO.setOptionStringID(mStringFinalID);

            if (mProductDetailVO.getSpecialPrice() != 0) {
                mDoubleFinal = mProductDetailVO.getSpecialPrice() + mDoublePriceSngleOption;
                if (Tags.ShowWSPMSPPrice) {
                    Log.v("log_tag", "MRP Price 29 " + (mDoubleFinal + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple));
                    mTextViewMainPrice.setText(Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, mDoubleFinal + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple, mADoubleCurrencyRate, "##,###,##0.##"));
                } else {
                    Log.v("log_tag", "Price  29 " + (mDoubleFinal + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple));
                    mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mDoubleFinal + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple, mADoubleCurrencyRate, "##,###,##0.##"));
                }
            } else {
                mDoubleFinal = mProductDetailVO.getEachPrice() + mDoublePriceSngleOption;
                if (Tags.ShowWSPMSPPrice) {
                    Log.v("log_tag", "MRP Price 30 " + (mDoubleFinal + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple));
                    mTextViewMainPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mDoubleFinal + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple, mADoubleCurrencyRate, "##,###,##0.##"));
                } else {
                    Log.v("log_tag", "Price  30 " + (mDoubleFinal + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple));
                    mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mDoubleFinal + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple, mADoubleCurrencyRate, "##,###,##0.##"));
                }
            }


            if (Tags.ShowWSPMSPPrice) {
                Log.v("log_tag", "MRP Price 31 " + (mProductDetailVO.getEachPrice() + mDoublePriceSngleOption + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple));
                mTextViewDiscountPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice() + mDoublePriceSngleOption + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple, mADoubleCurrencyRate, "##,###,##0.##"));
            } else {
                Log.v("log_tag", "Price  31 " + (mProductDetailVO.getEachPrice() + mDoublePriceSngleOption + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple));
                mTextViewDiscountPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice() + mDoublePriceSngleOption + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple, mADoubleCurrencyRate, "##,###,##0.##"));
            }

            updateCartUI();
        } else {

            if (customOptionvO.getIs_required().equalsIgnoreCase("1")) {
                isRequiredFilled = false;
            } else {
                isRequiredFilled = true;
            }
            if (customOptionvO.getName() != null && !customOptionvO.getName().equalsIgnoreCase("")) {
                mTextViewOptionsTitle.setText(customOptionvO.getName());
            }
            try {
                if (optionsvO != null && optionsvO.size() > 0) {
                    for (int i = 0; i < optionsvO.size(); i++) {
                        final CheckBox radioButton = new CheckBox(mainActivity);
                        if (optionsvO.get(i).getPrice() == 0) {
                            radioButton.setText(optionsvO.get(i).getName());
                        } else {
                            if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                                if (mStringWishlistPrice.equalsIgnoreCase("0") || mStringWishlistPrice.equalsIgnoreCase("3")) {
                                    radioButton.setText(optionsvO.get(i).getName());
                                } else {
                                    radioButton.setText(optionsvO.get(i).getName() + " " + Utility.getDecimalFormateForCheckout(mainActivity, optionsvO.get(i).getPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                                }
                            } else {
                                radioButton.setText(optionsvO.get(i).getName() + " " + Utility.getDecimalFormateForCheckout(mainActivity, optionsvO.get(i).getPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                            }
                        }

                        radioButton.setId(i);
                        radioButton.setTag(optionsvO.get(i));
                        if (optionsvO.get(i).isSelected()) {
                            radioButton.setChecked(true);
                        } else {
                            radioButton.setChecked(false);
                        }
                        radioButton
                                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                                    @Override
                                    public void onCheckedChanged(
                                            CompoundButton buttonView, boolean isChecked) {
                                        int id = ((CheckBox) buttonView).getId();

                                        optionsvO.get(id).setSelected(isChecked);
                                        optionHashMap.put(customOptionvO,
                                                optionsvO);

                                    }
                                });

                        mReLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);


                        mLinearMultipleMain.addView(radioButton, mReLayoutParams);


                    }

                    mTextViewDialogOK.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            isAnySelected = false;
                            popupViewSingleSelection.dismiss();
                            arrayListOne.clear();
                            arrayListTwo.clear();

                            optionString = "";
                            if (customOptionvO.getIs_required().equalsIgnoreCase("1")) {
                                isRequiredFilled = true;
                            }
                            if (optionsvO != null && optionsvO.size() > 0) {
                                String checkisEmpty = "0";
                                String strValue = "";
                                String strSizeType = "";
                                int lastComma;
                                int lastCommaVal;
                                int last;
                                String customerStr = "", additionPrice = "", calPrice = "", sizeValue = "", sizeID = "", displayStr = "";
                                double totalTwo = 0;
                                for (int i = 0; i < optionsvO.size(); i++) {


                                    if (optionsvO.get(i).isSelected()) {
                                        isAnySelected = true;

                                        optionString += optionHashMap.get(customOptionvO).get(i).getName() + ",";

                                        if (optionHashMap.get(customOptionvO).get(i).getPrice() == 0) {
                                            customerStr = customerStr + optionHashMap.get(customOptionvO).get(i).getName() + ", ";
                                            calPrice += optionHashMap.get(customOptionvO).get(i).getName() + ", ";
                                        } else {
                                            if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                                                if (mStringWishlistPrice.equalsIgnoreCase("0") || mStringWishlistPrice.equalsIgnoreCase("3")) {
                                                    customerStr = customerStr + optionHashMap.get(customOptionvO).get(i).getName() + ", ";
                                                } else {
                                                    customerStr = customerStr + optionHashMap.get(customOptionvO).get(i).getName() + " " + Utility.getDecimalFormateForCheckout(mainActivity, optionHashMap.get(customOptionvO).get(i).getPrice(), mADoubleCurrencyRate, "##,###,##0.##") + ", ";
                                                }
                                            } else {
                                                customerStr = customerStr + optionHashMap.get(customOptionvO).get(i).getName() + " " + Utility.getDecimalFormateForCheckout(mainActivity, optionHashMap.get(customOptionvO).get(i).getPrice(), mADoubleCurrencyRate, "##,###,##0.##") + ", ";
                                            }

                                            calPrice += optionHashMap.get(customOptionvO).get(i).getName() + ", ";
                                        }


                                        sizeValue += optionHashMap.get(customOptionvO).get(i).getValue() + ",";
                                        strValue += optionHashMap.get(customOptionvO).get(i).getValue() + ",";


                                        lastComma = customerStr.lastIndexOf(",");
                                        lastCommaVal = sizeValue.lastIndexOf(",");
                                        last = calPrice.trim().lastIndexOf(",");
                                        if (last != -1) {
                                            additionPrice = calPrice.substring(0, last).replace(",", " -");
                                        }
                                        if (lastComma != -1) {
                                            displayStr = customerStr.substring(0, lastComma);
                                        }
                                        if (lastCommaVal != -1) {
                                            sizeID = sizeValue.substring(0, lastCommaVal);
                                        }
                                        last = optionString.lastIndexOf(",");
                                        if (last != -1) {
                                            newStringOption = optionString.substring(0, last);
                                        }


                                        if (mEditSize.getId() == 10) {
                                            mStringMultipleNameFirst = additionPrice;
                                            mStringMultipleNameFirstID = sizeID;
                                        } else if (mEditSize.getId() == 11) {
                                            mStringMultipleNameSecond = additionPrice;
                                            mStringMultipleNameSecondID = sizeID;
                                        }
                                        if (mStringMultipleNameSecond.equalsIgnoreCase("")) {
                                            mStringFinalName = mStringMultipleNameFirst;
                                            mStringFinalID = mStringMultipleNameFirstID;
                                        } else if (mStringMultipleNameFirst.equalsIgnoreCase("")) {
                                            mStringFinalName = mStringMultipleNameSecond;
                                            mStringFinalID = mStringMultipleNameSecondID;
                                        } else {
                                            mStringFinalName = mStringMultipleNameFirst + " - " + mStringMultipleNameSecond;
                                            mStringFinalID = mStringMultipleNameFirstID + "," + mStringMultipleNameSecondID;

                                        }

                                        mProductDetailVO.setOptionstring(mStringFinalName);
                                        mEditSize.setTextColor(getResources().getColor(R.color.blue_color));
                                        mEditSize.setText(displayStr);
                                        if (mEditSize.getText().toString().length() == 0) {

                                            Utility.debugger("jvs length 0000......");
                                        } else {
                                            Utility.debugger("jvs length in else 11111......");
                                            Drawable dr1;
                                            if (Build.VERSION.SDK_INT >= 21) {
                                                dr1 = getResources().getDrawable(R.drawable.ic_delete, mainActivity.getTheme());
                                            } else {
                                                dr1 = getResources().getDrawable(R.drawable.ic_delete);
                                            }

                                            int height = dr1.getIntrinsicHeight();
                                            int width = dr1.getIntrinsicWidth();
                                            Utility.debugger("jvs height..." + height);
                                            Utility.debugger("jvs width..." + width);
                                            dr1.setBounds(0, 0, (int) (dr1.getIntrinsicWidth() * 0.40), (int) (dr1.getIntrinsicHeight() * 0.40));
                                            mEditSize.setCompoundDrawablesWithIntrinsicBounds(null, null, dr1, null);
                                        }
                                        last = strValue.lastIndexOf(",");
                                        if (last != -1) {
                                            strSizeType = strValue.substring(0, last);
                                        }
                                        Utility.debugger("jvs strValue...." + strValue);

                                        mProductDetailVO.setOptionStringID(mStringFinalID);

                                        mStringCustomOptonID = customOptionvO.getId();

                                        // Sum of the (integer) prices of the options selected so far
                                        double totalOne = 0;
                                        if (mEditSize.getId() == 10) {
                                            arrayListOne.add((int) optionHashMap.get(customOptionvO).get(i).getPrice());

                                            for (int j = 0; j < arrayListOne.size(); j++) {
                                                totalOne += arrayListOne.get(j);
                                            }
                                        } else if (mEditSize.getId() == 11) {
                                            arrayListTwo.add((int) optionHashMap.get(customOptionvO).get(i).getPrice());

                                            totalTwo = 0;
                                            for (int j = 0; j < arrayListTwo.size(); j++) {
                                                totalTwo += arrayListTwo.get(j);
                                            }
                                        } else {
                                            totalTwo = 0;
                                        }


                                        if (totalOne != 0) {
                                            mTotalMultipleOneMultiple = totalOne;
                                        }

                                        if (totalTwo != 0) {
                                            mTotalMultipleTwoMultiple = totalTwo;
                                        }
                                        discountedPrice = mProductDetailVO.getEachPrice()*mProductDetailVO.getDiscount()/100;
                                        if (mProductDetailVO.getDiscount() != 0 && mProductDetailVO.getSpecialPrice() != 0) {
                                            mDoubleFinalPrice = mProductDetailVO.getSpecialPrice();
                                            mDoubleFinal = mDoubleFinalPrice + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mDoublePriceSngleOption;

                                            if (Tags.ShowWSPMSPPrice) {
                                                Log.v("log_tag", "MRP Price 32 " + mDoubleFinal);
                                                mTextViewMainPrice.setText(Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, mDoubleFinal, mADoubleCurrencyRate, "##,###,##0.##"));
                                            } else
                                            {
                                                Log.v("log_tag", "Price  32 " + mDoubleFinal);
                                                mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mDoubleFinal, mADoubleCurrencyRate, "##,###,##0.##"));
                                            }
                                        } else {
                                            mDoubleFinalPrice = mProductDetailVO.getEachPrice();
                                            mDoubleFinal = mDoubleFinalPrice + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mDoublePriceSngleOption;
                                            if (Tags.ShowWSPMSPPrice) {
                                                Log.v("log_tag", "MRP Price 33 " + mDoubleFinal);
                                                mTextViewMainPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mDoubleFinal, mADoubleCurrencyRate, "##,###,##0.##"));
                                            } else {
                                                Log.v("log_tag", "Price  33 " + mDoubleFinal);
                                                mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mDoubleFinal, mADoubleCurrencyRate, "##,###,##0.##"));
                                            }

                                        }


                                        Utility.debugger("jvs 2 mDoubleFinalPrice ..." + mDoubleFinalPrice);
                                        Utility.debugger("jvs 2 mTotalMultipleOneMultiple..." + mTotalMultipleOneMultiple);
                                        Utility.debugger("jvs 2 mTotalMultipleTwoMultiple..." + mTotalMultipleTwoMultiple);
                                        Utility.debugger("jvs 2 mDoublePriceSngleOption..." + mDoublePriceSngleOption);

                                        Utility.debugger("jvs 2 mDoubleFinal..." + mDoubleFinal);

                                        updateCartUI();


                                        if (!mProductDetailVO.getTypeId().equalsIgnoreCase("configurable")) { //Single Option
                                            if (Tags.ShowWSPMSPPrice) {
                                                Log.v("log_tag", "MRP Price 34 " + (mProductDetailVO.getEachPrice() + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mDoublePriceSngleOption));
                                                mTextViewDiscountPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice() + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mDoublePriceSngleOption, mADoubleCurrencyRate, "##,###,##0.##"));
                                            } else {
                                                Log.v("log_tag", "Price  34 " + (mProductDetailVO.getEachPrice() + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mDoublePriceSngleOption));
                                                mTextViewDiscountPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice() + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mDoublePriceSngleOption, mADoubleCurrencyRate, "##,###,##0.##"));
                                            }
                                        } else { // Configurable Option
                                            if (Tags.ShowWSPMSPPrice) {
                                                Log.v("log_tag", "MRP Price 35 " + (totalPrice + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mDoublePriceSngleOption));
                                                mTextViewDiscountPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, totalPrice + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mDoublePriceSngleOption, mADoubleCurrencyRate, "##,###,##0.##"));
                                            } else {
                                                Log.v("log_tag", "Price  35 " + (totalPrice + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mDoublePriceSngleOption));
                                                mTextViewDiscountPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, totalPrice + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mDoublePriceSngleOption, mADoubleCurrencyRate, "##,###,##0.##"));
                                            }
                                        }

                                        checkisEmpty = "1";

                                    } else {
                                        if (!isAnySelected) {
                                            if (mEditSize.getId() == 10) {
                                                mStringMultipleNameFirst = additionPrice;
                                                mStringMultipleNameFirstID = sizeID;
                                                mTotalMultipleOneMultiple = 0;
                                            } else if (mEditSize.getId() == 11) {
                                                mStringMultipleNameSecond = additionPrice;
                                                mStringMultipleNameSecondID = sizeID;
                                                mTotalMultipleTwoMultiple = 0;
                                            }
                                            if (mStringMultipleNameSecond.equalsIgnoreCase("")) {
                                                mStringFinalName = mStringMultipleNameFirst;
                                                mStringFinalID = mStringMultipleNameFirstID;
                                            } else if (mStringMultipleNameFirst.equalsIgnoreCase("")) {
                                                mStringFinalName = mStringMultipleNameSecond;
                                                mStringFinalID = mStringMultipleNameSecondID;
                                            } else {
                                                mStringFinalName = mStringMultipleNameFirst + " - " + mStringMultipleNameSecond;
                                                mStringFinalID = mStringMultipleNameFirstID + "," + mStringMultipleNameSecondID;
                                            }
                                            mEditSize.setText("");
                                            mProductDetailVO.setOptionstring(mStringFinalName);
                                            mProductDetailVO.setOptionstring(strValue);
                                            if (mProductDetailVO.getDiscount() != 0 && mProductDetailVO.getSpecialPrice() != 0) {
                                                mDoubleFinalPrice = mProductDetailVO.getSpecialPrice();
                                                mDoubleFinal = mDoubleFinalPrice + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mDoublePriceSngleOption;
                                                if (Tags.ShowWSPMSPPrice) {
                                                    Log.v("log_tag", "MRP Price 36 " + mDoubleFinal);
                                                    mTextViewMainPrice.setText(Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, mDoubleFinal, mADoubleCurrencyRate, "##,###,##0.##"));
                                                } else {
                                                    Log.v("log_tag", "Price  36 " + mDoubleFinal);
                                                    mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mDoubleFinal, mADoubleCurrencyRate, "##,###,##0.##"));
                                                }
                                            } else {
                                                mDoubleFinalPrice = mProductDetailVO.getEachPrice();
                                                mDoubleFinal = mDoubleFinalPrice + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mDoublePriceSngleOption;
                                                if (Tags.ShowWSPMSPPrice) {
                                                    Log.v("log_tag", "MRP Price 37 " + mDoubleFinal);
                                                    mTextViewMainPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mDoubleFinal, mADoubleCurrencyRate, "##,###,##0.##"));
                                                } else {
                                                    Log.v("log_tag", "Price  37 " + mDoubleFinal);
                                                    mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mDoubleFinal, mADoubleCurrencyRate, "##,###,##0.##"));
                                                }


                                            }

                                            if (!mProductDetailVO.getTypeId().equalsIgnoreCase("configurable")) {
                                                if (Tags.ShowWSPMSPPrice) {
                                                    Log.v("log_tag", "MRP Price 38 " + mProductDetailVO.getEachPrice());
                                                    mTextViewDiscountPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                                                } else {
                                                    Log.v("log_tag", "Price  38 " + mProductDetailVO.getEachPrice());
                                                    mTextViewDiscountPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                                                }
                                            } else {
                                                if (Tags.ShowWSPMSPPrice) {
                                                    Log.v("log_tag", "MRP Price 39 " + totalPrice);
                                                    mTextViewDiscountPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, totalPrice, mADoubleCurrencyRate, "##,###,##0.##"));
                                                } else {
                                                    Log.v("log_tag", "Price  39 " + totalPrice);
                                                    mTextViewDiscountPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, totalPrice, mADoubleCurrencyRate, "##,###,##0.##"));
                                                }
                                            }
                                            updateCartUI();
                                        }
                                    }
                                }
                                if (mEditSize.getId() == 10) {
                                    s_AttributeId_height = mStringCustomOptonID;
                                    s_Value_height = strSizeType;
                                } else {
                                    s_AttributeId_size = mStringCustomOptonID;
                                    s_Value_size = strSizeType;
                                }

                                if (checkisEmpty.equalsIgnoreCase("0")) {
                                    if (mEditSize.getId() == 10) {
                                        s_AttributeId_height = "";
                                        s_Value_height = "";
                                    } else {
                                        s_AttributeId_size = "";
                                        s_Value_size = "";
                                    }
                                }


                            }
                        }

                    });

                    mTextViewDialogCancel.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            popupViewSingleSelection.dismiss();
                        }
                    });


                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }


    }

    public static JSONArray createCustomOptionJsonSingleNew(){

        JSONObject jsonObjectAS = new JSONObject();
        if(!b_isfalse){

            try{

                JSONObject jsonObjectHeight = new JSONObject();
                customOptionJSONArraySingleNew = new JSONArray();
                if(!s_AttributeId_height.equalsIgnoreCase("")){
                    Utility.debugger("dbg newValue_newValue111..." );
                    jsonObjectHeight.put("attribute_id", s_AttributeId_height);
                    jsonObjectHeight.put("value", s_Value_height);
                    customOptionJSONArraySingleNew.put(jsonObjectHeight);
                }


                JSONObject jsonObjectSize = new JSONObject();
                if(!s_AttributeId_size.equalsIgnoreCase("")){
                    Utility.debugger("dbg newValue_newValue222..." );
                    jsonObjectSize.put("attribute_id", s_AttributeId_size);
                    jsonObjectSize.put("value", s_Value_size);
                    customOptionJSONArraySingleNew.put(jsonObjectSize);
                }

                Utility.debugger("dbg newValue_newValue..." + customOptionJSONArraySingleNew);
            }
            catch(Exception e){
                e.printStackTrace();
            }

            try {
                jsonObjectAS.put("custom_option", customOptionJSONArraySingleNew);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }else {
            try{
                customOptionJSONArraySingleNew = new JSONArray();
                jsonObjectAS.put("custom_option", customOptionJSONArraySingleNew);
            }catch (Exception e){
                e.printStackTrace();
            }
        }


        Utility.debugger("dbg 11 single array.."+customOptionJSONArraySingleNew);
        return customOptionJSONArraySingleNew;
    }

    public static JSONArray customOptionSingleSelection(){

        JSONObject jsonObjectBS=new JSONObject();
        try{
            if (customOptionJSONArraySingleNew == null){
                customOptionJSONArraySingleNew = new JSONArray();
                jsonObjectBS.put("custom_option", customOptionJSONArraySingleNew);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        Utility.debugger("dbg finallll.."+ customOptionJSONArraySingleNew);

        return customOptionJSONArraySingleNew;
    }

    public static String packageFirstImage(){
        if(mArrayListImageArray!=null && mArrayListImageArray.size()>0)
            return mArrayListImageArray.get(0);
        else
            return "";
    }

    public void openYouTubeWebview(String strUrl) {
        String strTemp = strUrl;
        CommonClass CC = new CommonClass();

        Log.v("log_tag","Image URL "+strTemp +"?width="+CC.DeviceWidth_DP(getActivity()));
        ArrayList<String> mArrayListImage = new ArrayList<String>();
        mArrayListImage.add(strTemp +"?width=1000");
        FragmentProductDetailFullImage fragmentProductDetailFullImage =new FragmentProductDetailFullImage();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(Tags.IMAGES_INTENT, mArrayListImage);
        bundle.putInt(Tags.IMAGES_POSITION, 0);
        fragmentProductDetailFullImage.setArguments(bundle);
        mainActivity.addFragment(fragmentProductDetailFullImage, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragmentProductDetailFullImage.getClass().getName());
    }

    private void ColorGreyInRadioButton(ArrayList<OptionVO> alFilterArrays, RadioButton rdBtn, int i)
    {
        if(Build.VERSION.SDK_INT< 16)
        {
            if(Tags.bln_InStockQtyDisplay)
            {
                if (alFilterArrays.get(i).getpStock().equalsIgnoreCase("0"))
                {
                    rdBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_divider_gray));
                    rdBtn.setClickable(false);
                    rdBtn.setEnabled(false);
                }
                else
                {
                    rdBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_divider));
                }
            }
            else
            {
                rdBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_divider));
            }
        }else{
            if(Tags.bln_InStockQtyDisplay) {
                if (alFilterArrays.get(i).getpStock().equalsIgnoreCase("0"))
                {
                    rdBtn.setBackground(getResources().getDrawable(R.drawable.custom_divider_gray));
                    rdBtn.setClickable(false);
                    rdBtn.setEnabled(false);
                }
                else
                {
                    rdBtn.setBackground(getResources().getDrawable(R.drawable.custom_divider));
                }
            }
            else
            {
                rdBtn.setBackground(getResources().getDrawable(R.drawable.custom_divider));
            }
        }
    }
    private void StockCheckSelection(String pStock)
    {
        if(pStock.equalsIgnoreCase("0"))
        {
            bln_OutofStock = true;
            mTextViewInStock.setText(mGetLanguage.getOutofstock());
            mTextViewInStock.setTextColor(getResources().getColor(R.color.red_color));
            mTextViewMinimumQty.setVisibility(View.GONE);
            mTextViewMinimumQtyB2C.setVisibility(View.GONE);

        }
        else
        {
            bln_OutofStock = false;
            mTextViewInStock.setText(mGetLanguage.getInstock()+" ("+pStock+" Qty.)");
            mTextViewInStock.setTextColor(getResources().getColor(R.color.green_instock));
            mTextViewMinimumQty.setVisibility(View.VISIBLE);
            mTextViewMinimumQtyB2C.setVisibility(View.VISIBLE);
        }
    }

    // Builds the share image list; the first image is downloaded and saved locally as the default selection.
    private void ShareImageURL_Add(Context context, ArrayList<String> mProductImageArray){

        arl_AlImageURL = new ArrayList<ShareImageVO>();
        for(int i=0;i<mProductImageArray.size(); i++){
            ShareImageVO s_ShareImageVO = new ShareImageVO();
            s_ShareImageVO.setImageURL(mProductImageArray.get(i));
            if(i == 0){
                s_ShareImageVO.setChecked(true);
                URL url = null;
                try {
                    url = new URL(mProductImageArray.get(0));

                    Bitmap bmp = BitmapFactory.decodeStream(url.openConnection().getInputStream());
                    s_ShareImageVO.setImageSelectionURI(Horizontal_Share_Image_Adapter.saveImage(context,bmp));
                }catch (IOException e) {
                    System.out.println(e);
                }
            }
            arl_AlImageURL.add(s_ShareImageVO);
        }


    }

    private void ShareAllText(final boolean Price, final boolean ProductDescription, final boolean ProductShortLink, final boolean ImageShare){
        if(isAdded()) {
            String NonString = "";

            String Link = new LinkBuilder()
                    .setDomain(getString(R.string.deep_link_host))
                    .setLink(getString(R.string.deep_linkmainurl, mProductDetailVO.getProductId(), mProductDetailVO.getProductHomeType()))
                    .setSd(mProductDetailVO.getProduct_name())
                    .setSt(getString(R.string.app_name))
                    .setApn(Tags.PACKAGENAME)
                    .setIbi("com.fendano.FIKSOS")
                    .build();


            final String TempPrice, mStringSKU, mStringDesc;


            if (Price) {
                String mStringGstTax = "";
                if (Tags.bln_GSTINAllPages) {
                    if (mProductDetailVO.getTaxRate() != null &&
                            !mProductDetailVO.getTaxRate().equalsIgnoreCase("") &&
                            !mProductDetailVO.getTaxRate().equalsIgnoreCase("null")) {
                        mStringGstTax = "GST: " + mProductDetailVO.getTaxRate() + "%";
                    }
                }
                if (Tags.Listing_Varient_Product_DetailsPage) {
                    if (Tags.bln_Share_Price_Discount) {
                        if (Tags.ShowWSPMSPPrice) {
                            if (Tags.bln_Share_Without_Discount_Perecentage) {
                                //MRP: $25 / Discount: -40% / WSP: $15
                                TempPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + getString(R.string.discount) + " : " + decimalFormat.format(mProductDetailVO.getDiscount()) + "%\n" + Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                            } else if (Tags.bln_Share_With_Other_Options) {
                                //MRP: $25 / WSP: $25
                                TempPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                            } else {
                                //MRP: $25 / Discount:-40%  / WSP: $15
                                TempPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + getString(R.string.discount) + " : " + decimalFormat.format(mProductDetailVO.getDiscount()) + "%\n" + Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                            }
                        } else {
                            if (Tags.bln_Share_Without_Discount_Perecentage) {
                                //Price: $15 / Discount: -40%  / Discount Price: $25
                                TempPrice = getString(R.string.price) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + getString(R.string.discount) + " : " + decimalFormat.format(mProductDetailVO.getDiscount()) + "%\n" + getString(R.string.discountprice) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                            } else if (Tags.bln_Share_With_Other_Options) {
                                //Price: $25 / Discount Price: $25
                                TempPrice = getString(R.string.price) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + getString(R.string.discountprice) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                            } else {
                                //Price: $25 / Discount: -40%  / Discount Price: $15
                                TempPrice = getString(R.string.price) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + getString(R.string.discount) + " : " + decimalFormat.format(mProductDetailVO.getDiscount()) + "%\n" + getString(R.string.discountprice) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                            }
                        }

                    } else {
                        if (Tags.ShowWSPMSPPrice) {
                            if (Tags.bln_Share_With_Other_Options) {
                                //MRP: $25
                                TempPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                            } else {
                                //MRP: $25 / Discount: -40% / WSP: $15
                                TempPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + getString(R.string.discount) + " : " + decimalFormat.format(mProductDetailVO.getDiscount()) + "%\n" + Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                            }

                        } else {
                            if (Tags.bln_Share_With_Other_Options) {
                                //Price: $25
                                TempPrice = getString(R.string.price) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                            } else {
                                //Price: $25 / Discount: -40%  / Discount Price: $15
                                TempPrice = getString(R.string.price) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + getString(R.string.discount) + " : " + decimalFormat.format(mProductDetailVO.getDiscount()) + "%\n" + getString(R.string.discountprice) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                            }
                        }
                    }

                } else if (mStringWishlistPrice.equalsIgnoreCase("1")) {
                    if (mProductDetailVO.getDiscount() != 0) {
                        if (Tags.bln_Share_Price_Discount) {
                            if (Tags.ShowWSPMSPPrice) {
                                if (Tags.bln_Share_Without_Discount_Perecentage) {
                                    //MRP: $25 / Discount: -40% / WSP: $15
                                    TempPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + getString(R.string.discount) + " : " + decimalFormat.format(mProductDetailVO.getDiscount()) + "%\n" + Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                                } else if (Tags.bln_Share_With_Other_Options) {
                                    //MRP: $25 / WSP: $25
                                    TempPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                                } else {
                                    //MRP: $25 / Discount:-40%  / WSP: $15
                                    TempPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + getString(R.string.discount) + " : " + decimalFormat.format(mProductDetailVO.getDiscount()) + "%\n" + Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                                }
                            } else {

                                if (Tags.bln_Share_Without_Discount_Perecentage) {
                                    //Price: $15 / Discount: -40%  / Discount Price: $25
                                    TempPrice = getString(R.string.price) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + getString(R.string.discount) + " : " + decimalFormat.format(mProductDetailVO.getDiscount()) + "%\n" + getString(R.string.discountprice) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                                } else if (Tags.bln_Share_With_Other_Options) {
                                    //Price: $25 / Discount Price: $25
                                    TempPrice = getString(R.string.price) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + getString(R.string.discountprice) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                                } else {
                                    //Price: $25 / Discount: -40%  / Discount Price: $15
                                    TempPrice = getString(R.string.price) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + getString(R.string.discount) + " : " + decimalFormat.format(mProductDetailVO.getDiscount()) + "%\n" + getString(R.string.discountprice) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                                }

                            }
                        } else {
                            if (Tags.ShowWSPMSPPrice) {
                                if (Tags.bln_Share_With_Other_Options) {
                                    //MRP: $25
                                    TempPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                                } else {
                                    //MRP: $25 / Discount: -40% / WSP: $15
                                    TempPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + getString(R.string.discount) + " : " + decimalFormat.format(mProductDetailVO.getDiscount()) + "%\n" + Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                                }
                            } else {
                                if (Tags.bln_Share_With_Other_Options) {
                                    //Price: $25
                                    TempPrice = getString(R.string.price) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                                } else {
                                    //Price: $25 / Discount: -40%  / Discount Price: $15
                                    TempPrice = getString(R.string.price) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + getString(R.string.discount) + " : " + decimalFormat.format(mProductDetailVO.getDiscount()) + "%\n" + getString(R.string.discountprice) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                                }
                            }

                        }
                    } else {
                        if (Tags.ShowWSPMSPPrice) {
                            //MRP: $25
                            TempPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                        } else {
                            //Price: $25
                            TempPrice = getString(R.string.price) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                        }
                    }
                } else {
                    if (mStringWishlistPrice.equalsIgnoreCase("0")) {
                        TempPrice = NonString;
                    } else if (mStringWishlistPrice.equalsIgnoreCase("2")) {
                        TempPrice = NonString;
                    } else if (mStringWishlistPrice.equalsIgnoreCase("3")) {
                        if (mGetLoginData != null && mGetLoginData.getData() != null && mGetLoginData.getData().getUser() != null) {
                            if (!mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                                if (mProductDetailVO.getDiscount() != 0) {
                                    if (Tags.bln_Share_Price_Discount) {
                                        if (Tags.ShowWSPMSPPrice) {
                                            if (Tags.bln_Share_Without_Discount_Perecentage) {
                                                //MRP: $25 / Discount: -40% / WSP: $15
                                                TempPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + getString(R.string.discount) + " : " + decimalFormat.format(mProductDetailVO.getDiscount()) + "%\n" + Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                                            } else if (Tags.bln_Share_With_Other_Options) {
                                                //MRP: $25 / WSP: $25
                                                TempPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                                            } else {
                                                //MRP: $25 / Discount:-40%  / WSP: $15
                                                TempPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + getString(R.string.discount) + " : " + decimalFormat.format(mProductDetailVO.getDiscount()) + "%\n" + Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                                            }
                                        } else {
                                            if (Tags.bln_Share_Without_Discount_Perecentage) {
                                                //Price: $15 / Discount: -40%  / Discount Price: $25
                                                TempPrice = getString(R.string.price) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + getString(R.string.discount) + " : " + decimalFormat.format(mProductDetailVO.getDiscount()) + "%\n" + getString(R.string.discountprice) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                                            } else if (Tags.bln_Share_With_Other_Options) {
                                                //Price: $25 / Discount Price: $25
                                                TempPrice = getString(R.string.price) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + getString(R.string.discountprice) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                                            } else {
                                                //Price: $25 / Discount: -40%  / Discount Price: $15
                                                TempPrice = getString(R.string.price) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + getString(R.string.discount) + " : " + decimalFormat.format(mProductDetailVO.getDiscount()) + "%\n" + getString(R.string.discountprice) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                                            }
                                        }
                                    } else {
                                        if (Tags.ShowWSPMSPPrice) {
                                            if (Tags.bln_Share_With_Other_Options) {
                                                //MRP: $25
                                                TempPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                                            } else {
                                                //MRP: $25 / Discount: -40% / WSP: $15
                                                TempPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + getString(R.string.discount) + " : " + decimalFormat.format(mProductDetailVO.getDiscount()) + "%\n" + Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                                            }
                                        } else {
                                            if (Tags.bln_Share_With_Other_Options) {
                                                //Price: $25
                                                TempPrice = getString(R.string.price) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                                            } else {
                                                //Price: $25 / Discount: -40%  / Discount Price: $15
                                                TempPrice = getString(R.string.price) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + getString(R.string.discount) + " : " + decimalFormat.format(mProductDetailVO.getDiscount()) + "%\n" + getString(R.string.discountprice) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                                            }
                                        }
                                    }
                                } else {
                                    if (Tags.ShowWSPMSPPrice) {
                                        //MRP: $25
                                        TempPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                                    } else {
                                        //Price: $25
                                        TempPrice = getString(R.string.price) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                                    }
                                }
                            } else {
                                TempPrice = NonString;
                            }
                        } else {
                            TempPrice = NonString;
                        }
                    } else {
                        TempPrice = NonString;
                    }
                }
            } else {
                TempPrice = NonString;
            }

            if (Tags.bln_SKU_ENABLE) {
                mStringSKU = " " + Tags.str_SKUNameBackend + mProductDetailVO.getSku();
            } else {
                mStringSKU = "";
            }

            if (ProductDescription && !mProductDetailVO.getShortdescription().equalsIgnoreCase("")) {
                if (Tags.bln_Disable_Share_HTML_DETAILS) {
                    mStringDesc = getString(R.string.product_description) + " : " + mProductDetailVO.getShortdescription();
                } else {
                    mStringDesc = NonString;
                }
            } else {
                mStringDesc = NonString;
            }


            // Create the dynamic link.
            DynamicLink.Builder builder = FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setLongLink(Uri.parse(Link));

            Utility.debugger("jvs Price...." + TempPrice);


            builder.buildShortDynamicLink().addOnSuccessListener(mainActivity, new OnSuccessListener<ShortDynamicLink>() {
                @Override
                public void onSuccess(ShortDynamicLink shortDynamicLink) {
                    Utility.debugger("jvs linksss...." + shortDynamicLink.getShortLink());
                    final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                    intent.setType("*/*");
                    final String shareBody;


                    Uri LinkTwo;
                    if (ProductShortLink) {
                        LinkTwo = shortDynamicLink.getShortLink();
                    } else {
                        LinkTwo = Uri.parse(NonString);
                    }


                    if (Tags.Listing_Varient_Product_DetailsPage) {
                        shareBody = getString(R.string.lookFound) + " " + getString(R.string.app_name)
                                + "\n\n" + getString(R.string.productName) + " " + mProductDetailVO.getProduct_name() + mStringSKU
                                + "\n" + TempPrice
                                + "\n" + mStringDesc
                                + "\n" + LinkTwo;
                    } else {

                        if (mStringWishlistPrice.equalsIgnoreCase("1")) {
                            if (mProductDetailVO.getDiscount() != 0) {
                                shareBody = getString(R.string.lookFound) + " " + getString(R.string.app_name)
                                        + "\n\n" + getString(R.string.productName) + " " + mProductDetailVO.getProduct_name() + mStringSKU
                                        + "\n" + TempPrice
                                        + "\n" + mStringDesc
                                        + "\n\n" + LinkTwo;
                            } else {
                                shareBody = getString(R.string.lookFound) + " " + getString(R.string.app_name)
                                        + "\n\n" + getString(R.string.productName) + " " + mProductDetailVO.getProduct_name() + mStringSKU
                                        + "\n" + TempPrice
                                        + "\n" + mStringDesc
                                        + "\n\n" + LinkTwo;
                            }
                        } else {
                            if (mStringWishlistPrice.equalsIgnoreCase("0")) {
                                shareBody = getString(R.string.lookFound) + " " + getString(R.string.app_name)
                                        + "\n\n" + getString(R.string.productName) + " " + mProductDetailVO.getProduct_name() + mStringSKU
                                        + "\n" + mStringDesc
                                        + "\n\n" + LinkTwo;
                            } else if (mStringWishlistPrice.equalsIgnoreCase("2")) {
                                shareBody = getString(R.string.lookFound) + " " + getString(R.string.app_name)
                                        + "\n\n" + getString(R.string.productName) + " " + mProductDetailVO.getProduct_name() + mStringSKU
                                        + "\n" + mStringDesc
                                        + "\n\n" + LinkTwo;
                            } else if (mStringWishlistPrice.equalsIgnoreCase("3")) {
                                if (mGetLoginData != null && mGetLoginData.getData() != null && mGetLoginData.getData().getUser() != null) {
                                    if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                                        shareBody = getString(R.string.lookFound) + " " + getString(R.string.app_name)
                                                + "\n\n" + getString(R.string.productName) + " " + mProductDetailVO.getProduct_name() + mStringSKU
                                                + "\n" + mStringDesc
                                                + "\n\n" + LinkTwo;
                                    } else {
                                        if (mProductDetailVO.getDiscount() != 0) {
                                            shareBody = getString(R.string.lookFound) + " " + getString(R.string.app_name)
                                                    + "\n\n" + getString(R.string.productName) + " " + mProductDetailVO.getProduct_name() + mStringSKU
                                                    + "\n" + TempPrice
                                                    + "\n" + mStringDesc
                                                    + "\n\n" + LinkTwo;
                                        } else {
                                            shareBody = getString(R.string.lookFound) + " " + getString(R.string.app_name)
                                                    + "\n\n" + getString(R.string.productName) + " " + mProductDetailVO.getProduct_name() + mStringSKU
                                                    + "\n" + TempPrice
                                                    + "\n" + mStringDesc
                                                    + "\n\n" + LinkTwo;
                                        }
                                    }
                                } else {
                                    shareBody = NonString;
                                }
                            } else {
                                shareBody = NonString;
                            }

                        }

                    }
                    CommonClass.CopyToClipBoard(getActivity(), shareBody);
                    Toast.makeText(getActivity(), mGetLanguage.getCopyclipboard(), Toast.LENGTH_LONG).show();

                    Log.v("log_tag", "All Details Here All " + shareBody);


                    if (ImageShare) {
                        ArrayList<Uri> imageUris = AllImageList();
                        Log.v("log_tag", "Size Images " + imageUris.size());
                        if (imageUris.size() == 0) {
                            ShareNormalText(intent, shareBody);
                        } else {
                            shareMultipleImages(imageUris, mainActivity, shareBody, Price, ProductDescription, ProductShortLink);
                        }
                    } else {
                        ShareNormalText(intent, shareBody);
                    }

                }
            }).addOnFailureListener(mainActivity, new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    e.printStackTrace();
                    Utility.debugger("jvs linksss...." + e.getMessage());
                }
            });

        }
    }

    private void ShareNormalText(Intent intent, String text) {
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        try {

            Bitmap bitmap = BitmapFactory.decodeStream(new URL(mProductDetailVO.getImage()).openConnection().getInputStream());
            Bitmap mBitmapIcon = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);

            if (bitmap != null) {
                Utility.debugger("jvs task in if.....");

                Uri finalUri = Horizontal_Share_Image_Adapter.saveImage(mainActivity, bitmap);
                if (finalUri != null) {
                    intent.putExtra(Intent.EXTRA_STREAM, finalUri);
                    startActivity(Intent.createChooser(intent, mGetLanguage.getSharevia()));
                }
            } else {
                // product image could not be loaded, share the app icon instead
                Uri finalUri = Horizontal_Share_Image_Adapter.saveImage(mainActivity, mBitmapIcon);
                intent.putExtra(Intent.EXTRA_STREAM, finalUri);
                Utility.debugger("jvs task in else.....");

                startActivity(Intent.createChooser(intent, mGetLanguage.getSharevia()));
            }


        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void shareMultipleImages(ArrayList<Uri> imageUris, Activity activity, String text,
                                    boolean isWhatsapp, boolean isInstaStory, boolean isOtherShare) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.setType("text/plain");
        shareIntent.setType("image/png");

        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Share Product Images");
        if (isWhatsapp || isInstaStory || isOtherShare) {
            shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        }
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        activity.startActivity(Intent.createChooser(shareIntent, "Share Images"));
    }


    // this event is triggered when the current page is scrolled
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    // this event is triggered when the scroll state is changed
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    // make arraylist of selected images
    private ArrayList<Uri> AllImageList() {
        ArrayList<Uri> ImageList = new ArrayList<>();
        if (horizontal_Adapter.getSelected().size() > 0) {
            for (int i = 0; i < horizontal_Adapter.getSelected().size(); i++) {
                ImageList.add(horizontal_Adapter.getSelected().get(i).getImageSelectionURI());
                Log.v("log_tag", "URL " + horizontal_Adapter.getSelected().get(i).getImageURL());
            }
            Log.v("log_tag", "Size " + ImageList.size());
        }
        return ImageList;
    }

    private Task<ShortDynamicLink> buildDeepLink(String deepLink) {
        final String deeplink = getString(R.string.deep_link_host);

        return FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse(deepLink))
                .setDomainUriPrefix(deeplink)
                .setNavigationInfoParameters(new DynamicLink.NavigationInfoParameters.Builder().build())
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder().setMinimumVersion(22).build())
                .buildShortDynamicLink();
    }


    private void OnePageCheckoutUI() {
        if (Tags.bln_QuickCheckout_Feature) {
            Log.v("log_tag", "Vis ");
            if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                Log.v("log_tag", "Gone guest");
                mLinearQuickCheckout.setVisibility(View.GONE);
            } else {
                if (Tags.bln_QuickCheckout_DetailsPage) {
                    if (Tags.Listing_Varient_Product_DetailsPage) {
                        mLinearQuickCheckout.setVisibility(View.GONE);
                    } else {
                        mLinearQuickCheckout.setVisibility(View.VISIBLE);
                        mLinearQuickCheckout.setBackgroundColor(Color.parseColor(Tags.str_QuickCheckoutButtonbg_Color));
                        mTextQuickCheckout.setText(Tags.str_QuickCheckoutButton_Name);
                        mTextQuickCheckout.setTextColor(Color.parseColor(Tags.str_QuickCheckoutText_Color));

                        mLinearQuickCheckout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Log.v("log_tag", "First Add Cart");
                                QuickCheckoutFeature();
                            }
                        });
                        mTextQuickCheckout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Log.v("log_tag", "First Add Cart Text ");
                                QuickCheckoutFeature();
                            }
                        });
                    }
                } else {
                    mLinearQuickCheckout.setVisibility(View.GONE);
                }
            }
        } else {
            Log.v("log_tag", "Gone");
            mLinearQuickCheckout.setVisibility(View.GONE);
        }
    }

    private void QuickCheckoutFeature() {
        bln_Express_CartPage = true;
        if (bln_OutofStock) {
            Snackbar.with(mainActivity).text(getActivity().getResources().getString(R.string.OutofStock)).show(mainActivity);
        } else {
            cartClick("1");
        }
    }

    private void VarientListWiseSelection_TwoAttribute() {
        if (mProductDetailVO.getStockStatus() != null && mProductDetailVO.getStockStatus().equalsIgnoreCase("1")) {
            //in stock
            mTextViewInStock.setText(mGetLanguage.getInstock());
            bln_OutofStock = false;
            mTextViewInStock.setTextColor(getResources().getColor(R.color.green_instock));
            if (Tags.MinSTOCKOrder) {
                mTextViewInStock.setVisibility(View.VISIBLE);
                mTextViewMinimumQtyB2C.setVisibility(View.VISIBLE);
                mViewLines.setVisibility(View.VISIBLE);
                mTextViewMinimumQty.setVisibility(View.VISIBLE);
            } else {
                mTextViewInStock.setVisibility(View.GONE);
                mTextViewMinimumQtyB2C.setVisibility(View.GONE);
                mViewLines.setVisibility(View.GONE);
                mTextViewMinimumQty.setVisibility(View.GONE);
            }
        } else {
            //out of stock
            mTextViewInStock.setText(mGetLanguage.getOutofstock());
            bln_OutofStock = true;
            mTextViewInStock.setTextColor(getResources().getColor(R.color.red_color));
            if (Tags.MinSTOCKOrder) {
                mTextViewInStock.setVisibility(View.VISIBLE);
                mViewLines.setVisibility(View.VISIBLE);
            } else {
                mTextViewInStock.setVisibility(View.GONE);
                mViewLines.setVisibility(View.GONE);
            }
            mTextViewMinimumQty.setVisibility(View.GONE);
            mTextViewMinimumQtyB2C.setVisibility(View.GONE);
        }
        mLinearLayoutUpdateQty.setVisibility(View.GONE);
        rcl_ListingData.setVisibility(View.VISIBLE);
        mLinearLayoutAttributeMain.setVisibility(View.GONE);
        mLinearLayoutAddToCart.setVisibility(View.GONE);

        lnr_PieceSelection.setVisibility(View.VISIBLE);
        if (Tags.ShowAnoraFashionMultiple) {
        } else {
        }
        txt_PieceSet.setText(getResources().getString(R.string.NoSet) + " : " + "0");
        txt_TotalPiece.setText(getResources().getString(R.string.NoPiece) + " : " + "0");
        /*Body Configuration*/

        LinearLayout.LayoutParams mLinearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        mLinearLayoutWishlist.setLayoutParams(mLinearParams);
        if (mProductDetailVO.getPackageList() != null && mProductDetailVO.getPackageList().size() > 0) {
            rcl_adapter = new listing_adapter_product_details(getActivity(), mProductDetailVO.getPackageList(), mProductDetailVO, AddCart);
            rcl_ListingData.addItemDecoration(new DividerItemDecoration(getContext(), 1));
            rcl_ListingData.setHasFixedSize(true);
            rcl_ListingData.setNestedScrollingEnabled(false);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            rcl_ListingData.setLayoutManager(mLayoutManager);
            rcl_ListingData.setAdapter(rcl_adapter);
            Collections.sort(mProductDetailVO.getPackageList());

        }
    }

    private void VarientListWiseSelection_SingleAttribute() {
        if (mProductDetailVO.getStockStatus() != null && mProductDetailVO.getStockStatus().equalsIgnoreCase("1")) {
            //in stock
            mTextViewInStock.setText(mGetLanguage.getInstock());
            bln_OutofStock = false;
            mTextViewInStock.setTextColor(getResources().getColor(R.color.green_instock));
            if (Tags.MinSTOCKOrder) {
                mTextViewInStock.setVisibility(View.VISIBLE);
                mTextViewMinimumQtyB2C.setVisibility(View.VISIBLE);
                mViewLines.setVisibility(View.VISIBLE);
                mTextViewMinimumQty.setVisibility(View.VISIBLE);
            } else {
                mTextViewInStock.setVisibility(View.GONE);
                mTextViewMinimumQtyB2C.setVisibility(View.GONE);
                mViewLines.setVisibility(View.GONE);
                mTextViewMinimumQty.setVisibility(View.GONE);
            }

        } else {
            //out of stock
            mTextViewInStock.setText(mGetLanguage.getOutofstock());
            bln_OutofStock = true;
            mTextViewInStock.setTextColor(getResources().getColor(R.color.red_color));
            if (Tags.MinSTOCKOrder) {
                mTextViewInStock.setVisibility(View.VISIBLE);
                mViewLines.setVisibility(View.VISIBLE);
            } else {
                mTextViewInStock.setVisibility(View.GONE);
                mViewLines.setVisibility(View.GONE);
            }
            mTextViewMinimumQty.setVisibility(View.GONE);
            mTextViewMinimumQtyB2C.setVisibility(View.GONE);
        }
        mLinearLayoutUpdateQty.setVisibility(View.GONE);
        rcl_ListingData.setVisibility(View.VISIBLE);
        mLinearLayoutAttributeMain.setVisibility(View.GONE);
        mLinearLayoutAddToCart.setVisibility(View.GONE);
        /*lnr_PieceSelection*/
        lnr_PieceSelection.setVisibility(View.VISIBLE);
        if (Tags.ShowAnoraFashionMultiple) {

        } else {

        }
        txt_PieceSet.setText(getResources().getString(R.string.NoSet) + " : " + "0");
        txt_TotalPiece.setText(getResources().getString(R.string.NoPiece) + " : " + "0");
        /*Body Configuration*/
        //wishlist_parms
        LinearLayout.LayoutParams mLinearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        mLinearLayoutWishlist.setLayoutParams(mLinearParams);


        if (mProductDetailVO.getPackageList() != null && mProductDetailVO.getPackageList().size() > 0) {
            rcl_adapter = new listing_adapter_product_details(getActivity(), mProductDetailVO.getPackageList(), mProductDetailVO, AddCart);
            rcl_ListingData.addItemDecoration(new DividerItemDecoration(getContext(), 1));
            rcl_ListingData.setHasFixedSize(true);
            rcl_ListingData.setNestedScrollingEnabled(false);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            rcl_ListingData.setLayoutManager(mLayoutManager);
            rcl_ListingData.setAdapter(rcl_adapter);
        }
    }


    private void EnableNotifyPriceDrop() {
        if (mStringWishlistPrice.equalsIgnoreCase("1") || mStringWishlistPrice.equalsIgnoreCase("3")) {
            if (mStringshow_nofity_price_drop.equalsIgnoreCase("1")) {

                if (Tags.bln_Enable_Price_Drop_Guest_Login) {
                    mLinearLayoutPriceDrop.setVisibility(View.VISIBLE);
                } else {
                    if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("1")) {
                        mLinearLayoutPriceDrop.setVisibility(View.VISIBLE);
                    } else {
                        mLinearLayoutPriceDrop.setVisibility(View.GONE);
                    }
                }

            } else {
                mLinearLayoutPriceDrop.setVisibility(View.GONE);
            }
        } else {
            mLinearLayoutPriceDrop.setVisibility(View.GONE);
        }
    }

    /*Inner Listing*/
    class listing_adapter_product_details extends RecyclerView.Adapter<FragmentProductDetails.listing_adapter_product_details.ViewHolder> {
        private String LABELID = "id", LABELKEY = "key", LABELTITLE = "title", OPTIONID = "id", OPTIONTITLE = "title";
        private String ATTRIBUTE_ID = "attribute_id", VALUE = "value";
        private Context mContext;
        private ArrayList<PackageVO> pck_Data;
        private ProductDetailVO mProductDetailVO;
        private AddCartMuTiVarient AddCart;

        public listing_adapter_product_details(Context mContext, ArrayList<PackageVO> pck_Data, ProductDetailVO mProductDetailVO, AddCartMuTiVarient AddCart) {
            this.mContext = mContext;
            this.pck_Data = pck_Data;
            this.mProductDetailVO = mProductDetailVO;
            this.AddCart = AddCart;
            mCommonHelper = new CommonHelper();
            mGetLanguage = new GetLanguageData.GetLanguage();

        }

        @Override
        public FragmentProductDetails.listing_adapter_product_details.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_listing_selection, parent, false);
            return new FragmentProductDetails.listing_adapter_product_details.ViewHolder(itemLayoutView);

        }

        @Override
        public void onBindViewHolder(final listing_adapter_product_details.ViewHolder holder, final int position) {

            mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);

            final PackageVO myListData = pck_Data.get(position);

            if ((int) (pck_Data.get(position).getSpecialPrice()) == 0) {
                holder.txt_Amount.setText(Tags.LABEL_DOLLAR_SIGN + String.valueOf(myListData.getPackagePrice()));
            } else {
                holder.txt_Amount.setText(Tags.LABEL_DOLLAR_SIGN + String.valueOf(myListData.getSpecialPrice()));
            }
            holder.txt_Quantity.setText(String.valueOf(myListData.getPlusMinus()));
            holder.imgAdd.setTag(pck_Data.get(position));

            if (Tags.bln_cart_icon_To_text) {
                holder.imgAdd.setBackgroundResource(R.drawable.shape_blue_transparent);
                holder.imgAdd.setTextColor(ContextCompat.getColor(getActivity(), R.color.blue_color));
                holder.imgAdd.setText(mGetLanguage.getAddtext());
            } else {
                holder.imgAdd.setBackgroundResource(R.drawable.ic_blue);
                holder.imgAdd.setLayoutParams(new LinearLayout.LayoutParams(
                        (int) mainActivity.getResources().getDimension(R.dimen._25sdp),
                        (int) mainActivity.getResources().getDimension(R.dimen._25sdp)));
            }


            Log.v("log_tag", "Size Attribute " + mProductDetailVO.getAttributeList().size());

            if (mProductDetailVO.getAttributeList().size() >= 2) {
                LabelAllTwoAttribute(myListData, holder.txt_Color, holder.txt_Size, position);
            } else if (mProductDetailVO.getAttributeList().size() == 1) {
                LabelAllSingleAttribute(myListData, holder.txt_Color, holder.txt_Size, position);
            }

            if (Tags.bln_ImageClick_Popup_open_InProductDetailsPage) {
                holder.productImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (pck_Data.get(position).getImageUrls() != null && pck_Data.get(position).getImageUrls().size() > 0) {
                            mArrayListImageArray.clear();
                            mArrayListImageArray.addAll(pck_Data.get(position).getImageUrls());
                            FragmentProductDetailFullImage mFragmentProductDetailFullImage = new FragmentProductDetailFullImage();
                            Bundle mBundle = new Bundle();
                            mBundle.putStringArrayList(Tags.IMAGES_INTENT, mArrayListImageArray);
                            mBundle.putInt(Tags.IMAGES_POSITION, 0);
                            mFragmentProductDetailFullImage.setArguments(mBundle);
                            mainActivity.addFragment(mFragmentProductDetailFullImage, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, mFragmentProductDetailFullImage.getClass().getName());
                        }
                    }
                });
            }


            holder.rlt_RowClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (pck_Data.get(position).getImageUrls() != null && pck_Data.get(position).getImageUrls().size() > 0) {

                        Log.v("log_tag", "Image URL " + pck_Data.get(position).getImageUrls());

                        mArrayListImageArray.clear();
                        mArrayListImageArray.addAll(pck_Data.get(position).getImageUrls());

                        mAdapter = new ProductDetailBannerAdapter(mainActivity, mArrayListImageArray, productDetailVOArrayList);

                        mViewPagerTop.setAdapter(mAdapter);

                        dotsCount = 0;
                        mAdapter.notifyDataSetChanged();
                        mViewPagerTop.setOnPageChangeListener(FragmentProductDetails.this);
                        setUiPageViewController();
                        mViewPagerTop.setCurrentItem(0);

                        mImageViewPlaceholder.setVisibility(View.GONE);

                    } else {
                        mViewPagerTop.setVisibility(View.GONE);
                        mImageViewPlaceholder.setVisibility(View.VISIBLE);
                        mImageViewPlaceholder.setBackground(getResources().getDrawable(R.drawable.bg_placeholder));
                    }

                    selectedPackageID = String.valueOf(position);

                    if (Tags.bln_GSTINAllPages) {
                        if ((!pck_Data.get(position).getTaxRate().equalsIgnoreCase("")) && (!mProductDetailVO.getTaxRate().equalsIgnoreCase("null"))) {
                            Log.v("log_tag", "GST For Normal ");
                            mTextViewMainGST.setText("GST: " + pck_Data.get(position).getTaxRate() + "%");
                        } else {
                            Log.v("log_tag", "GST For Top ");
                            mTextViewMainGST.setText("GST: " + mProductDetailVO.getTaxRate() + "%");
                        }
                    } else {
                        mTextViewMainGST.setVisibility(View.GONE);
                    }

                    if (pck_Data.get(position).getDiscount() % 1 == 0) {
                        mTextViewDiscountPercentage.setText((String.valueOf((int) pck_Data.get(position).getDiscount()) + "%\n" + mGetLanguage.getOff()));
                    } else {
                        mTextViewDiscountPercentage.setText(new DecimalFormat("##.##").format(pck_Data.get(position).getDiscount()) + "%\n" + mGetLanguage.getOff());
                    }


                    Double dbl_WSP = 0.0;
                    String str_WSP = "", str_MRP = "";

                    if (Tags.bln_DisableOIS_Feature_Price) {
                        if (pck_Data.get(position).getSpecialPrice() == 0.0) {
                            str_WSP = Tags.PRICE_WSP + pck_Data.get(position).getSpecialPrice();
                            dbl_WSP = 0.0;
                            mTextViewMainPrice.setText(str_WSP);
                            dbl_SpecialPriceVarient_Notify = 0.0;
                        } else {
                            dbl_WSP = pck_Data.get(position).getSpecialPrice();
                            str_WSP = Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, pck_Data.get(position).getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                            mTextViewMainPrice.setText(str_WSP);
                            dbl_SpecialPriceVarient_Notify = pck_Data.get(position).getSpecialPrice();
                        }

                        Log.v("log_tag", "WSP Price if " + pck_Data.get(position).getSpecialPrice());
                        Log.v("log_tag", "MRP Price if " + pck_Data.get(position).getPackagePrice());

                        if (pck_Data.get(position).getPackagePrice() == 0.0) {
                            str_MRP = Tags.PRICE_MRP + pck_Data.get(position).getPackagePrice();
                            mTextViewDiscountPrice.setText(str_MRP);
                            dbl_MainPriceVarient_Notify = 0.0;
                        } else {
                            str_MRP = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, pck_Data.get(position).getPackagePrice(), mADoubleCurrencyRate, "##,###,##0.##");
                            mTextViewDiscountPrice.setText(str_MRP);
                            dbl_MainPriceVarient_Notify = pck_Data.get(position).getPackagePrice();
                        }

                    } else {
                        if (pck_Data.get(position).getTwoWSPPrice().equalsIgnoreCase("")) {
                            str_WSP = Tags.PRICE_WSP + pck_Data.get(position).getTwoWSPPrice();
                            dbl_WSP = 0.0;
                            mTextViewMainPrice.setText(str_WSP);
                            dbl_SpecialPriceVarient_Notify = 0.0;
                        } else {
                            dbl_WSP = Double.valueOf(pck_Data.get(position).getTwoWSPPrice());
                            str_WSP = Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, Double.valueOf(pck_Data.get(position).getTwoWSPPrice()), mADoubleCurrencyRate, "##,###,##0.##");
                            mTextViewMainPrice.setText(str_WSP);
                            dbl_SpecialPriceVarient_Notify = Double.valueOf(pck_Data.get(position).getTwoWSPPrice());
                        }

                        Log.v("log_tag", "WSP Price else " + pck_Data.get(position).getTwoWSPPrice());
                        Log.v("log_tag", "MRP Price else " + pck_Data.get(position).getOneMRPPrice());

                        if (pck_Data.get(position).getTwoWSPPrice().equalsIgnoreCase("")) {
                            if (pck_Data.get(position).getOneMRPPrice().equalsIgnoreCase("")) {
                                str_MRP = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, 0.0, mADoubleCurrencyRate, "##,###,##0.##");
                                dbl_MainPriceVarient_Notify = 0.0;
                            } else {
                                str_MRP = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, Double.valueOf(pck_Data.get(position).getOneMRPPrice()), mADoubleCurrencyRate, "##,###,##0.##");
                                dbl_MainPriceVarient_Notify = Double.valueOf(pck_Data.get(position).getOneMRPPrice());
                            }
                            mTextViewDiscountPrice.setText(str_MRP);

                        } else {
                            if (pck_Data.get(position).getOneMRPPrice().equalsIgnoreCase("")) {
                                str_MRP = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, 0.0, mADoubleCurrencyRate, "##,###,##0.##");
                                dbl_MainPriceVarient_Notify = 0.0;
                            } else {
                                str_MRP = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, Double.valueOf(pck_Data.get(position).getOneMRPPrice()), mADoubleCurrencyRate, "##,###,##0.##");
                                dbl_MainPriceVarient_Notify = Double.valueOf(pck_Data.get(position).getOneMRPPrice());
                            }
                            mTextViewDiscountPrice.setText(str_MRP);
                        }
                    }

                    str_SKU_Varient_Notify = pck_Data.get(position).getSku();

                    if (pck_Data.get(position).getMaximumQuantity() == 0) {
                        str_MaxQty = "";
                    } else {
                        str_MaxQty = String.valueOf(pck_Data.get(position).getMaximumQuantity());
                    }


                    CommonClass.Show_Normal_Price_WithAll_Changes_MRP_WSP(getActivity(),
                            mTextViewDiscountPrice,
                            mTextViewMainPrice,
                            str_MRP,
                            str_WSP,
                            dbl_WSP,
                            "DETAILSPAGE");

                }
            });

            holder.imgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (myListData.getPlusMinus() == 0) {
                        Snackbar.with(mainActivity)
                                .text(mContext.getResources().getString(R.string.IncreaseQuantity)).show(mainActivity);
                    } else {

                        AddCart.setAvailableStock(String.valueOf(pck_Data.get(position).getAvailableStock()));
                        AddCart.setStr_Quantity(String.valueOf(myListData.getPlusMinus()));
                        AddCart.setQtIncrement(String.valueOf(pck_Data.get(position).getIncrementQuantity()));
                        AddCart.setStockStatus(String.valueOf(pck_Data.get(position).getStockStatus()));
                        AddCart.setMinQty(String.valueOf(pck_Data.get(position).getMinimumQuantity()));
                        AddCart.setMaxQty(String.valueOf(pck_Data.get(position).getMaximumQuantity()));
                        AddCart.setPackageDetails(String.valueOf(pck_Data.get(position).getPackageDetialJSON()));
                        AddCart.setEachPrice(String.valueOf(pck_Data.get(position).getPackagePrice()));
                        AddCart.setSpecialPrice(String.valueOf(pck_Data.get(position).getSpecialPrice()));
                        AddCart.setDiscount(String.valueOf(pck_Data.get(position).getDiscount()));
                        AddCart.setMagnetoID(String.valueOf(pck_Data.get(position).getSubProductId()));
                        AddCart.setChildID(String.valueOf(pck_Data.get(position).getStr_ChildID()));
                        AddCart.setAttributeString(pck_Data.get(position).getConfigCombiNation());

                        if (pck_Data.get(position).getImageUrls() != null && pck_Data.get(position).getImageUrls().size() > 0) {
                            AddCart.setImageURL(pck_Data.get(position).getImageUrls().get(0));
                        } else {
                            AddCart.setImageURL("");
                        }

                        if (pck_Data.get(position).getDisplayPieceCalculation().equalsIgnoreCase("")) {
                            if (mProductDetailVO.getAttributeList().size() >= 2) {
                                AddCart.setPiece(String.valueOf(myListData.getNormalPiece()));
                            } else if (mProductDetailVO.getAttributeList().size() == 1) {
                                AddCart.setPiece("");
                            }
                        } else {
                            AddCart.setPiece(pck_Data.get(position).getDisplayPieceCalculation());
                        }

                        AddCart.setSets(myListData.getPlusMinus());
                        AddCart.setSKU(myListData.getSku());

                        AddCart.setOil_MRP(pck_Data.get(position).getOneMRPPrice());
                        AddCart.setOil_WSP(pck_Data.get(position).getTwoWSPPrice());

                        if (mProductDetailVO.getSpecialPrice() == 0.0) {
                            AddCart.setUnitPrice(String.valueOf(mProductDetailVO.getMainEachprice()));
                        } else {
                            AddCart.setUnitPrice(String.valueOf(mProductDetailVO.getMainSpecialPrice()));
                        }

                        if (mProductDetailVO.getAttributeList().size() >= 2) {
                            JsonDataRequest(pck_Data.get(position).getConfigAttribute1(),
                                    pck_Data.get(position).getConfigAttribute2(),
                                    pck_Data.get(position).getColorCode(),
                                    pck_Data.get(position).getSizeCode());
                        } else if (mProductDetailVO.getAttributeList().size() == 1) {
                            JsonDataRequest_SingleAttribute(pck_Data.get(position).getConfigAttribute1(), pck_Data.get(position).getColorCode());
                        }
                        bln_Express_CartPage = false;
                        cartClick("2");

                    }
                }
            });

            //Increment Row Values
            holder.btn_Plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if ((Integer.valueOf(pck_Data.get(position).getStockStatus()) == 0)) {
                        Snackbar.with(mainActivity)
                                .text(mContext.getResources().getString(R.string.product_out_of_stock_msg)).show(mainActivity);
                    } else {
                        int int_Quantity = myListData.getPlusMinus();
                        Log.v("log_tag", "Value " + int_Quantity);

                        if (pck_Data.get(position).getMaximumQuantity() != int_Quantity) {
                            int_Quantity = int_Quantity + 1;
                            Log.v("log_tag", "Increment Quantity " + pck_Data.get(position).getIncrementQuantity());
                            myListData.setPlusMinus(int_Quantity);
                            holder.txt_Quantity.setText(String.valueOf(myListData.getPlusMinus()));

                            //Pieces Set Calculation
                            int int_pieceCalculation = myListData.getPieceCalculation();
                            myListData.setPieceCalculation(int_pieceCalculation + DisplayPieceCalculation(position));

                            int int_TotalPiece = 0, int_set = 0;
                            if (mProductDetailVO.getPackageList() != null && mProductDetailVO.getPackageList().size() > 0) {
                                for (int i = 0; i < mProductDetailVO.getPackageList().size(); i++) {
                                    int_set = int_set + mProductDetailVO.getPackageList().get(i).getPlusMinus();
                                    int_TotalPiece = int_TotalPiece + mProductDetailVO.getPackageList().get(i).getPieceCalculation();
                                }
                            }
                            txt_PieceSet.setText(mContext.getResources().getString(R.string.NoSet) + " : " + int_set);
                            txt_TotalPiece.setText(mContext.getResources().getString(R.string.NoPiece) + " : " + int_TotalPiece);

                            //Price Change According to Quantity
                            if (PriceCalculation(position, myListData) == 0) {
                                if ((int) myListData.getSpecialPrice() == 0) {
                                    holder.txt_Amount.setText(Tags.LABEL_DOLLAR_SIGN + String.valueOf(myListData.getPackagePrice()));
                                } else {
                                    holder.txt_Amount.setText(Tags.LABEL_DOLLAR_SIGN + String.valueOf(myListData.getSpecialPrice()));
                                }
                            } else {
                                holder.txt_Amount.setText(Tags.LABEL_DOLLAR_SIGN + PriceCalculation(position, myListData));
                            }
                        }
                    }
                }
            });

            //Decrement Row Values
            holder.btn_Minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int int_Quantity = myListData.getPlusMinus();
                    int_Quantity = int_Quantity - 1;
                    if (int_Quantity <= 0) {
                        int_Quantity = 0;
                    }
                    myListData.setPlusMinus(int_Quantity);
                    holder.txt_Quantity.setText(String.valueOf(myListData.getPlusMinus()));

                    //Pieces Set Calculation
                    int int_pieceCalculation = myListData.getPieceCalculation();
                    Log.v("log_tag", "Value " + int_pieceCalculation);
                    if (int_pieceCalculation <= 0) {
                        int_pieceCalculation = 0;
                    }
                    if (int_Quantity <= 0) {
                        myListData.setPieceCalculation(0);
                    } else {
                        myListData.setPieceCalculation(int_pieceCalculation - DisplayPieceCalculation(position));
                    }

                    int int_TotalPiece = 0, int_set = 0;
                    if (mProductDetailVO.getPackageList() != null && mProductDetailVO.getPackageList().size() > 0) {
                        for (int i = 0; i < mProductDetailVO.getPackageList().size(); i++) {
                            int_set = int_set + mProductDetailVO.getPackageList().get(i).getPlusMinus();
                            int_TotalPiece = int_TotalPiece + mProductDetailVO.getPackageList().get(i).getPieceCalculation();
                        }
                    }
                    txt_PieceSet.setText(mContext.getResources().getString(R.string.NoSet) + " : " + int_set);
                    txt_TotalPiece.setText(mContext.getResources().getString(R.string.NoPiece) + " : " + int_TotalPiece);

                    //Price Change According to Quantity
                    if (PriceCalculation(position, myListData) == 0) {
                        if ((int) myListData.getSpecialPrice() == 0) {
                            holder.txt_Amount.setText(Tags.LABEL_DOLLAR_SIGN + String.valueOf(myListData.getPackagePrice()));
                        } else {
                            holder.txt_Amount.setText(Tags.LABEL_DOLLAR_SIGN + String.valueOf(myListData.getSpecialPrice()));
                        }
                    } else {
                        holder.txt_Amount.setText(Tags.LABEL_DOLLAR_SIGN + PriceCalculation(position, myListData));
                    }
                }
            });

            //Display Product Image

            if (pck_Data.get(position).getImageUrls() != null && pck_Data.get(position).getImageUrls().size() > 0) {
                Glide.with(mContext)
                        .load(pck_Data.get(position).getImageUrls().get(0))
                        .placeholder(R.drawable.bg_placeholder)
                        .into(holder.productImage);
            } else {
                Glide.with(mainActivity)
                        .load(R.drawable.bg_placeholder)
                        .placeholder(R.drawable.bg_placeholder)
                        .into(holder.productImage);
            }

        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView productImage;
            public Button imgAdd;
            public Button btn_Plus;
            public Button btn_Minus;
            public TextView txt_Color;
            public TextView txt_Size;
            public TextView txt_Amount;
            public TextView txt_Quantity;
            public RelativeLayout rlt_RowClick;

            public ViewHolder(View v) {
                super(v);
                productImage = (ImageView) v.findViewById(R.id.img_Product);
                txt_Color = (TextView)v.findViewById(R.id.txt_Color);
                txt_Size = (TextView)v.findViewById(R.id.txt_Size);
                txt_Amount = (TextView)v.findViewById(R.id.txt_Amount);
                txt_Quantity = (TextView)v.findViewById(R.id.txt_Quantity);
                imgAdd = (Button)v.findViewById(R.id.txt_Imageicon_text);
                btn_Plus = (Button)v.findViewById(R.id.btn_plus);
                btn_Minus = (Button)v.findViewById(R.id.btn_minus);
                rlt_RowClick = (RelativeLayout)v.findViewById(R.id.relativeLayout);

            }
        }

        @Override
        public int getItemCount() {
            return pck_Data.size();
        }

        private double PriceCalculation(int position, PackageVO pckDataObject){
            double Value;
            if((int)pck_Data.get(position).getSpecialPrice()==0){
                Value = pckDataObject.getPlusMinus()*pckDataObject.getPackagePrice();
            }else{
                Value = pckDataObject.getPlusMinus()*pckDataObject.getSpecialPrice();
            }
            return Value;
        }

        private int DisplayPieceCalculation(int position){
            int Piece;

            Log.v("log_tag","Set Piece Calculation "+pck_Data.get(position).getDisplayPieceCalculation());

            if(pck_Data.get(position).getDisplayPieceCalculation().equalsIgnoreCase("")){
                Piece = 0;
            }else{
                Piece = Integer.valueOf(pck_Data.get(position).getDisplayPieceCalculation());
            }
            return Piece;
        }

        private void JsonDataRequest(String ColorId,String SizeId,String ColorValue,String SizeValue){

            JSONObject jsonObject=new JSONObject();

            try {
                jsonObject.put(ATTRIBUTE_ID,ColorId);
                jsonObject.put(VALUE,ColorValue);
            } catch (JSONException e) {
                e.printStackTrace();
            }
              JSONObject jsonObject1=new JSONObject();
              try {
                  jsonObject1.put(ATTRIBUTE_ID, SizeId);
                  jsonObject1.put(VALUE, SizeValue);
              } catch (JSONException e) {
                  e.printStackTrace();
              }

            AddCart.setJSONRequestColor(jsonObject);
            AddCart.setJsonResquestSize(jsonObject1);


        }

        private void JsonDataRequest_SingleAttribute(String ColorId,String ColorValue){

            JSONObject jsonObject=new JSONObject();

            try {
                jsonObject.put(ATTRIBUTE_ID,ColorId);
                jsonObject.put(VALUE,ColorValue);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            AddCart.setJSONRequestColor(jsonObject);



        }



        private void LabelAllTwoAttribute(PackageVO pckDataObject, TextView txt_Color,TextView txt_Size,int position){
            String Qty;

            String StringColor;
            String StringSize,StringSize1;

            StringColor="";
            StringSize="";
            StringSize1="";

            pckDataObject.setNormalPiece(DisplayPieceCalculation(position));

            Log.v("log_tag","Value Label "+pckDataObject.getJSONLabel());

            try {
                JSONArray jsonArray=new JSONArray(pckDataObject.getJSONLabel());

                Log.v("log_tag","Value Label length "+jsonArray.length());

                for(int i=0;i<jsonArray.length();i++){
                    JSONObject jsonObject=jsonArray.getJSONObject(i);

                    if(pckDataObject.getConfigAttribute1().equalsIgnoreCase(jsonObject.optString(LABELID))){

                        Log.v("log_tag","Value Options "+pckDataObject.getJSONOptions());

                        JSONObject jsonMainNode=new JSONObject(pckDataObject.getJSONOptions());

                        JSONArray jsonArray1=jsonMainNode.getJSONArray(jsonObject.optString(LABELKEY));

                        for(int j=0;j<jsonArray1.length();j++){
                            if(pckDataObject.getColorCode().equalsIgnoreCase(jsonArray1.getJSONObject(j).getString(OPTIONID))){

                                StringColor=jsonObject.optString(LABELTITLE)+" : "+jsonArray1.getJSONObject(j).getString(OPTIONTITLE);
                                txt_Color.setText(StringColor);
                                DoubleAttributeValueShowHide_Color(txt_Color);
                            }else if(pckDataObject.getSizeCode().equalsIgnoreCase(jsonArray1.getJSONObject(j).getString(OPTIONID))){

                                Log.v("log_tag","Data "+DisplayPieceCalculation(position));

                                if(DisplayPieceCalculation(position)==0){
                                    StringSize=jsonObject.optString(LABELTITLE)+" : "+jsonArray1.getJSONObject(j).getString(OPTIONTITLE);
                                    txt_Size.setText(StringSize);
                                    DoubleAttributeValueShowHide_Size(txt_Size);
                                }else {

                                    StringSize1 = jsonObject.optString(LABELTITLE) + " : " + jsonArray1.getJSONObject(j).getString(OPTIONTITLE)+"\n";


                                    if(Tags.HideZolaAttribute_Options.equalsIgnoreCase("0")){
                                        Qty = "(" + DisplayPieceCalculation(position)+" " + getResources().getString(R.string.Piece) + ")";
                                        txt_Size.setText(StringSize1+Qty);
                                    }else if(Tags.HideZolaAttribute_Options.equalsIgnoreCase("1")){
                                        Qty = "(" + DisplayPieceCalculation(position)+" " + getResources().getString(R.string.Piece) + ")";
                                        txt_Size.setText(StringSize1+Qty);
                                    }else if(Tags.HideZolaAttribute_Options.equalsIgnoreCase("2")) {

                                        Qty = "(" + DisplayPieceCalculation(position)+" " + getResources().getString(R.string.Piece) + ")";
                                        txt_Size.setText(Qty);

                                    }
                                }

                            }
                        }

                    }
                    if(pckDataObject.getConfigAttribute2().equalsIgnoreCase(jsonObject.optString(LABELID))){

                        JSONObject jsonMainNode=new JSONObject(pckDataObject.getJSONOptions());

                        JSONArray jsonArray1=jsonMainNode.getJSONArray(jsonObject.optString(LABELKEY));

                        for(int k=0;k<jsonArray1.length();k++){
                            if(pckDataObject.getSizeCode().equalsIgnoreCase(jsonArray1.getJSONObject(k).getString(OPTIONID))){
                                if(DisplayPieceCalculation(position)==0){
                                    StringSize=jsonObject.optString(LABELTITLE)+" : "+jsonArray1.getJSONObject(k).getString(OPTIONTITLE);
                                    txt_Size.setText(StringSize);
                                    DoubleAttributeValueShowHide_Size(txt_Size);

                                }else {

                                    StringSize1 = jsonObject.optString(LABELTITLE) + " : " + jsonArray1.getJSONObject(k).getString(OPTIONTITLE)+"\n";


                                    if(Tags.HideZolaAttribute_Options.equalsIgnoreCase("0")){
                                        Qty = "(" + DisplayPieceCalculation(position)+" " + getResources().getString(R.string.Piece) + ")";
                                        txt_Size.setText(StringSize1+Qty);
                                    }else if(Tags.HideZolaAttribute_Options.equalsIgnoreCase("1")){
                                        Qty = "(" + DisplayPieceCalculation(position)+" " + getResources().getString(R.string.Piece) + ")";
                                        txt_Size.setText(StringSize1+Qty);
                                    }else if(Tags.HideZolaAttribute_Options.equalsIgnoreCase("2")) {

                                        Qty = "(" + DisplayPieceCalculation(position)+" " + getResources().getString(R.string.Piece) + ")";
                                        txt_Size.setText(Qty);

                                    }
                                }
                            }else if(pckDataObject.getColorCode().equalsIgnoreCase(jsonArray1.getJSONObject(k).getString(OPTIONID))){
                                StringColor=jsonObject.optString(LABELTITLE)+" : "+jsonArray1.getJSONObject(k).getString(OPTIONTITLE);
                                txt_Color.setText(StringColor);
                                DoubleAttributeValueShowHide_Color(txt_Color);
                            }
                        }

                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        private void DoubleAttributeValueShowHide_Color(TextView txt_Attribute){
            if(Tags.HideZolaAttribute_Options.equalsIgnoreCase("0")){
                txt_Attribute.setVisibility(View.VISIBLE);
            }else if(Tags.HideZolaAttribute_Options.equalsIgnoreCase("1")){
                txt_Attribute.setVisibility(View.INVISIBLE);
            }else if(Tags.HideZolaAttribute_Options.equalsIgnoreCase("2")) {
                txt_Attribute.setVisibility(View.VISIBLE);
            }
        }

        private void DoubleAttributeValueShowHide_Size(TextView txt_Attribute){
            if(Tags.HideZolaAttribute_Options.equalsIgnoreCase("0")){
                txt_Attribute.setVisibility(View.VISIBLE);
            }else if(Tags.HideZolaAttribute_Options.equalsIgnoreCase("1")){
                txt_Attribute.setVisibility(View.VISIBLE);
            }else if(Tags.HideZolaAttribute_Options.equalsIgnoreCase("2")) {
                txt_Attribute.setVisibility(View.INVISIBLE);
            }
        }

        private void LabelAllSingleAttribute(PackageVO pckDataObject, TextView txt_Color,TextView txt_Size,int position){
            String Color,Size,Qty;
            pckDataObject.setNormalPiece(DisplayPieceCalculation(position));

            Log.v("log_tag","Value Label "+pckDataObject.getJSONLabel());

            try {
                JSONArray jsonArray=new JSONArray(pckDataObject.getJSONLabel());

                Log.v("log_tag","Value Label length "+jsonArray.length());

                for(int i=0;i<jsonArray.length();i++){
                    JSONObject jsonObject=jsonArray.getJSONObject(i);

                    if(pckDataObject.getConfigAttribute1().equalsIgnoreCase(jsonObject.optString(LABELID))){

                        Log.v("log_tag","Value Options "+pckDataObject.getJSONOptions());

                        JSONObject jsonMainNode=new JSONObject(pckDataObject.getJSONOptions());

                        JSONArray jsonArray1=jsonMainNode.getJSONArray(jsonObject.optString(LABELKEY));

                        for(int j=0;j<jsonArray1.length();j++){
                            Log.v("log_tag","Color Title "+jsonObject.optString(LABELTITLE));
                            Log.v("log_tag","Color code "+jsonArray1.getJSONObject(j).getString(OPTIONTITLE));
                            if(pckDataObject.getColorCode().equalsIgnoreCase(jsonArray1.getJSONObject(j).getString(OPTIONID))){
                                if(DisplayPieceCalculation(position)==0){
                                    if(Tags.HideZolaAttribute_Options.equalsIgnoreCase("0")) {
                                        txt_Size.setVisibility(View.VISIBLE);
                                    }else {
                                        txt_Size.setVisibility(View.INVISIBLE);
                                    }
                                    Size = jsonObject.optString(LABELTITLE)+" : "+jsonArray1.getJSONObject(j).getString(OPTIONTITLE);
                                    txt_Size.setText(Size);
                                }else{


                                    Size = jsonObject.optString(LABELTITLE)+" : "+jsonArray1.getJSONObject(j).getString(OPTIONTITLE)+"\n";

                                    Qty = "(" + DisplayPieceCalculation(position)+" "+ getResources().getString(R.string.Piece) + ")";
                                    if(Tags.HideZolaAttribute_Options.equalsIgnoreCase("0")){
                                        txt_Size.setText(Size+Qty);
                                    }else{
                                        txt_Size.setText(Qty);
                                    }

                                }

                                if(Tags.bln_ShowSKU_PackageListWise){
                                    Color = "SKU : " + pckDataObject.getSku();
                                    txt_Color.setText(Color);
                                }else{
                                    txt_Color.setText("");

                                }
                             }
                        }

                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }
    /*********End Adapter*********/

    class GetRelatedProduct extends TaskExecutor
    {

        protected GetRelatedProduct(Context context,
                                    Bundle bundleData) {
            super(context, bundleData);
        }

        @Override
        protected Object executeTask() {


            try {
                // getting related products
                final ServerResponseVO serverResponseVO = mRelatedProductDetailService.getCategoryProduct(mainActivity, AllURL.NEW_CRM1_URL + Tags.RelatedItemsWebservice, mStringProductId, mGetLoginData.getData().getUser().getQes_app_user_id(), mGetLoginData.getData().getUser().getApp_user_email(),mStringGroupID);

                if (serverResponseVO != null && serverResponseVO.getStatus() != null && !serverResponseVO.getStatus().equalsIgnoreCase("0"))
                {



                    arrayListProductDetails.clear();
                    arrayListProductDetails = new ArrayList<StoreCategoryVO>();
                    arrayListProductDetails.addAll((ArrayList<StoreCategoryVO>) serverResponseVO.getData());


                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.v("log_tag","Error Data "+e.getMessage());
            }


            return null;
        }

    }

    public class GetProductDetails extends TaskExecutor {

        protected GetProductDetails(Context context, Bundle bundleData) {
            super(context, bundleData);


        }


        @Override
        protected Object executeTask() {



            final String productDetailString = getArguments().getString(Tags.Product_json,null);

            Utility.debugger("jvs mStringProductId..."+mStringProductId);
            Utility.debugger("jvs mStringGroupID in detail page..."+mStringGroupID);
            if(productDetailString!=null && !productDetailString.equalsIgnoreCase("")) {
                Utility.debugger("jvs productDetailString in if...");
                JSONObject productDetailObj = null;
                try {
                    productDetailObj = new JSONObject(productDetailString);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                MultiAttributeProductService productDetailService = new MultiAttributeProductService();

                ProductDetailVO productDetailVO = productDetailService.parseDirectJSONObject(mainActivity, productDetailObj);

                if (productDetailVO != null) {

                    serverResponseVO = new ServerResponseVO();
                    serverResponseVO.setStatus("1");
                    serverResponseVO.setData(productDetailVO);

                } else {

                    serverResponseVO = new ServerResponseVO();
                    serverResponseVO.setStatus("0");
                    serverResponseVO.setData(null);
                }

            }else{

                Utility.debugger("jvs productDetailString in else isFromOrder..."+isFromOrder);
                try {

                    ResponseVO responseVO;
                    if(isFromOrder){
                                    responseVO = new ResponseVO();
                                    responseVO.setPageId("12");
                                    responseVO.setRequestParams(Tags.SUPPLIER_ID  +mStringSku  +mGetLoginData.getData().getUser().getQes_app_user_id());
                                    responseVO.setResponseId("12"  +Tags.SUPPLIER_ID  +mStringSku+mStringProductId);

                                    MultiAttributeProductService productDetailService = new MultiAttributeProductService();
                                    serverResponseVO = productDetailService.getProductDetailVONamePare(mainActivity, responseVO, mStringProductId, mGetLoginData.getData().getUser().getQes_app_user_id(), mGetLoginData.getData().getUser().getApp_user_email(), mStringGroupID, Settings.Secure.getString(mainActivity.getContentResolver(), Settings.Secure.ANDROID_ID), getString(R.string.device_type), Tags.mStringGCMID, false);


                    }else
                    {


                        responseVO = new ResponseVO();
                        responseVO.setPageId("12");
                        responseVO.setRequestParams(Tags.SUPPLIER_ID  +mStringSku  +mGetLoginData.getData().getUser().getQes_app_user_id());
                        responseVO.setResponseId("12"  +Tags.SUPPLIER_ID  +mStringSku+mStringProductId);


                        MultiAttributeProductService productDetailService = new MultiAttributeProductService();
                        serverResponseVO = productDetailService.getProductDetailVONamePare(mainActivity, responseVO, mStringProductId, mGetLoginData.getData().getUser().getQes_app_user_id(), mGetLoginData.getData().getUser().getApp_user_email(), mStringGroupID, Settings.Secure.getString(mainActivity.getContentResolver(), Settings.Secure.ANDROID_ID), getString(R.string.device_type), Tags.mStringGCMID, false);

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

          Intent intent =new Intent(mainActivity,FetchProductDetailIntentService.class);

            intent.putExtra(Tags.INTENT_PARAM_SKU,mStringSku);
            intent.putExtra(Tags.INTENT_PARAM_PRODUCT_ID,mStringProductId);
            mainActivity.startService(intent);


            return null;
        }

    }


    public class PriceDropProcess extends AsyncTask<Void, Void, Void>
    {
        @Override
        protected void onPreExecute()
        {
            mProgressDialog = new TransparentProgressDialog(
                    mainActivity, 0, false);
            mProgressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            FetchPriceDropService mFetchPriceDropService = new FetchPriceDropService();
            // for simple and varient product

            String str_notifySend_auth="0";
            if(mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("1")){

                 str_notifySend_auth="1";
            }


            if (((mProductDetailVO.getStockStatus().equalsIgnoreCase("1")))) {


                if (!mProductDetailVO.getProductHomeType().equalsIgnoreCase("configurable")) {

                    if (mProductDetailVO.getSpecialPrice()==0){

                        mServerResponseVOPriceDrop = mFetchPriceDropService
                                .fetchPriceDrop(mainActivity,
                                        AllURL.NEW_CRM1_URL + Tags.createCustomerAlertWebservice, mStringPriceDropEmail, "1",
                                        mGetLoginData.getData().getUser().getQes_app_user_id(),
                                        mProductDetailVO.getProductHomeType(),
                                        str_SKU_Varient_Notify,
                                        mProductDetailVO.getMaximumQty(),
                                        String.valueOf(mProductDetailVO.getEachPrice()), "2",str_notifySend_auth, mProductDetailVO.getProductId());
                    }else {

                        mServerResponseVOPriceDrop = mFetchPriceDropService
                                .fetchPriceDrop(mainActivity,
                                        AllURL.NEW_CRM1_URL + Tags.createCustomerAlertWebservice, mStringPriceDropEmail, "1",
                                        mGetLoginData.getData().getUser().getQes_app_user_id(),
                                        mProductDetailVO.getProductHomeType(),
                                        str_SKU_Varient_Notify,
                                        mProductDetailVO.getMaximumQty(),
                                        String.valueOf(mProductDetailVO.getSpecialPrice()), "2",str_notifySend_auth, mProductDetailVO.getProductId());
                    }

                }else
                {
                    // in case of varient product case

                    if (Tags.Listing_Varient_Product_DetailsPage) {
                        // in case of varient product from listing

                        if (dbl_SpecialPriceVarient_Notify==0.0){

                            mServerResponseVOPriceDrop = mFetchPriceDropService
                                    .fetchPriceDrop(mainActivity,
                                            AllURL.NEW_CRM1_URL + Tags.createCustomerAlertWebservice, mStringPriceDropEmail, "1",
                                            mGetLoginData.getData().getUser().getQes_app_user_id(),
                                            mProductDetailVO.getProductHomeType(),
                                            str_SKU_Varient_Notify,
                                            str_MaxQty,
                                            String.valueOf(dbl_MainPriceVarient_Notify), "2",str_notifySend_auth, mProductDetailVO.getProductId());
                        }else {

                            mServerResponseVOPriceDrop = mFetchPriceDropService
                                    .fetchPriceDrop(mainActivity,
                                            AllURL.NEW_CRM1_URL + Tags.createCustomerAlertWebservice, mStringPriceDropEmail, "1",
                                            mGetLoginData.getData().getUser().getQes_app_user_id(),
                                            mProductDetailVO.getProductHomeType(),
                                            str_SKU_Varient_Notify,
                                            str_MaxQty,
                                            String.valueOf(dbl_SpecialPriceVarient_Notify), "2",str_notifySend_auth, mProductDetailVO.getProductId());
                        }


                    } else {

                        if (stringPackageVOHashMap.get(selectedPackageID)
                                .getSpecialPrice() == 0) {

                            mServerResponseVOPriceDrop = mFetchPriceDropService
                                    .fetchPriceDrop(mainActivity,
                                            AllURL.NEW_CRM1_URL +
                                                    Tags.createCustomerAlertWebservice,
                                            mStringPriceDropEmail, "1",
                                            mGetLoginData.getData().getUser().getQes_app_user_id(),
                                            mProductDetailVO.getProductHomeType(), stringPackageVOHashMap
                                                    .get(selectedPackageID).getSku(), stringPackageVOHashMap.get(selectedPackageID)
                                                    .getMaximumQty(),
                                            String.valueOf(
                                                    stringPackageVOHashMap.get(selectedPackageID)
                                            .getPackagePrice()), "2",str_notifySend_auth, mProductDetailVO.getProductId());
                        }
                        else
                        {
                            mServerResponseVOPriceDrop = mFetchPriceDropService
                                    .fetchPriceDrop(mainActivity,
                                            AllURL.NEW_CRM1_URL +
                                                    Tags.createCustomerAlertWebservice,
                                            mStringPriceDropEmail, "1",
                                            mGetLoginData.getData().getUser().getQes_app_user_id(),
                                            mProductDetailVO.getProductHomeType(), stringPackageVOHashMap
                                                    .get(selectedPackageID).getSku(), stringPackageVOHashMap.get(selectedPackageID)
                                                    .getMaximumQty(),
                                            String.valueOf(
                                                    stringPackageVOHashMap.get(selectedPackageID)
                                                            .getSpecialPrice()), "2",str_notifySend_auth, mProductDetailVO.getProductId());
                        }
                    }


                }
            } else {
                // out of stock
                // for simple and varient product
                if (!mProductDetailVO.getProductHomeType().equalsIgnoreCase("configurable")) {

                    if (mProductDetailVO.getSpecialPrice()==0){

                        mServerResponseVOPriceDrop = mFetchPriceDropService
                                .fetchPriceDrop(mainActivity,
                                        AllURL.NEW_CRM1_URL + Tags.createCustomerAlertWebservice, mStringPriceDropEmail, "2",
                                        mGetLoginData.getData().getUser().getQes_app_user_id(),
                                        mProductDetailVO.getProductHomeType(),
                                        str_SKU_Varient_Notify,
                                        mProductDetailVO.getMaximumQty(),
                                        String.valueOf(mProductDetailVO.getEachPrice()), "2",str_notifySend_auth, mProductDetailVO.getProductId());
                    }else {

                        mServerResponseVOPriceDrop = mFetchPriceDropService
                                .fetchPriceDrop(mainActivity,
                                        AllURL.NEW_CRM1_URL + Tags.createCustomerAlertWebservice, mStringPriceDropEmail, "2",
                                        mGetLoginData.getData().getUser().getQes_app_user_id(),
                                        mProductDetailVO.getProductHomeType(),
                                        str_SKU_Varient_Notify,
                                        mProductDetailVO.getMaximumQty(),
                                        String.valueOf(mProductDetailVO.getSpecialPrice()), "2",str_notifySend_auth, mProductDetailVO.getProductId());
                    }

                } else {
                    // in case of varient product case

                    if (Tags.Listing_Varient_Product_DetailsPage) {
                        // in case of varient product from listing

                        if (dbl_SpecialPriceVarient_Notify==0){

                            mServerResponseVOPriceDrop = mFetchPriceDropService
                                    .fetchPriceDrop(mainActivity,
                                            AllURL.NEW_CRM1_URL + Tags.createCustomerAlertWebservice, mStringPriceDropEmail, "2",
                                            mGetLoginData.getData().getUser().getQes_app_user_id(),
                                            mProductDetailVO.getProductHomeType(),
                                            str_SKU_Varient_Notify,
                                            str_MaxQty,
                                            String.valueOf(dbl_MainPriceVarient_Notify), "2",str_notifySend_auth, mProductDetailVO.getProductId());
                        }else {

                            mServerResponseVOPriceDrop = mFetchPriceDropService
                                    .fetchPriceDrop(mainActivity,
                                            AllURL.NEW_CRM1_URL + Tags.createCustomerAlertWebservice, mStringPriceDropEmail, "2",
                                            mGetLoginData.getData().getUser().getQes_app_user_id(),
                                            mProductDetailVO.getProductHomeType(),
                                            str_SKU_Varient_Notify,
                                            str_MaxQty,
                                            String.valueOf(dbl_SpecialPriceVarient_Notify), "2",str_notifySend_auth, mProductDetailVO.getProductId());
                        }

                    } else {
                        if (stringPackageVOHashMap.get(selectedPackageID)
                                .getSpecialPrice() == 0) {

                            mServerResponseVOPriceDrop = mFetchPriceDropService
                                    .fetchPriceDrop(mainActivity,
                                            AllURL.NEW_CRM1_URL +
                                                    Tags.createCustomerAlertWebservice,
                                            mStringPriceDropEmail, "2",
                                            mGetLoginData.getData().getUser().getQes_app_user_id(),
                                            mProductDetailVO.getProductHomeType(), stringPackageVOHashMap
                                                    .get(selectedPackageID).getSku(), stringPackageVOHashMap.get(selectedPackageID)
                                                    .getMaximumQty(),
                                            String.valueOf(
                                                    stringPackageVOHashMap.get(selectedPackageID)
                                                            .getPackagePrice()), "2",str_notifySend_auth, mProductDetailVO.getProductId());
                        }
                        else
                        {mServerResponseVOPriceDrop = mFetchPriceDropService
                                .fetchPriceDrop(mainActivity,
                                        AllURL.NEW_CRM1_URL +
                                                Tags.createCustomerAlertWebservice,
                                        mStringPriceDropEmail, "2",
                                        mGetLoginData.getData().getUser().getQes_app_user_id(),
                                        mProductDetailVO.getProductHomeType(), stringPackageVOHashMap
                                                .get(selectedPackageID).getSku(), stringPackageVOHashMap.get(selectedPackageID)
                                                .getMaximumQty(),
                                        String.valueOf(
                                                stringPackageVOHashMap.get(selectedPackageID)
                                                        .getSpecialPrice()), "2",str_notifySend_auth, mProductDetailVO.getProductId());
                        }
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            if (isAdded())
            {
                if (null != mProgressDialog)
                {
                    mProgressDialog.hide();
                }
                if (!mCommonHelper.check_Internet(mainActivity))
                {
                    Snackbar.with(mainActivity)
                            .text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    return;
                }
                else
                {
                    if (null != mServerResponseVOPriceDrop) {
                        mEditTextPriceDrop.setText("");
                        mStringPriceDropEmail = "";
                        if (mServerResponseVOPriceDrop.getStatus().equalsIgnoreCase("1")) {
                            Snackbar.with(mainActivity).text(mServerResponseVOPriceDrop.getMsg()).show(mainActivity);
                        } else {
                            Snackbar.with(mainActivity).text(mServerResponseVOPriceDrop.getMsg()).show(mainActivity);
                        }
                    }
                }
            }
            super.onPostExecute(result);
        }
    }


    public class ZipCodeCheckProcess extends AsyncTask<Void, Void, Void>
    {
        @Override
        protected void onPreExecute()
        {
            mProgressDialog = new TransparentProgressDialog(
                    mainActivity, 0, false);
            mProgressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            FetchCODInfoService mFetchCODInfoService = new FetchCODInfoService();

            mServerResponseVOCOD = mFetchCODInfoService
                    .fetchCODInformation(mainActivity,
                            AllURL.NEW_CRM1_URL + Tags.PincodeCheckerWebservice
                            , mStringZipcode);
            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            if(isAdded())
            {
                if (null != mProgressDialog)
                {
                    mProgressDialog.hide();
                }
                if (!mCommonHelper.check_Internet(mainActivity))
                {
                    Snackbar.with(mainActivity)
                            .text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    return;
                }
                else
                {
                    mCommonHelper.hideKeyboard(mainActivity);
                    if (null != mServerResponseVOCOD) {

                        if (mServerResponseVOCOD.getStatus().equalsIgnoreCase("1")) {
                            Snackbar.with(mainActivity).text(mServerResponseVOCOD.getMsg()).show(mainActivity);
                            if(null != mDialogZipcode)
                            {
                                mDialogZipcode.dismiss();
                            }
                        } else {
                            mTextViewAlert.setVisibility(View.VISIBLE);
                            mTextViewAlert.setText(mServerResponseVOCOD.getMsg());
                        }

                    }
                }
            }

            super.onPostExecute(result);
        }
    }

}
