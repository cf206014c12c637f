package com.fendano.FIKSOS.views;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.db.helpers.DBService;
import com.fendano.FIKSOS.comman.loaders.LoaderTask;
import com.fendano.FIKSOS.comman.loaders.TaskExecutor;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.webservice.GetAllAddressService;
import com.fendano.FIKSOS.comman.services.webservice.GetAllCartService;
import com.fendano.FIKSOS.comman.services.webservice.GetAllDeliverySlot;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.services.webservice.UploadCart;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.ClickGuard;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.SweetAlertDialogSingleButton;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.TransparentProgressDialog;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.allcommon.CommonClass;
import com.fendano.FIKSOS.comman.utils.ui.FloatingViewService;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.vos.CounponlistTypeVO;
import com.fendano.FIKSOS.vos.CoupanCode;
import com.fendano.FIKSOS.vos.DeliveryResponseVO;
import com.fendano.FIKSOS.vos.PackageVO;
import com.fendano.FIKSOS.vos.PaymentRequestVO;
import com.fendano.FIKSOS.vos.ProductDataVO;
import com.fendano.FIKSOS.vos.ProductDetailVO;
import com.fendano.FIKSOS.vos.ServerResponseVO;
import com.fendano.FIKSOS.vos.ShippingTypeVO;
import com.fendano.FIKSOS.vos.TaxChargeVO;
import com.fendano.FIKSOS.vos.TaxChargeVO2;
import com.fendano.FIKSOS.vos.UserDetailsVO;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

/**
 * The adapter list holds product rows with the totals row appended last after a successful
 * get-info reply, and several methods read the last element as that totals row and cast it, so any
 * rebuild of mProductDetailVOListMain must keep the totals row at the end.
 */
public class FragmentProductReview extends CartFragments implements BundleInterface {
    /**
     * Coupon list dialog built by dailogcouponcode; the coupon adapter's row click dismisses it
     * before running ApplyCode, so it must be created before any coupon row can be tapped.
     */
    Dialog mDialog;
    /**
     * Pattern with grouping size three and at most two fraction digits, created in onCreateView
     * and used for the grand-total label; for example 1234567.891 formats as 1,234,567.89 and
     * 1234.5 as 1,234.5.
     */
    DecimalFormat decimalFormat;
   /**
    * Preference handles; the piece and set files are read in onCreateView for the piece/set
    * summary and read again in the shipping listener to scale shipping charges by piece count.
    */
   public SharedPreferences mSharedPreferencesZopimKey,mSharedPreferencesSets,mSharedPreferencesPiece;
   public SharedPreferences.Editor mEditorZopimKey;
    public static final String FRAGMENT_ID = "24";
    /**
     * Static so it outlives this instance; the shipping listener writes the chosen method's
     * shipment amount here as text, and onLoadFinished passes it to the payment page under the
     * "shipprice" key.
     */
    public static String ShippingAmount = "0.0";

    /**
     * Global
     */
    private PostParseGet mPostParseGet;
    /**
     * Replaced in onCreateView by the stored login object; its getData().getUser() supplies the
     * user id and email for the cart, address and request calls, so those calls need a logged-in
     * user.
     */
    private GetLoginData mGetLoginData;
    /**
     * Two separate DBService instances: mDbService reads and writes addresses, mDbServiceCoupan is
     * used only by ApplyCode to look up stored coupon codes.
     */
    DBService mDbService, mDbServiceCoupan;
    CoupanCode mCoupanCode;
    /**
     * Static and shared by every instance; onDestroy calls freeMemory on it, and it also supplies
     * the internet check and keyboard hiding used throughout.
     */
    static CommonHelper mCommonHelper;
    ProductDetailVO mProductDetailVO;
    /**
     * Overwritten for each entry of the coupon list in onLoadFinished, so after the loop it holds
     * the code of the last coupon returned.
     */
    String Coupno_code = "";
    /**
     * Latest totals object from the server; reassigned from serverResponseVOMain in
     * onLoadFinished, read by the Proceed click for shipping methods and by dailogcouponcode for
     * the coupon list.
     */
    TaxChargeVO2 mTaxChargeVO2;
    TaxChargeVO mTaxChargeVO;
    /**
     * One request object accumulates everything sent to the server: user, address, products,
     * coupon, shipping method, tax and totals; generateFinalObject serialises its current state,
     * so setter order only matters relative to that call.
     */
    PaymentRequestVO paymentRequestVO;
    /**
     * Copy of the first address, filled in onResumeData and getAllAddresses, passed as a parcel to
     * FragmentAddAddress when the edit icon is tapped.
     */
    UserDetailsVO mUserDetailsVO;
    /**
     * Static host reference assigned in onCreate; every view, preference and loader call in this
     * class goes through it, so it must be set before onCreateView.
     */
    private static MainActivity mainActivity;
    /**
     * The first element is the address shown in the header and sent in the request; an empty or
     * null list means no address, which blocks Proceed and routes taps to the add-address screen.
     */
    ArrayList<UserDetailsVO> mArrayListUserDetailVO;
    private ArrayList<ShippingTypeVO> mShippingTypeVOS;
    LinearLayout mLinearLayoutAddTwo;
    /**
     * serverResponseVOMain is written by GetCartData off the main thread and read in
     * onLoadFinished and the Proceed click; serverResponseVOAddress is written by GetAddressList
     * and read in getAllAddresses' callback.
     */
    private ServerResponseVO serverResponseVOMain, serverResponseVOAddress;
    /**
     * Coupon suggestions taken from the totals row; a null value makes the coupon dialog show its
     * empty message instead of a list.
     */
    private ArrayList<CounponlistTypeVO> mCounponlistTypeVOS;
    private MyBaseAdapter mBaseAdapter;
    private MyBaseAdaptercode mBaseAdaptercode;
    /**
     * Backing list for MyBaseAdapter: product rows plus the trailing totals row; it is cleared and
     * refilled from mProductDetailVOListTemp on each successful load.
     */
    private ArrayList<ProductDetailVO> mProductDetailVOListMain;
    /**
     * Raw cart products without any totals row, filled either from the cached preference data or
     * from the get-cart service inside GetCartData, and sent as the request's products.
     */
    private ArrayList<ProductDetailVO> mProductDetailVOListTemp;
    /**
     * Per-product results from the get-info reply, used only when the reply reports errors, to
     * copy each product's error message onto the matching list row.
     */
    private ArrayList<ProductDataVO> mUploadCartVO;
    Bundle mBundle;
    private View fragmentView = null;
    /**
     * Static rate handed to every Utility price-format call; it keeps its last value when no
     * stored rate is found, starting at 0.0 on a fresh process.
     */
    static double mADoubleCurrencyRate;
    TransparentProgressDialog mProgressDialog;
    int postion;

    /**
     * Three running totals: grandTotal is subtotal plus tax plus shipping (plus discount in the
     * shipping listener), grandTotal1 is that value reformatted, and grandTotal2 is the discounted
     * figure shown and sent to the payment page as the review total.
     */
    double grandTotal = 0.0;
    double grandTotal1 = 0.0;
    double grandTotal2 = 0.0;
    double grandTotalDisc = 0.0;
    double grandTotalCart = 0.0;
    double mADoubleShipping = 0.0;
    double mADoubleDiscount = 0.0;
    double mADoubleTax = 0.0;
    /**
     * Shipping tax of the method currently selected; the shipping listener subtracts it from the
     * tax before adding the new method's, and GetCartData resets it to 0.0 because each reply
     * brings a fresh totals row without that earlier addition.
     */
    double mADoubleShippingTax = 0.0;
    double mADoubleSubTotal = 0.0;

    ListView mListView;
    SharedPreferences mSharedPreferencescode;
    private ViewGroup headerView = null;
    /**
     * UI
     */
    ImageView mImageViewEditAddress, mImageViewDeleteCode, mImageView;
    private TextView mTextViewAddAddress, mTextViewOrderTitle, mTextViewCountry, mTextViewShippingTitle, mTextViewmoreCouponCode, mTextViewAddressTitle, mTextViewGiftCard, mTextViewName, mTextViewAdd1, mTextViewAdd2, mTextViewMobile, mTextViewTotalPrice, mTextViewTotalItems, mTextViewProceedToPay;
    LinearLayout mLinearLayoutPromoCodeView, mLinearLayoutShippingMain, mLinearLayoutShippingMethods;
    RelativeLayout mRelativeLayoutPromoCode, mRelativeLayoutPromoMain;
    TextInputLayout mTextInputLayoutPromocode;
    EditText mEditTextPromoCode;
    LinearLayout mRelativeLayoutAddress;
    private ListView mListViewReview;
    private TextView mTextViewPromoCodeDetail;
    private TextView mTextViewApply;
    private RadioGroup mRadioGroup;

    /**
     * Static currency code read from preferences in onCreateView, placed in the request and passed
     * to the checkout analytics event for each bound row.
     */
    private static String mStringCurrency = "";
    /**
     * Static delivery type from the fragment arguments, sent in the request; being static, it
     * keeps an earlier instance's value if new arguments lack it.
     */
    private static String mStringDeliverytype = "";
    private String mFirst = "", mLast = "";
    private String mStringPromocode = "", mStringPromocodeToApply = "";
    /**
     * Shipping code of the selected radio button; it stays empty until a method is chosen, and
     * Proceed refuses to continue while it is empty. GetDeliverySlot also sends it to the slot
     * service.
     */
    private String mStringSelectedShipping = "";
    /**
     * Per-method flag copied from the selected shipping method; "1" makes the listener rebuild the
     * adapter in its blank-error mode.
     */
    private String mStringListRefresh = "0";
    /**
     * Sent to the payment page as "ShippingID": the selected method's code when it asks for a list
     * refresh, otherwise "0".
     */
    private String mStringRefreshListShippingID = "";
    /**
     * Coordinates from the arguments, passed together with the address list into the request's
     * shipping address.
     */
    private String mStringLat = "", mStringLong = "";
    /**
     * Round-off setting from the "roundoff" argument, copied into the request unchanged; null when
     * the argument is missing.
     */
    private String mPriceRoundOff = "";
    private TextView txt_SlotTitle_Time,txt_SlotTitle_Date,txt_Fragment_Set,txt_Fragment_Piece;
    private LinearLayout lnr_DeliverySlotSection,lnr_Piece_Set_Data;
    RadioGroup.LayoutParams mRadioGroupLayoutParams;
    String getCoupno_code = "";

    private SharedPreferences mSharedPreferencesLastSelectedAdd;
    private SharedPreferences.Editor mEditorSelectedAdd;
    private SharedPreferences mSharedPreferencesSelectedAddress;
    /**
     * Row id of the address last chosen by the user, stored under the key Tags.USER_FIRST_NAME; 0
     * when nothing has been saved.
     */
    int mIntRawId = 0;
    private static GetLanguageData.GetLanguage mGetLanguage;
    private ServerResponseVO mServerResponseVOCart;
    /**
     * Wallet amount from the latest totals row, forwarded to the payment page as "wallet_amt".
     */
    String mStringWallet_amount = "";
    /**
     * Read from preferences; "0" hides the view-more coupon link, any other value shows it and
     * lets onLoadFinished prefill the first suggested code.
     */
    String mStringShowMultipleCoupon = "";

    private SharedPreferences mSharedPreferencesCurrency, mSharedPreferencesCurrencyValue;

    /**
     * Package id given to the synthesised "Each" package when a product has no package list.
     */
    public static final int DEFAULT_PACK_ID = -1111;

    public static final String PARAM_DATA = "data";
    public static final String PARAM_CITY = "city";
    public static final String PARAM_STREET = "street";
    public static final String PARAM_POSTCODE = "postcode";
    public static final String PARAM_REGION = "region";
    public static final String PARAM_FIRST_NAME = "firstname";
    public static final String PARAM_LAST_NAME = "lastname";
    public static final String PARAM_STORE_NAME = "store_name";
    public static final String PARAM_EMAIL = "email";
    public static final String PARAM_TELEPHONE = "telephone";
    public static final String PARAM_BILLING_ADDRESS = "billing_address";
    public static final String PARAM_SHIPPING_ADDRESS = "shipping_address";

    public static final String PARAM_COUNTRY_ID = "country_id";
    public static final String PARAM_REGION_ID = "region_id";
    public static final String PARAM_PICKUP_ID = "pickup_id";
    public static final String PARAM_PRODUCT_ID = "product_id";
    public static final String PARAM_LATITUDE = "latitude";
    public static final String PARAM_LONGITUDE = "longitude";
    /**
     * Static copy of the code last typed or picked; onLoadFinished writes it back into the code
     * field after a reload started by ApplyCode, because the prefill step would otherwise replace
     * the user's code.
     */
    public static String Coupnocode_value="";


