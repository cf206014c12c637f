/*
 * Runs the last checkout step. It lists the payment types stored locally for the supplier and
 * shipping option as radio buttons, shows the totals, an optional wallet deduction and a note box,
 * and submits the order. A place-order tap normally re-sends the cart request first to get fresh
 * prices and compares the returned products with the cart saved in shared preferences, which may
 * send the user back to the cart or ask to proceed with the updated totals. CheckUserActiveProcess
 * then checks the account and may run an OTP send-and-verify round before placeOrder posts the
 * order and opens a payment web view or a confirmation screen. Background steps share loader id 0
 * and pass results through fields such as serverResponseVO, serverResponseVOAnotherPaymentRequest
 * and tempTaxChargeVO2, which their callbacks read afterwards.
 */
package com.fendano.FIKSOS.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings.Secure;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.db.helpers.DBService;
import com.fendano.FIKSOS.comman.loaders.LoaderTask;
import com.fendano.FIKSOS.comman.loaders.TaskExecutor;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.webservice.FetchCODOTPService;
import com.fendano.FIKSOS.comman.services.webservice.FetchCustomerCheckService;
import com.fendano.FIKSOS.comman.services.webservice.FetchLogoutInfoService;
import com.fendano.FIKSOS.comman.services.webservice.FetchUserOTPService;
import com.fendano.FIKSOS.comman.services.webservice.FetchWalletAmountInfoService;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.services.webservice.UploadCart;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.ClickGuard;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.SweetAlertDialog;
import com.fendano.FIKSOS.comman.utils.SweetAlertDialogSingleButton;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.TransparentProgressDialog;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.allcommon.CommonClass;
import com.fendano.FIKSOS.comman.utils.ui.FloatingViewService;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.vos.PaymentRequestVO;
import com.fendano.FIKSOS.vos.PaymentTypeVO;
import com.fendano.FIKSOS.vos.PaymentVO;
import com.fendano.FIKSOS.vos.ProductDataVO;
import com.fendano.FIKSOS.vos.ProductDetailVO;
import com.fendano.FIKSOS.vos.ServerResponseVO;
import com.fendano.FIKSOS.vos.TaxChargeVO2;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends CartFragments and overrides its doWork hook. The hook refreshes login data, re-enables
 * the place-order button and hides the floating overlay and the activity's option bar.
 */
public class FragmentPaymentFinal extends CartFragments {
	public View fragmentView = null;

	public static final String FRAGMENT_ID = "26";

	public MainActivity mainActivity;
	public GetLoginData mGetLoginData;
	RadioGroup.LayoutParams mRadioGroupLayoutParams;
	SharedPreferences.Editor mEditorSupplierId, mEditorGroupID;
	PaymentVO mPaymentVO;
	DBService mDbService;
	SharedPreferences mSharedPreferencesSupplier, mPreferencesAppPlatform,
			mSharedPreferencesCurrencyValue, mSharedPreferencesGroupID;
	private SharedPreferences mSharedPreferencesZopimKey;
	private SharedPreferences.Editor mEditorZopimKey;
	TransparentProgressDialog mProgressDialog;
	CommonHelper mCommonHelper;
	public PostParseGet mPostParseGet;
	DecimalFormat decimalFormat;

	private RelativeLayout rlt_PaymentGatewayMain, rlt_PaymentCommentBox;

	TaxChargeVO2 tempTaxChargeVO2;

	public GetLanguageData.GetLanguage mGetLanguage;
	/**
	 * mStringFinalRequest is the JSON cart request passed in by the caller. It is parsed several
	 * times here: for discounts, for the cart refresh, and to build PaymentRequestVO, so its shape
	 * must stay stable. mStringCODPrice holds the formatted extra price of the selected payment
	 * type, or "" when that type has no price.
	 */
	public String mStringAdditionalNotes = "", mStringSupplierId = "",
			mStringTotalProducts = "", mStringFinalRequest = "",
			mStringAndroidId = "", mStringCODPrice = "",
			mStringAppPlatform = "", mStringSellerCountry = "",
			mStringGETOTP = "", mStringOTP = "", mStringWalletAmount = "",
			mStringShippingPrice = "", mStringWallet = "",
			mStringGetWalletDiscount = "", mStringCoupenCode = "",
			mStringShippingID="";

	/**
	 * mStringDisc is a double despite its prefix. It ends up holding the "discount" value of the
	 * last entry in the request's data array and is sent as the discount when the cart was not
	 * refreshed.
	 */
	double mADoubleGrandTotal, mADoubleSubTotal, mADoubleShipping, mStringDisc,
			mADoubleTax, mADoubleDisc;

	RelativeLayout mRltFragmentOrderDetails;

	private String MyOrderNo = "", MyOrderStatus = "",
			MyOrderCustomerEmail = "", MyOrderCustomerName = "",
			MyOrderPaymentStatus = "", MyOrderPaymentMode = "",
			MyOrderDate = "";

	TextView mTextViewPlaceOrder, mTextViewPriceLable, mTextViewTotalPrice,
			mTextViewTotalItems, mTextViewTax, mTextViewShipping,
			mTextViewSubTotal, mTextViewDiscount, mTextViewTaxLabel,
			mTextViewMyOrderNo, mTextViewMyOrderStatus,
			mTextViewMyOrderCustomerEmail, mTextViewMyOrderCustomerName,
			mTextViewMyOrderPaymentStatus, mTextViewMyOrderPaymentMode,
			mTextViewMyOrderDate, mTextViewWalletAmount,mTextView;

	ScrollView mScrollView;

	/**
	 * Stays 0.0 unless a stored rate string is present. It is then passed to every Utility price
	 * formatting call that converts amounts for display or for the request.
	 */
	double mADoubleCurrencyRate = 0.0;

	/**
	 * When true, PlaceOrderOTPProcess only replaces the stored OTP and does not open a second
	 * dialog. The resend link sets it, and CheckUserActiveProcess clears it before a first send.
	 */
	boolean isFromResend = false;

	/**
	 * serverResponseVO is written by both the order loader and the wallet loader. Whichever ran
	 * last is what placeOrder's callback and AllPaymentProceed read. The other fields each belong
	 * to one request type.
	 */
	ServerResponseVO serverResponseVO, mServerResponseVOOTP,
			mServerResponseVOCODOTP, serverResponseVOLogout,
			mServerResponseVOUser;
	public RadioGroup mRadioGroup;
	LinearLayout mLinearLayout;
	Dialog mDialog;
	EditText mEditTextAdditionalNote;
	TextInputLayout mTextInputLayoutNote;
	Bundle mBundle;
	/**
	 * Set only by MainFunctionForMismatchData, when both the giftbox and variant flags are on. It
	 * holds the per-piece shipping charge multiplied by the total piece count, and
	 * PlaceOrderOnServer uses it as the shipping price under the same flags.
	 */
	private Double Final_ShippingCharges_PerPieces;
	/**
	 * Payment value of the first entry whose value equals "COD" (case-insensitive), found only in
	 * bypass mode. PlaceOrderOnServer sends it instead of reading the radio selection.
	 */
	private String PaymentMethod_ONLYCOD;
	/**
	 * Index into getPaymentTypeVOs() of the selected payment type. The radio listener and the
	 * repay-mode preselection update it. Its OTP setting decides the verification path in
	 * CheckUserActiveProcess and PlaceOrderOnServer.
	 */
	int paymentMethodPosition = 0;

	/**
	 * finalVal is the grand total plus the selected type's extra price, as shown to the user.
	 * codVal is that extra price as a raw float. finalWalletAmount is what remains payable after
	 * the wallet deduction computed in GetWalletAmount.
	 */
	float finalVal = 0.0f, codVal = 0.0f, finalWalletAmount = 0.0f;

	CheckBox mCheckBoxWalletAmount;

	/**
	 * True once a wallet lookup succeeded and false again after unchecking. While true, the radio
	 * listener shows finalWalletAmount instead of recomputing finalVal for display.
	 */
	boolean isWalletUsed = false;

	RelativeLayout mRelativeLayoutCheckbox;

	/**
	 * Coupon outcome from the refreshed cart. It is read only when a promo code was passed in;
	 * with the "0" default and no code, the coupon branches are skipped.
	 */
	private String couponStatus = "0", coupenMsg = "";

	/**
	 * Pickup and minimum-order results copied from the cart refresh response. FinalPopupandBack
	 * reads them to decide whether to stop and send the user back to the cart.
	 */
	String pickupCheck, pickupMsg, CartMOQErrorCount, CartMOQErrorMsg;

	/**
	 * Raised when the refreshed cart differs from the saved one. PlaceOrderOnServer then sends
	 * totals from tempTaxChargeVO2 instead of the values passed in the arguments. Nothing in this
	 * class resets it, so it stays raised for later attempts on this instance.
	 */
	boolean bln_UpdateCart = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The activity must be a MainActivity, since the cast throws otherwise. The fields set
		// from it are used by almost every method here.
		mainActivity = (MainActivity) getActivity();
		// The last grouping interval sets a group size of three. For example 1234567.891 is shown
		// as "1,234,567.89", and 1234.5 is shown as "1,234.5".
		decimalFormat = new DecimalFormat("##,###,##0.##");
		mPostParseGet = new PostParseGet(mainActivity);
		mGetLoginData = new GetLoginData();
		mCommonHelper = new CommonHelper();
		mPaymentVO = new PaymentVO();
		mDbService = new DBService();
		mGetLanguage = new GetLanguageData.GetLanguage();

		// Created up front so the refresh callback has an object before the first
		// GetInfoRequestData run replaces it.
		serverResponseVOAnotherPaymentRequest = new ServerResponseVO();
		// An empty instance, so the getAllProductData() checks in PlaceOrderOnServer have an
		// object to call before any cart refresh has stored real totals.
		tempTaxChargeVO2 = new TaxChargeVO2();

		// Missing arguments leave numbers at 0 and strings at their "" defaults. A bundle that
		// lacks a string key sets that field to null. Later code calls equals on the wallet
		// amount, promo code, request string and order payment mode, so callers must supply those
		// keys.
		mBundle = getArguments();
		if (mBundle != null) {
			mADoubleGrandTotal = mBundle.getDouble(Tags.REVIEW_TOTAL);
			mADoubleSubTotal = mBundle.getDouble("subtotalamt");
			mADoubleShipping = mBundle.getDouble("shipamt");
			mADoubleTax = mBundle.getDouble("taxamt");
			mADoubleDisc = mBundle.getDouble("discamt");
			mStringTotalProducts = mBundle
					.getString(Tags.FINAL_TOAL_PRODUCT);
			mStringFinalRequest = mBundle.getString(Tags.FINAL_REQUEST_STRING);
			mStringWalletAmount = mBundle.getString("wallet_amt");
			mStringShippingPrice = mBundle.getString("shipprice");
			mStringCoupenCode = mBundle.getString("PromoCode");
			mStringShippingID = mBundle.getString("ShippingID");
			MyOrderNo = mBundle.getString("OrderNo");
			MyOrderStatus = mBundle.getString("OrderStatus");
			MyOrderCustomerEmail = mBundle.getString("Email");
			MyOrderCustomerName = mBundle.getString("Name");
			MyOrderPaymentStatus = mBundle.getString("PaymentStatus");
			MyOrderPaymentMode = mBundle.getString("PaymentMode");
			MyOrderDate = mBundle.getString("updateDate");

			Utility.debugger("jvs final mADoubleDisc....." + mADoubleDisc);

			Utility.debugger("jvs final req before payment....." + mStringFinalRequest);
			Utility.debugger("jvs final mADoubleGrandTotal..." + mADoubleGrandTotal);
			Utility.debugger("jvs final mStringWalletAmount..." + mStringWalletAmount);
			Utility.debugger("jvs final mStringShippingPrice..." + mStringShippingPrice);

		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		fragmentView = inflater.inflate(R.layout.fragment_payment_final,
				container, false);
		// Language strings must be loaded before any of the setText calls below, because each
		// label comes from mGetLanguage.
		mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);

		mScrollView = (ScrollView) fragmentView
				.findViewById(R.id.fragment_payment_final_scrollview);
		mTextView = (TextView) fragmentView.findViewById(R.id.fragment_payment_final_textview_no_data);
		mTextView.setText(mGetLanguage.getPaymentmethodnotavailable());

		rlt_PaymentGatewayMain = (RelativeLayout) fragmentView
				.findViewById(R.id.fragment_payment_final_relative_main);
		rlt_PaymentCommentBox = (RelativeLayout) fragmentView
				.findViewById(R.id.fragment_review_relative_additional_notes);

		if (Tags.bln_HidePaymentCommentBox) {
			rlt_PaymentCommentBox.setVisibility(View.VISIBLE);
		} else {
			rlt_PaymentCommentBox.setVisibility(View.GONE);
		}

