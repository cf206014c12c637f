/*
 * Shows the review step of a pickup order: cart items in a list whose header carries the chosen
 * store address, shipping methods and promo-code controls, followed by a totals row. doWork calls
 * onResumeData, which calls onFinishUpdateData; that restarts a loader running GetCartData off the
 * main thread, which gathers cart items from the server or a saved copy, builds the request
 * through generatePaymentRequest, posts it and stores the reply in serverResponseVOMain for
 * onLoadFinished to apply. The shared list mProductDetailVOList holds the cart items and, after a
 * usable reply, a TaxChargeVO2 totals object as its last element. The adapter,
 * createShippingMethods and the proceed handler all read that object by its position.
 * paymentRequestVO gathers coupon, shipping, totals and user fields across these steps, and its
 * final JSON goes to FragmentPaymentFinal once Proceed passes its checks.
 */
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
import android.view.MotionEvent;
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
import com.fendano.FIKSOS.comman.services.webservice.GetAllCartService;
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
import com.fendano.FIKSOS.vos.CoupanVO;
import com.fendano.FIKSOS.vos.PackageVO;
import com.fendano.FIKSOS.vos.PaymentRequestVO;
import com.fendano.FIKSOS.vos.ProductDetailVO;
import com.fendano.FIKSOS.vos.ServerResponseVO;
import com.fendano.FIKSOS.vos.ShippingTypeVO;
import com.fendano.FIKSOS.vos.StoreAddressVO;
import com.fendano.FIKSOS.vos.SubAttributeVO;
import com.fendano.FIKSOS.vos.TaxChargeVO;
import com.fendano.FIKSOS.vos.TaxChargeVO2;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

/**
 * This Fragment is used to review the cart items for a pickup order.
 */
public class FragmentProductReviewPickup extends CartFragments implements BundleInterface {

    /**
     * Package id given to the placeholder "Each" package that getView builds when a product has no
     * package list.
     */
    public static final int DEFAULT_PACK_ID = -1111;

    /**
     * Public id and argument keys; no code in this class reads them.
     */
    public static final String FRAGMENT_ID = "24";
    public static final String PARAM_DATA = "data";
    public static final String PARAM_PRODUCT_ID = "product_id";
    public static final String PARAM_FIRST_NAME = "firstname";
    public static final String PARAM_LAST_NAME = "lastname";
    public static final String PARAM_EMAIL = "email";
    /**
     * Holds one row per cart item plus the totals row, under a header inflated from the payment
     * layout that carries the address, shipping and promo sections.
     */
    private ListView mListViewReview;
    private TextView mTextViewTotalPrice;
    private TextView mTextViewTotalItems;
    private TextView mTextViewProceedToPay;
    EditText mEditTextPromoCode;
    LinearLayout mLinearLayoutAddTwo;
    LinearLayout mRelativeLayoutAddress;
    RelativeLayout mRelativeLayoutPromoCode;
    RelativeLayout mRelativeLayoutPromoMain;
    LinearLayout mLinearLayoutShippingMain;
    LinearLayout mLinearLayoutShippingMethods;
    LinearLayout mLinearLayoutPromoCodeView;
    ImageView mImageViewDeleteCode;
    ImageView mImageViewEditAddress;
    private TextView mTextViewmoreCouponCode;
    private TextView mTextViewName;
    private TextView mTextViewAddAddress;
    private TextView mTextViewApply;
    ImageView mImageView;
    Dialog mDialog;
    private TextView mTextViewShippingMessage;
    private TextView mTextViewMobile;
    private TextView mTextViewAdd1;
    private TextView mTextViewAdd2;
    private TextView mTextViewCountry;
    private TextView mTextViewPromoCodeDetail;
    private TextView mTextViewTitle;
    private TextView mTextViewShippingTitle;
    private TextView mTextViewOrderTitle;
    DecimalFormat decimalFormat;
    private View fragmentView = null;
    private ViewGroup headerView = null;
    private String mStringSupplierId = "";
    private MyBaseAdapter mBaseAdapter;
    private MyBaseAdaptercode mBaseAdaptercode;
    private SharedPreferences.Editor mEditorSelectedAdd, mEditorSupplierId;
    private SharedPreferences mSharedPreferencesLastSelectedAdd;
    private SharedPreferences mSharedPreferencesSupplier;
    /**
     * Backing list of the review adapter, and the same instance the adapter holds. After a load it
     * holds the cart items copied from mProductDetailVOListTemp, and, when the server returns a
     * TaxChargeVO2, that object appended last. Several methods cast the last element to
     * TaxChargeVO2, so nothing else should be appended after it.
     */
    private ArrayList<ProductDetailVO> mProductDetailVOList;
    /**
     * Raw cart items filled by GetCartData on the loader thread. onLoadFinished copies them into
     * mProductDetailVOList, and Proceed saves them as JSON before it navigates.
     */
    private ArrayList<ProductDetailVO> mProductDetailVOListTemp;
    private MainActivity mainActivity;
    /**
     * Reply of the get-all-cart call; its data is cast to the cart item list in executeTask.
     */
    private ServerResponseVO mServerResponseVOCart;
    /**
     * Reply of the upload call, written by executeTask on the loader thread and read by
     * onLoadFinished and by the Proceed handler. Proceed stops on a null status or on status "0".
     */
    private ServerResponseVO serverResponseVOMain;
    /**
     * Shipping tax of the shipping method selected last, already added into the totals row tax.
     * The next selection subtracts it before adding its own. executeTask resets it to 0 after each
     * fetch, so the first selection on fresh totals subtracts nothing.
     */
    double mADoubleShippingTax = 0.00;
    /**
     * grandTotal is the raw sum, grandTotal1 that sum passed through the checkout formatter and
     * parsed back, and grandTotal2 the payable amount after discount; grandTotal2 is the value
     * shown, put in the request and passed on to payment. grandTotalCart is read from the
     * arguments. The four mADouble amounts mirror the totals row for the payment bundle.
     */
    double grandTotal = 0, grandTotal1 = 0, grandTotal2 = 0, grandTotalCart = 0, mADoubleShipping = 0.00, mADoubleDiscount =
            0.00, mADoubleTax = 0.00, mADoubleSubTotal = 0.00;
    /**
     * Code the user last applied from the text field. The coupon is cleared from the request on
     * Proceed when this is empty, and it is reset when the server reports coupon status "0".
     */
    private String mStringPromocode = "";
    /**
     * Shipping code of the checked radio button; Proceed refuses to continue while this is empty.
     */
    private String mStringSelectedShipping = "";
    private String mStringLat = "", mStringLong = "";
    private String versionMain = "";
    /**
     * Taken from the "roundoff" argument and copied into the request.
     */
    private String mPriceRoundOff = "";
    /**
     * After a reload this holds the code of the last entry in the server's coupon list.
     */
    private String Coupno_code = "";
    private LinearLayout lnr_Piece_Set_Data, lnr_DeliverySlotSection;
    /**
     * Wallet amount from the totals object, forwarded to the payment screen.
     */
    String mStringWallet_amount = "";
    /**
     * Value of "show_multiple_coupons"; "0" hides the view-more link after each load.
     */
    String mStringShowMultipleCoupon = "";
    JSONObject reqestObject;
    private SharedPreferences mSharedPreferencesSelectedAddress;
    public SharedPreferences mSharedPreferencesZopimKey;
    public SharedPreferences.Editor mEditorZopimKey;
    private SharedPreferences mSharedPreferencesCurrencyValue;
    private SharedPreferences mSharedPreferencesCurrency;
    /**
     * Row id of the chosen pickup address, stored under "pickupaddress"; it defaults to 0 when
     * absent.
     */
    int mIntRawId = 0;
    PaymentRequestVO paymentRequestVO;
    /**
     * Rate parsed from the currency-rate preferences; it stays 0 when the stored text is empty.
     * Every checkout formatter call receives it.
     */
    double mADoubleCurrencyRate = 0;
    private String mStringCurrency = "";
    /**
     * Today's date as yyyy-MM-dd, taken when the view is built and sent as the request's current
     * time.
     */
    private String currentDateTime = "";
    private String mStringDeliverytype = "";
    private RadioGroup mRadioGroup;
    RadioGroup.LayoutParams mRadioGroupLayoutParams;
    /**
     * Code actually sent to the server: the typed code upper-cased, or a stored hidden code that
     * matched it.
     */
    private String mStringPromocodeToApply = "";

    //Dailog code
    public static String Coupnocode_value = "";

    /**
     * One-shot flags set to "1" by the apply and delete actions. The next onLoadFinished overrides
     * the field text once, to the applied code or to empty, and resets the flag to "0".
     */
    String TagDelete = "", TagApply = "";

    private ArrayList<ShippingTypeVO> mShippingTypeVOS;
    private GetLanguageData.GetLanguage mGetLanguage;

    private TextView txt_Fragment_Set, txt_Fragment_Piece,
            txt_SlotTitle_Date, txt_SlotTitle_Time;
    public SharedPreferences mSharedPreferencesPiece, mSharedPreferencesSets;

    private GetLoginData mGetLoginData;

    Bundle mBundle;

    ProductDetailVO mProductDetailVO;

    /**
     * First filled with all stored store addresses, then replaced by the single address matching
     * mIntRawId. An empty or null list blocks Proceed and stops onResumeData from loading totals.
     * It is also sent as both shipping and billing address.
     */
    ArrayList<StoreAddressVO> mArrayListUserDetailVO;
    DBService mDbService;
    StoreAddressVO mUserDetailsVO;
    TransparentProgressDialog mProgressDialog;

    private PostParseGet mPostParseGet;
    CommonHelper mCommonHelper;
    DBService mDbServiceCoupan;
    CoupanCode mCoupanCode;
    ArrayList<CounponlistTypeVO> mCounponlistTypeVOS;
    /**
     * Latest totals object from the server. onLoadFinished replaces it on each usable reply;
     * Proceed reads its shipping list and the coupon dialog reads its coupon list.
     */
    TaxChargeVO mTaxChargeVO;
    TaxChargeVO2 mTaxChargeVO2;
    ArrayList<TaxChargeVO2> mTaxChargeVO2s;

