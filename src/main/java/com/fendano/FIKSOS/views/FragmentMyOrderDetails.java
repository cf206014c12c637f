/*
 * Displays one order fetched from the server and lets the user cancel, reorder or track it, and
 * review or return its items. onCreate takes the order id from the arguments and onCreateView
 * starts GetOrderDetailProcess. That task's onPostExecute fills mArrayListMyOrders and calls
 * fillOrderData, which renders totals, status and buttons and flattens the items into
 * MyBaseAdapter. Cancelling either fetches a one-time code first through CancelOrderOTPProcess or
 * opens the password dialog directly, and a valid dialog submit runs UpdateOrderDataProcess. The
 * background tasks share the progress dialog field, the cancel and reorder tasks share one
 * response field, and those two read the first order entry, which exists only after a successful
 * detail fetch.
 */
package com.fendano.FIKSOS.views;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.db.helpers.DBService;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetOrderDetailsData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetReasonData;
import com.fendano.FIKSOS.comman.services.webservice.FetchCancelOrderService;
import com.fendano.FIKSOS.comman.services.webservice.FetchCartDataIntentService;
import com.fendano.FIKSOS.comman.services.webservice.FetchGetOrderDetailService;
import com.fendano.FIKSOS.comman.services.webservice.FetchReOrderService;
import com.fendano.FIKSOS.comman.services.webservice.FetchUserOTPOrderDetailService;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.ClickGuard;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.SweetAlertDialog;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.TransparentProgressDialog;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.vos.ProductDetailVO;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * Fragment for a single order; its fields hold the fetched order, the flattened item list, flags
 * read from shared preferences, and the values passed between the cancel dialog and the background
 * tasks.
 */
public class FragmentMyOrderDetails extends NonCartFragment implements BundleInterface {

    public static final String FRAGMENT_ID = "23";
    /**
     * Raw response of the detail fetch. It starts as the empty instance created in onCreate and is
     * replaced in GetOrderDetailProcess.doInBackground; the track-order click passes whichever
     * object it holds at that moment.
     */
    private GetOrderDetailsData mGetOrderData;
    private MainActivity mainActivity;
    private CommonHelper mCommonHelper;
    Dialog mDialog;
    DBService mDbService;
    ProductDetailVO mProductDetailVO;
    Bundle mBundle;
    private GetLoginData mGetLoginData;
    GetReasonData mGetReasonData;
    /**
     * Holds the response of whichever of the cancel or reorder tasks ran last; both write into
     * this one field and read it back in their own onPostExecute.
     */
    private GetOrderDetailsData mGetOrderDetailsData;
    /**
     * Items of every order entry, concatenated by fillOrderData; this same list instance backs
     * MyBaseAdapter, so its contents are what the ListView shows.
     */
    ArrayList<GetOrderDetailsData.ItemList> mArrayListItemList;
    /**
     * Order entries from the detail response; the code treats element 0 as the order on screen for
     * totals, status, cancel, reorder and the review button.
     */
    ArrayList<GetOrderDetailsData.OrderDetails> mArrayListMyOrders;
    TextView mTextViewOrderNo, mTextViewCODPrice, mTextViewWalletamount, mTextViewWalletAmountLable, mTextViewDiscount, mTextViewStatusLable, mTextViewTaxLable, mTextViewDiscountLable,
            mTextViewTax, mTextViewStatus, mTextViewDiscountCoupon, mTextViewDate, mTextViewTrackOrder, mTextViewShippingLable, mTextViewGrandTotalLable, mTextViewGrandTotal, mTextViewCancelReorder, mTextViewReorder, mTextViewSubtotal,
            mTextViewSubtotalLable, mTextViewShipping, mTextViewOrderLable;
    ListView mListViewMyOrderDetails;
    /**
     * Shared by all four background tasks: each onPreExecute creates and shows a new one, and each
     * onPostExecute dismisses whatever this field points to at that time.
     */
    TransparentProgressDialog mProgressDialog;
    private View fragmentView = null;
    private RelativeLayout mRelativeLayoutMain, mRelativeLayoutCODPrice, rlt_AllWallet;
    private MyBaseAdapter mBaseAdapter;
    public SharedPreferences mPreferencesAppPlatform, mPreferencesWishlistPrice;
    private PostParseGet mPostParseGet;
    public SharedPreferences mSharedPreferencesSupplier, mSharedPreferencesZopimKey;
    private GetLanguageData.GetLanguage mGetLanguage;
    ServerResponseVO mServerResponseVOOTP;
    /**
     * mStringGETOTP and mStringSmsCountry are set only by CancelOrderOTPProcess;
     * mStringPasswordDialog, mStringOTP and mComments are captured on each dialog submit and read
     * by UpdateOrderDataProcess; mStringCurrencySymbolFinal is set by fillOrderData and reused by
     * the adapter rows.
     */
    private String mStringSupplierId = "", mStringAppPlatform = "", mStringCurrencySymbolFinal = "", mStringPasswordDialog = "", mStringOTP = "",
            mStringOrderId = "", mStringPolicy = "", mComments, mStringWishlistPrice = "", mStringPasswordAvailable = "", mStringGETOTP = "", mStringSmsCountry = "", mStringSkuEnable = "";

