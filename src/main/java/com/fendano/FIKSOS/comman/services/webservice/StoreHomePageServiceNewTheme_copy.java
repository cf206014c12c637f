/*
 * Fetches a store's home screen JSON over HTTP, or re-reads a saved copy, and turns it into
 * StoreCategoryVO sections that hold StoreProduct summaries and ProductDetailVO details.
 * getStoreData picks a URL, calls sendRequest, passes the response to parseJson and stores the raw
 * text through DBService. getStoreDataFromSavedJsonFromString enters parseJson directly from a
 * string. parseJson saves store-wide settings from the data object into shared preferences, builds
 * one category per details entry with getItemList and getAllItemlist, then writes the whole
 * response to a Homescreen file through CreateAndSaveFile. The shared instance keeps the Context
 * in mContext, which parseJson and CreateAndSaveFile read, so one of the two entry methods must
 * run first; parsing also rewrites the static attribute keys PARAM_COLOR and PARAM_SIZES, which
 * package parsing then reads.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.db.helpers.DBService;
import com.fendano.FIKSOS.comman.services.gsonvo.StoreCategoryVO;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.HomeScreenNewInfo;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.allcommon.CommonClass;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.comman.utils.ui.Common_Data;
import com.fendano.FIKSOS.vos.AttributeVO;
import com.fendano.FIKSOS.vos.CustomOptionVO;
import com.fendano.FIKSOS.vos.OptionVO;
import com.fendano.FIKSOS.vos.PackageVO;
import com.fendano.FIKSOS.vos.PaymentVO;
import com.fendano.FIKSOS.vos.ProductCategoryVO;
import com.fendano.FIKSOS.vos.ProductDetailVO;
import com.fendano.FIKSOS.vos.ProductTagVO;
import com.fendano.FIKSOS.vos.ResponseVO;
import com.fendano.FIKSOS.vos.StoreProduct;
import com.fendano.FIKSOS.vos.SubAttributeVO;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One shared instance from getInstance serves every caller. Between calls it keeps mContext and
 * AttributeLength, and parsing overwrites the static GET_KEY, PARAM_COLOR, PARAM_SIZES and
 * str_GroupID fields, so after each call these hold values from the latest response.
 */
public class StoreHomePageServiceNewTheme_copy {

    /**
     * JSON key names used when reading the response. Several constants are aliases for the same
     * key: PARAM_SPECIAL_PRICE and PARAM_SPECIALPRICE both read specialprice, PARAM_HOME_TYPE and
     * PARAM_PRODUCT_HOME_TYPE both read product_home_type, and PARAM_EXPTIRY_DATE and
     * PARAM_EXPIRY_DATE both read expiration_date, so code that uses either name reads the same
     * field.
     */
    public static final String CALL_FOR_PRICE = "call_for_price";
    public static final String PARAM_PRODUCT_DESCRIPTION = "shortdescription";
    public static final String PARAM_PRODUCT_DETAILS = "product_details";
    public static final String PARAM_PRODUCT_IMAGES = "product_image";
    public static final String PARAM_PRODUCT_IMAGES_URL = "imageurl";
    public static final String PARAM_COLOR_CODE = "color_code";
    public static final String INQUIRY_FORM = "inquiry_form";
    public static final String WISHLIST_PRICE = "wishlist_price";
    public static final String RETURN_SYSTEM = "return_system";
    public static final String PARAM_MERCHANT_ID = "merchant_id";
    public static final String PARAM_PRODUCT_DETAIL_TYPE = "product_detail_type";
    public static final String PARAM_HOME_TYPE = "product_home_type";
    public static final String PARAM_PRODUCT_HOME_TYPE = "product_home_type";
    public static final String PARAM_PAYMENT_METHODS = "payment_methods";
    public static final String PARAM_PAYMENT_CART_URL = "cart_url";
    public static final String PARAM_PAYMENT_IMAGE_SIZE_LARGE = "image_size_large";
    public static final String PARAM_ID = "id";
    public static final String PARAM_INDEX = "index";
    public static final String PARAM_TITLE = "title";
    public static final String PARAM_VIEW_TYPE = "view_type";
    public static final String PARAM_NAME = "name";
    public static final String PARAM_IMAGE = "image";
    public static final String PARAM_PRICE = "price";
    public static final String PARAM_SPECIAL_PRICE = "specialprice";
    public static final String PARAM_SPECIALPRICE = "specialprice";
    public static final String PARAM_IS_IN_WISHLIST = "is_in_wishlist";
    public static final String PARAM_DISCOUNT = "discount";
    public static final String PARAM_IS_REQUIRED = "is_required";
    public static final String PARAM_VALUE = "value";
    public static final String PARAM_ITEM_LIST = "item_list";
    public static final String PARAM_TAG_TITLE = "title";
    public static final String PARAM_PACKAGE_DETAILS = "package_details";
    public static final String PARAM_CATEGORY_NAME = "category_name";
    public static final String PARAM_CATEGORY_ID = "category_id";
    public static final String PARAM_OPTION = "option";
    public static final String PARAM_QTY_INCRMNT = "qty_increment";
    public static final String PARAM_DELIVERY_TYPE = "delivery_type";
    public static final String PARAM_IMAGE_SCALE = "image_scale";
    public static final String PARAM_ADD_BUTON_SHOW = "add_button_show";
    public static final String PARAM_ANDROID_APP_LINK = "android_app_link";
    public static final String PARAM_IOS_APP_LINK = "ios_app_link";
    public static final String PARAM_SHARE_URL = "share_url";
    public static final String PARAM_ZIPCODE_CHECK = "zipcode_check";
    public static final String PARAM_PACKAGE_CHILDID = "child_id";
    public static final String PARAM_PACKAGE_UNIQUEID = "uniqueid";
    /**
     * Package key read as the attribute color. It starts equal to PARAM_COLOR, but it is final, so
     * it keeps this value after getAllItemlist reassigns PARAM_COLOR from the attribute labels.
     */
    public static final String PARAM_PACKAGE_COLORID = "Color";
    public static final String PARAM_PACKAGE_CONFIGATT1 = "config_attribute1";
    public static final String PARAM_PACKAGE_CONFIGCOMBI = "config_combination";
    public static final String PARAM_PACKAGE_CUBE = "cube";
    public static final String PARAM_PACKAGE_DIMENSION = "dimensions";
    public static final String PARAM_PACKAGE_WEIGHT = "weight";
    public static final String PARAM_CUSTOM_HIGEST_PRICE = "custom_highest_price";
    public static final String PARAM_PRODUCT_TAG = "product_tags";
    public static final String PARAM_MAIN_THEME_ID = "theme_id";
    public static final String PARAM_ITEM_THEME_ID = "theme_id";
    public static final String PARAM_OUT_OF_STOCK = "custom_attribute_stock";
    public static final String PARAM_PRODUCT_PICKUPONLY = "product_pickuponly";
    public static final String PARAM_PICKUP_COD = "pickup_cod";
    public static final String PARAM_PRODUCT_CONFIG_COMBINATION = "config_combination";
    public static final String PARAM_PRODUCT_CONFIG_ATTRIBUTE1 = "config_attribute1";
    public static final String PARAM_PRODUCT_CONFIG_ATTRIBUTE2 = "config_attribute2";
    public static final String PARAM_AVAILABLE_STOCK = "available_stock";
    public static final String PARAM_PRODUCT_ID = "productid";
    public static final String PARAM_UNIQUE_ID = "uniqueid";
    public static final String PARAM_STOCK_STATUS = "stock_status";
    public static final String PARAM_TYPE_ID = "typeid";
    /**
     * getAllItemlist reads these three keys from each package as strings and copies them unchanged
     * into PackageVO; no arithmetic is done on them in this class.
     */
    public static final String PARAM_ONE_PIECE_CALCULATION = "ois_special_code_1";
    public static final String PARAM_ONE_MRP_PRICE = "ois_special_code_2";
    public static final String PARAM_TWO_WSP_PRICE = "ois_special_code_3";
    public static final String PARAM_MINIMUM_QTY = "minimum_quantity";
    public static final String PARAM_MAXIMUM_QTY = "maximum_quantity";
    public static final String PARAM_EXPTIRY_DATE = "expiration_date";
    public static final String PARAM_RESTOC_DATE = "restock_date";
    public static final String PARAM_CASH_ON_DELIVERY = "cash_on_delivery";
    public static final String PARAM_TAX_RATE = "tax_rate";
    public static final String PARAM_EXTERNAL_URL = "external_url";
    public static final String PARAM_PACK_TYPE = "type";
    public static final String PARAM_PACK_ID = "purchasetypeid";
    public static final String PARAM_EXPIRY_DATE = "expiration_date";
    public static final String PARAM_RESTOCK_DATE = "restock_date";
    public static final String PARAM_SKU = "sku";
    public static final String PARAM_UPC = "upc";
    public static final String PARAM_SRP = "srp";
    public static final String PARAM_CHILDID = "child_id";
    public static final String PARAM_PSTOCK = "pstock";
    public static final String PARAM_INFO = "info";
    // Attribute keys, reassigned while parsing the attribute labels
    public static String PARAM_COLOR = "Color";
    public static String PARAM_SIZES = "Sizes";
    /**
     * Overwritten with each attribute label key as getAllItemlist walks the labels, so after a
     * parse it holds the key of the last label of the last product that had any.
     */
    public static String GET_KEY = "";
    /**
     * Read from shared preferences at the start of every getStoreData call and placed in the
     * group_id query parameter; it is empty when nothing has been stored.
     */
    public static String str_GroupID = "";
    /**
     * Instance returned by getInstance; null until the first call.
     */
    private static StoreHomePageServiceNewTheme_copy mStoreHomePageService = null;
    /**
     * Context saved by getStoreData and getStoreDataFromSavedJsonFromString before they call
     * parseJson. parseJson and CreateAndSaveFile read it for shared preferences, the app name
     * resource and file paths, so one of those entry methods must have run on this instance first.
     */
    Context mContext;
    /**
     * Number of attribute labels of the product getAllItemlist is reading. It decides how
     * PARAM_COLOR and PARAM_SIZES are chosen, and it keeps the value from the last product that
     * had labels.
     */
    private int AttributeLength = 0;