    /**
     * Builds every helper and empty collection before any view exists, then reads the checkout
     * arguments; onCreateView and the loader callbacks assume these objects are non-null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initialise modules
        mainActivity = (MainActivity) getActivity();
        // Created with the host activity so later parsing helpers can use it; its error flags are
        // what every loader callback checks.
        mPostParseGet = new PostParseGet(mainActivity);
        mGetLoginData = new GetLoginData();
        paymentRequestVO = new PaymentRequestVO(mainActivity);

        mDbService = new DBService();
        mDbServiceCoupan = new DBService();
        mCommonHelper = new CommonHelper();
        mProductDetailVO = new ProductDetailVO();
        mTaxChargeVO = new TaxChargeVO();
        mTaxChargeVO2 = new TaxChargeVO2();
        mUserDetailsVO = new UserDetailsVO();

        serverResponseVOMain = new ServerResponseVO();
        serverResponseVOAddress = new ServerResponseVO();

        mProductDetailVOListMain = new ArrayList<>();
        mProductDetailVOListTemp = new ArrayList<>();
        mArrayListUserDetailVO = new ArrayList<>();
        mCoupanCode = new CoupanCode();
        mGetLanguage = new GetLanguageData.GetLanguage();
        mCounponlistTypeVOS = new ArrayList<>();
        mShippingTypeVOS = new ArrayList<>();

        // getArguments returns null when the fragment was created without a Bundle, in which case
        // all argument-driven fields keep their defaults.
        mBundle = getArguments();

        if (mBundle != null) {
            grandTotalCart = mBundle.getDouble(Tags.CART_TOTAL);
            mStringDeliverytype = mBundle.getString(Tags.DELIVERY_TYPE);
            mStringLat = mBundle.getString(Tags.latitude);
            mStringLong = mBundle.getString(Tags.longitude);
            // Bundle.getString returns null for an absent key, so mPriceRoundOff, the coordinates
            // and the delivery type can be null here rather than empty.
            mPriceRoundOff = mBundle.getString("roundoff");
            // A non-null code here makes onCreateView put it in the code field and call ApplyCode
            // as soon as the view is ready.
            getCoupno_code = mBundle.getString("getCoupon_code");
            System.out.println("jvs get code----->" + getCoupno_code);
        }
    }




    /**
     * Inflates the review layout, wires the header into the list, shows cached cart data and the
     * stored address, then starts loading totals (or addresses first when none are known) and
     * registers every click handler.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        fragmentView = inflater.inflate(R.layout.fragment_review, container, false);
        // The language object must be loaded first, since every label set below reads its text
        // from it.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        decimalFormat=new DecimalFormat("##,###,##0.##");
        // initialise component
        //header
        mListViewReview = (ListView) fragmentView.findViewById(R.id.fragment_review_listview);
        mTextViewTotalPrice = (TextView) fragmentView.findViewById(R.id.fragment_review_textview_grand_total);
        mTextViewTotalItems = (TextView) fragmentView.findViewById(R.id.fragment_review_textview_grand_total_items);
        mTextViewProceedToPay = (TextView) fragmentView.findViewById(R.id.fragment_review_textview_proceed);
        mTextViewProceedToPay.setText(mGetLanguage.getProceedtopay());
        // Inflated with the list as parent for layout parameters but not attached; adding it as a
        // header makes the address, shipping and coupon area scroll together with the product
        // rows.
        headerView = (ViewGroup) inflater.inflate(R.layout.fragment_payment, mListViewReview, false);
        mListViewReview.addHeaderView(headerView);
        mImageViewEditAddress = (ImageView) headerView.findViewById(R.id.fragment_review_textview__editaddress);
        mTextViewAddressTitle = (TextView) headerView.findViewById(R.id.fragment_review_textview_add_address_title);
        mTextViewAddressTitle.setText(mGetLanguage.getDeliveryaddress());
        mTextViewGiftCard = (TextView) headerView.findViewById(R.id.fragment_review_textview_promocode_lable);
        mTextViewGiftCard.setText(mGetLanguage.getGiftcards());
        mTextViewAddAddress = (TextView) headerView.findViewById(R.id.fragment_review_textview_add_address);
        mTextViewAddAddress.setText(mGetLanguage.getAddaddress());
        mTextViewShippingTitle = (TextView) headerView.findViewById(R.id.fragment_review_textview_shipping_title);
        mTextViewShippingTitle.setText(mGetLanguage.getShippingmethods());
        mTextViewOrderTitle = (TextView) headerView.findViewById(R.id.fragment_review_textview_title);
        mTextViewOrderTitle.setText(mGetLanguage.getRevieworder());
        mRelativeLayoutAddress = (LinearLayout) headerView.findViewById(R.id.fragment_review_relative_address_middle);
        mTextViewName = (TextView) headerView.findViewById(R.id.fragment_review_textview_name);
        mTextViewName.setHint(mGetLanguage.getAddaddress());
        mTextViewmoreCouponCode = (TextView) headerView.findViewById(R.id.fragment_review_textview_viewmore_coupon);
        mTextViewMobile = (TextView) headerView.findViewById(R.id.fragment_review_textview_mobile);
        mTextViewAdd1 = (TextView) headerView.findViewById(R.id.fragment_review_textview_address_one);
        mTextViewAdd2 = (TextView) headerView.findViewById(R.id.fragment_review_textview_address_two);
        mTextViewCountry = (TextView) headerView.findViewById(R.id.fragment_review_textview_country);
        mLinearLayoutAddTwo = (LinearLayout) headerView.findViewById(R.id.fragment_review_linear_add_two);
        mLinearLayoutShippingMethods = (LinearLayout) headerView.findViewById(R.id.fragment_review_linear_radiobutton);
        mLinearLayoutShippingMain = (LinearLayout) headerView.findViewById(R.id.fragment_review_linear_shipment_mthods);
        mLinearLayoutPromoCodeView = (LinearLayout) headerView.findViewById(R.id.fragment_review_linear_promo);
        mRelativeLayoutPromoCode = (RelativeLayout) headerView.findViewById(R.id.fragment_review_relative_promo);
        mRelativeLayoutPromoMain = (RelativeLayout) headerView.findViewById(R.id.fragment_review_relative_promo_main);
        mRadioGroup = (RadioGroup) headerView.findViewById(R.id.fragment_review_payment_radiogroup);
        mImageView = (ImageView) headerView.findViewById(R.id.fragment_review_imageview_arrow);
        mTextViewPromoCodeDetail = (TextView) headerView.findViewById(R.id.fragment_review_textview_promocode_detail);
        // The apply button, code field, delete icon and shipping message live in the fragment root
        // rather than the list header, so they are looked up on fragmentView.
        mTextViewApply = (TextView) fragmentView.findViewById(R.id.fragment_review_textview_apply);
        mTextViewApply.setText(mGetLanguage.getApply());
        lnr_DeliverySlotSection=(LinearLayout)headerView.findViewById(R.id.fragment_review_delivery_slot_data);
        txt_SlotTitle_Date=(TextView)headerView.findViewById(R.id.fragment_Slot_Date);
        txt_SlotTitle_Time=(TextView)headerView.findViewById(R.id.fragment_Slot_Time);

        // Hidden until a shipping method with delivery slots is selected and a slot is chosen;
        // onResumeData decides when to show it again.
        lnr_DeliverySlotSection.setVisibility(View.GONE);

        mTextViewmoreCouponCode.setText(mGetLanguage.getView_more_code());

        mTextInputLayoutPromocode = (TextInputLayout) fragmentView.findViewById(R.id.fragment_review_textinput);
        mTextViewShippingMessage = (TextView) fragmentView.findViewById(R.id.fragment_review_textview_shipping_message);
        mEditTextPromoCode = (EditText) fragmentView.findViewById(R.id.fragment_review_edittext_promocode);

        /**
         * Piece Set Display Fragment Review
         */
        txt_Fragment_Set=(TextView) fragmentView.findViewById(R.id.fragment_NoSet);
        txt_Fragment_Piece=(TextView) fragmentView.findViewById(R.id.fragment_TotalPieceSet);
        lnr_Piece_Set_Data=(LinearLayout)fragmentView.findViewById(R.id.lnr_NO_Varient);

        /**
         * Get Language Wise text
         */
        mTextInputLayoutPromocode.setHint(mGetLanguage.getEntercode());