    int result = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hosting activity must be a MainActivity, or this cast throws ClassCastException.
        mainActivity = (MainActivity) getActivity();
        mCommonHelper = new CommonHelper();
        // Built on the activity; later supplies the language strings and the stored login data.
        mPostParseGet = new PostParseGet(mainActivity);
        mGetLoginData = new GetLoginData();
        mGetReasonData = new GetReasonData();
        mGetOrderData = new GetOrderDetailsData();
        mArrayListMyOrders = new ArrayList<>();
        mArrayListItemList = new ArrayList<>();
        mGetOrderDetailsData = new GetOrderDetailsData();
        mProductDetailVO = new ProductDetailVO();
        mDbService = new DBService();
        mGetLanguage = new GetLanguageData.GetLanguage();
        mBundle = getArguments();
        if (mBundle != null) {
            mStringOrderId = mBundle.getString(Tags.MYORDER_INTENT);
            // Overwrites the instance created above; if the key is absent this becomes null, and
            // that null is what a return form later receives.
            mGetReasonData = mBundle.getParcelable("reason_data");
            mStringPolicy = mBundle.getString("policy");
            Utility.debugger("jvs get mStringPolicy ..." + mStringPolicy);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_my_order_details_new, container, false);
        // Language strings must be loaded before the setText calls below, since every label text
        // here comes from this object.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        mListViewMyOrderDetails = (ListView) fragmentView.findViewById(R.id.fragment_my_order_details_listview);
        mRelativeLayoutMain = (RelativeLayout) fragmentView.findViewById(R.id.fragment_my_order_details_relative_main);
        // Hidden until fillOrderData has data, so an empty or failed fetch leaves the content area
        // invisible.
        mRelativeLayoutMain.setVisibility(View.GONE);
        mRelativeLayoutCODPrice = (RelativeLayout) fragmentView.findViewById(R.id.fragment_my_order_details_relative_cod_lable);
        mTextViewDate = (TextView) fragmentView.findViewById(R.id.fragment_my_order_details_textview_date);
        mTextViewOrderNo = (TextView) fragmentView.findViewById(R.id.fragment_my_order_details_textview_order_number);
        mTextViewOrderLable = (TextView) fragmentView.findViewById(R.id.fragment_my_order_details_textview_order_lable);
        mTextViewOrderLable.setText(mGetLanguage.getOrderonly());
        mTextViewGrandTotal = (TextView) fragmentView.findViewById(R.id.fragment_my_order_details_textview_total);
        mTextViewGrandTotalLable = (TextView) fragmentView.findViewById(R.id.fragment_my_order_details_textview_total_lable);
        mTextViewGrandTotalLable.setText(mGetLanguage.getGranttotal());
        mTextViewSubtotal = (TextView) fragmentView.findViewById(R.id.fragment_my_order_details_textview_sub_total);
        mTextViewSubtotalLable = (TextView) fragmentView.findViewById(R.id.fragment_my_order_details_textview_sub_total_lable);
        mTextViewSubtotalLable.setText(mGetLanguage.getSubtotal());
        mTextViewShipping = (TextView) fragmentView.findViewById(R.id.fragment_my_order_details_textview_shipping_handling);
        mTextViewShippingLable = (TextView) fragmentView.findViewById(R.id.fragment_my_order_details_textview_shipping_lable);
        mTextViewShippingLable.setText(mGetLanguage.getShippinghandling());
        mTextViewCODPrice = (TextView) fragmentView.findViewById(R.id.fragment_my_order_details_textview_codprice);
        rlt_AllWallet = (RelativeLayout) fragmentView.findViewById(R.id.rlt_Wallet);
        mTextViewStatus = (TextView) fragmentView.findViewById(R.id.fragment_my_order_details_textview_status);
        mTextViewStatusLable = (TextView) fragmentView.findViewById(R.id.fragment_my_order_details_textview_status_lable);
        mTextViewStatusLable.setText(mGetLanguage.getStatuonly());
        mTextViewTax = (TextView) fragmentView.findViewById(R.id.fragment_my_order_details_textview_tax);
        mTextViewTaxLable = (TextView) fragmentView.findViewById(R.id.fragment_my_order_details_textview_tax_lable);
        mTextViewTaxLable.setText(mGetLanguage.getTax());
        mTextViewDiscount = (TextView) fragmentView.findViewById(R.id.fragment_my_order_details_textview_discount);
        mTextViewDiscountLable = (TextView) fragmentView.findViewById(R.id.fragment_my_order_details_textview_discount_lable);
        mTextViewDiscountLable.setText(mGetLanguage.getDiscount());
        mTextViewDiscountCoupon = (TextView) fragmentView.findViewById(R.id.fragment_my_order_details_textview_discount_coupon);
        mTextViewWalletamount = (TextView) fragmentView.findViewById(R.id.fragment_my_order_details_textview_WalletAmount);
        mTextViewWalletAmountLable = (TextView) fragmentView.findViewById(R.id.fragment_my_order_details_textview_WalletAmount_lable);
        mTextViewWalletAmountLable.setText(mGetLanguage.getWalletamount());
        mTextViewCancelReorder = (TextView) fragmentView.findViewById(R.id.fragment_my_order_details_textview_cancel);
        mTextViewCancelReorder.setText(mGetLanguage.getCancel());
        mTextViewReorder = (TextView) fragmentView.findViewById(R.id.fragment_my_order_details_textview_reorder);
        mTextViewReorder.setText(mGetLanguage.getReorder());
        mTextViewTrackOrder = (TextView) fragmentView.findViewById(R.id.fragment_my_order_details_textview_track);
        mTextViewTrackOrder.setText(mGetLanguage.getTrack());
        mSharedPreferencesSupplier = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SUPPLIER_ID, Context.MODE_PRIVATE);
        // The supplier id read here is sent with the detail request.
        mStringSupplierId = mSharedPreferencesSupplier.getString(Tags.TAG_SUP_ID, "");
        mPreferencesAppPlatform = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_PLATFORM, Context.MODE_PRIVATE);
        // Platform value; fillOrderData and UpdateOrderDataProcess compare it with "Free" to
        // decide which buttons show and which cancelled spelling is written.
        mStringAppPlatform = mPreferencesAppPlatform.getString(Tags.PLATFORMKEY, "");
        mPreferencesWishlistPrice = mainActivity.getSharedPreferences("SHARED_PREFRENCE_WISHLIST_PRICE", Context.MODE_PRIVATE);
        // In fillOrderData a value of "0" or "2" hides the reorder button for non-cancelled orders
        // on the "Free" platform.
        mStringWishlistPrice = mPreferencesWishlistPrice.getString(Tags.TAG_WISHLIST_PRICE, "");
        Utility.debugger("jvs mStringWishlistPrice adapter...." + mStringWishlistPrice);
        mSharedPreferencesZopimKey = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, Context.MODE_PRIVATE);
        // "0" routes cancellation through the one-time code fetch; any other value opens the
        // password dialog directly. Missing keys read as empty strings.
        mStringPasswordAvailable = mSharedPreferencesZopimKey.getString("passwordavailable", "");
        // "1" makes each list row append the SKU to the item name.
        mStringSkuEnable = mSharedPreferencesZopimKey.getString("skuenabled", "");
        Utility.debugger("jvs mStringPasswordAvailable...." + mStringPasswordAvailable);
        // The stored login data supplies the user id and email to every request in this class, so
        // it is loaded before the fetch starts.
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);
        // Starts the asynchronous detail fetch; its onPostExecute fills the order list and calls
        // fillOrderData.
        new GetOrderDetailProcess().execute();
        // Asks for confirmation first; only the confirm button launches ReOrderDataProcess, the
        // cancel button just dismisses the alert.
        mTextViewReorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SweetAlertDialog(mainActivity)
                        .setContentText(mGetLanguage.getWanttoreorder())
                        .setConfirmText(mGetLanguage.getYes())
                        .setCancelText(mGetLanguage.getNo())
                        .showCancelButton(true)
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                                new ReOrderDataProcess().execute();
                            }
                        })
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        })
                        .show();
            }
        });

        mTextViewCancelReorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks connectivity first; when offline only a snackbar is shown and no request
                // or dialog starts.
                if (!mCommonHelper.check_Internet(getActivity())) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                } else if (mStringPasswordAvailable.equalsIgnoreCase("0")) {
                    new CancelOrderOTPProcess().execute();
                } else {
                    // Any other value opens the dialog in password mode straight away.
                    dialogCancelOrder();
                }
            }
        });

        mTextViewTrackOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTrackOrder mFragmentTrackOrder = new FragmentTrackOrder();
                Bundle bundle = new Bundle();
                // Passes mGetOrderData under the order-intent key; before the fetch completes this
                // is still the empty instance created in onCreate.
                bundle.putParcelable(Tags.MYORDER_INTENT, mGetOrderData);
                mFragmentTrackOrder.setArguments(bundle);
                mainActivity.addFragment(mFragmentTrackOrder, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, mFragmentTrackOrder.getClass().getName());
            }


        });
        ClickGuard.guard(mTextViewReorder);
        ClickGuard.guard(mTextViewCancelReorder);
        ClickGuard.guard(mTextViewTrackOrder);
        return fragmentView;
    }

    /**
     * Renders the first order entry: date, totals in one of two currency modes, status colour and
     * which action buttons show, then flattens the items of all entries into the adapter and
     * reveals the content. Does nothing when the list is null or empty.
     */
    public void fillOrderData() {

        if (mArrayListMyOrders != null && mArrayListMyOrders.size() > 0) {
            /*Date formated*/
            String dateStr = mArrayListMyOrders.get(0).getUpdated_date();
            // Server timestamps are parsed with this pattern and redisplayed as weekday, month,
            // day and year, using the device's default locale.
            SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            SimpleDateFormat postFormater = new SimpleDateFormat("EEE, MMM d, yyyy");
            String newDateStr;
            try {
                Date dateObj = curFormater.parse(dateStr);
                newDateStr = postFormater.format(dateObj);
                mTextViewDate.setText(newDateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String symbol = mArrayListMyOrders.get(0).getCurrency_symbol();
            // HTML entities in the symbol are turned into characters, for example &amp; becomes &.
            mStringCurrencySymbolFinal = StringEscapeUtils.unescapeHtml(symbol);

            // Null, empty or the literal text "null" all collapse to empty, which selects the
            // branch where the formatting helper supplies the currency itself.
            if (mStringCurrencySymbolFinal == null || mStringCurrencySymbolFinal.equalsIgnoreCase("") || mStringCurrencySymbolFinal.equalsIgnoreCase("null")) {
                mStringCurrencySymbolFinal = "";
            }

            // Two display modes: with no symbol, getDecimalFormateForCheckout formats each amount;
            // otherwise the stored symbol is prefixed to
            // getDecimalFormateForCheckoutWithoutCurrency output. Empty amount strings are
            // replaced by "0" because Double.parseDouble throws NumberFormatException on an empty
            // string.
            if (mStringCurrencySymbolFinal.equalsIgnoreCase("")) {
                if (!mArrayListMyOrders.get(0).getGrand_total().equalsIgnoreCase("")) {
                    mTextViewGrandTotal.setText(Utility.getDecimalFormateForCheckout(mainActivity, Double.parseDouble(mArrayListMyOrders.get(0).getGrand_total()), 0, "##,###,##0.##"));
                } else {
                    mTextViewGrandTotal.setText(Utility.getDecimalFormateForCheckout(mainActivity, Double.parseDouble("0"), 0, "##,###,##0.##"));
                }

                if (!mArrayListMyOrders.get(0).getShipping().equalsIgnoreCase("")) {
                    mTextViewShipping.setText(Utility.getDecimalFormateForCheckout(mainActivity, Double.parseDouble(mArrayListMyOrders.get(0).getShipping()), 0, "##,###,##0.##"));
                } else {
                    mTextViewShipping.setText(Utility.getDecimalFormateForCheckout(mainActivity, Double.parseDouble("0"), 0, "##,###,##0.##"));
                }

                // The COD row shows only when a non-null, non-empty COD price exists; otherwise
                // the whole row is hidden.
                if (mArrayListMyOrders.get(0).getCod_price() != null && !mArrayListMyOrders.get(0).getCod_price().equalsIgnoreCase("")) {
                    mRelativeLayoutCODPrice.setVisibility(View.VISIBLE);
                    mTextViewCODPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, Double.parseDouble(mArrayListMyOrders.get(0).getCod_price()), 0, "##,###,##0.##"));
                } else {
                    mRelativeLayoutCODPrice.setVisibility(View.GONE);
                }

                mTextViewSubtotal.setText(Utility.getDecimalFormateForCheckout(mainActivity, Double.parseDouble(mArrayListMyOrders.get(0).getSubtotal().equalsIgnoreCase("") ? "0" : mArrayListMyOrders.get(0).getSubtotal()), 0, "##,###,##0.##"));
                mTextViewTax.setText(Utility.getDecimalFormateForCheckout(mainActivity, Double.parseDouble(mArrayListMyOrders.get(0).getTax().equalsIgnoreCase("") ? "0" : mArrayListMyOrders.get(0).getTax()), 0, "##,###,##0.##"));
                mTextViewDiscount.setText(Utility.getDecimalFormateForCheckout(mainActivity, Double.parseDouble(mArrayListMyOrders.get(0).getDiscount().equalsIgnoreCase("") ? "0" : mArrayListMyOrders.get(0).getDiscount()), 0, "##,###,##0.##"));
                // In this branch the wallet row stays visible for an empty amount, which is shown
                // as a formatted 0.
                mTextViewWalletamount.setText(Utility.getDecimalFormateForCheckout(mainActivity, Double.parseDouble(mArrayListMyOrders.get(0).getWallet_amt().equalsIgnoreCase("") ? "0" : mArrayListMyOrders.get(0).getWallet_amt()), 0, "##,###,##0.##"));

                // A null coupon code leaves the coupon view as the layout defines it; an empty one
                // hides it.
                if (mArrayListMyOrders.get(0).getCoupon_code() != null) {
                    if (mArrayListMyOrders.get(0).getCoupon_code().equalsIgnoreCase("")) {
                        mTextViewDiscountCoupon.setVisibility(View.GONE);
                    } else {
                        mTextViewDiscountCoupon.setVisibility(View.VISIBLE);
                        // The code followed by ")" replaces %1$s and an opening bracket is
                        // prepended; template "Coupon: %1$s" with code "SAVE" gives "(Coupon:
                        // SAVE)".
                        mTextViewDiscountCoupon.setText("(" + mGetLanguage.getCouponcode().replace("%1$s", mArrayListMyOrders.get(0).getCoupon_code() + ")"));
                    }
                }
            } else {
                mTextViewGrandTotal.setText(mStringCurrencySymbolFinal + Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, Double.parseDouble(mArrayListMyOrders.get(0).getGrand_total().equalsIgnoreCase("") ? "0" : mArrayListMyOrders.get(0).getGrand_total()), 0, "##,###,##0.##"));

                mTextViewShipping.setText(mStringCurrencySymbolFinal + Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, Double.parseDouble(mArrayListMyOrders.get(0).getShipping().equalsIgnoreCase("") ? "0" : mArrayListMyOrders.get(0).getShipping()), 0, "##,###,##0.##"));

                if (mArrayListMyOrders.get(0).getCod_price() != null && !mArrayListMyOrders.get(0).getCod_price().equalsIgnoreCase("")) {
                    mRelativeLayoutCODPrice.setVisibility(View.VISIBLE);
                    // Thousands separators are stripped before parsing here, so "1,250.00" parses
                    // as 1250.0; the other amounts are parsed as received.
                    mTextViewCODPrice.setText(mStringCurrencySymbolFinal + Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, Double.parseDouble(mArrayListMyOrders.get(0).getCod_price().replaceAll(",", "")), 0, "##,###,##0.##"));
                } else {
                    mRelativeLayoutCODPrice.setVisibility(View.GONE);
                }

                mTextViewSubtotal.setText(mStringCurrencySymbolFinal + Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, Double.parseDouble(mArrayListMyOrders.get(0).getSubtotal().equalsIgnoreCase("") ? "0" : mArrayListMyOrders.get(0).getSubtotal()), 0, "##,###,##0.##"));


                if (!mArrayListMyOrders.get(0).getTax().equalsIgnoreCase("")) {
                    mTextViewTax.setText(mStringCurrencySymbolFinal + Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, Double.parseDouble(mArrayListMyOrders.get(0).getTax()), 0, "##,###,##0.##"));
                } else {
                    mTextViewTax.setText(mStringCurrencySymbolFinal + Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, Double.parseDouble("0"), 0, "##,###,##0.##"));
                }

                // Wallet amounts are shown as a deduction with a leading minus; an empty amount
                // hides the whole wallet row instead.
                if (!mArrayListMyOrders.get(0).getWallet_amt().equalsIgnoreCase("")) {
                    mTextViewWalletamount.setText("-" + mStringCurrencySymbolFinal + Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, Double.parseDouble(mArrayListMyOrders.get(0).getWallet_amt()), 0, "##,###,##0.##"));
                } else {
                    rlt_AllWallet.setVisibility(View.GONE);
                }

                Utility.debugger("jvs discount...."+mArrayListMyOrders.get(0).getDiscount());
                // Only a non-zero discount gets the minus prefix; "", "0" and "0.0" are shown
                // unsigned. Math.abs fixes the sign whatever the server sends, so "-5.5" and "5.5"
                // both render as minus, symbol, then 5.5 formatted.
                if (!mArrayListMyOrders.get(0).getDiscount().equalsIgnoreCase("") && !mArrayListMyOrders.get(0).getDiscount().equalsIgnoreCase("0") && !mArrayListMyOrders.get(0).getDiscount().equalsIgnoreCase("0.0")) {
                    mTextViewDiscount.setText("-" + mStringCurrencySymbolFinal + Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, Math.abs(Double.parseDouble(mArrayListMyOrders.get(0).getDiscount())), 0, "##,###,##0.##"));
                } else {
                    mTextViewDiscount.setText(mStringCurrencySymbolFinal + Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, Math.abs(Double.parseDouble(mArrayListMyOrders.get(0).getDiscount().equalsIgnoreCase("") ? "0" : mArrayListMyOrders.get(0).getDiscount())), 0, "##,###,##0.##"));
                }
                if (mArrayListMyOrders.get(0).getCoupon_code() != null) {
                    if (mArrayListMyOrders.get(0).getCoupon_code().equalsIgnoreCase("")) {
                        mTextViewDiscountCoupon.setVisibility(View.GONE);
                    } else {
                        mTextViewDiscountCoupon.setVisibility(View.VISIBLE);
                        if (mArrayListMyOrders.get(0).getCoupon_code() != null && !mArrayListMyOrders.get(0).getCoupon_code().equalsIgnoreCase("")) {
                            // This branch uses the strcouponvalue template, not the couponcode
                            // one, and adds no opening bracket; the code plus ")" replaces %1$s.
                            mTextViewDiscountCoupon.setText(mGetLanguage.getStrcouponvalue().replace("%1$s", mArrayListMyOrders.get(0).getCoupon_code() + ")"));
                        } else {
                            mTextViewDiscountCoupon.setVisibility(View.GONE);
                        }
                    }
                }
            }

            // Order code gets a leading #; the status is shown exactly as the server sent it.
            mTextViewOrderNo.setText("#" + mArrayListMyOrders.get(0).getOrder_code());
            mTextViewStatus.setText(mArrayListMyOrders.get(0).getStatus());

            // Cancel is offered only when the status, ignoring case, matches none of these eight
            // literals; "Pending" keeps the button, "Shipped" hides it. INVISIBLE keeps the
            // button's layout space.
            if (mArrayListMyOrders.get(0).getStatus().equalsIgnoreCase("Canceled") || mArrayListMyOrders.get(0).getStatus().equalsIgnoreCase("Cancelled") ||
                    mArrayListMyOrders.get(0).getStatus().equalsIgnoreCase("Complete") || mArrayListMyOrders.get(0).getStatus().equalsIgnoreCase("Completed")
                    || mArrayListMyOrders.get(0).getStatus().equalsIgnoreCase("Closed") || mArrayListMyOrders.get(0).getStatus().equalsIgnoreCase("Processing") ||
                    mArrayListMyOrders.get(0).getStatus().equalsIgnoreCase("Processed") || mArrayListMyOrders.get(0).getStatus().equalsIgnoreCase("Shipped")) {
                mTextViewCancelReorder.setText("");
                mTextViewCancelReorder.setVisibility(View.INVISIBLE);
            } else {
                mTextViewCancelReorder.setVisibility(View.VISIBLE);
                mTextViewCancelReorder.setText(mGetLanguage.getCancel());
            }

            Utility.debugger("jvs plast....." + mStringAppPlatform);

            // On the "Free" platform a cancelled order offers reorder but not tracking, while
            // other orders show tracking and, unless the wishlist flag is "0" or "2", reorder; any
            // other platform hides both buttons.
            if (mStringAppPlatform.equalsIgnoreCase("Free")) {
                // Here the status is compared with localized texts, whereas the cancel check above
                // uses fixed English literals.
                if (mArrayListMyOrders.get(0).getStatus().equalsIgnoreCase(mGetLanguage.getCanceled()) || mArrayListMyOrders.get(0).getStatus().equalsIgnoreCase(mGetLanguage.getCancelled())) {
                    mTextViewTrackOrder.setVisibility(View.INVISIBLE);
                    mTextViewReorder.setVisibility(View.VISIBLE);
                    Utility.debugger("jvs com0.....");
                } else {
                    if (mStringWishlistPrice.equalsIgnoreCase("2") || mStringWishlistPrice.equalsIgnoreCase("0")) {
                        mTextViewReorder.setVisibility(View.GONE);
                    } else {
                        mTextViewReorder.setVisibility(View.VISIBLE);
                    }
                    mTextViewTrackOrder.setVisibility(View.VISIBLE);
                    Utility.debugger("jvs com1.....");
                }
            } else {
                mTextViewTrackOrder.setVisibility(View.INVISIBLE);
                mTextViewReorder.setVisibility(View.INVISIBLE);
                Utility.debugger("jvs com2.....");
            }
            // Status colour: pending red, complete or completed dark green, anything else black,
            // each compared with the localized text.
            if (mArrayListMyOrders.get(0).getStatus().equalsIgnoreCase(mGetLanguage.getPending())) {
                mTextViewStatus.setTextColor(getResources().getColor(R.color.red_color));
            } else if (mArrayListMyOrders.get(0).getStatus().equalsIgnoreCase(mGetLanguage.getComplete()) || mArrayListMyOrders.get(0).getStatus().equalsIgnoreCase(mGetLanguage.getCompleted())) {
                mTextViewStatus.setTextColor(getResources().getColor(R.color.dark_green));
            } else {
                mTextViewStatus.setTextColor(getResources().getColor(R.color.black_color));
            }
            // Items from each order entry are appended in order, skipping entries with a null or
            // empty item list; the list is not cleared first, so a repeated call adds to the
            // earlier contents.
            for (int i = 0; i < mArrayListMyOrders.size(); i++) {
                if (mArrayListMyOrders.get(i).getItem_list() != null && mArrayListMyOrders.get(i).getItem_list().size() > 0) {
                    mArrayListItemList.addAll(mArrayListMyOrders.get(i).getItem_list());
                }
            }

            // Rows read mStringCurrencySymbolFinal, which is settled above, so the adapter is
            // attached only after the currency handling.
            mBaseAdapter = new MyBaseAdapter(mainActivity, R.layout.row_my_order_details, mArrayListItemList);
            mListViewMyOrderDetails.setAdapter(mBaseAdapter);
            // Content becomes visible only here, after every field has been filled.
            mRelativeLayoutMain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds and shows the cancel dialog in code or password mode according to
     * mStringPasswordAvailable, validates the input on submit and then starts
     * UpdateOrderDataProcess. Each call creates a new Dialog and stores it in mDialog, which the
     * submit and close handlers dismiss.
     */
    public void dialogCancelOrder() {
        mDialog = new Dialog(mainActivity);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestWindowFeature has to run before setContentView; Android throws an
        // AndroidRuntimeException if a feature is requested after content is added.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.popup_order_password);
        // Outside taps do not dismiss the dialog; only the close icon or a successful submit does.
        mDialog.setCanceledOnTouchOutside(false);
        TextView mTextViewCancelOrder = (TextView) mDialog.findViewById(R.id.popup_order_password_textview_cancel_order);
        TextView mTextViewAlert = (TextView) mDialog.findViewById(R.id.popup_order_password_textview_alert);
        TextView mTextViewCommentAlert = (TextView) mDialog.findViewById(R.id.popup_order_comment);
        EditText mEditTextEmail = (EditText) mDialog.findViewById(R.id.popup_order_password_edittext_email);
        final EditText mEditTextPassword = (EditText) mDialog.findViewById(R.id.popup_order_password_edittext_password);
        ImageView mImageViewClose = (ImageView) mDialog.findViewById(R.id.popup_order_password_imageview_close);
        TextView mTextViewPasswordLable = (TextView) mDialog.findViewById(R.id.popup_order_password_textview_password_lable);
        CheckBox mImageViewEyesPassword = (CheckBox) mDialog.findViewById(R.id.popup_order_password_imageview_eye_login);
        final EditText mEditTextOTP = (EditText) mDialog.findViewById(R.id.popup_order_password_edittext_otp);
        final EditText mEditTextComment = (EditText) mDialog.findViewById(R.id.popup_order_password_edittext_comment);
        TextInputLayout mInputLayoutEmail = (TextInputLayout) mDialog.findViewById(R.id.popup_order_password_input_layout_email);
        TextInputLayout mInputLayoutOTP = (TextInputLayout) mDialog.findViewById(R.id.popup_order_password_input_layout_otp);
        TextInputLayout mInputLayoutComment = (TextInputLayout) mDialog.findViewById(R.id.popup_order_password_input_layout_comment);
        RelativeLayout mRelativeLayoutOTP = (RelativeLayout) mDialog.findViewById(R.id.popup_order_password_relative_otp);
        RelativeLayout mRelativeLayoutPassword = (RelativeLayout) mDialog.findViewById(R.id.popup_order_password_relative_password);

        // Code mode hides the email and password inputs and shows the code input, with a label
        // saying where the code was sent.
        if (mStringPasswordAvailable.equalsIgnoreCase("0")) {
            mInputLayoutEmail.setVisibility(View.GONE);
            mRelativeLayoutOTP.setVisibility(View.VISIBLE);
            mRelativeLayoutPassword.setVisibility(View.GONE);
            // With a stored email the label names it, and also names the phone code and mobile
            // number unless mStringSmsCountry, taken from the code response, is "0".
            if (!mGetLoginData.getData().getUser().getApp_user_email().equalsIgnoreCase("")) {
                if (mStringSmsCountry.equalsIgnoreCase("0")) {
                    // The email is formatted through the dynamic_val string resource, and that
                    // result replaces %1$s in the localized template.
                    mTextViewPasswordLable.setText(mGetLanguage.getSendotpon().replace("%1$s", getString(R.string.dynamic_val, mGetLoginData.getData().getUser().getApp_user_email())));
                } else {
                    mTextViewPasswordLable.setText(mGetLanguage.getSendotpon().replace("%1$s", getString(R.string.dynamic_val, mGetLoginData.getData().getUser().getApp_user_email())) + " " + mGetLanguage.getAnd() + " " + mGetLoginData.getData().getUser().getPhone_code() + "-" + mGetLoginData.getData().getUser().getApp_user_mobileno());
                }
            } else {
                // Without an email a fixed localized message is shown instead.
                mTextViewPasswordLable.setText(mGetLanguage.getSentverificationcodeonemailid());
            }
        } else {
            // Password mode shows the email input and the password input and hides the code input.
            mInputLayoutEmail.setVisibility(View.VISIBLE);
            mRelativeLayoutOTP.setVisibility(View.GONE);
            mRelativeLayoutPassword.setVisibility(View.VISIBLE);
            mTextViewPasswordLable.setText(mGetLanguage.getEnterpassword());
        }

        mInputLayoutOTP.setHint(mGetLanguage.getOtpvalue());
        // The comment hint comes from the app's string resources, not from the language object.
        mInputLayoutComment.setHint(getResources().getString(R.string.Comment));
        mTextViewCancelOrder.setText(mGetLanguage.getCancelorder());
        // Prefills the email field from the stored login data; it is not read back on submit.
        mEditTextEmail.setText(mGetLoginData.getData().getUser().getApp_user_email());
        // Checked shows the password as plain text with the blue eye icon, unchecked masks it
        // again; in both cases the cursor is put back at the end of the text.
        mImageViewEyesPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mImageViewEyesPassword.setBackground(getResources().getDrawable(R.drawable.ic_password_eye_blue));
                    mEditTextPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mEditTextPassword.setSelection(mEditTextPassword.getText().length());

                } else {
                    mImageViewEyesPassword.setBackground(getResources().getDrawable(R.drawable.ic_password_eye));
                    mEditTextPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mEditTextPassword.setSelection(mEditTextPassword.getText().length());
                }
            }
        });

        // Submit reads all three inputs afresh and validates them by mode, and only then dismisses
        // the dialog and starts the cancel request; on a validation failure the dialog stays open
        // with an alert.
        mTextViewCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.debugger("jvs submit click mStringPasswordAvailable....." + mStringPasswordAvailable);
                mStringPasswordDialog = mEditTextPassword.getText().toString().trim();
                mStringOTP = mEditTextOTP.getText().toString().trim();
                mComments = mEditTextComment.getText().toString().trim();
                // Only "1" takes the password path; every other value, including empty, goes
                // through the code comparison below.
                if (mStringPasswordAvailable.equalsIgnoreCase("1")) {
                    if (mStringPasswordDialog.equalsIgnoreCase("")) {
                        mTextViewAlert.setVisibility(View.VISIBLE);
                        mTextViewAlert.setText(mGetLanguage.getPleaseenterpassword());
                        mTextViewAlert.setTextColor(getResources().getColor(R.color.blue_color));
                    } else {
                        if (mComments.equalsIgnoreCase("")) {
                            // An empty comment blocks submission only when
                            // Tags.bln_OrderCancelComment is set; otherwise the request is sent
                            // without a comment.
                            if (Tags.bln_OrderCancelComment) {
                                mTextViewCommentAlert.setVisibility(View.VISIBLE);
                                mTextViewCommentAlert.setTextColor(getResources().getColor(R.color.blue_color));
                            } else {
                                mTextViewCommentAlert.setVisibility(View.GONE);
                                mTextViewAlert.setVisibility(View.GONE);
                                mDialog.dismiss();
                                new UpdateOrderDataProcess().execute();
                            }
                        } else {
                            mTextViewCommentAlert.setVisibility(View.GONE);
                            mTextViewAlert.setVisibility(View.GONE);
                            mDialog.dismiss();
                            new UpdateOrderDataProcess().execute();
                        }
                    }
                } else {
                    // An empty code shows an alert and returns early; otherwise the alert is
                    // hidden before the comparison.
                    if (mStringOTP.equalsIgnoreCase("")) {
                        mTextViewAlert.setVisibility(View.VISIBLE);
                        mTextViewAlert.setText(mGetLanguage.getPleaseenterotp());
                        mTextViewAlert.setTextColor(getResources().getColor(R.color.blue_color));
                        return;
                    } else {
                        mTextViewAlert.setVisibility(View.INVISIBLE);
                    }
                    Utility.debugger("jvs submit click mStringOTP.....");
                    Utility.debugger("jvs submit click mStringGETOTP.....");
                    // The typed code is compared, ignoring case, with the one received by
                    // CancelOrderOTPProcess; a mismatch shows the password-mismatch text and keeps
                    // the dialog open.
                    if (!mStringOTP.equalsIgnoreCase(mStringGETOTP)) {
                        mTextViewAlert.setVisibility(View.VISIBLE);
                        mTextViewAlert.setText(mGetLanguage.getPasswordnotmatch());
                        mTextViewAlert.setTextColor(getResources().getColor(R.color.blue_color));
                    } else {
                        if (mComments.equalsIgnoreCase("")) {
                            if (Tags.bln_OrderCancelComment) {
                                mTextViewCommentAlert.setVisibility(View.VISIBLE);
                                mTextViewCommentAlert.setTextColor(getResources().getColor(R.color.blue_color));
                            } else {
                                mTextViewCommentAlert.setVisibility(View.GONE);
                                mTextViewAlert.setVisibility(View.GONE);
                                mDialog.dismiss();
                                new UpdateOrderDataProcess().execute();
                            }
                        } else {
                            mTextViewCommentAlert.setVisibility(View.GONE);
                            mTextViewAlert.setVisibility(View.GONE);
                            mDialog.dismiss();
                            new UpdateOrderDataProcess().execute();
                        }
                    }
                }
            }


        });

        // The close icon only dismisses; nothing is sent.
        mImageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.show();
        // Focus goes to the password field after showing, also in code mode where its container is
        // hidden.
        mEditTextPassword.requestFocus();

    }

    /**
     * A fragment created this way has no arguments, so onCreate leaves the order id empty and the
     * detail request is sent with it.
     */
    public static FragmentMyOrderDetails newInstance() {
        return new FragmentMyOrderDetails();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears every entry in the deep-link preferences when this fragment is destroyed, writing
        // synchronously with commit.
        mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_DEEPLINK, Context.MODE_PRIVATE).edit().clear().commit();
    }

    @Override
    public void doWork() {
        super.doWork();
        onResumeData();
    }

    /**
     * Makes the activity's options area, search icon and toolbar visible, skipping any that are
     * null.
     */
    public void onResumeData() {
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
    public void onResume() {
        super.onResume();
        mCommonHelper.hideKeyboard(mainActivity);
        mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        onResumeData();
    }

    @Override
    public Bundle getBundle(Object bundle) {
        return null;
    }


    /**
     * Fetches the order on a worker thread, then on the UI thread dismisses the progress dialog,
     * checks connectivity and the response status, and fills the screen.
     */
    public class GetOrderDetailProcess extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            mProgressDialog = new TransparentProgressDialog(mainActivity, 0, false);
            mProgressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            FetchGetOrderDetailService mService = new FetchGetOrderDetailService();
            // Blocking network call off the UI thread; relies on mGetLoginData, which onCreateView
            // loads before starting this task.
            mGetOrderData = mService.fetchGetOrdersDetail(mainActivity, mStringSupplierId, mGetLoginData.getData().getUser().getQes_app_user_id(), mStringOrderId);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // All result handling, including dismissing the progress dialog, runs only while the
            // fragment is still attached.
            if (isAdded()) {
                // Connectivity is tested after the request has finished; if the device is offline
                // now, the response is ignored and only a snackbar appears.
                if (!mCommonHelper.check_Internet(mainActivity)) {
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                } else {
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    // A null response or missing data produces nothing visible beyond dismissing
                    // the progress dialog.
                    if (mGetOrderData != null && mGetOrderData.getData() != null) {
                        if (mGetOrderData.getData().getStatus().equalsIgnoreCase("1")) {
                            // Status "1" is success; entries are appended to what the list already
                            // held, and fillOrderData runs only when the list ends up non-empty.
                            // Any other status shows the server message.
                            mArrayListMyOrders.addAll(mGetOrderData.getData().getDetails());
                            if (mArrayListMyOrders != null && mArrayListMyOrders.size() > 0) {
                                fillOrderData();
                            }
                        } else {
                            Snackbar.with(mainActivity).text(mGetOrderData.getData().getMsg()).show(mainActivity);
                        }
                    }
                }
            }
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Sends the cancellation and, on success, switches the screen to the cancelled state in place
     * without fetching the order again.
     */
    public class UpdateOrderDataProcess extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            mProgressDialog = new TransparentProgressDialog(mainActivity, 0, false);
            mProgressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            FetchCancelOrderService mService1 = new FetchCancelOrderService();
            // Reads element 0 of mArrayListMyOrders, filled only by a successful detail fetch;
            // mStringPasswordDialog is whatever the password field held at submit, which in code
            // mode is the hidden field's text.
            mGetOrderDetailsData = mService1.cancelOrders(mainActivity, mArrayListMyOrders.get(0).getOrder_code(), mGetLoginData.getData().getUser().getQes_app_user_id(), mGetLoginData.getData().getUser().getApp_user_email(), mStringPasswordDialog, mComments, mArrayListMyOrders.get(0).getId());
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if (isAdded()) {

                if (!mCommonHelper.check_Internet(mainActivity)) {
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                } else {
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    if (mGetOrderDetailsData != null && mGetOrderDetailsData.getData() != null) {
                        if (mGetOrderDetailsData.getData().getStatus().equalsIgnoreCase("1")) {
                            // Both branches hide cancel and tracking, show reorder, paint the
                            // status black and update the activity's selected order; they differ
                            // only in the spelling written, "Cancelled" on "Free" and "Canceled"
                            // elsewhere.
                            if (mStringAppPlatform.equalsIgnoreCase("Free")) {
                                mTextViewStatus.setText("Cancelled");
                                mTextViewStatus.setTextColor(Color.BLACK);
                                mTextViewCancelReorder.setVisibility(View.INVISIBLE);
                                mTextViewReorder.setVisibility(View.VISIBLE);
                                mTextViewTrackOrder.setVisibility(View.INVISIBLE);
                                mainActivity.getSelectedOrder().setStatus("Cancelled");
                                Snackbar.with(mainActivity).text(mGetOrderDetailsData.getData().getMsg()).show(mainActivity);
                            } else {
                                mTextViewStatus.setText("Canceled");
                                mTextViewStatus.setTextColor(Color.BLACK);
                                mTextViewReorder.setVisibility(View.VISIBLE);
                                mTextViewTrackOrder.setVisibility(View.INVISIBLE);
                                mTextViewCancelReorder.setVisibility(View.INVISIBLE);
                                mainActivity.getSelectedOrder().setStatus("Canceled");
                                Snackbar.with(mainActivity).text(mGetOrderDetailsData.getData().getMsg()).show(mainActivity);
                            }
                        } else {
                            Snackbar.with(mainActivity).text(mGetOrderDetailsData.getData().getMsg()).show(mainActivity);
                        }
                    }
                }
            }
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Requests a one-time code for the user and, when a non-empty one arrives, stores it together
     * with the SMS-country flag and opens the cancel dialog.
     */
    public class CancelOrderOTPProcess extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            mProgressDialog = new TransparentProgressDialog(mainActivity, 0, false);
            mProgressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            FetchUserOTPOrderDetailService mService1 = new FetchUserOTPOrderDetailService();
            // The endpoint is the base URL joined with the verify-user path; the device type comes
            // from a string resource.
            mServerResponseVOOTP = mService1.verifyOTP(mainActivity, AllURL.NEW_CRM1_URL + Tags.VerifyUserWebservice, mGetLoginData.getData().getUser().getApp_user_email(), mGetLoginData.getData().getUser().getQes_app_user_id(), getString(R.string.device_type));
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if (isAdded()) {
                if (!mCommonHelper.check_Internet(mainActivity)) {
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                } else {
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    if (mServerResponseVOOTP != null && mServerResponseVOOTP.getStatus() != null) {
                        if (mServerResponseVOOTP.getStatus().equalsIgnoreCase("1")) {
                            // mStringGETOTP is what the dialog compares the typed code against;
                            // with an empty code no dialog opens and no message is shown.
                            mStringGETOTP = mServerResponseVOOTP.getOtp();
                            mStringSmsCountry = mServerResponseVOOTP.getSmscountry();
                            if (!mStringGETOTP.equalsIgnoreCase("")) {
                                dialogCancelOrder();
                            }
                        } else {
                            Snackbar.with(mainActivity).text(mServerResponseVOOTP.getMsg()).show(mainActivity);
                        }

                    }
                }
            }
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Asks the server to reorder this order; on success it shows the server message and starts
     * FetchCartDataIntentService to reload the cart.
     */
    public class ReOrderDataProcess extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            mProgressDialog = new TransparentProgressDialog(mainActivity, 0, false);
            mProgressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            FetchReOrderService mProductService = new FetchReOrderService();
            // Uses the id of element 0 and the user id, and writes the response into the shared
            // mGetOrderDetailsData.
            mGetOrderDetailsData = mProductService.reOrders(mainActivity, mArrayListMyOrders.get(0).getId(), mGetLoginData.getData().getUser().getQes_app_user_id());
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if (isAdded()) {
                if (!mCommonHelper.check_Internet(mainActivity)) {
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                } else {
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    if (mGetOrderDetailsData != null && mGetOrderDetailsData.getData() != null) {
                        if (mGetOrderDetailsData.getData().getStatus().equalsIgnoreCase("1")) {
                            Snackbar.with(mainActivity).text(mGetOrderDetailsData.getData().getMsg()).show(mainActivity);
                            // The cart reload runs in the started service; no result from it comes
                            // back to this fragment.
                            Intent mIntent = new Intent(mainActivity, FetchCartDataIntentService.class);
                            mainActivity.startService(mIntent);
                        } else {
                            Snackbar.with(mainActivity).text(mGetOrderDetailsData.getData().getMsg()).show(mainActivity);
                        }

                    }
                }
            }
            super.onPostExecute(aVoid);
        }
    }


    /**
     * ArrayAdapter over the flattened item list that builds one row per item with image, price,
     * quantity, attributes and review and return actions.
     */
    public class MyBaseAdapter extends ArrayAdapter<GetOrderDetailsData.ItemList> {

        /**
         * Same list instance as the one passed to super; getCount reads its size directly.
         */
        ArrayList<GetOrderDetailsData.ItemList> mArrayList;

        public MyBaseAdapter(Context context, int resource, ArrayList<GetOrderDetailsData.ItemList> mArrayList) {
            super(context, resource, mArrayList);
            this.mArrayList = mArrayList;
        }

        @Override
        public int getCount() {
            return mArrayList.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder mViewHolder = null;
            View vi = convertView;
            if (vi == null) {
                mViewHolder = new ViewHolder();
                vi = mainActivity.getLayoutInflater().inflate(R.layout.row_my_order_details, parent, false);
                mViewHolder.mTextViewPrice = (TextView) vi.findViewById(R.id.row_my_order_details_textview_price);
                mViewHolder.mTextViewQty = (TextView) vi.findViewById(R.id.row_my_order_details_textview_qty);
                mViewHolder.mTextViewQtyLable = (TextView) vi.findViewById(R.id.row_my_order_details_textview_qty_lable);
                mViewHolder.mTextViewSKUName = (TextView) vi.findViewById(R.id.row_cart_textview_SKU);
                mViewHolder.mTextViewQtyLable.setText(mGetLanguage.getQty());
                mViewHolder.mTextViewSku = (TextView) vi.findViewById(R.id.row_my_order_details_textview_sku);
                mViewHolder.mTextViewName = (TextView) vi.findViewById(R.id.row_my_order_details_textview_name);
                mViewHolder.mTextViewWriteReview = (TextView) vi.findViewById(R.id.row_my_order_details_textview_write_review);
                mViewHolder.mTextViewReturn = (TextView) vi.findViewById(R.id.row_my_order_details_textview_return);
                mViewHolder.mTextViewReturn.setText(mGetLanguage.getReturnlable());
                mViewHolder.mImageViewMain = (ImageView) vi.findViewById(R.id.row_my_order_details_imageview_main);
                vi.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) vi.getTag();
            }
            // Write-review shows on every row only when the order's status, from element 0,
            // matches the localized complete or completed text.
            if (mArrayListMyOrders.get(0).getStatus().equalsIgnoreCase(mGetLanguage.getComplete()) || mArrayListMyOrders.get(0).getStatus().equalsIgnoreCase(mGetLanguage.getCompleted())) {
                mViewHolder.mTextViewWriteReview.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.mTextViewWriteReview.setVisibility(View.GONE);
            }
            // Each button carries its item as the tag, so the listeners below read the tapped item
            // from the view rather than from the position.
            mViewHolder.mTextViewWriteReview.setTag(mArrayList.get(position));
            mViewHolder.mTextViewReturn.setTag(mArrayList.get(position));
            // A non-empty image URL is loaded by Glide with a placeholder; otherwise the
            // placeholder drawable itself is loaded, which also replaces an image left from a
            // recycled row.
            if (mArrayList.get(position).getImage() != null && !mArrayList.get(position).getImage().equalsIgnoreCase("")) {
                try {
                    Glide.with(getActivity()).load(mArrayList.get(position).getImage()).placeholder(R.drawable.bg_placeholder).into(mViewHolder.mImageViewMain);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                Glide.with(getActivity()).load(Integer.valueOf(R.drawable.bg_placeholder)).placeholder(R.drawable.bg_placeholder).into(mViewHolder.mImageViewMain);
            }
            double mDoubleQty = 0, mDoublePrice = 0;
            // Tags.TAG_ONLY_PRICE_CARTPAGE_REVIEWPAGE selects the custom option price instead of
            // the base price; the price and quantity are both parsed from strings.
            if (Tags.TAG_ONLY_PRICE_CARTPAGE_REVIEWPAGE) {
                mDoubleQty = Double.parseDouble(mArrayList.get(position).getQty());
                mDoublePrice = Double.parseDouble(mArrayList.get(position).getCustom_option_price());
            } else {
                mDoubleQty = Double.parseDouble(mArrayList.get(position).getQty());
                mDoublePrice = Double.parseDouble(mArrayList.get(position).getPrice());
            }
            // Row total is quantity times unit price; qty "2" with price "15.5" gives 31.0, then
            // formatted like the order totals.
            double mDoubleSubTotal = mDoubleQty * mDoublePrice;
            // With the global SKU flag on, the backend label text is prefixed to the SKU; with it
            // off, the SKU label is hidden.
            if (Tags.bln_SKU_ENABLE) {
                mViewHolder.mTextViewSKUName.setText(Tags.str_SKUNameBackend + mArrayList.get(position).getSku());
            } else {
                mViewHolder.mTextViewSKUName.setVisibility(View.GONE);
            }
            // Same currency rule as fillOrderData: prefix the stored symbol when there is one,
            // otherwise let the helper add the currency.
            if (!mStringCurrencySymbolFinal.equalsIgnoreCase("")) {
                mViewHolder.mTextViewPrice.setText(mStringCurrencySymbolFinal + Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, mDoubleSubTotal, 0, "##,###,##0.##"));
                Utility.debugger("jvs in if price...." + Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, mDoubleSubTotal, 0, "##,###,##0.##"));
            } else {
                mViewHolder.mTextViewPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mDoubleSubTotal, 0, "##,###,##0.##"));
                Utility.debugger("jvs in else price...." + Utility.getDecimalFormateForCheckout(mainActivity, mDoubleSubTotal, 0, "##,###,##0.##"));
            }
            mViewHolder.mTextViewQty.setText(mArrayList.get(position).getQty());
            // The sku view shows the attribute string of the item.
            mViewHolder.mTextViewSku.setText(mArrayList.get(position).getAttribute_string());

            // The stored skuenabled value "1" appends " #" and the SKU to the name, so name
            // "Shirt" with SKU "A1" shows "Shirt #A1"; null, empty or any other value shows the
            // plain name.
            if (mStringSkuEnable != null && !mStringSkuEnable.equalsIgnoreCase("")) {
                if (!mStringSkuEnable.equalsIgnoreCase("")) {
                    if (mStringSkuEnable.equalsIgnoreCase("1")) {
                        mViewHolder.mTextViewName.setText(mArrayList.get(position).getName() + " #" + mArrayList.get(position).getSku());
                    } else {
                        mViewHolder.mTextViewName.setText(mArrayList.get(position).getName());
                    }
                }
            } else {
                mViewHolder.mTextViewName.setText(mArrayList.get(position).getName());
            }

            // product_return "1" shows the return button and other values hide it; a null value
            // leaves it as the row already had it.
            if(mArrayList.get(position).getProduct_return() != null) {
                if (mArrayList.get(position).getProduct_return().equalsIgnoreCase("1")) {
                    mViewHolder.mTextViewReturn.setVisibility(View.VISIBLE);
                } else {
                    mViewHolder.mTextViewReturn.setVisibility(View.GONE);
                }
            }

            // Opens the rating screen with the tagged item, stored under the app-name string as
            // its key.
            mViewHolder.mTextViewWriteReview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    GetOrderDetailsData.ItemList mItemList = (GetOrderDetailsData.ItemList) arg0.getTag();
                    FragmentRatingReviews mFragmentRatingReviews = new FragmentRatingReviews();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(getString(R.string.app_name), mItemList);
                    mFragmentRatingReviews.setArguments(bundle);
                    mainActivity.addFragment(mFragmentRatingReviews, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, mFragmentRatingReviews.getClass().getName());
                }
            });

            // Opens the return form with the tagged item, the order id, and the reason data and
            // policy taken from this fragment's own arguments.
            mViewHolder.mTextViewReturn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GetOrderDetailsData.ItemList mItemList = (GetOrderDetailsData.ItemList) view.getTag();

                    FragmentAddReturnForm mFragmentAddReturnForm = new FragmentAddReturnForm();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(getString(R.string.app_name), mItemList);
                    bundle.putString("orderid", mStringOrderId);
                    bundle.putParcelable("reason_data",mGetReasonData);
                    bundle.putString("policy",mStringPolicy);
                    mFragmentAddReturnForm.setArguments(bundle);
                    mainActivity.addFragment(mFragmentAddReturnForm, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, mFragmentAddReturnForm.getClass().getName());
                }
            });
            ClickGuard.guard(mViewHolder.mTextViewReturn);
            ClickGuard.guard(mViewHolder.mTextViewWriteReview);
            return vi;
        }
    }

    /**
     * Holds a row's views so recycled rows skip findViewById; stored as the row view's tag.
     */
    public class ViewHolder {
        TextView mTextViewPrice, mTextViewSKUName, mTextViewName, mTextViewQty, mTextViewQtyLable, mTextViewSku, mTextViewWriteReview, mTextViewReturn;
        ImageView mImageViewMain;
    }
}