    /**
     * Creates the instance on first use and returns the same object on every later call, so all
     * callers share mContext and the other fields.
     */
    public static StoreHomePageServiceNewTheme_copy getInstance() {
        if (mStoreHomePageService == null) {
            mStoreHomePageService = new StoreHomePageServiceNewTheme_copy();
        }
        return mStoreHomePageService;
    }

    /**
     * Writes value as the whole content of a file named params inside the app folder, under the
     * directory from Common_Data.Filedata(context), and creates that folder first when it is
     * missing. parseJson uses it to keep the last home screen response in a file called
     * Homescreen. An IOException is printed and swallowed, so the caller cannot tell whether the
     * write succeeded.
     */
    public void CreateAndSaveFile(Context context, String params, String value) {
        try {
            // The folder name comes from the app_name string of the saved mContext, not from the
            // context argument, so mContext must already be set.
            String fname = mContext.getString(R.string.app_name);

            File gpxfile = new File(Common_Data.Filedata(context) + Tags.FOLDERPATH + fname);
            // mkdirs also creates missing parent folders. Its result is not checked, so a failure
            // here appears as an IOException from the FileWriter below.
            if (!gpxfile.exists()) {
                Utility.debugger("jvs recent in if CreateAndSaveFileWithText home....");
                gpxfile.mkdirs();
            } else {
                Utility.debugger("jvs recent in else CreateAndSaveFileWithText home....");
            }
            // FileWriter is opened without the append flag, so it truncates any earlier file of
            // the same name and each call replaces the previous content; flush and close then push
            // the text to disk.
            FileWriter writer = new FileWriter(gpxfile.toString() + "/" + params);
            writer.write(value);

            writer.flush();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Packs the seven arguments, in the order given, into a HomeScreenNewInfo and lets
     * RequestFactory wrap it as the final request JSON. In this class sendRequest only logs the
     * result, because that method fetches with a GET on the URL and sends no body.
     */
    public JSONObject generateRequestJson(String sellerId,
                                          String ownerId, String pageSize,
                                          String pageNo, String sortOrder, String categoryId,
                                          String locationId) {
        RequestFactory requestFactory = new RequestFactory();

        HomeScreenNewInfo input = new HomeScreenNewInfo(sellerId,
                ownerId, pageSize, pageNo, sortOrder, categoryId,
                locationId);
        return requestFactory.getFinalRequestObject(input);
    }

    /**
     * Loads the home screen for one store over the network and returns its sections. It saves the
     * context into mContext, reads the stored group id, builds the URL, fetches the JSON through
     * sendRequest, parses it with parseJson, then puts the raw text on responseVO and stores it in
     * the database. Any failure is swallowed, and the list built so far, possibly empty, is
     * returned.
     */
    public ArrayList<StoreCategoryVO> getStoreData(Context mContext,
                                                   String sellerId, String ownerId, String pageSize,
                                                   String pageNo, String sortOrder,
                                                   String groupId, String lang, String country,
                                                   ResponseVO responseVO, boolean fetchOnLine,
                                                   boolean bln_NewHomePage,
                                                   String str_CategoryId, String str_ThemeId, String ThemeURL) {
        ArrayList<StoreCategoryVO> categoryVOs = new ArrayList<StoreCategoryVO>();

        // Must come before parseJson, which reads mContext for shared preferences and the app
        // name.
        this.mContext = mContext;

        long startTime = System.currentTimeMillis();

        DBService dbService = new DBService();

        JSONObject response = null;

        // The group id is stored under Tags.GROUP_ID_GET_METHOD and defaults to empty when never
        // saved; it is copied into the static str_GroupID and sent as group_id.
        SharedPreferences mGroupID = mContext.getSharedPreferences(Tags.TAG_GROUP_ID_WITH_GET_METHOD, 0);
        str_GroupID = mGroupID.getString(Tags.GROUP_ID_GET_METHOD, "");
        Log.v("log_tag", "bln_NewHomePage Home Page " + bln_NewHomePage);
        String URL_NameVal = "";
        // bln_NewHomePage picks the endpoint. The new home page service also carries category_id
        // and theme_id, while the older home screen service sends only seller, group and location.
        // Both URLs go through CommonClass.URL_AllURL. For example, with category id 12 and theme
        // id 3 the new URL ends in &category_id=12&theme_id=3 followed by the group and location
        // parameters.
        if (bln_NewHomePage)
            URL_NameVal = CommonClass.URL_AllURL(AllURL.NEW_CRM1_URL + Tags.NewGETNewHomePagewebservice + "?seller_id=" + Tags.SUPPLIER_ID + "&category_id=" + str_CategoryId + "&theme_id=" + str_ThemeId + "&group_id=" + str_GroupID + "&location_id=" + Tags.LOCATIONWITHID);
        else
            URL_NameVal = CommonClass.URL_AllURL(AllURL.NEW_CRM1_URL + Tags.NewGETHomeScreenWebservice + "?seller_id=" + Tags.SUPPLIER_ID + "&group_id=" + str_GroupID + "&location_id=" + Tags.LOCATIONWITHID);

        Utility.debugger("jvs home URL..." + URL_NameVal);

        try {
            Utility.debugger("jvs home fetchOnLine..." + fetchOnLine);

            // Both branches do the same work: build a request, fetch, parse, set the response text
            // on responseVO and save it through DBService. They differ only in log output and in
            // where the database write falls relative to the timing log, so fetchOnLine does not
            // change the returned data.
            if (!fetchOnLine) {
                Utility.debugger("jvs home fetchOnLine else...");

                // The request JSON is only logged inside sendRequest; the data comes from a GET on
                // URL_NameVal.
                JSONObject request = generateRequestJson(ownerId, pageSize,
                        pageNo, sortOrder, groupId, lang, country);

                Utility.debugger("jvs home new theme url..." + URL_NameVal);
                Utility.debugger("jvs home new theme req..." + request);

                // sendRequest rethrows network and JSON errors. They land in the empty catch
                // below, so the caller sees only an empty list and the database is not updated.
                response = sendRequest(URL_NameVal, request, mContext);
                Utility.debugger("jvs URL Home Page Response...." + response.toString());

                // Parsing runs before the raw text is stored, so preferences, the Homescreen file
                // and the categories are updated even if the database write later fails.
                categoryVOs = parseJson(mContext, categoryVOs, response);
                /** This is the main response **/

                responseVO.setResponse(response.toString());
                // Persists responseVO, which now holds the raw response text, through DBService.
                dbService.setResponseInDB(mContext, responseVO);

                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                Utility.debugger("jvs url home new theme time milliseconds...." + response.toString());
                Utility.debugger("jvs string search word 2...");
                Utility.debugger("jvs home time elapsedTime...." + elapsedTime);
            } else {
                Utility.debugger("jvs home fetchOnLine if...");
                JSONObject request = generateRequestJson(ownerId, pageSize,
                        pageNo, sortOrder, groupId, lang, country);

                Utility.debugger("jvs home new theme url..." + URL_NameVal);
                Utility.debugger("jvs home new theme req..." + request);

                response = sendRequest(URL_NameVal, request, mContext);

                categoryVOs = parseJson(mContext, categoryVOs, response);
                Utility.debugger("jvs home new theme Response val...." + response.toString());

                /** This is the main response **/
                responseVO.setResponse(response.toString());
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                Utility.debugger("jvs home new theme time milliseconds...." + elapsedTime);
                // In this branch the database write comes last, after the elapsed time is logged;
                // the stored content is the same as in the other branch.
                dbService.setResponseInDB(mContext, responseVO);
            }
        } catch (Exception e) {

        } finally {
            Utility.debugger("jvs home category return..." + categoryVOs.size());
            // A return inside finally runs on every path and discards any exception still in
            // flight. Callers get no exception from this method, only a list that may be empty or
            // may hold the categories parsed before a later step failed.
            return categoryVOs;
        }
    }


    /**
     * Parses a previously saved home screen JSON response into store categories.
     *
     * @param mContext
     * @param response
     */
    public ArrayList<StoreCategoryVO> getStoreDataFromSavedJsonFromString(Context mContext, String response) {
        // Restores the home screen from text saved earlier, with no network call. It stores the
        // context in mContext for parseJson, parses only a non-empty string, and catches every
        // Throwable, so a null or malformed string yields an empty list.
        ArrayList<StoreCategoryVO> categoryVOs = new ArrayList<StoreCategoryVO>();

        this.mContext = mContext;

        long startTime = System.currentTimeMillis();

        try {
            Utility.debugger("jvs saved json..." + response);
            if (!response.equalsIgnoreCase("")) {
                // parseJson also rewrites the Homescreen file with this same text and reapplies
                // the store-wide settings to shared preferences.
                categoryVOs = parseJson(mContext, categoryVOs, new JSONObject(response));

                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;

                Utility.debugger("jvs url home new theme time milliseconds...." + elapsedTime);

                Utility.debugger("jvs string search word 3...");
            }

        } catch (Throwable e) {

        }
        // Returns a new empty list when the string is empty or when parsing failed before any
        // category was built.
        return categoryVOs;
    }

    /**
     * Keys for the currency fields that parseJson copies into shared preferences.
     */
    public static final String PARAM_CURRENCY_SYMBOL = "currency_symbol";
    public static final String PARAM_CURRENCY = "currency";
    public static final String PARAM_WORKING_KEY = "working_key";
    public static final String PARAM_ACCESS_CODE = "access_code";

    /**
     * Fetches the JSON at URL_NAME with HttpConnector.getMethodForAllData, passing false as its
     * second argument, and returns it; the request object is only logged. Each catch logs the
     * exception type and rethrows the same exception, so the caller decides how to handle
     * failures. The specific catches come before the general one because Java rejects a subclass
     * catch that follows its superclass.
     */
    public JSONObject sendRequest(String URL_NAME, JSONObject request,
                                  Context mContext) throws Exception {
        JSONObject jsonResponse = null;
        new ArrayList<>(0);

        try {
            Utility.debugger("jvs URL req" + request.toString());

            jsonResponse = HttpConnector.getMethodForAllData(URL_NAME, false);
        } catch (MalformedURLException e1) {
            Utility.debugger("MalformedURLException");
            e1.printStackTrace();
            throw e1;
        } catch (SocketTimeoutException e2) {
            Utility.debugger("SocketTimeoutException");

            e2.printStackTrace();
            throw e2;
        } catch (IOException e3) {
            Utility.debugger("IOException");

            e3.printStackTrace();
            throw e3;
        } catch (JSONException e4) {
            Utility.debugger("JSONException");

            e4.printStackTrace();
            throw e4;
        } catch (Exception e) {
            Utility.debugger("Exception");
            throw e;
        }
        return jsonResponse;
    }

    /**
     * Applies one home screen response. When data.status is non-zero, it copies store-wide
     * settings from the data object into shared preferences and the payment table, then builds one
     * StoreCategoryVO per entry of data.details and appends it to categoryVOs. A status of 0 skips
     * all of that. Whatever the status, the whole response is then written to the Homescreen file.
     * Preferences come from mContext while the database uses the context argument, so mContext
     * must be set first.
     */
    public ArrayList<StoreCategoryVO> parseJson(Context context,
                                                ArrayList<StoreCategoryVO> categoryVOs, JSONObject result) {
        JSONArray details;
        try {
            // getJSONObject and getInt throw a JSONException when data or status is missing. The
            // outer catch then skips every step, and only the file save below runs.
            int status = result.getJSONObject("data").getInt("status");
            if (status != 0) {
                // app_type is written even when absent, as an empty string, so a response without
                // it clears the value saved by an earlier one.
                String AppKey = "";
                if (result.getJSONObject("data").has("app_type"))
                    AppKey = result.getJSONObject("data").getString("app_type");
                SharedPreferences mSharedPrefrenceText = mContext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_TYPE, 0);
                SharedPreferences.Editor mEditorText_AppName = mSharedPrefrenceText.edit();
                mEditorText_AppName.putString(Tags.APPKEY, AppKey);
                mEditorText_AppName.commit();

                try {
                    // A non-empty payment_methods array is wrapped back into an object under the
                    // same key and inserted as JSON for Tags.SUPPLIER_ID. An empty array removes
                    // the stored payment types. If the key is missing, getJSONArray throws and
                    // neither happens, so the old rows stay.
                    JSONArray jsonArray_PaymentMethods = result.getJSONObject("data").getJSONArray(PARAM_PAYMENT_METHODS);
                    DBService dbService = new DBService();
                    if (jsonArray_PaymentMethods != null && jsonArray_PaymentMethods.length() > 0) {
                        JSONObject jsonObjectPaymentMethod = new JSONObject();
                        jsonObjectPaymentMethod.put(PARAM_PAYMENT_METHODS, jsonArray_PaymentMethods);
                        PaymentVO paymentVO = new PaymentVO();
                        paymentVO.setSupplierID(Tags.SUPPLIER_ID);
                        paymentVO.setParamJSON(jsonObjectPaymentMethod.toString());
                        dbService.insertPaymentTypes(context, paymentVO, "0", true);
                        Log.v("log_tag","App Payment Method "+jsonArray_PaymentMethods.length());
                    } else {
                        dbService.removePaymentTypes(context);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                //   View_Type
                try {
                    // view_type is read without a presence check. When it is missing, the
                    // exception is caught and the saved view type keeps its previous value.
                    String view_Type = result.getJSONObject("data").getString(PARAM_VIEW_TYPE);
                    SharedPreferences mSharedPrefrence = mContext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_VIEW, 0);
                    SharedPreferences.Editor mEditorText = mSharedPrefrence.edit();
                    mEditorText.putString(Tags.VIEWTYPE, view_Type);
                    mEditorText.commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Like app_type, platform is saved as an empty string when the response lacks it.
                String Platform = "";
                if (result.getJSONObject("data").has("platform"))
                    Platform = result.getJSONObject("data").getString("platform");
                SharedPreferences mSharedPrefrencePlatform = mContext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_PLATFORM, 0);
                SharedPreferences.Editor mEditorPlatformText = mSharedPrefrencePlatform.edit();
                mEditorPlatformText.putString(Tags.PLATFORMKEY, Platform);
                mEditorPlatformText.commit();

                try {
                    // Each of the following settings sits in its own try block, so one missing key
                    // leaves only that preference unchanged and the rest are still saved. The cart
                    // URL goes into the PREFRENCE_URLS file under PREFRENCE_CART_URL.
                    SharedPreferences mSharedPrefrencePrm2 =
                            mContext.getSharedPreferences("PREFRENCE_URLS", 0);
                    SharedPreferences.Editor mEditorPrm2 = mSharedPrefrencePrm2.edit();
                    mEditorPrm2.putString("PREFRENCE_CART_URL", result.getJSONObject("data").getString(PARAM_PAYMENT_CART_URL));
                    mEditorPrm2.commit();
                } catch (Exception e) {
                }

//                SHARED_PREFRENCE_IMAGE_SIZE
                try {
                    // Stores image_size_large under Tags.TAG_SHARED_IMAGE_SIZE; a missing key
                    // keeps the size saved earlier.
                    SharedPreferences mSharedPrefrencePrm2 = mContext.getSharedPreferences("SHARED_PREFRENCE_IMAGE_SIZE", 0);
                    SharedPreferences.Editor mEditorPrm2 = mSharedPrefrencePrm2.edit();
                    String str_ImageSize = result.getJSONObject("data").getString(PARAM_PAYMENT_IMAGE_SIZE_LARGE);

                    mEditorPrm2.putString(Tags.TAG_SHARED_IMAGE_SIZE, str_ImageSize);
                    mEditorPrm2.commit();
                } catch (Exception e) {
                }

//                SHARED_PREFRENCE_WISHLIST_PRICE
                try {
                    // Wishlist price, call for price, inquiry form and return system follow the
                    // same pattern, each in its own preference file. Screens that read them see
                    // the latest response's values, or the older ones where a key was absent.
                    SharedPreferences mSharedPrefrencePrm2 = mContext.getSharedPreferences("SHARED_PREFRENCE_WISHLIST_PRICE", 0);
                    SharedPreferences.Editor mEditorPrm2 = mSharedPrefrencePrm2.edit();
                    String str_WishListPrice = result.getJSONObject("data").getString(WISHLIST_PRICE);

                    mEditorPrm2.putString(Tags.TAG_WISHLIST_PRICE, str_WishListPrice);
                    mEditorPrm2.commit();
                } catch (Exception e) {
                }

                // SHARED_PREFRENCE_CALL_FOR_PRICE
                try {
                    SharedPreferences mSharedPrefrencePrm2 = mContext.getSharedPreferences("SHARED_PREFRENCE_CALL_FOR_PRICE", 0);
                    SharedPreferences.Editor mEditorPrm2 = mSharedPrefrencePrm2.edit();
                    String str_CallForPrice = result.getJSONObject("data").getString(CALL_FOR_PRICE);

                    mEditorPrm2.putString(Tags.TAG_CALL_FOR_PRICE, str_CallForPrice);
                    mEditorPrm2.commit();
                } catch (Exception e) {
                }

                // SHARED_PREFRENCE_INQUIRY_FORM
                try {
                    SharedPreferences mSharedPrefrencePrm2 = mContext.getSharedPreferences("SHARED_PREFRENCE_INQUIRY_FORM", 0);
                    SharedPreferences.Editor mEditorPrm2 = mSharedPrefrencePrm2.edit();
                    String str_InquiryForm = result.getJSONObject("data").getString(INQUIRY_FORM);

                    mEditorPrm2.putString(Tags.TAG_INQUIRY_FORM, str_InquiryForm);
                    mEditorPrm2.commit();
                } catch (Exception e) {
                }


                // Unlike its neighbours, this block prints the exception when return_system is
                // missing; the saved value still stays unchanged.
                try {
                    //SHARED_PREFRENCE_RETURN_SYSTEM
                    SharedPreferences mSharedPrefrencePrm2 = mContext.getSharedPreferences("SHARED_PREFRENCE_RETURN_SYSTEM", 0);
                    SharedPreferences.Editor mEditorPrm2 = mSharedPrefrencePrm2.edit();
                    String str_ReturnFormSysem = result.getJSONObject("data").getString(RETURN_SYSTEM);

                    mEditorPrm2.putString(Tags.TAG_RETURN_SYSTEM, str_ReturnFormSysem);
                    mEditorPrm2.commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }

//                SHARED_PREFRENCE_DELIVERY_TYPE
                try {
                    // Delivery type, image scale and the add button flag are saved as the strings
                    // received, with no check of their values.
                    SharedPreferences mSharedPrefrencePrm2 = mContext.getSharedPreferences("SHARED_PREFRENCE_DELIVERY_TYPE", 0);
                    SharedPreferences.Editor mEditorPrm2 = mSharedPrefrencePrm2.edit();
                    String str_DeliveryType = result.getJSONObject("data").getString(PARAM_DELIVERY_TYPE);

                    mEditorPrm2.putString(Tags.TAG_SHARED_DELIVERY_TYPE, str_DeliveryType);
                    mEditorPrm2.commit();
                } catch (Exception e) {
                }

//                SHARED_PREFRENCE_IMAGE_SCALE
                try {
                    SharedPreferences mSharedPrefrencePrm2 = mContext.getSharedPreferences("SHARED_PREFRENCE_IMAGE_SCALE", 0);
                    SharedPreferences.Editor mEditorPrm2 = mSharedPrefrencePrm2.edit();
                    String str_ImageScale = result.getJSONObject("data").getString(PARAM_IMAGE_SCALE);

                    mEditorPrm2.putString(Tags.TAG_SHARED_IMAGE_SCALE, str_ImageScale);
                    mEditorPrm2.commit();
                } catch (Exception e) {
                }

//                SHARED_PREFRENCE_ADD_BUTTON
                try {
                    SharedPreferences mSharedPrefrencePrm2 = mContext.getSharedPreferences("SHARED_PREFRENCE_ADD_BUTTON", 0);
                    SharedPreferences.Editor mEditorPrm2 = mSharedPrefrencePrm2.edit();
                    String str_ADDButton = result.getJSONObject("data").getString(PARAM_ADD_BUTON_SHOW);

                    mEditorPrm2.putString(Tags.TAG_SHARED_ADD_BUTTON, str_ADDButton);
                    mEditorPrm2.commit();
                } catch (Exception e) {
                }

//                SHARED_PREFRENCE_ANDROID_APP
                try {
                    // The Android link, iOS link and share URL are each optional; a missing one
                    // keeps its earlier saved value.
                    SharedPreferences mSharedPrefrencePrm2 = mContext.getSharedPreferences("SHARED_PREFRENCE_ANDROID_APP", 0);
                    SharedPreferences.Editor mEditorPrm2 = mSharedPrefrencePrm2.edit();
                    String str_AndroidApp = result.getJSONObject("data").getString(PARAM_ANDROID_APP_LINK);

                    mEditorPrm2.putString(Tags.TAG_ANDROID_APP, str_AndroidApp);
                    mEditorPrm2.commit();
                } catch (Exception e) {
                }
//                SHARED_PREFRENCE_IOS_APP
                try {
                    SharedPreferences mSharedPrefrencePrm2 = mContext.getSharedPreferences("SHARED_PREFRENCE_IOS_APP", 0);
                    SharedPreferences.Editor mEditorPrm2 = mSharedPrefrencePrm2.edit();
                    String str_IOSApp = result.getJSONObject("data").getString(PARAM_IOS_APP_LINK);

                    mEditorPrm2.putString(Tags.TAG_IOS_APP, str_IOSApp);
                    mEditorPrm2.commit();
                } catch (Exception e) {
                }
//                SHARE_APP
                try {
                    SharedPreferences mSharedPrefrencePrm2 = mContext.getSharedPreferences("SHARE_APP", 0);
                    SharedPreferences.Editor mEditorPrm2 = mSharedPrefrencePrm2.edit();
                    String str_ShareApp = result.getJSONObject("data").getString(PARAM_SHARE_URL);

                    mEditorPrm2.putString("SHARE_APP_VALUE", str_ShareApp);
                    mEditorPrm2.commit();
                } catch (Exception e) {
                }
//                PARAM_ZIPCODE_CHECK
                if (result.getJSONObject("data").has(PARAM_ZIPCODE_CHECK))
                    Tags.TAG_ZIPCODE_CHECK = result.getJSONObject("data").getString(PARAM_ZIPCODE_CHECK);


                // The currency and currency symbol are written only when the value read from
                // SHARED_PREFRENCE_CURRENCY_RATE is empty or was never saved; once that preference
                // holds a value, the response's currency fields are ignored. Just above,
                // zipcode_check, when present, goes into the static Tags.TAG_ZIPCODE_CHECK rather
                // than shared preferences, so it lasts only while the process lives.
                String get_CurrencyRate = mContext.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_RATE", 0).getString("", "");

                if (get_CurrencyRate.equalsIgnoreCase("")) {

                    try {
                        SharedPreferences mSharedPrefrencePrm2 = mContext.getSharedPreferences("SHARED_PREFRENCE_CURRENCY", 0);
                        SharedPreferences.Editor mEditorPrm2 = mSharedPrefrencePrm2.edit();
                        String str_Currency = result.getJSONObject("data").getString(PARAM_CURRENCY);

                        mEditorPrm2.putString("", str_Currency);
                        mEditorPrm2.commit();
                    } catch (Exception e) {
                    }

                    //SHARED_PREFRENCE_CURRENCY_SYMBOL
                    try {
                        SharedPreferences mSharedPrefrencePrm2 = mContext.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_SYMBOL", 0);
                        SharedPreferences.Editor mEditorPrm2 = mSharedPrefrencePrm2.edit();
                        String str_CurrencySymbol = result.getJSONObject("data").getString(PARAM_CURRENCY_SYMBOL);

                        mEditorPrm2.putString("", str_CurrencySymbol);
                        mEditorPrm2.commit();
                    } catch (Exception e) {
                    }
                }

                // details is required. If it is missing, the JSONException ends parsing here,
                // after all the settings above were already saved, and no categories are added.
                details = result.getJSONObject("data").getJSONArray(
                        "details");
                new ArrayList<>();
                // One category per details entry, in array order. Categories are appended to the
                // list passed in, so any entries it already held stay first.
                for (int j = 0; j < details.length(); j++) {

                    JSONObject objs = details.getJSONObject(j);
                    StoreCategoryVO category = new StoreCategoryVO();
                    try {

                        // index, title and view_type are required. A missing one throws a
                        // JSONException, which is caught below, and the category is still added
                        // with the fields set up to that point and no products.
                        category.setIndex(objs.getInt(PARAM_INDEX));
                        category.setTitle(objs.getString(PARAM_TITLE));
                        category.setView_type(objs.getString(PARAM_VIEW_TYPE));
                        // theme_id and category_id default to empty strings, so later code gets an
                        // empty string rather than null when the server omits them.
                        if (objs.has(PARAM_MAIN_THEME_ID))
                            category.setMainThemeID(objs.getString(PARAM_MAIN_THEME_ID));
                        else
                            category.setMainThemeID("");

                        if (objs.has(PARAM_CATEGORY_ID))
                            category.setCategory_id(objs.getString(PARAM_CATEGORY_ID));
                        else
                            category.setCategory_id("");

                        // A recently_viewed section ignores item_list and takes its products from
                        // the local Recentlyview file, so its content comes from this device
                        // rather than from the response.
                        if (objs.getString(PARAM_VIEW_TYPE).equalsIgnoreCase("recently_viewed")) {
                            File file = new File(Common_Data.Filedata(context) + Tags.FOLDERPATH + mContext.getString(R.string.app_name) + "/Recentlyview");
                            if (file.exists()) {
                                StringBuilder text = new StringBuilder();
                                try {
                                    // Each line is trimmed and followed by a newline, and the
                                    // whole file must form one JSON array. A read error keeps
                                    // whatever text was already collected; bad JSON then throws at
                                    // the JSONArray constructor and leaves the category without
                                    // products.
                                    BufferedReader br
                                            = new BufferedReader(new FileReader(file));

                                    String line;
                                    while ((line = br.readLine()) != null) {
                                        text.append(line.trim());
                                        text.append('\n');
                                    }
                                    br.close();

                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                ArrayList<StoreProduct> storeProductsList = new ArrayList<>();
                                ArrayList<ProductDetailVO> productDetailVOArrayList = new ArrayList<>();
                                JSONArray jsonArrayData = new JSONArray(text.toString());
                                storeProductsList = getItemList(storeProductsList, jsonArrayData);
                                productDetailVOArrayList = getAllItemlist(jsonArrayData);
                                category.setProductList(storeProductsList);
                                category.setProductDetailsVO(productDetailVOArrayList);
                            } else {
                                // Without the file, an empty array still goes through both
                                // builders, so the category gets empty lists rather than null
                                // ones.
                                ArrayList<StoreProduct> storeProductsList = new ArrayList<>();
                                ArrayList<ProductDetailVO> productDetailVOArrayList = new ArrayList<>();
                                JSONArray jsonArrayData = new JSONArray();
                                storeProductsList = getItemList(storeProductsList, jsonArrayData);
                                productDetailVOArrayList = getAllItemlist(jsonArrayData);

                                category.setProductList(storeProductsList);
                                category.setProductDetailsVO(productDetailVOArrayList);
                            }
                        } else {
                            // Every other view type needs item_list. The same array feeds both the
                            // summary list and the detail list, so entry i of one matches entry i
                            // of the other only while getItemList skips no element.
                            ArrayList<StoreProduct> storeProductsList = new ArrayList<>();
                            ArrayList<ProductDetailVO> productDetailVOArrayList = new ArrayList<>();

                            JSONArray jsonArrayData = objs.getJSONArray(PARAM_ITEM_LIST);
                            storeProductsList = getItemList(storeProductsList, jsonArrayData);
                            productDetailVOArrayList = getAllItemlist(jsonArrayData);

                            category.setProductList(storeProductsList);
                            category.setProductDetailsVO(productDetailVOArrayList);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Added even after a JSONException above, so the output has one category for
                    // each details entry reached.
                    categoryVOs.add(category);


                }
            }
        } catch (JSONException e) {
            // Catches JSONExceptions from the data object and the details array; categories added
            // before the failure stay in the list.
            e.printStackTrace();
        }
        // Runs for every status and after caught parse failures, so the Homescreen file is
        // replaced by this response, including a status 0 response.
        CreateAndSaveFile(mContext, "Homescreen", result.toString());

        return categoryVOs;
    }

    /**
     * Builds the list of products shown on the home screen.
     *
     * @param storeProductsList List the parsed products are added to.
     * @param jsonArrayData     JSON array of the products.
     */
    public ArrayList<StoreProduct> getItemList(ArrayList<StoreProduct> storeProductsList, JSONArray jsonArrayData) {

        // Appends one StoreProduct per array element to storeProductsList and returns that same
        // list. An element whose object cannot be read, or whose price field cannot be read as a
        // number, is skipped by the catch at the end of the loop. For an empty array it returns a
        // new empty list instead of the list passed in.
        if (jsonArrayData.length() > 0) {
            for (int i = 0; i < jsonArrayData.length(); i++) {
                // A product whose fields fail to parse is skipped
                try {
                    JSONObject objs1 = jsonArrayData.getJSONObject(i);
                    StoreProduct adProduct1 = new StoreProduct();

                    // With Tags.TAG_PRICE_DISPLAY_ANOTHER_USER set, a non-empty price is replaced
                    // by custom_highest_price; otherwise price is used as given. Both branches
                    // treat an empty price string as 0 and leave the price unset when the price
                    // key is absent. For example, price 10 with custom_highest_price 15 gives 15
                    // when the flag is set and 10 when it is not. If the flag is set and
                    // custom_highest_price is missing, getDouble throws and the product is
                    // skipped.
                    if (Tags.TAG_PRICE_DISPLAY_ANOTHER_USER) {
                        if (objs1.has("price")) {
                            if (objs1.getString("price").equalsIgnoreCase("")) {
                                adProduct1.setPrice(0);
                            } else {
                                Log.v("log_tag","Value "+objs1.getDouble(PARAM_CUSTOM_HIGEST_PRICE));
                                adProduct1.setPrice(objs1.getDouble(PARAM_CUSTOM_HIGEST_PRICE));
                            }
                        }
                    } else {
                        if (objs1.has("price")) {
                            if (objs1.getString("price").equalsIgnoreCase("")) {
                                adProduct1.setPrice(0);
                            } else {
                                adProduct1.setPrice(objs1.getDouble("price"));
                            }
                        }
                    }

                    // A product whose image equals Tags.str_Click_VideoURL, ignoring case, gets
                    // mute check value 1, and any other image gets 0; without an image key the
                    // value stays unset.
                    if (objs1.has("image")) {
                        adProduct1.setImgUrl(objs1.getString("image"));
                        if (Tags.str_Click_VideoURL.equalsIgnoreCase(objs1.getString("image"))) {
                            adProduct1.setMute_CheckValue("1");
                            Log.v("log_tag","All Data "+objs1.getString("image"));
                        } else {
                            adProduct1.setMute_CheckValue("0");
                        }
                    }

                    if (objs1.has(PARAM_PICKUP_COD)) {
                        adProduct1.setStringPickup_COD(objs1.getString(PARAM_PICKUP_COD));
                    }
                    // category_id, product id, theme id and external URL default to empty strings
                    // when absent; the other optional keys are left unset on the StoreProduct.
                    if (objs1.has(PARAM_CATEGORY_ID))
                        adProduct1.setCategoryId(objs1.getString(PARAM_CATEGORY_ID));
                    else
                        adProduct1.setCategoryId("");

                    if (objs1.has(PARAM_CATEGORY_NAME)) {
                        adProduct1.setCategoryName(objs1.getString(PARAM_CATEGORY_NAME));
                    }
                    if (objs1.has("name")) {
                        adProduct1.setName(objs1
                                .getString("name"));
                    }
                    if (objs1.has(PARAM_PRODUCT_ID))
                        adProduct1.setProduct_id(objs1.getString(PARAM_PRODUCT_ID));
                    else
                        adProduct1.setProduct_id("");

                    if (objs1.has(PARAM_MAIN_THEME_ID))
                        adProduct1.setItemThemeID(objs1.getString(PARAM_MAIN_THEME_ID));
                    else
                        adProduct1.setItemThemeID("");


                    if (objs1.has(PARAM_PRODUCT_DETAIL_TYPE)) {
                        adProduct1.setProductDetailType(objs1.
                                getString(PARAM_PRODUCT_DETAIL_TYPE));
                    }
                    if (objs1.has(PARAM_PRODUCT_HOME_TYPE)) {
                        adProduct1.setProductHomeType(objs1.
                                getString(PARAM_PRODUCT_HOME_TYPE));
                    }
                    if (objs1.has(PARAM_PRODUCT_PICKUPONLY)) {
                        adProduct1.setStringPickupOnly(objs1.getString(PARAM_PRODUCT_PICKUPONLY));
                    }
                    if (objs1.has(PARAM_HOME_TYPE)) {
                        adProduct1.setHomeType(objs1.
                                getString(PARAM_HOME_TYPE));
                    }

                    if (objs1.has(PARAM_DISCOUNT)) {
                        adProduct1.setDiscount(objs1.getString(PARAM_DISCOUNT));
                    }

                    if (objs1.has(PARAM_SPECIALPRICE)) {
                        adProduct1.setSpecialprice(objs1
                                .getString(PARAM_SPECIALPRICE));
                    }

                    if (objs1.has(PARAM_SKU)) {
                        adProduct1.setSku(objs1.getString(PARAM_SKU));
                    }

                    if (objs1.has(PARAM_AVAILABLE_STOCK)) {
                        adProduct1.setAvailable_stock(objs1.getString(PARAM_AVAILABLE_STOCK));
                    }
                    // upc, cash on delivery and tax rate are read without a presence check. Each
                    // sits in its own try, so a missing key prints a stack trace but keeps the
                    // product.
                    try {
                        adProduct1.setUpcNumber(objs1.getString(PARAM_UPC));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        adProduct1.setCashondelivery(objs1.getString(PARAM_CASH_ON_DELIVERY));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        adProduct1.setTaxRate(objs1.getString(PARAM_TAX_RATE));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    if (objs1.has(PARAM_TYPE_ID)) {
                        adProduct1.setTypeId(objs1
                                .getString(PARAM_TYPE_ID));
                    }

                    if (objs1.has(PARAM_MINIMUM_QTY)) {
                        adProduct1.setMinimum_qty(objs1.getString(PARAM_MINIMUM_QTY));
                    }

                    if (objs1.has(PARAM_MAXIMUM_QTY)) {
                        adProduct1.setMaximum_qty(objs1.getString(PARAM_MAXIMUM_QTY));
                    }

                    if (objs1.has(PARAM_QTY_INCRMNT)) {
                        adProduct1.setQty_increment(objs1.getString(PARAM_QTY_INCRMNT));
                    }

                    if (objs1.has(PARAM_EXTERNAL_URL)) {
                        adProduct1.setExternalURL(objs1.getString(PARAM_EXTERNAL_URL));
                    } else
                        adProduct1.setExternalURL("");

                    // Sets typeid a second time from the same key, which leaves the stored value
                    // as it was.
                    if (objs1.has(PARAM_TYPE_ID)) {
                        adProduct1.setTypeId(objs1.getString(PARAM_TYPE_ID));
                    }


                    if (objs1.has(PARAM_EXPIRY_DATE)) {
                        adProduct1.setExpiration_date(objs1.getString(PARAM_EXPIRY_DATE));
                    }
                    if (objs1.has("brand_id")) {
                        adProduct1.setBrandID(objs1.getString("brand_id"));
                    }
                    if (objs1.has(PARAM_RESTOCK_DATE)) {
                        adProduct1.setRestock_date(objs1.getString(PARAM_RESTOCK_DATE));
                    }
                    if (objs1.has(PARAM_STOCK_STATUS)) {
                        adProduct1.setStock_status(objs1.getString(PARAM_STOCK_STATUS));
                    }
                    // Failures for custom_attribute_stock and special_code1 are swallowed without
                    // a trace, leaving those fields unset.
                    try {
                        adProduct1.setCustomAttributeStock(objs1.getString(PARAM_OUT_OF_STOCK));
                    } catch (Exception e) {
                    }
                    try {
                        adProduct1.setSpecial_code1(objs1.getString("special_code1"));
                    } catch (Exception e) {
                    }


                    try {

                        ArrayList<ProductTagVO> productTagVOArrayList = new ArrayList<>(0);
                        // Tags are set only when product_tags is present and non-empty. Each tag
                        // needs both title and color_code; a missing one drops all tags of this
                        // product through the catch but keeps the product.
                        if (objs1.has(PARAM_PRODUCT_TAG)) {
                            JSONArray arrayTags = objs1.getJSONArray(PARAM_PRODUCT_TAG);
                            if (arrayTags.length() != 0) {
                                for (int tagIndex = 0; tagIndex < arrayTags.length(); tagIndex++) {
                                    JSONObject jsonObject_Tags = arrayTags.getJSONObject(tagIndex);
                                    ProductTagVO productTagVO = new ProductTagVO();
                                    productTagVO.setTitle(jsonObject_Tags.getString(PARAM_TAG_TITLE));
                                    productTagVO.setColor_code(jsonObject_Tags.getString(PARAM_COLOR_CODE));

                                    productTagVOArrayList.add(productTagVO);
                                }
                                adProduct1.setProductTagVOS(productTagVOArrayList);
                            }
                        }


                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    // Reached only when every unguarded read above succeeded.
                    storeProductsList.add(adProduct1);


                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // Returns the caller's list with the new products appended.
            return storeProductsList;
        }
        return new ArrayList<>();
    }

    /**
     * Builds the detailed product list (attributes, custom options and packages) for the home screen items.
     *
     * @param jsonArrayData JSON array of the products.
     */
    public ArrayList<ProductDetailVO> getAllItemlist(JSONArray jsonArrayData) {

        // Builds a full ProductDetailVO for each array element, with images, tags, categories,
        // attributes, custom options and package variants. Each field is read in its own try, so a
        // missing or badly typed key leaves only that field unset. Attribute parsing runs before
        // package parsing because packages look up attribute titles in the maps built there and
        // read the PARAM_COLOR and PARAM_SIZES keys it sets. A failure to get an element object
        // ends the loop and returns the products built before it.
        ProductDetailVO vo = new ProductDetailVO();
        ArrayList<ProductDetailVO> allItemslist = new ArrayList<>();

        // attributeList and subattributeHashMap live outside the loop but are replaced at the
        // start of each product's attribute step, so packages see only their own product's
        // attributes.
        ArrayList<AttributeVO> attributeList = new ArrayList<AttributeVO>(0);
        HashMap<String, HashMap<String, SubAttributeVO>> subattributeHashMap = new HashMap<String, HashMap<String, SubAttributeVO>>(0);
        new HashMap<String, SubAttributeVO>(0);
        // One set for the whole call. Each product's categories are added to it and it is handed
        // to each product, so at that point it holds the categories of this and every earlier
        // product; how duplicates merge depends on the equals and hashCode of ProductCategoryVO.
        HashSet<ProductCategoryVO> productCategoryVOHashSet = new HashSet<>(0);
        try {
            for (int productDetailsIndex = 0; productDetailsIndex < jsonArrayData.length(); productDetailsIndex++) {

                vo = new ProductDetailVO();

                JSONObject jsonObject1 = jsonArrayData.getJSONObject(productDetailsIndex);

                try {
                    // name is logged and then set; a missing name prints a stack trace and leaves
                    // the product name unset.
                    Log.v("log_tag", "Name " + jsonObject1.getString("name"));
                    vo.setProduct_name(jsonObject1.getString("name"));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }


                try {
                    // qty_increment defaults to "1" when absent, while the minimum and maximum
                    // quantities stay unset.
                    if (jsonObject1.has(PARAM_QTY_INCRMNT))
                        vo.setQtyIncrement(jsonObject1.getString(PARAM_QTY_INCRMNT));
                    else
                        vo.setQtyIncrement("1");
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                try {
                    vo.setAvg_rating(jsonObject1.getString("average_rating"));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                try {
                    vo.setTotal_rating(jsonObject1.getString("total_rating"));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                try {
                    vo.setIs_in_wishlist(jsonObject1.getString(PARAM_IS_IN_WISHLIST));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                try {
                    // The image key fills both the small image URL and the main image.
                    vo.setSmallImageUrl(jsonObject1.getString(PARAM_IMAGE));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                try {
                    vo.setImageMain(jsonObject1.getString("image"));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }


                try {
                    vo.setMinimumQty(jsonObject1.getString(PARAM_MINIMUM_QTY));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                try {
                    vo.setMaximumQty(jsonObject1.getString(PARAM_MAXIMUM_QTY));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }


                try {
                    vo.setProductdetailtype(jsonObject1.getString(PARAM_PRODUCT_DETAIL_TYPE));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                try {
                    // available_stock is read as an int here, while getItemList keeps it as a
                    // string; a value getInt cannot convert leaves the stock unset.
                    vo.setAvailableStock(jsonObject1.getInt(PARAM_AVAILABLE_STOCK));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                try {
                    vo.setProductHomeType(jsonObject1.getString(PARAM_HOME_TYPE));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                try {
                    vo.setPrd_OutofStock(jsonObject1.getString(PARAM_OUT_OF_STOCK));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                try {
                    vo.setProductPickuponly(jsonObject1.getString(PARAM_PRODUCT_PICKUPONLY));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                try {
                    vo.setPickupCod(jsonObject1.getString(PARAM_PICKUP_COD));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                try {
                    vo.setSku(jsonObject1.getString(PARAM_SKU));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                try {
                    // srp is read as a double; a missing or non-numeric value leaves it unset.
                    vo.setSrp(jsonObject1.getDouble(PARAM_SRP));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                try {
                    vo.setStr_SpecialCode1(jsonObject1.getString("special_code1"));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                try {
                    vo.setTypeId(jsonObject1.getString(PARAM_TYPE_ID));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                try {
                    vo.setProductId(jsonObject1.getString(PARAM_PRODUCT_ID));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                try {
                    // productid fills both the product id and the Magento id; a failure here is
                    // ignored without a trace.
                    vo.setMagentoId(jsonObject1.getString(PARAM_PRODUCT_ID));
                } catch (Exception e) {
                }

                try {
                    vo.setCashondelivery(jsonObject1.getString(PARAM_CASH_ON_DELIVERY));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                try {
                    vo.setUpcNumber(jsonObject1.getString(PARAM_UPC));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                try {
                    if (jsonObject1.has(PARAM_PRODUCT_DESCRIPTION))
                        vo.setDescription(jsonObject1.getString(PARAM_PRODUCT_DESCRIPTION));

                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                try {
                    vo.setMain_title(jsonObject1.getString("main_title"));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }


                try {

                    // Collects each product_image entry as a string, in order. The list is set
                    // only when the whole array was read.
                    JSONArray jsonArray_images = jsonObject1.getJSONArray(PARAM_PRODUCT_IMAGES);

                    ArrayList<String> imageList = new ArrayList<String>(0);
                    for (int imageIndex = 0; imageIndex < jsonArray_images.length(); imageIndex++) {
                        imageList.add(jsonArray_images.getString(imageIndex));
                    }
                    vo.setImageUrls(imageList);


                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                try {
                    vo.setStockStatus(jsonObject1.getString(PARAM_STOCK_STATUS));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The each-price depends on Tags.TAG_PRICE_DISPLAY_ANOTHER_USER. With the flag off
                // it is price read as a double, and any failure leaves it unset.
                try {
                    if (Tags.TAG_PRICE_DISPLAY_ANOTHER_USER) {
                        if (jsonObject1.getString(PARAM_PRICE).equalsIgnoreCase("")) {
                            vo.setEachPrice(jsonObject1.getDouble(PARAM_PRICE));

                        } else {
                            vo.setEachPrice(jsonObject1.getDouble(PARAM_CUSTOM_HIGEST_PRICE));
                        }
                    } else {
                        vo.setEachPrice(jsonObject1.getDouble(PARAM_PRICE));
                    }

                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                try {
                    // discount is read as a double here, while getItemList keeps it as a string.
                    vo.setDiscount(jsonObject1.getDouble(PARAM_DISCOUNT));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                try {
                    // Tax rate defaults to "0", and expiry and restock dates default to empty
                    // strings, when their keys are absent.
                    if (jsonObject1.has(PARAM_TAX_RATE))
                        vo.setTaxRate(jsonObject1.getString(PARAM_TAX_RATE));
                    else
                        vo.setTaxRate("0");
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                try {
                    if (jsonObject1.has(PARAM_EXPTIRY_DATE))
                        vo.setExpiration_date(jsonObject1.getString(PARAM_EXPTIRY_DATE));
                    else
                        vo.setExpiration_date("");
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                try {
                    if (jsonObject1.has(PARAM_RESTOC_DATE))
                        vo.setRestock_date(jsonObject1.getString(PARAM_RESTOC_DATE));
                    else
                        vo.setRestock_date("");
                } catch (
                        Exception e2)

                {
                    e2.printStackTrace();
                }

                try {
                    // An empty specialprice becomes 0; any other value is parsed as a double. A
                    // missing key throws and leaves the special price unset.
                    if (!jsonObject1
                            .getString(PARAM_SPECIAL_PRICE).

                            equalsIgnoreCase(""))

                        vo.setSpecialPrice(jsonObject1.
                                getDouble(PARAM_SPECIAL_PRICE));
                    else
                        vo.setSpecialPrice(0);

                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                try {
                    // product_details is kept as JSON text rather than parsed.
                    if (jsonObject1.has(PARAM_PRODUCT_DETAILS))
                        vo.setProductDetailsJson(jsonObject1.getJSONObject(PARAM_PRODUCT_DETAILS).

                                toString());
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                try {
                    // Tags are built as in getItemList; a missing product_tags key throws and
                    // leaves the tag list unset.
                    JSONArray arrayTagss = jsonObject1.getJSONArray(PARAM_PRODUCT_TAG);
                    ArrayList<ProductTagVO> productTagVOs = new ArrayList<>(0);
                    if (arrayTagss.length() != 0) {
                        for (int tagIndex = 0; tagIndex < arrayTagss.length(); tagIndex++) {


                            JSONObject jsonObject_Tags = arrayTagss.getJSONObject(tagIndex);
                            ProductTagVO productTagVO = new ProductTagVO();

                            productTagVO.setTitle(jsonObject_Tags.
                                    getString("title"));
                            productTagVO.setColor_code(jsonObject_Tags.
                                    getString("color_code"));

                            productTagVOs.add(productTagVO);
                        }
                        vo.setProductTagVOS(productTagVOs);
                    }

                } catch (
                        Exception e2)

                {
                    e2.printStackTrace();
                }

                try {
                    // Only categories with a non-empty id are kept. Each kept one goes into this
                    // product's list and into the set for the whole call.
                    if (jsonObject1.has("category")) {
                        JSONArray jsonArray_category = jsonObject1.getJSONArray("category");
                        ArrayList<ProductCategoryVO> productCategoryVOs = new ArrayList<>(0);
                        for (int productCategoryIndex = 0; productCategoryIndex < jsonArray_category.length(); productCategoryIndex++) {
                            JSONObject jsonObject = jsonArray_category.getJSONObject(productCategoryIndex);
                            ProductCategoryVO productCategoryVO = new ProductCategoryVO();
                            if (jsonObject.getString("id") != null && !jsonObject.getString("id").equalsIgnoreCase("")) {
                                productCategoryVO.setCategotyId(jsonObject.getString("id"));
                                productCategoryVO.setCategoryName(jsonObject.getString("name"));
                                productCategoryVOs.add(productCategoryVO);

                                productCategoryVOHashSet.add(productCategoryVO);
                            }
                        }
                        vo.setCategoryVOs(productCategoryVOs);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                try {
                    // The whole product object is kept as JSON text.
                    vo.setItemJson(jsonObject1.toString());
                    vo.setProductCategoryVOs(productCategoryVOHashSet);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                try {
                    // These resets run before getJSONArray, so a product without attribute_label
                    // ends with empty attribute structures instead of the previous product's.
                    attributeList = new ArrayList<AttributeVO>();
                    HashMap<String, ArrayList<SubAttributeVO>> subAttributesHashMapVOs = new HashMap<String, ArrayList<SubAttributeVO>>();
                    subattributeHashMap = new HashMap<String, HashMap<String, SubAttributeVO>>();

                    JSONArray jsonArray_Label = jsonObject1.getJSONArray("attribute_label");
                    // The label array is set on vo before the length check, so an empty array is
                    // still stored; the maps and lists below are attached only for a non-empty
                    // one.
                    vo.setLabelArray(jsonArray_Label);
                    if (jsonArray_Label != null && jsonArray_Label.length() > 0) {


                        // attribute_options maps each label key to its array of options, and it is
                        // required once labels exist.
                        JSONObject jsonObject_attriuteOptions = jsonObject1.getJSONObject("attribute_options");
                        vo.setAttributeLableJSON(jsonArray_Label.toString());
                        vo.setAttributeOptionJSON(jsonObject_attriuteOptions.toString());
                        Log.v("log_tag", "Here we defined Length " + jsonArray_Label.length());
                        // Stored in the instance field, so its value outlives this product.
                        AttributeLength = jsonArray_Label.length();
                        String ChangeValueCheck = "";
                        String ChangeValueCheck2 = "";
                        boolean bln_Label = true;
                        for (int attributelabelIndex = 0; attributelabelIndex < jsonArray_Label.length(); attributelabelIndex++) {
                            AttributeVO attributeVO = new AttributeVO();
                            attributeVO.setId(jsonArray_Label.getJSONObject(attributelabelIndex).getString("id"));
                            attributeVO.setTitle(jsonArray_Label.getJSONObject(attributelabelIndex).getString("title"));
                            attributeVO.setKey(jsonArray_Label.getJSONObject(attributelabelIndex).getString("key"));
                            // With two or more labels, the first two keys become the color and
                            // size keys. When both Tags.FirstDisplayInDetailsPage and
                            // Tags.SecondDisplayInDetailsPage are empty, PARAM_COLOR and
                            // PARAM_SIZES are assigned as labels 0 and 1 are met. Otherwise both
                            // keys are only remembered, and bln_Label turns false so the order is
                            // decided after the loop. Labels past index 1 do not change these
                            // keys.
                            if (AttributeLength >= 2) {
                                if (Tags.FirstDisplayInDetailsPage.equalsIgnoreCase("") && Tags.SecondDisplayInDetailsPage.equalsIgnoreCase("")) {
                                    if (attributelabelIndex == 0) {
                                        PARAM_COLOR = jsonArray_Label.getJSONObject(0).getString("key");
                                        ChangeValueCheck = jsonArray_Label.getJSONObject(0).getString("key");
                                        Log.v("log_tag", "Attribute list 1 Here " + jsonArray_Label.getJSONObject(0).getString("key"));
                                    } else

                                    if (attributelabelIndex == 1) {
                                        PARAM_SIZES = jsonArray_Label.getJSONObject(1).getString("key");
                                        ChangeValueCheck2 = jsonArray_Label.getJSONObject(1).getString("key");
                                        Log.v("log_tag", "Attribute list 2 Here " + jsonArray_Label.getJSONObject(1).getString("key"));
                                    }
                                    bln_Label = true;
                                } else {
                                    // Reads labels 0 and 1 on each pass, so the remembered keys
                                    // are the same at any index of the loop.
                                    ChangeValueCheck = jsonArray_Label.getJSONObject(0).getString("key");
                                    ChangeValueCheck2 = jsonArray_Label.getJSONObject(1).getString("key");
                                    Log.v("log_tag", "Attribute list 3 Here " + ChangeValueCheck);
                                    Log.v("log_tag", "Attribute list 4 Here " + ChangeValueCheck2);
                                    bln_Label = false;
                                }

                            } else if (AttributeLength == 1) {
                                // A single label becomes the color key only; PARAM_SIZES keeps
                                // whatever value it held before.
                                ChangeValueCheck = jsonArray_Label.getJSONObject(0).getString("key");
                                Log.v("log_tag", "Attribute list 5 Here " + ChangeValueCheck);
                                bln_Label = false;
                            }


                            // Overwritten on every label, so it ends as the key of the last label.
                            GET_KEY = jsonArray_Label.getJSONObject(attributelabelIndex).getString("key");
                            ArrayList<SubAttributeVO> subAttributeVOArrayList = new ArrayList<SubAttributeVO>(0);
                            // Each label key must name an array in attribute_options. If one is
                            // missing, the exception leaves this loop, the lists already filled
                            // are not attached to vo, and the color and size keys are not settled
                            // after the loop.
                            JSONArray jsonArray_SubAttributes = jsonObject_attriuteOptions.getJSONArray(attributeVO.getKey());
                            HashMap<String, SubAttributeVO> subAttributeVOmHashMap = new HashMap<String, SubAttributeVO>(0);
                            // Each option id maps to its SubAttributeVO. A repeated id keeps only
                            // the later option in the map, while the list keeps both.
                            for (int subattributeIndex = 0; subattributeIndex < jsonArray_SubAttributes.length(); subattributeIndex++) {
                                SubAttributeVO subAttributeVO = new SubAttributeVO();
                                subAttributeVO.setId(jsonArray_SubAttributes.getJSONObject(subattributeIndex).getString("id"));
                                subAttributeVO.setTitle(jsonArray_SubAttributes.getJSONObject(subattributeIndex).getString("title"));
                                subAttributeVO.setParent_key(attributeVO.getKey());
                                subAttributeVOArrayList.add(subAttributeVO);
                                subAttributeVOmHashMap.put(subAttributeVO.getId(), subAttributeVO);
                            }

                            // Two views of the same options for each key: a map by id, used below
                            // to look up titles for packages, and an ordered list.
                            subattributeHashMap.put(attributeVO.getKey(), subAttributeVOmHashMap);
                            subAttributesHashMapVOs.put(attributeVO.getKey(), subAttributeVOArrayList);
                            attributeList.add(attributeVO);


                        }

                        // Settles the two keys. For example, with label keys k1 and k2 and both
                        // display tags empty, PARAM_COLOR is k1 and PARAM_SIZES is k2. If the tags
                        // are First = k2 and Second = k1, the labels arrive in the reverse of the
                        // wanted order, so the keys are swapped and PARAM_COLOR becomes k2. Any
                        // other tag values keep label order.
                        if (AttributeLength >= 2) {
                            if (bln_Label) {
                                PARAM_COLOR = ChangeValueCheck;
                                PARAM_SIZES = ChangeValueCheck2;
                            } else {
                                if (ChangeValueCheck.equalsIgnoreCase(Tags.SecondDisplayInDetailsPage) && ChangeValueCheck2.equalsIgnoreCase(Tags.FirstDisplayInDetailsPage)) {
                                    // Called only in the swapped case, before the keys are
                                    // exchanged.
                                    MultiAttributeProductService.flipHideOptionsForReversedAttributes();
                                    PARAM_COLOR = ChangeValueCheck2;
                                    PARAM_SIZES = ChangeValueCheck;
                                } else {
                                    PARAM_COLOR = ChangeValueCheck;
                                    PARAM_SIZES = ChangeValueCheck2;
                                }
                            }
                        } else if (AttributeLength == 1) {
                            PARAM_COLOR = ChangeValueCheck;
                        }
                        // Attached only after every label was read.
                        vo.setSubAttributesMap(subattributeHashMap);
                        vo.setAttributeList(attributeList);
                        vo.setSubAttributeVOHashMap(subAttributesHashMapVOs);
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }


                try {
                    // Builds the custom options; a product without custom_option gets no list.
                    JSONArray jsonArray_CustomOptions = jsonObject1.getJSONArray("custom_option");

                    ArrayList<CustomOptionVO> customOptionVOS = new ArrayList<>(0);

                    for (int customOptionindex = 0; customOptionindex < jsonArray_CustomOptions.length(); customOptionindex++) {
                        JSONObject jsonObject_itemOrdercustomItem = jsonArray_CustomOptions.getJSONObject(customOptionindex);

                        CustomOptionVO customOptionVO = new CustomOptionVO();
                        try {
                            customOptionVO.setId(jsonObject_itemOrdercustomItem.getString(PARAM_ID));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            if (jsonObject_itemOrdercustomItem.has(PARAM_INDEX))
                                customOptionVO.setIndex(jsonObject_itemOrdercustomItem.getString(PARAM_INDEX));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            customOptionVO.setIs_required(jsonObject_itemOrdercustomItem.getString(PARAM_IS_REQUIRED));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            customOptionVO.setName(jsonObject_itemOrdercustomItem.getString(PARAM_NAME));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            customOptionVO.setType(jsonObject_itemOrdercustomItem.getString("type"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            customOptionVO.setPrice(jsonObject_itemOrdercustomItem.getDouble(PARAM_PRICE));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The option is added to the list before its choices are read, so it stays
                        // even when its option array is missing; in that case setmOptionVOs is
                        // skipped.
                        customOptionVOS.add(customOptionVO);

                        ArrayList<OptionVO> optionVOS = new ArrayList<>(0);
                        try {
                            JSONArray jsonArray_Options = jsonObject_itemOrdercustomItem.getJSONArray(PARAM_OPTION);

                            // Each choice starts unselected. value, name, type, price and pstock
                            // are each optional.
                            for (int optionIndex = 0; optionIndex < jsonArray_Options.length(); optionIndex++) {
                                JSONObject jsonObject_Option = jsonArray_Options.getJSONObject(optionIndex);

                                OptionVO optionVO = new OptionVO();
                                try {
                                    optionVO.setValue(jsonObject_Option.getString(PARAM_VALUE));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    optionVO.setName(jsonObject_Option.getString(PARAM_NAME));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    optionVO.setType(jsonObject_Option.getString("type"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    optionVO.setPrice(jsonObject_Option.getDouble(PARAM_PRICE));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    optionVO.setpStock(jsonObject_Option.getString(PARAM_PSTOCK));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    optionVO.setBln_Selection(false);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                optionVOS.add(optionVO);
                            }
                            customOptionVO.setmOptionVOs(optionVOS);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    vo.setCustomOptionList(customOptionVOS);


                } catch (Exception e3) {
                    e3.printStackTrace();
                }


                try {
                    // One PackageVO per package_details entry. Most fields sit in their own try,
                    // so a package with a missing key is still added; without package_details the
                    // product gets no package list.
                    JSONArray arrayPackage
                            = jsonObject1.getJSONArray(PARAM_PACKAGE_DETAILS);
                    ArrayList<PackageVO> packageList = new ArrayList<PackageVO>(0);
                    for (int packageIndex = 0; packageIndex < arrayPackage.length(); packageIndex++) {
                        PackageVO packageVO1 = new PackageVO();
                        try {
                            packageVO1.setPackageDetialJSON(arrayPackage.getJSONObject(packageIndex).toString());
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }

                        try {
                            // config_combination fills config, attribute string and config
                            // combination, and child_id fills unique id, child id and str child
                            // id.
                            packageVO1.setConfig(arrayPackage.getJSONObject(packageIndex).getString(PARAM_PRODUCT_CONFIG_COMBINATION));
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }

                        try {
                            packageVO1.setPurchaseTypeId(arrayPackage.getJSONObject(packageIndex).getString(PARAM_PACK_ID));
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }


                        try {
                            packageVO1.setSku(arrayPackage.getJSONObject(packageIndex).getString(PARAM_SKU));
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }

                        try {
                            packageVO1.setPrice(arrayPackage.getJSONObject(packageIndex).getDouble(PARAM_PRICE));
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }

                        // specialprice is read three times, under the two alias constants for the
                        // same key; each pass sets the same value and turns an empty string into
                        // 0. The log line after the first pass is inside the try, so a failure
                        // there comes after the set.
                        try {
                            if (!arrayPackage.getJSONObject(packageIndex).
                                    getString(PARAM_SPECIAL_PRICE).equalsIgnoreCase(""))
                                packageVO1.setSpecialPrice(arrayPackage.getJSONObject(packageIndex).getDouble(PARAM_SPECIALPRICE));
                            else
                                packageVO1.setSpecialPrice(0);
                            Log.v("log_tag", "Special Price Home Page   " + arrayPackage.getJSONObject(packageIndex).getString(PARAM_SPECIALPRICE));
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }

                        try {
                            packageVO1.setUniqueID(arrayPackage.getJSONObject(packageIndex).getString(PARAM_CHILDID));
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }

                        try {
                            packageVO1.setChildID(arrayPackage.getJSONObject(packageIndex).getString(PARAM_CHILDID));
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }

                        try {
                            packageVO1.setAttributeId(arrayPackage.getJSONObject(packageIndex).getString(PARAM_PRODUCT_CONFIG_ATTRIBUTE1));
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }

                        try {
                            // For packages, available_stock and stock_status are read as ints.
                            packageVO1.setAvailableStock(arrayPackage.getJSONObject(packageIndex).getInt(PARAM_AVAILABLE_STOCK));
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }

                        try {
                            if (arrayPackage.getJSONObject(packageIndex).has(PARAM_PACKAGE_COLORID))
                                packageVO1.setAttributeColor(arrayPackage.getJSONObject(packageIndex).getString(PARAM_PACKAGE_COLORID));
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }

                        try {
                            packageVO1.setAttributeString(arrayPackage.getJSONObject(packageIndex).getString(PARAM_PRODUCT_CONFIG_COMBINATION));
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }

                        try {

                            if (!arrayPackage.getJSONObject(packageIndex).
                                    getString(PARAM_SPECIAL_PRICE).equalsIgnoreCase(""))
                                packageVO1.setSpecialPrice(arrayPackage.getJSONObject(packageIndex).getDouble(PARAM_SPECIALPRICE));
                            else
                                packageVO1.setSpecialPrice(0);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }

                        try {
                            if (arrayPackage.getJSONObject(packageIndex).has("weight"))
                                packageVO1.setWeight(arrayPackage.getJSONObject(packageIndex).getString("weight"));
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }

                        try {
                            packageVO1.setStr_ChildID(arrayPackage.getJSONObject(packageIndex).getString(PARAM_CHILDID));
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }

                        try {
                            packageVO1.setPlusMinus(0);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }

                        try {
                            packageVO1.setPieceCalculation(0);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        try {
                            packageVO1.setNormalPiece(0);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }


                        try {

                            if (!arrayPackage.getJSONObject(packageIndex).
                                    getString(PARAM_DISCOUNT).equalsIgnoreCase(""))
                                packageVO1.setDiscount(arrayPackage.getJSONObject(packageIndex).getDouble(PARAM_DISCOUNT));
                            else
                                packageVO1.setDiscount(0);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }

                        try {
                            // Minimum quantity and increment are doubles; maximum quantity is
                            // stored twice, once as an int and once as the original string.
                            packageVO1.setMinimumQuantity(arrayPackage.getJSONObject(packageIndex).getDouble(PARAM_MINIMUM_QTY));
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }

                        try {
                            packageVO1.setIncrementQuantity(arrayPackage.getJSONObject(packageIndex).getDouble(PARAM_QTY_INCRMNT));
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }

                        try {
                            packageVO1.setMaximumQuantity(arrayPackage.getJSONObject(packageIndex).getInt(PARAM_MAXIMUM_QTY));
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }

                        try {
                            packageVO1.setMaximumQty(arrayPackage.getJSONObject(packageIndex).getString(PARAM_MAXIMUM_QTY));
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }

                        try {
                            if (arrayPackage.getJSONObject(packageIndex).has(PARAM_PACKAGE_DIMENSION))
                                packageVO1.setDimensions(arrayPackage.getJSONObject(packageIndex).getString(PARAM_PACKAGE_DIMENSION));
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        try {
                            if (arrayPackage.getJSONObject(packageIndex).has(PARAM_PACKAGE_CUBE))
                                packageVO1.setCube(arrayPackage.getJSONObject(packageIndex).getString(PARAM_PACKAGE_CUBE));
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        try {
                            // Package images come from imageurl, not product_image.
                            JSONArray jsonArray_images = arrayPackage.getJSONObject(packageIndex).getJSONArray(PARAM_PRODUCT_IMAGES_URL);
                            ArrayList<String> imageList = new ArrayList<String>(0);
                            for (int imageIndex = 0; imageIndex < jsonArray_images.length(); imageIndex++) {
                                imageList.add(jsonArray_images.getString(imageIndex));
                            }
                            packageVO1.setImageUrls(imageList);

                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }

                        try {
                            packageVO1.setStockStatus(arrayPackage.getJSONObject(packageIndex).getInt(PARAM_STOCK_STATUS));
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }


                        try {
                            // price fills both the price and the package price.
                            packageVO1.setPackagePrice(arrayPackage.getJSONObject(packageIndex).getDouble(PARAM_PRICE));
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        try {
                            packageVO1.setSubProductId(arrayPackage.getJSONObject(packageIndex).getString(PARAM_PACKAGE_UNIQUEID));
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }

                        try {
                            if (!arrayPackage.getJSONObject(packageIndex).
                                    getString(PARAM_SPECIALPRICE).equalsIgnoreCase(""))
                                packageVO1.setSpecialPrice(arrayPackage.getJSONObject(packageIndex).getDouble(PARAM_SPECIALPRICE));
                            else
                                packageVO1.setSpecialPrice(0);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }

                        try {
                            // Each pass overwrites the size, so it ends as the package's value for
                            // the last attribute key. A missing key stops the loop there and keeps
                            // the value set so far.
                            for (int k = 0; k < attributeList.size(); k++) {
                                packageVO1.setSize(arrayPackage.getJSONObject(packageIndex).getString(attributeList.get(k).getKey()));
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }


                        try {
                            packageVO1.setConfigAttribute1(arrayPackage.getJSONObject(packageIndex).getString(PARAM_PRODUCT_CONFIG_ATTRIBUTE1));
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }

                        try {
                            packageVO1.setConfigCombiNation(arrayPackage.getJSONObject(packageIndex).getString(PARAM_PRODUCT_CONFIG_COMBINATION));
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }

                        try {
                            packageVO1.setDisplayPieceCalculation(arrayPackage.getJSONObject(packageIndex).getString(PARAM_ONE_PIECE_CALCULATION));
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }

                        try {
                            packageVO1.setOneMRPPrice(arrayPackage.getJSONObject(packageIndex).getString(PARAM_ONE_MRP_PRICE));
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }

                        try {
                            packageVO1.setTwoWSPPrice(arrayPackage.getJSONObject(packageIndex).getString(PARAM_TWO_WSP_PRICE));
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }


                        try {
                            packageVO1.setConfigAttribute2(arrayPackage.getJSONObject(packageIndex).getString(
                                    PARAM_PRODUCT_CONFIG_ATTRIBUTE2));
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }

                        try {

                            // PARAM_COLOR and PARAM_SIZES were set by this product's attribute
                            // step, or keep values from an earlier product when this one had fewer
                            // labels. The size code becomes empty when the package lacks that key.
                            packageVO1.setColorCode(arrayPackage.getJSONObject(packageIndex).getString(PARAM_COLOR));

                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }

                        try {
                            if (arrayPackage.getJSONObject(packageIndex).has(PARAM_SIZES))
                                packageVO1.setSizeCode(arrayPackage.getJSONObject(packageIndex).getString(PARAM_SIZES));
                            else
                                packageVO1.setSizeCode("");

                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }

                        try {
                            // Copies the label and option JSON text saved on the product, so each
                            // package carries its product's attribute definitions.
                            packageVO1.setJSONLabel(vo.getAttributeLableJSON());
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        try {
                            packageVO1.setJSONOptions(vo.getAttributeOptionJSON());
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }

                        try {
                            // group_price: an empty string becomes 0, any other value is read as a
                            // double, and a missing key leaves it unset.
                            if (!arrayPackage.getJSONObject(packageIndex).
                                    getString("group_price").equalsIgnoreCase(""))
                                packageVO1.setGroupPrice(arrayPackage.getJSONObject(packageIndex).getDouble("group_price"));
                            else
                                packageVO1.setGroupPrice(0);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }


                        try {
                            Log.v("log_tag", "Here Product Listing Service New " + vo.getProductId());
                            // Links the package to the parent product id read earlier.
                            packageVO1.setProductId(vo.getProductId());
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }

                        // Maps each attribute key to a SubAttributeVO that holds the package's
                        // option id for that key and the title looked up in subattributeHashMap.
                        // For example, if the package has k1 = 7 and option 7 of k1 has title T,
                        // the map gets k1 -> (7, T). A key missing from the package, or an id not
                        // among the options, throws and leaves only that key out.
                        HashMap<String, SubAttributeVO> subAttributesHashMap1 = new HashMap<String, SubAttributeVO>(0);
                        for (int j = 0; j < attributeList.size(); j++) {


                            try {
                                SubAttributeVO vo2 = new SubAttributeVO();
                                vo2.setParent_key(attributeList.get(j).getKey());
                                vo2.setId(arrayPackage.getJSONObject(packageIndex).getString(attributeList.get(j).getKey()));

                                vo2.setTitle(subattributeHashMap.get(attributeList.get(j).getKey()).get(vo2.getId()).getTitle());
                                subAttributesHashMap1.put(attributeList.get(j).getKey(), vo2);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // The package is added once all of its fields have been tried.
                        packageVO1.setAttributeMap(subAttributesHashMap1);
                        packageList.add(packageVO1);
                    }
                    vo.setPackageList(packageList);
                } catch (
                        Exception e2)

                {
                    e2.printStackTrace();
                }


                // Added whichever fields failed above.
                allItemslist.add(vo);

            }
        } catch (Exception ex) {
            // Reached when an array element is not a JSON object; products built earlier are still
            // returned.
            ex.printStackTrace();
            ProductDetailVO productDetailVO = new ProductDetailVO();
            productDetailVO.setStatus(false);
            productDetailVO.setMsg("exception");
        }

        return allItemslist;
    }
}