		mLinearLayout = (LinearLayout) fragmentView
				.findViewById(R.id.fragment_payment_final_linear_bottom);
		mRadioGroup = (RadioGroup) fragmentView
				.findViewById(R.id.fragment_payment_final_radiogroup);
		mTextInputLayoutNote = (TextInputLayout) fragmentView
				.findViewById(R.id.fragment_review_textinput_note);
		// An empty configured label falls back to the translated "comment" hint; any other value
		// is used as the hint as it is.
		if (Tags.str_PaymentPage_Rename_Comment_Section
				.equalsIgnoreCase("")) {
			mTextInputLayoutNote.setHint(mGetLanguage.getComment());
		} else {
			mTextInputLayoutNote
					.setHint(Tags.str_PaymentPage_Rename_Comment_Section);

		}
		mEditTextAdditionalNote = (EditText) fragmentView
				.findViewById(R.id.fragment_review_edittext_note);
		mTextViewPriceLable = (TextView) fragmentView
				.findViewById(R.id.fragment_payment_final_textview_lable);
		mTextViewPriceLable.setText(mGetLanguage.getSelectpaymentmethod());
		mTextViewTotalPrice = (TextView) fragmentView
				.findViewById(R.id.fragment_payment_final_textview_grand_total);
		mTextViewTotalItems = (TextView) fragmentView
				.findViewById(R.id.fragment_payment_final_textview_grand_total_items);
		mTextViewPlaceOrder = (TextView) fragmentView
				.findViewById(R.id.fragment_payment_final_textview_place_order);
		mTextViewPlaceOrder.setText(mGetLanguage.getPlaceorder());
		mTextViewTax = (TextView) fragmentView
				.findViewById(R.id.fragment_payment_final_textview_item_tax_total);
		mTextViewTaxLabel = (TextView) fragmentView
				.findViewById(R.id.fragment_payment_final_textview_tax);

		mTextViewShipping = (TextView) fragmentView
				.findViewById(R.id.fragment_payment_final_textview_item_shipment_total);
		mTextViewSubTotal = (TextView) fragmentView
				.findViewById(R.id.fragment_payment_final_textview_item_subtotal_total);
		mTextViewDiscount = (TextView) fragmentView
				.findViewById(R.id.fragment_payment_final_textview_item_discount);

		mRltFragmentOrderDetails = (RelativeLayout) fragmentView
				.findViewById(R.id.fragment_payment_final_myorder_details);

		mTextViewMyOrderNo = (TextView) fragmentView
				.findViewById(R.id.fragment_payment_final_textview_item_OrderNo);
		mTextViewMyOrderStatus = (TextView) fragmentView
				.findViewById(R.id.fragment_payment_final_textview_item_OrderStatus);
		mTextViewMyOrderCustomerEmail = (TextView) fragmentView
				.findViewById(R.id.fragment_payment_final_textview_item_Email);
		mTextViewMyOrderCustomerName = (TextView) fragmentView
				.findViewById(R.id.fragment_payment_final_textview_Name);
		mTextViewMyOrderPaymentStatus = (TextView) fragmentView
				.findViewById(R.id.fragment_payment_final_textview_item_PaymentStatus);
		mTextViewMyOrderPaymentMode = (TextView) fragmentView
				.findViewById(R.id.fragment_payment_final_textview_item_PaymentMode);
		mTextViewMyOrderDate = (TextView) fragmentView
				.findViewById(R.id.fragment_payment_final_textview_item_Date);

		mRelativeLayoutCheckbox = (RelativeLayout) fragmentView
				.findViewById(R.id.fragment_review_relative_wallet_value);
		mCheckBoxWalletAmount = (CheckBox) fragmentView
				.findViewById(R.id.fragment_review_relative_wallet_checkBox);
		mTextViewWalletAmount = (TextView) fragmentView
				.findViewById(R.id.fragment_payment_final_textview_WalletUse_amount);

		// The device id is kept for the logout request; the order and OTP requests read it again
		// themselves.
		mStringAndroidId = Secure.getString(mainActivity.getContentResolver(),
				Secure.ANDROID_ID);

		// The supplier id selects which stored payment types are loaded. The seller country code
		// is later compared with the user's phone code to decide whether OTP verification runs.
		mSharedPreferencesSupplier = mainActivity.getSharedPreferences(
				Tags.TAG_SHARED_PREFERENCE_SUPPLIER_ID, 0);
		mStringSupplierId = mSharedPreferencesSupplier.getString(
				Tags.TAG_SUP_ID, "");
		mEditorSupplierId = mSharedPreferencesSupplier.edit();
		mStringSellerCountry = mSharedPreferencesSupplier.getString(
				"sellercountrycode", "");
		mPreferencesAppPlatform = mainActivity.getSharedPreferences(
				Tags.TAG_SHARED_PREFERENCE_APP_PLATFORM, 0);
		mStringAppPlatform = mPreferencesAppPlatform.getString(
				Tags.PLATFORMKEY, "");

