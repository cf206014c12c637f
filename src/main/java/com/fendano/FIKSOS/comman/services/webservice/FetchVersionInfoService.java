/*
 * Fetches this app's remote configuration from the server and maps it into a ServerResponseVO that
 * carries an AppVersionVO. fetchVersionInformation first copies a saved group id into the static
 * str_GroupID. It then builds a GET URL from that id and Tags constants and calls sendRequest,
 * which hands the URL to HttpConnector and rethrows any failure after logging it. The response's
 * data object supplies status and msg. Only when status is "1" are data.details, many flat data
 * keys, an optional store list and splash image URLs copied into the AppVersionVO, and the
 * guest-login and wishlist-price values written to SharedPreferences. Every failure is caught
 * inside fetchVersionInformation, which then returns whatever it had already filled in.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.FetchDeviceInfo;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.AppVersionVO;
import com.fendano.FIKSOS.vos.MultiStore;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance state, so a new instance per call behaves the same as a reused one; the only
 * shared state is the static str_GroupID. The PARAM_ constants are the JSON key names this class
 * reads from the response: mostly from the data object, a few from data.details, and the
 * PARAM_STORE_ ones from each entry of the store array.
 */
public class FetchVersionInfoService {

	// Request Tags
	public static final String PARAM_DEVICE_TYPE = "device_type";
	/**
	 * version_id, app_theme, seller_id, device_type, device_version, baseurl, update_status,
	 * update_message and created_at are read from data.details, not from data; all except
	 * app_theme use getString without a has() guard, so a missing one throws and no AppVersionVO
	 * is attached to the result.
	 */
	public static final String PARAM_VERSION_ID = "version_id";
	public static final String PARAM_APP_THEME = "app_theme";
	public static final String PARAM_SELLER_ID = "seller_id";
	public static final String PARAM_CREATED_AT = "created_at";
	public static final String PARAM_DEVICE_VERSION = "device_version";
	public static final String PARAM_BASE_URL = "baseurl";
	/**
	 * Read from data and optional; when the key is absent setMultilanguage is never called, so the
	 * VO keeps whatever value it holds by default.
	 */
	public static final String PARAM_MULTI_LANGUAGE = "multi_language";
	/**
	 * When data.credit is "1" (any case), fetchVersionInformation overwrites the parsed PAN card,
	 * GST name and Aadhar fields after all other keys are read; when the key is absent the VO gets
	 * "0" and that override is skipped.
	 */
	public static final String PARAM_IS_CREDIT_REQUIRE = "credit";
	public static final String PARAM_UPDATE_STATUS = "update_status";
	public static final String PARAM_UPDATE_MESSAGE = "update_message";

	/**
	 * Optional and without an else branch, so an absent app_autologout leaves the VO's auto-logout
	 * value untouched.
	 */
	public static final String PARAM_APP_AUTOLOGOUT_TAG = "app_autologout";
	/**
	 * Read from data with getString and no has() guard, so the server must send stable_version
	 * whenever status is "1"; without it the outer catch returns a result with no data.
	 */
	public static final String PARAM_STABLE_VERSION = "stable_version";
	public static final String PARAM_ENABLE_SALES_REPRESENTATIVE = "enable_sales_representative";
	public static final String PARAM_ENABLE_RESALE_CERTIFICATE = "enable_resale_certificate";
	/**
	 * Also mandatory in data: a response missing enable_social_media throws before any later flag
	 * is parsed, and no AppVersionVO reaches the returned ServerResponseVO.
	 */
	public static final String PARAM_SOCIAL_SIGNUP = "enable_social_media";
	public static final String PARAM_ENABLE_RESALEID = "enable_resale_id";
	public static final String PARAM_DISPLAY_GUEST_NOTIFY_PRICE_DROP = "show_notify_enable_guest";
	public static final String PARAM_SHOW_CODE = "show_referral_code";
	public static final String PARAM_ALMANA_COUNTRYONLY = "registration_countries";
	public static final String PARAM_SHOW_EXTRA_FIELD = "registration_extra_fields";
	/**
	 * The chat flag falls back to "0" while the matching number key below falls back to "", so an
	 * absent number yields an empty string rather than a zero.
	 */
	public static final String PARAM_SHOW_WATSAPP_CHAT_DATA = "whatsapp_chat";
	public static final String PARAM_SHOW_WATSAPP_CHAT_NO = "whatsapp_chat_no";
	public static final String PARAM_SHOW_STOCK_MIN_ORDER = "show_in_stock_and_minimum_order";
	/**
	 * str_main_price maps to setMainPrice_Text and str_special_price to setWSPPrice_Text; both are
	 * free text and default to "" when the server omits them.
	 */
	public static final String PARAM_MAIN_PRICE_TEXT = "str_main_price";
	public static final String PARAM_SPECIAL_PRICE_TEXT = "str_special_price";
	public static final String PARAM_IS_PRICE = "is_price_hide";
	/**
	 * JSONObject keys are case-sensitive, so the server must send exactly "hide_comment_Box" with
	 * the capital B; any other casing is treated as absent and gives "0".
	 */
	public static final String PARAM_HIDE_COMMENTBOX = "hide_comment_Box";
	public static final String PARAM_SHOW_CATEGORY_IMAGE = "show_product_category_icon";
	public static final String PARAM_POWEREDBY = "powered_by_qes";
	public static final String PARAM_HIDE_ZOLA_ATTRIBUTE_VALUE = "zola_hide_attribute_options";
	/**
	 * Both variant package list keys are stored as raw strings, defaulting to "" rather than "0"
	 * when absent.
	 */
	public static final String PARAM_SECOND_CONFIG_VALUE = "second_display_varient_package_list";
	public static final String PARAM_FIRST_CONFIG_VALUE = "first_display_varient_package_list";
	public static final String PARAM_PRODUCT_DETAILS_UNIT_LABEL = "product_unit_detailscreen";
	/**
	 * Missing login_with_otp gives "" rather than "0", so a missing key and an explicit "0" from
	 * the server end up as different values.
	 */
	public static final String PARAM_LOGGIN_WITH_OTP = "login_with_otp";
	public static final String PARAM_BIOMETRIC_LOGIN = "enable_biometric_login";
	/**
	 * Mutable static shared by every caller: each fetchVersionInformation call overwrites it with
	 * the group id saved in SharedPreferences ("" if none) before building the URL; the group_id
	 * in the response is not copied back here.
	 */
	public static String str_GroupID = "";
	/**
	 * Optional with no else branch, so setSignupflag is called only when the server sends
	 * signup_status.
	 */
	public static final String PARAM_SIGNUP_FLAG = "signup_status";
	/**
	 * guest_login is used twice: copied into the VO only when present (no default), and separately
	 * written to the guest-login SharedPreferences file, where a missing key leaves the stored
	 * value unchanged.
	 */
	public static final String PARAM_GUEST_LOGIN = "guest_login";
	public static final String PARAM_SHOW_WALLET = "wallet_feature";
	/**
	 * image_load_option maps to setImageSize_Difference and defaults to "0".
	 */
	public static final String PARAM_IMAGE_SIZE = "image_load_option";
	/**
	 * This key starts with a capital S and mixes cases; because JSON lookups are case-sensitive it
	 * must match the server exactly, otherwise the VO gets "0".
	 */
	public static final String PARAM_BILLING_SHIIPING_ADDRESS = "Same_Billing_Shipping_Address";

	public static final String PARAM_WEBSTORE_URL = "webstore_url";
	public static final String PARAM_SHOW_SUBCATEGORY_PRODUCT_LISTING_PAGE = "show_subcategories";
	/**
	 * Unlike the other keys this one is a JSON array of strings; fetchVersionInformation copies it
	 * into a list for setImageUrls and leaves the VO's image list untouched if the array is
	 * missing or any entry fails.
	 */
	public static final String PARAM_PRODUCT_IMAGES = "splash_images";
	public static final String PARAM_DISPLAY_COMMENT_ON_PAYMENT_PAGE = "rename_comment_section";

	public static final String PARAM_PULL_TO_REFRESH = "pull_to_refresh";
	public static final String PARAM_DISABLE_OIS_PRICE = "disable_ois_price";
	public static final String PARAM_HideOffer = "Hide_Offer";
	public static final String PARAM_SHOW_PRODUCT_DETAILPAGE_LISTING = "show_config_package_list_wise";
	public static final String PARAM_CONFIG_LISTWISE_PACKAGE_SKU = "show_sku_config_package_listwise";

	/**
	 * Optional with no default; setShopify runs only when the key is present.
	 */
	public static final String PARAM_SHOPIFY = "shopify";
	public static final String PARAM_SHOW_GRIDVIEW_CELL_SIZE = "show_large_gride_view";
	public static final String PARAM_ENABLE_COMPANY_NAME = "company_name";
	public static final String PARAM_ENABLE_HELP_US = "enable_help_us_serve";
	public static final String PARAM_SKU_NAME = "sku_name";
	public static final String PARAM_SKU_ENABLED = "sku_enable";

	public static final String PARAM_PAN_CARD = "signup_pancard";
	public static final String PARAM_PAN_CARD_REQUIRE = "signup_pancard_required";
	/**
	 * business_card defaults to "" when absent, not "0".
	 */
	public static final String PARAM_Busines_card = "business_card";

	/**
	 * Both chat keys, zopim_account_key and zopim_guest, are optional and have no else branch, so
	 * their VO fields are set only when the server sends them.
	 */
	public static final String PARAM_ZOPIM_KEY = "zopim_account_key";
	public static final String PARAM_ALMANA_ADDADDRESS_STATESHOW = "add_address_state_show";
	public static final String PARAM_ZOPIM_GUEST = "zopim_guest";
	public static final String PARAM_SHOW_REQURED_FIELD_SIGNUP = "required_field_signup";
	public static final String PARAM_SHOW_AGENT = "signup_agent";
	public static final String PARAM_SHOW_AGENTNO = "signup_agent_number";
	/**
	 * Serves two roles: it names the group_id query parameter in the request URL, filled from
	 * str_GroupID, and it is the response key copied into the VO with setGroup_id, which has no
	 * default.
	 */
	public static final String PARAM_GROUP_ID = "group_id";
	public static final String PARAM_AADHAR_NUMBER = "aadhar_number";
	/**
	 * signup_office_photo feeds setSignupPancardChoose and signup_office_photo_required feeds
	 * setSignupPancardChooseRequire; both default to "0".
	 */
	public static final String PARAM_PAN_CARD_CHOOSE = "signup_office_photo";

