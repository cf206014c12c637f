package com.fendano.FIKSOS.views;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.emilsjolander.components.StickyScrollViewItems.StickyScrollView;
import com.google.android.material.textfield.TextInputLayout;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.adapter.Horizontal_Share_Image_Adapter;
import com.fendano.FIKSOS.comman.db.helpers.DBService;
import com.fendano.FIKSOS.comman.loaders.LoaderTaskWithoutProgressDialog;
import com.fendano.FIKSOS.comman.loaders.TaskExecutor;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.ClickGuard;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.CustomViewPager;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.allcommon.CommonClass;
import com.fendano.FIKSOS.comman.utils.ui.AttributeSelectionManagerTemp;
import com.fendano.FIKSOS.comman.utils.ui.CenterLockHorizontalScrollviewAttribute;
import com.fendano.FIKSOS.comman.utils.ui.HorizontalListAdapterAttribute;
import com.fendano.FIKSOS.comman.utils.ui.ProductDetailBannerAdapter;
import com.fendano.FIKSOS.comman.utils.ui.ZeroChildException;
import com.fendano.FIKSOS.vos.CustomOptionVO;
import com.fendano.FIKSOS.vos.PackageVO;
import com.fendano.FIKSOS.vos.ProductDetailVO;
import com.fendano.FIKSOS.vos.ProductVO;
import com.fendano.FIKSOS.vos.ShareImageVO;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.apache.commons.lang.StringEscapeUtils;

public class FragmentProductDetails extends NonCartFragment implements ViewPager.OnPageChangeListener, AttributeSelectionManagerTemp.OnAttributeChangeListener, View.OnClickListener {

    static ArrayList<String> mArrayListImageArray;
    ArrayList<ShareImageVO> arl_AlImageURL;
    DecimalFormat decimalFormat;
    public LinearLayout getmLinearLayoutWishlistPrice;
    public Horizontal_Share_Image_Adapter horizontal_Adapter;
    public LinearLayout linearLayoutRelatedContainer;
    public LinearLayout lnrAttributeContainer;
    private LinearLayout lnr_PieceSelection;
    public ProductDetailBannerAdapter mAdapter;
    public CommonHelper mCommonHelper;
    public ArrayList<EditText> mEditTextArrayList;
    EditText mEditTextPassword;
    public EditText mEditTextPriceDrop;
    public EditText mEditTextTotalQty;
    public SharedPreferences.Editor mEditorSupplierId;
    public EditText mEdittextCustomTitle;
    private GetLanguageData.GetLanguage mGetLanguage;
    public GetLoginData mGetLoginData;
    public ImageView mImageVegNonVegIcon;
    public ImageView mImageViewAddToCart;
    public ImageView mImageViewArrow;
    public ImageView mImageViewCOD;
    public ImageView mImageViewCatVal;
    public ImageView mImageViewFavorite;
    public ImageView mImageViewFavoriteCall;
    public ImageView mImageViewPlaceholder;
    public ImageView mImageViewShare;
    public ImageView mImageViewSubCatVal;
    public ImageView mImageViewVideo;
    public LinearLayout mLinearDirectCheckout;
    public LinearLayout mLinearDiscountCircle;
    public LinearLayout mLinearLayoutAddToCart;
    public LinearLayout mLinearLayoutAttributeMain;
    public LinearLayout mLinearLayoutBottomButtons;
    public LinearLayout mLinearLayoutCOD;
    public LinearLayout mLinearLayoutCall;
    public LinearLayout mLinearLayoutCartWishlist;
    public LinearLayout mLinearLayoutDiscount;
    public LinearLayout mLinearLayoutForm;
    public LinearLayout mLinearLayoutMainCustom;
    public LinearLayout mLinearLayoutMainCustomMain;
    public LinearLayout mLinearLayoutMainCustomViews;
    public LinearLayout mLinearLayoutPincode;
    public LinearLayout mLinearLayoutPriceDrop;
    public LinearLayout mLinearLayoutPriceSection;
    public LinearLayout mLinearLayoutPriceWishlist;
    public LinearLayout mLinearLayoutRatingReviews;
    public LinearLayout mLinearLayoutSpecialPrice;
    public LinearLayout mLinearLayoutUpdateQty;
    public LinearLayout mLinearLayoutWishlist;
    public LinearLayout mLinearLayoutWishlistNew;
    public LinearLayout mLinearMultipleMain;
    public LinearLayout mLinearQuickCheckout;
    public LinearLayout mLinearSpecification;
    public PostParseGet mPostParseGet;
    public SharedPreferences mPreferencesAppPlatform;
    public SharedPreferences mPreferencesAppType;
    public SharedPreferences mPreferencesNotification;
    public SharedPreferences mPreferencesNumber;
    public SharedPreferences mPreferencesWishlistPrice;
    public ProductDetailVO mProductDetailVO;
    public ProgressBar mProgressBarMain;
    public ProgressBar mProgressBarRelated;
    public RadioGroup mRadioGroup;
    public RelativeLayout mRelativeImageLayout;
    public RelativeLayout mRelativeLayoutData;
    public RelativeLayout mRelativeLayoutDetail;
    public RelativeLayout mRelativeLayoutLink;
    public RelativeLayout mRelativeLayoutMultipleMain;
    public RelativeLayout mRelativeLayoutRadio;
    public RelativeLayout mRelativeLayoutRating;
    public LinearLayout mRelativeLayoutReturn;
    public RelativeLayout mRelativeLayoutShortDesc;
    public RelativeLayout mRelativeLayoutSize;
    public SharedPreferences mSharedPreferencesAndroidLink;
    public SharedPreferences mSharedPreferencesCurrency;
    public SharedPreferences mSharedPreferencesCurrencyBase;
    public SharedPreferences mSharedPreferencesCurrencyValue;
    public SharedPreferences mSharedPreferencesGroupID;
    public SharedPreferences mSharedPreferencesInquiryForm;
    public SharedPreferences mSharedPreferencesShare;
    public SharedPreferences mSharedPreferencesSupplier;
    public SharedPreferences mSharedPreferencesZopimKey;
    public SharedPreferences mSharedPreferencesiOSLink;
    public StickyScrollView mStickyScrollView;
    public TextView mTextQuickCheckout;
    public TextView mTextViewAddToCart;
    public TextView mTextViewAttributeLable;
    public TextView mTextViewAttributeTitle;
    public TextView mTextViewAvgRating;
    public TextView mTextViewCODAvailibity;
    public TextView mTextViewCODButton;
    public TextView mTextViewCaseCubeLable;
    public TextView mTextViewCaseCubeVal;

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