		mSharedPreferencesGroupID = mainActivity
				.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_GROUP_ID, 0);
		mEditorGroupID = mSharedPreferencesGroupID.edit();

		mSharedPreferencesZopimKey = mainActivity
				.getSharedPreferences(
						Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, 0);
		mEditorZopimKey = mSharedPreferencesZopimKey.edit();

		// A "wallet_feature" value of "1" enables the wallet checkbox below; any other value hides
		// the wallet row.
		mStringWallet = mSharedPreferencesZopimKey.getString(
				"wallet_feature", "");

		mSharedPreferencesCurrencyValue = mainActivity.getSharedPreferences(
				"SHARED_PREFRENCE_CURRENCY_RATE", 0);

		// The rate is parsed only when a non-empty string is stored. Double.parseDouble would
		// throw on a non-numeric value, and nothing here catches that.
		if (!mSharedPreferencesCurrencyValue.getString("", "")
				.equalsIgnoreCase("")) {
			mADoubleCurrencyRate = Double
					.parseDouble(mSharedPreferencesCurrencyValue.getString("",
							""));
		}

		// Repay mode, for paying an existing order, hides the note box and the wallet row and
		// fills the order summary from the arguments. The order number is shown with a leading
		// "#".
		if (Tags.bln_PaymentWithMyOrderPage) {
			rlt_PaymentCommentBox.setVisibility(View.GONE);
			mRelativeLayoutCheckbox.setVisibility(View.GONE);
			mRltFragmentOrderDetails.setVisibility(View.VISIBLE);
			mTextViewMyOrderNo.setText("#" + MyOrderNo);
			mTextViewMyOrderStatus.setText(MyOrderStatus);
			mTextViewMyOrderCustomerEmail.setText(MyOrderCustomerEmail);
			mTextViewMyOrderCustomerName.setText(MyOrderCustomerName);
			mTextViewMyOrderPaymentStatus.setText(MyOrderPaymentStatus);
			mTextViewMyOrderPaymentMode.setText(MyOrderPaymentMode);
			mTextViewMyOrderDate.setText(MyOrderDate);

		} else {
			if (Tags.bln_ISAutomationTool) {
				mRelativeLayoutCheckbox.setVisibility(View.GONE);
			}
		}

		// Login data is read again here because the OTP branches and the request builders call
		// getData().getUser() on it without null checks.
		mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);

		Utility.debugger("jvs SellerCountryCode..." + mStringSellerCountry);

		Utility.debugger("jvs SellerPhoneCode..."
				+ mGetLoginData.getData().getUser().getPhone_code());

		// The placeholder "%1$s" in the translated total text is replaced by the product count,
		// which is passed through R.string.dynamic_val.
		mTextViewTotalItems.setText(mGetLanguage.getStrtotal().replace("%1$s",
				getString(R.string.dynamic_val, mStringTotalProducts)));

		if (mStringWallet.equalsIgnoreCase("1")) {

			// Only the exact string "0" hides the row. For example "0.00" or "0.0" still shows the
			// checkbox with that balance.
			if (mStringWalletAmount.equals("0")) {
				mRelativeLayoutCheckbox.setVisibility(View.GONE);

			} else {
				if (Tags.bln_ISAutomationTool) {
					mRelativeLayoutCheckbox.setVisibility(View.GONE);
				}

				mCheckBoxWalletAmount.setVisibility(View.VISIBLE);
				mCheckBoxWalletAmount.setText("Your Wallet Balance:- "
						+ Tags.LABEL_DOLLAR_SIGN
						+ mStringWalletAmount);

				// Checking the box starts a server lookup (GetWalletAmount) of how much wallet
				// money can be used. Unchecking restores the plain total. For example, a grand
				// total of 100 and a stored extra price of "5" show 105 again.
				mCheckBoxWalletAmount
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {

								if (mCheckBoxWalletAmount.isChecked()) {
									GetWalletAmount();
								} else {
									isWalletUsed = false;
									if (!mStringCODPrice
											.equalsIgnoreCase("")) {
										finalVal = (float) (mADoubleGrandTotal + Float
												.parseFloat(mStringCODPrice));
									} else {
										finalVal = (float) mADoubleGrandTotal;
									}

									Utility.debugger("jvs finalVal..."
											+ finalVal);

									mTextViewWalletAmount
											.setVisibility(View.GONE);

									mTextViewTotalPrice
											.setText(Tags.LABEL_DOLLAR_SIGN
													+ decimalFormat
													.format(finalVal));

								}
							}
						});

			}
		} else {
			mRelativeLayoutCheckbox.setVisibility(View.GONE);

		}

		// Normal flow: cart refresh (onAgainRequestData), then the user check, then optional OTP,
		// then placeOrder. Repay mode skips the refresh, because it re-pays an existing order
		// instead of re-pricing the cart.
		mTextViewPlaceOrder
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						if (!mCommonHelper
								.check_Internet(getActivity())) {
							Snackbar.with(mainActivity)
									.text(mGetLanguage
											.getCheckinternet())
									.show(mainActivity);
						} else {
							mTextViewPlaceOrder.setEnabled(true);
							// The note is read at tap time. PlaceOrderOnServer later sends it, or
							// "" when it is blank after trimming.
							mStringAdditionalNotes = mEditTextAdditionalNote
									.getText().toString().trim();

							Log.v("log_tag", "Click Submit " + bln_Payment);

							Log.v("log_tag", "Payment Method Name " + PaymentMethod_ONLYCOD);

							Log.v("log_tag", "Payment Name " + codVal);

							Log.v("log_tag", "Payment Price " + mStringCODPrice);

							// In bypass mode an order can go ahead only if a COD entry was found
							// while the view was built. Otherwise a dialog gives the store name,
							// phone and email from Tags.
							if (Tags.bln_ByPassPaymentMethod) {

								if (bln_Payment) {
									if (Tags.bln_PaymentWithMyOrderPage) {
										new CheckUserActiveProcess().execute();
									} else {
										onAgainRequestData();
									}
								} else {
									SweetAlertDialogSingleButton dialog = new SweetAlertDialogSingleButton(mainActivity)
											.setContentText("Sorry, There is some issue with the payment gateway.\n" +
													"Please call " + Tags.str_StoreName +
													" on " + Tags.str_StorePhoneNo + " or write to them on " +
													Tags.str_StoreEmail + ".")
											.setConfirmText(mGetLanguage.getOk())
											.setConfirmClickListener(new SweetAlertDialogSingleButton.OnSweetClickListener() {
												@Override
												public void onClick(SweetAlertDialogSingleButton sweetAlertDialog) {
													sweetAlertDialog.dismiss();
												}
											});
									dialog.setCancelable(false);
									dialog.show();
								}
							} else {
								if (Tags.bln_PaymentWithMyOrderPage) {
									new CheckUserActiveProcess()
											.execute();
								} else {
									onAgainRequestData();
								}
							}

						}
					}
				});

		// Payment types come from the local database. Repay mode queries with shipping id "0"
		// instead of the shipping option chosen earlier in checkout.
		if (Tags.bln_PaymentWithMyOrderPage) {
			mPaymentVO = mDbService.getPaymentTypes(
					mainActivity,
					mStringSupplierId, "0");
		} else {
			mPaymentVO = mDbService.getPaymentTypes(
					mainActivity,
					mStringSupplierId, mStringShippingID);
		}

		if (mPaymentVO != null) {

			if (mPaymentVO.getPaymentTypeVOs() != null) {

				// An empty list, a null list and a null PaymentVO all lead to the same result: the
				// bottom bar and the list are hidden and the "not available" text is shown.
				if (mPaymentVO.getPaymentTypeVOs().size() == 0) {

					mLinearLayout.setVisibility(View.GONE);
					mScrollView.setVisibility(View.GONE);
					mTextView.setVisibility(View.VISIBLE);

				} else {

					// Bypass mode hides the list of payment types and scans for the first entry
					// whose value equals "COD" (case-insensitive). It records that entry's value
					// and price. If no entry matches, bln_Payment stays false and a place-order
					// tap shows the contact dialog.
					if(Tags.bln_ByPassPaymentMethod){
						rlt_PaymentGatewayMain.setVisibility(View.GONE);

						if(mPaymentVO!=null){
							if(mPaymentVO.getPaymentTypeVOs().size() > 0){

								for (int i = 0; i < mPaymentVO.getPaymentTypeVOs()
										.size(); i++) {

									Log.v("log_tag", "Value Here " + mPaymentVO.getPaymentTypeVOs()
											.get(i).getPaymentValue());

									if(mPaymentVO.getPaymentTypeVOs().get(i).getPaymentValue().equalsIgnoreCase("COD")){
										bln_Payment = true;
										PaymentMethod_ONLYCOD = mPaymentVO.getPaymentTypeVOs()
												.get(i).getPaymentValue();
										Log.v("log_tag", "Value if " + PaymentMethod_ONLYCOD);

										// A non-empty price string becomes both codVal and a
										// formatted, currency-converted display string. For
										// example "2.5" gives codVal 2.5. An empty price leaves
										// codVal at 0 and mStringCODPrice empty.
										if (!mPaymentVO.getPaymentTypeVOs().get(i)
												.getPrice()
												.equalsIgnoreCase("")) {

											codVal = Float
													.parseFloat(mPaymentVO
															.getPaymentTypeVOs()
															.get(i).getPrice());
											mStringCODPrice = Utility
													.getDecimalFormateForCheckoutWithoutCurrency(
															mainActivity,
															Float.parseFloat(mPaymentVO
																	.getPaymentTypeVOs()
																	.get(i)
																	.getPrice()),
															mADoubleCurrencyRate,
															"##,###,##0.##");

										} else {
											mStringCODPrice = "";
										}
										break;
									}else{
										Log.v("log_tag", "Value else " + PaymentMethod_ONLYCOD);
									}
								}

							}
						}
					}else{
						mLinearLayout.setVisibility(View.VISIBLE);
						mScrollView.setVisibility(View.VISIBLE);
						mTextView.setVisibility(View.GONE);
					}


				}
			} else {

				mLinearLayout.setVisibility(View.GONE);
				mScrollView.setVisibility(View.GONE);
				mTextView.setVisibility(View.VISIBLE);

			}
		} else {
			mLinearLayout.setVisibility(View.GONE);
			mScrollView.setVisibility(View.GONE);
			mTextView.setVisibility(View.VISIBLE);

		}
		// Any exception while building the list, including the size() call on a null type list,
		// lands in the catch. The catch disables the place-order button and dims it to half
		// opacity.
		try {

			if (mPaymentVO != null) {
				if(mPaymentVO.getPaymentTypeVOs().size() > 0) {

					mTextViewPlaceOrder.setEnabled(true);
					mTextViewPlaceOrder.setClickable(true);
					mTextViewPlaceOrder.setAlpha(1.0f);

					for (int i = 0; i < mPaymentVO.getPaymentTypeVOs()
							.size(); i++) {
						// The buttons are added in list order with id equal to their index. This
						// lets getCheckedRadioButtonId() and getChildAt(checkedId) map straight
						// back into getPaymentTypeVOs(), so the group must hold only these buttons
						// in this order.
						RadioButton rbn = new RadioButton(mainActivity);

						Log.v("log_tag", "Lable My Order " + MyOrderPaymentMode);
						Log.v("log_tag", "Lable " + mPaymentVO
								.getPaymentTypeVOs()
								.get(i)
								.getPaymentLbl());
						// In repay mode, the button whose label matches the order's current
						// payment mode (case-insensitive) is checked before being added. That also
						// sets paymentMethodPosition and shows the total that includes that type's
						// extra price.
						if (Tags.bln_PaymentWithMyOrderPage) {
							if (MyOrderPaymentMode
									.equalsIgnoreCase(mPaymentVO
											.getPaymentTypeVOs()
											.get(i)
											.getPaymentLbl())) {
								rbn.setChecked(true);
								paymentMethodPosition = i;

								if (!isWalletUsed) {
									if (!mStringCODPrice
											.equalsIgnoreCase("")) {
										finalVal = (float) (mADoubleGrandTotal + Float
												.parseFloat(mStringCODPrice));
									} else {
										finalVal = (float) mADoubleGrandTotal;
									}

									Utility.debugger("jvs finalVal..."
											+ finalVal);

									mTextViewTotalPrice
											.setText(Tags.LABEL_DOLLAR_SIGN
													+ decimalFormat
													.format(finalVal));
								} else {
									mTextViewTotalPrice
											.setText(Tags.LABEL_DOLLAR_SIGN
													+ decimalFormat
													.format(finalWalletAmount));
								}

							}

						}
						// An empty price gives just the label. Otherwise the label is followed by
						// "(+ " and the currency-formatted, rate-converted charge in parentheses.
						if (mPaymentVO
								.getPaymentTypeVOs()
								.get(i)
								.getPrice()
								.equalsIgnoreCase("")) {
							rbn.setText(mPaymentVO
									.getPaymentTypeVOs()
									.get(i)
									.getPaymentLbl());
						} else {
							Utility.debugger("jvs extra price...."
									+ Utility
									.getDecimalFormateForCheckout(
											mainActivity,
											Double.parseDouble(mPaymentVO
													.getPaymentTypeVOs()
													.get(i)
													.getPrice()),
											mADoubleCurrencyRate,
											"##,###,##0.##"));

							rbn.setText(mPaymentVO
									.getPaymentTypeVOs()
									.get(i)
									.getPaymentLbl()
									+ " (+ "
									+ Utility
									.getDecimalFormateForCheckout(
											mainActivity,
											Double.parseDouble(mPaymentVO
													.getPaymentTypeVOs()
													.get(i)
													.getPrice()),
											mADoubleCurrencyRate,
											"##,###,##0.##")
									+ ")");

						}

						// The selector drawable is placed to the right of the text and sized to a
						// square from R.integer.radiobutton. The default radio circle is replaced
						// by a transparent drawable.
						Drawable drawable = getResources().getDrawable(
								R.drawable.radio_button_selector);
						drawable.setBounds(0, 0, getResources().getInteger(
								R.integer.radiobutton), getResources()
								.getInteger(R.integer.radiobutton));
						rbn.setCompoundDrawables(null, null, drawable, null);

						rbn.setId(i);
						rbn.setButtonDrawable(android.R.color.transparent);
						rbn.setBackgroundDrawable(null);
						rbn.setTextSize(13);
						rbn.setTextColor(Color.BLACK);

						rbn.setGravity(Gravity.LEFT);
						rbn.setPadding(10, 12, 10, 12);

						// setBackground exists only from API 16. Older devices get the same
						// divider through the deprecated setBackgroundDrawable.
						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
							rbn.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.custom_divider));
						} else {
							rbn.setBackground(getResources().getDrawable(
									R.drawable.custom_divider));
						}

						mRadioGroupLayoutParams = new RadioGroup.LayoutParams(
								RadioGroup.LayoutParams.MATCH_PARENT,
								RadioGroup.LayoutParams.MATCH_PARENT);

						mRadioGroup.addView(rbn, mRadioGroupLayoutParams);

					}

					// On each selection the listener re-reads the chosen entry's price into codVal
					// and mStringCODPrice. It then strips grouping commas so parseFloat accepts
					// the value, for example "1,250" becomes "1250", and recomputes finalVal as
					// grand total plus price. While the wallet is in use, the listener shows
					// finalWalletAmount instead.
					mRadioGroup
							.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

								@Override
								public void onCheckedChanged(
										RadioGroup group, int checkedId) {

									((RadioButton) mRadioGroup
											.getChildAt(checkedId))
											.setChecked(true);

									paymentMethodPosition = checkedId;
									finalVal = 0.0f;
									codVal = 0.0f;
									for (int i = 0; i < mPaymentVO
											.getPaymentTypeVOs().size(); i++) {
										if (!mPaymentVO.getPaymentTypeVOs()
												.get(checkedId).getPrice()
												.equalsIgnoreCase("")) {
											codVal = Float
													.parseFloat(mPaymentVO
															.getPaymentTypeVOs()
															.get(checkedId)
															.getPrice());

											mStringCODPrice = Utility
													.getDecimalFormateForCheckoutWithoutCurrency(
															mainActivity,
															Float.parseFloat(mPaymentVO
																	.getPaymentTypeVOs()
																	.get(checkedId)
																	.getPrice()),
															mADoubleCurrencyRate,
															"##,###,##0.##");

										} else {
											mStringCODPrice = "";
										}

									}

									mStringCODPrice = mStringCODPrice
											.replaceAll(",", "");

									Utility.debugger("jvs wallet isWalletUsed..."
											+ isWalletUsed);
									if (!isWalletUsed) {
										if (!mStringCODPrice
												.equalsIgnoreCase("")) {

											finalVal = (float) (mADoubleGrandTotal + Float
													.parseFloat(mStringCODPrice));
										} else {
											finalVal = (float) mADoubleGrandTotal;
										}

										Utility.debugger("jvs finalVal..."
												+ finalVal);

										mTextViewTotalPrice
												.setText(Tags.LABEL_DOLLAR_SIGN
														+ decimalFormat
														.format(finalVal));
									} else {
										mTextViewTotalPrice
												.setText(Tags.LABEL_DOLLAR_SIGN
														+ decimalFormat
														.format(finalWalletAmount));
									}

								}
							});
					// Outside repay mode, checking the first child fires the listener above, so
					// totals, codVal and mStringCODPrice are set before any tap. This call relies
					// on the group having at least one child, which the size check above ensures.
					if (!Tags.bln_PaymentWithMyOrderPage) {
						((RadioButton) mRadioGroup.getChildAt(0)).setChecked(true);
					}

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			mTextViewPlaceOrder.setEnabled(false);
			mTextViewPlaceOrder.setClickable(false);
			mTextViewPlaceOrder.setAlpha(0.5f);
		}

		// Each entry of the request's "data" array overwrites mStringDisc, so the last product's
		// "discount" wins. A missing "data" array or "discount" key throws a JSONException, which
		// is only logged, and mStringDisc keeps its earlier value.
		try {

			JSONObject paymentObj = new JSONObject(mStringFinalRequest);

			JSONArray productsArray = paymentObj.getJSONArray("data");
			for (int i = 0; i < productsArray.length(); i++) {

				JSONObject product = productsArray.getJSONObject(i);

				mStringDisc = product.getDouble("discount");

				Utility.debugger("jvs final disc...." + mStringDisc);

			}

		} catch (JSONException e2) {
			e2.printStackTrace();
		}


		ClickGuard.guard(mTextViewPlaceOrder);

		return fragmentView;
	}

	/**
	 * Builds the OTP entry dialog. The typed code is first compared locally with mStringGETOTP,
	 * the code PlaceOrderOTPProcess received. Only on a match does VerifyOTPProcess confirm it
	 * with the server, and a success there calls placeOrder.
	 */
	public void dialogOTP() {
		mDialog = new Dialog(mainActivity);
		mDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mDialog.setContentView(R.layout.popup_order_password);
		mDialog.setCanceledOnTouchOutside(false);
		// Clearing these flags lets the dialog's EditText receive keyboard input. Without this,
		// the soft keyboard may not appear for a Dialog window.
		mDialog.getWindow()
				.clearFlags(
						WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
								| WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

		TextView textViewCancelOrder = (TextView) mDialog
				.findViewById(R.id.popup_order_password_textview_cancel_order);
		final TextView mTextViewAlert = (TextView) mDialog
				.findViewById(R.id.popup_order_password_textview_alert);
		TextView textViewPasswordLabel = (TextView) mDialog
				.findViewById(R.id.popup_order_password_textview_password_lable);

		TextInputLayout inputLayoutEmail = (TextInputLayout) mDialog
				.findViewById(R.id.popup_order_password_input_layout_email);

		final EditText mEditTextOTP = (EditText) mDialog
				.findViewById(R.id.popup_order_password_edittext_otp);
		TextInputLayout inputLayoutOtp = (TextInputLayout) mDialog
				.findViewById(R.id.popup_order_password_input_layout_otp);

		RelativeLayout relativeOtp = (RelativeLayout) mDialog
				.findViewById(R.id.popup_order_password_relative_otp);

		RelativeLayout relativePassword = (RelativeLayout) mDialog
				.findViewById(R.id.popup_order_password_relative_password);

		TextView textViewResend = (TextView) mDialog
				.findViewById(R.id.popup_order_password_textview_resend);

		textViewResend.setVisibility(View.VISIBLE);

		mEditTextOTP.requestFocus();

		inputLayoutEmail.setVisibility(View.GONE);

		relativeOtp.setVisibility(View.VISIBLE);

		relativePassword.setVisibility(View.GONE);

		// The shown number always starts with "+", and one is added when the stored phone code
		// lacks it. For example, code "1" and number "5550100" are shown as "+15550100".
		if (mGetLoginData.getData().getUser().getPhone_code().contains("+")) {
			textViewPasswordLabel.setText(mGetLanguage.getSendotpon().replace(
					"%1$s",getString(R.string.dynamic_val, mGetLoginData.getData().getUser().getPhone_code()
							+ mGetLoginData.getData().getUser()
							.getApp_user_mobileno())));
		} else {
			textViewPasswordLabel.setText(mGetLanguage.getSendotpon().replace(
					"%1$s",getString(R.string.dynamic_val, "+" + mGetLoginData.getData().getUser().getPhone_code()
							+ mGetLoginData.getData().getUser()
							.getApp_user_mobileno())));
		}

		inputLayoutOtp.setHint(mGetLanguage.getOtpvalue());

		textViewCancelOrder.setText(mGetLanguage.getSubmit());
		mTextViewAlert.setText(mGetLanguage.getPleaseenterotp());
		mTextViewAlert.setTextColor(mainActivity.getResources().getColor(
				R.color.red_color));

		// Backing out of the dialog re-enables the place-order button, so the user can start the
		// flow again.
		mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				dialog.dismiss();
				mTextViewPlaceOrder.setEnabled(true);
			}
		});

		mEditTextOTP.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					mDialog.getWindow().setSoftInputMode(
							WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
				}
			}
		});

		// Forces the keyboard open as the dialog appears, together with the focus listener that
		// keeps it visible while the OTP field has focus.
		InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

		textViewResend.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (!mCommonHelper.check_Internet(mainActivity)) {
					Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
				} else {

					// The resend path sets isFromResend, so the reply only replaces mStringGETOTP
					// and leaves this dialog open.
					isFromResend = true;

					new PlaceOrderOTPProcess().execute();

				}

			}
		});

		textViewCancelOrder.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (!mCommonHelper.check_Internet(mainActivity)) {
					Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
				} else {

					mStringOTP = mEditTextOTP.getText().toString().trim();

					// An empty entry only reveals the alert text. A wrong entry also changes the
					// alert to the mismatch message and shows it in a snackbar.
					if (mStringOTP.equalsIgnoreCase("")) {
						mTextViewAlert.setVisibility(View.VISIBLE);
					} else {

						if (!mStringOTP.equalsIgnoreCase(mStringGETOTP)) {

							mTextViewAlert.setVisibility(View.VISIBLE);

							mTextViewAlert.setText(mGetLanguage.getOtpalert());

							Snackbar.with(mainActivity).text(mGetLanguage.getOtpalert()).show(mainActivity);

						} else if (mStringOTP.equalsIgnoreCase(mStringGETOTP)) {

							mTextViewAlert.setVisibility(View.GONE);

							InputMethodManager imm = (InputMethodManager) mainActivity
									.getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);

							mDialog.dismiss();

							new VerifyOTPProcess().execute();
						}

					}
				}

			}
		});

		mDialog.show();
	}

	/**
	 * Asks the server to send an OTP to the user's mobile number. On status "1" it stores the
	 * returned code and opens dialogOTP, unless this is a resend or the code is empty. Any other
	 * status shows the server message and re-enables the button. A null reply or null status only
	 * dismisses the progress dialog.
	 */
	public class PlaceOrderOTPProcess extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			mProgressDialog = new TransparentProgressDialog(mainActivity,
					0,false);
			mProgressDialog.show();
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... aVoid) {

			FetchUserOTPService service = new FetchUserOTPService();
			mServerResponseVOOTP = service
					.verifyOTP(
							mainActivity,
							AllURL.NEW_CRM1_URL + Tags.VerifyUserOTPWebservice,
							mGetLoginData.getData().getUser()
									.getApp_user_email(), mGetLoginData
									.getData().getUser().getQes_app_user_id(),
							getString(R.string.device_type),
							Secure.getString(mainActivity.getContentResolver(),
									Secure.ANDROID_ID), mGetLoginData.getData()
									.getUser().getApp_user_mobileno(),
							mGetLoginData.getData().getUser().getPhone_code());

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// isAdded() keeps the callback away from views and resources after the fragment has
			// been detached while the request was running.
			if (isAdded()) {
				// Connectivity is checked after the request finishes. When the device is offline
				// at that moment, the reply is ignored and the user gets the internet message.
				if (!mCommonHelper.check_Internet(mainActivity)) {
					if (mProgressDialog != null) {
						mProgressDialog.dismiss();
					}
					mTextViewPlaceOrder.setEnabled(true);
					Snackbar.with(mainActivity)
							.text(mGetLanguage.getCheckinternet())
							.show(mainActivity);
				} else {

					if (mProgressDialog != null) {
						mProgressDialog.dismiss();
					}

					if (mServerResponseVOOTP != null) {

						if (mServerResponseVOOTP.getStatus() != null) {

							if (mServerResponseVOOTP.getStatus()
									.equalsIgnoreCase("1")) {

								mStringGETOTP = mServerResponseVOOTP.getOtp();

								Utility.debugger("jvs get otp received...");
								Utility.debugger("jvs isFromResend..."
										+ isFromResend);
								if (!isFromResend
										&& !mStringGETOTP
										.equalsIgnoreCase("")) {
									dialogOTP();
								}
							}

							else {
								Snackbar.with(mainActivity)
										.text(mServerResponseVOOTP.getMsg())
										.show(mainActivity);

								mTextViewPlaceOrder.setEnabled(true);

							}
						}

					}

				}
			}
			super.onPostExecute(result);
		}
	}

	/**
	 * Confirms with the server the OTP the user typed, sending it with the user's email, id,
	 * mobile number and device id. Status "1" proceeds to placeOrder, and any other status shows
	 * the server message.
	 */
	public class VerifyOTPProcess extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			mProgressDialog = new TransparentProgressDialog(mainActivity,
					0,false);
			mProgressDialog.show();
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... aVoid) {

			FetchCODOTPService service = new FetchCODOTPService();
			mServerResponseVOCODOTP = service.verifyCODOTP(mainActivity,
					AllURL.NEW_CRM1_URL + Tags.VerifyOTPWebservice,
					mGetLoginData.getData().getUser().getApp_user_email(),
					mGetLoginData.getData().getUser().getQes_app_user_id(),
					mGetLoginData.getData().getUser().getApp_user_mobileno(),
					mStringOTP, getString(R.string.device_type),
					Secure.getString(mainActivity.getContentResolver(),
							Secure.ANDROID_ID));

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (isAdded()) {
				if (!mCommonHelper.check_Internet(mainActivity)) {
					if (mProgressDialog != null) {
						mProgressDialog.dismiss();
					}
					Snackbar.with(mainActivity)
							.text(mGetLanguage.getCheckinternet())
							.show(mainActivity);
				} else {

					if (mProgressDialog != null) {
						mProgressDialog.dismiss();
					}

					if (mServerResponseVOCODOTP != null) {

						if (mServerResponseVOCODOTP.getStatus() != null) {

							if (mServerResponseVOCODOTP.getStatus()
									.equalsIgnoreCase("1")) {

								placeOrder();

							}

							else {
								Snackbar.with(mainActivity)
										.text(mServerResponseVOCODOTP.getMsg())
										.show(mainActivity);

							}
						}

					}
				}
			}

			super.onPostExecute(result);
		}
	}

	/**
	 * Checks that the account is still active before ordering. Status "5" shows the server message
	 * and logs the user out when it is dismissed. Any other status picks the verification path
	 * from the selected payment type's OTP setting.
	 */
	public class CheckUserActiveProcess extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			mProgressDialog = new TransparentProgressDialog(mainActivity,
					0,false);
			mProgressDialog.show();
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... aVoid) {

			FetchCustomerCheckService service = new FetchCustomerCheckService();
			mServerResponseVOUser = service
					.fetchCustomerCheckInformation(
							mainActivity,
							AllURL.NEW_CRM1_URL
									+ Tags.CheckCustomerStatusWebservice,
							mGetLoginData.getData().getUser()
									.getQes_app_user_id(), mGetLoginData
									.getData().getUser().getApp_user_email());

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (isAdded()) {
				if (!mCommonHelper.check_Internet(mainActivity)) {
					if (mProgressDialog != null) {
						mProgressDialog.dismiss();
					}
					mTextViewPlaceOrder.setEnabled(true);
					Snackbar.with(mainActivity)
							.text(mGetLanguage.getCheckinternet())
							.show(mainActivity);
				} else {

					if (mProgressDialog != null) {
						mProgressDialog.dismiss();
					}

					mCommonHelper.hideKeyboard(mainActivity);

					if (mServerResponseVOUser != null) {

						if (mServerResponseVOUser.getStatus() != null) {

							if (mServerResponseVOUser.getStatus().equalsIgnoreCase("5")) {
								mTextViewPlaceOrder.setEnabled(true);
								SweetAlertDialogSingleButton dialog = new SweetAlertDialogSingleButton(mainActivity)
										.setContentText(mServerResponseVOUser.getMsg())
										.setConfirmText(mGetLanguage.getOk())
										.setConfirmClickListener(new SweetAlertDialogSingleButton.OnSweetClickListener() {
											@Override
											public void onClick(SweetAlertDialogSingleButton sweetAlertDialog) {
												sweetAlertDialog.dismiss();
												logoutUser();

											}
										});
								dialog.setCancelable(false);
								dialog.show();

							} else {
								// The button is disabled while an order attempt is in progress.
								// The failure paths in placeOrder's callback and the OTP cancel
								// and error paths enable it again.
								mTextViewPlaceOrder.setEnabled(false);
								if (mPaymentVO != null) {

									if (mPaymentVO.getPaymentTypeVOs() != null
											&& mPaymentVO.getPaymentTypeVOs()
											.size() > 0) {

										// OTP setting "1": if the mobile number is missing, the
										// profile screen opens. If the seller country equals the
										// user's phone code, an OTP round runs; otherwise the
										// order is placed directly. Setting "2" runs OTP whenever
										// a mobile number exists. A null, empty or other setting
										// places the order directly.
										if (mPaymentVO
												.getPaymentTypeVOs()
												.get(paymentMethodPosition)
												.getOtp() != null
												&& !mPaymentVO
												.getPaymentTypeVOs()
												.get(paymentMethodPosition)
												.getOtp()
												.equalsIgnoreCase("")) {

											Utility.debugger("jvs place order in if...");

											if (mPaymentVO
													.getPaymentTypeVOs()
													.get(paymentMethodPosition)
													.getOtp()
													.equalsIgnoreCase("1")) {

												if (mGetLoginData.getData()
														.getUser()
														.getApp_user_mobileno()
														.equalsIgnoreCase("")) {
													Snackbar.with(mainActivity)
															.text(mGetLanguage
																	.getFillalluservalue())
															.show(mainActivity);

													// The empty message is handled on the main looper
													// after the current callback returns. The profile
													// screen then opens 800 ms later, so the snackbar is
													// visible first. The "frompayment" argument tells
													// that screen it was opened from here.
													new Handler() {
														@Override
														public void handleMessage(
																Message msg) {
															if (msg.what == 1) {
																new Handler().postDelayed(
																		new Runnable() {
																			@Override
																			public void run() {
																				FragmentUpdateProfile fragmentDashBoard = new FragmentUpdateProfile();
																				Bundle mBundle = new Bundle();
																				mBundle.putBoolean(
																						"frompayment",
																						true);
																				fragmentDashBoard
																						.setArguments(mBundle);
																				mainActivity
																						.addFragment(
																								fragmentDashBoard,
																								true,
																								FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
																								fragmentDashBoard
																										.getClass()
																										.getName());
																			}
																		},
																		800);
															}
														}
													}.sendEmptyMessage(1);

												} else if (mStringSellerCountry
														.equalsIgnoreCase(mGetLoginData
																.getData()
																.getUser()
																.getPhone_code())) {

													Utility.debugger("jvs place order in if 0000...");

													isFromResend = false;

													new PlaceOrderOTPProcess()
															.execute();

												} else {
													Utility.debugger("jvs place order in if 11111...");
													placeOrder();
												}
											} else if (mPaymentVO
													.getPaymentTypeVOs()
													.get(paymentMethodPosition)
													.getOtp()
													.equalsIgnoreCase("2")) {

												if (mGetLoginData.getData()
														.getUser()
														.getApp_user_mobileno()
														.equalsIgnoreCase("")) {
													Snackbar.with(mainActivity)
															.text(mGetLanguage
																	.getFillalluservalue())
															.show(mainActivity);

													new Handler() {
														@Override
														public void handleMessage(
																Message msg) {
															if (msg.what == 1) {
																new Handler().postDelayed(
																		new Runnable() {
																			@Override
																			public void run() {
																				FragmentUpdateProfile fragmentDashBoard = new FragmentUpdateProfile();
																				Bundle mBundle = new Bundle();
																				mBundle.putBoolean(
																						"frompayment",
																						true);
																				fragmentDashBoard
																						.setArguments(mBundle);
																				mainActivity
																						.addFragment(
																								fragmentDashBoard,
																								true,
																								FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
																								fragmentDashBoard
																										.getClass()
																										.getName());
																			}
																		},
																		800);
															}
														}
													}.sendEmptyMessage(1);

												} else {

													isFromResend = false;

													new PlaceOrderOTPProcess()
															.execute();

												}
											}

											else {
												placeOrder();
											}

										} else {

											Utility.debugger("jvs place order in else...");
											placeOrder();
										}

									}
								}

							}
						}
					}
				}

			}
			super.onPostExecute(result);
		}
	}

	/**
	 * Signs the user out through a loader, using id 0 like the other loaders here, so restarting
	 * replaces whichever of them is running. A logout status of "1" resets the supplier and login
	 * state to a guest, clears local cart data and may show the home screen.
	 */
	public void logoutUser() {
		getLoaderManager().restartLoader(
				0,
				null,
				new LoaderManager.LoaderCallbacks<TaskExecutor>() {
					@Override
					public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
						LogoutExecutor mLogoutExecutor = new LogoutExecutor(
								mainActivity, null);
						return new LoaderTask<TaskExecutor>(mainActivity,
								mLogoutExecutor);
					}

					@Override
					public void onLoadFinished(Loader<TaskExecutor> loader,
											   TaskExecutor data) {

						if (isAdded()) {

							// The loader is destroyed on finish so a later restartLoader(0, ...)
							// from another step starts fresh instead of delivering this result
							// again.
							getLoaderManager().destroyLoader(0);

							if (serverResponseVOLogout != null
									&& serverResponseVOLogout.getStatus() != null
									&& serverResponseVOLogout.getStatus().equalsIgnoreCase("1")) {

								// Broadcasts an empty notification count with the app's
								// notification action, so any receiver can reset its badge.
								Intent intent = new Intent();
								intent.putExtra(
										getString(R.string.notification_count),
										"");
								intent.setAction(getString(R.string.notification_action));
								mainActivity.sendBroadcast(intent);

								// The selected supplier is reset to the built-in Tags.SUPPLIER_ID
								// and the app name. The stored phone-code selection is then
								// cleared.
								mEditorSupplierId.putString(Tags.TAG_SUP_ID,
										Tags.SUPPLIER_ID);

								mEditorSupplierId.putString(
										Tags.TAG_SUP_NAME,
										getString(R.string.app_name));

								mEditorSupplierId.commit();

								mainActivity.getSharedPreferences(
										"SHARED_PREFRENCE_PHONE_CODE_SLECTED",
										0).edit().clear().commit();

								// Ends both the FragmentLoginScreen.gPlusSignOut session and the
								// Facebook LoginManager session, and clears the Facebook access
								// token.
								FragmentLoginScreen.gPlusSignOut();

								LoginManager.getInstance().logOut();

								AccessToken.setCurrentAccessToken(null);

								try {

									// Stores a guest profile shaped as {"data":{"user":{...}}},
									// with the guest name, an empty email and the id, group and
									// active flag that the logout reply returned. Later
									// getUserDataObj calls read this shape.
									JSONObject mJsonObject = new JSONObject();
									JSONObject mJsonObjectUser = new JSONObject();
									JSONObject mJsonObjectRequestData = new JSONObject();

									mJsonObjectRequestData.put("qes_app_user_id",
											serverResponseVOLogout
													.getQes_app_user_id());
									mJsonObjectRequestData.put("app_user_firstname",
											Tags.GUEST_USER_NAME);
									mJsonObjectRequestData.put("group_id",
											serverResponseVOLogout
													.getGroup_id());
									mJsonObjectRequestData.put("app_user_email",
											"");
									mJsonObjectRequestData.put("is_active",
											serverResponseVOLogout
													.getIs_active());

									mJsonObjectUser.put("user",
											mJsonObjectRequestData);
									mJsonObject.put("data", mJsonObjectUser);

									mPostParseGet.setUserDataObj(mainActivity,
											mJsonObject);

								} catch (Exception e) {

									e.printStackTrace();
								}

								mEditorGroupID
										.putString(
												Tags.GROUP_ID,
												serverResponseVOLogout
														.getGroup_id());
								mEditorGroupID.commit();

								// Clearing shared data, deleting addresses, cart and wishlist, and
								// opening the home screen are posted as a message, so they run
								// after the current loader callback returns. The home screen opens
								// only when Tags.AppTheme is non-empty.
								new Handler() {
									@Override
									public void handleMessage(Message msg) {
										if (msg.what == 1) {

											mainActivity.clearTagsSharedPrefData();

											mDbService
													.deleteAllAdressCartAndWishlistItem(mainActivity);

											if (!Tags.AppTheme
													.equalsIgnoreCase("")) {
												FragmentHomeNewTheme mFragmentDashBoard = new FragmentHomeNewTheme();
												Bundle mBundle = new Bundle();
												mBundle.putBoolean(
														getString(R.string.app_name),
														false);
												mFragmentDashBoard
														.setArguments(mBundle);
												mainActivity
														.addFragment(
																mFragmentDashBoard,
																false,
																FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
																Tags.TAG_FRAGMENT_HOME_NEW_THEME);
											}

										}
									}
								}.sendEmptyMessage(1);

							}
						}
					}

					@Override
					public void onLoaderReset(Loader<TaskExecutor> loader) {

					}
				});
	}

	/**
	 * Runs the logout request inside the loader. An exception is logged and leaves
	 * serverResponseVOLogout unchanged, which is null if no logout has run yet, so the callback
	 * then does nothing.
	 */
	public class LogoutExecutor extends TaskExecutor {
		protected LogoutExecutor(Context context, Bundle bundle) {
			super(context, bundle);
		}

		@Override
		protected Object executeTask() {

			try {

				FetchLogoutInfoService service = new FetchLogoutInfoService();
				serverResponseVOLogout = service
						.fetchLogoutInformation(
								mainActivity,
								AllURL.NEW_CRM1_URL
										+ Tags.SignOutWebservice,
								mStringAndroidId);

			} catch (Exception e) {

				e.printStackTrace();
			}

			return null;
		}
	}

	/**
	 * Submits the order. With no radio button checked (-1), it re-enables the button, prompts for
	 * a payment method and returns. Otherwise it captures the chosen type's value and popup
	 * setting as finals for the callback and runs PlaceOrderOnServer through loader id 0.
	 */
	public void placeOrder() {

		final int checkradio = mRadioGroup.getCheckedRadioButtonId();

		if (checkradio == -1) {
			mTextViewPlaceOrder.setEnabled(true);
			Snackbar.with(mainActivity)
					.text(mGetLanguage.getSelectpaymentmethod())
					.show(mainActivity);
			return;
		}

		final String paymentMethod = mPaymentVO.getPaymentTypeVOs()
				.get(checkradio).getPaymentValue();

		final String popup = mPaymentVO.getPaymentTypeVOs()
				.get(checkradio).getPopup();

		Log.v("log_tag", "Payment " + paymentMethod);

		Log.v("log_tag", "Popup " + mPaymentVO.getPaymentTypeVOs()
				.get(checkradio).getPrice());

		// The stable-version preference must be copied into Tags before the request is built,
		// since it is read from that static field.
		Stableversion();
		getLoaderManager().restartLoader(
				0,
				null,
				new LoaderManager.LoaderCallbacks<TaskExecutor>() {
					@Override
					public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
						PlaceOrderOnServer mPlaceOrderOnServer = new PlaceOrderOnServer(
								mainActivity, null);
						return new LoaderTask<TaskExecutor>(mainActivity,
								mPlaceOrderOnServer);
					}

					@Override
					public void onLoadFinished(Loader<TaskExecutor> loader,
											   TaskExecutor data) {


						if (serverResponseVO != null
								&& serverResponseVO.getStatus() != null) {

							// Status "7" shows the server message and, about a second later, pops
							// the back stack down to the cart entry. Flag 0 leaves the cart itself
							// on the stack.
							if (serverResponseVO.getStatus().equalsIgnoreCase("7")) {

								Snackbar.with(mainActivity).text(serverResponseVO.getMsg()).show(mainActivity);

								new Handler() {
									@Override
									public void handleMessage(Message msg) {
										if (msg.what == 1) {
											new Handler().postDelayed(new Runnable() {
												@Override
												public void run() {
													FragmentManager fm = mainActivity.getSupportFragmentManager();
													fm.popBackStack(Tags.TAG_FRAGMENT_CART,0);
												}
											}, 1000);

										}
									}
								}.sendEmptyMessage(1);



							}

							else if (serverResponseVO.getStatus()
									.equalsIgnoreCase("1")) {
								mTextViewPlaceOrder.setEnabled(true);
								new Handler() {
									@Override
									public void handleMessage(Message msg) {
										if (msg.what == 1) {

											if (popup.equalsIgnoreCase("1")) {
												if (Tags.bln_PaymentWithMyOrderPage) {
													AllPaymentProceed(paymentMethod);
												} else {

													new SweetAlertDialog(
															getActivity())
															.setContentText(
																	"Order "
																			+ serverResponseVO
																			.getOrder_id()
																			+ " has been created successfully, please proceed to payment")
															.setConfirmText(
																	getString(R.string.proceed_to_pay))
															.setCancelText(
																	getString(R.string.cancel_order))
															.setConfirmClickListener(
																	new SweetAlertDialog.OnSweetClickListener() {
																		@Override
																		public void onClick(
																				SweetAlertDialog sDialog) {
																			sDialog.dismissWithAnimation();

																			AllPaymentProceed(paymentMethod);

																		}
																	})
															.setCancelClickListener(
																	new SweetAlertDialog.OnSweetClickListener() {
																		@Override
																		public void onClick(
																				SweetAlertDialog sDialog) {
																			sDialog.dismissWithAnimation();

																			mainActivity
																					.RemoveAllFragment();

																			FragmentMyOrders myOrders = new FragmentMyOrders();
																			mainActivity
																					.addFragment(
																							myOrders,
																							true,
																							FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
																							myOrders.getClass()
																									.getName());

																		}
																	}).show();

												}
											} else {

												AllPaymentProceed(paymentMethod);

											}

										}
									}
								}.sendEmptyMessage(1);
							} else {
								// Any other status re-enables the button and shows the server
								// message. A null reply or null status gets the generic failure
								// text.
								mTextViewPlaceOrder.setEnabled(true);
								Snackbar.with(mainActivity)
										.text(serverResponseVO.getMsg())
										.show(mainActivity);
							}

						}

						else {
							mTextViewPlaceOrder.setEnabled(true);
							Snackbar.with(mainActivity)
									.text(mGetLanguage
											.getFailedtoplaceorder())
									.show(mainActivity);
						}



					}

					@Override
					public void onLoaderReset(Loader<TaskExecutor> loader) {
					}
				});

	}

	/**
	 * Builds and posts the order request inside the loader. In repay mode it sends only the order
	 * number, chosen method, user and device details to the repay endpoint. Otherwise it fills a
	 * PaymentRequestVO from the cart request and the computed totals. Any exception sets
	 * serverResponseVO to null.
	 */
	public class PlaceOrderOnServer extends TaskExecutor {
		protected PlaceOrderOnServer(Context context, Bundle bundle) {
			super(context, bundle);
		}

		@Override
		protected Object executeTask() {
			String paymentMethod = "";
			// Bypass mode sends the COD value found at view setup. Otherwise the checked button's
			// id is used as an index into the payment types, which depends on the ids matching
			// list positions.
			if (Tags.bln_ByPassPaymentMethod){
				paymentMethod = PaymentMethod_ONLYCOD;
			}else{
				int checkradio = mRadioGroup.getCheckedRadioButtonId();
				paymentMethod = mPaymentVO.getPaymentTypeVOs().get(checkradio)
						.getPaymentValue();
			}

			try {

				Utility.debugger("jvs  paymentMethod " + paymentMethod);

				Log.v("log_tag", "Payment " + Tags.bln_PaymentWithMyOrderPage);
				// The repay body is {"data":[{...}]} holding a single object. Each field uses a
				// Tags value or the user data, and device_id is the ANDROID_ID.
				if (Tags.bln_PaymentWithMyOrderPage) {

					JSONArray dataArray = new JSONArray();
					JSONObject requestData = new JSONObject();

					JSONObject requestObject = new JSONObject();

					try {

						requestData.put("seller_id", Tags.SUPPLIER_ID);

						requestData.put("userid", mGetLoginData
								.getData().getUser().getQes_app_user_id());

						requestData.put("orderid", MyOrderNo);

						requestData.put("payment_method",
								paymentMethod);

						requestData.put("email", mGetLoginData
								.getData().getUser().getApp_user_email());

						requestData.put("device_type", Tags.DeviceType);

						requestData.put("device_name", Tags.DeviceName);

						requestData.put("deviceos_version",
								Tags.DeviceOSVersion);

						requestData.put("app_version",
								Tags.AppVersion);

						requestData.put("ip_address",
								Tags.IPAddress);

						requestData.put("location_id",
								Tags.LOCATIONWITHID);

						requestData.put("device_id",
								Secure.getString(mainActivity.getContentResolver(),
										Secure.ANDROID_ID));

					} catch (JSONException e1) {
						e1.printStackTrace();
					}
					dataArray.put(requestData);

					requestObject.put("data", dataArray);

					Log.v("log_tag", "Payment " + requestObject.toString());

					UploadCart downloader = new UploadCart();

					String GET_REPAY__URL = AllURL.NEW_CRM1_URL
							+ Tags.RepayOrder;

					Utility.debugger("jvs  URL  " + GET_REPAY__URL);

					Utility.debugger("jvs  Request  " + requestObject);

					serverResponseVO = downloader
							.uploadCartNewPaymentMethod(mainActivity,
									requestObject, GET_REPAY__URL);

					return null;
				}

				// These totals are used only when the cart was refreshed and returned products.
				// TOTALPRICE is subtotal + discount + shipping + tax, with the discount added as
				// the server reported it. For example subtotal 100, discount 0, shipping 5 and tax
				// 8 give 113.
				Double TOTALPRICE = 0.0d, ShippingPrice = 0.0d, TaxAmount = 0.0d, DiscountValue = 0.0d,
						SubTotalPrice = 0.0d;

				if (bln_UpdateCart
						&& tempTaxChargeVO2.getAllProductData() != null
						&& tempTaxChargeVO2
						.getAllProductData().size() > 0) {

					SubTotalPrice = tempTaxChargeVO2.getSubTotal();
					Log.v("log_tag", "Set Price " + mADoubleShipping);

					// With the giftbox and variant flags both on, shipping is the per-piece total
					// computed in MainFunctionForMismatchData. Otherwise it is the shipping amount
					// passed in the arguments.
					ShippingPrice = Tags.bln_GiftboxCalculation
							? Tags.Listing_Varient_Product_DetailsPage ?
									Final_ShippingCharges_PerPieces : Double.valueOf(mADoubleShipping)
							: Double.valueOf(mADoubleShipping);
					TaxAmount = tempTaxChargeVO2.getTaxAmount();
					DiscountValue = tempTaxChargeVO2.getDiscount();

					TOTALPRICE = tempTaxChargeVO2.getSubTotal()
							+ DiscountValue
							+ ShippingPrice + TaxAmount;

				}

				PaymentRequestVO mPaymentRequestVO = new PaymentRequestVO(
						mStringFinalRequest, mainActivity);

				mPaymentRequestVO.setPaymentMethod(paymentMethod);

				// For OTP setting "1", the verified mobile number and the verified-COD flag "1"
				// are set only when the seller country equals the user's phone code. Otherwise
				// both are sent as "". Setting "2" always sets them. Any other setting clears
				// them. The number is prefixed with "+" when the code lacks it.
				if ((mPaymentVO.getPaymentTypeVOs().get(paymentMethodPosition)
						.getOtp()) != null) {
					if (mPaymentVO.getPaymentTypeVOs()
							.get(paymentMethodPosition).getOtp()
							.equalsIgnoreCase("1")) {
						if (mStringSellerCountry.equalsIgnoreCase(mGetLoginData
								.getData().getUser().getPhone_code())) {

							if (mGetLoginData.getData().getUser().getPhone_code()
									.contains("+")) {

								try {
									mPaymentRequestVO.setVerifiedMobileNo(mGetLoginData
											.getData().getUser().getPhone_code()
											+ mGetLoginData.getData().getUser()
											.getApp_user_mobileno());

									mPaymentRequestVO.setVerifiedCOD("1");
								} catch (Exception e) {
									e.printStackTrace();
								}
							} else {

								try {
									mPaymentRequestVO.setVerifiedMobileNo("+"
											+ mGetLoginData.getData().getUser()
											.getPhone_code()
											+ mGetLoginData.getData().getUser()
											.getApp_user_mobileno());

									mPaymentRequestVO.setVerifiedCOD("1");
								} catch (Exception e) {
									e.printStackTrace();
								}
							}

						} else {

							try {
								mPaymentRequestVO.setVerifiedMobileNo("");

								mPaymentRequestVO.setVerifiedCOD("");
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					} else if (mPaymentVO.getPaymentTypeVOs()
							.get(paymentMethodPosition).getOtp()
							.equalsIgnoreCase("2")) {

						if (mGetLoginData.getData().getUser().getPhone_code()
								.contains("+")) {
							try {
								mPaymentRequestVO
										.setVerifiedMobileNo(mGetLoginData
												.getData().getUser()
												.getPhone_code()
												+ mGetLoginData.getData()
												.getUser()
												.getApp_user_mobileno());
								mPaymentRequestVO.setVerifiedCOD("1");
							} catch (Exception e) {
								e.printStackTrace();
							}

						} else {
							try {
								mPaymentRequestVO.setVerifiedMobileNo("+"
										+ mGetLoginData.getData().getUser()
										.getPhone_code()
										+ mGetLoginData.getData().getUser()
										.getApp_user_mobileno());
								mPaymentRequestVO.setVerifiedCOD("1");
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					} else {
						try {
							mPaymentRequestVO.setVerifiedMobileNo("");

							mPaymentRequestVO.setVerifiedCOD("");
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}

				Utility.debugger("jvs  float price" + Float.toString(codVal).replace(",", ""));

				// codVal is turned into text with Float.toString, which has no grouping; for
				// example 2.5 becomes "2.5". The text is then re-formatted with the currency rate
				// before being set as the COD price.
				mPaymentRequestVO.setCODPrice(Utility
						.getDecimalFormateForCheckoutWithoutCurrency(
								mainActivity, Double
										.parseDouble(Float
												.toString(codVal)
												.replace(",", "")),
								mADoubleCurrencyRate, "##,###,##0.##"));

				Utility.debugger("jvs mStringAppPlatform..."
						+ mStringAppPlatform);

				// Grand total rules: a checked wallet sends finalWalletAmount, plus the discount
				// when the cart was refreshed. Otherwise, on any platform except "Free", the
				// refreshed total or the passed-in grand total is sent. On "Free", a non-zero
				// extra price sends finalVal; a zero price falls back to the same totals. These
				// amounts use rate 1 and pattern "0.##".
				if (!mStringAppPlatform.equalsIgnoreCase("Free")) {


					Utility.debugger("jvs in if platform.." + mADoubleGrandTotal);

					// The live checkbox state is read here rather than isWalletUsed. A box that
					// was checked but whose wallet lookup failed still sends finalWalletAmount.
					if (mCheckBoxWalletAmount.isChecked()) {

						if (bln_UpdateCart) {
							mPaymentRequestVO.setGrandTotal(finalWalletAmount + DiscountValue);
						} else {
							mPaymentRequestVO.setGrandTotal(finalWalletAmount);
						}
					} else {

						if(bln_UpdateCart){
							mPaymentRequestVO.setGrandTotal(Double.parseDouble(Utility
									.getDecimalFormateForCheckoutWithoutCurrency(
											mainActivity,
											TOTALPRICE,
											1,
											"0.##")));
						}else{
							mPaymentRequestVO.setGrandTotal(Double.parseDouble(Utility
									.getDecimalFormateForCheckoutWithoutCurrency(
											mainActivity,
											mADoubleGrandTotal,
											1,
											"0.##")));
						}

					}

				} else {

					if (codVal != 0.0f) {

						if (mCheckBoxWalletAmount.isChecked()) {

							if (bln_UpdateCart) {
								mPaymentRequestVO.setGrandTotal(finalWalletAmount + DiscountValue);
							} else {
								mPaymentRequestVO.setGrandTotal(finalWalletAmount);
							}

						} else {
							Utility.debugger("jvs in else platform free1.."
									+ Utility
									.getDecimalFormateForCheckoutWithoutCurrency(
											mainActivity,
											finalVal,
											1,
											"##,###,##0.##"));

							if(bln_UpdateCart){
								mPaymentRequestVO.setGrandTotal(Double.parseDouble(Utility
										.getDecimalFormateForCheckoutWithoutCurrency(
												mainActivity,
												finalVal, 1, "0.##")));
							}else{
								mPaymentRequestVO.setGrandTotal(Double.parseDouble(Utility
										.getDecimalFormateForCheckoutWithoutCurrency(
												mainActivity,
												finalVal, 1, "0.##")));
							}

						}

					} else {
						if (mCheckBoxWalletAmount.isChecked()) {

							if (bln_UpdateCart) {
								mPaymentRequestVO.setGrandTotal(finalWalletAmount + DiscountValue);
							} else {
								mPaymentRequestVO.setGrandTotal(finalWalletAmount);
							}

						} else {
							Utility.debugger("jvs in else platform free2.."
									+ mADoubleGrandTotal);

							if(bln_UpdateCart){
								mPaymentRequestVO.setGrandTotal(Double.parseDouble(Utility
										.getDecimalFormateForCheckoutWithoutCurrency(
												mainActivity,
												TOTALPRICE,
												1,
												"0.##")));
							}else{
								mPaymentRequestVO.setGrandTotal(Double.parseDouble(Utility
										.getDecimalFormateForCheckoutWithoutCurrency(
												mainActivity,
												mADoubleGrandTotal,
												1,
												"0.##")));
							}
						}
					}

				}

				// A refreshed cart sends the tempTaxChargeVO2 subtotal, tax and discount, with the
				// shipping chosen above. Otherwise the argument values and the discount from the
				// request JSON are sent. Both branches convert amounts by the currency rate and
				// send "0" as wallet use when the box is unchecked.
				if (bln_UpdateCart) {
					mPaymentRequestVO.setSubTotal(Double.parseDouble(Utility
							.getDecimalFormateForCheckoutWithoutCurrency(mainActivity,
									SubTotalPrice, mADoubleCurrencyRate, "0.##")));
					mPaymentRequestVO.setShippingAmount(Double.parseDouble(Utility
							.getDecimalFormateForCheckoutWithoutCurrency(mainActivity,
									ShippingPrice, mADoubleCurrencyRate, "0.##")));
					mPaymentRequestVO.setTax(Double.parseDouble(Utility
							.getDecimalFormateForCheckoutWithoutCurrency(mainActivity,
									TaxAmount, mADoubleCurrencyRate, "0.##")));
					mPaymentRequestVO.setDiscount(DiscountValue);
					mPaymentRequestVO.setDeliverySlotDate(Tags.str_DeliverySlotDayPARAMETER);
					mPaymentRequestVO.setDeliverySlotTime(Tags.str_DeliverySlotTime);
					if (mCheckBoxWalletAmount.isChecked()) {
						mPaymentRequestVO.setWallet_amt_use(mStringGetWalletDiscount);
					} else {
						mPaymentRequestVO.setWallet_amt_use("0");
					}
					System.out.println("jvs mStringGetWalletDiscount ---------->"+mStringGetWalletDiscount);
				} else {
					mPaymentRequestVO.setSubTotal(Double
							.parseDouble(Utility
									.getDecimalFormateForCheckoutWithoutCurrency(
											mainActivity,
											mADoubleSubTotal, mADoubleCurrencyRate, "0.##")));
					mPaymentRequestVO.setShippingAmount(Double
							.parseDouble(Utility
									.getDecimalFormateForCheckoutWithoutCurrency(
											mainActivity,
											mADoubleShipping, mADoubleCurrencyRate, "0.##")));
					mPaymentRequestVO.setTax(Double
							.parseDouble(Utility
									.getDecimalFormateForCheckoutWithoutCurrency(
											mainActivity,
											mADoubleTax, mADoubleCurrencyRate, "0.##")));
					mPaymentRequestVO.setDiscount(mStringDisc);
					mPaymentRequestVO.setDeliverySlotDate(Tags.str_DeliverySlotDayPARAMETER);

					mPaymentRequestVO.setDeliverySlotTime(Tags.str_DeliverySlotTime);
					if (mCheckBoxWalletAmount.isChecked()) {
						mPaymentRequestVO.setWallet_amt_use(mStringGetWalletDiscount);
					} else {
						mPaymentRequestVO.setWallet_amt_use("0");
					}
					System.out.println("jvs mStringGetWalletDiscount ---------->"+mStringGetWalletDiscount);
				}
				if (!mStringAdditionalNotes.equalsIgnoreCase("")) {

					mPaymentRequestVO.setOrderNote(mStringAdditionalNotes);
				} else {

					mPaymentRequestVO.setOrderNote("");
				}


				// generateFinalObject serialises everything set above. The result is posted to
				// PAYMENT_METHOD_URL, and the reply is left in serverResponseVO for placeOrder's
				// callback.
				JSONObject requestObject = mPaymentRequestVO
						.generateFinalObject();

				Log.v("log_tag", "Final Request " + requestObject.toString());

				UploadCart downloader = new UploadCart();

				String GET_PAYMENT_METHOD__URL = AllURL.NEW_CRM1_URL
						+ AllURL.PAYMENT_METHOD_URL;

				serverResponseVO = downloader.uploadCartNewPaymentMethod(
						mainActivity, requestObject, GET_PAYMENT_METHOD__URL);

			} catch (Exception e) {
				e.printStackTrace();
				serverResponseVO = null;
			}

			return null;
		}
	}

	/**
	 * Pops the entry at entryIndex and everything above it. For example, with 5 entries and index
	 * 2, entries 2 to 4 are removed and 2 remain. If the index is not below the entry count,
	 * nothing happens.
	 */
	public void popBackStackTillEntry(int entryIndex) {
		if (getActivity().getSupportFragmentManager() == null) {
			return;
		}
		if (getActivity().getSupportFragmentManager().getBackStackEntryCount() <= entryIndex) {
			return;
		}
		FragmentManager.BackStackEntry entry = getActivity().getSupportFragmentManager().getBackStackEntryAt(entryIndex);
		if (entry != null) {
			getActivity().getSupportFragmentManager().popBackStackImmediate(entry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
		}
	}

	/**
	 * The keyboard is forced visible only when the view actually accepted focus.
	 */
	private void requestFocus(View view) {
		if (view.requestFocus()) {

			mainActivity.getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		}
	}

	/**
	 * Refreshes login data and re-enables the place-order button if the view exists. It then stops
	 * FloatingViewService and hides the activity's option bar while this screen is shown.
	 */
	@Override
	public void doWork() {

		onResumeData();
		Utility.debugger("jvs do work called...");
		if (mTextViewPlaceOrder != null) {
			mTextViewPlaceOrder.setEnabled(true);
		}


		mainActivity.stopService(new Intent(mainActivity,
				FloatingViewService.class));

		mainActivity.mRelativeLayoutOptions.setVisibility(View.INVISIBLE);
	}

	public void onResumeData() {
		Utility.debugger("jvs on resume called...");

		mainActivity.mRelativeLayoutOptions.setVisibility(View.INVISIBLE);
		mCommonHelper.hideKeyboard(mainActivity);

		// Login data is re-read only when it was loaded before. This picks up changes saved
		// elsewhere, such as the mobile number that the OTP branches require.
		if (mGetLoginData != null) {
			mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);

			Utility.debugger("jvs SellerPhoneCode onresume..."
					+ mGetLoginData.getData().getUser().getApp_user_mobileno());
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		onResumeData();
		mCommonHelper.hideKeyboard(mainActivity);
		mainActivity.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	/**
	 * Asks the server how much wallet money applies to the current total. On status "1" the
	 * payable amount becomes finalVal minus that amount, floored at 0. For example 120 with "50"
	 * leaves 70, and 30 with "50" leaves 0. The result is shown and the box is marked checked.
	 */
	public void GetWalletAmount(){
		getLoaderManager().restartLoader(
				0,
				null,
				new LoaderManager.LoaderCallbacks<TaskExecutor>() {
					@Override
					public Loader<TaskExecutor> onCreateLoader(int id,
															   Bundle args) {
						GetWalletAmount mGetWalletAmount = new GetWalletAmount(mainActivity,null);
						return new LoaderTask<TaskExecutor>(mainActivity, mGetWalletAmount);
					}

					@Override
					public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
						if (isAdded()) {
							getLoaderManager().destroyLoader(0);
							// isNetError and isOtherError are flags on the shared PostParseGet
							// object, set by the request layer. Either one stops processing with a
							// snackbar.
							if (mPostParseGet.isNetError) {
								Snackbar.with(mainActivity)
										.text(mGetLanguage.getCheckinternet())
										.show(mainActivity);
							} else if (mPostParseGet.isOtherError) {
								Snackbar.with(mainActivity)
										.text(mGetLanguage
												.getNotabletocommunicatewithserver())
										.show(mainActivity);
							} else {
								if (serverResponseVO != null) {
									if (serverResponseVO.getStatus() != null
											&& serverResponseVO.getStatus().equalsIgnoreCase(
											"1")) {

										serverResponseVO.getData();
										mTextViewWalletAmount.setVisibility(View.VISIBLE);

										mStringGetWalletDiscount = serverResponseVO.getWallet_amt_use();

										mTextViewWalletAmount.setText(Tags
												.LABEL_DOLLAR_SIGN
												+ Float.parseFloat(serverResponseVO.getWallet_amt_use())
												+ " Wallet Cash Will be used For this order");

										System.out.println("jvs come in 0 finalVal------->"+finalVal);

										System.out.println("jvs come in 0 wallet amy------->"+mStringWalletAmount);


										// Final is the amount subtracted in the direct-order
										// recomputation below. It is the wallet amount when
										// finalVal covers it, and 0 when the wallet exceeds
										// finalVal.
										float Final;
										if(finalVal <  Float.parseFloat(serverResponseVO.getWallet_amt_use())){

											System.out.println("jvs come in 1------->");

											isWalletUsed = true;

											Final = 0.0f;

											finalWalletAmount = Final;
										}
										else{

											finalWalletAmount = finalVal
													- Float.parseFloat(serverResponseVO.getWallet_amt_use());
											Final = Float.parseFloat(serverResponseVO.getWallet_amt_use());
											isWalletUsed = true;

											System.out.println("jvs come in 2------->");

										}

										System.out.println("jvs wallet final value ------->"+finalWalletAmount);

										mTextViewTotalPrice
												.setText(Tags.LABEL_DOLLAR_SIGN
														+ decimalFormat
														.format(finalWalletAmount));

										mCheckBoxWalletAmount.setChecked(true);

										// Set by the update-and-proceed dialog and cleared here,
										// so it acts once. The shown total is rebuilt from the
										// refreshed subtotal, discount, tax and shipping minus
										// Final, and the flow continues to the user check without
										// another tap.
										if(bln_WalletDirectPlaceOrder) {
											bln_WalletDirectPlaceOrder = false;
											Double DiscountValue = tempTaxChargeVO2.getDiscount();
											Double ShippingPrice = mADoubleShipping;
											Double TaxAmount = tempTaxChargeVO2.getTaxAmount();
											Double TOTALPRICE = tempTaxChargeVO2.getSubTotal() + DiscountValue
                                                    + TaxAmount + ShippingPrice - Final;
											Log.v("log_tag", "Coupen Status Data " + TOTALPRICE);

											mTextViewTotalPrice.setText(Tags.LABEL_DOLLAR_SIGN
													+ decimalFormat.format(TOTALPRICE));

											mTextViewTotalItems.setText(mGetLanguage.getStrtotal()
													.replace("%1$s", getString(R.string.dynamic_val, mStringTotalProducts)));

											new CheckUserActiveProcess().execute();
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
	 * Runs the wallet request inside the loader. It sends the user id, the current finalVal as
	 * text, the shipping price and the stored balance. Its reply overwrites the shared
	 * serverResponseVO, which placeOrder also uses.
	 */
	public class GetWalletAmount extends TaskExecutor {

		protected GetWalletAmount(Context context, Bundle bundle) {
			super(context, bundle);
		}

		@Override
		protected Object executeTask() {

			try {

				FetchWalletAmountInfoService service = new FetchWalletAmountInfoService();
				serverResponseVO = service.fetwalletdata(mainActivity,
						AllURL.NEW_CRM1_URL
                                + Tags.GetWalletAmount,
						mGetLoginData.getData().getUser().getQes_app_user_id(),
						String.valueOf(finalVal),
						mStringShippingPrice,
						mStringWalletAmount
					);

			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}
	}

	/**
	 * Reply of the cart refresh (GetInfoRequestData). It is kept apart from serverResponseVO so
	 * wallet and order replies don't overwrite it.
	 */
	private ServerResponseVO serverResponseVOAnotherPaymentRequest;

	/**
	 * A non-empty URL in the order reply opens the payment web view. The web view gets the order
	 * id (getData() cast to String), order number, method, product count, finalVal and a
	 * regenerated request string. With no URL, the order-confirmation screen opens with the
	 * success text.
	 */
	private void AllPaymentProceed(String paymentMethod){
		if ((serverResponseVO.getUrl() != null)
				&& !serverResponseVO.getUrl().equalsIgnoreCase("")) {

			FragmentPaymentWebview fragmentPaymentWebview = new FragmentPaymentWebview();
			Bundle mBundle = new Bundle();
			mBundle.putString(Tags.FINAL_ORDER_ID,
					(String) serverResponseVO.getData());
			mBundle.putString(Tags.FINAL_ORDER_NUMBER,
					serverResponseVO.getOrder_id());
			mBundle.putString(Tags.PAYMENT_METHOD, paymentMethod);
			mBundle.putString("totalproducts", mStringTotalProducts);
			mBundle.putDouble("totalprice", finalVal);

			// For this one payment value the web view gets the after-login URL field instead of
			// "url".
			if (paymentMethod.equalsIgnoreCase("paywithamazon")){
				mBundle.putString("amazon_after_loggedin_url", serverResponseVO.getAmazon_after_loggedin_url());
			}
			else {
				mBundle.putString("url", serverResponseVO.getUrl());
			}
			try {

				// The request string for the web view is rebuilt with only the payment method set.
				// A failure there is logged and the web view opens without that argument.
				PaymentRequestVO mPaymentRequestVO = new PaymentRequestVO(
						mStringFinalRequest, mainActivity);

				mPaymentRequestVO
						.setPaymentMethod(paymentMethod);

				mBundle.putString(
						Tags.FINAL_REQUEST_STRING,
						mPaymentRequestVO.generateFinalObject()
								.toString());

			} catch (Exception e) {
				e.printStackTrace();
			}
						fragmentPaymentWebview.setArguments(mBundle);
						mainActivity
								.addFragment(
										fragmentPaymentWebview,
										true,
										FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
										Tags.TAG_FRAGMENT_PAYMENTWEBVIEW);
		} else{
						FragmentConfirmOrder fragmentConfirmOrder = new FragmentConfirmOrder();
						Bundle mBundle = new Bundle();
						mBundle.putString(Tags.FINAL_ORDER_ID,
								serverResponseVO.getOrder_id());

						mBundle.putString("codsuccess", mGetLanguage.getOrderconfirm());
						mBundle.putString("totalproducts", mStringTotalProducts);
						mBundle.putDouble("totalprice", finalVal);
						mBundle.putBoolean("codthankyou", true);
						mBundle.putBoolean("final_order_status_code",
								true);

		fragmentConfirmOrder.setArguments(mBundle);
						mainActivity.addFragment(fragmentConfirmOrder,
								false,
								FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
								Tags.TAG_FRAGMENT_PAYMENT_FINAL);
		}

	}

	/**
	 * Copies the "stable_version" preference into Tags.str_STABLE_VERSION_AUTHORIZE_PAYMENT, or ""
	 * when it is absent, for use in the order request.
	 */
	private void Stableversion() {

		SharedPreferences prefs = getActivity().getSharedPreferences(
				Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, Context.MODE_PRIVATE);

		String mStringVersion = prefs.getString("stable_version", "");

		Log.v("log_tag", "Stable Version "+mStringVersion);
		Tags.str_STABLE_VERSIOn_AUTHORIZE_PAYMENT = mStringVersion;
	}

	/**
	 * Re-sends the cart request to get current prices, using loader id 0. On status "1" with
	 * TaxChargeVO2 data, it stores the totals and the coupon, pickup and minimum-order results,
	 * then either goes straight to the user check or compares carts in FinalPopupandBack. Any
	 * other status shows the server message, and a null reply re-enables the button.
	 */
	public void onAgainRequestData() {
		getLoaderManager().restartLoader(
				0,
				null,
				new LoaderManager.LoaderCallbacks<TaskExecutor>() {
					@Override
					public Loader<TaskExecutor> onCreateLoader(int id,
															   Bundle args) {
						GetInfoRequestData mGetInfoRequestData = new GetInfoRequestData(
								mainActivity, null);
						return new LoaderTask<TaskExecutor>(mainActivity,
								mGetInfoRequestData);
					}

					@Override
					public void onLoadFinished(Loader<TaskExecutor> loader,
											   TaskExecutor data) {
						if (isAdded()) {
							getLoaderManager().destroyLoader(0);
							if (mPostParseGet.isNetError) {
								Snackbar.with(mainActivity)
										.text(mGetLanguage
												.getCheckinternet())
										.show(mainActivity);
							} else if (mPostParseGet.isOtherError) {
								Snackbar.with(mainActivity)
										.text(mGetLanguage
												.getNotabletocommunicatewithserver())
										.show(mainActivity);
							} else{
								mCommonHelper.hideKeyboard(mainActivity);
								if (serverResponseVOAnotherPaymentRequest != null) {

									Log.v("log_tag", "Check "+serverResponseVOAnotherPaymentRequest.getStatus());
									if (serverResponseVOAnotherPaymentRequest.getStatus()
											.equalsIgnoreCase("1")) {

										if(serverResponseVOAnotherPaymentRequest.getData() instanceof TaxChargeVO2) {
											tempTaxChargeVO2 = (TaxChargeVO2) serverResponseVOAnotherPaymentRequest.getData();

										if(tempTaxChargeVO2!=null){

											// Coupon fields are copied only when a promo code was
											// passed in. Otherwise couponStatus keeps its previous
											// value and isn't read by the comparison.
											if(!mStringCoupenCode.equalsIgnoreCase("")){
												couponStatus = tempTaxChargeVO2.getCouponStatus();
												coupenMsg = tempTaxChargeVO2.getCouponMessage();
											}

											pickupCheck = serverResponseVOAnotherPaymentRequest.getPickupCheck();
											pickupMsg = serverResponseVOAnotherPaymentRequest.getPickupCheckMsg();

											CartMOQErrorCount = serverResponseVOAnotherPaymentRequest.getErrorCountPaymentPage();
											CartMOQErrorMsg = serverResponseVOAnotherPaymentRequest.getCartMOQErrorPaymentPage();

											Log.v("log_tag", "Cart Count "+CartMOQErrorCount);

											Log.v("log_tag", "Cart Msg "+CartMOQErrorMsg);

											// When Tags.str_Magento_GetInfoURL selects the central
											// endpoint, the cart comparison is skipped and the
											// flow goes straight to the account check.
											if (Tags.str_Magento_GetInfoURL.equalsIgnoreCase("Magento")) {

												new CheckUserActiveProcess().execute();
											}else{
												FinalPopupandBack(tempTaxChargeVO2.getAllProductData());
											}

										} }
									} else {
										Snackbar.with(mainActivity)
												.text(serverResponseVOAnotherPaymentRequest
														.getMsg()).show(mainActivity);
									}
								} else {
									mTextViewPlaceOrder
											.setEnabled(true);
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
	 * Posts the stored cart request to the get-info endpoint inside the loader. The endpoint is
	 * the central CRM URL or the cart URL saved in "PREFRENCE_URLS", each followed by
	 * GET_INFO_METHOD_VERSION.
	 */
	public class GetInfoRequestData extends TaskExecutor {

		protected GetInfoRequestData(Context context, Bundle bundle) {
			super(context, bundle);
		}

		@Override
		protected Object executeTask() {

			JSONObject requestObject = new JSONObject();

			try {

				// A malformed request string is only logged, and an empty JSON object is posted in
				// its place.
				requestObject = new JSONObject(mStringFinalRequest);

			} catch (Throwable t) {
				Log.e("My App", "Could not parse malformed JSON: \"" + "" + "\"");
			}

			System.out.println("jvs Get Info Reqest Object "+requestObject.toString());
			UploadCart downloader = new UploadCart();

			SharedPreferences mPref = mainActivity.getSharedPreferences("PREFRENCE_URLS",
					Context.MODE_PRIVATE);
			String mStringCartURL = mPref.getString("PREFRENCE_CART_URL", "");

			String mStringAPIURL = "";
			if (Tags.str_Magento_GetInfoURL
					.equalsIgnoreCase("Magento")) {
				mStringAPIURL = AllURL.NEW_CRM1_URL
						+ AllURL.GET_INFO_METHOD_VERSION;
			} else {
				mStringAPIURL = mStringCartURL
						+ AllURL.GET_INFO_METHOD_VERSION;
			}


			serverResponseVOAnotherPaymentRequest = downloader.uploadCartPhase1(
					mainActivity, requestObject, mStringAPIURL);


			return null;
		}
	}

	/**
	 * Compares the refreshed cart with the one saved as JSON under "OLDCartData". It shows the
	 * refreshed total and item count and picks the next step. Minimum-order or pickup problems
	 * send the user to the cart. A failed coupon leads to a coupon dialog, and everything else
	 * goes to MainFunctionForMismatchData.
	 */
	private void FinalPopupandBack(ArrayList<ProductDataVO> newPrdOrdVO){
		mTextViewPlaceOrder.setEnabled(true);

		Log.v("log_tag", "Product Data Size "+newPrdOrdVO.size());
		mStringTotalProducts = String
				.valueOf(newPrdOrdVO.size());

		SharedPreferences mSharedPreferencesCARTOLD = mainActivity.getSharedPreferences(
				"SHARED_PREFRENCE_CART_OLD", Context.MODE_PRIVATE);
		Gson mGson = new Gson();
		String json = mSharedPreferencesCARTOLD.getString(
				"OLDCartData", "");
		Type type = new TypeToken<List<ProductDetailVO>>() {
		}.getType();
		// Gson reads the saved cart as a List<ProductDetailVO>. Its order is assumed to match the
		// refreshed product order, because the comparisons below work by position.
		List<ProductDetailVO> updatedProductListing = mGson
				.fromJson(json, type);

		Log.v("log_tag", "Listing Data "+updatedProductListing.size());

		Double DiscountValue = tempTaxChargeVO2.getDiscount();
		Double ShippingPrice = mADoubleShipping;
		Double TaxAmount = tempTaxChargeVO2.getTaxAmount();
		Double TOTALPRICE = tempTaxChargeVO2.getSubTotal() + DiscountValue
                + TaxAmount + ShippingPrice;
		Log.v("log_tag", "Coupen Status Data " + couponStatus);

		mTextViewTotalPrice.setText(Tags.LABEL_DOLLAR_SIGN
				+ decimalFormat.format(TOTALPRICE));

		mTextViewTotalItems.setText(mGetLanguage.getStrtotal()
				.replace("%1$s", getString(R.string.dynamic_val, mStringTotalProducts)));

		// The minimum-order check runs only when both variant and minimum-order flags are on, the
		// error count is not "0" and a message exists. It takes priority over the pickup check.
		if (Tags.Listing_Varient_Product_DetailsPage && Tags.bln_CartMinOrderQuantity
				&& !CartMOQErrorCount.equalsIgnoreCase("0")
				&& !CartMOQErrorMsg.equalsIgnoreCase("")) {
			HomePickupMismatch(CartMOQErrorMsg);
		} else if (pickupCheck.equalsIgnoreCase("0")) {
			if (!mStringCoupenCode.equalsIgnoreCase("")) {

				if (couponStatus
						.equalsIgnoreCase("0")) {
					Log.v("log_tag",
							"Coupen Status is Zero So Go To Cart Screen "
									+ coupenMsg);

					// A different product count also counts as a mismatch
					boolean bln_Mismatch = true;
					// Lists are compared by position: product id (case-insensitive) and then
					// quantity. For example, saved [A×2, B×1] against refreshed [A×2, B×3] is a
					// mismatch at index 1, which sends the user back to the cart. A match sends
					// them back to the review page instead.
					if(updatedProductListing.size() == newPrdOrdVO.size()){
						bln_Mismatch = false;
						for (int i = 0; i < newPrdOrdVO.size(); i++) {

							if(!newPrdOrdVO.get(i).getPrdProductID().equalsIgnoreCase(updatedProductListing.get(i).getProductId())){
								bln_Mismatch = true;
								break;
							}else if(newPrdOrdVO.get(i).getPrdQty() != updatedProductListing.get(i).getSelectedQuantity()){
								bln_Mismatch = true;
								break;
							}
						}
					}

					Log.v("log_tag", "Update Mismatch "+bln_Mismatch);
					if(bln_Mismatch) {
						CoupenisnotWorking(coupenMsg, "1");
					}else{
						CoupenisnotWorking(coupenMsg, "2");
					}

				} else {
					Log.v("log_tag", "Coupen Status is One "+coupenMsg);
					MainFunctionForMismatchData(updatedProductListing, newPrdOrdVO);
				}

			} else {
				MainFunctionForMismatchData(updatedProductListing, newPrdOrdVO);
			}
		} else {
			HomePickupMismatch(pickupMsg);
		}


	}

	/**
	 * Decides whether the refreshed cart needs confirmation. With equal sizes, the first id or
	 * quantity difference by position raises bln_UpdateCart and asks the user; no difference goes
	 * straight to the user check. Different sizes always raise it, and a failed coupon then shows
	 * the coupon dialog instead.
	 */
	private void MainFunctionForMismatchData(List<ProductDetailVO> updatedProductListing, ArrayList<ProductDataVO> newPrdOrdVO){
		Double FinalPiecesData = 0.0d;
		// Under the giftbox and variant flags, pieces are summed as pieces × quantity per product.
		// For example 6×2 + 4×1 = 16, and a stored per-piece charge of "0.5" then gives 8.0
		// shipping.
		for (int i = 0; i < newPrdOrdVO.size(); i++) {
			if (Tags.bln_GiftboxCalculation && Tags.Listing_Varient_Product_DetailsPage) {
				Log.v("log_tag", "All Details Pieces " + newPrdOrdVO.get(i).getAllPiecesData());
				FinalPiecesData = FinalPiecesData
						+ newPrdOrdVO.get(i).getAllPiecesData() * newPrdOrdVO.get(i).getPrdQty();
				Log.v("log_tag", "FinalPiecesData " + FinalPiecesData);
			}
		}

		if (Tags.bln_GiftboxCalculation && Tags.Listing_Varient_Product_DetailsPage) {
			String mStringShippingCharges = CommonClass.RetriveShippingCharges(getActivity());
			Final_ShippingCharges_PerPieces = Double.valueOf(mStringShippingCharges) * FinalPiecesData;
			Log.v("log_tag", "Final_ShippingCharges_PerPieces " + Final_ShippingCharges_PerPieces);
			Log.v("log_tag", "FinalPiecesData " + FinalPiecesData);
			Log.v("log_tag", "mADoubleShipping " + mStringShippingCharges);
		}

		if (updatedProductListing.size() == newPrdOrdVO.size()) {
			Log.v("log_tag", "Equal ");
			for (int i = 0; i < newPrdOrdVO.size(); i++) {

				if(!newPrdOrdVO.get(i).getPrdProductID().equalsIgnoreCase(updatedProductListing.get(i).getProductId())){
					bln_UpdateCart = true;
					break;
				}else if(newPrdOrdVO.get(i).getPrdQty() != updatedProductListing.get(i).getSelectedQuantity()){
					bln_UpdateCart = true;
					break;
				}

			}

			Log.v("log_tag", "Update "+bln_UpdateCart);
			if (bln_UpdateCart) {
				callCartOrder_UpdateProceed();
			} else {
				new CheckUserActiveProcess().execute();
			}
		}  else {
			Log.v("log_tag", "Not Equal Then Dialog Box Review Cart and Update and Proceed.");
			bln_UpdateCart = true;
			if (!mStringCoupenCode.equalsIgnoreCase("")) {

				if (couponStatus
						.equalsIgnoreCase("0")) {
					Log.v("log_tag",
							"Coupen Status is Zero ggg "
									+ coupenMsg);

					CoupenisnotWorking(coupenMsg, "2");

				} else {
					Log.v("log_tag", "Coupen Status is One "+coupenMsg);
					callCartOrder_UpdateProceed();
				}

			} else {
				callCartOrder_UpdateProceed();
			}
		}
	}

	/**
	 * Shows a single-button dialog with the given message. Confirming opens the cart screen and
	 * then calls onBackPressedRemoveCart_Review(2) on the activity.
	 */
	private void HomePickupMismatch(String mStringMsg){
		SweetAlertDialogSingleButton dialog = new SweetAlertDialogSingleButton(mainActivity)
				.setContentText(mStringMsg)
				.setConfirmText(mGetLanguage.getUpdatecartYes())
				.setConfirmClickListener(new SweetAlertDialogSingleButton.OnSweetClickListener() {
					@Override
					public void onClick(SweetAlertDialogSingleButton sweetAlertDialog) {
						sweetAlertDialog.dismiss();
						FragmentCart fragmentCardmainActivity = new FragmentCart();
						mainActivity
								.addFragment(
										fragmentCardmainActivity,
										true,
										FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
										fragmentCardmainActivity.getClass()
												.getName());
						mainActivity.onBackPressedRemoveCart_Review(2);
					}
				});
		dialog.setCancelable(false);
		dialog.show();
	}

	/**
	 * "1" sends the user to the cart screen the same way HomePickupMismatch does. Any other value
	 * raises Tags.bln_Update_Review_Page_Call_GetcartAPI and goes back one screen.
	 */
	private void CoupenisnotWorking(String mStringMsg, final String ValueCHeck){
		SweetAlertDialogSingleButton dialog = new SweetAlertDialogSingleButton(mainActivity)
				.setContentText(mStringMsg)
				.setConfirmText(mGetLanguage.getUpdateordercoupen())
				.setConfirmClickListener(new SweetAlertDialogSingleButton.OnSweetClickListener() {
					@Override
					public void onClick(SweetAlertDialogSingleButton sweetAlertDialog) {
						sweetAlertDialog.dismiss();

						if (ValueCHeck
								.equalsIgnoreCase("1")) {
							FragmentCart fragmentCardmainActivity = new FragmentCart();
							mainActivity
									.addFragment(
											fragmentCardmainActivity,
											true,
											FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
											fragmentCardmainActivity.getClass()
													.getName());
							mainActivity.onBackPressedRemoveCart_Review(2);
						} else {
							Tags.bln_Update_Review_Page_Call_GetcartAPI = true;
							mainActivity.onBackPressed();
						}


					}
				});
		dialog.setCancelable(false);
		dialog.show();
	}

	/**
	 * Asks the user to accept the refreshed cart. Proceeding with the wallet checked recomputes
	 * the wallet deduction from the refreshed subtotal and shipment amount and continues
	 * automatically once the lookup returns. Without the wallet, it runs the user check. Declining
	 * opens the cart screen.
	 */
	public void callCartOrder_UpdateProceed() {

		new SweetAlertDialog(mainActivity)
				.setContentText(
						mGetLanguage
								.getUpdatecart())
				.setConfirmText(
						mGetLanguage
								.getUpdatecartproceed())
				.setCancelText(mGetLanguage.getUpdatecartYes())
				.showCancelButton(true)
				.setConfirmClickListener(
						new SweetAlertDialog.OnSweetClickListener() {
							@Override
							public void onClick(SweetAlertDialog sDialog) {
								sDialog.dismissWithAnimation();
								if (mCheckBoxWalletAmount
										.isChecked()) {
									finalVal = (float) tempTaxChargeVO2.getSubTotal();
									Log.v("log_tag", "Total "+finalVal);
									mStringShippingPrice = String
											.valueOf(tempTaxChargeVO2.getShipmentAmount());
									bln_WalletDirectPlaceOrder = true;
									GetWalletAmount();
								} else {
									new CheckUserActiveProcess()
											.execute();
								}

							}
						})
				.setCancelClickListener(
						new SweetAlertDialog.OnSweetClickListener() {
							@Override
							public void onClick(SweetAlertDialog sDialog) {
								sDialog.dismissWithAnimation();
								FragmentCart fragmentCardmainActivity = new FragmentCart();
								mainActivity
										.addFragment(
												fragmentCardmainActivity,
												true,
												FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
												fragmentCardmainActivity
														.getClass()
														.getName());
								mainActivity
										.onBackPressedRemoveCart_Review(2);
								Log.v("log_tag", "Go To Cart ");
							}
						}).show();
	}

	/**
	 * One-shot flag that links the update-and-proceed dialog to the wallet callback, which clears
	 * it and starts the user check.
	 */
	boolean bln_WalletDirectPlaceOrder = false;

    /**
     * Raised in bypass mode when a COD entry exists. The place-order handler reads it to decide
     * between ordering and the contact dialog.
     */
    private boolean bln_Payment = false;

}