	public static final String PARAM_REQUIRE_PAN_CARD_CHOOSE = "signup_office_photo_required";
	public static final String PARAM_SHOW_ENABLE_BARCODE_SEARCHPAGE = "enable_barcode_scan";

	public static final String PARAM_SHOW_POPUP = "webstore_popup_enabled";
	public static final String PARAM_FILTER_PRICE_TEXT = "filter_price_text";
	public static final String PARAM_ALMANA_ADDADDRESS_STATE_DEFAULT = "add_address_state_default";
	public static final String PARAM_TAMBOLI_CUSTOM_PRODUCT = "custom_product";

	/**
	 * Stored through setCheckByPassPaymentMethod with "0" as the default.
	 */
	public static final String PARAM_BYPASS_PAYMENT_METHOD_KEY = "checkout_bypass_payment";
	public static final String PARAM_CUSTOMER_VIRTUAL_ACCOUNT = "customer_virtual_account";
	public static final String PARAM_SHOW_LOAD_CATEGORY_EVERYTIME = "load_categories";
	/**
	 * unable_city_selection and unable_zone_selection map to setAlmanaFlagCity and
	 * setAlmanaFlagZone respectively, each defaulting to "0".
	 */
	public static final String PARAM_ALMANA_CITY_SELECTION = "unable_city_selection";
	public static final String PARAM_ALMANA_ZONE_SELECTION = "unable_zone_selection";
	public static final String PARAM_ONLY_PRICE_IN_PRODUCT_DETAILS_PAGE = "show_only_price_detail";

	/**
	 * The three product-detail price keys default to "0"; show_discount_detail is stored through
	 * setHideDiscount_InProductDetailsPage even though its key and setter names differ.
	 */
	public static final String PARAM_STRIKE_MRP_IN_PRODUCT_DETAILS_PAGE = "strike_mrp_detail";
	public static final String PARAM_FIRST_MRP_IN_PRODUCT_DETAILS_PAGE = "show_mrp_first_detail";
	public static final String PARAM_DISPLAY_RED_PRICE_IN_PRODUCT_DETAILS_PAGE = "show_discount_detail";

	/**
	 * Read unguarded from data into setDisable_wishlist, so it is mandatory when status is "1",
	 * and the same value is later written to the wishlist-price SharedPreferences file.
	 */
	public static final String PARAM_WISHLIST_PRICE = "wishlist_price";

	public static final String PARAM_ALMANA_PICKUP_PRODUCT_DETAILS = "show_pickup_productdetail";
	public static final String PARAM_ALMANA_PRODUCT_MSG_PRODUCTDETAILS = "show_pickup_msg_productdetail";
	public static final String PARAM_ALMANA_SHOW_RETURN_POLICY_PRODUCT_DETAILS = "show_return_policy_productdetail";
	public static final String PARAM_ALMANA_SHOW_RETURN_POLICY_MSG_PRODUCT_DETAILS = "return_policy_msg_productdetail";
	public static final String PARAM_FEEDBACK_FORM_IN_AFTER_SUCCESS = "order_feedback_form";
	public static final String PARAM_ENLARGE_IMAGE_PRODUCT_DETAIL = "enlarge_image_productdetail";
	public static final String PARAM_ENABLE_GUEST_CHECKOUT = "enable_guest_checkout";
	public static final String PARAM_SHOW_ONLY_PRICE_HOME_LISTING_PAGE = "show_only_price_home_list";
	public static final String PARAM_SHOW_STRIKE_IN_HOMEPAGE_LISTINGPAGE = "strike_mrp_home_list";
	public static final String PARAM_SHOW_MRP_FIRST_IN_HOMEPAGE_LISTING_PAGE = "show_mrp_first_home_list";
	/**
	 * The mixed-case Minimum_Order_Quantity key is stored through setShowFashionMsgMultiple;
	 * Cart_Minimum_Order_Quantity on the next line goes to setCartMinOrderQuantity; both default
	 * to "0".
	 */
	public static final String PARAM_SHOW_MINIMUM_ORDER_QUANTITY = "Minimum_Order_Quantity";
	public static final String PARAM_CART_MINIMUM_ORDER_QUANTITY = "Cart_Minimum_Order_Quantity";
	public static final String PARAM_GIFTBOX_CALCULATION = "giftbox_calculation";
	/**
	 * Besides being copied into the VO (default "0"), a value of "1" (any case) makes
	 * fetchVersionInformation parse the store array; in that case the array becomes mandatory.
	 */
	public static final String PARAM_SHOW_STORE_SELECTION = "multi_store";
	public static final String PARAM_ZERO_VALUE_ADD_CART = "cart_zero_product";
	public static final String PARAM_SHOW_VARIENT_DATA_PRODUCT_LISTING_PAGE = "show_varient_list";
	public static final String PARAM_DISBALE_SHARE_HTML_DETAILS = "disable_share_html_details";
	public static final String PARAM_QUICK_CHECKOUT_FEATURE = "quickcheckout";
	/**
	 * The quick-checkout label and both colour keys are strings defaulting to "", while the
	 * quickcheckout feature flag itself defaults to "0".
	 */
	public static final String PARAM_QUICK_CHECKOUT_NAME = "quickcheckout_button_text";
	public static final String PARAM_QUICK_CHECKOUT_BUTTON_BG_COLOR = "quickcheckout_button_color";
	public static final String PARAM_QUICK_CHECKOUT_BUTTON_TEXT_COLOR = "quickcheckout_text_color";
	public static final String PARAM_QUICK_CHECKOUT_PRODUCT_DETAILS_PAGE = "quickcheckout_product_page";
	public static final String PARAM_DISPLAY_TEXT_ON_PRODUCTDETAILS_VARIENT = "change_carticon_to_text_variantlist";
	public static final String PARAM_SHOW_VEG_NON_VEG_ICON = "show_veg_nonveg_icon";
	public static final String PARAM_SHOW_PRODUCTWISE_YOURSAVING_CARTPAGE = "show_productwise_yoursaving_label_cartpage";

	/**
	 * disable_everytime_updatecart is stored through setUpdateCartAPIEverytime, default "0".
	 */
	public static final String PARAM_UPDATEAPI_DISABLE_EVERYTIME = "disable_everytime_updatecart";
	public static final String PARAM_DOB = "signup_birth_date";
	public static final String PARAM_GENDER = "signup_gender";
	public static final String PARAM_GST_NAME = "signup_gstname";
	public static final String PARAM_GST_NAME_REQUIREs = "signup_gstname_required";
	public static final String PARAM_LEFT_Distrci = "signup_district";

	/**
	 * Absent show_notify_price_drop becomes "" in the VO.
	 */
	public static final String PARAM_NOTIFIY_PRICE = "show_notify_price_drop";

	public static final String PARAM_LEFT_MENU_BRAND = "enable_leftmenu_brands";
	public static final String PARAM_LEFT_MENU_MENUFACTIOR = "enable_leftmenu_manufacturer";

	/**
	 * This is the platform value returned by the server, stored with setPlatform (default ""); the
	 * platform argument of fetchVersionInformation is used only for the request JSON.
	 */
	public static final String PARAM_PLATFORM = "platform";

	public static final String PARAM_ADDRESS1 = "signup_address1";
	public static final String PARAM_ADDRESS2 = "signup_address2";
	public static final String PARAM_SEPESICIFATION_TAG = "show_product_specification";
	public static final String PARAM_SHOW_CHAT_HOMEPAGE = "Show_chat_Home";
	public static final String PARAM_SHOW_COMMENT_IN_ORDER_CANCEL = "order_cancel_comment";
	public static final String PARAM_SHOW_DECIMAL = "show_price_with_decimal";
	public static final String PARAM_SHOW_GST_ALL_SCREEN = "show_gst_product_detail";
	public static final String PARAM_SHOW_HIDE_TOTAL_SAVING_CHECKOUT = "show_total_saving_checkout";
	public static final String PARAM_SHOW_MULTIPLE_COUPON = "show_multiple_coupons";
	/**
	 * ip_country_code is stored through setMultiStoreCountry and defaults to "".
	 */
	public static final String PARAM_SHOW_MULTISTORE_COUNTRY = "ip_country_code";
	public static final String PARAM_SHOW_PRODUCT_DETAIL_ORDER_RETURNABLE = "order_returnable";
	public static final String PARAM_SHOW_PRODUCT_DETAIL_ZIPCODE = "show_product_detail_zipcode";
	/**
	 * show_discount is stored with setRedPriceHideOffer and defaults to "0"; it is separate from
	 * show_discount_detail, which governs the product detail page.
	 */
	public static final String PARAM_SHOW_REDPRICE_OFFER = "show_discount";
	public static final String PARAM_SHOW_SHARE_WITHOUT_DISCOUNT_PRICE = "share_price_withoutdiscount";
	public static final String PARAM_SHOW_SHARE_WITH_OTHER_OPTIONS = "share_specific_details";
	public static final String PARAM_SHOW_SHARE_WITH_PRICE = "share_price_withdiscount";
	/**
	 * wallet_max_withdrawal is stored through setMin_Wallet_Amount; both wallet keys default to
	 * "".
	 */
	public static final String PARAM_SHOW_WALLET_MIN_AMOUNT = "wallet_max_withdrawal";
	public static final String PARAM_SHOW_WALLET_WITHDRAW_DATE = "wallet_withdrawal_date";
	/**
	 * Two distinct keys: show_wspprice goes to setShow_WSP_PPRICE and show_wsp_price to
	 * setShowWSPPrice; each defaults to "0" on its own, so sending only one leaves the other at
	 * "0".
	 */
	public static final String PARAM_SHOW_WSPPRICE = "show_wspprice";
	public static final String PARAM_SHOW_WSP_PRICE = "show_wsp_price";