                                            ViewGroup.LayoutParams lparamsmain = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                            final TextInputLayout textInputLayout = new TextInputLayout(mainActivity);
                                            final EditText editText = new EditText(mainActivity);
                                            editText.setLayoutParams(lparamsmain);
                                            editText.setId(i);
                                            editText.setClickable(true);
                                            editText.setTextSize(getResources().getDimension(R.dimen.text_7));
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
                                            textInputLayout.addView(editText);
                                            mLinearLayoutMainCustomViews.addView(textInputLayout);

                                        } else if (mProductDetailVO.getCustomOptionList().get(i).getType().equalsIgnoreCase(Tags.CUSTOM_TEXT_AREA)) {
                                            ViewGroup.LayoutParams lparamsmain = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                            final TextInputLayout textInputLayout = new TextInputLayout(mainActivity);
                                            final EditText editText = new EditText(mainActivity);
                                            editText.setLayoutParams(lparamsmain);
                                            editText.setId(i);
                                            editText.setClickable(true);
                                            editText.setTextSize(getResources().getDimension(R.dimen.text_7));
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
                                            mEdittextCustomTitle.setTextSize(getResources().getDimension(R.dimen.text_7));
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

                                if (mStringSkuEnable != null) {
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
                        mIntincrQty = mIntQty + Double.valueOf(mProductDetailVO.getQtyIncrement());
                        mIntQty = Double.valueOf(mEditTextTotalQty.getText().toString().trim());
                        mIntTotalQtyIncrmnt = Double.valueOf(mProductDetailVO.getQtyIncrement());
                    }
                    Utility.debugger("jvs current qty in min......." + mIntQty);
                    Utility.debugger("jvs minimum qty in min......." + mProductDetailVO.getMinimumQty());
                    Utility.debugger("jvs maximum qty in min....." + mIntMaxQty);
                    Utility.debugger("jvs increment qty in min....." + mProductDetailVO.getQtyIncrement());
                    if (mIntQty > Double.valueOf(mProductDetailVO.getMinimumQty())) {
                        if (mProductDetailVO.getQtyIncrement() != null) {
                            mIntQty = mIntQty - mIntTotalQtyIncrmnt;
                        } else {
                            mIntQty--;
                        }
                    } else {
                        mIntQty = Double.valueOf(mProductDetailVO.getMinimumQty());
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
                    mIntincrQty = mIntQty + Double.valueOf(mProductDetailVO.getQtyIncrement());
                    mIntQty = Double.valueOf(mEditTextTotalQty.getText().toString().trim());
                    mIntTotalQtyIncrmnt = Double.valueOf(mProductDetailVO.getQtyIncrement());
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
                        minQty = Integer.parseInt(mProductDetailVO.getMinimumQty());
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
}