        mImageViewDeleteCode = (ImageView) fragmentView.findViewById(R.id.fragment_review_imageview_delete_code);
        /**
         * Load the cached cart only when the backend is Magento.
         */
        if(Tags.str_Magento_GetInfoURL.equalsIgnoreCase("Magento")){
            /**
             * Get APP Cart Data from Shared Prefrence
             */
            mProductDetailVOListTemp = new ArrayList<>();
            // Reads the cart list cached by GetCartData, so the products appear immediately while
            // the network reload runs.
            mProductDetailVOListTemp = CommonClass.RetriveGetCartData(getActivity(), Tags.TAG_UPDATE_CART_DATA_CART_PAGE, Tags.TAG_UPDATE_CART_DATA_CART_PAGE_KEY);

            // Cleared before the cached items are added so a recreated view does not duplicate
            // rows.
            mProductDetailVOListMain.clear();
            /**
             * Add cached cart data
             */
            if (mProductDetailVOListTemp != null && mProductDetailVOListTemp.size() > 0) {
                mProductDetailVOListMain.addAll(mProductDetailVOListTemp);
            }
            // false means per-product error messages are shown when the reply reports errors; the
            // totals row is absent until onLoadFinished adds it.
            mBaseAdapter = new MyBaseAdapter(mainActivity, R.layout.row_review, mProductDetailVOListMain,false);
            mListViewReview.setAdapter(mBaseAdapter);
            Log.v("log_tag", "Size First Time " + mProductDetailVOListMain.size());
        }else {
            /**
             * Add Data On Adapter
             */
            Log.v("log_tag", "On Review page " + mProductDetailVOListMain.size());
            // Adapter starts over whatever the main list already holds; rows appear only after
            // onLoadFinished refills the list and notifies or replaces the adapter.
            mBaseAdapter = new MyBaseAdapter(mainActivity, R.layout.row_review, mProductDetailVOListMain, false);
            mListViewReview.setAdapter(mBaseAdapter);
        }
        mSharedPreferencesZopimKey = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, mainActivity.MODE_PRIVATE);
        mEditorZopimKey = mSharedPreferencesZopimKey.edit();
        // Controls whether the view-more coupon link and code prefill are used; see the coupon
        // handling in onLoadFinished.
        mStringShowMultipleCoupon = mSharedPreferencesZopimKey.getString("show_multiple_coupons", "");

        mSharedPreferencesLastSelectedAdd = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SELECTED_ADDRESS, mainActivity.MODE_PRIVATE);
        mEditorSelectedAdd = mSharedPreferencesLastSelectedAdd.edit();

        mSharedPreferencesSelectedAddress = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SELECTED_ADDRESS, mainActivity.MODE_PRIVATE);
        // Row id of the remembered address; 0 is the default when the user has never picked one.
        mIntRawId = mSharedPreferencesSelectedAddress.getInt(Tags.USER_FIRST_NAME, 0);
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);

        mSharedPreferencesCurrencyValue = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_RATE", mainActivity.MODE_PRIVATE);
        mSharedPreferencesCurrency = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY", Context.MODE_PRIVATE);
        // Currency code stored by other screens; sent with the request and analytics event.
        mStringCurrency = mSharedPreferencesCurrency.getString("", "");
        // The rate is parsed only when stored text exists; otherwise the static rate keeps its
        // previous value. Non-numeric text would throw NumberFormatException here.
        if (!mSharedPreferencesCurrencyValue.getString("", "").equalsIgnoreCase("")) {
            mADoubleCurrencyRate = Double.parseDouble(mSharedPreferencesCurrencyValue.getString("", ""));
        }

        /**
         * Get Piece and Set Value in this preferenc
         */
        if(Tags.Listing_Varient_Product_DetailsPage) {
            mSharedPreferencesPiece = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_PIECE_CALCULATION, mainActivity.MODE_PRIVATE);
            mSharedPreferencesSets = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_SET_CALCULATION, mainActivity.MODE_PRIVATE);
            // Both counts default to 0; when both are 0 the piece/set summary stays hidden,
            // otherwise both labels are shown together.
            int No_Piece = mSharedPreferencesPiece.getInt(Tags.TAGS_NUMBER_PIECES, 0);
            int No_Set = mSharedPreferencesSets.getInt(Tags.TAGS_NUMBER_SETS, 0);
            Log.v("log_tag", "Piece Calculations " + No_Piece);
            Log.v("log_tag", "Sets Calculations " + No_Set);
            /**
             * Check piece and Set if Piece and set is available
             */
            if (No_Piece == 0 && No_Set == 0) {
                lnr_Piece_Set_Data.setVisibility(View.GONE);
            } else {
                lnr_Piece_Set_Data.setVisibility(View.VISIBLE);
                txt_Fragment_Set.setText(getString(R.string.NoSet) + " : " + No_Set);
                txt_Fragment_Piece.setText(getString(R.string.NoPiece) + " : " + No_Piece);
            }
        }

        mSharedPreferencesZopimKey = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, mainActivity.MODE_PRIVATE);
        // Stored version string sent as the request's app version.
        versionMain = mSharedPreferencesZopimKey.getString("stable_version", "");

        Date today = Calendar.getInstance().getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        // Date-only string in year-month-day form with hyphens, sent as the request's current time
        // by generatePaymentRequest.
        currentDateTime = formatter.format(today);

        // A coupon passed in from the cart is applied right away; ApplyCode restarts loader 0, and
        // the address branch below restarts the same loader id again, so the second start takes
        // over that slot.
        if (getCoupno_code != null) {
            mEditTextPromoCode.setText(getCoupno_code);
            ApplyCode();
        }
        Utility.debugger("jvs address onAttach called....");
        // The list is created empty in onCreate, so a fresh fragment always fetches addresses
        // first; a view recreated from the back stack with known addresses reloads totals
        // directly.
        if (mArrayListUserDetailVO != null && mArrayListUserDetailVO.size() > 0) {
            Utility.debugger("jvs address onAttach in ifff....");
            onFinishUpdateData(false);

        } else {
            Utility.debugger("jvs address onAttach in elseee....");
            getAllAddresses();
        }


        /**
         * Listener for Open DeliverySlot Fragment
         */
        lnr_DeliverySlotSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentDeliverySlot FragDeliverySlot=new FragmentDeliverySlot();
                mainActivity.addFragment(FragDeliverySlot, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN,FragDeliverySlot.getClass().getName());
            }
        });

        // Reads the remembered address by row id from the local database; the header below is
        // filled from it, and a later getAllAddresses result replaces it.
        mArrayListUserDetailVO = mDbService.getSingleAddressData(mainActivity, mIntRawId, 1);
        mFirst = "";
        mLast = "";
        if (mArrayListUserDetailVO != null && mArrayListUserDetailVO.size() > 0) {
            // An address whose mobile number is empty is treated as incomplete: the header falls
            // back to the add-address state.
            if (!mArrayListUserDetailVO.get(0).getApp_user_mobileno().equalsIgnoreCase("")) {

                mTextViewAddAddress.setText(mGetLanguage.getChange());
                if (!mArrayListUserDetailVO.get(0).getApp_user_firstname().equalsIgnoreCase("")) {
                    // Capitalises only the first letter, so "john" becomes "John"; the empty check
                    // is needed because substring(0, 1) throws on an empty name.
                    mFirst = mArrayListUserDetailVO.get(0).getApp_user_firstname().substring(0, 1).toUpperCase() + mArrayListUserDetailVO.get(0).getApp_user_firstname().substring(1);
                }
                if (!mArrayListUserDetailVO.get(0).getApp_user_lastname().equalsIgnoreCase("")) {
                    mLast = mArrayListUserDetailVO.get(0).getApp_user_lastname().substring(0, 1).toUpperCase() + mArrayListUserDetailVO.get(0).getApp_user_lastname().substring(1);
                } else {
                    mLast = "";
                }

                mImageViewEditAddress.setVisibility(View.VISIBLE);
                mTextViewName.setText(mFirst + " " + mLast);
                mTextViewMobile.setVisibility(View.VISIBLE);
                mTextViewMobile.setText(mArrayListUserDetailVO.get(0).getApp_user_mobileno());
                mTextViewAdd1.setVisibility(View.VISIBLE);
                mTextViewAdd1.setText(mArrayListUserDetailVO.get(0).getApp_user_address1());
                if (!mArrayListUserDetailVO.get(0).getApp_user_address2().equals("")) {
                    mLinearLayoutAddTwo.setVisibility(View.VISIBLE);
                    mTextViewAdd2.setText(mArrayListUserDetailVO.get(0).getApp_user_address2());
                } else {
                    mLinearLayoutAddTwo.setVisibility(View.GONE);
                }
                Utility.debugger("jvs state name....."+mArrayListUserDetailVO.get(0).getApp_user_state_name());
                // Country line layout: without a state the text is city-zip,country with no space
                // after the comma, as in "Springfield-12345,Country"; with a state it is
                // "Springfield-12345, State, Country".
                if (mArrayListUserDetailVO.get(0).getApp_user_state_name().equalsIgnoreCase("")) {
                    mTextViewCountry.setText(mArrayListUserDetailVO.get(0).getApp_user_city_id() + "-" + mArrayListUserDetailVO.get(0).getApp_user_zip_id() + "," + mArrayListUserDetailVO.get(0).getCountry_name());
                } else {
                    mTextViewCountry.setText(mArrayListUserDetailVO.get(0).getApp_user_city_id() + "-" + mArrayListUserDetailVO.get(0).getApp_user_zip_id() + ", " + mArrayListUserDetailVO.get(0).getApp_user_state_name() + ", " + mArrayListUserDetailVO.get(0).getCountry_name());
                }

            } else {
                mImageViewEditAddress.setVisibility(View.GONE);
                mTextViewAddAddress.setText(mGetLanguage.getAddaddress());
                mTextViewName.setText("");
                mTextViewMobile.setText("");
                mTextViewMobile.setVisibility(View.INVISIBLE);
                mTextViewAdd1.setText("");
                mTextViewAdd1.setVisibility(View.INVISIBLE);
                mTextViewAdd2.setText("");
                mTextViewCountry.setText("");
            }

        } else {
            mImageViewEditAddress.setVisibility(View.GONE);
            mTextViewAddAddress.setText(mGetLanguage.getAddaddress());
            mTextViewName.setText("");
            mTextViewMobile.setText("");
            mTextViewMobile.setVisibility(View.INVISIBLE);
            mTextViewAdd1.setText("");
            mTextViewAdd1.setVisibility(View.INVISIBLE);
            mTextViewAdd2.setText("");
            mTextViewCountry.setText("");
        }

        //click listener
        mImageViewDeleteCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager)mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);

                // Toggles the soft keyboard rather than hiding it, so its state after the tap
                // depends on whether it was showing.
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                // Tells the next onLoadFinished to clear the code field after the prefill step, so
                // the removed coupon is not put back from the suggestions.
                TagDelete="1";
                Utility.debugger("jvs mStringPromocodeToApply..."+mStringPromocodeToApply);
                // Nothing happens when the field is already empty, including no reload.
                if (!mEditTextPromoCode.getText().toString().trim().equalsIgnoreCase("")) {
                    mEditTextPromoCode.setText("");
                    mImageViewDeleteCode.setVisibility(View.INVISIBLE);
                    mTextViewPromoCodeDetail.setVisibility(View.GONE);
                    mStringPromocodeToApply = "";
                    paymentRequestVO.setCouponCode(mStringPromocodeToApply);
                    // Reloads totals with an empty coupon in the request so the server recomputes
                    // without the discount.
                    onFinishUpdateData(false);
                }

            }
        });
        // Same path as the automatic apply in onCreateView; all validation and lookup happen in
        // ApplyCode.
        mTextViewApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplyCode();
            }
        });

        //text listener
        mEditTextPromoCode.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    mImageViewDeleteCode.setVisibility(View.VISIBLE);

                } else {
                    mImageViewDeleteCode.setVisibility(View.INVISIBLE);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

       mTextViewmoreCouponCode.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Log.v("log_tag","Value Print DD " );
               dailogcouponcode();
           }
       });

        // Opens the edit screen with the copy held in mUserDetailsVO; setting
        // Tags.bln_DeliverySlotData first makes onResumeData reload totals and clear any chosen
        // slot when the user comes back.
        mImageViewEditAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mCommonHelper.check_Internet(getActivity())) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    return;
                }
                Tags.bln_DeliverySlotData=true;
                FragmentAddAddress fragmentAddAddress = new FragmentAddAddress();
                Bundle mBundle = new Bundle();
                mBundle.putParcelable(Tags.KEY_ADDRESS_DATA, mUserDetailsVO);
                mBundle.putBoolean(Tags.isFromEdit, true);
                fragmentAddAddress.setArguments(mBundle);
                mainActivity.addFragment(fragmentAddAddress, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragmentAddAddress.getClass().getName());
                Utility.debugger("jvs default pass ..."+mUserDetailsVO.getIs_default());
            }
        });

        // With at least one known address the change-address list opens; otherwise the add-address
        // form opens in create mode.
        mTextViewAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mCommonHelper.check_Internet(getActivity())) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    return;
                }
                Tags.bln_DeliverySlotData=true;
                if (mArrayListUserDetailVO != null && mArrayListUserDetailVO.size() > 0) {
                    FragmentChangeAddress fragmentChangeAddress = new FragmentChangeAddress();
                    mainActivity.addFragment(fragmentChangeAddress, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragmentChangeAddress.getClass().getName());
                } else {
                    FragmentAddAddress fragmentAddAddress = new FragmentAddAddress();
                    Bundle mBundle = new Bundle();
                    mBundle.putBoolean(Tags.isFromEdit, false);
                    fragmentAddAddress.setArguments(mBundle);
                    mainActivity.addFragment(fragmentAddAddress, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragmentAddAddress.getClass().getName());
                }

            }
        });

        // The whole address block is a shortcut to the add form only when no address is known;
        // with an address it does nothing.
        mRelativeLayoutAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mCommonHelper.check_Internet(getActivity())) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    return;
                }
                Tags.bln_DeliverySlotData=true;
                if (mArrayListUserDetailVO == null || mArrayListUserDetailVO.size() <= 0) {
                    FragmentAddAddress fragmentAddAddress = new FragmentAddAddress();
                    Bundle mBundle = new Bundle();
                    mBundle.putBoolean(Tags.isFromEdit, false);
                    fragmentAddAddress.setArguments(mBundle);
                    mainActivity.addFragment(fragmentAddAddress, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragmentAddAddress.getClass().getName());
                }
            }
        });

        // initialise listener
        mTextViewProceedToPay.setOnClickListener(new View.OnClickListener() {
            // Runs a chain of checks in order, each showing a message and stopping: connection,
            // address, shipping-method message, selected method, shipping rule message, server
            // status, state fields, pending delivery slot; only then does it reload totals with
            // blnValueGetInfoCall true, which leads to the payment page.
            @Override
            public void onClick(View v) {
                mCommonHelper.hideKeyboard(mainActivity);

                if (!mCommonHelper.check_Internet(getActivity())) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    return;
                }
                // Without any address the order cannot be built, so only a prompt is shown.
                if (mArrayListUserDetailVO == null || mArrayListUserDetailVO.size() == 0) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getAdddeliveryaddress()).show(mainActivity);
                } else {
                    // When the totals row has no shipping methods, or none were returned, a
                    // non-empty shipping message set by createShippingMethods is the reason shown
                    // and blocks the order.
                    if (mTaxChargeVO2.getSippingTypeVOs() != null) {
                        if (mTaxChargeVO2.getSippingTypeVOs().size() <= 0&&mTextViewShippingMessage.getText().toString().length()!=0) {
                            Snackbar.with(mainActivity).text(mTextViewShippingMessage.getText().toString()).show(mainActivity);
                            return;
                        }
                    } else if(mTextViewShippingMessage.getText().toString().length()!=0) {
                        Snackbar.with(mainActivity).text(mTextViewShippingMessage.getText().toString()).show(mainActivity);
                        return;
                    }
                    Utility.debugger("jvs mStringSelectedShipping...."+mStringSelectedShipping);
                    // Empty means no radio button has been selected; the shipping message is shown
                    // if there is one, otherwise the generic unable-to-place-order text.
                    if (mStringSelectedShipping.equalsIgnoreCase("")) {


                        if(!mTextViewShippingMessage.getText().toString().equalsIgnoreCase("")){
                            Snackbar.with(mainActivity).text(mTextViewShippingMessage.getText().toString()).show(mainActivity);
                        }else {
                            Snackbar.with(mainActivity).text(mGetLanguage.getUnabletoplaceorder()).show(mainActivity);
                        }

                    } else {

                        // A shipping rule message with an amount on the trailing totals row blocks
                        // the order; for example message "M" with amount "50" shows "M" followed
                        // by 50 formatted with the currency rate.
                        if (mProductDetailVOListMain != null && mProductDetailVOListMain.size() > 0 && mProductDetailVOListMain.get(mProductDetailVOListMain.size() - 1) instanceof TaxChargeVO2) {
                            TaxChargeVO2 mTaxChargeVO2PaymentPage = (TaxChargeVO2) mProductDetailVOListMain.get(mProductDetailVOListMain.size() - 1);
                            if (mTaxChargeVO2PaymentPage.getShippingRuleMessage() != null && !mTaxChargeVO2PaymentPage.getShippingRuleMessage().equalsIgnoreCase("") && !mTaxChargeVO2PaymentPage.getShippingRuleMessageAmt().equalsIgnoreCase("")) {
                                Snackbar.with(mainActivity).text(mTaxChargeVO2PaymentPage.getShippingRuleMessage() + " " + Utility.getDecimalFormateForCheckout(mainActivity,Double.parseDouble(mTaxChargeVO2PaymentPage.getShippingRuleMessageAmt()),mADoubleCurrencyRate, "##,###,##0.##")).show(mainActivity);
                                return;
                            }
                        }

                        // A reply with a null status counts as failure, and status "0" shows the
                        // server's own message; any other status lets the order continue.
                        if (null != serverResponseVOMain) {

                            if (null == serverResponseVOMain.getStatus()) {
                                Snackbar.with(mainActivity).text(mGetLanguage.getFailedtoplaceorder()).show(mainActivity);
                                return;
                            }
                            if (serverResponseVOMain.getStatus().equalsIgnoreCase("0")) {
                                Snackbar.with(mainActivity).text(serverResponseVOMain.getMsg()).show(mainActivity);
                                return;
                            }

                        }


                        /**
                         * Check If State is Empty on Proceed to Pay
                         */
                        if(mArrayListUserDetailVO!=null&&mArrayListUserDetailVO.size()>0) {

                            // Both the state id and state name of the first address must be
                            // non-empty; either missing shows the same state error.
                            if(mArrayListUserDetailVO.get(0).getApp_user_state_id() == null || mArrayListUserDetailVO.get(0).getApp_user_state_id().isEmpty() ) {
                                Snackbar.with(mainActivity).text(getString(R.string.StateError)).show(mainActivity);
                                return;
                            } else if(mArrayListUserDetailVO.get(0).getApp_user_state_name() == null || mArrayListUserDetailVO.get(0).getApp_user_state_name().isEmpty()) {
                                Snackbar.with(mainActivity).text(getString(R.string.StateError)).show(mainActivity);
                                return;
                            }
                        }

                        // An empty typed code clears the coupon in the request, so a code left in
                        // the field but never applied is not sent.
                        if (mStringPromocode.equalsIgnoreCase("")) {
                            paymentRequestVO.setCouponCode("");
                            mEditTextPromoCode.setText("");
                        } else {
                            Log.v("log_tag","Promo code "+mStringPromocode);
                        }

                         // True when the selected method needs a delivery slot and none has been
                         // chosen; the order waits for a slot.
                         if(bln_SelectionDeliverySlot){
                             Snackbar.with(mainActivity).text(mGetLanguage.getPlease_select_delivery()).show(mainActivity);
                         }else {
                             // Handler created on the main thread; posting message 1 runs the
                             // reload after this click handler returns, and clears
                             // Tags.bln_PaymentWithMyOrderPage before it.
                             final Handler handler = new Handler() {
                                 public void handleMessage(Message msg) {
                                     switch (msg.what) {
                                         case 1:
                                             Tags.bln_PaymentWithMyOrderPage = false;
                                             Log.v("log_tag", "Arraylist Save ");
                                             onFinishUpdateData(true);
                                             break;
                                     }
                                 }
                             };
                             handler.sendEmptyMessage(1);
                         }

                    }


                }


            }
        });

        ClickGuard.guard(mTextViewProceedToPay);
        ClickGuard.guard(mTextViewAddAddress);
        ClickGuard.guard(mRelativeLayoutAddress);
        ClickGuard.guard(mTextViewApply);
        ClickGuard.guard(mImageViewDeleteCode);
        return fragmentView;
    }


    /**
     * currentDateTime and versionMain are set in onCreateView and read by generatePaymentRequest
     * when the request is built.
     */
    private String currentDateTime = "";
    private String versionMain = "";
    /**
     * String flags set to "1" by the delete and apply paths and reset to "0" by onLoadFinished
     * after it has acted on them.
     */
    String TagDelete="";
    String TagApply="";

    /**
     * Validates the typed code, resolves the code to send from the stored coupons for
     * Tags.SUPPLIER_ID, writes it into paymentRequestVO and reloads totals; an empty field only
     * shows the enter-code message, and no connection stops before anything changes.
     */
    public void ApplyCode(){
        TagApply="1";
        if (!mCommonHelper.check_Internet(getActivity())) {
            Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
            return;
        }
        mCommonHelper.hideKeyboard(mainActivity);

        // Trimmed code kept both in the field used at Proceed time and in the static value
        // restored into the field after the reload.
        mStringPromocode = mEditTextPromoCode.getText().toString().trim();
        Coupnocode_value=mEditTextPromoCode.getText().toString().trim();

        if (!mStringPromocode.equalsIgnoreCase("")) {

            // Stored coupons for the supplier; each may carry a hidden code that is sent instead
            // of the typed one.
            mCoupanCode = mDbServiceCoupan.getCoupanCodes(mainActivity, Tags.SUPPLIER_ID);
            try {

                // An exception inside this block, such as a null coupon list, is caught below and
                // skips the reload.
                if (mCoupanCode != null && mCoupanCode.getPaymentTypeVOs().size() > 0) {
                    for (int i = 0; i < mCoupanCode.getPaymentTypeVOs().size(); i++) {

                        Utility.debugger("jvs coup code 0...."+mCoupanCode.getPaymentTypeVOs().get(i).getCoupon_code());
                        Utility.debugger("jvs coup code hid 1...."+mCoupanCode.getPaymentTypeVOs().get(i).getHidden_coupon_code());

                        // Match is by containment against the uppercased input: typed "save10"
                        // matches stored "SAVE10" and also "SAVE100".
                        if (mCoupanCode.getPaymentTypeVOs().get(i).getCoupon_code().contains(mStringPromocode.toUpperCase())) {

                            // A non-empty hidden code replaces the typed one; for stored "SAVE10"
                            // with hidden code "H1", "H1" is what goes into the request.
                            if (!mCoupanCode.getPaymentTypeVOs().get(i).getHidden_coupon_code().equalsIgnoreCase("")) {
                                mStringPromocodeToApply = mCoupanCode.getPaymentTypeVOs().get(i).getHidden_coupon_code();
                            } else {
                                mStringPromocodeToApply = mStringPromocode.toUpperCase();
                            }


                            Utility.debugger("jvs IF coup to pass...."+mCoupanCode.getPaymentTypeVOs().get(i).getHidden_coupon_code());

                            if (!mStringPromocodeToApply.equalsIgnoreCase("")) {
                                paymentRequestVO.setCouponCode(mStringPromocodeToApply);
                                Utility.debugger("jvs in 11111.");
                                onFinishUpdateData(false);
                            }
                            // Returning after the first match prevents the reload below from
                            // running a second time.
                            return;
                        }else {
                            // Each non-matching entry sets the uppercased typed code on the
                            // request, so when nothing matches the request carries the typed code
                            // for the reload after the loop.
                            mStringPromocodeToApply = mStringPromocode.toUpperCase();

                            Utility.debugger("jvs ELSE coup to pass...." + mStringPromocode);
                            if (!mStringPromocodeToApply.equalsIgnoreCase("")) {
                                paymentRequestVO.setCouponCode(mStringPromocodeToApply);
                                Utility.debugger("jvs in 22222.");
                            }
                        }
                    }
                    // Reached only when no stored coupon matched; one reload with the typed code.
                    onFinishUpdateData(false);

                } else {
                    // Without stored coupons the uppercased typed code is sent as is.
                    mStringPromocodeToApply = mStringPromocode.toUpperCase();
                    if (!mStringPromocodeToApply.equalsIgnoreCase("")) {
                        paymentRequestVO.setCouponCode(mStringPromocodeToApply);
                        Utility.debugger("jvs in 33333.");
                        onFinishUpdateData(false);
                    }
                }

            } catch (Exception e) {
                // Failures are only printed; the request keeps whatever coupon was set before the
                // failure.
                e.printStackTrace();
            }

        } else {
            Snackbar.with(mainActivity).text(mGetLanguage.getEnterpromocode()).show(mainActivity);
        }

    }

    /**
     * Shows the coupon suggestions from the latest totals row in a full-screen dialog; picking one
     * fills the code field and runs ApplyCode.
     */
    private void dailogcouponcode() {


        // Full-screen theme without a title bar; the transparent background lets the layout draw
        // its own frame.
        mDialog = new Dialog(mainActivity, android.R.style.Theme_Black_NoTitleBar);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.setContentView(R.layout.fragment_coupon_code);
        mDialog.setCanceledOnTouchOutside(false);
        // Clearing both flags lets the dialog window take focus and show the keyboard.
        mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);


        ListView mListView = (ListView)mDialog.findViewById(R.id.fragment_coupon_listview);

        TextView txt_CoupenCode = (TextView)mDialog.findViewById(R.id.txt_CoupenCode);

        // The field is tested first, then replaced by the totals row's list; when the field is
        // null only the empty message is shown and no adapter is set.
        if (mCounponlistTypeVOS != null) {

            txt_CoupenCode.setVisibility(View.GONE);
            mCounponlistTypeVOS = mTaxChargeVO2.getCounponlistTypeVOS();

        mBaseAdaptercode = new MyBaseAdaptercode(mainActivity, R.layout.row_coupon, mCounponlistTypeVOS);
            mListView.setAdapter(mBaseAdaptercode);

        } else {

            txt_CoupenCode.setVisibility(View.VISIBLE);
        }

         mDialog.show();

    }



    /**
     * Holds the reason text when no shipping method is offered; the Proceed click shows it and
     * blocks the order while it is not empty.
     */
    private TextView mTextViewShippingMessage;

    /**
     * Rebuilds the shipping radio buttons from the list in the totals row and, by checking the
     * first button, selects the first method at once; for a null or empty list it shows the totals
     * row's shipping message instead and hides the method area.
     */
    public void createShippingMethods(final ArrayList<ShippingTypeVO> mShippingVO) {
        // Reached from onLoadFinished after the totals row has been appended, which the listener
        // below relies on.
        if (mShippingVO != null && mShippingVO.size() > 0) {
            mLinearLayoutShippingMethods.setVisibility(View.VISIBLE);
            mTextViewShippingMessage.setText("");
            mTextViewShippingMessage.setVisibility(View.GONE);
            mTextViewProceedToPay.setEnabled(true);

            // Old buttons must go because this runs after each reload; keeping them would
            // duplicate methods and break the id-to-index mapping.
            mRadioGroup.removeAllViews();
            mRadioGroup.removeAllViewsInLayout();

            for (int i = 0; i < mShippingVO.size(); i++) {
                final RadioButton radioButton = new RadioButton(mainActivity);
                radioButton.setText(mShippingVO.get(i).getShippingTitle());
                // The tag carries the method object, but the listener looks methods up by button
                // id instead.
                radioButton.setTag(mShippingVO.get(i));
                Log.v("log_tag","Delivery Slot Title "+mShippingVO.get(i).getEnableDeliverySlot());

                // The selector drawable sits on the right as the check indicator, sized from an
                // integer resource, while the standard button is made transparent.
                Drawable img = getResources().getDrawable(R.drawable.radio_button_selector);
                img.setBounds(0, 0, getResources().getInteger(R.integer.radiobutton), getResources().getInteger(R.integer.radiobutton));
                radioButton.setCompoundDrawables(null, null, img, null);
                // Button ids are the list positions 0 to n-1; the listener uses the checked id
                // both as a child index and as an index into mShippingVO, so these must stay
                // equal.
                radioButton.setId(i);
                // Hides the default radio circle so only the right-hand drawable shows the state.
                radioButton.setButtonDrawable(android.R.color.transparent);
                radioButton.setBackgroundDrawable(null);
                radioButton.setTextSize(13);
                radioButton.setTextColor(Color.BLACK);
                radioButton.setGravity(Gravity.LEFT);
                radioButton.setPadding(10, 12, 10, 12);
                // setBackground exists only from API 16, so older devices use
                // setBackgroundDrawable.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    radioButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_divider));
                } else {
                    radioButton.setBackground(getResources().getDrawable(R.drawable.custom_divider));
                }
                // Each button fills the group's width with a divider background as the row
                // separator.
                mRadioGroupLayoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.MATCH_PARENT);
                mRadioGroup.addView(radioButton, mRadioGroupLayoutParams);

            }

            // Fires both for user taps and for the programmatic check of the first button at the
            // end of the loop, so the first method is selected and totals are recomputed as soon
            // as the buttons are built.
            mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    ((RadioButton) mRadioGroup.getChildAt(checkedId)).setChecked(true);

                    // getChildAt(checkedId) above works only because ids equal child positions;
                    // the same id then indexes mShippingVO.
                    int id = mRadioGroup.getCheckedRadioButtonId();
                   ShippingTypeVO shippingVOClicked = (ShippingTypeVO) mShippingVO.get(mRadioGroup.getCheckedRadioButtonId());

                    mTextViewProceedToPay.setEnabled(true);

                    int checkId = mRadioGroup.getCheckedRadioButtonId();
                    /**
                     * To make textview update in listview Adapter
                     */

                    mStringSelectedShipping = mShippingVO.get(checkId).getShippingCode();
                    // Saved so Proceed knows a method is chosen and so GetDeliverySlot can send
                    // the method code.
                    mStringListRefresh = mShippingVO.get(checkId).getListRefresh_Not();

                    /**
                     * Calculate Rate on Select Shipping Type
                     */


                    final TaxChargeVO2 mProductDetailVOChargeShipping = (TaxChargeVO2) mProductDetailVOListMain.get(mProductDetailVOListMain.size() - 1);
                    // The last list element is the totals row added before this listener can fire;
                    // its shipment amount is replaced with the chosen method's price before any
                    // scaling.
                    mProductDetailVOChargeShipping.setShipmentAmount(shippingVOClicked.getShippingPrice());

                    /**
                     * Calculate Piece on Shipping Rate
                     */
                    if (Tags.bln_GiftboxCalculation) {

                        // With gift-box calculation the charge is saved to preferences and then
                        // scaled by the piece count; for price 5.0 and 3 pieces the shipment
                        // becomes 15.0, and 0 pieces gives 0.0.
                        String FinalPrice = String.valueOf(mProductDetailVOChargeShipping.getShipmentAmount());
                        /**
                         * Save shipping charges in Shared Prefrence
                         */
                        CommonClass.SaveShippingCharges(FinalPrice,getActivity());
                        // dob_Final stays 0.0 unless the piece branch runs, so with
                        // Tags.Listing_Varient_Product_DetailsPage false the shipment amount
                        // becomes 0.0.
                        Double dob_Final = 0.0;
                        Double dob_Charges = 0.0;
                        // Empty or zero text means no charge; otherwise the numeric shipment
                        // amount is used.
                        if (FinalPrice.equalsIgnoreCase("") || FinalPrice.equalsIgnoreCase("0") || FinalPrice.equalsIgnoreCase("00")) {

                            dob_Charges = Double.valueOf(0.0);

                        } else {
                            dob_Charges = mProductDetailVOChargeShipping.getShipmentAmount();
                        }
                        if (Tags.Listing_Varient_Product_DetailsPage) {

                            mSharedPreferencesPiece = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_PIECE_CALCULATION, mainActivity.MODE_PRIVATE);
                            mSharedPreferencesSets = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_SET_CALCULATION, mainActivity.MODE_PRIVATE);
                            int No_Piece = mSharedPreferencesPiece.getInt(Tags.TAGS_NUMBER_PIECES, 0);
                            int No_Set = mSharedPreferencesSets.getInt(Tags.TAGS_NUMBER_SETS, 0);
                            Log.v("log_tag", "Piece Calculations " + No_Piece);
                            Log.v("log_tag", "Sets Calculations " + No_Set);
                            /**
                             * Multiply charges by number of pieces
                             */
                            if (No_Piece == 0) {
                                dob_Final = 0.0;
                            } else {
                                // Charges scale linearly with the number of pieces stored by the
                                // product screens.
                                dob_Final = dob_Charges * No_Piece;
                            }
                        }
                        Log.v("log_tag", "Charges " + dob_Final);

                        // The scaled amount replaces the method price on the totals row and in the
                        // static value passed to the payment page.
                        mProductDetailVOChargeShipping.setShipmentAmount(dob_Final);
                        ShippingAmount=String.valueOf(dob_Final);
                    }else {
                        // Without gift-box calculation the method price is used unchanged.
                        ShippingAmount=String.valueOf(mProductDetailVOChargeShipping.getShipmentAmount());
                    }
                    System.out.println("jvs ShippingAmount value ---->" + ShippingAmount);
                    /**
                     * Calculate Grand Total here
                     */
                    grandTotal = mProductDetailVOChargeShipping.getSubTotal() + mProductDetailVOChargeShipping.getDiscount() + mProductDetailVOChargeShipping.getTaxAmount() + mProductDetailVOChargeShipping.getShipmentAmount();
                    Utility.debugger("jvs total grand..." + grandTotal);
                    mTextViewTotalPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity,grandTotal,mADoubleCurrencyRate, "##,###,##0.##"));

                    // The label and payment page read grandTotal2, so both are aligned here.
                    grandTotal2 = grandTotal;
                    mADoubleShipping = mProductDetailVOChargeShipping.getShipmentAmount();
                    mADoubleTax = mProductDetailVOChargeShipping.getTaxAmount();
                    mADoubleSubTotal = mProductDetailVOChargeShipping.getSubTotal();
                    mADoubleDiscount = mProductDetailVOChargeShipping.getDiscount();
                    // Swaps the old method's shipping tax for the new one's: tax 10 with no
                    // earlier method and a method taxed 2 gives 12; switching to one taxed 3 gives
                    // 12 - 2 + 3 = 13.
                    mProductDetailVOChargeShipping.setTaxAmount(mProductDetailVOChargeShipping.getTaxAmount() - mADoubleShippingTax + shippingVOClicked.getShippingTaxAmount());
                    mADoubleShippingTax = shippingVOClicked.getShippingTaxAmount();
                    paymentRequestVO.setTax(mProductDetailVOChargeShipping.getTaxAmount());
                    paymentRequestVO.setShippingAmount(mProductDetailVOChargeShipping.getShipmentAmount());
                    paymentRequestVO.setShippingMethod(shippingVOClicked.getShippingCode());
                    paymentRequestVO.setSubTotal(mProductDetailVOChargeShipping.getSubTotal());
                    paymentRequestVO.setGrandTotal(grandTotal);
                    // The totals row shows shipping and tax, so the list redraws after they
                    // change.
                    mBaseAdapter.notifyDataSetChanged();
                    // Per-method setting; "1" means this method needs a delivery slot.
                    str_DeliverySlot=shippingVOClicked.getEnableDeliverySlot();
                    Log.v("log_tag","Delivery Slot "+shippingVOClicked.getEnableDeliverySlot());
                    Log.v("log_tag","Delivery ID "+checkedId);
                    Log.v("log_tag","Delivery Check_Shipping_ID "+Check_Shipping_ID);
                    Log.v("log_tag","Delivery Tags.bln_DeliverySlotData "+Tags.bln_DeliverySlotData);
                    Log.v("log_tag","Delivery Tags.str_DeliverySlotDate "+Tags.str_DeliverySlotDate);

                    // For slot methods, the pending flag is true when no slot date is set; slots
                    // are fetched when the method differs from the last selected id, or for the
                    // same id only when Tags.bln_DeliverySlotData is true.
                    if(shippingVOClicked.getEnableDeliverySlot().equalsIgnoreCase("1")){
                        if(Tags.str_DeliverySlotDate.equalsIgnoreCase("")){
                            bln_SelectionDeliverySlot=true;
                            // Check_Shipping_ID starts at 0, so the automatic selection of the
                            // first button on a fresh screen counts as the same method.
                            if(checkedId==Check_Shipping_ID){
                                if(Tags.bln_DeliverySlotData){
                                    getDeliverySlotData();
                                    Log.v("log_tag","Value Automatic 1 Selection");
                                }else {
                                    Log.v("log_tag","Value Automatic 15 Selection");
                                }
                            }else {
                                getDeliverySlotData();
                                Log.v("log_tag","Value Automatic 20 Selection");
                            }
                        }else {
                            bln_SelectionDeliverySlot=false;
                            if(checkedId==Check_Shipping_ID){
                                if(Tags.bln_DeliverySlotData){
                                    getDeliverySlotData();
                                    Log.v("log_tag","Value Automatic 2 Selection");
                                }else {
                                    Log.v("log_tag","Value Selection");
                                }
                            }else {
                                getDeliverySlotData();
                                Log.v("log_tag","Value Automatic 3 Selection");
                            }
                        }
                    }else {
                        // Non-slot methods clear any chosen slot so it is not carried into the
                        // order, and nothing is pending.
                        lnr_DeliverySlotSection.setVisibility(View.GONE);
                        Tags.str_DeliverySlotDate="";
                        Tags.str_DeliverySlotTime="";
                        Tags.str_DeliverySlotDayPARAMETER="";
                        bln_SelectionDeliverySlot=false;
                    }
                    // Remembers this id for the same-method test on the next selection.
                    Check_Shipping_ID=checkedId;



                    /**
                     * Code for Refresh List
                     */
                    if (mStringListRefresh.equalsIgnoreCase("1")) {
                        // Refresh methods get a new adapter in blank-error mode, which empties
                        // each row's error text.
                        mStringRefreshListShippingID = mShippingVO.get(checkId).getShippingCode();
                        mBaseAdapter = new MyBaseAdapter(mainActivity, R.layout.row_review, mProductDetailVOListMain,true);
                        mListViewReview.setAdapter(mBaseAdapter);
                        mBaseAdapter.notifyDataSetChanged();
                    } else {
                        // "0" is what the payment page receives when the method does not ask for a
                        // refresh.
                        mStringRefreshListShippingID = "0";
                    }
                }
            });

            ((RadioButton) mRadioGroup.getChildAt(0)).setChecked(true);
        } else {

            // Same list object, not a copy; the last element is expected to be the totals row.
            ArrayList<ProductDetailVO> mProductDetailVOListMainTemp = mProductDetailVOListMain;
            TaxChargeVO2 mTaxChargeVO2Temp = (TaxChargeVO2) mProductDetailVOListMainTemp.get(mProductDetailVOListMainTemp.size() - 1);
            // The message gets a "* " prefix and, when an amount is present, the amount formatted
            // with the currency rate; an empty amount with a non-empty message shows the message
            // alone.
            if (null != mTaxChargeVO2Temp.getShippingMessageAmt()) {
                if (!mTaxChargeVO2Temp.getShippingMessageAmt().equalsIgnoreCase("")) {
                    mTextViewShippingMessage.setText("* " + mTaxChargeVO2Temp.getShippingMessage()+ " " + Utility.getDecimalFormateForCheckout(mainActivity,Double.parseDouble(mTaxChargeVO2Temp.getShippingMessageAmt()),mADoubleCurrencyRate, "##,###,##0.##"));
                } else if (!mTaxChargeVO2Temp.getShippingMessage().equalsIgnoreCase("")) {
                    mTextViewShippingMessage.setText("* " + mTaxChargeVO2Temp.getShippingMessage());
                }
            } else {
                Utility.debugger("jvs ship amt elseee..."+mTaxChargeVO2Temp.getShippingMessage());
                if(!mTaxChargeVO2Temp.getShippingMessage().equalsIgnoreCase("")){
                    mTextViewShippingMessage.setText("* " + mTaxChargeVO2Temp.getShippingMessage());
                }
            }
            // The message replaces the method area; Proceed reads this text to explain why the
            // order cannot go on.
            mTextViewShippingMessage.setVisibility(View.VISIBLE);
            mLinearLayoutShippingMethods.setVisibility(View.GONE);
            if (null != mTaxChargeVO2Temp.getShippingMessageAmt()) {
                if (!mTaxChargeVO2Temp.getShippingMessageAmt().equalsIgnoreCase("")) {
                    Snackbar.with(mainActivity).text(mTaxChargeVO2Temp.getShippingMessage() + " " + Utility.getDecimalFormateForCheckout(mainActivity,Double.parseDouble(mTaxChargeVO2Temp.getShippingMessageAmt()),mADoubleCurrencyRate, "##,###,##0.##"));
                }
            } else if (!mTaxChargeVO2Temp.getShippingMessage().equalsIgnoreCase("")) {
                Snackbar.with(mainActivity).text(mTaxChargeVO2Temp.getShippingMessage());
            }
        }

    }



    /**
     * Plain factory; the caller supplies arguments separately through setArguments.
     */
    public static FragmentProductReview newInstance() {

        return new FragmentProductReview();
    }

    /**
     * Delegates to onResumeData, which rereads the selected address and may reload totals.
     */
    @Override
    public void doWork() {
        Utility.debugger("jvs on do work....");
        onResumeData();
   }

    /**
     * Releases helper resources when the fragment is destroyed; mCommonHelper is static, so this
     * affects the helper shared across instances.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mCommonHelper.freeMemory();
    }

    /**
     * Reloads cart and totals through GetCartData on loader 0 and rebuilds the list, shipping
     * methods, coupon area and totals from the reply. With blnValueGetInfoCall true the shipping
     * buttons are left untouched and, when the reply reports no errors, the cart is saved and the
     * payment page opens; false is used for every plain refresh.
     */
    public void onFinishUpdateData(final boolean blnValueGetInfoCall) {

            // Loader id 0 is also used by getAllAddresses, so a cart reload and an address fetch
            // cannot run side by side.
            getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
                @Override
                public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {

                    /**
                     * Remove the totals row before reloading
                     */
                    for (int i = 0; i < mProductDetailVOListMain.size(); i++) {
                        // Totals rows are removed before the request so the list holds products
                        // only while the reload runs.
                        if (mProductDetailVOListMain.get(i) instanceof TaxChargeVO2) {
                            mProductDetailVOListMain.remove(i);
                        }
                    }
                    // GetCartData runs inside LoaderTask, and its outcome is read from fields in
                    // onLoadFinished rather than from the returned data.
                    TaskExecutor mTaskExecutor = new GetCartData(mainActivity, null);
                    return new LoaderTask<TaskExecutor>(mainActivity, mTaskExecutor);
                }

                @Override
                public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                    // The result can arrive after the fragment has been removed; without this
                    // check the view and resource calls below would run on a detached fragment.
                    if (isAdded()) {
                        // Destroying the finished loader makes the next restart on id 0 create a
                        // fresh task instead of reusing this one.
                        getLoaderManager().destroyLoader(0);

                        // Network and server failures are reported from the flags on the
                        // PostParseGet created in onCreate, and in those cases the list is left as
                        // it was.
                        if (mPostParseGet.isNetError) {
                            // no internet
                            Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                        } else if (mPostParseGet.isOtherError) {
                            // server error
                            Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                        } else {
                            mCommonHelper.hideKeyboard(mainActivity);

                            // The list is rebuilt from the products GetCartData fetched, then the
                            // totals row is appended below when the reply allows it.
                            mProductDetailVOListMain.clear();
                            /**
                             * Add Last Temp List in Main
                             */
                            if (mProductDetailVOListTemp != null && mProductDetailVOListTemp.size() > 0) {
                                mProductDetailVOListMain.addAll(mProductDetailVOListTemp);
                            }

                            if (null != serverResponseVOMain && null != serverResponseVOMain.getStatus()) {

                                // Status "5" shows the server message in a dialog that must be
                                // confirmed and stops here, leaving the list without a totals row.
                                if (serverResponseVOMain.getStatus().equalsIgnoreCase("5")) {
                                    SweetAlertDialogSingleButton btnDialog = new SweetAlertDialogSingleButton(mainActivity)
                                            .setContentText(serverResponseVOMain.getMsg())
                                            .setConfirmText(mGetLanguage.getOk())
                                            .setConfirmClickListener(new SweetAlertDialogSingleButton.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialogSingleButton sweetAlertDialog) {
                                                    sweetAlertDialog.dismiss();
                                                }
                                            });
                                    btnDialog.setCancelable(false);
                                    btnDialog.show();
                                    return;
                                } else if (serverResponseVOMain.getStatus().equalsIgnoreCase("7")) {
                                    // Status "7" shows the message and leaves the screen one
                                    // second later; the delay gives the message time to appear
                                    // before going back.
                                    Snackbar.with(mainActivity).text(serverResponseVOMain.getMsg()).show(mainActivity);

                                    final Handler handler = new Handler() {
                                        @Override
                                        public void handleMessage(Message msg) {
                                            switch (msg.what) {
                                                case 1:
                                                    // Created inside handleMessage, which runs on the
                                                    // main thread, so the back navigation also runs
                                                    // there after 1000 ms.
                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            mainActivity.onBackPressed();
                                                        }
                                                    }, 1000);
                                                    break;
                                            }
                                        }
                                    };
                                    handler.sendEmptyMessage(1);
                                    return;
                                } else if (serverResponseVOMain.getStatus().equalsIgnoreCase("0")) {
                                    // Status "0" keeps the message visible and hides shipping
                                    // methods, but the rest of the handling still runs.
                                    Snackbar.with(mainActivity).text(serverResponseVOMain.getMsg()).show(mainActivity);
                                    mLinearLayoutShippingMethods.setVisibility(View.GONE);
                                } else {
                                    // Any other status is treated as success: the sections hidden
                                    // by the no-address path become visible again.
                                    mRelativeLayoutPromoMain.setVisibility(View.VISIBLE);
                                    mTextViewShippingTitle.setVisibility(View.VISIBLE);
                                    mTextViewOrderTitle.setVisibility(View.VISIBLE);
                                    mLinearLayoutShippingMain.setVisibility(View.VISIBLE);

                                    if (serverResponseVOMain.getData() instanceof TaxChargeVO2) {
                                        mTaxChargeVO2 = (TaxChargeVO2) serverResponseVOMain.getData();
                                        if (null != mTaxChargeVO2) {
                                            // The totals row goes last, after the products, which
                                            // the Proceed click and shipping listener rely on.
                                            mProductDetailVOListMain.add(mTaxChargeVO2);
                                            // Before moving to payment the shipping buttons are
                                            // not rebuilt, so the current selection and its
                                            // shipping amount stay as they are.
                                            if (blnValueGetInfoCall) {
                                                Log.v("log_tag","Not Call Anything");
                                            } else {
                                                createShippingMethods(mTaxChargeVO2.getSippingTypeVOs());
                                            }

                                        }
                                    }

                                }

                                // Coupon suggestions: when the link is enabled, the first
                                // suggested code prefills the field, or the field is cleared when
                                // there are none; afterwards a pending apply restores the user's
                                // code and a pending delete clears the field, so the user's action
                                // wins over the prefill.
                                if (serverResponseVOMain.getData() instanceof TaxChargeVO2) {
                                    mTaxChargeVO2 = (TaxChargeVO2) serverResponseVOMain.getData();
                                    if (null != mTaxChargeVO2) {
                                        mCounponlistTypeVOS = mTaxChargeVO2.getCounponlistTypeVOS();
                                        if (mCounponlistTypeVOS != null) {


                                            for (int i = 0; i < mCounponlistTypeVOS.size(); i++) {
                                                Coupno_code = mCounponlistTypeVOS.get(i).getCoupon_code();
                                                System.out.println("jvs coupn value ---->" + Coupno_code);
                                            }
                                            // "0" disables both the link and the prefill, leaving
                                            // the field as it was.
                                            if(mStringShowMultipleCoupon.equalsIgnoreCase("0")){
                                                mTextViewmoreCouponCode.setVisibility(View.GONE);
                                            }else {
                                                mTextViewmoreCouponCode.setVisibility(View.VISIBLE);

                                                if (mCounponlistTypeVOS.size() == 0) {
                                                    mEditTextPromoCode.setText("");
                                                    mTextViewmoreCouponCode.setVisibility(View.GONE);
                                                } else {
                                                    mTextViewmoreCouponCode.setVisibility(View.VISIBLE);
                                                    mEditTextPromoCode.setText(mCounponlistTypeVOS.get(0).getCoupon_code());
                                                }
                                            }

                                            // After ApplyCode the user's own code is restored
                                            // instead of the first suggestion, then the flag is
                                            // reset so later reloads prefill normally.
                                            if (TagApply.equalsIgnoreCase("1")){
                                                mEditTextPromoCode.setText(Coupnocode_value);
                                                TagApply="0";
                                            }
                                            // After the delete icon the field stays empty even if
                                            // suggestions exist.
                                            if(TagDelete.equalsIgnoreCase("1")){
                                                mEditTextPromoCode.setText("");
                                                TagDelete="0";
                                            }
                                        }
                                    }

                                }
                                if (serverResponseVOMain.getData() instanceof TaxChargeVO2) {
                                    mTaxChargeVO2 = (TaxChargeVO2) serverResponseVOMain.getData();
                                    if (null != mTaxChargeVO2) {
                                        // Keeps the latest shipping method list in its own field.
                                        mShippingTypeVOS = mTaxChargeVO2.getSippingTypeVOs();
                                        if (mShippingTypeVOS != null) {
                                            for (int i = 0; i < mShippingTypeVOS.size(); i++) {
                                                System.out.println("jvs ShippingAmount value ---->" + ShippingAmount);
                                            }
                                        }
                                    }

                                }

                                if (serverResponseVOMain.getData() instanceof TaxChargeVO2) {
                                    mTaxChargeVO2 = (TaxChargeVO2) serverResponseVOMain.getData();
                                    if (null != mTaxChargeVO2) {
                                        // Wallet amount forwarded to the payment page; null if the
                                        // totals row has none.
                                        mStringWallet_amount = mTaxChargeVO2.getWallet_amt();
                                        System.out.println("jvs mStringWallet_amount ---------->" + mStringWallet_amount);
                                    }

                                }
                                Log.v("log_tag", "Error Count " + serverResponseVOMain.getErrorCountPaymentPage());
                                // Error count from the reply; the adapter reads this same field to
                                // decide whether each row shows an error message.
                                ErrorCountMsg = serverResponseVOMain.getErrorCountPaymentPage();
                                // "0" means no product errors: Proceed is enabled and, for a
                                // proceed call, navigation happens; any other value disables
                                // Proceed and marks the rows.
                                if (ErrorCountMsg.equalsIgnoreCase("0")) {
                                    mTextViewProceedToPay.setEnabled(true);
                                    if (blnValueGetInfoCall){
                                        // A snapshot of the product list is saved as JSON with
                                        // Gson before leaving, using commit so it is written
                                        // before the payment page opens.
                                        SharedPreferences mSharedPreferencesOLDChashData = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CART_OLD", mainActivity.MODE_PRIVATE);
                                        SharedPreferences.Editor mSharedPreferencesEditor = mSharedPreferencesOLDChashData.edit();
                                        Gson gson = new Gson();
                                        String stringOLD = gson.toJson(mProductDetailVOListTemp);
                                        mSharedPreferencesEditor.putString("OLDCartData", stringOLD);
                                        mSharedPreferencesEditor.commit();
                                        /**
                                         * Final List Save
                                         */
                                        Tags.bln_DeliverySlotData=true;
                                        // The payment page receives the shown total, the component
                                        // amounts, the serialised request, the product count,
                                        // wallet amount, shipping price, typed coupon and refresh
                                        // shipping id.
                                        FragmentPaymentFinal mFragmentPaymentFinal = new FragmentPaymentFinal();
                                        Bundle mBundle = new Bundle();
                                        mBundle.putDouble(Tags.REVIEW_TOTAL, grandTotal2);
                                        mBundle.putDouble("subtotalamt", mADoubleSubTotal);
                                        mBundle.putDouble("shipamt", mADoubleShipping);
                                        mBundle.putDouble("taxamt", mADoubleTax);
                                        mBundle.putDouble("discamt", mADoubleDiscount);
                                        // Serialises the request as it stands now, including
                                        // coupon, tax and shipping set since the last build.
                                        mBundle.putString(Tags.FINAL_REQUEST_STRING, paymentRequestVO.generateFinalObject().toString());
                                        // Excludes the totals row from the count: 3 products plus
                                        // the totals row gives "3".
                                        mBundle.putString(Tags.FINAL_TOAL_PRODUCT, String.valueOf(mProductDetailVOListMain.size() - 1));
                                        mBundle.putInt("ProductDataSize", mProductDetailVOListTemp.size());
                                        mBundle.putString("wallet_amt", mStringWallet_amount);
                                        mBundle.putString("shipprice", ShippingAmount);
                                        mBundle.putString("PromoCode", mStringPromocode);
                                        mBundle.putString("ShippingID", mStringRefreshListShippingID);
                                        mFragmentPaymentFinal.setArguments(mBundle);
                                        mainActivity.addFragment(mFragmentPaymentFinal, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_PAYMENT_FINAL);

                                    }

                                } else {
                                    // Disabled so the order cannot be placed while the server
                                    // reports product problems.
                                    mTextViewProceedToPay.setEnabled(false);
                                    if (serverResponseVOMain.getData() instanceof TaxChargeVO2) {
                                        mTaxChargeVO2 = (TaxChargeVO2) serverResponseVOMain.getData();
                                        if (null != mTaxChargeVO2) {
                                            mUploadCartVO = mTaxChargeVO2.getAllProductData();
                                            if (mUploadCartVO != null) {
                                                for (int i = 0; i < mUploadCartVO.size(); i++) {
                                                    Log.v("log_tag","All Product ID "+mUploadCartVO.get(i).getPrdProductID());
                                                    // Messages are matched by position: the i-th product
                                                    // in the reply updates the i-th row of the list.
                                                    mProductDetailVOListMain.get(i).setStr_PrdErrorMsg(mUploadCartVO.get(i).getStr_PrdErrorMsg());
                                                    Log.v("log_tag","All Msg "+mProductDetailVOListMain.get(i).getStr_PrdErrorMsg());
                                                }
                                            }
                                        }
                                    }
                                    /**
                                     * Add Data On Adapter
                                     */
                                    mBaseAdapter = new MyBaseAdapter(mainActivity, R.layout.row_review, mProductDetailVOListMain, false);
                                    // A new adapter in normal mode shows the copied error messages
                                    // under each product.
                                    mListViewReview.setAdapter(mBaseAdapter);
                                    mBaseAdapter.notifyDataSetChanged();
                                }

                            }


                            //final calculation
                            if (mProductDetailVOListMain != null && mProductDetailVOListMain.size() > 0) {

                                // Totals are computed only when the last element is the totals
                                // row; otherwise the previous totals stay on screen.
                                if (mProductDetailVOListMain.get(mProductDetailVOListMain.size() - 1) instanceof TaxChargeVO2) {
                                    final TaxChargeVO2 mTaxChargeVO2 = (TaxChargeVO2) mProductDetailVOListMain.get(mProductDetailVOListMain.size() - 1);


                                    // Messages and amounts from the totals row are copied into the
                                    // request so the payment step sends what was shown here; the
                                    // optional rule fields are copied only when present.
                                    paymentRequestVO.setCouponMessage(mTaxChargeVO2.getCouponMessage());
                                    paymentRequestVO.setShippingMessage(mTaxChargeVO2.getShippingMessage());
                                    paymentRequestVO.setShippingMessageAmt(mTaxChargeVO2.getShippingMessageAmt());

                                    if (null != mTaxChargeVO2.getShippingRuleMessage())
                                        paymentRequestVO.setShippingRuleMessage(mTaxChargeVO2.getShippingRuleMessage());
                                    if (null != mTaxChargeVO2.getShippingRuleMessageAmt())
                                        paymentRequestVO.setShippingRuleMessageAmt(mTaxChargeVO2.getShippingRuleMessageAmt());

                                    Utility.debugger("jvs discount...." + mTaxChargeVO2.getDiscount());
                                    paymentRequestVO.setDiscount(mTaxChargeVO2.getDiscount());
                                    paymentRequestVO.setTax(mTaxChargeVO2.getTaxAmount());
                                    paymentRequestVO.setShippingAmount(mTaxChargeVO2.getShipmentAmount());
                                    paymentRequestVO.setSubTotal(mTaxChargeVO2.getSubTotal());
                                    // These mirror the request values and are what the payment
                                    // page receives as its component amounts.
                                    mADoubleShipping = mTaxChargeVO2.getShipmentAmount();
                                    mADoubleTax = mTaxChargeVO2.getTaxAmount();
                                    mADoubleSubTotal = mTaxChargeVO2.getSubTotal();
                                    mADoubleDiscount = mTaxChargeVO2.getDiscount();

                                    // The rule message is shown only when there is no shipping
                                    // message and both rule text and amount are present.
                                    if (mTaxChargeVO2.getShippingMessage().equalsIgnoreCase("") && null != mTaxChargeVO2.getShippingRuleMessage() && !mTaxChargeVO2.getShippingRuleMessage().equalsIgnoreCase("") && !mTaxChargeVO2.getShippingRuleMessageAmt().equalsIgnoreCase("")) {
                                        Snackbar.with(mainActivity).text(mTaxChargeVO2.getShippingRuleMessage() + ", " + Utility.getDecimalFormateForCheckout(mainActivity,Double.parseDouble(mTaxChargeVO2.getShippingRuleMessageAmt()),mADoubleCurrencyRate, "##,###,##0.##")).show(mainActivity);
                                    }

                                    String strDisc = "";

                                    // Grand total before discount: subtotal 100, tax 5 and
                                    // shipping 15 give 120.
                                    grandTotal = mTaxChargeVO2.getSubTotal() + mTaxChargeVO2.getTaxAmount() + mTaxChargeVO2.getShipmentAmount();
                                    // The total and the discount magnitude are both reformatted
                                    // through the same Utility helper with the currency rate and
                                    // parsed back, so the subtraction below works on the formatted
                                    // values.
                                    grandTotal1 = Double.valueOf(Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity,grandTotal,mADoubleCurrencyRate, "0.##"));
                                    // Math.abs makes the discount positive whatever its sign in
                                    // the reply, so it is always subtracted below.
                                    strDisc = "" + Math.abs(mTaxChargeVO2.getDiscount());
                                    strDisc = Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity,Double.parseDouble(strDisc),mADoubleCurrencyRate, "0.##");
                                    Utility.debugger("jvs total grandTotaldisc..." + strDisc);
                                    // With formatted values 120 and 10, grandTotal2 is 110; this
                                    // is the figure shown and passed to the payment page.
                                    grandTotal2 = grandTotal1 - Double.parseDouble(strDisc);
                                    // The "%1$s" placeholder in the language text is replaced with
                                    // the product count, excluding the totals row.
                                    mTextViewTotalItems.setText(mGetLanguage.getStrtotal().replace("%1$s", getString(R.string.dynamic_val, mProductDetailVOListMain.size() - 1)));
                                    Utility.debugger("jvs total grandTotal2..." + grandTotal2);
                                    Utility.debugger("jvs total grandTotal5..." + grandTotal);
                                    mTextViewTotalPrice.setText(Tags.LABEL_DOLLAR_SIGN + decimalFormat.format(grandTotal2));

                                    Log.v("log_tag","Check Value "+grandTotal2+" Here "+grandTotal);

                                    // When the discount exceeds the total, the shown total is
                                    // clamped at zero: 20 minus 30 would be -10 and shows 0.
                                    if (grandTotal2 < grandTotal) {
                                        Log.v("log_tag","Check Value if ");
                                        if (grandTotal2 < 0.00) {
                                            grandTotal2=0.00;
                                            mTextViewTotalPrice.setText(Tags.LABEL_DOLLAR_SIGN+decimalFormat.format(grandTotal2));
                                        }
                                    } else {
                                        Log.v("log_tag","Check Value Else ");
                                    }


                                    // An empty coupon status means no coupon result to show, and
                                    // the detail text keeps its previous state.
                                    if (!mTaxChargeVO2.getCouponStatus().equalsIgnoreCase("")) {
                                        mTextViewPromoCodeDetail.setVisibility(View.VISIBLE);

                                        // Messages containing "should be" end in an amount; the
                                        // last word is parsed and reformatted with the currency
                                        // rate, so "Total should be 500" keeps the text and shows
                                        // 500 formatted. A non-numeric last word would throw
                                        // NumberFormatException.
                                        if (mTaxChargeVO2.getCouponMessage().contains("should be")) {
                                            String message = mTaxChargeVO2.getCouponMessage().substring(0, mTaxChargeVO2.getCouponMessage().lastIndexOf(" "));
                                            String mStringArray[] = mTaxChargeVO2.getCouponMessage().split(" ");
                                            double temp = Double.parseDouble(mStringArray[mStringArray.length - 1]);
                                            String str = Utility.getDecimalFormateForCheckout(mainActivity,temp,mADoubleCurrencyRate, "##,###,##0.##");
                                            mTextViewPromoCodeDetail.setText(message + " " + str);
                                        } else {
                                            mTextViewPromoCodeDetail.setText(mTaxChargeVO2.getCouponMessage());
                                        }


                                        // Status "1" shows the message in green; status "0" shows
                                        // it in red and clears the coupon everywhere so the
                                        // rejected code is not sent again.
                                        if (mTaxChargeVO2.getCouponStatus().equalsIgnoreCase("1")) {
                                            mTextViewPromoCodeDetail.setTextColor(getResources().getColor(R.color.dark_green));

                                        } else if (mTaxChargeVO2.getCouponStatus().equalsIgnoreCase("0")) {
                                            mTextViewPromoCodeDetail.setTextColor(Color.RED);
                                            paymentRequestVO.setCouponCode("");
                                            mStringPromocode = "";
                                            mStringPromocodeToApply = "";
                                        }
                                    }

                                } else {
                                    // Without a totals row the previous grandTotal2 is shown, and
                                    // the count covers every row in the list.
                                    Utility.debugger("jvs total grand2..." + grandTotal);
                                    mTextViewTotalPrice.setText(Tags.LABEL_DOLLAR_SIGN + decimalFormat.format(grandTotal2));

                                    mTextViewTotalItems.setText(mGetLanguage.getStrtotal().replace("%1$s", getString(R.string.dynamic_val, mProductDetailVOListMain.size())));

                                }

                                // The request's grand total is grandTotal, the figure before the
                                // discount subtraction, while the label and payment page use
                                // grandTotal2.
                                paymentRequestVO.setGrandTotal(grandTotal);
                                Utility.debugger("jvs Final Update Done...");
                            }


                        }
                    }

                }

                @Override
                public void onLoaderReset(Loader<TaskExecutor> loader) {

                }
            });

    }

    /**
     * Runs on every return to this screen; the address and totals refresh happens in onResumeData,
     * reached through doWork.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Stops the floating overlay service and hides the host's options bar while checkout is
        // showing.
        mainActivity.stopService(new Intent(mainActivity, FloatingViewService.class));
        mainActivity.mRelativeLayoutOptions.setVisibility(View.INVISIBLE);
        // Keeps the keyboard hidden when the screen regains focus, even though the code field is
        // present.
        mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        Utility.debugger("jvs on resume....");
    }

    /**
     * Rereads the remembered address from the local database and redraws the header, then either
     * reloads totals (Tags.bln_DeliverySlotData true, clearing any chosen slot) or shows the slot
     * picked on the slot screen; a slot that exists with an empty date and time leaves the order
     * pending.
     */
    public void onResumeData(){
        mainActivity.stopService(new Intent(mainActivity, FloatingViewService.class));
        mainActivity.mRelativeLayoutOptions.setVisibility(View.INVISIBLE);

        //hide keyboard
        mCommonHelper.hideKeyboard(mainActivity);

        // Another screen may have stored a different address row id since this view was built, so
        // it is read again here.
        mSharedPreferencesSelectedAddress = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SELECTED_ADDRESS, mainActivity.MODE_PRIVATE);
        mIntRawId = mSharedPreferencesSelectedAddress.getInt(Tags.USER_FIRST_NAME, 0);

        Utility.debugger("jvs address mIntRawId on dowork..."+mIntRawId);
        try {
            DBService dbService = new DBService();
            // Only the remembered row is read, unlike getAllAddresses, which reads every stored
            // address.
            mArrayListUserDetailVO = dbService.getSavedSingleAddressData(mainActivity, mIntRawId);

            if (mArrayListUserDetailVO != null && mArrayListUserDetailVO.size() > 0) {
                Utility.debugger("jvs address in ifff...");
                // Copied field by field into mUserDetailsVO so the edit icon can pass the current
                // address to FragmentAddAddress.
                mUserDetailsVO.setQes_app_user_id(mArrayListUserDetailVO.get(0).getQes_app_user_id());
                mUserDetailsVO.setApp_user_firstname(mArrayListUserDetailVO.get(0).getApp_user_firstname());
                mUserDetailsVO.setApp_user_lastname(mArrayListUserDetailVO.get(0).getApp_user_lastname());
                mUserDetailsVO.setApp_user_company_name(mArrayListUserDetailVO.get(0).getApp_user_company_name());
                mUserDetailsVO.setApp_user_mobileno(mArrayListUserDetailVO.get(0).getApp_user_mobileno());

                mUserDetailsVO.setApp_user_contactno(mArrayListUserDetailVO.get(0).getApp_user_contactno());
                mUserDetailsVO.setApp_user_address1(mArrayListUserDetailVO.get(0).getApp_user_address1());
                mUserDetailsVO.setApp_user_address2(mArrayListUserDetailVO.get(0).getApp_user_address2());
                mUserDetailsVO.setCountry_name(mArrayListUserDetailVO.get(0).getCountry_name());
                mUserDetailsVO.setApp_user_state_name(mArrayListUserDetailVO.get(0).getApp_user_state_name());

                mUserDetailsVO.setApp_user_country_id(mArrayListUserDetailVO.get(0).getApp_user_country_id());
                mUserDetailsVO.setApp_user_city_id(mArrayListUserDetailVO.get(0).getApp_user_city_id());
                mUserDetailsVO.setApp_user_zip_id(mArrayListUserDetailVO.get(0).getApp_user_zip_id());
                mUserDetailsVO.setApp_user_state_id(mArrayListUserDetailVO.get(0).getApp_user_state_id());
                mUserDetailsVO.setIs_default(mArrayListUserDetailVO.get(0).getIs_default());
                mUserDetailsVO.setAddress_id(mArrayListUserDetailVO.get(0).getAddress_id());

                Utility.debugger("jvs default in resume..."+mArrayListUserDetailVO.get(0).getIs_default());
                Utility.debugger("jvs get size in if..."+mArrayListUserDetailVO.size());
                // Having an address switches the action text from add to change.
                mTextViewAddAddress.setText(mGetLanguage.getChange());
                mFirst = "";
                mLast = "";
                if (mArrayListUserDetailVO != null && mArrayListUserDetailVO.size() > 0) {
                    if (!mArrayListUserDetailVO.get(0).getApp_user_firstname().equalsIgnoreCase("")) {
                        mFirst = mArrayListUserDetailVO.get(0).getApp_user_firstname().substring(0, 1).toUpperCase() + mArrayListUserDetailVO.get(0).getApp_user_firstname().substring(1);
                    }
                    if (!mArrayListUserDetailVO.get(0).getApp_user_lastname().equalsIgnoreCase("")) {
                        mLast = mArrayListUserDetailVO.get(0).getApp_user_lastname().substring(0, 1).toUpperCase() + mArrayListUserDetailVO.get(0).getApp_user_lastname().substring(1);
                    } else {
                        mLast = "";
                    }
                    mImageViewEditAddress.setVisibility(View.VISIBLE);
                    mTextViewName.setText(mFirst + " " + mLast);
                    mTextViewMobile.setVisibility(View.VISIBLE);
                    mTextViewMobile.setText(mArrayListUserDetailVO.get(0).getApp_user_mobileno());
                    mTextViewAdd1.setVisibility(View.VISIBLE);
                    mTextViewAdd1.setText(mArrayListUserDetailVO.get(0).getApp_user_address1());
                    if (!mArrayListUserDetailVO.get(0).getApp_user_address2().equals("")) {
                        mLinearLayoutAddTwo.setVisibility(View.VISIBLE);
                        mTextViewAdd2.setText(mArrayListUserDetailVO.get(0).getApp_user_address2());
                    } else {
                        mLinearLayoutAddTwo.setVisibility(View.GONE);
                    }
                    if (mArrayListUserDetailVO.get(0).getApp_user_state_name().equalsIgnoreCase("")) {
                        mTextViewCountry.setText(mArrayListUserDetailVO.get(0).getApp_user_city_id() + "-" + mArrayListUserDetailVO.get(0).getApp_user_zip_id() + ", " + mArrayListUserDetailVO.get(0).getCountry_name());
                    } else {
                        mTextViewCountry.setText(mArrayListUserDetailVO.get(0).getApp_user_city_id() + "-" + mArrayListUserDetailVO.get(0).getApp_user_zip_id() + ", " + mArrayListUserDetailVO.get(0).getApp_user_state_name() + ", " + mArrayListUserDetailVO.get(0).getCountry_name());
                    }
                } else {
                    mTextViewAddAddress.setText(mGetLanguage.getAddaddress());
                    mImageViewEditAddress.setVisibility(View.GONE);
                    mTextViewName.setText("");
                    mTextViewMobile.setText("");
                    mTextViewMobile.setVisibility(View.INVISIBLE);
                    mTextViewAdd1.setText("");
                    mTextViewAdd1.setVisibility(View.INVISIBLE);
                    mTextViewAdd2.setText("");
                    mTextViewCountry.setText("");
                }
            } else {
                Utility.debugger("jvs address in else...");
                mTextViewAddAddress.setText(mGetLanguage.getAddaddress());
                mImageViewEditAddress.setVisibility(View.GONE);
                mTextViewName.setText("");
                mTextViewMobile.setText("");
                mTextViewMobile.setVisibility(View.INVISIBLE);
                mTextViewAdd1.setText("");
                mTextViewAdd1.setVisibility(View.INVISIBLE);
                mTextViewAdd2.setText("");
                mTextViewCountry.setText("");
            }
        } catch (Exception e) {
            // Database or null-field failures are only printed, leaving the header as it was.
            e.printStackTrace();
        }


        // This screen sets the flag before opening the address screens and before moving to
        // payment, so returning with it set means the address may have changed and totals must be
        // recomputed.
        if (Tags.bln_DeliverySlotData) {
            if (mArrayListUserDetailVO != null && mArrayListUserDetailVO.size() > 0) {
                onFinishUpdateData(false);
            } else {
                getAllAddresses();
            }
            // Any pending slot requirement is reset; the shipping listener sets it again when the
            // reload reselects a slot method.
            bln_SelectionDeliverySlot=false;
        }
        // The same flag clears the chosen slot and hides the slot row, since a reload starts slot
        // selection over.
        if(Tags.bln_DeliverySlotData){
            Tags.str_DeliverySlotDate="";
            Tags.str_DeliverySlotTime="";
            Tags.str_DeliverySlotDayPARAMETER="";
            lnr_DeliverySlotSection.setVisibility(View.GONE);
            bln_SelectionDeliverySlot=false;
        }else {
            Log.v("log_tag","Date and Time Selection  "+Tags.str_DeliverySlotDate+" :: "+Tags.str_DeliverySlotTime);
            // Show Delivery Option If Enabled
            if(Tags.str_DeliverySlotDate==null||Tags.str_DeliverySlotTime==null){
                // Missing values are normalised to empty strings so later equalsIgnoreCase calls
                // on them do not fail.
                lnr_DeliverySlotSection.setVisibility(View.GONE);
                Tags.str_DeliverySlotDate="";
                Tags.str_DeliverySlotTime="";
                Tags.str_DeliverySlotDayPARAMETER="";
            }else {
                // Both empty means the slot screen returned without a choice: the row shows the
                // select-slot prompt and the order is held.
                if (Tags.str_DeliverySlotDate.equalsIgnoreCase("")&&Tags.str_DeliverySlotTime.equalsIgnoreCase("")){
                    Log.v("log_tag","Date and Time Selection 2  "+Tags.str_DeliverySlotDate+" :: "+Tags.str_DeliverySlotTime);
                    bln_SelectionDeliverySlot=true;
                    txt_SlotTitle_Date.setText(mGetLanguage.getSelect_delivery_slot());
                    // The time line is hidden whenever no time was chosen.
                    if (Tags.str_DeliverySlotTime.equalsIgnoreCase("")) {
                        txt_SlotTitle_Time.setVisibility(View.GONE);
                    }
                }else {
                    Log.v("log_tag","Date and Time Selection 3 "+Tags.str_DeliverySlotDate+" :: "+Tags.str_DeliverySlotTime);
                    // A chosen date releases the hold and shows date and time.
                    bln_SelectionDeliverySlot=false;
                    txt_SlotTitle_Date.setText(Tags.str_DeliverySlotDate);
                    txt_SlotTitle_Time.setText(Tags.str_DeliverySlotTime);
                    if (Tags.str_DeliverySlotTime.equalsIgnoreCase("")) {
                        Log.v("log_tag","Date and Time Selection 4  "+Tags.str_DeliverySlotDate+" :: "+Tags.str_DeliverySlotTime);
                        txt_SlotTitle_Time.setVisibility(View.GONE);
                    } else {
                        txt_SlotTitle_Time.setVisibility(View.VISIBLE);
                    }
                }
                // The slot row becomes visible whenever both values are non-null, whether showing
                // the prompt or the choice.
                lnr_DeliverySlotSection.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Caches the row's views in the convert view's tag so findViewById runs once per inflated row,
     * not on every bind.
     */
    static class ViewHolder {
        TextView mTextViewProductName,mTextViewErrorMsg,mTextViewSKU, mTextViewQty,mText_Discount,mText_TotalSaving, mTextViewProductTotalPrice,mTextViewPackageType,mTextViewProductTax
        ,mTextViewSubTotalText,mTextViewShippingHandlingText,mTxt_Tax,mTextViewTaxLabel;


        ImageView mImageViewProductImage;

        RelativeLayout mRelativeLayout;
        RelativeLayout mRelativeLayoutPayment, mRelativeLayoutProduct;
        TextView mTextViewSubTotal, mTextViewTax, mTextViewTotalSaving, mTextViewDiscount, mTextViewShipping, mTextViewCartMsg;
    }

    /**
     * Binds both row kinds from one layout: the totals row shows the amount block, product rows
     * show image, quantity, price and optional SKU, GST and error text.
     */
    public class MyBaseAdapter extends ArrayAdapter<ProductDetailVO> {

        ArrayList<ProductDetailVO> mArrayList;
        /**
         * True blanks the per-product error text; used after a shipping method that asks for a
         * list refresh.
         */
        private boolean bln_LoadFree;
        public MyBaseAdapter(Context context, int resource, ArrayList<ProductDetailVO> objects,boolean LoadingFree) {
            super(context, resource, objects);
            mArrayList = objects;
            bln_LoadFree=LoadingFree;
        }

        @Override
        public int getCount() {
            // Counts the list passed in, which is the fragment's main list, so adding or removing
            // rows there changes the count after a notify.
            return mArrayList.size();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder mViewHolder = null;
            // Rows are inflated only when there is no view to recycle; a recycled view's holder
            // comes back from its tag.
            if (convertView == null) {
                LayoutInflater mLayoutInflater = mainActivity.getLayoutInflater();
                convertView = mLayoutInflater.inflate(R.layout.row_review, parent, false);

                mViewHolder = new ViewHolder();
                mViewHolder.mTextViewProductTotalPrice = (TextView) convertView.findViewById(R.id.row_review_textview_item_total);
                mViewHolder.mTextViewProductName = (TextView) convertView.findViewById(R.id.row_review_textview_name);
                mViewHolder.mTextViewSKU = (TextView) convertView.findViewById(R.id.row_review_productSKU);
                mViewHolder.mTextViewPackageType = (TextView) convertView.findViewById(R.id.row_review_textview_product_type);
                mViewHolder.mTextViewQty = (TextView) convertView.findViewById(R.id.row_review_textview_item_qty);
                mViewHolder.mTextViewProductTax = (TextView) convertView.findViewById(R.id.row_review_textview_item_tax);
                mViewHolder.mTextViewErrorMsg = (TextView) convertView.findViewById(R.id.row_review_textview_ErrorMsg);
                mViewHolder.mImageViewProductImage = (ImageView) convertView.findViewById(R.id.row_review_imageview_main);
                mViewHolder.mTextViewCartMsg = (TextView) convertView.findViewById(R.id.row_review_textview_msg);
                mViewHolder.mTextViewTax = (TextView) convertView.findViewById(R.id.row_review_textview_item_tax_total);
                mViewHolder.mTextViewTaxLabel = (TextView) convertView.findViewById(R.id.row_review_textview_tax);
                mViewHolder.mTextViewShipping = (TextView) convertView.findViewById(R.id.row_review_textview_item_shipment_total);

                mViewHolder.mTextViewSubTotal = (TextView) convertView.findViewById(R.id.row_review_textview_item_subtotal_total);
                mViewHolder.mTextViewDiscount = (TextView) convertView.findViewById(R.id.row_review_textview_item_discount);
                mViewHolder.mTextViewTotalSaving = (TextView) convertView.findViewById(R.id.row_review_textview_item_totalsaving);
                mViewHolder.mRelativeLayoutPayment = (RelativeLayout) convertView.findViewById(R.id.row_review_linear_catalog_payment);
                mViewHolder.mRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.row_review_main_relative);
                mViewHolder.mRelativeLayoutProduct = (RelativeLayout) convertView.findViewById(R.id.row_review_linear_catalog_top);

                mViewHolder.mTextViewSubTotalText = (TextView) convertView.findViewById(R.id.row_review_textview_subtotal);
                mViewHolder.mTextViewShippingHandlingText = (TextView) convertView.findViewById(R.id.row_review_textview_shipment);
                mViewHolder.mTxt_Tax = (TextView) convertView.findViewById(R.id.row_review_textview_tax);
                mViewHolder.mText_TotalSaving = (TextView) convertView.findViewById(R.id.row_review_textview_totalsaving);
                mViewHolder.mText_Discount= (TextView) convertView.findViewById(R.id.row_review_textview_discount);

                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }



            // Labels are set on every bind from the language object, so recycled rows never keep
            // stale text.
            mViewHolder.mTextViewSubTotalText.setText(mGetLanguage.getSubtotal());
            mViewHolder.mTextViewShippingHandlingText.setText(mGetLanguage.getShippingandhandling());
            mViewHolder.mTxt_Tax.setText(mGetLanguage.getTax());
            mViewHolder.mText_TotalSaving.setText(mGetLanguage.getTotalsavings());
            mViewHolder.mText_Discount.setText(mGetLanguage.getDiscount());

            // The totals row hides the product block and image and shows subtotal, discount, tax,
            // shipping and savings, each formatted with the currency rate.
            if (mArrayList.get(position) instanceof TaxChargeVO2) {
                mViewHolder.mRelativeLayoutProduct.setVisibility(View.GONE);
                mViewHolder.mRelativeLayoutPayment.setVisibility(View.VISIBLE);
                mViewHolder.mImageViewProductImage.setVisibility(View.GONE);

                final TaxChargeVO2 mTaxChargeVO2 = (TaxChargeVO2) mArrayList.get(position);
                Utility.debugger("jvs tax..."+mTaxChargeVO2.getTaxAmount());
                Utility.debugger("jvs ship..."+mTaxChargeVO2.getShipmentAmount());
                Utility.debugger("jvs disc..."+mTaxChargeVO2.getDiscount());


                mViewHolder.mTextViewSubTotal.setText("" + Utility.getDecimalFormateForCheckout(mainActivity,mTaxChargeVO2.getSubTotal(),mADoubleCurrencyRate, "##,###,##0.##"));
                mViewHolder.mTextViewDiscount.setText("" + Utility.getDecimalFormateForCheckout(mainActivity,mTaxChargeVO2.getDiscount(), mADoubleCurrencyRate, "##,###,##0.##"));
                mViewHolder.mTextViewTax.setText("" + Utility.getDecimalFormateForCheckout(mainActivity, mTaxChargeVO2.getTaxAmount(),mADoubleCurrencyRate, "##,###,##0.##"));
                mViewHolder.mTextViewShipping.setText("" + Utility.getDecimalFormateForCheckout(mainActivity, mTaxChargeVO2.getShipmentAmount(),mADoubleCurrencyRate, "##,###,##0.##"));
                mViewHolder.mTextViewTotalSaving.setText("" + Utility.getDecimalFormateForCheckout(mainActivity, mTaxChargeVO2.getYou_save(),mADoubleCurrencyRate, "##,###,##0.##"));
            } else {
                // Product rows reverse the visibility set for a totals row, which matters because
                // rows are recycled between both kinds.
                mViewHolder.mImageViewProductImage.setVisibility(View.VISIBLE);
                mViewHolder.mRelativeLayoutProduct.setVisibility(View.VISIBLE);
                mViewHolder.mRelativeLayoutPayment.setVisibility(View.GONE);

                if (mArrayList.get(position).getPackageList() != null && mArrayList.get(position).getPackageList().size() > 0) {
                    String type = "";
                    for (String attributeID : mArrayList.get(position).getPackageList().get(0).getAttributeMap().keySet()) {
                        type += mArrayList.get(position).getPackageList().get(0).getAttributeMap().get(attributeID).getTitle() + ", ";
                    }
                    if (type.length() >= 2) {
                        type = type.substring(0, type.length() - 2);
                    }
                }
            }


            // Attribute text and name are set for every row kind, including the totals row.
            mViewHolder.mTextViewPackageType.setText(mArrayList.get(position).getAttribute_string());

            // The SKU appears with the backend prefix only when enabled; otherwise the view is
            // hidden.
            if (Tags.bln_SKU_ENABLE) {
                mViewHolder.mTextViewSKU.setText(Tags.str_SKUNameBackend + mArrayList.get(position).getSku());
            } else {
                mViewHolder.mTextViewSKU.setVisibility(View.GONE);
            }

            mViewHolder.mTextViewProductName.setText(mArrayList.get(position).getProduct_name());

            Utility.debugger("jvs GST Rate..."+mArrayList.get(position).getTaxRate());
            // GST rate shown as "GST: n%" only when enabled and the product has a non-empty rate.
            if (Tags.bln_GSTINAllPages) {

                if (mArrayList.get(position).getTaxRate() != null && !mArrayList.get(position).getTaxRate().equalsIgnoreCase("")) {
                    mViewHolder.mTextViewProductTax.setText("GST: " + mArrayList.get(position).getTaxRate() + "%");
                } else {
                    mViewHolder.mTextViewProductTax.setVisibility(View.GONE);
                }

            } else {
                mViewHolder.mTextViewProductTax.setVisibility(View.GONE);
            }

            // The error text depends on the fragment's last error count: "0" hides it, any other
            // value shows it, blank in refresh mode or the product's own message otherwise.
            if(ErrorCountMsg.equalsIgnoreCase("0")){
                mViewHolder.mTextViewErrorMsg.setVisibility(View.GONE);
            }else {
                mViewHolder.mTextViewErrorMsg.setVisibility(View.VISIBLE);
                if(bln_LoadFree){
                    mViewHolder.mTextViewErrorMsg.setText("");
                }else {
                    mViewHolder.mTextViewErrorMsg.setText(mArrayList.get(position).getStr_PrdErrorMsg());
                }
            }

            Utility.debugger("jvs cart status..." + mArrayList.get(position).getCart_status());
            Utility.debugger("jvs cart msg..." + mArrayList.get(position).getCart_msg());
            Utility.debugger("jvs cart name..." + mArrayList.get(position).getProduct_name());

            PackageVO mPackageVO = new PackageVO();
            final PackageVO mPackageVOSelected;

            if (mArrayList.get(position).getPackageList() != null && mArrayList.get(position).getPackageList().size() > 0) {
                mPackageVO.setPackageID(mArrayList.get(position).getSelectedPakageId());
                mArrayList.get(position).getPackageList().indexOf(mPackageVO);
                mPackageVOSelected = mArrayList.get(position).getPackageList().get(0);
            } else {
                mPackageVOSelected = new PackageVO();
                mPackageVOSelected.setPackageName("Each");
                mPackageVOSelected.setPackageID(String.valueOf(DEFAULT_PACK_ID));
                mPackageVOSelected.setPackagePrice(mArrayList.get(position).getEachPrice());
                mPackageVOSelected.setMinimumQty(mArrayList.get(position).getMinimumQty());
            }


            // Quantity is a double because products can be sold in fractional amounts.
            final double mIntMinQty = mArrayList.get(position).getSelectedQuantity();
            double mADoubleTotalPrice = 0;
            Utility.debugger("jvs selected qty...." + mArrayList.get(position).getSelectedQuantity());

            // Image load failures are only printed so a bad image does not stop the row from
            // binding; the placeholder shows while loading.
            try {
                Glide.with(mainActivity)
                        .load(mArrayList.get(position).getImage())
                        .placeholder(R.drawable.bg_placeholder)
                        .into(mViewHolder.mImageViewProductImage);
            }
            catch (Exception e){
                e.printStackTrace();
            }
            // Unit price: with a custom option price, discounted products use special plus option
            // price and others each plus option price, or the option price alone when
            // Tags.TAG_ONLY_PRICE_CARTPAGE_REVIEWPAGE is set; without one, special price when
            // discounted, otherwise each price.
            double selectedPrice;
            if (mArrayList.get(position).getCustonoptionPrice() != 0) {
                if (mArrayList.get(position).getDiscount() != 0) {
                    if(Tags.TAG_ONLY_PRICE_CARTPAGE_REVIEWPAGE){
                        selectedPrice = mArrayList.get(position).getCustonoptionPrice();
                    }else {
                        selectedPrice = mArrayList.get(position).getSpecialPrice() + mArrayList.get(position).getCustonoptionPrice();
                    }



                    Utility.debugger("jvs review in if selectedPrice...." + selectedPrice);

                } else {
                    if(Tags.TAG_ONLY_PRICE_CARTPAGE_REVIEWPAGE){
                        selectedPrice = mArrayList.get(position).getCustonoptionPrice();
                    }else {
                        selectedPrice = mArrayList.get(position).getEachPrice() + mArrayList.get(position).getCustonoptionPrice();
                    }


                    Utility.debugger("jvs review in else selectedPrice...." + selectedPrice);
                }
            } else {
                if (mArrayList.get(position).getDiscount() != 0) {
                    selectedPrice = mArrayList.get(position).getSpecialPrice();
                    Utility.debugger("jvs review in else if discount...." + mArrayList.get(position).getDiscount());
                    Utility.debugger("jvs review in else if special Price...." + mArrayList.get(position).getSpecialPrice());
                    Utility.debugger("jvs review in else if selectedPrice...." + selectedPrice);
                    Utility.debugger("jvs review in else if each...." + mArrayList.get(position).getEachPrice());
                } else {
                    selectedPrice = mArrayList.get(position).getEachPrice();
                    Utility.debugger("jvs review in else else selectedPrice...." + selectedPrice);
                }
            }

            Utility.debugger("jvs review final selectedPrice...." + selectedPrice);
            // Line total is quantity times unit price: each 20 plus option 5 and no discount,
            // quantity 2, gives 50.
            mADoubleTotalPrice = mIntMinQty * selectedPrice;
            String mStringQty = "";
            // Whole quantities print without decimals, 3.0 as "3"; fractional ones such as 2.5 use
            // CommonClass.decimalFormat.
            if (mIntMinQty % 1 == 0) {
                mStringQty = String.valueOf((int) Math.round(mIntMinQty));
            } else {
                mStringQty = CommonClass.decimalFormat().format(mIntMinQty);
            }
            Utility.debugger("jvs mIntQty..." + mIntMinQty);
            // The "%1$s" placeholder in the language's quantity text is replaced with the
            // formatted quantity.
            mViewHolder.mTextViewQty.setText(mGetLanguage.getQtyvalue().replace("%1$s", getString(R.string.dynamic_val, mStringQty)));


            Utility.debugger("jvs review total price...." + mADoubleTotalPrice);
            Utility.debugger("jvs review mADoubleCurrencyRate...." + mADoubleCurrencyRate);
            mViewHolder.mTextViewProductTotalPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mADoubleTotalPrice,mADoubleCurrencyRate, "##,###,##0.##"));

            // Runs on every bind, so a row scrolled back into view logs the checkout event again,
            // with its SKU, name, quantity, delivery type, currency and line total.
            mCommonHelper.logInitiatedCheckoutEvent(mainActivity,
                    mArrayList.get(position).getSku(),
                    mArrayList.get(position).getProduct_name(),
                    mIntMinQty,
                    mStringDeliverytype,
                    mStringCurrency,
                    mADoubleTotalPrice
                    );
            return convertView;
        }
    }



    /**
     * Background work behind onFinishUpdateData: obtains the cart products, builds the get-info
     * request and posts it, leaving the reply in serverResponseVOMain for onLoadFinished.
     */
    public class GetCartData extends TaskExecutor {

        protected GetCartData(Context mContext, Bundle mBundle) {
            super(mContext, mBundle);
        }

        @Override
        protected Object executeTask() {


            // The flag is cleared before fetching so only one reload fetches the cart from the
            // server; later reloads use the cached copy until something sets it again.
            if (Tags.bln_Update_Review_Page_Call_GetcartAPI) {
                Tags.bln_Update_Review_Page_Call_GetcartAPI = false;
                /**
                 * Get All Cart Data
                 */
                GetAllCartService mGetAllCartService = new GetAllCartService();
                try {
                    // A failure returns before posting, leaving serverResponseVOMain with its
                    // previous reply for onLoadFinished to process.
                    mServerResponseVOCart = mGetAllCartService.getAllCart(mainActivity, AllURL.NEW_CRM1_URL + Tags.GetAllCartWebservice,
                            mGetLoginData.getData().getUser().getQes_app_user_id(),
                            mGetLoginData.getData().getUser().getApp_user_email());
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
                // The server's cart becomes the product list and is saved to the preference cache
                // that onCreateView and later reloads read.
                mProductDetailVOListTemp = new ArrayList<>();
                if (null != mGetLoginData && null != mGetLoginData.getData()) {
                    mProductDetailVOListTemp = (ArrayList<ProductDetailVO>) mServerResponseVOCart.getData();
                }
                /**
                 * Save APP Cart Data in Shared Prefrence
                 */
                CommonClass.SaveCartData(getActivity(), Tags.TAG_UPDATE_CART_DATA_CART_PAGE, Tags.TAG_UPDATE_CART_DATA_CART_PAGE_KEY, mProductDetailVOListTemp);
            } else {
                // Without a server fetch the products come from the cache, provided login data
                // exists; otherwise the list stays empty.
                mProductDetailVOListTemp = new ArrayList<>();
                if (null != mGetLoginData && null != mGetLoginData.getData()) {
                    mProductDetailVOListTemp = CommonClass.RetriveGetCartData(getActivity(), Tags.TAG_UPDATE_CART_DATA_CART_PAGE, Tags.TAG_UPDATE_CART_DATA_CART_PAGE_KEY);
                }
            }




            // Builds the request from the products and stores the JSON in a field so the request
            // can be logged and inspected.
            reqestObject = generatePaymentRequest(mProductDetailVOListTemp);

            System.out.println("jvs Get Info Reqest Object " + reqestObject);

            UploadCart mUploadCart = new UploadCart();
            // Cart URL saved in preferences by another screen; used as the get-info base when the
            // backend-label check below does not match.
            SharedPreferences mSharedPreferencesUpload = mainActivity.getSharedPreferences("PREFRENCE_URLS", Context.MODE_PRIVATE);
            String GetCartURL = mSharedPreferencesUpload.getString("PREFRENCE_CART_URL", "");

            String Get_Info_URL;
            // Magento uses the CRM URL, otherwise the saved cart URL

            if(Tags.str_Magento_GetInfoURL.equalsIgnoreCase("Magento")) {
                // The matching label uses the CRM base URL; otherwise the stored cart URL is the
                // base. Both append the same versioned get-info method.
                Get_Info_URL=AllURL.NEW_CRM1_URL + AllURL.GET_INFO_METHOD_VERSION;
            }else {
                Get_Info_URL=GetCartURL + AllURL.GET_INFO_METHOD_VERSION;
            }

            // Written from the loader's background work and read on the main thread in
            // onLoadFinished once the loader finishes.
            serverResponseVOMain = mUploadCart.uploadCartPhase1(mainActivity,
                    reqestObject,Get_Info_URL);
            // The new reply carries a fresh totals row without any shipping tax added by the
            // listener, so the tracked amount restarts at zero.
            mADoubleShippingTax = 0.0;

            return null;
        }

    }

    /**
     * Background fetch of the user's addresses from the CRM service into serverResponseVOAddress;
     * failures are printed and the previous value stays.
     */
    public class GetAddressList extends TaskExecutor {

        protected GetAddressList(Context mContext, Bundle mBundle) {
            super(mContext, mBundle);
        }

        @Override
        protected Object executeTask() {
            try {
                /**
                 * Get All Address Data
                 */

                GetAllAddressService mGetAllAddressService = new GetAllAddressService();
                serverResponseVOAddress = mGetAllAddressService.getAllAddress(mainActivity,
                        AllURL.NEW_CRM1_URL + Tags.GetAllAddressWebservice,
                        mGetLoginData.getData().getUser().getQes_app_user_id(),
                        mGetLoginData.getData().getUser().getApp_user_email());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }


    /**
     * Fetches addresses on loader 0; on status "1" stores them in the local database, reads them
     * back, fills the header from the first one and reloads totals, or prompts to add an address
     * and hides the shipping and order sections when none exist.
     */
    public void getAllAddresses() {
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                // Shares id 0 with the cart reload, so the totals reload started below replaces
                // this loader once it is destroyed.
                TaskExecutor mTaskExecutor = new GetAddressList(mainActivity, null);
                return new LoaderTask<TaskExecutor>(mainActivity, mTaskExecutor);
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                // Same detached-fragment guard and loader destruction as in onFinishUpdateData.
                if (isAdded()) {
                    getLoaderManager().destroyLoader(0);

                    if (mPostParseGet.isNetError) {
                        // no internet
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    } else if (mPostParseGet.isOtherError) {
                        // server error
                        Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    } else {

                        // Only status "1" with data is handled; any other reply leaves the header
                        // and list unchanged without a message.
                        if (null != serverResponseVOAddress && null != serverResponseVOAddress.getStatus() && serverResponseVOAddress.getStatus().equalsIgnoreCase("1")) {
                            if (null != serverResponseVOAddress.getData()) {
                                mArrayListUserDetailVO = (ArrayList<UserDetailsVO>) serverResponseVOAddress.getData();

                                // Saved first, then read back, so the displayed list comes in the
                                // database's order rather than the reply's.
                                mDbService.insertAllAddress(mainActivity, mArrayListUserDetailVO);
                                mArrayListUserDetailVO = mDbService.getAddressData(mainActivity);

                                if (mArrayListUserDetailVO != null && mArrayListUserDetailVO.size() > 0) {

                                    mTextViewAddAddress.setText(mGetLanguage.getChange());
                                    mFirst = "";
                                    mLast = "";
                                    if (!mArrayListUserDetailVO.get(0).getApp_user_firstname().equalsIgnoreCase("")) {
                                        mFirst = mArrayListUserDetailVO.get(0).getApp_user_firstname().substring(0, 1).toUpperCase() + mArrayListUserDetailVO.get(0).getApp_user_firstname().substring(1);
                                    }
                                    if (!mArrayListUserDetailVO.get(0).getApp_user_lastname().equalsIgnoreCase("")) {
                                        mLast = mArrayListUserDetailVO.get(0).getApp_user_lastname().substring(0, 1).toUpperCase() + mArrayListUserDetailVO.get(0).getApp_user_lastname().substring(1);
                                    } else {
                                        mLast = "";
                                    }

                                    mImageViewEditAddress.setVisibility(View.VISIBLE);
                                    mTextViewName.setText(mFirst + " " + mLast);
                                    mTextViewMobile.setVisibility(View.VISIBLE);
                                    mTextViewMobile.setText(mArrayListUserDetailVO.get(0).getApp_user_mobileno());
                                    mTextViewAdd1.setVisibility(View.VISIBLE);
                                    mTextViewAdd1.setText(mArrayListUserDetailVO.get(0).getApp_user_address1());
                                    if (!mArrayListUserDetailVO.get(0).getApp_user_address2().equals("")) {
                                        mLinearLayoutAddTwo.setVisibility(View.VISIBLE);
                                        mTextViewAdd2.setText(mArrayListUserDetailVO.get(0).getApp_user_address2());
                                    } else {
                                        mLinearLayoutAddTwo.setVisibility(View.GONE);
                                    }

                                    // This path always includes the state part, so an empty state
                                    // name shows as "City-Zip, , Country".
                                    mTextViewCountry.setText(mArrayListUserDetailVO.get(0).getApp_user_city_id() + "-" + mArrayListUserDetailVO.get(0).getApp_user_zip_id() + ", " + mArrayListUserDetailVO.get(0).getApp_user_state_name() + ", " + mArrayListUserDetailVO.get(0).getCountry_name());

                                    // Copied for the edit icon, matching what onResumeData copies.
                                    mUserDetailsVO.setQes_app_user_id(mArrayListUserDetailVO.get(0).getQes_app_user_id());
                                    mUserDetailsVO.setApp_user_firstname(mArrayListUserDetailVO.get(0).getApp_user_firstname());
                                    mUserDetailsVO.setApp_user_lastname(mArrayListUserDetailVO.get(0).getApp_user_lastname());
                                    mUserDetailsVO.setApp_user_company_name(mArrayListUserDetailVO.get(0).getApp_user_company_name());
                                    mUserDetailsVO.setApp_user_mobileno(mArrayListUserDetailVO.get(0).getApp_user_mobileno());

                                    mUserDetailsVO.setApp_user_contactno(mArrayListUserDetailVO.get(0).getApp_user_contactno());
                                    mUserDetailsVO.setApp_user_address1(mArrayListUserDetailVO.get(0).getApp_user_address1());
                                    mUserDetailsVO.setApp_user_address2(mArrayListUserDetailVO.get(0).getApp_user_address2());
                                    mUserDetailsVO.setCountry_name(mArrayListUserDetailVO.get(0).getCountry_name());
                                    mUserDetailsVO.setApp_user_state_name(mArrayListUserDetailVO.get(0).getApp_user_state_name());

                                    mUserDetailsVO.setApp_user_country_id(mArrayListUserDetailVO.get(0).getApp_user_country_id());
                                    mUserDetailsVO.setApp_user_city_id(mArrayListUserDetailVO.get(0).getApp_user_city_id());
                                    mUserDetailsVO.setApp_user_zip_id(mArrayListUserDetailVO.get(0).getApp_user_zip_id());
                                    mUserDetailsVO.setApp_user_state_id(mArrayListUserDetailVO.get(0).getApp_user_state_id());
                                    mUserDetailsVO.setIs_default(mArrayListUserDetailVO.get(0).getIs_default());
                                    mUserDetailsVO.setAddress_id(mArrayListUserDetailVO.get(0).getAddress_id());
                                } else {
                                    mTextViewAddAddress.setText(mGetLanguage.getAddaddress());
                                    mImageViewEditAddress.setVisibility(View.GONE);
                                    mTextViewName.setText("");
                                    mTextViewMobile.setText("");
                                    mTextViewMobile.setVisibility(View.INVISIBLE);
                                    mTextViewAdd1.setText("");
                                    mTextViewAdd1.setVisibility(View.INVISIBLE);
                                    mTextViewAdd2.setText("");
                                    mTextViewCountry.setText("");
                                }

                                // Totals can only be calculated with an address, so the reload
                                // starts only when one was found.
                                if (mArrayListUserDetailVO != null && mArrayListUserDetailVO.size() > 0) {
                                    onFinishUpdateData(false);
                                } else {
                                    Snackbar.with(mainActivity).text(mGetLanguage.getAdddeliveryaddress()).show(mainActivity);
                                    mTextViewShippingTitle.setVisibility(View.GONE);
                                    mTextViewOrderTitle.setVisibility(View.GONE);
                                    mLinearLayoutShippingMain.setVisibility(View.GONE);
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

    /**
     * Fills the shared paymentRequestVO with user, device, currency, delivery, address, supplier
     * and time data plus the products, then serialises it; it runs inside GetCartData, so every
     * field it reads must be set before a reload starts.
     */
    public JSONObject generatePaymentRequest(ArrayList<ProductDetailVO> mProductDetailVOList) {

        paymentRequestVO.setUserId(mGetLoginData.getData().getUser().getQes_app_user_id());
        paymentRequestVO.seteMail(mGetLoginData.getData().getUser().getApp_user_email());
        paymentRequestVO.setCurrency(mStringCurrency);
        paymentRequestVO.setDeliveryType(mStringDeliverytype);
        // Device identifier from Settings.Secure.ANDROID_ID.
        paymentRequestVO.setDeviceId(Settings.Secure.getString(mainActivity.getContentResolver(), Settings.Secure.ANDROID_ID));
        // versionMain and currentDateTime are set in onCreateView, so a reload before that would
        // send empty values.
        paymentRequestVO.setAppVersion(versionMain);
        paymentRequestVO.setPriceRoundOff(mPriceRoundOff);
        paymentRequestVO.setDeviceType(getString(R.string.device_type));
        // setProductDetailVOs is called only for a non-empty list.
        if (null != mProductDetailVOList && mProductDetailVOList.size() > 0) {
            Log.v("log_tag", "Product Size Check " + mProductDetailVOList.size());
            paymentRequestVO.setProductDetailVOs(mProductDetailVOList);
        }
        // The whole address list goes in with the coordinates from the arguments; the shown
        // address is its first element.
        paymentRequestVO.setShippingAddressVos(mArrayListUserDetailVO, mStringLat, mStringLong);
        paymentRequestVO.setSuppilierId(Tags.SUPPLIER_ID);
        paymentRequestVO.setCurentTime(currentDateTime);

        return paymentRequestVO.generateFinalObject();
    }

    /**
     * Last built request JSON, kept in a field by GetCartData.
     */
    JSONObject reqestObject;

    /**
     *
     * *Delivery Slot Functionlity*
     *
     */
    private boolean bln_SelectionDeliverySlot;
    /**
     * Starts at "0", so before the first reply the adapter hides error text and Proceed stays
     * enabled.
     */
    private String ErrorCountMsg = "0";
    /**
     * Id of the shipping button selected last; starts at 0, matching the first button's id.
     */
    private int Check_Shipping_ID = 0;
    /**
     * The selected method's slot setting, stored by the shipping listener.
     */
    String str_DeliverySlot = "";
    /**
     * The field shares its type's name; inside this class the name in expressions refers to the
     * field, filled by GetDeliverySlot.
     */
    private DeliveryResponseVO DeliveryResponseVO;

    /**
     * Fetches slots for the selected method on loader id 1, separate from the cart and address
     * loaders so it does not replace them; status "1" opens the slot screen, other statuses show
     * the server message, and a null reply does nothing.
     */
    public void getDeliverySlotData() {

        getLoaderManager().restartLoader(1, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                TaskExecutor mTaskExecutor = new GetDeliverySlot(mainActivity, null);
                return new LoaderTask<TaskExecutor>(mainActivity, mTaskExecutor);
            }
            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                // Same detached-fragment guard; loader 1 is destroyed so the next slot fetch
                // starts fresh.
                if (isAdded()) {
                    getLoaderManager().destroyLoader(1);
                    if (mPostParseGet.isNetError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    } else if (mPostParseGet.isOtherError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    } else {
                        /**
                         * Check Data is Available or not
                         */
                        if(DeliveryResponseVO!=null&&DeliveryResponseVO.getStatus()!=null) {
                            if (DeliveryResponseVO.getStatus().equalsIgnoreCase("1")) {
                                FragmentDeliverySlot FragDeliverySlot=new FragmentDeliverySlot();
                                mainActivity.addFragment(FragDeliverySlot, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN,FragDeliverySlot.getClass().getName());
                            } else {
                                Snackbar.with(mainActivity).text(DeliveryResponseVO.getMsg()).show(mainActivity);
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

    /**
     * Returns no data for the BundleInterface contract.
     */
    @Override
    public Bundle getBundle(Object data) {
        return null;
    }

    /**
     * Background call to the slot service with the selected shipping code; mStringSelectedShipping
     * must be set before this runs, which the shipping listener does before calling
     * getDeliverySlotData.
     */
    public class GetDeliverySlot extends TaskExecutor {

        protected GetDeliverySlot(Context mContext, Bundle mBundle) {
            super(mContext, mBundle);
        }

        @Override
        protected Object executeTask() {

            GetAllDeliverySlot mGetAllDeliverySlot = new GetAllDeliverySlot();

            try {
                // On failure the previous slot reply stays in the field and the callback acts on
                // it.
                DeliveryResponseVO=mGetAllDeliverySlot.getAllDeliverySlotData(
                        mainActivity,
                        AllURL.NEW_CRM1_URL + Tags.GetAllShippingDeliverySlot,
                        mStringSelectedShipping);

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

    }



    /**
     * Caches the name and description views of a coupon row.
     */
    static class ViewHoldercode {
        TextView mTextViewProductName, mTextViewproductDesctiption;


    }

    /**
     * Lists coupon suggestions in the dialog; tapping a row or its description puts that code in
     * the field, closes the dialog and applies it.
     */
    public class MyBaseAdaptercode extends ArrayAdapter<CounponlistTypeVO> {
        ArrayList<CounponlistTypeVO> mArrayList;

        public MyBaseAdaptercode(Context context, int resource, ArrayList<CounponlistTypeVO> objects) {
            super(context, resource, objects);
            mArrayList = objects;
        }

        @Override
        public int getCount() {
            return mArrayList.size();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {


            ViewHoldercode mViewHolder;
            if (convertView == null) {
                LayoutInflater mLayoutInflater = mainActivity.getLayoutInflater();
                convertView = mLayoutInflater.inflate(R.layout.row_coupon, parent, false);
                mViewHolder = new ViewHoldercode();
                mViewHolder.mTextViewProductName = (TextView) convertView.findViewById(R.id.row_coupon_textview_couponname);
                mViewHolder.mTextViewproductDesctiption = (TextView) convertView.findViewById(R.id.row_coupon_textview_description);


                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHoldercode) convertView.getTag();
            }


            Log.v("log_tag","Value Print "+mArrayList.size());
            // The row shows the code after a fixed "Coupon Code :- " label and the description
            // below it.
            mViewHolder.mTextViewProductName.setText("Coupon Code :- "+mArrayList.get(position).getCoupon_code());
            mViewHolder.mTextViewproductDesctiption.setText(mArrayList.get(position).getCoupon_description());

            // Clearing TagApply first is followed by ApplyCode setting it back to "1", so the
            // picked code is the one restored after the reload.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TagApply="0";
                    Coupnocode_value=mArrayList.get(position).getCoupon_code();
                    mEditTextPromoCode.setText(mArrayList.get(position).getCoupon_code());

                    mDialog.dismiss();
                    ApplyCode();
                }
            });

            // The description gets the same handler as the row, so a tap on either applies the
            // code.
            mViewHolder.mTextViewproductDesctiption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TagApply="0";
                    Coupnocode_value=mArrayList.get(position).getCoupon_code();
                    mEditTextPromoCode.setText(mArrayList.get(position).getCoupon_code());

                    mDialog.dismiss();
                    ApplyCode();
                }
            });


            return convertView;
        }
    }



}