	/**
	 * Each signup field comes as a show key and a _required key; most pairs are optional with no
	 * else branch, but signup_is_customer, signup_telephone and their _required keys default to
	 * "0".
	 */
	public static final String PARAM_SINGUP_BILLING = "signup_billing";
	public static final String PARAM_SINGUP_BILLING_REQUIRED = "signup_billing_required";
	public static final String PARAM_SINGUP_BUSINESS_TYPE = "signup_business_type";
	public static final String PARAM_SINGUP_BUSINESS_TYPE_REQUIRES = "signup_business_type_required";
	public static final String PARAM_SINGUP_CITY = "signup_city";
	public static final String PARAM_SINGUP_CITY_REQUIRED = "signup_city_required";
	public static final String PARAM_SINGUP_COUNTRY = "signup_country";
	public static final String PARAM_SINGUP_COUNTRY_REQUIRED = "signup_country_required";
	public static final String PARAM_SINGUP_CUSTOMER_CODE = "signup_customer_code";
	public static final String PARAM_SINGUP_CUSTOMER_CODE_REQUIRED = "signup_customer_code_required";
	public static final String PARAM_SINGUP_FAX = "signup_fax";
	public static final String PARAM_SINGUP_FAX_REQUIRED = "signup_fax_required";
	public static final String PARAM_SINGUP_IS_CUSTOMER_CODE = "signup_is_customer";
	public static final String PARAM_SINGUP_IS_CUSTOMER_CODE_REQUIRED = "signup_is_customer_required";
	public static final String PARAM_SINGUP_LANGUAGE = "signup_language";
	public static final String PARAM_SINGUP_LANGUAGE_REQUIRED = "signup_language_required";
	public static final String PARAM_SINGUP_POSTCODE = "signup_postcode";
	public static final String PARAM_SINGUP_POSTCODE_REQUIRED = "signup_postcode_required";
	public static final String PARAM_SINGUP_SHIPPING = "signup_shipping";
	public static final String PARAM_SINGUP_SHIPPING_REQUIRED = "signup_shipping_required";
	public static final String PARAM_SINGUP_STATE = "signup_state";
	public static final String PARAM_SINGUP_STATE_REQUIRED = "signup_state_required";
	public static final String PARAM_SINGUP_TAXTID = "signup_taxid";
	public static final String PARAM_SINGUP_TAXTID_REQUIRES = "signup_taxid_required";
	public static final String PARAM_SINGUP_TELEPHONE = "signup_telephone";
	public static final String PARAM_SINGUP_TELEPHONE_REQUIRES = "signup_telephone_required";
	public static final String PARAM_SINGUP_WEBSITE = "signup_website";
	public static final String PARAM_SINGUP_WEBSITE_REQUIRES = "signup_website_required";

	/**
	 * store_email, store_name and store_phone are read from data itself and default to "" when
	 * absent.
	 */
	public static final String PARAM_STORE_EMAIL = "store_email";
	public static final String PARAM_STORE_NAME = "store_name";
	public static final String PARAM_STORE_PHONE_NUMBER = "store_phone";

	/**
	 * Store Json Array Key
	 */
	public static final String PARAM_STORE_SELLER_ID = "seller_id";
	/**
	 * These keys are looked up in each entry of the store array, not in data; seller_id and
	 * store_name reuse the same strings as PARAM_SELLER_ID (read from details) and
	 * PARAM_STORE_NAME (read from data).
	 */
	public static final String PARAM_STORE_SELLER_NAME = "store_name";
	public static final String PARAM_STORE_SELLER_COUNTRY = "country_code";
	public static final String PARAM_STORE_SELLER_AUTHKEY = "auth_key";
	/**
	 * default_store is read as a string with getString, so every store entry must carry it.
	 */
	public static final String PARAM_STORE_DEFAULT_STORE = "default_store";

	/**
	 * This method will request the JSONObject of the request string and will
	 * generate the JSONObject
	 * 
	 * @param appId
	 * @param deviceId
	 * @param platform
	 * @param device_type
	 * @param packagename
	 * @param device_version
	 * @param appVersionCode
	 * @param zipcode
	 * @return
	 */
	public JSONObject generateRequestJSON(String appId, String deviceId,
			String platform, String device_type, String packagename,
			String device_version, String appVersionCode, String zipcode) {
		// RequestFactory.getFinalRequestObject turns the FetchDeviceInfo into the final request
		// JSON; in fetchVersionInformation this result is logged and passed to sendRequest, which
		// gives HttpConnector only the URL.
		RequestFactory obj_reqFactory = new RequestFactory();
		// FetchDeviceInfo receives appVersionCode before device_version, the reverse of this
		// method's own parameter order, so keep the two positions in step when either signature
		// changes.
		FetchDeviceInfo obj_fetchInfo = new FetchDeviceInfo(appId, deviceId,
				platform, device_type, packagename, appVersionCode,
				device_version, zipcode);
		// Whatever getFinalRequestObject returns, including null, goes straight to the caller.
		return obj_reqFactory.getFinalRequestObject(obj_fetchInfo);
	}

	/**
	 * This method will hit the server url for fetching the api version.
	 * 
	 * @param context
	 * @param reserved
	 *            not used
	 * @param appId
	 * @param deviceId
	 * @param platform
	 * @param device_type
	 * @param packagename
	 * @param appVersionCode
	 * @param device_version
	 * @param zipcode
	 * @return
	 */
	public ServerResponseVO fetchVersionInformation(Context context,
			String reserved, String appId, String deviceId, String platform,
			String device_type, String packagename, String appVersionCode,
			String device_version, String zipcode) {
		// This one object is returned on every path; fields not reached before an early return or
		// an exception keep ServerResponseVO's defaults, so callers should check status and data
		// before use.
		ServerResponseVO obj_srvRespoVO = new ServerResponseVO();
		// Mode 0 is Context.MODE_PRIVATE; the file name and key come from Tags, so whichever code
		// saves the group id must use the same pair for it to be read here.
		SharedPreferences prefs_device = context
				.getSharedPreferences(
						Tags.TAG_GROUP_ID_WITH_GET_METHOD, 0);
		// On first launch or after the preference is cleared the default "" is stored, so the URL
		// then carries group_id with an empty value.
		str_GroupID = prefs_device.getString(
				Tags.GROUP_ID_GET_METHOD, "");
		Log.v("log_tag", "Group ID Version " + str_GroupID);
		try {
			// Arguments are passed in generateRequestJSON's order, putting device_version ahead of
			// appVersionCode, which this method receives the other way round.
			JSONObject obj_reqJson = generateRequestJSON(appId, deviceId,
					platform, device_type, packagename, device_version,
					appVersionCode, zipcode);
			Utility.debugger("jvs fetchVersion request...." + obj_reqJson);
			// Query values are joined in as they are. For example, with str_GroupID "" and
			// device_type "android" the query becomes
			// ?supplierid=<SUPPLIER_ID>&group_id=&device_type=android&app_version=<Tags.AppVersion>&package_name=<Tags.PACKAGENAME>;
			// the appVersionCode and packagename arguments are not used here.
			String url = AllURL.BASE_URL + AllURL.GET_API_VERSION
					+ "?supplierid=" + Tags.SUPPLIER_ID + "&"
					+ PARAM_GROUP_ID + "=" + str_GroupID
					+ "&" + "device_type"
					+ "=" + device_type + "&" + "app_version" + "="
					+ Tags.AppVersion + "&" + "package_name" + "="
					+ Tags.PACKAGENAME;
			Utility.debugger("jvs fetchVersion URL...." + url);
			// sendRequest rethrows every failure it catches, so a bad URL, timeout, I/O or JSON
			// error skips all parsing and lands in the outer catch with status and msg still
			// unset.
			JSONObject obj_jsonRespoResult = sendRequest(url, obj_reqJson,
					context);
			Utility.debugger("jvs fetchVersion response...."
					+ obj_jsonRespoResult);
			// A null body from the connector returns the empty response object at once, with
			// nothing set.
			if (obj_jsonRespoResult == null) {
				return obj_srvRespoVO;
			}
			// status and msg must both exist in data; if either is missing the JSONException jumps
			// to the outer catch, and the result may carry status but no msg.
			obj_srvRespoVO.setStatus(obj_jsonRespoResult.getJSONObject("data")
					.getString("status"));
			obj_srvRespoVO.setMsg(obj_jsonRespoResult.getJSONObject("data")
					.getString("msg"));
			// Any status other than "1" (compared ignoring case) skips the whole block, and the
			// caller gets only status and msg with no data.
			if (obj_srvRespoVO.getStatus().equalsIgnoreCase("1")) {
				// details is fetched unguarded, so a "1" status without data.details aborts
				// parsing and leaves data unset.
				JSONObject obj_jsonDetail = obj_jsonRespoResult.getJSONObject(
						"data").getJSONObject("details");
				AppVersionVO obj_verVO = new AppVersionVO();
				obj_verVO.setVersion_id(obj_jsonDetail
						.getString(PARAM_VERSION_ID));
				// app_theme is the only details key wrapped in its own try, so a missing theme is
				// logged and parsing continues.
				try {
					obj_verVO.setApp_theme(obj_jsonDetail
							.getString(PARAM_APP_THEME));
				} catch (Exception e) {
					e.printStackTrace();
				}

				obj_verVO.setSeller_id(obj_jsonDetail
						.getString(PARAM_SELLER_ID));

				// The device_type stored here is the server's copy from details, not the
				// device_type argument used in the URL.
				obj_verVO.setDevice_type(obj_jsonDetail
						.getString(PARAM_DEVICE_TYPE));  
				obj_verVO.setDevice_version(obj_jsonDetail
						.getString(PARAM_DEVICE_VERSION));
				obj_verVO.setBaseurl(obj_jsonDetail
						.getString(PARAM_BASE_URL));
				// update_status and update_message are mandatory in details; a response missing
				// either throws before any flag in data is read.
				obj_verVO.setUpdate_status(obj_jsonDetail
						.getString(PARAM_UPDATE_STATUS));
				obj_verVO.setUpdate_message(obj_jsonDetail
						.getString(PARAM_UPDATE_MESSAGE));

				obj_verVO.setCreated_at(obj_jsonDetail
						.getString(PARAM_CREATED_AT));

				// From here on keys are read from data, not from details; show_wsp_price defaults
				// to "0" when absent.
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SHOW_WSP_PRICE)) {
					obj_verVO.setShowWSPPrice(obj_jsonRespoResult.getJSONObject("data")
							.getString(PARAM_SHOW_WSP_PRICE));
				} else {
					obj_verVO.setShowWSPPrice("0");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SHOW_REDPRICE_OFFER)) {
					obj_verVO.setRedPriceHideOffer(obj_jsonRespoResult.getJSONObject("data")
							.getString(PARAM_SHOW_REDPRICE_OFFER));
				} else {
					obj_verVO.setRedPriceHideOffer("0");
				}

				// No has() guard: a missing stable_version throws here, after the details fields
				// are set on the VO but before the VO is attached to the response.
				obj_verVO.setStable_version(obj_jsonRespoResult.getJSONObject(
						"data").getString(PARAM_STABLE_VERSION));

				/** Social Sign Up Check **/
				obj_verVO.setEnable_social_media(obj_jsonRespoResult
						.getJSONObject("data").getString(PARAM_SOCIAL_SIGNUP));

