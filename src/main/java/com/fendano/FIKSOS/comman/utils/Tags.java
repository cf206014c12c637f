/*
 * Holds the process-wide names and values the app shares through static fields. Every field is
 * public static and none is final, so any class can reassign any of them, and the last write is
 * what every later reader sees. The string constants act as keys, so their values, not their field
 * names, must match what the other side stores or sends. The remaining fields hold state and store
 * settings for the running process. They start at their initializers when the class loads and fall
 * back to them whenever the process is recreated, since nothing in this class saves them.
 */
package com.fendano.FIKSOS.comman.utils;

import android.os.Build;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Constants and run-time flags of the app.
 * <p>
 * - names of the shared preferences and of their keys,
 * - keys of Intent extras and fragment arguments,
 * - fragment tags (the class name of the fragment: MainActivity compares them with
 * fragment.getClass().getName()),
 * - endpoint names (appended to AllURL.NEW_CRM1_URL; each one's value is its own name),
 * - JSON keys of the answers the app reads through these names,
 * - the store's settings: flags with their defaults, set at run time from the version
 * answer (VersionCall) and from the saved settings (MainActivity), so they are not final.
 */
public class Tags {

    // ------------------------------------------------------------------ the app and the device

    /** Seller (store) id sent with every call; set from the selected store (VersionCall, MultiStore_Adapter). */
    public static String SUPPLIER_ID = "1";
    /** Auth key sent in the "authkey" header; set from the selected store. */
    public static String AUTHKEY = "fiksos-android-app";
    /** true: live backend ("seller_id" header, baseurl "…/api/" becomes "…/api_&lt;version&gt;/"). */
    public static boolean bln_App_Live_OR_S3Test = true;
    /** true only when the app is driven by an automation tool (no dynamic links, no chat). */
    public static boolean bln_ISAutomationTool = false;

    /**
     * Both package fields start with the same text, but they are separate variables, so
     * reassigning one leaves the other unchanged for every reader.
     */
    public static String PACKAGENAME = "com.fendano.FIKSOS";
    public static String PackageNameS3TestForMultiStore = "com.fendano.FIKSOS";
    /**
     * Starts empty, and nothing in this class fills it, so any code that reads it before it is
     * assigned gets the empty string.
     */
    public static String ANDROID_ID = "";
    /**
     * Build fields are read once, when Tags is initialized, so this holds only the model string,
     * unchanged for the life of the process.
     */
    public static String ANDROID_DEVICE_NAME = Build.MODEL;
    /**
     * Starts empty and is not filled by anything in this class.
     */
    public static String mStringGCMID = "";
    /**
     * The flag is held as text, not as a boolean, so checks must use equals on the string. A value
     * such as "False" or "0" would not match "false".
     */
    public static String APPOPEN = "false";
    /**
     * The version is kept as a string, so it is compared as text. For example "1.10" and "1.1" are
     * different values even though they read alike as numbers.
     */
    public static String AppVersion = "1.0";
    /**
     * DeviceType and AppDeviceType both start as "android" but are separate fields, so changing
     * one does not change the other.
     */
    public static String DeviceType = "android";
    public static String AppDeviceType = "android";
    /**
     * Joins manufacturer and model with one space. For example, manufacturer "Maker" and model
     * "Phone1" give "Maker Phone1", while ANDROID_DEVICE_NAME holds only "Phone1".
     */
    public static String DeviceName = Build.MANUFACTURER + " " + Build.MODEL;
    /**
     * Build.VERSION.RELEASE is the user-visible release string, such as "13", not the integer API
     * level in Build.VERSION.SDK_INT.
     */
    public static String DeviceOSVersion = Build.VERSION.RELEASE;
    /**
     * Starts empty, and nothing in this class assigns it.
     */
    public static String IPAddress = "";
    /** Answers the public address the app is seen from (FetchPublicIPAddress), under BASE_URL. */
    public static String PublicIPAddressWebservice = "PublicIPAddressWebservice";
    /** Location (zone) id of the customer, saved by CommonClass.SaveSharedPrefrences. */
    public static String LOCATIONWITHID = "";
    /**
     * Default language code; it stays "en" until some code assigns another value.
     */
    public static String LANGUAGE_CODE = "en";
    public static String AppTheme = "";
    /**
     * Default symbol text; being non-final, it can be replaced at run time, and every reader after
     * that sees the new text.
     */
    public static String LABEL_DOLLAR_SIGN = "$";
    /** Auto-logout delay in milliseconds (MainActivity: minutes from the settings * 60 * 1000). */
    public static long LOGOUT_TIMING = 5 * 60 * 1000L;
    /**
     * Starts false and, like the other settings, keeps that value until it is reassigned.
     */
    public static boolean LogoutFeatureDoNot = false;
    public static String FOLDERPATH = "/";
    public static String GUEST_USER_NAME = "Guest";
    /**
     * A flag kept as the text "1" rather than a boolean, so tests must compare strings with
     * equals.
     */
    public static String FBEVENTFLAG = "1";
    /** "1": MainActivity asks the version answer again when it starts. */
    public static String FLAG = "0";
    /**
     * The user fields start empty and, being static, are shared by every screen for as long as the
     * process lives. They are not cleared by anything in this class.
     */
    public static String User_Id = "";
    public static String User_name = "";
    public static String Email_Id = "";

    // ------------------------------------------------------------------ endpoint names

    public static String AddAddressWebservice = "AddAddressWebservice";
    /**
     * The value is the path segment exactly as written, including spellings such as "Deatils".
     * Renaming the field is harmless, but editing the value changes the URL that is requested.
     */
    public static String AddBankDeatils = "AddBankDeatils";
    public static String AddCartWebservice = "AddCartWebservice";
    public static String AddOrderReturnWebservice = "AddOrderReturnWebservice";
    public static String AddReturnWebservice = "AddReturnWebservice";
    public static String AddReviewWebservice = "AddReviewWebservice";
    public static String AddWishlistWebservice = "AddWishlistWebservice";
    public static String CancelOrderWebservice = "CancelOrderWebservice";
    public static String CancelReturnWebservice = "CancelReturnWebservice";
    public static String ChangePasswordWebservice = "ChangePasswordWebservice";
    public static String CheckCustomerStatusWebservice = "CheckCustomerStatusWebservice";
    public static String ContactUsWebservice = "ContactUsWebservice";
    /**
     * Values are case-sensitive path text, so the lower-case first letter here must be kept. The
     * same holds for getZoneAlmanaData and subscribeForNewsWebservice.
     */
    public static String createCustomerAlertWebservice = "createCustomerAlertWebservice";
    public static String DeleteBankDeatils = "DeleteBankDeatils";
    public static String DeleteNotificationWebservice = "DeleteNotificationWebservice";
    public static String DeleteWishlistWebservice = "DeleteWishlistWebservice";
    public static String FetchVerifyPayment = "FetchVerifyPayment";
    public static String GetAllAddressWebservice = "GetAllAddressWebservice";
    public static String GetAllCartWebservice = "GetAllCartWebservice";
    public static String GetAllCountriesWebservice = "GetAllCountriesWebservice";
    /**
     * The value keeps this exact spelling, because it is the text appended to the base URL.
     */
    public static String GetAllCurrenicesWebservice = "GetAllCurrenicesWebservice";
    public static String GetAllOrdersWebservice = "GetAllOrdersWebservice";
    public static String GetAllShippingDeliverySlot = "GetAllShippingDeliverySlot";
    public static String GetBrandsWebservice = "GetBrandsWebservice";
    public static String GetCategoryProductSearchWebservice = "GetCategoryProductSearchWebservice";
    public static String GetCategoryWebservice = "GetCategoryWebservice";
    public static String GetCitiesWebservice = "GetCitiesWebservice";
    public static String GetFeedbackForm = "GetFeedbackForm";
    public static String GetHomeCountWebservice = "GetHomeCountWebservice";
    public static String GetOrdersDetailWebservice = "GetOrdersDetailWebservice";
    public static String GetPendingOrderDetails = "GetPendingOrderDetails";
    public static String GetReviewWebservice = "GetReviewWebservice";
    public static String GetStatesWebservice = "GetStatesWebservice";
    public static String GetWalletAmount = "GetWalletAmount";
    public static String GetWishlistWebservice = "GetWishlistWebservice";
    /**
     * The value keeps the lower-case "get" prefix, which differs from most other endpoint names,
     * because it must match the path exactly.
     */
    public static String getZoneAlmanaData = "getZoneAlmanaData";
    public static String GuestUserWebservice = "GuestUserWebservice";
    public static String IntelligentSearchWebservice = "IntelligentSearchWebservice";
    public static String NewGETHomeScreenWebservice = "NewGETHomeScreenWebservice";
    public static String NewGETNewHomePagewebservice = "NewGETNewHomePagewebservice";
    public static String NewGETProductDetailsWebservice = "NewGETProductDetailsWebservice";
    public static String NewGETProductRelatedsWebservice = "NewGETProductRelatedsWebservice";
    public static String NewGETProductSearchWebservice = "NewGETProductSearchWebservice";
    public static String NewHomeScreenWebservice = "NewHomeScreenWebservice";
    public static String NotificationListWebservice = "NotificationListWebservice";
    public static String OrderReasonWebservice = "OrderReasonWebservice";
    public static String PincodeCheckerWebservice = "PincodeCheckerWebservice";
    public static String ProductDetailsWebservice = "ProductDetailsWebservice";
    public static String RelatedItemsWebservice = "RelatedItemsWebservice";
    public static String ReOrderWebservice = "ReOrderWebservice";
    public static String RepayOrder = "RepayOrder";
    public static String ReturnDetailWebservice = "ReturnDetailWebservice";
    public static String SellerInquirySubmit = "SellerInquirySubmit";
    public static String SendBankRequest = "SendBankRequest";
    public static String SendCodePasswordWebservice = "SendCodePasswordWebservice";
    public static String SignOutWebservice = "SignOutWebservice";
    public static String SignupWebservice = "SignupWebservice";
    public static String SocialURLWebservice = "SocialURLWebservice";
    public static String SubmitFormInquiryWebservice = "SubmitFormInquiryWebservice";
    public static String subscribeForNewsWebservice = "subscribeForNewsWebservice";
    public static String UpdateCartWebservice = "UpdateCartWebservice";
    public static String UpdateNotificationWebservice = "UpdateNotificationWebservice";
    public static String UpdateSingle_Product = "UpdateSingle_Product";
    public static String UpdateUserProfileWebserviceNew = "UpdateUserProfileWebserviceNew";
    public static String VerifyCodeWebservice = "VerifyCodeWebservice";
    public static String VerifyOTPWebservice = "VerifyOTPWebservice";
    public static String VerifyUserOTPWebservice = "VerifyUserOTPWebservice";
    public static String VerifyUserWebservice = "VerifyUserWebservice";
    public static String ViewUserProfileWebservice = "ViewUserProfileWebservice";
    /**
     * Last endpoint name; its value is sent as written, so the spelling "Transction" must stay.
     */
    public static String WalletTransction = "WalletTransction";

    // ------------------------------------------------------------------ values the backend sends

    /** Listing types sent as "type" with the product search (and as "cattype" argument). */
    public static String listingTypeCategory = "category";
    /**
     * The listing type values are the backend's words, not the field names. For example,
     * listingTypeManufactures sends "manufacturer", singular and without the "s".
     */
    public static String listingTypeBrands = "brands";
    public static String listingTypeManufactures = "manufacturer";
    /** Product detail type of a simple product with custom options. */
    public static String SIMPLE_CUSTOM_TYPE = "simple_custom";
    /** Types of the custom options of a product. */
    public static String CUSTOM_SINGLESELECTION_VIEW = "singleselection";
    /**
     * Option types are matched as exact lower-case strings, so a type the backend sends with
     * different case or spelling matches none of these four.
     */
    public static String CUSTOM_MULTIPLESELECTION_VIEW = "multipleselection";
    public static String CUSTOM_TEXT_FIELD = "textfield";
    public static String CUSTOM_TEXT_AREA = "textarea";

    /** Keys of the delivery slot answer (saved under TAG_DELIVERY_SLOT / TAG_DELIVERY_SLOT_KEY). */
    public static String AllSTATUS = "status";
    /**
     * Generic answer keys. "status" and "msg" are plain words, so the same key names may also
     * appear in other answers that are read through these fields.
     */
    public static String Msg = "msg";
    public static String DATE_TIME_SELECTION = "date_time_selection";
    public static String DELIVERY_SLOTS = "delivery_slots";
    public static String DAY_NAME = "day_name";
    public static String DAY_VALUE = "day_value";
    public static String DISPLAY_VALUE = "display_value";
    /**
     * The value is "time_slots", plural, which differs from the field name TIME_SLOT_ARRAY;
     * lookups use the value.
     */
    public static String TIME_SLOT_ARRAY = "time_slots";
    /** Keys of the delivery slot list rows and their check state. */
    public static String GROUP_CHECKBOX_SELECTION = "group_checkbox_selection";
    /**
     * Check states are stored as the text "yes" or "no", held in CHECKBOX_YES and CHECKBOX_NO,
     * rather than as booleans, so any comparison must use equals against those two strings.
     */
    public static String SUB_CHECKBOX_SELECTION = "sub_checkbox_selection";
    public static String SUBCATEGORY_TIME = "subcategory_time";
    public static String CHECKBOX_YES = "yes";
    public static String CHECKBOX_NO = "no";

    // ------------------------------------------------------------------ fragment tags (class names)

    public static String TAG_FRAGMENT_HOME = "com.fendano.FIKSOS.views.FragmentHome";
    /**
     * Each fragment tag value is a fully qualified class name. Moving or renaming a fragment class
     * requires updating its string here, because the compiler does not check these strings and a
     * stale one simply never matches.
     */
    public static String TAG_FRAGMENT_HOME_NEW_THEME = "com.fendano.FIKSOS.views.FragmentHomeNewTheme";
    public static String TAG_FRAGMENT_ABOUTNEWPAGE = "com.fendano.FIKSOS.views.FragmentAboutNewPage";
    public static String TAG_FRAGMENT_BRAND = "com.fendano.FIKSOS.views.FragmentBrand";
    public static String TAG_FRAGMENT_CART = "com.fendano.FIKSOS.views.FragmentCart";
    public static String TAG_FRAGMENT_CATEGORY_LIST = "com.fendano.FIKSOS.views.FragmentCategoryList";
    public static String TAG_FRAGMENT_CONFIRMORDER = "com.fendano.FIKSOS.views.FragmentConfirmOrder";
    public static String TAG_FRAGMENT_FEEDBACK = "com.fendano.FIKSOS.views.FragmentFeedback";
    /**
     * The value names FragmentLoginScreen, not FragmentLogin; the class name in the value is what
     * is compared.
     */
    public static String TAG_FRAGMENT_LOGIN = "com.fendano.FIKSOS.views.FragmentLoginScreen";
    public static String TAG_FRAGMENT_MENU = "com.fendano.FIKSOS.views.FragmentMenu";
    public static String TAG_FRAGMENT_MYORDER = "com.fendano.FIKSOS.views.FragmentMyOrders";
    /**
     * The field says NOTIFICATIONALL, but the value is the FragmentNotification class name, and
     * only the value matters in comparisons.
     */
    public static String TAG_FRAGMENT_NOTIFICATIONALL = "com.fendano.FIKSOS.views.FragmentNotification";
    public static String TAG_FRAGMENT_PAYMENT_FINAL = "com.fendano.FIKSOS.views.FragmentPaymentFinal";
    public static String TAG_FRAGMENT_PAYMENTWEBVIEW = "com.fendano.FIKSOS.views.FragmentPaymentWebview";
    public static String TAG_FRAGMENT_PRODUCT_DETAIL = "com.fendano.FIKSOS.views.FragmentProductDetails";
    /**
     * The value is FragmentProductListing; the "DESIGN" suffix exists only in the field name.
     */
    public static String TAG_FRAGMENT_PRODUCTLISTING_DESIGN = "com.fendano.FIKSOS.views.FragmentProductListing";
    public static String TAG_FRAGMENT_SEARCH_SCREEN = "com.fendano.FIKSOS.views.FragmentSearchScreen";
    /**
     * Last fragment tag; it must match the wish list fragment's class name exactly, package
     * included.
     */
    public static String TAG_FRAGMENT_WISHLIST = "com.fendano.FIKSOS.views.FragmentWishList";

    // ------------------------------------------------------------------ Intent extras and fragment arguments

    public static String AVERAGE_RATINGS = "average_ratings";
    /**
     * Extras and arguments are found only when the sender and the receiver use the same value.
     * Every value in this group is a distinct lower-case string, so no two of them address the
     * same entry in one Bundle.
     */
    public static String BRAND_TYPE = "brand_type";
    public static String CART_TOTAL = "cart_total";
    public static String CATEGORY_KEY = "category_key";
    public static String CATEGORY_SEARCH_WORD = "category_search_word";
    /**
     * Its value, "delivery_type", is the same as TAG_SHARED_DELIVERY_TYPE, so the two would
     * address the same entry if both were used in one Bundle or preference file.
     */
    public static String DELIVERY_TYPE = "delivery_type";
    /** Argument key of the order id; FragmentConfirmOrder empties it after the payment flow. */
    public static String FINAL_ORDER_ID = "final_order_id";
    public static String FINAL_ORDER_NUMBER = "final_order_number";
    public static String FINAL_REQUEST_STRING = "final_request_string";
    /**
     * The value is spelled "final_total_product", while the field name is spelled "TOAL"; code
     * must use the field, not guess the value from its name.
     */
    public static String FINAL_TOAL_PRODUCT = "final_total_product";
    public static String GUEST_ACTIVE = "guest_active";
    public static String IMAGES_INTENT = "images_intent";
    public static String IMAGES_POSITION = "images_position";
    /**
     * "intent_param_product_id" and Product_id's "product_id" are different keys, so a value put
     * under one cannot be read back under the other. The same holds for INTENT_PARAM_SKU and
     * Sku_id.
     */
    public static String INTENT_PARAM_PRODUCT_ID = "intent_param_product_id";
    public static String INTENT_PARAM_SKU = "intent_param_sku";
    public static String IS_FROM_MIDDLE = "is_from_middle";
    public static String IS_FROM_TWO_STORE = "is_from_two_store";
    public static String isForSearchHide = "is_for_search_hide";
    public static String isFromEdit = "is_from_edit";
    public static String isFromOrder = "is_from_order";
    public static String isProductListingPageCategory = "is_product_listing_page_category";
    public static String KEY_ADDRESS_DATA = "key_address_data";
    /**
     * These field names equal their values, "latitude" and "longitude".
     */
    public static String latitude = "latitude";
    public static String longitude = "longitude";
    public static String MYORDER_INTENT = "myorder_intent";
    /**
     * The Bundle key for the payment method; the chosen value itself is kept in the separate
     * PAYMENT_METHOD_VALUE field.
     */
    public static String PAYMENT_METHOD = "payment_method";
    public static String PHONE_CODE = "phone_code";
    public static String PRODUCT_DISCOUNT = "product_discount";
    public static String Product_id = "product_id";
    public static String Product_json = "product_json";
    public static String PRODUCT_KEY = "product_key";
    public static String PRODUCT_NAME = "product_name";
    public static String PRODUCT_SPECIAL_PRICE = "product_special_price";
    public static String PRODUCT_TOTAL_PRICE = "product_total_price";
    public static String PRODUCTDETAIL_NAME = "productdetail_name";
    public static String REVIEW_TOTAL = "review_total";
    public static String Sku_id = "sku_id";
    public static String TITLE_INTENT = "title_intent";
    public static String TOTAL_REVIEW_CUSTOMERS = "total_review_customers";
    public static String URL_GENERAL = "url_general";

    // ------------------------------------------------------------------ shared preference names

    public static String SHARED_PREFERENCE_LANGUAGE = "SHARED_PREFRENCE_LANGUAGE_DATA";
    /**
     * Preference file names are spelled "PREFRENCE" in the values. Editing a value makes the app
     * open a different file, and data saved under the old name would no longer be read.
     */
    public static String TAG_SHARED_LOGIN_PREF = "SHARED_PREFRENCE_LOGIN_PREF";
    public static String TAG_SHARED_PREFERENCE_APP_AUTOLOGOUT = "SHARED_PREFRENCE_APP_AUTOLOGOUT";
    public static String TAG_SHARED_PREFERENCE_APP_DEVICETOKEN = "SHARED_PREFRENCE_APP_DEVICETOKEN";
    public static String TAG_SHARED_PREFERENCE_APP_FIRSTTIME_DATA_SAVE = "SHARED_PREFRENCE_APP_FIRSTTIME_DATA_SAVE";
    public static String TAG_SHARED_PREFERENCE_APP_FIRSTTIME_VERSION = "SHARED_PREFRENCE_APP_FIRSTTIME_VERSION";
    public static String TAG_SHARED_PREFERENCE_APP_HIDE_CHATBOX = "SHARED_PREFRENCE_APP_HIDE_CHATBOX";
    public static String TAG_SHARED_PREFERENCE_APP_HIDE_PAYMENT_COMMENT = "SHARED_PREFRENCE_APP_HIDE_PAYMENT_COMMENT";
    public static String TAG_SHARED_PREFERENCE_APP_HIDE_PRICE = "SHARED_PREFRENCE_APP_HIDE_PRICE";
    public static String TAG_SHARED_PREFERENCE_APP_LOGIN_PASSWORD_BIOMETRIC = "SHARED_PREFRENCE_APP_LOGIN_PASSWORD_BIOMETRIC";
    public static String TAG_SHARED_PREFERENCE_APP_PIECE_CALCULATION = "SHARED_PREFRENCE_APP_PIECE_CALCULATION";
    public static String TAG_SHARED_PREFERENCE_APP_PLATFORM = "SHARED_PREFRENCE_APP_PLATFORM";
    public static String TAG_SHARED_PREFERENCE_APP_REMOVE_RED_OFFER = "SHARED_PREFRENCE_APP_REMOVE_RED_OFFER";
    public static String TAG_SHARED_PREFERENCE_APP_SET_CALCULATION = "SHARED_PREFRENCE_APP_SET_CALCULATION";
    public static String TAG_SHARED_PREFERENCE_APP_SHOW_CATEGORY_IMAGE = "SHARED_PREFRENCE_APP_SHOW_CATEGORY_IMAGE";
    public static String TAG_SHARED_PREFERENCE_APP_STORE_SELECTION = "SHARED_PREFRENCE_APP_STORE_SELECTION";
    public static String TAG_SHARED_PREFERENCE_APP_STOREALL_DATA = "SHARED_PREFRENCE_APP_STOREALL_DATA";
    public static String TAG_SHARED_PREFERENCE_APP_THEME = "SHARED_PREFRENCE_APP_THEME";
    public static String TAG_SHARED_PREFERENCE_APP_TYPE = "SHARED_PREFRENCE_APP_TYPE";
    /**
     * The field uses mixed case, "App", but the value is all upper case; only the value names the
     * file.
     */
    public static String TAG_SHARED_PREFERENCE_App_VERSION = "SHARED_PREFRENCE_APP_VERSION";
    public static String TAG_SHARED_PREFERENCE_APP_VIEW = "SHARED_PREFRENCE_APP_VIEW";
    public static String TAG_SHARED_PREFERENCE_APP_ZOPIMCHAT_HOME_OR_SIDEMENU = "SHARED_PREFRENCE_APP_ZOPIMCHAT_HOME_OR_SIDEMENU";
    public static String TAG_SHARED_PREFERENCE_DEEPLINK = "SHARED_PREFRENCE_DEEPLINK";
    public static String TAG_SHARED_PREFERENCE_DIALOG = "SHARED_PREFRENCE_DIALOG";
    public static String TAG_SHARED_PREFERENCE_EMAIL = "SHARED_PREFRENCE_EMAIL";
    public static String TAG_SHARED_PREFERENCE_GROUP_ID = "SHARED_PREFRENCE_GROUP_ID";
    /**
     * The value ends in "GET_METHOD", while the field starts with TAG_GROUP_ID_WITH; the
     * preference file is named by the value.
     */
    public static String TAG_GROUP_ID_WITH_GET_METHOD = "SHARED_PREFRENCE_GROUP_ID_GET_METHOD";
    public static String TAG_SHARED_PREFERENCE_INTRO = "SHARED_PREFRENCE_INTRO";
    public static String TAG_SHARED_PREFERENCE_LOGIN = "SHARED_PREFRENCE_LOGIN";
    public static String TAG_SHARED_PREFERENCE_MYID = "SHARED_PREFRENCE_MYID";
    public static String TAG_SHARED_PREFERENCE_NOTIFICATION = "SHARED_PREFRENCE_NOTIFICATION";
    public static String TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION = "SHARED_PREFRENCE_PUSH_NOTIFICATION";
    public static String TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION_DATA = "SHARED_PREFRENCE_PUSH_NOTIFICATION_DATA";
    public static String TAG_SHARED_PREFERENCE_SELECTED_ADDRESS = "SHARED_PREFRENCE_SELECTED_ADDRESS";
    public static String TAG_SHARED_PREFERENCE_SUPPLIER_ID = "SHARED_PREFRENCE_SUPPLIER_ID";
    public static String TAG_SHARED_PREFERENCE_TIME_STAMP = "SHARED_PREFRENCE_TIME_STAMP";
    public static String TAG_SHARED_PREFERENCE_ZOPIM_GUEST = "SHARED_PREFRENCE_ZOPIM_GUEST";
    public static String TAG_SHARED_PREFERENCE_ZOPIM_KEY = "SHARED_PREFRENCE_ZOPIM_KEY";
    public static String TAG_SHARED_PREFRENCE_APP_NOTIFICATION_PARAMETER = "SHARED_PREFRENCE_APP_NOTIFICATION_PARAMETER";
    public static String TAG_SHARED_PREFRENCE_APP_PRODUCT_DATA = "SHARED_PREFRENCE_APP_PRODUCT_DATA";
    public static String TAG_SHARED_PREFRENCE_APP_SHIPPINGCHARGES = "SHARED_PREFRENCE_APP_SHIPPINGCHARGES";
    public static String TAG_SHARED_PREFRENCES_ALLCOUNTRY = "SHARED_PREFRENCE_ALLCOUNTRY";
    /**
     * Although these last names lack the SHARED_PREFERENCE part in the field name, their values
     * still carry the SHARED_PREFRENCE_ prefix, so they name preference files too.
     */
    public static String TAG_BIOMETRIC_DATA = "SHARED_PREFRENCE_BIOMETRIC_DATA";
    public static String TAG_DELIVERY_SLOT = "SHARED_PREFRENCE_DELIVERY_SLOT";
    public static String TAG_UPDATE_CART_DATA_CART_PAGE = "SHARED_PREFRENCE_UPDATE_CART_DATA_CART_PAGE";
    public static String TAG_EMAIL_ID = "SHARED_PREFRENCE_EMAIL_ID";
    public static String TAG_PASSWORD = "SHARED_PREFRENCE_PASSWORD";

    // ------------------------------------------------------------------ shared preference keys

    public static String ACCESS_CODE = "access_code";
    /**
     * These keys name entries inside a preference file. The same key in two files does not clash,
     * but writing a key again within one file replaces its earlier value.
     */
    public static String MERCHANT_ID = "merchant_id";
    public static String WORKING_KEY = "working_key";
    public static String PAYNETZ_INFO = "paynetz_info";
    public static String APP_DIALOG = "app_dialog";
    public static String APP_VERSION_KEY = "app_version_key";
    /**
     * APPKEY stores under "app_type" and PLATFORMKEY under "platform"; the field names do not
     * spell the keys.
     */
    public static String APPKEY = "app_type";
    public static String BACK_FLAG_NEW = "back_flag_new";
    public static String CRMURL = "crm_url";
    public static String THEME = "theme";
    public static String GROUP_ID = "group_id";
    public static String GROUP_ID_GET_METHOD = "group_id_get_method";
    public static String PLATFORMKEY = "platform";
    public static String VIEWTYPE = "view_type";
    public static String PUSH_NOTIFICATION_KEY = "push_notification";
    public static String REG_ID = "reg_id";
    /**
     * Despite the INTENT_TAG prefix, these sit with the preference keys; the prefix does not tell
     * where they are used.
     */
    public static String INTENT_TAG_LANG_OBJECT = "intent_tag_lang_object";
    public static String INTENT_TAG_MYID_OBJECT = "intent_tag_myid_object";
    /**
     * The social link keys are lower-case "<name>_url" strings, one per link.
     */
    public static String FACEBOOK_URL = "facebook_url";
    public static String GOOGLE_URL = "google_url";
    public static String TWITTER_URL = "twitter_url";
    public static String YOUTUBE_URL = "youtube_url";
    public static String LINKEDIN_URL = "linkedin_url";
    public static String PINTEREST_URL = "pinterest_url";
    public static String INSTAGRAM_URL = "instagram_url";
    public static String TAG_ANDROID_APP = "android_app";
    public static String TAG_IOS_APP = "ios_app";
    public static String TAG_CALL_FOR_PRICE = "call_for_price";
    public static String TAG_INQUIRY_FORM = "inquiry_form";
    public static String TAG_RETURN_SYSTEM = "return_system";
    public static String TAG_SHARED_ADD_BUTTON = "add_button";
    /**
     * Same text as DELIVERY_TYPE, "delivery_type", so the two constants are interchangeable
     * wherever a key is looked up.
     */
    public static String TAG_SHARED_DELIVERY_TYPE = "delivery_type";
    public static String TAG_SHARED_IMAGE_SCALE = "image_scale";
    public static String TAG_SHARED_IMAGE_SIZE = "image_size";
    public static String TAG_WISHLIST_PRICE = "wishlist_price";
    public static String TAG_GUEST_LOGIN = "guest_login";
    /**
     * The value, "authkey", is the same text as the header name given in AUTHKEY's comment.
     */
    public static String TAG_AUTHKEY = "authkey";
    public static String TAG_COUNTRY = "country";
    public static String TAG_DEFAULT_STORE = "default_store";
    /**
     * "supplierid" and TAG_SUP_ID's "sup_id" are distinct keys and do not read each other's
     * entries.
     */
    public static String TAG_SUPPLIERID = "supplierid";
    /**
     * The value is "store_name", which the field name TAG_TWO_STORE does not show.
     */
    public static String TAG_TWO_STORE = "store_name";
    public static String TAG_SUP_ID = "sup_id";
    public static String TAG_SUP_NAME = "sup_name";
    public static String TAG_USER_ID = "user_id";
    public static String TAG_DEVICE_ID_PREF = "device_id";
    public static String TAG_DATE_STAMP = "date_stamp";
    public static String TAG_BIOMETRIC_KEY = "biometric";
    public static String TAG_DELIVERY_SLOT_KEY = "delivery_slot";
    public static String TAG_UPDATE_CART_DATA_CART_PAGE_KEY = "update_cart_data";
    /**
     * The keys for the numbers of pieces and sets; their values are the plural snake-case forms of
     * the field names.
     */
    public static String TAGS_NUMBER_PIECES = "number_pieces";
    public static String TAGS_NUMBER_SETS = "number_sets";
    /** Key of the selected address id (int) in TAG_SHARED_PREFERENCE_SELECTED_ADDRESS. */
    public static String USER_FIRST_NAME = "selected_address_id";
    /**
     * Keys whose values are lower-case copies of their field names.
     */
    public static String ZOPIMKEY = "zopimkey";
    public static String ZOPIMGUEST = "zopimguest";

    // ------------------------------------------------------------------ state kept while the app runs

    public static HashMap<String, String> mGlobalFirstPage = new HashMap<>();
    /**
     * Each of these four maps is created once, when the class loads, and is never cleared here, so
     * entries last until the code removes them or the process ends. HashMap has no locking of its
     * own.
     */
    public static HashMap<String, String> mGlobalSecondPage = new HashMap<>();
    public static HashMap<String, String> mGlobalThirdPage = new HashMap<>();
    public static HashMap<String, String> mGlobalFourthPage = new HashMap<>();
    /** Category / theme / product of each home page opened from the home page (key: CounterHome). */
    public static HashMap<Integer, String> hash_CategoryID = new HashMap<>();
    /**
     * The maps use Integer keys, so an int such as CounterHome is autoboxed on get and put, and
     * the same number finds the same entry.
     */
    public static HashMap<Integer, String> hash_ThemeID = new HashMap<>();
    public static HashMap<Integer, String> hash_ProductID = new HashMap<>();
    /**
     * Starts at 0 and is changed only by code outside this class.
     */
    public static int CounterHome = 0;
    public static String str_CategoryID = "";
    public static String str_ThemeID = "";
    public static String str_ProductID = "";
    /**
     * These flags start false and keep their last value for the whole process, so they need to be
     * reset explicitly to be cleared.
     */
    public static boolean bln_Multiple_HomePage = false;
    public static boolean Check_HomePageInZeroValue = false;
    public static boolean bln_FromCategory_Page_Not_Leftmenu = false;
    /** Video banners of the home page and the state of their players. */
    public static ArrayList<String> arl_VideoBannerURL = new ArrayList<>();
    /**
     * Values are typed as Object, so readers must cast each one. Casting to the wrong type throws
     * ClassCastException at run time.
     */
    public static ArrayList<HashMap<String, Object>> arl_AllHashMapDetails = new ArrayList<>();
    /**
     * Kept as an int that starts at 0, not as a boolean.
     */
    public static int StopRefreshVideo = 0;
    public static String str_Click_VideoURL = "";
    /** Fields of the extra registration fields, null while the store has none. */
    public static ArrayList<String> arl_NewFiledTag = null;

    /**
     * The price bounds are held as text and start empty. Parsing them with Integer.parseInt or
     * Double.parseDouble throws NumberFormatException on the empty string.
     */
    public static String FILTER_MIN_PRICE = "";
    public static String FILTER_MAX_PRICE = "";
    /**
     * The chosen slot's date, time and day text start empty, and bln_DeliverySlotData starts
     * false, until the code fills them.
     */
    public static String str_DeliverySlotDate = "";
    public static String str_DeliverySlotTime = "";
    public static String str_DeliverySlotDayPARAMETER = "";
    public static boolean bln_DeliverySlotData = false;
    /**
     * The coordinates are held as strings, not as numbers, so they must be parsed before any
     * arithmetic.
     */
    public static String BackFromPickupPage = "";
    public static String BackPickupLat = "";
    public static String BackPickupLong = "";
    public static String BackPriceRoundOff = "";
    public static String PAYMENT_METHOD_VALUE = "";
    public static boolean bln_PaymentWithMyOrderPage = false;
    public static boolean bln_Update_Review_Page_Call_GetcartAPI = false;
    public static boolean bln_GuestCheckoutBtnDisplay_Not = false;
    public static boolean bln_AdapterCall = false;
    /**
     * The prefixes do not tell the types here: TAG_ZIPCODE_CHECK is a string, while
     * str_Zipcode_Check is a boolean.
     */
    public static String TAG_ZIPCODE_CHECK = "";
    public static boolean str_Zipcode_Check = false;
    /**
     * A flag held as the text "0", so tests compare strings rather than booleans.
     */
    public static String HideZolaAttribute_Options = "0";

    // ------------------------------------------------------------------ settings of the store (defaults)

    public static String PRICE_MRP = "";
    public static String PRICE_WSP = "";
    public static String str_STABLE_VERSIOn_AUTHORIZE_PAYMENT = "";
    public static String str_Magento_GetInfoURL = "";
    /**
     * The default label text is "Item #", used until a setting replaces it.
     */
    public static String str_SKUNameBackend = "Item #";
    public static String str_Wallet_Date = "";
    public static String str_Wallet_Min_Amount = "";
    public static String str_AllCountry = "";
    public static String str_ByDefault_State = "";
    public static String str_AlmanaReturnpolicyPD = "";
    public static String str_AlmanaPickupPD = "";
    public static String str_WatsappChatNo = "";
    public static String str_CountryCodeWithIPBased = "";
    public static String str_Filter_Price_Text = "";
    public static String str_RegisterExtraField = "";
    public static String FirstDisplayInDetailsPage = "";
    public static String SecondDisplayInDetailsPage = "";
    public static String WebstoreURL = "";
    public static String Productunit_Lable = "";
    public static String str_StoreName = "";
    public static String str_StoreEmail = "";
    public static String str_StorePhoneNo = "";
    /**
     * A size setting kept as the string "0" rather than a number.
     */
    public static String str_ImageAllSizes = "0";
    /**
     * The quick checkout button label defaults to "Buy Now".
     */
    public static String str_QuickCheckoutButton_Name = "Buy Now";
    /**
     * Colors are six-digit hex strings in "#RRGGBB" form: black for the background and white for
     * the text by default.
     */
    public static String str_QuickCheckoutButtonbg_Color = "#000000";
    public static String str_QuickCheckoutText_Color = "#FFFFFF";
    public static String str_PaymentPage_Rename_Comment_Section = "";

    /**
     * Most flags here start false. Those that start true, such as bln_RemoveBarcodeImage,
     * MinSTOCKOrder and bln_UpdateCartAPI, keep that value until they are reassigned.
     */
    public static boolean bln_SKU_ENABLE = false;
    public static boolean bln_RemoveBarcodeImage = true;
    public static boolean Gridview_ImageSize_Increase = false;
    public static boolean bln_Share_With_Other_Options = false;
    public static boolean bln_Share_Price_Discount = true;
    public static boolean bln_Share_Without_Discount_Perecentage = true;
    public static boolean bln_SameAs_Billing_Address = false;
    public static boolean bln_GSTINAllPages = false;
    public static boolean bln_Spinner_NameOnly = false;
    public static boolean bln_Spinner_WithColor = false;
    public static boolean bln_SpinnerSelection_PriceComeToMain = false;
    /**
     * A boolean despite the TAG_ prefix, which elsewhere marks string keys.
     */
    public static boolean TAG_ONLY_PRICE = false;
    public static boolean TAG_ONLY_PRICE_CARTPAGE_REVIEWPAGE = false;
    public static boolean TAG_PRICE_DISPLAY_ANOTHER_USER = false;
    public static boolean bln_OutOfStockDisplayToAllPage = false;
    public static boolean bln_InStockQtyDisplay = false;
    public static boolean Spinner_Needed_ProductListingPage_EachRow = false;
    public static boolean ShowWarient_Options = false;
    public static boolean CategoryNeeded_OnProductListingPage = false;
    public static boolean SUB_Category_Needed_OnProductListingPage = false;
    public static boolean bln_DecimalPointShow = false;
    public static boolean bln_TotalSaving = false;
    public static boolean bln_RequiredFieldSignup = false;
    public static boolean bln_OrderCancelComment = false;
    public static boolean MinSTOCKOrder = true;
    public static boolean bln_AadharCard = false;
    public static boolean ShowAnoraFashionMultiple = false;
    public static boolean bln_IsCreditRequired = false;
    public static boolean bln_AlmanaValue = false;
    public static boolean bln_CountryValue = false;
    public static boolean bln_AddAddress_StateShow = false;
    public static boolean bln_AlmanaReturnpolicyPD = false;
    public static boolean bln_AlmanaPickupPD = false;
    public static boolean bln_WatsappChat = false;
    public static boolean bln_TwoStoreNeeded = false;
    public static boolean bln_GetCategoryAllTime = false;
    public static boolean bln_ZipcodeProductDetails = true;
    public static boolean bln_OrderReturnPolicy_ProductDetails = true;
    public static boolean bln_Image_SIZE_Increase_InProductDetailsPage = false;
    public static boolean bln_ImageClick_Popup_open_InProductDetailsPage = true;
    public static boolean bln_Feedback_Form_After_Payment_Success = false;
    public static boolean bln_GuestCheckout = false;
    public static boolean bln_CustomerVirtualAccount = false;
    public static boolean Show_only_Price_HomePage_ListingPage = false;
    /**
     * bln_STRIKE_ENABLE and bln_STRIKE_ENABLE_IN_PRODUCT_DETAILS_PAGE are separate fields, so
     * setting one leaves the other at its own value.
     */
    public static boolean bln_STRIKE_ENABLE = true;
    public static boolean bln_FirstDisplayMRP = false;
    public static boolean bln_HideRED_Discount_InProductDetailsPage = true;
    public static boolean bln_SHOW_ONLY_PRICE_IN_DETAILS_PAGE = false;
    public static boolean bln_FIRST_DISPLAY_ORGINAL_PRICE_AFTER_THAT_SPECIAL_IN_DETAILS_PAGE = false;
    public static boolean bln_STRIKE_ENABLE_IN_PRODUCT_DETAILS_PAGE = true;
    public static boolean bln_ExtraField = false;
    public static boolean Listing_Varient_Product_DetailsPage = false;
    public static boolean bln_CART_ZERO_Added_CART = false;
    public static boolean bln_Disable_Share_HTML_DETAILS = true;
    public static boolean bln_BioMetricLogin = false;
    public static boolean bln_UpdateCartAPI = true;
    public static boolean bln_ByPassPaymentMethod = false;
    public static boolean bln_QuickCheckout_Feature = false;
    public static boolean bln_QuickCheckout_DetailsPage = false;
    public static boolean bln_ShowSKU_PackageListWise = false;
    public static boolean bln_DisableOIS_Feature_Price = false;
    public static boolean bln_cart_icon_To_text = false;
    public static boolean bln_Enable_Price_Drop_Guest_Login = false;
    public static boolean bln_CartMinOrderQuantity = false;
    public static boolean bln_GiftboxCalculation = false;
    public static boolean bln_ShowVegNonVeg_Icon = false;
    /**
     * Last of the store settings; it starts false, like most of this group.
     */
    public static boolean bln_ShowProductWise_YourSavingLabel_CartPage = false;

    /** Settings read back from the saved answer by MainActivity. */
    public static boolean ShowRedDiscountPrice = true;
    /**
     * Until those values are read back, readers get these initial values. For example,
     * ShowRedDiscountPrice is true and CategoryWithImages is false.
     */
    public static boolean ShowWSPMSPPrice = false;
    public static boolean bln_HidePaymentCommentBox = true;
    public static boolean bln_RemoveChatHomeOrSide = false;
    /**
     * bln_RemoveChatHomeOrSide and bln_ChatInHome_SideMenu are independent booleans that start
     * false and true, so both need setting to describe one state.
     */
    public static boolean bln_ChatInHome_SideMenu = true;
    public static boolean CategoryWithImages = false;
}