    /**
     * Builds the helpers and empty containers before any view exists, then reads the optional
     * arguments. Bundle.getString returns null for a missing key, so an argument bundle without
     * these keys replaces the empty-string defaults with null.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        mGetLoginData = new GetLoginData();
        paymentRequestVO = new PaymentRequestVO(mainActivity);
        mDbService = new DBService();
        mCommonHelper = new CommonHelper();
        mProductDetailVO = new ProductDetailVO();
        mDbServiceCoupan = new DBService();
        mTaxChargeVO = new TaxChargeVO();
        mTaxChargeVO2 = new TaxChargeVO2();
        mUserDetailsVO = new StoreAddressVO();
        serverResponseVOMain = new ServerResponseVO();
        mProductDetailVOList = new ArrayList<>();
        mProductDetailVOListTemp = new ArrayList<>();
        mArrayListUserDetailVO = new ArrayList<>();
        mCoupanCode = new CoupanCode();
        mGetLanguage = new GetLanguageData.GetLanguage();
        mCounponlistTypeVOS = new ArrayList<>();
        mTaxChargeVO2s = new ArrayList<>();
        mShippingTypeVOS = new ArrayList<ShippingTypeVO>();
        mBundle = this.getArguments();
        if (mBundle != null) {
            grandTotalCart = mBundle.getDouble(Tags.CART_TOTAL);
            mStringDeliverytype = mBundle.getString(Tags.DELIVERY_TYPE);
            mStringLat = mBundle.getString(Tags.latitude);
            mStringLong = mBundle.getString(Tags.longitude);
            mPriceRoundOff = mBundle.getString("roundoff");
        }
    }


    /**
     * This is an Overridden method It is used to add the header and initiate the fields
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        // Binds header and footer views and sets localized labels. It loads the saved supplier,
        // currency, version and pickup address, and wires the promo, coupon-list and Proceed
        // actions. It does not start the totals load; that begins in doWork.
        fragmentView = layoutInflater.inflate(R.layout.fragment_review, viewGroup, false);
        // The last group before the decimal point has three digits, so grouping is by thousands
        // and up to two decimals are kept with trailing zeros dropped: 1234.5 gives "1,234.5", and
        // 1234.00 gives "1,234".
        decimalFormat = new DecimalFormat("##,###,##0.##");
        Log.v("log_tag", "Product Review Pickup ");
        // Replaces the blank language object made in onCreate; every label below reads from it.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        mListViewReview = fragmentView.findViewById(R.id.fragment_review_listview);
        mTextViewTotalPrice = fragmentView.findViewById(R.id.fragment_review_textview_grand_total);
        mTextViewTotalItems = fragmentView.findViewById(R.id.fragment_review_textview_grand_total_items);
        mTextViewProceedToPay = fragmentView.findViewById(R.id.fragment_review_textview_proceed);
        mTextViewProceedToPay.setText(mGetLanguage.getProceedtopay());
        // The header holds the address card, shipping radio group, promo row and slot section. It
        // is added before the adapter is set below, so it sits above the item rows.
        headerView = (ViewGroup) layoutInflater.inflate(R.layout.fragment_payment, mListViewReview, false);
        mListViewReview.addHeaderView(headerView);
        mImageViewEditAddress = headerView.findViewById(R.id.fragment_review_textview__editaddress);
        mImageViewEditAddress.setVisibility(View.GONE);
        mTextViewmoreCouponCode = headerView.findViewById(R.id.fragment_review_textview_viewmore_coupon);
        mTextViewAddAddress = headerView.findViewById(R.id.fragment_review_textview_add_address);
        mTextViewAddAddress.setText(mGetLanguage.getAddaddress());
        mTextViewAddAddress.setVisibility(View.GONE);
        mTextViewTitle = headerView.findViewById(R.id.fragment_review_textview_add_address_title);
        mTextViewTitle.setText(mGetLanguage.getPickupaddress());
        mTextViewShippingTitle = headerView.findViewById(R.id.fragment_review_textview_shipping_title);
        mTextViewShippingTitle.setText(mGetLanguage.getShippingmethods());
        mTextViewOrderTitle = headerView.findViewById(R.id.fragment_review_textview_title);
        mTextViewOrderTitle.setText(mGetLanguage.getRevieworder());

        mTextViewmoreCouponCode.setText(mGetLanguage.getView_more_code());

        // The piece and set counters live in the fragment layout, not in the list header.
        txt_Fragment_Set=fragmentView.findViewById(R.id.fragment_NoSet);
        txt_Fragment_Piece=fragmentView.findViewById(R.id.fragment_TotalPieceSet);
        lnr_Piece_Set_Data=fragmentView.findViewById(R.id.lnr_NO_Varient);
        //-------Slot Start----------------------

        lnr_DeliverySlotSection = headerView.findViewById(R.id.fragment_review_delivery_slot_data);
        txt_SlotTitle_Date = headerView.findViewById(R.id.fragment_Slot_Date);
        txt_SlotTitle_Time = headerView.findViewById(R.id.fragment_Slot_Time);

        // The delivery-slot section stays hidden, and the shared slot values in Tags are cleared
        // so a pickup order carries no slot left there by another screen.
        lnr_DeliverySlotSection.setVisibility(View.GONE);

        Tags.str_DeliverySlotDate = "";
        Tags.str_DeliverySlotTime = "";
        Tags.str_DeliverySlotDayPARAMETER = "";



        mRelativeLayoutAddress = headerView.findViewById(R.id.fragment_review_relative_address_middle);
        mTextViewName = headerView.findViewById(R.id.fragment_review_textview_name);
        mTextViewMobile = headerView.findViewById(R.id.fragment_review_textview_mobile);
        mTextViewAdd1 = headerView.findViewById(R.id.fragment_review_textview_address_one);
        mTextViewAdd2 = headerView.findViewById(R.id.fragment_review_textview_address_two);
        mTextViewAdd2.setVisibility(View.GONE);
        mTextViewCountry = headerView.findViewById(R.id.fragment_review_textview_country);
        mLinearLayoutAddTwo = headerView.findViewById(R.id.fragment_review_linear_add_two);
        mLinearLayoutShippingMethods = headerView.findViewById(R.id.fragment_review_linear_radiobutton);
        mLinearLayoutShippingMain = headerView.findViewById(R.id.fragment_review_linear_shipment_mthods);
        mLinearLayoutPromoCodeView = headerView.findViewById(R.id.fragment_review_linear_promo);
        mRelativeLayoutPromoCode = headerView.findViewById(R.id.fragment_review_relative_promo);
        mRelativeLayoutPromoMain = headerView.findViewById(R.id.fragment_review_relative_promo_main);
        mRadioGroup = headerView.findViewById(R.id.fragment_review_payment_radiogroup);
        mImageView = headerView.findViewById(R.id.fragment_review_imageview_arrow);
        mTextViewPromoCodeDetail = headerView.findViewById(R.id.fragment_review_textview_promocode_detail);
        // The apply button, promo field, its input layout, the delete icon and the shipping
        // message are in the fragment layout, outside the list header.
        mTextViewApply = fragmentView.findViewById(R.id.fragment_review_textview_apply);
        mTextViewApply.setText(mGetLanguage.getApply());
        mTextInputLayoutPromocode = fragmentView.findViewById(R.id.fragment_review_textinput);
        mTextViewShippingMessage = fragmentView.findViewById(R.id.fragment_review_textview_shipping_message);
        mEditTextPromoCode = fragmentView.findViewById(R.id.fragment_review_edittext_promocode);
        mTextInputLayoutPromocode.setHint(mGetLanguage.getEntercode());
        mImageViewDeleteCode = fragmentView.findViewById(R.id.fragment_review_imageview_delete_code);

        // The adapter is given mProductDetailVOList itself, so clearing, refilling and notifying
        // that list redraws the rows.
        mBaseAdapter = new MyBaseAdapter(mainActivity, R.layout.row_cart, mProductDetailVOList);
        mListViewReview.setAdapter(mBaseAdapter);
        mSharedPreferencesLastSelectedAdd = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SELECTED_ADDRESS, 0);
        mEditorSelectedAdd = mSharedPreferencesLastSelectedAdd.edit();

        mSharedPreferencesSupplier = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SUPPLIER_ID, 0);
        // Supplier id saved earlier, or "" when none is stored; it goes into the request as the
        // supplier.
        mStringSupplierId = mSharedPreferencesSupplier.getString(Tags.TAG_SUP_ID, "");
        mEditorSupplierId = mSharedPreferencesSupplier.edit();
        mSharedPreferencesZopimKey = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, 0);
        mEditorZopimKey = mSharedPreferencesZopimKey.edit();
        mStringShowMultipleCoupon = mSharedPreferencesZopimKey.getString("show_multiple_coupons", "");


        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);

        mSharedPreferencesSelectedAddress = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SELECTED_ADDRESS, 0);
        // Reads which stored store address the user picked; 0 when none is saved.
        mIntRawId = mSharedPreferencesSelectedAddress.getInt("pickupaddress", 0);

        mSharedPreferencesCurrencyValue = mainActivity.getSharedPreferences
                ("SHARED_PREFRENCE_CURRENCY_RATE", 0);
        mSharedPreferencesCurrency = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY", 0);
        mStringCurrency = mSharedPreferencesCurrency.getString("", "");

        // The rate is parsed only when stored text exists; text that is not a number would throw
        // NumberFormatException here.
        if (!mSharedPreferencesCurrencyValue.getString("", "").equalsIgnoreCase("")) {
            mADoubleCurrencyRate = Double.parseDouble(mSharedPreferencesCurrencyValue.getString("", ""));
        }
        mSharedPreferencesZopimKey = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, 0);
        // Value sent as the app version in the request.
        versionMain = mSharedPreferencesZopimKey.getString("stable_version", "");
        Date currentTime = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        currentDateTime = dateFormat.format(currentTime);
        // Copies fields of the first stored store address into mUserDetailsVO.
        mArrayListUserDetailVO = mDbService.getStoreAddressData(mainActivity);
        if (mArrayListUserDetailVO != null && mArrayListUserDetailVO.size() > 0) {
            mUserDetailsVO.setPickup_id(mArrayListUserDetailVO.get(0).getPickup_id());
            mUserDetailsVO.setStore_name(mArrayListUserDetailVO.get(0).getStore_name());
            mUserDetailsVO.setStreet(mArrayListUserDetailVO.get(0).getStreet());
            mUserDetailsVO.setCity(mArrayListUserDetailVO.get(0).getCity());
            mUserDetailsVO.setRegion_id(mArrayListUserDetailVO.get(0).getRegion_id());
            mUserDetailsVO.setCountry_name(mArrayListUserDetailVO.get(0).getCountry_name());
            mUserDetailsVO.setCountry_id(mArrayListUserDetailVO.get(0).getCountry_name());
            mUserDetailsVO.setRegion_name(mArrayListUserDetailVO.get(0).getRegion_name());
            mUserDetailsVO.setTelephone(mArrayListUserDetailVO.get(0).getTelephone());
            mUserDetailsVO.setPostcode(mArrayListUserDetailVO.get(0).getPostcode());
            mUserDetailsVO.setEmail(mArrayListUserDetailVO.get(0).getEmail());
        }
        // The list is replaced by the one address whose row id is mIntRawId. This list, not
        // mUserDetailsVO, drives the address card, the Proceed check and the request addresses.
        mArrayListUserDetailVO = mDbService.getStoreSingleAddressData(mainActivity, mIntRawId);
        // With an address, the card shows store name, phone, street, and "city-postcode, region,
        // country". Without one it blanks the texts and makes phone and street INVISIBLE, which
        // keeps their space in the layout.
        if (mArrayListUserDetailVO != null && mArrayListUserDetailVO.size() > 0) {
            mTextViewName.setText(mArrayListUserDetailVO.get(0).getStore_name());
            mTextViewMobile.setVisibility(View.VISIBLE);
            mTextViewMobile.setText(mArrayListUserDetailVO.get(0).getTelephone());
            mTextViewAdd1.setVisibility(View.VISIBLE);
            mTextViewAdd1.setText(mArrayListUserDetailVO.get(0).getStreet());
            mTextViewCountry.setText(mArrayListUserDetailVO.get(0).getCity() + "-" + mArrayListUserDetailVO.get(0) //
                    .getPostcode() + ", " + mArrayListUserDetailVO.get(0).getRegion_name() + ", " //
                    + mArrayListUserDetailVO.get(0).getCountry_name());
        } else {
            mTextViewName.setText("");
            mTextViewMobile.setText("");
            mTextViewMobile.setVisibility(View.INVISIBLE);
            mTextViewAdd1.setText("");
            mTextViewAdd1.setVisibility(View.INVISIBLE);
            mTextViewAdd2.setText("");
            mTextViewCountry.setText("");
        }
        // Removing a code sets TagDelete so the reload clears the field. Only when the field holds
        // text does it clear the code, hide the detail line, drop the coupon from the request and
        // reload totals without it.
        mImageViewDeleteCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TagDelete = "1";

                InputMethodManager inputMethodManager = (InputMethodManager) mainActivity.//
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(1, 0);
                Utility.debugger("jvs mStringPromocodeToApply..." + mStringPromocodeToApply);
                if (!mEditTextPromoCode.getText().toString().trim().equalsIgnoreCase("")) {
                    mEditTextPromoCode.setText("");
                    mImageViewDeleteCode.setVisibility(View.INVISIBLE);
                    mTextViewPromoCodeDetail.setVisibility(View.GONE);
                    mStringPromocodeToApply = "";
                    paymentRequestVO.setCouponCode(mStringPromocodeToApply);
                    onFinishUpdateData();
                }
            }
        });
        // Opens the dialog listing the coupons returned with the last totals.
        mTextViewmoreCouponCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("log_tag", "Value Print Pickup ");

                dailogcouponcode();
            }
        });
        mTextViewApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ApplyCode();
            }
        });

        // The delete icon is shown only while the promo field holds at least one character.
        mEditTextPromoCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    mImageViewDeleteCode.setVisibility(View.VISIBLE);
                } else {
                    mImageViewDeleteCode.setVisibility(View.INVISIBLE);
                }
            }
        });

        /**
         * click listener call to while user click on Payment button(Proceed to pay)
         **/
        mTextViewProceedToPay.setOnClickListener(new View.OnClickListener() {
            // The checks run in a fixed order: internet, pickup address, shipping message when no
            // methods exist, a selected method, a totals row at the end of the list, a shipping
            // rule message, then the server status. The first failing check shows its message and
            // returns, so nothing is sent.
            @Override
            public void onClick(View view) {
                mCommonHelper.hideKeyboard(mainActivity);
                if (!mCommonHelper.check_Internet(getActivity())) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    return;
                } else
                    /**
                     * check if user address has been added or not
                     */
                    if (mArrayListUserDetailVO == null || mArrayListUserDetailVO.size() == 0) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getAdddeliveryaddress()).show(mainActivity);
                        return;
                    } /** check weather shipping methods are coming or not**/
                    else if (mTaxChargeVO2.getSippingTypeVOs() != null) {
                        if (mTaxChargeVO2.getSippingTypeVOs().size() <= 0) {
                            if (mTextViewShippingMessage.getText().toString().length() == 0) {
                            } else {
                                Snackbar.with(mainActivity).text(mTextViewShippingMessage.getText().toString()).show(mainActivity);
                                return;
                            }
                        }
                    } else {
                        if (mTextViewShippingMessage.getText().toString().length() == 0) {
                        } else {
                            Snackbar.with(mainActivity).text(mTextViewShippingMessage.getText().toString()).show(mainActivity);
                            return;
                        }
                    }
                /** check if type of shipping is selected or not**/
                if (mStringSelectedShipping.equalsIgnoreCase("")) {
                    if (!mTextViewShippingMessage.getText().toString().equalsIgnoreCase("")) {
                        Snackbar.with(mainActivity).text(mTextViewShippingMessage.getText().toString()).show(mainActivity);
                        return;
                    }
                    Snackbar.with(mainActivity).text(mGetLanguage.getUnabletoplaceorder()).show(mainActivity);
                    return;
                }
                // Proceed needs the totals object as the last list element; without it the amounts
                // below could not be read.
                if (mProductDetailVOList.isEmpty() || !(mProductDetailVOList.get(mProductDetailVOList.size() - 1) instanceof TaxChargeVO2)) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getUnabletoplaceorder()).show(mainActivity);
                    return;
                }
                TaxChargeVO2 mTax = (TaxChargeVO2) mProductDetailVOList.get(mProductDetailVOList.size() - 1);
                /** check if shipping rule message is coming or not**/
                if (mTax.getShippingRuleMessage() != null && !mTax.getShippingRuleMessage() //
                        .equalsIgnoreCase("") && !mTax.getShippingRuleMessageAmt().equalsIgnoreCase("")) {
                    Snackbar.with(mainActivity).text(mTax.getShippingRuleMessage() + ", " + Utility.getDecimalFormateForCheckout //

                            (mainActivity, Double.parseDouble(mTax.getShippingRuleMessageAmt()),
                                    mADoubleCurrencyRate, "##,###,##0.##")).show(mainActivity);
                    return;
                }
                /** checks promo code or selected shipping method have error message or not**/

                if (serverResponseVOMain != null) {
                    if (serverResponseVOMain.getStatus() == null) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getFailedtoplaceorder()).show(mainActivity);
                        return;
                    } else if (serverResponseVOMain.getStatus().
                            equalsIgnoreCase("0")) {
                        Snackbar.with(mainActivity).text(serverResponseVOMain.getMsg()).show(mainActivity);
                        return;
                    }
                }
                // With no applied promo code, the coupon is cleared from the request and from the
                // field before the final JSON is built.
                if (mStringPromocode.equalsIgnoreCase("")) {
                    paymentRequestVO.setCouponCode("");
                    mEditTextPromoCode.setText("");
                }
                // A Handler created here uses the main looper, so the hand-off to payment runs as
                // a later message on the main thread rather than inside the click callback.
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        if (msg.what == 1) {
                            Tags.bln_PaymentWithMyOrderPage = false;
                            Log.v("log_tag", "Arraylist Save " );

                            // Saves the raw cart items as JSON under "OLDCartData". commit writes
                            // synchronously, so the data is stored before the payment screen
                            // opens.
                            SharedPreferences sharedPreference = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CART_OLD", 0);
                            SharedPreferences.Editor editor = sharedPreference.edit();
                            Gson gson = new Gson();
                            String json = gson.toJson(mProductDetailVOListTemp);
                            editor.putString("OLDCartData", json);
                            editor.commit();

                            FragmentPaymentFinal mPayment = new FragmentPaymentFinal();
                            Bundle mBundle = new Bundle();

                            // The payable total after discount and its parts go to the payment
                            // screen; the parts come from the last shipping selection or the last
                            // reload, whichever ran later.
                            mBundle.putDouble(Tags.REVIEW_TOTAL, grandTotal2);
                            mBundle.putDouble("subtotalamt", mADoubleSubTotal);
                            mBundle.putDouble("shipamt", mADoubleShipping);
                            mBundle.putDouble("taxamt", mADoubleTax);
                            mBundle.putDouble("discamt", mADoubleDiscount);

                            mBundle.putString(Tags.FINAL_REQUEST_STRING, paymentRequestVO.generateFinalObject().toString());
                            // The count excludes the totals row at the end: three cart items plus
                            // totals give "3".
                            mBundle.putString(Tags.FINAL_TOAL_PRODUCT, String.valueOf(mProductDetailVOList.size() - 1));
                            mBundle.putInt("ProductDataSize", mProductDetailVOListTemp.size());
                            mBundle.putString("wallet_amt", mStringWallet_amount);
                            // Shipping price as text from the static field that the shipping
                            // selection fills.
                            mBundle.putString("shipprice", FragmentProductReview.ShippingAmount);
                            mBundle.putString("PromoCode", mStringPromocode);
                            mPayment.setArguments(mBundle);
                            mainActivity.addFragment(mPayment, true, 4097, Tags.TAG_FRAGMENT_PAYMENT_FINAL);
                        }
                    }
                }.sendEmptyMessage(1);

            }
        });
        // When the variant flag is set, the piece and set counts saved elsewhere are shown; the
        // section is hidden when both are 0.
        if (Tags.Listing_Varient_Product_DetailsPage) {
            mSharedPreferencesPiece = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_PIECE_CALCULATION, 0);
            mSharedPreferencesSets = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_SET_CALCULATION, 0);

            int mPiece = mSharedPreferencesPiece.getInt(Tags.TAGS_NUMBER_PIECES, 0);
            int mSets = mSharedPreferencesSets.getInt(Tags.TAGS_NUMBER_SETS, 0);
            Log.v("log_tag", "Piece Calculations " + mPiece);
            Log.v("log_tag", "Sets Calculations " + mSets);


            if (mPiece == 0 && mSets == 0) {
                lnr_Piece_Set_Data.setVisibility(View.GONE);
            } else {
                lnr_Piece_Set_Data.setVisibility(View.VISIBLE);
                txt_Fragment_Set.setText(getString(R.string.NoSet) + " : " + mSets);
                txt_Fragment_Piece.setText(getString(R.string.NoPiece) + " : " + mPiece);
            }

        }
        // Both buttons go through ClickGuard, since each starts a network-backed step.
        ClickGuard.guard(mTextViewProceedToPay);
        ClickGuard.guard(mTextViewApply);
        return fragmentView;
    }


    /**
     * Rebuilds the shipping radio buttons from the server's methods and checks the first one,
     * which fires the listener and computes the totals for it. It expects the totals object to be
     * the last list element; onLoadFinished appends it just before calling here. With a null or
     * empty list it shows the shipping message and hides the method list.
     */
    public void createShippingMethods(final ArrayList<ShippingTypeVO> mShippingVO) {
        if (mShippingVO != null && mShippingVO.size() > 0) {
            mLinearLayoutShippingMethods.setVisibility(View.VISIBLE);
            mTextViewShippingMessage.setVisibility(View.GONE);
            mTextViewProceedToPay.setEnabled(true);
            // Clears buttons from an earlier load so repeated reloads do not stack duplicates.
            mRadioGroup.removeAllViews();
            mRadioGroup.removeAllViewsInLayout();
            for (int mCounter = 0; mCounter < mShippingVO.size(); mCounter++) {

                RadioButton mRadioButtonPaypal = new RadioButton(mainActivity);
                mRadioButtonPaypal.setText(mShippingVO.get(mCounter).getShippingTitle());
                // The button's tag holds its ShippingTypeVO; the listener reads the method from
                // the list by index instead.
                mRadioButtonPaypal.setTag(mShippingVO.get(mCounter));
                Drawable drawableRight = getResources().getDrawable(R.drawable.radio_button_selector);
                drawableRight.setBounds(0, 0, getResources().getInteger(R.integer.radiobutton),
                        getResources().getInteger(R.integer.radiobutton));

                mRadioButtonPaypal.setCompoundDrawables(null, null, drawableRight, null);
                // Each button's id is its index in mShippingVO, so the listener can use the
                // checked id both as a child index and as a list index; this depends on the group
                // holding no other children.
                mRadioButtonPaypal.setId(mCounter);
                mRadioButtonPaypal.setButtonDrawable(android.R.color.transparent);
                mRadioButtonPaypal.setBackgroundDrawable(null);
                mRadioButtonPaypal.setTextSize(13);
                mRadioButtonPaypal.setTextColor(Color.BLACK);
                mRadioButtonPaypal.setGravity(Gravity.LEFT | Gravity.LEFT);
                mRadioButtonPaypal.setPadding(10, 12, 10, 12);
                // setBackground exists only from API 16, so older releases use the older setter.
                if (Build.VERSION.SDK_INT < 16) {
                    mRadioButtonPaypal.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_divider));
                } else {
                    mRadioButtonPaypal.setBackground(getResources().getDrawable(R.drawable.custom_divider));
                }
                mRadioGroupLayoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.MATCH_PARENT);
                mRadioGroup.addView(mRadioButtonPaypal, mRadioGroupLayoutParams);
            }

            // Each selection writes the method's price into the totals object, recomputes the
            // shown total, swaps the shipping tax and updates the request. Checking the first
            // button after this listener is attached runs it once for the default method.
            mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    ((RadioButton) mRadioGroup.getChildAt(checkedId)).setChecked(true);
                    mRadioGroup.getCheckedRadioButtonId();
                    ShippingTypeVO mShippingTypeVO = mShippingVO.get(mRadioGroup.getCheckedRadioButtonId());
                    int mSelectedShippingId = mRadioGroup.getCheckedRadioButtonId();
                    mStringSelectedShipping = mShippingVO.get(mSelectedShippingId).getShippingCode();
                    TaxChargeVO2 mTaxChargeVO2 = (TaxChargeVO2) mProductDetailVOList.get(mProductDetailVOList.size() - 1);
                    // The method's price replaces the totals row's shipment amount before any
                    // gift-box adjustment.
                    mTaxChargeVO2.setShipmentAmount(mShippingTypeVO.getShippingPrice());

                    // In gift-box mode shipping is charged per piece: price 5 with 4 pieces
                    // becomes 20, and 0 pieces becomes 0. If the variant flag is off, the amount
                    // stays 0.0, so shipment is set to 0.
                    if (Tags.bln_GiftboxCalculation) {

                        String getshipAmount = String.valueOf(mTaxChargeVO2.getShipmentAmount());
                        CommonClass.SaveShippingCharges(getshipAmount, getActivity());



                        Double mSubTotalAmt = 0.0, mDouble = 0.0;

                        // The price text counts as zero when it is "", "0" or "00"; any other
                        // value is parsed from the shipment amount.
                        if (!getshipAmount.equalsIgnoreCase("") && !getshipAmount.equalsIgnoreCase("0") && !getshipAmount.equalsIgnoreCase("00")) {
                            mSubTotalAmt = Double.valueOf(mTaxChargeVO2.getShipmentAmount());
                        } else {
                            mSubTotalAmt = 0.0;
                        }

                        if (Tags.Listing_Varient_Product_DetailsPage) {
                            mSharedPreferencesPiece = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_PIECE_CALCULATION, 0);
                            mSharedPreferencesSets = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_SET_CALCULATION, 0);

                            int mPiece = mSharedPreferencesPiece.getInt(Tags.TAGS_NUMBER_PIECES, 0);
                            int mSets = mSharedPreferencesSets.getInt(Tags.TAGS_NUMBER_SETS, 0);
                            Log.v("log_tag", "Piece Calculations " + mPiece);
                            Log.v("log_tag", "Sets Calculations " + mSets);

                            if (mPiece == 0) {
                                mDouble = 0.0;
                            } else {
                                mDouble = mSubTotalAmt * mPiece;
                            }
                        }
                        Log.v("log_tag", "Charges " + mDouble);

                        mTaxChargeVO2.setShipmentAmount(mDouble);
                        // The static amount is later passed to payment as "shipprice".
                        FragmentProductReview.ShippingAmount = String.valueOf(mDouble);
                    } else {
                        FragmentProductReview.ShippingAmount = String.valueOf(mTaxChargeVO2.getShipmentAmount());
                    }
                    System.out.println("jvs ShippingAmount value ---->" + FragmentProductReview.ShippingAmount);
                    // The discount is added, so a discount stored as a negative lowers the total:
                    // 100 + (-10) + 5 + 20 = 115. This sum is taken before the tax swap below, so
                    // it uses the tax held before this selection.
                    grandTotal = mTaxChargeVO2.getSubTotal() + mTaxChargeVO2.getDiscount() + mTaxChargeVO2.getTaxAmount() + mTaxChargeVO2.getShipmentAmount();

                    Utility.debugger("jvs total grand..." + grandTotal);
                    mTextViewTotalPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, grandTotal, mADoubleCurrencyRate, "##,###,##0.##"));
                    grandTotal2 = grandTotal;
                    mADoubleShipping = mTaxChargeVO2.getShipmentAmount();
                    mADoubleTax = mTaxChargeVO2.getTaxAmount();
                    mADoubleSubTotal = mTaxChargeVO2.getSubTotal();
                    mADoubleDiscount = mTaxChargeVO2.getDiscount();
                    Utility.debugger("jvs ONCheckChanged  " + mShippingTypeVO.getShippingTaxAmount());
                    // Takes out the previous method's shipping tax and adds this one's: tax 8 with
                    // previous 1 and new 2 gives 9, and 2 is then kept for the next swap.
                    mTaxChargeVO2.setTaxAmount(mTaxChargeVO2.getTaxAmount() - mADoubleShippingTax + mShippingTypeVO.getShippingTaxAmount());
                    mADoubleShippingTax = mShippingTypeVO.getShippingTaxAmount();
                    paymentRequestVO.setTax(mTaxChargeVO2.getTaxAmount());
                    paymentRequestVO.setShippingAmount(mTaxChargeVO2.getShipmentAmount());
                    paymentRequestVO.setShippingMethod(mShippingTypeVO.getShippingCode());
                    paymentRequestVO.setSubTotal(mTaxChargeVO2.getSubTotal());
                    paymentRequestVO.setGrandTotal(grandTotal);

                    // Redraws the totals row with the new shipping and tax.
                    mBaseAdapter.notifyDataSetChanged();
                }
            });
            ((RadioButton) mRadioGroup.getChildAt(0)).setChecked(true);

        } else {
            // Without methods, the message shows the formatted amount when one is given. For
            // example, message text and amount "30" become "* message 30" formatted with the
            // currency rate; otherwise the message alone is shown.
            TaxChargeVO2 mTaxChargeVO2 = (TaxChargeVO2) mProductDetailVOList.get(mProductDetailVOList.size() - 1);
            if (mTaxChargeVO2.getShippingMessageAmt() != null) {
                if (!mTaxChargeVO2.getShippingMessageAmt().equalsIgnoreCase("")) {
                    mTextViewShippingMessage.setText("* " + mTaxChargeVO2.getShippingMessage() + " " +
                            Utility.getDecimalFormateForCheckout(mainActivity, Double.parseDouble(mTaxChargeVO2.getShippingMessageAmt()), mADoubleCurrencyRate,
                                    "##,###,##0.##"));
                }
            } else {
                if (!mTaxChargeVO2.getShippingMessage().equalsIgnoreCase("")) {
                    mTextViewShippingMessage.setText("* " + mTaxChargeVO2.getShippingMessage());
                }
            }
            mTextViewShippingMessage.setVisibility(View.VISIBLE);
            mLinearLayoutShippingMethods.setVisibility(View.GONE);
            if (mTaxChargeVO2.getShippingMessageAmt() != null) {
                if (!mTaxChargeVO2.getShippingMessageAmt().equalsIgnoreCase("")) {
                    Snackbar.with(mainActivity).text(mTaxChargeVO2.getShippingMessage() + " " + Utility.getDecimalFormateForCheckout(mainActivity, Double.parseDouble(mTaxChargeVO2.getShippingMessageAmt()), mADoubleCurrencyRate,
                            "##,###,##0.##"));
                }
            } else {
                if (!mTaxChargeVO2.getShippingMessage().equalsIgnoreCase("")) {
                    Snackbar.with(mainActivity).text(mTaxChargeVO2.getShippingMessage());
                }
            }
        }
    }


    /**
     * Input layout around the promo field; its hint is set in onCreateView.
     */
    TextInputLayout mTextInputLayoutPromocode;

    /**
     * This method returns Instance of the current class
     **/
    public static FragmentProductReviewPickup newInstance() {
        // No arguments are set here, so the fields read from arguments in onCreate keep their
        // defaults.
        FragmentProductReviewPickup frag = new FragmentProductReviewPickup();
        return frag;
    }

    /**
     * This method is used to Stop the bubble
     **/
    @Override
    public void doWork() {
        // Entry point that starts data loading: onResume only calls super, while this stops the
        // floating bubble service, hides the options bar and calls onResumeData.
        mainActivity.stopService(new Intent(mainActivity, FloatingViewService.class));
        mainActivity.mRelativeLayoutOptions.setVisibility(View.INVISIBLE);

        onResumeData();
    }

    /**
     * This Overridden method is used to free the helper's memory
     **/
    @Override
    public void onDestroy() {
        // Releases the helper's resources when the fragment is destroyed.
        super.onDestroy();
        mCommonHelper.freeMemory();
    }

    /**
     * Restarts loader 0, so each call runs a new GetCartData even if one ran before. The loader
     * callbacks arrive on the main thread, while the task body runs in the background.
     */
    public void onFinishUpdateData() {
        getLoaderManager().restartLoader(0, null,
                new LoaderManager.LoaderCallbacks<TaskExecutor>() {

                    // Removes the totals row before the task starts, so a later read of the last
                    // element cannot see stale totals. Each load appends at most one totals row,
                    // at the end.
                    @Override
                    public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {

                        for (int i = 0; i < mProductDetailVOList.size(); i++) {
                            if (mProductDetailVOList.get(i) instanceof TaxChargeVO2) {
                                mProductDetailVOList.remove(i);
                            }
                        }
                        GetCartData mGetCartData = new GetCartData(mainActivity, null);
                        return new LoaderTask<>(mainActivity, mGetCartData);
                    }

                    // Applies the reply from serverResponseVOMain. Status "7" shows the message
                    // and goes back after one second; "5" shows a non-cancelable dialog whose OK
                    // does nothing; "0" shows the message and hides the shipping methods. Any
                    // other status shows the sections, appends the totals and builds the shipping
                    // buttons.
                    @Override
                    public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {

                        // Results are ignored once the fragment is detached. Destroying the loader
                        // lets the next restart build a fresh task.
                        if (FragmentProductReviewPickup.this.isAdded()) {
                            getLoaderManager().destroyLoader(0);
                            // Either error flag on mPostParseGet shows a message and leaves the
                            // list as it was after the totals row was removed.
                            if (mPostParseGet.isNetError) {
                                Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                            } else if (mPostParseGet.isOtherError) {
                                Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                            } else {
                                mCommonHelper.hideKeyboard(mainActivity);
                                // Rows are rebuilt from the raw cart items; the totals object is
                                // appended after them in the status branch below.
                                mProductDetailVOList.clear();
                                mProductDetailVOList.addAll(mProductDetailVOListTemp);

                                if (serverResponseVOMain != null) {
                                    if (serverResponseVOMain.getStatus() != null) {
                                        if (serverResponseVOMain.getStatus().equalsIgnoreCase("7")) {
                                            Snackbar.with(mainActivity).text(serverResponseVOMain.getMsg()).show(mainActivity);

                                            new Handler() {
                                                @Override
                                                public void handleMessage(Message msg) {
                                                    if (msg.what == 1) {
                                                        new Handler().postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                mainActivity.onBackPressed();
                                                            }
                                                        }, 1000);
                                                    }
                                                }
                                            }.sendEmptyMessage(1);
                                            return;
                                        } else if (serverResponseVOMain.getStatus().equalsIgnoreCase("5")) {
                                            SweetAlertDialogSingleButton mSweetAlertDialogSingleButton = new SweetAlertDialogSingleButton(mainActivity).setContentText(serverResponseVOMain.getMsg()).setConfirmText(mGetLanguage.getOk()).setConfirmClickListener(new SweetAlertDialogSingleButton.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialogSingleButton sweetAlertDialog) {
                                                }

                                            });
                                            mSweetAlertDialogSingleButton.setCancelable(false);
                                            mSweetAlertDialogSingleButton.show();
                                            return;
                                        } else if (serverResponseVOMain.getStatus().equalsIgnoreCase("0")) {
                                            Snackbar.with(mainActivity).text(serverResponseVOMain.getMsg()).show(mainActivity);
                                            mLinearLayoutShippingMethods.setVisibility(View.GONE);
                                        } else {
                                            mRelativeLayoutPromoMain.setVisibility(View.VISIBLE);
                                            mTextViewShippingTitle.setVisibility(View.VISIBLE);
                                            mTextViewOrderTitle.setVisibility(View.VISIBLE);
                                            mLinearLayoutShippingMain.setVisibility(View.VISIBLE);
                                            if (serverResponseVOMain.getData() instanceof TaxChargeVO2) {
                                                mTaxChargeVO2 = (TaxChargeVO2) serverResponseVOMain.getData();
                                                if (mTaxChargeVO2 != null) {
                                                    mProductDetailVOList.add(mTaxChargeVO2);
                                                    createShippingMethods(mTaxChargeVO2.getSippingTypeVOs());
                                                }
                                            }
                                        }

                                        // Reached for every status except "7" and "5", which
                                        // return. The coupon list is read from the totals object;
                                        // after the loop Coupno_code holds the code of the list's
                                        // last entry.
                                        if (serverResponseVOMain.getData() instanceof TaxChargeVO2) {
                                            mTaxChargeVO2 = (TaxChargeVO2) serverResponseVOMain.getData();
                                            if (mTaxChargeVO2 != null) {
                                                mCounponlistTypeVOS = mTaxChargeVO2.getCounponlistTypeVOS();
                                                if (mCounponlistTypeVOS != null) {
                                                    for (int i = 0; i < mCounponlistTypeVOS.size(); i++) {
                                                        Coupno_code = mCounponlistTypeVOS.get(i).getCoupon_code();
                                                        System.out.println("jvs coupn value ---->" + Coupno_code);
                                                    }

                                                    // With multiple coupons enabled, the field is
                                                    // pre-filled with the first listed code, or cleared
                                                    // and the link hidden when the list is empty. The
                                                    // TagApply and TagDelete overrides below then
                                                    // replace that text once.
                                                    if (mStringShowMultipleCoupon.equalsIgnoreCase("0")) {
                                                        mTextViewmoreCouponCode.setVisibility(View.GONE);
                                                    } else {
                                                        mTextViewmoreCouponCode.setVisibility(View.VISIBLE);

                                                        if (mCounponlistTypeVOS.size() == 0) {
                                                            mEditTextPromoCode.setText("");
                                                            mTextViewmoreCouponCode.setVisibility(View.GONE);
                                                        } else {
                                                            mTextViewmoreCouponCode.setVisibility(View.VISIBLE);
                                                            mEditTextPromoCode.setText(mCounponlistTypeVOS.get(0).getCoupon_code());
                                                        }

                                                    }
                                                    if (TagApply.equalsIgnoreCase("1")) {
                                                        mEditTextPromoCode.setText(Coupnocode_value);
                                                        TagApply = "0";
                                                    }
                                                    if (TagDelete.equalsIgnoreCase("1")) {
                                                        mEditTextPromoCode.setText("");
                                                        TagDelete = "0";
                                                    }

                                                }
                                            }
                                            if (serverResponseVOMain.getData() instanceof TaxChargeVO2) {
                                                mTaxChargeVO2 = (TaxChargeVO2) serverResponseVOMain.getData();
                                                if (mTaxChargeVO2 != null) {
                                                    // Shipping methods are kept in mShippingTypeVOS as
                                                    // returned with these totals.
                                                    mShippingTypeVOS = mTaxChargeVO2.getSippingTypeVOs();
                                                    if (mShippingTypeVOS != null) {
                                                        for (int i = 0; i < mShippingTypeVOS.size(); i++) {
                                                            System.out.println("jvs ShippingAmount value ---->" + FragmentProductReview.ShippingAmount);
                                                        }

                                                    }
                                                }
                                            }
                                            if (serverResponseVOMain.getData() instanceof TaxChargeVO2) {
                                                mTaxChargeVO2 = (TaxChargeVO2) serverResponseVOMain.getData();
                                                if (mTaxChargeVO2 != null) {
                                                    mStringWallet_amount = mTaxChargeVO2.getWallet_amt();
                                                    System.out.println("jvs mStringWallet_amount ---------->" + mStringWallet_amount);

                                                }
                                            }
                                        }
                                    }
                                }
                                // Copies the totals into the request and computes the payable
                                // amount. When the last element is not a totals object, the
                                // previous grandTotal2 is shown and every element is counted as an
                                // item.
                                if (mProductDetailVOList != null && mProductDetailVOList.size() > 0) {
                                    if ((mProductDetailVOList.get(mProductDetailVOList.size() - 1) instanceof TaxChargeVO2)) {
                                        TaxChargeVO2 mTax = (TaxChargeVO2) mProductDetailVOList.get(mProductDetailVOList.size() - 1);
                                        paymentRequestVO.setCouponMessage(mTax.getCouponMessage());
                                        paymentRequestVO.setShippingMessage(mTax.getShippingMessage());
                                        paymentRequestVO.setShippingMessageAmt(mTax.getShippingMessageAmt());
                                        if (mTax.getShippingRuleMessage() != null) {
                                            paymentRequestVO.setShippingRuleMessage(mTax.getShippingRuleMessage());
                                        }
                                        if (mTax.getShippingRuleMessageAmt() != null) {
                                            paymentRequestVO.setShippingRuleMessageAmt(mTax.getShippingRuleMessageAmt());
                                        }

                                        paymentRequestVO.setDiscount(mTax.getDiscount());
                                        paymentRequestVO.setTax(mTax.getTaxAmount());
                                        paymentRequestVO.setShippingAmount(mTax.getShipmentAmount());
                                        paymentRequestVO.setSubTotal(mTax.getSubTotal());

                                        mADoubleShipping = mTax.getShipmentAmount();
                                        mADoubleTax = mTax.getTaxAmount();
                                        mADoubleSubTotal = mTax.getSubTotal();
                                        mADoubleDiscount = mTax.getDiscount();

                                        // A shipping rule message with an amount is only shown
                                        // here while the plain shipping message is empty.
                                        if (mTax.getShippingMessage().equalsIgnoreCase("") && mTax.getShippingRuleMessage() != null && !mTax.getShippingRuleMessage() //
                                                .equalsIgnoreCase("") && !mTax.getShippingRuleMessageAmt().equalsIgnoreCase("")) {
                                            Snackbar.with(mainActivity).text(mTax.getShippingRuleMessage() + " " + Utility.getDecimalFormateForCheckout(mainActivity, Double.parseDouble(mTax.getShippingRuleMessageAmt()),
                                                    mADoubleCurrencyRate, "##,###,##0.##")).show(mainActivity);
                                        }
                                        // The discount is left out of this sum and subtracted
                                        // below. Example: sub-total 100, tax 5 and shipment 20
                                        // give 125; a discount of -10 becomes 10 after Math.abs,
                                        // so grandTotal2 is 115. Both values pass through the
                                        // formatter with the currency rate and the "0.##" pattern,
                                        // which has no grouping, so Double parsing accepts them.
                                        grandTotal = mTax.getSubTotal() + mTax.getTaxAmount() + mTax.getShipmentAmount();

                                        grandTotal1 = Double.valueOf(Utility.getDecimalFormateForCheckoutWithoutCurrency
                                                (mainActivity, grandTotal, mADoubleCurrencyRate, "0.##"));

                                        Double mDouble = Math.abs(mTax.getDiscount());
                                        String grandTotaldisc = Utility.getDecimalFormateForCheckoutWithoutCurrency
                                                (mainActivity, mDouble, mADoubleCurrencyRate, "0.##");

                                        Utility.debugger("jvs total grandTotaldisc..." + grandTotaldisc);
                                        grandTotal2 = grandTotal1 - Double.parseDouble(grandTotaldisc);

                                        // The item count fills the "%1$s" slot of the localized
                                        // total label; the totals row is not counted.
                                        mTextViewTotalItems.setText(mGetLanguage.getStrtotal().replace("%1$s", getString(R.string.dynamic_val, (mProductDetailVOList.size() - 1))));

                                        Utility.debugger("jvs total grandTotal2..." + grandTotal2);
                                        // Shown with the dollar label and the local pattern, not
                                        // through the currency formatter used for the row amounts.
                                        mTextViewTotalPrice.setText(Tags.LABEL_DOLLAR_SIGN + decimalFormat.format(grandTotal2));
                                        Log.v("log_tag", "Check Value " + grandTotal2 + " Here " + grandTotal);
                                        // A discount larger than the total is clamped: 125 - 150 =
                                        // -25, shown as 0.
                                        if (grandTotal2 < grandTotal) {
                                            Log.v("log_tag", "Check Value if " );
                                            if (grandTotal2 < 0) {
                                                grandTotal2 = 0;
                                                mTextViewTotalPrice.setText(Tags.LABEL_DOLLAR_SIGN + decimalFormat.format(grandTotal2));
                                            }
                                        } else {
                                            Log.v("log_tag", "Check Value Else " );
                                        }
                                        /** set Data for coupon message**/
                                        if (!mTax.getCouponStatus().equalsIgnoreCase("")) {
                                            mTextViewPromoCodeDetail.setVisibility(View.VISIBLE);
                                            if (mTax.getCouponMessage().contains("should be")) {
                                                String mCouponString = mTax.getCouponMessage().substring(0, mTax.getCouponMessage().lastIndexOf(" "));
                                                String[] mStringTokens = mTax.getCouponMessage().split(" ");
                                                Double amt = Double.parseDouble(mStringTokens[mStringTokens.length - 1]);
                                                mTextViewPromoCodeDetail.setText(mCouponString + " " + Utility.getDecimalFormateForCheckout(mainActivity, amt, mADoubleCurrencyRate,
                                                        "##,###,##0.##"));
                                            } else {
                                                mTextViewPromoCodeDetail.setText(mTax.getCouponMessage());
                                            }
                                            if (mTax.getCouponStatus().equalsIgnoreCase("1")) {
                                                mTextViewPromoCodeDetail.setTextColor(getResources().getColor(R.color.dark_green));
                                            } else if (mTax.getCouponStatus().equalsIgnoreCase("0")) {
                                                mTextViewPromoCodeDetail.setTextColor(Color.RED);
                                                paymentRequestVO.setCouponCode("");
                                                mStringPromocode = "";
                                                mStringPromocodeToApply = "";
                                            }
                                        }
                                    } else {
                                        mTextViewTotalPrice.setText(Tags.LABEL_DOLLAR_SIGN + decimalFormat.format(grandTotal2));
                                        mTextViewTotalItems.setText(mGetLanguage.getStrtotal().replace("%1$s", getString(R.string.dynamic_val, mProductDetailVOList.size())));

                                    }
                                    // The request always carries the payable total after discount,
                                    // whichever branch ran.
                                    paymentRequestVO.setGrandTotal(grandTotal2);
                                }
                            }
                        }
                    }

                    @Override
                    public void onLoaderReset(Loader<TaskExecutor> loader) {

                    }
                });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Redraws the address card from the address list loaded in onCreateView. mIntRawId is re-read
     * from preferences but not used to query again here. Totals are loaded only when an address
     * exists.
     */
    public void onResumeData() {
        mainActivity.stopService(new Intent(mainActivity, FloatingViewService.class));
        mainActivity.mRelativeLayoutOptions.setVisibility(View.INVISIBLE);
        mCommonHelper.hideKeyboard(mainActivity);
        mSharedPreferencesSelectedAddress = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SELECTED_ADDRESS, 0);
        mIntRawId = mSharedPreferencesSelectedAddress.getInt("pickupaddress", 0);
        if (mArrayListUserDetailVO != null && mArrayListUserDetailVO.size() > 0) {
            mTextViewName.setText(mArrayListUserDetailVO.get(0).getStore_name());
            mTextViewMobile.setVisibility(View.VISIBLE);
            mTextViewMobile.setText(mArrayListUserDetailVO.get(0).getTelephone());
            mTextViewAdd1.setVisibility(View.VISIBLE);
            mTextViewAdd1.setText(mArrayListUserDetailVO.get(0).getStreet());

            mTextViewCountry.setText(mArrayListUserDetailVO.get(0).getCity() + "-" + mArrayListUserDetailVO //
                    .get(0).getPostcode() + ", " + mArrayListUserDetailVO.get(0) //
                    .getRegion_name() + ", " + mArrayListUserDetailVO.get(0).getCountry_name());
        } else {
            mTextViewName.setText("");
            mTextViewMobile.setText("");
            mTextViewMobile.setVisibility(View.INVISIBLE);
            mTextViewAdd1.setText("");
            mTextViewAdd1.setVisibility(View.INVISIBLE);
            mTextViewAdd2.setText("");
            mTextViewCountry.setText("");
        }
        if (mArrayListUserDetailVO != null && mArrayListUserDetailVO.size() > 0) {
            onFinishUpdateData();
        }

    }

    /**
     * Applies the code in the promo field and reloads totals. TagApply is set first, even on an
     * early return. With no stored coupons for the supplier, the upper-cased code is sent.
     * Otherwise the first stored code containing the upper-cased input is used, or its hidden code
     * when that is non-empty, and the method returns after reloading. Without any match the
     * upper-cased code is sent after the loop. Example: input "save" matches stored "SAVE10".
     */
    public void ApplyCode() {
        TagApply = "1";
        if (!mCommonHelper.check_Internet(getActivity())) {
            Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
            return;
        } else {
            mCommonHelper.hideKeyboard(mainActivity);
            mStringPromocode = mEditTextPromoCode.getText().toString().trim();
            Coupnocode_value = mEditTextPromoCode.getText().toString().trim();
            if (mStringPromocode.equalsIgnoreCase("")) {
                Snackbar.with(mainActivity).text(mGetLanguage.getEnterpromocode()).show(mainActivity);
                return;
            } else {
                // Coupons stored for the supplier in Tags.SUPPLIER_ID, which may differ from
                // mStringSupplierId.
                mCoupanCode = mDbServiceCoupan.getCoupanCodes(mainActivity, Tags.SUPPLIER_ID);
                try {
                    // A null coupon object or an empty list both fall back to sending the typed
                    // code upper-cased.
                    if (mCoupanCode == null || mCoupanCode.getPaymentTypeVOs().size() <= 0) {
                        mStringPromocodeToApply = mStringPromocode.toUpperCase();
                        if (!mStringPromocodeToApply.equalsIgnoreCase("")) {
                            paymentRequestVO.setCouponCode(mStringPromocodeToApply);
                            Utility.debugger("jvs in 33333.");
                            onFinishUpdateData();
                        }
                    } else {
                        for (int i = 0; i < mCoupanCode.getPaymentTypeVOs().size(); i++) {
                            Utility.debugger("jvs coup code 0...." + ((CoupanVO) mCoupanCode.getPaymentTypeVOs().get(i)).getCoupon_code());
                            Utility.debugger("jvs coup code hid 1...." + ((CoupanVO) mCoupanCode.getPaymentTypeVOs().get(i)).getHidden_coupon_code());
                            if (((CoupanVO) mCoupanCode.getPaymentTypeVOs().get(i)).getCoupon_code().contains(mStringPromocode.toUpperCase())) {
                                // matched

                                if (!((CoupanVO) mCoupanCode.getPaymentTypeVOs().get(i)).getHidden_coupon_code().equalsIgnoreCase("")) {
                                    mStringPromocodeToApply = ((CoupanVO) mCoupanCode.getPaymentTypeVOs().get(i)).getHidden_coupon_code();
                                } else {
                                    mStringPromocodeToApply = mStringPromocode.toUpperCase();
                                }
                                Utility.debugger("jvs IF coup to pass...." + ((CoupanVO) mCoupanCode.getPaymentTypeVOs().get(i)).getHidden_coupon_code());
                                if (!mStringPromocodeToApply.equalsIgnoreCase("")) {
                                    paymentRequestVO.setCouponCode(mStringPromocodeToApply);
                                    Utility.debugger("jvs in 11111.");
                                    onFinishUpdateData();
                                }
                                return;

                            } else {
                                // A non-matching entry sets the upper-cased code; a later matching
                                // entry replaces it before reloading.
                                mStringPromocodeToApply = mStringPromocode.toUpperCase();
                                Utility.debugger("jvs ELSE coup to pass...." + mStringPromocode);
                                if (!mStringPromocodeToApply.equalsIgnoreCase("")) {
                                    paymentRequestVO.setCouponCode(mStringPromocodeToApply);
                                    Utility.debugger("jvs in 22222.");
                                }
                            }
                        }
                        onFinishUpdateData();
                    }
                } catch (Exception e) {
                    // An exception, such as a null list or code inside the loop, is printed and no
                    // reload happens.
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Shows the coupon list from the latest totals in a full-screen dialog without a title.
     * Picking a row fills the field and applies that code. A null coupon list shows the no-coupon
     * text instead.
     */
    private void dailogcouponcode() {
        mDialog = new Dialog(mainActivity, android.R.style.Theme_Black_NoTitleBar);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.setContentView(R.layout.fragment_coupon_code);
        mDialog.setCanceledOnTouchOutside(false);
        // Clearing these flags lets the dialog window take focus and work with the input method.
        mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        ListView mListViewCouponCode = (ListView) mDialog.findViewById(R.id.fragment_coupon_listview);
        TextView mTextViewNoCoupon = (TextView) mDialog.findViewById(R.id.txt_CoupenCode);

        if (mCounponlistTypeVOS != null) {
            mTextViewNoCoupon.setVisibility(View.GONE);
            // The list shown is re-read from the current totals object, not the one checked on the
            // line above.
            mCounponlistTypeVOS = mTaxChargeVO2.getCounponlistTypeVOS();
            mBaseAdaptercode = new MyBaseAdaptercode(mainActivity, R.layout.row_coupon, mCounponlistTypeVOS);
            mListViewCouponCode.setAdapter(mBaseAdaptercode);
        } else {
            mTextViewNoCoupon.setVisibility(View.VISIBLE);
        }
        mDialog.show();
    }

    /**
     * Fills the shared request with user, device, location, version, cart items and the pickup
     * address as both shipping and billing address, then returns its JSON. It runs on the loader
     * thread from GetCartData. Coupon, shipping and totals set on the same object elsewhere are
     * carried into this JSON.
     */
    public JSONObject generatePaymentRequest(ArrayList<ProductDetailVO> mAry) {
        paymentRequestVO.setUserId(mGetLoginData.getData().getUser().getQes_app_user_id());
        paymentRequestVO.seteMail(mGetLoginData.getData().getUser().getApp_user_email());
        paymentRequestVO.setCurrency(mStringCurrency);
        paymentRequestVO.setDeliveryType(mStringDeliverytype);
        paymentRequestVO.setLat(mStringLat);
        paymentRequestVO.setLong(mStringLong);
        // The device id is the platform's ANDROID_ID setting for this device and user.
        paymentRequestVO.setDeviceId(android.provider.Settings.Secure.getString(mainActivity.getContentResolver(), Settings.Secure.ANDROID_ID));
        paymentRequestVO.setDeviceType(getString(R.string.device_type));
        paymentRequestVO.setPriceRoundOff(mPriceRoundOff);
        paymentRequestVO.setAppVersion(versionMain);
        paymentRequestVO.setProductDetailVOs(mAry);
        paymentRequestVO.setStoreShippingAddressVos(mArrayListUserDetailVO, mGetLoginData.getData().getUser().getApp_user_firstname(), mGetLoginData.getData().getUser().getApp_user_lastname());
        paymentRequestVO.setSuppilierId(mStringSupplierId);
        paymentRequestVO.setCurentTime(currentDateTime);
        paymentRequestVO.setStoreBillingAddressVos(mArrayListUserDetailVO,
                mGetLoginData.getData().getUser().getApp_user_firstname(),
                mGetLoginData.getData().getUser().getApp_user_lastname());

        return paymentRequestVO.generateFinalObject();
    }


    /**
     * No bundle is produced for other screens; this returns null for any input.
     */
    @Override
    public Bundle getBundle(Object object) {
        return null;
    }

    /**
     * This Adapter is used to set Data in List View
     */
    public class MyBaseAdapter extends ArrayAdapter<ProductDetailVO> {
        /**
         * Same list instance as mProductDetailVOList, so size and rows follow that list directly.
         */
        ArrayList<ProductDetailVO> mArrayList;

        public MyBaseAdapter(Context context, int resource, ArrayList<ProductDetailVO> mArrayList) {
            super(context, resource, mArrayList);
            this.mArrayList = mArrayList;
        }

        @Override
        public int getCount() {
            return mArrayList.size();
        }

        /**
         * Draws a totals row or a product row, chosen by whether the element is a TaxChargeVO2.
         * Recycled rows reuse the ViewHolder in the view's tag. Name, attribute, SKU, tax,
         * quantity and price are set for both kinds of row, from the inherited fields in the
         * totals case.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder mViewHolder;
            PackageVO mCurrentSelectedPackageVO = new PackageVO();
            if (convertView == null) {
                convertView = mainActivity.getLayoutInflater().inflate(R.layout.row_review, parent, false);
                mViewHolder = new ViewHolder();
                mViewHolder.mTextViewProductTotalPrice = convertView.findViewById(R.id.row_review_textview_item_total);
                mViewHolder.mTextViewProductName = convertView.findViewById(R.id.row_review_textview_name);
                mViewHolder.mTextViewSKU = convertView.findViewById(R.id.row_review_productSKU);
                mViewHolder.mTextViewPackageType = convertView.findViewById(R.id.row_review_textview_product_type);
                mViewHolder.mTextViewQty = convertView.findViewById(R.id.row_review_textview_item_qty);
                mViewHolder.mImageViewProductImage = convertView.findViewById(R.id.row_review_imageview_main);
                mViewHolder.mTextViewProductTax = convertView.findViewById(R.id.row_review_textview_item_tax);
                mViewHolder.mTextViewTax = convertView.findViewById(R.id.row_review_textview_item_tax_total);
                mViewHolder.mTextViewTaxLabel = convertView.findViewById(R.id.row_review_textview_tax);
                mViewHolder.mTextViewShipping = convertView.findViewById(R.id.row_review_textview_item_shipment_total);
                mViewHolder.mTextViewSubTotal = convertView.findViewById(R.id.row_review_textview_item_subtotal_total);
                mViewHolder.mTextViewDiscount = convertView.findViewById(R.id.row_review_textview_item_discount);
                mViewHolder.mTextViewTotalSaving = convertView.findViewById(R.id.row_review_textview_item_totalsaving);
                mViewHolder.mRelativeLayoutPayment = convertView.findViewById(R.id.row_review_linear_catalog_payment);
                mViewHolder.mRelativeLayoutProduct = convertView.findViewById(R.id.row_review_linear_catalog_top);
                mViewHolder.mTextViewSubTotalText = convertView.findViewById(R.id.row_review_textview_subtotal);
                mViewHolder.mTextViewShippingHandlingText = convertView.findViewById(R.id.row_review_textview_shipment);
                mViewHolder.mTxt_Tax = convertView.findViewById(R.id.row_review_textview_tax);
                mViewHolder.mText_TotalSaving = convertView.findViewById(R.id.row_review_textview_totalsaving);
                mViewHolder.mText_Discount = convertView.findViewById(R.id.row_review_textview_discount);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }
            // Labels are set on every bind, so recycled rows always show the current language.
            mViewHolder.mTextViewSubTotalText.setText(mGetLanguage.getSubtotal());
            mViewHolder.mTextViewShippingHandlingText.setText(mGetLanguage.getShippingandhandling());
            mViewHolder.mTxt_Tax.setText(mGetLanguage.getTax());
            mViewHolder.mText_TotalSaving.setText(mGetLanguage.getTotalsavings());
            mViewHolder.mText_Discount.setText(mGetLanguage.getDiscount());
            // The totals row hides the product area and image, and shows sub-total, discount, tax,
            // shipping and savings, each formatted with the currency rate.
            if (mArrayList.get(position) instanceof TaxChargeVO2) {
                mViewHolder.mRelativeLayoutProduct.setVisibility(View.GONE);
                mViewHolder.mRelativeLayoutPayment.setVisibility(View.VISIBLE);
                mViewHolder.mImageViewProductImage.setVisibility(View.GONE);
                TaxChargeVO2 mTax = (TaxChargeVO2) mArrayList.get(position);
                mViewHolder.mTextViewSubTotal.setText("" + Utility.getDecimalFormateForCheckout(mainActivity, mTax.getSubTotal(), mADoubleCurrencyRate, "##,###,##0.##"));
                mViewHolder.mTextViewDiscount.setText("" + Utility.getDecimalFormateForCheckout(mainActivity, mTax.getDiscount(), mADoubleCurrencyRate, "##,###,##0.##"));
                mViewHolder.mTextViewTax.setText("" + Utility.getDecimalFormateForCheckout(mainActivity, mTax.getTaxAmount(), mADoubleCurrencyRate, "##,###,##0.##"));
                mViewHolder.mTextViewShipping.setText("" + Utility.getDecimalFormateForCheckout(mainActivity, mTax.getShipmentAmount(), mADoubleCurrencyRate, "##,###,##0.##"));
                mViewHolder.mTextViewTotalSaving.setText("" + Utility.getDecimalFormateForCheckout(mainActivity, mTax.getYou_save(), mADoubleCurrencyRate, "##,###,##0.##"));
            } else {
                mViewHolder.mImageViewProductImage.setVisibility(View.VISIBLE);
                mViewHolder.mRelativeLayoutProduct.setVisibility(View.VISIBLE);
                mViewHolder.mRelativeLayoutPayment.setVisibility(View.GONE);
                if (mArrayList.get(position).getPackageList() != null && mArrayList.get(position).getPackageList().size() > 0) {
                    String mAttribute = "";
                    for (String strKey : ((PackageVO) mArrayList.get(position).getPackageList().get(0)).getAttributeMap().keySet()) {
                        mAttribute = mAttribute + ((SubAttributeVO) ((PackageVO) mArrayList.get(position).getPackageList().get(0)).getAttributeMap().get(strKey)).getTitle() + ", ";
                    }
                    if (mAttribute.length() >= 2) {
                        mAttribute = mAttribute.substring(0, mAttribute.length() - 2);
                    }
                }
            }

            mViewHolder.mTextViewPackageType.setText(mArrayList.get(position).getAttribute_string());
            mViewHolder.mTextViewProductName.setText(mArrayList.get(position).getProduct_name());
            // With SKU display on, the SKU is shown after the backend prefix; otherwise the view
            // is hidden.
            if (Tags.bln_SKU_ENABLE) {
                mViewHolder.mTextViewSKU.setText(Tags.str_SKUNameBackend + mArrayList.get(position).getSku());
            } else {
                mViewHolder.mTextViewSKU.setVisibility(View.GONE);
            }
            Utility.debugger("jvs GST Rate..." + mArrayList.get(position).getTaxRate());

            // A GST line is shown only when the GST flag is on and the item has a non-empty tax
            // rate.
            if (Tags.bln_GSTINAllPages) {
                if (mArrayList.get(position).getTaxRate() != null && !mArrayList.get(position).getTaxRate().equalsIgnoreCase("")) {
                    mViewHolder.mTextViewProductTax.setText("GST: " + mArrayList.get(position).getTaxRate() + "%");
                } else {
                    mViewHolder.mTextViewProductTax.setVisibility(View.GONE);
                }
            } else {
                mViewHolder.mTextViewProductTax.setVisibility(View.GONE);
            }

            if (mArrayList.get(position).getPackageList() != null && mArrayList.get(position).getPackageList().size() > 0) {
                mCurrentSelectedPackageVO.setPackageID(mArrayList.get(position).getSelectedPakageId());
                int index = mArrayList.get(position).getPackageList().indexOf(mCurrentSelectedPackageVO);
                mCurrentSelectedPackageVO = (PackageVO) mArrayList.get(position).getPackageList().get(0);
            } else/**If No Packages for the selected supplier present **/ {
                PackageVO defaultPackageVO = new PackageVO();
                defaultPackageVO.setPackageName("Each");
                defaultPackageVO.setPackageID(String.valueOf(DEFAULT_PACK_ID));
                defaultPackageVO.setPackagePrice(mArrayList.get(position).getEachPrice());
                defaultPackageVO.setMinimumQty(mArrayList.get(position).getMinimumQty());
            }

            // Quantity is a double, so fractional quantities are allowed.
            double mIntQty = mArrayList.get(position).getSelectedQuantity();

            // Items with an image URL load it with a placeholder until ready; items without one
            // show the placeholder drawable.
            if (mArrayList.get(position).getImage() != null && !mArrayList.get(position).getImage().equalsIgnoreCase(""))
                try {
                    Glide.with(mainActivity).load(mArrayList.get(position).getImage()).
                            placeholder(R.drawable.bg_placeholder).into(mViewHolder.mImageViewProductImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            else {
                Glide.with(mainActivity).load(R.drawable.bg_placeholder).
                        placeholder(R.drawable.bg_placeholder).into(mViewHolder.mImageViewProductImage);
            }
            double selectedPrice;
            Utility.debugger("jvs review custom...." + mArrayList.get(position).getCustonoptionPrice());
            Utility.debugger("jvs review special...." + mArrayList.get(position).getSpecialPrice());
            Utility.debugger("jvs review mIntQty...." + mIntQty);
            Utility.debugger("jvs review discount...." + mArrayList.get(position).getDiscount());
            // The unit price is chosen in this order: a non-zero custom option price is added to
            // the special price when a discount exists, or to the each price otherwise; with no
            // custom price, a discount selects the special price; else the each price. Example:
            // each 10, special 8, custom 2, non-zero discount gives 10, so a quantity of 3 totals
            // 30.
            if (mArrayList.get(position).getCustonoptionPrice() != 0) {
                if (mArrayList.get(position).getDiscount() != 0)
                    selectedPrice = mArrayList.get(position).getSpecialPrice() + mArrayList.get(position).getCustonoptionPrice();
                else
                    selectedPrice = mArrayList.get(position).getEachPrice() + mArrayList.get(position).getCustonoptionPrice();
            } else if (mArrayList.get(position).getDiscount() != 0) {
                selectedPrice = mArrayList.get(position).getSpecialPrice();
            } else {
                 selectedPrice = mArrayList.get(position).getEachPrice();
            }
            Utility.debugger("jvs review selectedPrice...." + selectedPrice);
            double mFItemTotal = selectedPrice * mIntQty;

            String mStringQty = "";
            // Whole quantities show without decimals, so 3.0 becomes "3"; others use the shared
            // decimal format, such as 1.5.
            if (mIntQty % 1 == 0) {
                mStringQty = String.valueOf((int) Math.round(mIntQty));
            } else {
                mStringQty = CommonClass.decimalFormat().format(mIntQty);
            }


            mViewHolder.mTextViewQty.setText(mGetLanguage.getQtyvalue().replace("%1$s", getString(R.string.dynamic_val, mStringQty)));

            Utility.debugger("jvs review total price...." + mFItemTotal);
            Utility.debugger("jvs review mADoubleCurrencyRate...." + mADoubleCurrencyRate);
            mViewHolder.mTextViewProductTotalPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mFItemTotal, mADoubleCurrencyRate, "##,###,##0.##"));

            // The checkout event is logged each time a row is bound, with SKU, name, quantity,
            // delivery type, currency and line total.
            mCommonHelper.logInitiatedCheckoutEvent(mainActivity, mArrayList.get(position).getSku(), mArrayList.get(position).getProduct_name(),
                    mIntQty,
                    mStringDeliverytype, mStringCurrency, mFItemTotal);
            return convertView;
        }

    }

    /**
     * Caches the views of one review row so recycled rows skip the lookups.
     */
    static class ViewHolder {
        ImageView mImageViewProductImage;
        TextView mTextViewProductName, mTextViewPackageType, mTextViewDiscount, mTextViewProductTax,
                mTextViewTax, mTextViewQty, mTextViewProductTotalPrice, mTextViewSubTotalText
                , mTextViewShippingHandlingText, mTextViewTaxLabel, mTextViewShipping, mTextViewSubTotal
                , mTextViewTotalSaving, mTextViewSKU;

        RelativeLayout mRelativeLayoutProduct, mRelativeLayoutPayment;
        TextView mText_Discount, mText_TotalSaving, mTxt_Tax;

    }

    //Dailog Box.........
    static class ViewHoldercode {
        /**
         * Caches the code and description views of one coupon row.
         */
        TextView mTextViewProductName, mTextViewproductDesctiption;
    }

    /**
     * Lists the available coupons in the dialog. A touch on the row or a click on its description
     * writes the code into the field and Coupnocode_value, closes the dialog and runs ApplyCode.
     * ApplyCode sets TagApply back to "1", so the reload shows the chosen code.
     */
    public class MyBaseAdaptercode extends ArrayAdapter<CounponlistTypeVO> {
        ArrayList<CounponlistTypeVO> mArrayList;

        public MyBaseAdaptercode(Context context, int resource, ArrayList<CounponlistTypeVO> mArrayList) {
            super(context, resource, mArrayList);
            this.mArrayList = mArrayList;
        }

        @Override
        public int getCount() {
            return mArrayList.size();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHoldercode mViewHolder;
            if (convertView == null) {
                convertView = mainActivity.getLayoutInflater().inflate(R.layout.row_coupon, parent, false);
                mViewHolder = new ViewHoldercode();
                mViewHolder.mTextViewProductName = convertView.findViewById(R.id.row_coupon_textview_couponname);
                mViewHolder.mTextViewproductDesctiption = convertView.findViewById(R.id.row_coupon_textview_description);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHoldercode) convertView.getTag();
            }

            mViewHolder.mTextViewProductName.setText("Coupon Code :- " + mArrayList.get(position).getCoupon_code());
            mViewHolder.mTextViewproductDesctiption.setText(mArrayList.get(position).getCoupon_description());

            convertView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    TagApply = "0";
                    Coupnocode_value = mArrayList.get(position).getCoupon_code();
                    mEditTextPromoCode.setText(mArrayList.get(position).getCoupon_code());
                    mDialog.dismiss();
                    ApplyCode();
                    return false;
                }
            });

            mViewHolder.mTextViewproductDesctiption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TagApply = "0";
                    Coupnocode_value = mArrayList.get(position).getCoupon_code();
                    mEditTextPromoCode.setText(mArrayList.get(position).getCoupon_code());
                    mDialog.dismiss();
                    ApplyCode();
                }
            });

            return convertView;
        }

    }

    /**
     * Background task for the loader: it gathers cart items, posts the pricing request and leaves
     * the reply in serverResponseVOMain. It returns null in every path, so onLoadFinished reads
     * the shared fields rather than its argument.
     */
    public class GetCartData extends TaskExecutor {

        protected GetCartData(Context context, Bundle bundle) {
            super(context, bundle);
        }

        /**
         * Loads the cart items and requests the order totals from the server
         */
        @Override
        protected Object executeTask() {

            // The flag chooses between fetching the cart from the server and reading the copy
            // saved by an earlier fetch.
            if (Tags.bln_Update_Review_Page_Call_GetcartAPI) {
                GetAllCartService mGetAllCartService = new GetAllCartService();
                try {
                    mServerResponseVOCart = mGetAllCartService.getAllCart(mainActivity, AllURL.NEW_CRM1_URL + Tags.GetAllCartWebservice,
                            mGetLoginData.getData().getUser().getQes_app_user_id(),
                            mGetLoginData.getData().getUser().getApp_user_email());
                } catch (Exception e) {
                    // A failed cart fetch returns at once, leaving serverResponseVOMain from the
                    // previous load for onLoadFinished to read.
                    e.printStackTrace();
                    return null;
                }

                // The server's items replace the list, and a copy is saved for loads that run with
                // the fetch flag off.
                mProductDetailVOListTemp.clear();
                if (mGetLoginData != null && mGetLoginData.getData() != null) {
                    mProductDetailVOListTemp = (ArrayList<ProductDetailVO>) mServerResponseVOCart.getData();
                }


                CommonClass.SaveCartData(getActivity(), Tags.TAG_UPDATE_CART_DATA_CART_PAGE, Tags.TAG_UPDATE_CART_DATA_CART_PAGE_KEY, mProductDetailVOListTemp);

            } else {
                // Starts from an empty list, so without login data the request is sent with no
                // items.
                mProductDetailVOListTemp = new ArrayList<>();
                if (mGetLoginData != null && mGetLoginData.getData() != null) {
                    mProductDetailVOListTemp = CommonClass.RetriveGetCartData(getActivity(),
                            Tags.TAG_UPDATE_CART_DATA_CART_PAGE, Tags.TAG_UPDATE_CART_DATA_CART_PAGE_KEY);
                    Log.v("log_tag", "Size of get cart " + mProductDetailVOListTemp.size() );
                }
            }
            // The request JSON is built here, on the background thread, from the items just
            // gathered.
            reqestObject = generatePaymentRequest(mProductDetailVOListTemp);
            System.out.println("jvs Review Reqest Object Pickp....." + reqestObject);
            UploadCart mUploadCart = new UploadCart();


            // The get-info call goes to the fixed base URL when the tag equals the literal
            // checked, otherwise to the cart URL saved in preferences; either way the same method
            // path is appended.
            SharedPreferences mSharedPreferncesCounter = mainActivity.getSharedPreferences("PREFRENCE_URLS", 0);
            String CartUrl = mSharedPreferncesCounter.getString("PREFRENCE_CART_URL", "");

            String url = "";
            if (Tags.str_Magento_GetInfoURL.equalsIgnoreCase("Magento")) {
                url = AllURL.NEW_CRM1_URL + AllURL.GET_INFO_METHOD_VERSION;
            } else {
                url = CartUrl + AllURL.GET_INFO_METHOD_VERSION;
            }

            // The reply is stored for onLoadFinished, which runs on the main thread after this
            // returns.
            serverResponseVOMain = mUploadCart.uploadCartPhase1(mainActivity, reqestObject, url);
            // The fresh totals start with no selected-shipping tax to subtract, so the first
            // selection after this load only adds its own.
            mADoubleShippingTax = 0.00;
            return null;
        }


    }

}