				/** Notify on price drop **/
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_NOTIFIY_PRICE)) {
					// Optional keys follow one pattern: has() guards getString so absence never
					// throws, and the else branch writes a fallback so the field is set even when
					// the server omits the key.
					obj_verVO.setShow_nofity_price_drop(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_NOTIFIY_PRICE));
				} else {
					obj_verVO.setShow_nofity_price_drop("");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_LOGGIN_WITH_OTP)) {
					// Absent login_with_otp becomes "", the same fallback used for the referral
					// code, wallet and coupon flags that follow.
					obj_verVO
							.setLogin_with_otp(obj_jsonRespoResult
									.getJSONObject("data").getString(
											PARAM_LOGGIN_WITH_OTP));
				} else {
					obj_verVO.setLogin_with_otp("");
				}
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SHOW_CODE)) {
					obj_verVO.setShow_referral_code(obj_jsonRespoResult
							.getJSONObject("data").getString(PARAM_SHOW_CODE));
				} else {
					obj_verVO.setShow_referral_code("");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SHOW_WALLET)) {
					obj_verVO.setWallet_feature(obj_jsonRespoResult
							.getJSONObject("data").getString(PARAM_SHOW_WALLET));
				} else {
					obj_verVO.setWallet_feature("");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SHOW_MULTIPLE_COUPON)) {
					obj_verVO.setShow_multiple_coupons(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_SHOW_MULTIPLE_COUPON));
				} else {
					obj_verVO.setShow_multiple_coupons("");
				}

				// signup_gstname and its required flag are parsed here but may be replaced later
				// by the credit override, which sets them to "1" and "0".
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_GST_NAME)) {
					obj_verVO.setSignup_gstname(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_GST_NAME));
				} else {
					obj_verVO.setSignup_gstname("");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_GST_NAME_REQUIREs)) {
					obj_verVO.setSignup_gstname_required(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_GST_NAME_REQUIREs));
				} else {
					obj_verVO.setSignup_gstname_required("");
				}

				// Birth date and gender signup flags fall back to "" rather than "0" when absent.
				if (obj_jsonRespoResult.getJSONObject("data").has(PARAM_DOB)) {
					obj_verVO.setSignup_birth_date(obj_jsonRespoResult
							.getJSONObject("data").getString(PARAM_DOB));
				} else {
					obj_verVO.setSignup_birth_date("");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(PARAM_GENDER)) {
					obj_verVO.setSignup_gender(obj_jsonRespoResult
							.getJSONObject("data").getString(PARAM_GENDER));
				} else {
					obj_verVO.setSignup_gender("");
				}

				// The left-menu brand and manufacturer flags both default to "".
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_LEFT_MENU_BRAND)) {
					obj_verVO.setEnable_leftmenu_brands(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_LEFT_MENU_BRAND));
				} else {
					obj_verVO.setEnable_leftmenu_brands("");
				}
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_LEFT_MENU_MENUFACTIOR)) {
					obj_verVO
							.setEnable_leftmenu_manufacturer(obj_jsonRespoResult
									.getJSONObject("data").getString(
											PARAM_LEFT_MENU_MENUFACTIOR));
				} else {
					obj_verVO.setEnable_leftmenu_manufacturer("");
				}

				// signup_district defaults to "".
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_LEFT_Distrci)) {
					obj_verVO.setSignup_district(obj_jsonRespoResult
							.getJSONObject("data").getString(PARAM_LEFT_Distrci));
				} else {
					obj_verVO.setSignup_district("");
				}
				/** Show For Busines Card **/
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_Busines_card)) {
					obj_verVO.setBusiness_card(obj_jsonRespoResult
							.getJSONObject("data").getString(PARAM_Busines_card));
				} else {
					obj_verVO.setBusiness_card("");
				}

				// Both signup address keys default to "" when absent.
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_ADDRESS1)) {
					obj_verVO.setSignup_address1(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_ADDRESS1));
				} else {
					obj_verVO.setSignup_address1("");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_ADDRESS2)) {
					obj_verVO.setSignup_address2(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_ADDRESS2));
				} else {
					obj_verVO.setSignup_address2("");
				}

				/** To Hide WishList and Cart Button **/
				obj_verVO.setDisable_wishlist(obj_jsonRespoResult.getJSONObject("data").getString(PARAM_WISHLIST_PRICE));

				// From here many keys have no else branch; when absent, the setter is skipped and
				// the VO keeps whatever value it holds by default, which differs from an explicit
				// "0" or "".
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_GROUP_ID)) {
					obj_verVO.setGroup_id(obj_jsonRespoResult.getJSONObject(
							"data").getString(PARAM_GROUP_ID));
				}
				/** Zopim Key **/
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_ZOPIM_KEY)) {
					// The chat account key is copied only when present; nothing here checks that
					// it is non-empty.
					obj_verVO.setZopimKey(obj_jsonRespoResult.getJSONObject(
							"data").getString(PARAM_ZOPIM_KEY));
				}
				/** Zopim For Guest **/
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_ZOPIM_GUEST)) {
					obj_verVO.setZopimGuest(obj_jsonRespoResult.getJSONObject(
							"data").getString(PARAM_ZOPIM_GUEST));
				}
				/** pull to refresh **/
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_PULL_TO_REFRESH)) {
					// pull_to_refresh, like signup_status and powered_by_qes below, is set only
					// when present.
					obj_verVO.setPull_to_refresh(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_PULL_TO_REFRESH));
				}
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SIGNUP_FLAG)) {
					obj_verVO.setSignupflag(obj_jsonRespoResult.getJSONObject(
							"data").getString(PARAM_SIGNUP_FLAG));
				}

				/** Powered By **/
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_POWEREDBY)) {
					obj_verVO.setPoweredby(obj_jsonRespoResult.getJSONObject(
							"data").getString(PARAM_POWEREDBY));
				}

				/** Multi Language Option **/
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_MULTI_LANGUAGE)) {
					obj_verVO.setMultilanguage(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_MULTI_LANGUAGE));
				}

				/** Shopify **/
				if (obj_jsonRespoResult.getJSONObject("data").has(PARAM_SHOPIFY)) {
					// The shopify value is copied as a raw string with no default.
					obj_verVO.setShopify(obj_jsonRespoResult.getJSONObject("data").getString(PARAM_SHOPIFY));
				}

				/** Show Company Name **/
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_ENABLE_COMPANY_NAME)) {
					// company_name is treated as a switch key here, stored through setCompanyname,
					// and left unset when absent.
					obj_verVO.setCompanyname(obj_jsonRespoResult
							.getJSONObject("data")
							.getString(PARAM_ENABLE_COMPANY_NAME));
				}

				/** Show Sales Represtative **/
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_ENABLE_SALES_REPRESENTATIVE)) {
					obj_verVO
							.setSalesrepresentative(obj_jsonRespoResult
									.getJSONObject("data").getString(
											PARAM_ENABLE_SALES_REPRESENTATIVE));
				}

				/** Show Help Us Serve option **/
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_ENABLE_HELP_US)) {

					// Help-us-serve, resale id and resale certificate flags are copied only when
					// the server sends them.
					obj_verVO.setHelpus(obj_jsonRespoResult.getJSONObject(
							"data").getString(PARAM_ENABLE_HELP_US));
				}
				/** Show ReSaleId **/
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_ENABLE_RESALEID)) {
					obj_verVO
							.setResaleid(obj_jsonRespoResult.getJSONObject(
									"data").getString(PARAM_ENABLE_RESALEID));
				}
				/** Show Resale Certificate **/
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_ENABLE_RESALE_CERTIFICATE)) {
					obj_verVO.setResalecertificate(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_ENABLE_RESALE_CERTIFICATE));
				}
				/** Show SKU Enable Tag **/
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SKU_ENABLED)) {
					// sku_enable and sku_name are separate keys and are set independently; either
					// can be present without the other.
					obj_verVO.setSkuenable(obj_jsonRespoResult.getJSONObject(
							"data").getString(PARAM_SKU_ENABLED));
				}

				/** Show SKU Tag **/
				if (obj_jsonRespoResult.getJSONObject("data")
						.has(PARAM_SKU_NAME)) {
					obj_verVO.setSkuname(obj_jsonRespoResult.getJSONObject(
							"data").getString(PARAM_SKU_NAME));
				}

				/** Guest Login **/
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_GUEST_LOGIN)) {
					// The VO copy of guest_login is set only when the key exists; the
					// SharedPreferences write later tries again and ignores a missing key.
					obj_verVO.setGuest_login(obj_jsonRespoResult.getJSONObject(
							"data").getString(PARAM_GUEST_LOGIN));

				}

				// The signup field pairs from here to signup_customer_code_required have no else
				// branch, so an absent key leaves that VO field untouched.
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SINGUP_STATE)) {
					obj_verVO.setSignup_state(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_SINGUP_STATE));
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SINGUP_STATE_REQUIRED)) {
					obj_verVO.setSignup_state_required(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_SINGUP_STATE_REQUIRED));
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SINGUP_CITY)) {
					obj_verVO.setSignup_city(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_SINGUP_CITY));
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SINGUP_CITY_REQUIRED)) {
					obj_verVO.setSignup_city_required(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_SINGUP_CITY_REQUIRED));
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SINGUP_POSTCODE)) {
					obj_verVO.setSignup_postcode(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_SINGUP_POSTCODE));
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SINGUP_POSTCODE_REQUIRED)) {
					obj_verVO.setSignup_postcode_required(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_SINGUP_POSTCODE_REQUIRED));
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SINGUP_TAXTID)) {
					obj_verVO.setSignup_taxid(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_SINGUP_TAXTID));
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SINGUP_TAXTID_REQUIRES)) {
					obj_verVO.setSignup_taxid_required(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_SINGUP_TAXTID_REQUIRES));
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SINGUP_LANGUAGE)) {
					obj_verVO.setSignup_language(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_SINGUP_LANGUAGE));
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SINGUP_LANGUAGE_REQUIRED)) {
					obj_verVO.setSignup_language_required(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_SINGUP_LANGUAGE_REQUIRED));
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SINGUP_BILLING)) {
					obj_verVO.setSignup_billing(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_SINGUP_BILLING));
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SINGUP_BILLING_REQUIRED)) {
					obj_verVO.setSignup_billing_required(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_SINGUP_BILLING_REQUIRED));
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SINGUP_SHIPPING)) {
					obj_verVO.setSignup_shipping(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_SINGUP_SHIPPING));
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SINGUP_SHIPPING_REQUIRED)) {
					obj_verVO.setSignup_shipping_required(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_SINGUP_SHIPPING_REQUIRED));
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SINGUP_FAX)) {
					obj_verVO.setSignup_fax(obj_jsonRespoResult.getJSONObject(
							"data").getString(PARAM_SINGUP_FAX));
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SINGUP_FAX_REQUIRED)) {
					obj_verVO.setSignup_fax_required(obj_jsonRespoResult
							.getJSONObject("data")
							.getString(PARAM_SINGUP_FAX_REQUIRED));
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SINGUP_BUSINESS_TYPE)) {
					obj_verVO.setSignup_business_type(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_SINGUP_BUSINESS_TYPE));
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SINGUP_BUSINESS_TYPE_REQUIRES)) {
					obj_verVO.setSignup_business_type_required(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_SINGUP_BUSINESS_TYPE_REQUIRES));
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SINGUP_WEBSITE)) {
					obj_verVO.setSignup_website(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_SINGUP_WEBSITE));
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SINGUP_WEBSITE_REQUIRES)) {
					obj_verVO.setSignup_website_required(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_SINGUP_WEBSITE_REQUIRES));
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SINGUP_CUSTOMER_CODE)) {
					obj_verVO.setSignup_customer_code(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_SINGUP_CUSTOMER_CODE));
				}

				// The customer code required flag has no default, unlike signup_is_customer just
				// below.
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SINGUP_CUSTOMER_CODE_REQUIRED)) {
					obj_verVO
							.setSignup_customer_code_required(obj_jsonRespoResult
									.getJSONObject("data").getString(
											PARAM_SINGUP_CUSTOMER_CODE_REQUIRED));
				}

				// signup_is_customer and its required flag both fall back to "0".
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SINGUP_IS_CUSTOMER_CODE)) {
					obj_verVO.setSignupIsCustomer(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_SINGUP_IS_CUSTOMER_CODE));
				} else {
					obj_verVO.setSignupIsCustomer("0");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SINGUP_IS_CUSTOMER_CODE_REQUIRED)) {
					obj_verVO
							.setSignupIsCustomerRequired(obj_jsonRespoResult
									.getJSONObject("data").getString(
											PARAM_SINGUP_IS_CUSTOMER_CODE_REQUIRED));
				} else {
					obj_verVO.setSignupIsCustomerRequired("0");
				}

				// show_product_specification and app_autologout are set only when present.
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SEPESICIFATION_TAG)) {
					obj_verVO.setShow_product_specification(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_SEPESICIFATION_TAG));
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_APP_AUTOLOGOUT_TAG)) {
					obj_verVO
							.setAppAutoLogout(obj_jsonRespoResult
									.getJSONObject("data").getString(
											PARAM_APP_AUTOLOGOUT_TAG));
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SHOW_POPUP)) {
					// Absent webstore_popup_enabled becomes "".
					obj_verVO.setWebstore_popup_enabled(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_SHOW_POPUP));
				} else {
					obj_verVO.setWebstore_popup_enabled("");
				}

				// tax_id is looked up with a literal key rather than a PARAM_ constant and is
				// separate from the signup_taxid pair; it defaults to "".
				if (obj_jsonRespoResult.getJSONObject("data").has(
						"tax_id")) {
					obj_verVO.setTax_id(obj_jsonRespoResult.getJSONObject(
							"data").getString("tax_id"));
				} else {
					obj_verVO.setTax_id("");
				}

				// Unlike most signup fields, the telephone pair defaults to "0" when absent.
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SINGUP_TELEPHONE)) {
					obj_verVO.setSignup_telephone(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_SINGUP_TELEPHONE));
				} else {
					obj_verVO.setSignup_telephone("0");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SINGUP_TELEPHONE_REQUIRES)) {
					obj_verVO.setSignup_telephone_required(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_SINGUP_TELEPHONE_REQUIRES));
				} else {
					obj_verVO.setSignup_telephone_required("0");
				}

				// HideChatBox_HomePage
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SHOW_CHAT_HOMEPAGE)) {
					// Show_chat_Home starts with a capital S and is stored through
					// setHideChatBox_HomePage; it defaults to "0".
					obj_verVO.setHideChatBox_HomePage(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_SHOW_CHAT_HOMEPAGE));
				} else {
					obj_verVO.setHideChatBox_HomePage("0");
				}

				// ShowCategoryImage
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SHOW_CATEGORY_IMAGE)) {
					// show_product_category_icon defaults to "0".
					obj_verVO.setShowCategoryImage(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_SHOW_CATEGORY_IMAGE));
				} else {
					obj_verVO.setShowCategoryImage("0");
				}

				// Pancard Parameter
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_PAN_CARD)) {
					// signup_pancard and signup_pancard_required default to "0" here but are
					// forced to "1" later when credit is "1".
					obj_verVO.setPancard(obj_jsonRespoResult.getJSONObject(
							"data").getString(PARAM_PAN_CARD));
				} else {
					obj_verVO.setPancard("0");
				}

				// Require Only Pan Card
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_PAN_CARD_REQUIRE)) {
					obj_verVO.setPancardRequire(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_PAN_CARD_REQUIRE));
				} else {
					obj_verVO.setPancardRequire("0");
				}

				// Hide Comment Box
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_HIDE_COMMENTBOX)) {
					// hide_comment_Box must match that exact casing to be found.
					obj_verVO.setHideCommentBox(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_HIDE_COMMENTBOX));
				} else {
					obj_verVO.setHideCommentBox("0");
				}

				// SHow Agent Name
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SHOW_AGENT)) {
					// Agent name and agent number default to "".
					obj_verVO.setSignupAgentName(obj_jsonRespoResult
							.getJSONObject("data").getString(PARAM_SHOW_AGENT));
				} else {
					obj_verVO.setSignupAgentName("");
				}
				// SHow Agent No
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SHOW_AGENTNO)) {
					obj_verVO.setSignupAgentMobileNo(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_SHOW_AGENTNO));
				} else {
					obj_verVO.setSignupAgentMobileNo("");
				}

				// ProductDetails_Varient
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SHOW_PRODUCT_DETAILPAGE_LISTING)) {
					// show_config_package_list_wise is stored through setProductDetails_Varient,
					// default "0".
					obj_verVO.setProductDetails_Varient(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_SHOW_PRODUCT_DETAILPAGE_LISTING));
				} else {
					obj_verVO.setProductDetails_Varient("0");
				}

				// Capture Image
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_PAN_CARD_CHOOSE)) {
					obj_verVO.setSignupPancardChoose(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_PAN_CARD_CHOOSE));
				} else {
					obj_verVO.setSignupPancardChoose("0");
				}

				// IMAGE REQURE IN SIGNUP
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_REQUIRE_PAN_CARD_CHOOSE)) {
					obj_verVO.setSignupPancardChooseRequire(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_REQUIRE_PAN_CARD_CHOOSE));
				} else {
					obj_verVO.setSignupPancardChooseRequire("0");
				}

				// Both agent required flags are set to "0" on every successful parse; no response
				// key is read for them.
				obj_verVO.setSignupAgentNameRequire("0");
				obj_verVO.setSignupAgentMobileNoRequire("0");
				/*
				 * Show Enable Barcode In SearchPage Category
				 */
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SHOW_ENABLE_BARCODE_SEARCHPAGE)) {
					// enable_barcode_scan defaults to "0".
					obj_verVO.setEnableBarcodeSearchPage(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_SHOW_ENABLE_BARCODE_SEARCHPAGE));
				} else {
					obj_verVO.setEnableBarcodeSearchPage("0");
				}

				/**
				 * WALLENT WITHDRAWAL DATE
				 *
				 */

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SHOW_WALLET_WITHDRAW_DATE)) {
					// wallet_withdrawal_date defaults to "".
					obj_verVO.setWallet_WithdrawDate(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_SHOW_WALLET_WITHDRAW_DATE));
				} else {
					obj_verVO.setWallet_WithdrawDate("");
				}
				/**
				 * MINIMUM WALLET AMOUNT
				 */
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SHOW_WALLET_MIN_AMOUNT)) {
					obj_verVO.setMin_Wallet_Amount(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_SHOW_WALLET_MIN_AMOUNT));
				} else {
					obj_verVO.setMin_Wallet_Amount("");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SHOW_WATSAPP_CHAT_DATA)) {
					// whatsapp_chat defaults to "0"; its number key further down defaults to "".
					obj_verVO.setWatsappChat(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_SHOW_WATSAPP_CHAT_DATA));
				} else {
					obj_verVO.setWatsappChat("0");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SHOW_STOCK_MIN_ORDER)) {
					// show_in_stock_and_minimum_order defaults to "0".
					obj_verVO.setStock_MinOrder(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_SHOW_STOCK_MIN_ORDER));
				} else {
					obj_verVO.setStock_MinOrder("0");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_MAIN_PRICE_TEXT)) {
					obj_verVO.setMainPrice_Text(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_MAIN_PRICE_TEXT));
				} else {
					obj_verVO.setMainPrice_Text("");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SPECIAL_PRICE_TEXT)) {
					obj_verVO.setWSPPrice_Text(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_SPECIAL_PRICE_TEXT));
				} else {
					obj_verVO.setWSPPrice_Text("");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SHOW_LOAD_CATEGORY_EVERYTIME)) {
					// load_categories is stored through setLoadCategoryEveryTime, default "0".
					obj_verVO.setLoadCategoryEveryTime(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_SHOW_LOAD_CATEGORY_EVERYTIME));
				} else {
					obj_verVO.setLoadCategoryEveryTime("0");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SHOW_WATSAPP_CHAT_NO)) {
					obj_verVO.setWatsappChatNo(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_SHOW_WATSAPP_CHAT_NO));
				} else {
					obj_verVO.setWatsappChatNo("");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SHOW_EXTRA_FIELD)) {
					// registration_extra_fields defaults to "0".
					obj_verVO.setRegisterExtraField(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_SHOW_EXTRA_FIELD));
				} else {
					obj_verVO.setRegisterExtraField("0");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SHOW_SUBCATEGORY_PRODUCT_LISTING_PAGE)) {
					// show_subcategories is stored through setShowCategoryInProductListingPage,
					// default "0".
					obj_verVO
							.setShowCategoryInProductListingPage(obj_jsonRespoResult
									.getJSONObject("data").getString(
											PARAM_SHOW_SUBCATEGORY_PRODUCT_LISTING_PAGE));
				} else {
					obj_verVO.setShowCategoryInProductListingPage("0");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SHOW_DECIMAL)) {
					// show_price_with_decimal is stored through setShowdecimalformate, default
					// "0".
					obj_verVO
							.setShowdecimalformate(obj_jsonRespoResult
									.getJSONObject("data").getString(
											PARAM_SHOW_DECIMAL));
				} else {
					obj_verVO.setShowdecimalformate("0");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SHOW_HIDE_TOTAL_SAVING_CHECKOUT)) {
					obj_verVO
							.setTotalSavingCheckout(obj_jsonRespoResult
									.getJSONObject("data").getString(
											PARAM_SHOW_HIDE_TOTAL_SAVING_CHECKOUT));
				} else {
					obj_verVO.setTotalSavingCheckout("0");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SHOW_REQURED_FIELD_SIGNUP)) {
					// required_field_signup defaults to "0".
					obj_verVO.setRequiredFieldSignup(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_SHOW_REQURED_FIELD_SIGNUP));
				} else {
					obj_verVO.setRequiredFieldSignup("0");
				}

				/*
				 * For Order Cancel Comment Box
				 */
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SHOW_COMMENT_IN_ORDER_CANCEL)) {
					// order_cancel_comment is stored through setRequredOrderCancel, default "0".
					obj_verVO.setRequredOrderCancel(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_SHOW_COMMENT_IN_ORDER_CANCEL));
				} else {
					obj_verVO.setRequredOrderCancel("0");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SHOW_PRODUCT_DETAIL_ZIPCODE)) {
					obj_verVO
							.setShowZipCodeProductDetails(obj_jsonRespoResult
									.getJSONObject("data").getString(
											PARAM_SHOW_PRODUCT_DETAIL_ZIPCODE));
				} else {
					obj_verVO.setShowZipCodeProductDetails("0");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SHOW_GRIDVIEW_CELL_SIZE)) {
					// show_large_gride_view is stored through setIncreaseGridviewCellSize, default
					// "0".
					obj_verVO
							.setIncreaseGridviewCellSize(obj_jsonRespoResult
									.getJSONObject("data").getString(
											PARAM_SHOW_GRIDVIEW_CELL_SIZE));
				} else {
					obj_verVO.setIncreaseGridviewCellSize("0");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SHOW_VARIENT_DATA_PRODUCT_LISTING_PAGE)) {
					obj_verVO
							.setShowSpinner_Varient(obj_jsonRespoResult
									.getJSONObject("data").getString(
											PARAM_SHOW_VARIENT_DATA_PRODUCT_LISTING_PAGE));
				} else {
					obj_verVO.setShowSpinner_Varient("0");
				}

				/** Show WSP ***/
				if (obj_jsonRespoResult.getJSONObject("data").has(PARAM_SHOW_WSPPRICE)) {
					// show_wspprice is a different key from show_wsp_price read near the start,
					// and is stored in a separate VO field.
					obj_verVO.setShow_WSP_PPRICE(obj_jsonRespoResult.getJSONObject("data").getString(PARAM_SHOW_WSPPRICE));
				} else {
					obj_verVO.setShow_WSP_PPRICE("0");
				}
				/*** Share Popup ****/
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SHOW_SHARE_WITH_OTHER_OPTIONS)) {
					// Three share keys (share_specific_details, share_price_withdiscount,
					// share_price_withoutdiscount) each default to "0" on their own.
					obj_verVO
							.setShow_ShareWith_Other_Options(obj_jsonRespoResult
									.getJSONObject("data").getString(
											PARAM_SHOW_SHARE_WITH_OTHER_OPTIONS));
				} else {
					obj_verVO.setShow_ShareWith_Other_Options("0");
				}
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SHOW_SHARE_WITH_PRICE)) {
					obj_verVO
							.setShare_Price_With_Discount(obj_jsonRespoResult
									.getJSONObject("data").getString(
											PARAM_SHOW_SHARE_WITH_PRICE));
				} else {
					obj_verVO.setShare_Price_With_Discount("0");
				}
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SHOW_SHARE_WITHOUT_DISCOUNT_PRICE)) {
					obj_verVO
							.setShare_Price_Without_Discount_Price(obj_jsonRespoResult
									.getJSONObject("data").getString(
											PARAM_SHOW_SHARE_WITHOUT_DISCOUNT_PRICE));
				} else {
					obj_verVO.setShare_Price_Without_Discount_Price("0");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_BILLING_SHIIPING_ADDRESS)) {
					// Same_Billing_Shipping_Address is case-sensitive and defaults to "0".
					obj_verVO.setSameAsBillingAddress(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_BILLING_SHIIPING_ADDRESS));
				} else {
					obj_verVO.setSameAsBillingAddress("0");
				}
				/** *CUSTOM PRODUCT * */
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_TAMBOLI_CUSTOM_PRODUCT)) {
					// custom_product is stored through setTamboli_Behaviour, default "0".
					obj_verVO
							.setTamboli_Behaviour(obj_jsonRespoResult
									.getJSONObject("data").getString(
											PARAM_TAMBOLI_CUSTOM_PRODUCT));
				} else {
					obj_verVO.setTamboli_Behaviour("0");
				}

				/** *SHOW GST On All Screen * */
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SHOW_GST_ALL_SCREEN)) {
					// show_gst_product_detail is stored through setShow_GST_AllPages, default "0".
					obj_verVO
							.setShow_GST_AllPages(obj_jsonRespoResult
									.getJSONObject("data").getString(
											PARAM_SHOW_GST_ALL_SCREEN));
				} else {
					obj_verVO.setShow_GST_AllPages("0");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SHOW_PRODUCT_DETAIL_ORDER_RETURNABLE)) {
					obj_verVO.setShowOrderReturnable(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_SHOW_PRODUCT_DETAIL_ORDER_RETURNABLE));
				} else {
					obj_verVO.setShowOrderReturnable("0");
				}

				/* Multi Store Option */

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SHOW_STORE_SELECTION)) {
					// This copies multi_store into the VO; the store list itself is parsed later
					// only when this value is "1".
					obj_verVO.setMultoStore(obj_jsonRespoResult.getJSONObject(
							"data").getString(PARAM_SHOW_STORE_SELECTION));
				} else {
					obj_verVO.setMultoStore("0");
				}

				// ip_country_code
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SHOW_MULTISTORE_COUNTRY)) {
					// ip_country_code defaults to "".
					obj_verVO.setMultiStoreCountry(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_SHOW_MULTISTORE_COUNTRY));
				} else {
					obj_verVO.setMultiStoreCountry("");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SHOW_MINIMUM_ORDER_QUANTITY)) {
					obj_verVO.setShowFashionMsgMultiple(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_SHOW_MINIMUM_ORDER_QUANTITY));
				} else {
					obj_verVO.setShowFashionMsgMultiple("0");
				}

				// For Credit
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_IS_CREDIT_REQUIRE)) {
					// The credit flag always gets a value here, either from data or "0", so the
					// later getSignupIsCreditRequire check compares against a value this method
					// set.
					obj_verVO.setSignupIsCreditRequire(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_IS_CREDIT_REQUIRE));
				} else {
					obj_verVO.setSignupIsCreditRequire("0");
				}

				// Show Zone Selection on Address Page
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_ALMANA_ZONE_SELECTION)) {
					// Zone and city selection flags for the address page default to "0".
					obj_verVO.setAlmanaFlagZone(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_ALMANA_ZONE_SELECTION));
				} else {
					obj_verVO.setAlmanaFlagZone("0");
				}

				// show City Selection on Address Page
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_ALMANA_CITY_SELECTION)) {
					obj_verVO.setAlmanaFlagCity(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_ALMANA_CITY_SELECTION));
				} else {
					obj_verVO.setAlmanaFlagCity("0");
				}

				// Show Country On Address Page
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_ALMANA_COUNTRYONLY)) {
					// registration_countries is stored through setCountryOnlyDisplay, default "0".
					obj_verVO.setCountryOnlyDisplay(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_ALMANA_COUNTRYONLY));
				} else {
					obj_verVO.setCountryOnlyDisplay("0");
				}

				// Show State in Address Page
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_ALMANA_ADDADDRESS_STATESHOW)) {
					obj_verVO.setAddaddress_State_Show(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_ALMANA_ADDADDRESS_STATESHOW));
				} else {
					obj_verVO.setAddaddress_State_Show("0");
				}
				// Set State Default Value instead of Select State Value
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_ALMANA_ADDADDRESS_STATE_DEFAULT)) {
					// add_address_state_default defaults to "0", not an empty state name.
					obj_verVO.setAddAddress_State_Default(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_ALMANA_ADDADDRESS_STATE_DEFAULT));
				} else {
					obj_verVO.setAddAddress_State_Default("0");
				}

				// Show_ReturnPolicy_ProductDetails
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_ALMANA_SHOW_RETURN_POLICY_PRODUCT_DETAILS)) {
					// Both return-policy keys for the product page default to "0", including the
					// message key.
					obj_verVO
							.setShow_ReturnPolicy_ProductDetails(obj_jsonRespoResult
									.getJSONObject("data")
									.getString(
											PARAM_ALMANA_SHOW_RETURN_POLICY_PRODUCT_DETAILS));
				} else {
					obj_verVO.setShow_ReturnPolicy_ProductDetails("0");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_ALMANA_SHOW_RETURN_POLICY_MSG_PRODUCT_DETAILS)) {
					obj_verVO
							.setShow_ReturnPolicyMsg_ProductDetails(obj_jsonRespoResult
									.getJSONObject("data")
									.getString(
											PARAM_ALMANA_SHOW_RETURN_POLICY_MSG_PRODUCT_DETAILS));
				} else {
					obj_verVO.setShow_ReturnPolicyMsg_ProductDetails("0");
				}
				// Show_Pikcup_Option
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_ALMANA_PICKUP_PRODUCT_DETAILS)) {
					// Both pickup keys for the product page default to "0", including the message
					// key.
					obj_verVO.setShow_Pickup_ProductDetails(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_ALMANA_PICKUP_PRODUCT_DETAILS));
				} else {
					obj_verVO.setShow_Pickup_ProductDetails("0");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_ALMANA_PRODUCT_MSG_PRODUCTDETAILS)) {
					obj_verVO
							.setShow_PickupMsg_MsgProductDetails(obj_jsonRespoResult
									.getJSONObject("data")
									.getString(
											PARAM_ALMANA_PRODUCT_MSG_PRODUCTDETAILS));
				} else {
					obj_verVO.setShow_PickupMsg_MsgProductDetails("0");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_ENLARGE_IMAGE_PRODUCT_DETAIL)) {
					obj_verVO
							.setEnlarge_Image_ProductDetail(obj_jsonRespoResult
									.getJSONObject("data").getString(
											PARAM_ENLARGE_IMAGE_PRODUCT_DETAIL));
				} else {
					obj_verVO.setEnlarge_Image_ProductDetail("0");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_FILTER_PRICE_TEXT)) {
					// filter_price_text is free text defaulting to "".
					obj_verVO.setFilterPriceText(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_FILTER_PRICE_TEXT));
				} else {
					obj_verVO.setFilterPriceText("");
				}
				// Feedback Form
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_FEEDBACK_FORM_IN_AFTER_SUCCESS)) {
					obj_verVO
							.setFeedbackForm_AfterPayment(obj_jsonRespoResult
									.getJSONObject("data").getString(
											PARAM_FEEDBACK_FORM_IN_AFTER_SUCCESS));
				} else {
					obj_verVO.setFeedbackForm_AfterPayment("0");
				}
				// Get Guest CheckOut Option
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_ENABLE_GUEST_CHECKOUT)) {
					// enable_guest_checkout defaults to "0".
					obj_verVO.setEnableGuestCheckout(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_ENABLE_GUEST_CHECKOUT));
				} else {
					obj_verVO.setEnableGuestCheckout("0");
				}

				// Customer Virtual Account
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_CUSTOMER_VIRTUAL_ACCOUNT)) {
					obj_verVO.setCustomerVirtualAccount(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_CUSTOMER_VIRTUAL_ACCOUNT));
				} else {
					obj_verVO.setCustomerVirtualAccount("0");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SHOW_ONLY_PRICE_HOME_LISTING_PAGE)) {
					// The three home and listing page price display flags each default to "0".
					obj_verVO
							.setShow_only_Price_homePage_ListingPage(obj_jsonRespoResult
									.getJSONObject("data")
									.getString(
											PARAM_SHOW_ONLY_PRICE_HOME_LISTING_PAGE));
				} else {
					obj_verVO.setShow_only_Price_homePage_ListingPage("0");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SHOW_STRIKE_IN_HOMEPAGE_LISTINGPAGE)) {
					obj_verVO
							.setShow_StrikeOnHomePage_LisitngPage(obj_jsonRespoResult
									.getJSONObject("data")
									.getString(
											PARAM_SHOW_STRIKE_IN_HOMEPAGE_LISTINGPAGE));
				} else {
					obj_verVO.setShow_StrikeOnHomePage_LisitngPage("0");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SHOW_MRP_FIRST_IN_HOMEPAGE_LISTING_PAGE)) {
					obj_verVO
							.setShow_MRP_FIRST_HOMEPAGE_LISTINGPAGE(obj_jsonRespoResult
									.getJSONObject("data")
									.getString(
											PARAM_SHOW_MRP_FIRST_IN_HOMEPAGE_LISTING_PAGE));
				} else {
					obj_verVO.setShow_MRP_FIRST_HOMEPAGE_LISTINGPAGE("0");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_DISPLAY_RED_PRICE_IN_PRODUCT_DETAILS_PAGE)) {
					// show_discount_detail feeds setHideDiscount_InProductDetailsPage, default
					// "0".
					obj_verVO
							.setHideDiscount_InProductDetailsPage(obj_jsonRespoResult
									.getJSONObject("data")
									.getString(
											PARAM_DISPLAY_RED_PRICE_IN_PRODUCT_DETAILS_PAGE));
				} else {
					obj_verVO.setHideDiscount_InProductDetailsPage("0");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_ONLY_PRICE_IN_PRODUCT_DETAILS_PAGE)) {
					obj_verVO
							.setShowOnlyPrice_DetailsPage(obj_jsonRespoResult
									.getJSONObject("data")
									.getString(
											PARAM_ONLY_PRICE_IN_PRODUCT_DETAILS_PAGE));
				} else {
					obj_verVO.setShowOnlyPrice_DetailsPage("0");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_FIRST_MRP_IN_PRODUCT_DETAILS_PAGE)) {
					obj_verVO
							.setShowMRP_First_DetailsPage(obj_jsonRespoResult
									.getJSONObject("data")
									.getString(
											PARAM_FIRST_MRP_IN_PRODUCT_DETAILS_PAGE));
				} else {
					obj_verVO.setShowMRP_First_DetailsPage("0");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_STRIKE_MRP_IN_PRODUCT_DETAILS_PAGE)) {
					obj_verVO
							.setShow_Strike_MRP_DetailsPage(obj_jsonRespoResult
									.getJSONObject("data")
									.getString(
											PARAM_STRIKE_MRP_IN_PRODUCT_DETAILS_PAGE));
				} else {
					obj_verVO.setShow_Strike_MRP_DetailsPage("0");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_ZERO_VALUE_ADD_CART)) {
					// cart_zero_product is stored through setAdd_CART_WHEN_ZERO_SET, default "0".
					obj_verVO.setAdd_CART_WHEN_ZERO_SET(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_ZERO_VALUE_ADD_CART));
				} else {
					obj_verVO.setAdd_CART_WHEN_ZERO_SET("0");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_FIRST_CONFIG_VALUE)) {
					// Both variant package list keys default to "", not "0".
					obj_verVO.setFirstVarientPackageList(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_FIRST_CONFIG_VALUE));
				} else {
					obj_verVO.setFirstVarientPackageList("");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SECOND_CONFIG_VALUE)) {
					obj_verVO.setSecondVarientPackageList(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_SECOND_CONFIG_VALUE));
				} else {
					obj_verVO.setSecondVarientPackageList("");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_DISBALE_SHARE_HTML_DETAILS)) {
					obj_verVO
							.setDisbale_Share_HTML_Details(obj_jsonRespoResult
									.getJSONObject("data").getString(
											PARAM_DISBALE_SHARE_HTML_DETAILS));
				} else {
					obj_verVO.setDisbale_Share_HTML_Details("0");
				}
				/**
				 * Biometric Login
				 */
				if (obj_jsonRespoResult.getJSONObject("data").has(PARAM_BIOMETRIC_LOGIN)) {
					// enable_biometric_login defaults to "0".
					obj_verVO.setBiometric_Login(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_BIOMETRIC_LOGIN));
				} else {
					obj_verVO
							.setBiometric_Login("0");
				}
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_WEBSTORE_URL)) {
					// webstore_url defaults to "".
					obj_verVO
							.setCheckWebstoreURL(obj_jsonRespoResult
									.getJSONObject("data").getString(
											PARAM_WEBSTORE_URL));
				} else {
					obj_verVO.setCheckWebstoreURL("");
				}
				/**
				 *   Proudct Unit
				 */
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_PRODUCT_DETAILS_UNIT_LABEL)) {
					// product_unit_detailscreen defaults to "".
					obj_verVO.setProductUnitDetailScreen(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_PRODUCT_DETAILS_UNIT_LABEL));
				} else {
					obj_verVO.setProductUnitDetailScreen("");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_UPDATEAPI_DISABLE_EVERYTIME)) {
					obj_verVO
							.setUpdateCartAPIEverytime(obj_jsonRespoResult
									.getJSONObject("data").getString(
											PARAM_UPDATEAPI_DISABLE_EVERYTIME));
				} else {
					obj_verVO.setUpdateCartAPIEverytime("0");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_BYPASS_PAYMENT_METHOD_KEY)) {
					obj_verVO
							.setCheckByPassPaymentMethod(obj_jsonRespoResult
									.getJSONObject("data").getString(
											PARAM_BYPASS_PAYMENT_METHOD_KEY));
				} else {
					obj_verVO.setCheckByPassPaymentMethod("0");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_STORE_NAME)) {
					// Store contact fields are read from data; the same store_name string is read
					// again from each store array entry for multi-store sellers.
					obj_verVO.setStoreName(obj_jsonRespoResult.getJSONObject(
							"data").getString(PARAM_STORE_NAME));
				} else {
					obj_verVO.setStoreName("");
				}
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_STORE_EMAIL)) {
					obj_verVO.setStoreEmail(obj_jsonRespoResult.getJSONObject(
							"data").getString(PARAM_STORE_EMAIL));
				} else {
					obj_verVO.setStoreEmail("");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_STORE_PHONE_NUMBER)) {
					obj_verVO.setStorePhoneNo(obj_jsonRespoResult
							.getJSONObject("data").getString(PARAM_STORE_PHONE_NUMBER));
				} else {
					obj_verVO.setStorePhoneNo("");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_IMAGE_SIZE)) {
					// image_load_option defaults to "0".
					obj_verVO.setImageSize_Difference(obj_jsonRespoResult
							.getJSONObject("data").getString(PARAM_IMAGE_SIZE));
				} else {
					obj_verVO.setImageSize_Difference("0");
				}

				// Quick CHeckOut
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_QUICK_CHECKOUT_FEATURE)) {
					// The quick-checkout feature flag defaults to "0"; its label, colours and
					// product-page keys below default to "".
					obj_verVO.setQuickCheckoutFeature(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_QUICK_CHECKOUT_FEATURE));
				} else {
					obj_verVO.setQuickCheckoutFeature("0");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_QUICK_CHECKOUT_NAME)) {
					obj_verVO.setQuickcheckoutFeatureName(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_QUICK_CHECKOUT_NAME));
				} else {
					obj_verVO.setQuickcheckoutFeatureName("");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_QUICK_CHECKOUT_BUTTON_BG_COLOR)) {
					obj_verVO
							.setQuickCheckoutButtonBGColor(obj_jsonRespoResult
									.getJSONObject("data").getString(
											PARAM_QUICK_CHECKOUT_BUTTON_BG_COLOR));
				} else {
					obj_verVO.setQuickCheckoutButtonBGColor("");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_QUICK_CHECKOUT_BUTTON_TEXT_COLOR)) {
					obj_verVO.setQuickCheckoutTextColor(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_QUICK_CHECKOUT_BUTTON_TEXT_COLOR));
				} else {
					obj_verVO.setQuickCheckoutTextColor("");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_QUICK_CHECKOUT_PRODUCT_DETAILS_PAGE)) {
					obj_verVO
							.setQuickCheckoutProductDetailsPage(obj_jsonRespoResult
									.getJSONObject("data").getString(
											PARAM_QUICK_CHECKOUT_PRODUCT_DETAILS_PAGE));
				} else {
					obj_verVO.setQuickCheckoutProductDetailsPage("");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_DISABLE_OIS_PRICE)) {
					// disable_ois_price defaults to "".
					obj_verVO.setDisableOISPrice(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_DISABLE_OIS_PRICE));
				} else {
					obj_verVO.setDisableOISPrice("");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_DISPLAY_TEXT_ON_PRODUCTDETAILS_VARIENT)) {
					// change_carticon_to_text_variantlist is stored through
					// setDisplayText_To_Icon, default "0".
					obj_verVO
							.setDisplayText_To_Icon(obj_jsonRespoResult
									.getJSONObject("data").getString(
											PARAM_DISPLAY_TEXT_ON_PRODUCTDETAILS_VARIENT));
				} else {
					obj_verVO.setDisplayText_To_Icon("0");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_DISPLAY_COMMENT_ON_PAYMENT_PAGE)) {
					// rename_comment_section defaults to "".
					obj_verVO
							.setRename_Comment_PaymentPage(obj_jsonRespoResult
									.getJSONObject("data").getString(
											PARAM_DISPLAY_COMMENT_ON_PAYMENT_PAGE));
				} else {
					obj_verVO.setRename_Comment_PaymentPage("");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_DISPLAY_GUEST_NOTIFY_PRICE_DROP)) {
					// show_notify_enable_guest defaults to "".
					obj_verVO
							.setNotifyEnable_Guest(obj_jsonRespoResult
									.getJSONObject("data").getString(
											PARAM_DISPLAY_GUEST_NOTIFY_PRICE_DROP));
				} else {
					obj_verVO.setNotifyEnable_Guest("");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_HIDE_ZOLA_ATTRIBUTE_VALUE)) {
					// zola_hide_attribute_options defaults to "0".
					obj_verVO
							.setZola_Hide_Attribute_Options(obj_jsonRespoResult
									.getJSONObject("data").getString(
											PARAM_HIDE_ZOLA_ATTRIBUTE_VALUE));
				} else {
					obj_verVO.setZola_Hide_Attribute_Options("0");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_CART_MINIMUM_ORDER_QUANTITY)) {
					obj_verVO
							.setCartMinOrderQuantity(obj_jsonRespoResult
									.getJSONObject("data").getString(
											PARAM_CART_MINIMUM_ORDER_QUANTITY));
				} else {
					obj_verVO.setCartMinOrderQuantity("0");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_GIFTBOX_CALCULATION)) {
					// giftbox_calculation defaults to "0".
					obj_verVO.setGiftBoxCalculation(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_GIFTBOX_CALCULATION));
				} else {
					obj_verVO.setGiftBoxCalculation("0");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SHOW_VEG_NON_VEG_ICON)) {
					// The veg/non-veg icon and product-wise saving label flags default to "0".
					obj_verVO.setVegNonVegIcon(obj_jsonRespoResult
							.getJSONObject("data").getString(
									PARAM_SHOW_VEG_NON_VEG_ICON));
				} else {
					obj_verVO.setVegNonVegIcon("0");
				}

				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SHOW_PRODUCTWISE_YOURSAVING_CARTPAGE)) {
					obj_verVO
							.setProductWise_YourSavingLabel_Cartpage(obj_jsonRespoResult
									.getJSONObject("data")
									.getString(
											PARAM_SHOW_PRODUCTWISE_YOURSAVING_CARTPAGE));
				} else {
					obj_verVO.setProductWise_YourSavingLabel_Cartpage("0");
				}

				// Credit signup turns on the PAN card, GST name and Aadhar fields
				if (obj_verVO.getSignupIsCreditRequire().equalsIgnoreCase("1")) {
					// This override has to run after the PAN card and GST name keys are parsed, or
					// those keys would overwrite it; for example, credit "1" with signup_pancard
					// "0" still ends with pancard "1".
					obj_verVO.setPancard("1");
					obj_verVO.setPancardRequire("1");
					obj_verVO.setSignup_gstname("1");
					// The server's signup_gstname_required value is replaced by "0" whenever
					// credit is "1", even if the server sent "1".
					obj_verVO.setSignup_gstname_required("0");
					// setSignupAadharNo is called only here, so the Aadhar flag is set only when
					// credit is "1".
					obj_verVO.setSignupAadharNo("1");
				}
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_CONFIG_LISTWISE_PACKAGE_SKU)) {
					// show_sku_config_package_listwise defaults to "0".
					obj_verVO
							.setSHowSKUConfigPackageListwise(obj_jsonRespoResult
									.getJSONObject("data").getString(
											PARAM_CONFIG_LISTWISE_PACKAGE_SKU));
				} else {
					obj_verVO.setSHowSKUConfigPackageListwise("0");
				}
				// PLATFORM
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_PLATFORM)) {
					// platform defaults to "".
					obj_verVO.setPlatform(obj_jsonRespoResult.getJSONObject(
							"data").getString(PARAM_PLATFORM));
				} else {
					obj_verVO.setPlatform("");
				}

				// has() is checked before getString, so the store list is parsed only when
				// multi_store is present and equals "1" ignoring case; otherwise setArl_MultiStore
				// is never called.
				if (obj_jsonRespoResult.getJSONObject("data").has(
						PARAM_SHOW_STORE_SELECTION)
						&& obj_jsonRespoResult.getJSONObject("data")
						.getString(PARAM_SHOW_STORE_SELECTION)
						.equalsIgnoreCase("1")) {

					// Once multi_store is "1" the store array is mandatory: getJSONArray throws if
					// it is missing, the outer catch takes over, and the result has no data at
					// all.
					JSONArray jsonArray = obj_jsonRespoResult.getJSONObject(
							"data").getJSONArray("store");

					if (jsonArray != null) {
						ArrayList<MultiStore> data = new ArrayList<MultiStore>();
						// Each entry must hold seller_id, auth_key, store_name, country_code and
						// default_store as keys; one missing key in any entry aborts the whole
						// parse the same way.
						for (int i = 0; i < jsonArray.length(); i++) {
							MultiStore objMultiStoreVO = new MultiStore();
							objMultiStoreVO
									.setSellerID(jsonArray.getJSONObject(i)
											.getString(PARAM_STORE_SELLER_ID));
							objMultiStoreVO
									.setAuthKey(jsonArray.getJSONObject(i)
											.getString(
													PARAM_STORE_SELLER_AUTHKEY));
							objMultiStoreVO.setSellerName(jsonArray
									.getJSONObject(i).getString(
											PARAM_STORE_SELLER_NAME));
							objMultiStoreVO.setSellerCountry(jsonArray
									.getJSONObject(i).getString(
											PARAM_STORE_SELLER_COUNTRY));
							objMultiStoreVO.setDefaultStore(jsonArray
									.getJSONObject(i).getString(
											PARAM_STORE_DEFAULT_STORE));
							// Stores are added in array order, so list index i matches the
							// server's store index i.
							data.add(objMultiStoreVO);
						}
						// A fresh list replaces the VO's store list; an empty store array gives an
						// empty list, not a skipped call.
						obj_verVO.setArl_MultiStore(data);
					}
				}
				/***************************** Guest Login ******************************************************/
				try {
					// Mode 0 is Context.MODE_PRIVATE; the file name here is a literal, so code
					// that reads the guest-login setting must use the same name and
					// Tags.TAG_GUEST_LOGIN.
					SharedPreferences prefs = context.getSharedPreferences(
							"SHARED_PREFRENCE_GUESST_LOGIN",
							0);
					SharedPreferences.Editor edit = prefs.edit();
					// A missing guest_login throws here and the empty catch skips the write, so
					// the value stored on an earlier run stays in place.
					String strValue = obj_jsonRespoResult.getJSONObject("data").getString(PARAM_GUEST_LOGIN);
					edit.putString(Tags.TAG_GUEST_LOGIN, strValue);
					// commit writes synchronously, so the new value is on disk before this method
					// goes on to the splash images.
					edit.commit();
				} catch (Exception e) {
				}

				try {
					// Wishlist price goes to its own preferences file under
					// Tags.TAG_WISHLIST_PRICE.
					SharedPreferences prefs = context.getSharedPreferences(
							"SHARED_PREFRENCE_WISHLIST_PRICE",
							0);
					SharedPreferences.Editor edit = prefs.edit();
					// wishlist_price was already read unguarded for setDisable_wishlist, so by
					// this point the key exists and the write normally goes through.
					String strValue = obj_jsonRespoResult.getJSONObject("data").getString(PARAM_WISHLIST_PRICE);
					edit.putString(Tags.TAG_WISHLIST_PRICE, strValue);
					edit.commit();
				} catch (Exception e) {
				}

				// Splash images
				try {
					// splash_images is optional: if it is missing, or any entry fails, the
					// exception is logged and setImageUrls is not called, while parsing of the
					// rest still completes.
					JSONArray arr_Lastloadpage = obj_jsonRespoResult.getJSONObject("data").getJSONArray(PARAM_PRODUCT_IMAGES);
					ArrayList<String> arrImg = new ArrayList<String>(0);

					for (int i = 0; i < arr_Lastloadpage.length(); i++) {
						// Entries are copied in array order as strings.
						arrImg.add(arr_Lastloadpage.getString(i));
					}
					obj_verVO.setImageUrls(arrImg);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Data is attached only here, after every mandatory key and the optional store
				// list have parsed; any earlier exception leaves data unset even though many VO
				// fields were already filled.
				obj_srvRespoVO.setData(obj_verVO);
				// Successful parses return here; the return below covers non-"1" statuses and
				// caught exceptions.
				return obj_srvRespoVO;
			}
		} catch (Exception ae) {
			// All network and parsing failures end here, after printing the stack trace; the
			// caller sees them only as a missing status or missing data.
			ae.printStackTrace();
		}

		// Reached when status is not "1" or an exception was caught, returning whatever status and
		// msg were set.
		return obj_srvRespoVO;
	}

	/**
	 * This method will send the request to make connection and hit for the
	 * response
	 * 
	 * @param url
	 * @param obj_reqJson
	 * @param obj_context
	 * @return
	 * @throws Exception
	 */
	public JSONObject sendRequest(String url, JSONObject obj_reqJson,
			Context obj_context) throws Exception {
		new ArrayList<>(0);
		try {
			// Only the URL goes to HttpConnector.getMethodForAllData; the request JSON and context
			// arguments are not passed on.
			return HttpConnector.getMethodForAllData(url, false);
		} catch (MalformedURLException ae) {
			Utility.debugger("MalformedURLException");
			ae.printStackTrace();
			throw ae;
		} catch (SocketTimeoutException se) {
			Utility.debugger("SocketTimeoutException");
			se.printStackTrace();
			throw se;
		} catch (IOException ie) {
			Utility.debugger("IOException");
			ie.printStackTrace();
			throw ie;
		} catch (JSONException je) {
			Utility.debugger("JSONException");
			je.printStackTrace();
			throw je;
		} catch (Exception ae) {
			Utility.debugger("Exception");
			ae.printStackTrace();
			throw ae;
		}
	}
}
