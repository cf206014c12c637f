/*
 * Fetches a store's home page from an API, turns the response into a sorted list of
 * StoreCategoryVO sections, and saves store-wide settings from the same response in
 * SharedPreferences. getStoreData either calls the network (generateRequestJson, then sendRequest)
 * or reads a response cached through DBService, and in both cases hands the JSON to parseJson.
 * parseJson writes the settings, keeps the response's SKU list in mStringsList for getCartData,
 * and starts one MainRunnable thread per entry of "details". It joins all of those threads before
 * sorting the list. mContext, set by getStoreData, is state that parseJson needs.
 * fetchRecentlyViewed builds products only from the cached response.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.fendano.FIKSOS.comman.db.helpers.DBService;
import com.fendano.FIKSOS.comman.services.gsonvo.StoreCategoryVO;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.HomeScreenInfo;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.PaymentVO;
import com.fendano.FIKSOS.vos.ProductTagVO;
import com.fendano.FIKSOS.vos.ResponseVO;
import com.fendano.FIKSOS.vos.StoreProduct;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreHomePageService {
    /**
     * Key names looked up in the response's "data" object, in each section object and in each
     * product item; several of them are passed straight to JSONObject getters in parseJson,
     * MainRunnable and fetchRecentlyViewed.
     */
    public static final String PARAM_ITEM_LIST = "item_list";
    public static final String PARAM_IMAGE = "image";
    public static final String PARAM_CATEGORY_ID = "category_id";
    public static final String PARAM_PRODUCT_DETAILS = "product_details";
    public static final String PARAM_INDEX = "index";
    public static final String PARAM_BRANDID = "brand_id";
    public static final String PARAM_BEST_SELLER = "best_seller";
    public static final String PARAM_RECENTLY_VIEWED = "recently_viewed";
    public static final String PARAM_TOP_BANNER = "top_banner";
    public static final String PARAM_BOTTOM_BANNER = "bottom_banner";
    public static final String PARAM_TITLE = "title";
    public static final String PARAM_VIEW_TYPE = "view_type";
    public static final String PARAM_PRODUCT_TAG = "product_tags";
    public static final String CALL_FOR_PRICE = "call_for_price";
    public static final String INQUIRY_FORM = "inquiry_form";
    public static final String RETURN_SYSTEM = "return_system";
    public static final String PARAM_ZIPCODE_CHECK = "zipcode_check";
    public static final String PARAM_DELIVERY_TYPE = "delivery_type";
    public static final String PARAM_PAYMENT_METHODS = "payment_methods";
    public static final String PARAM_INFO = "info";
    public static final String PARAM_MERCHANT_ID = "merchant_id";
    public static final String PARAM_ACCESS_CODE = "access_code";
    public static final String PARAM_WORKING_KEY = "working_key";
    public static final String PARAM_CURRENCY = "currency";
    public static final String PARAM_CURRENCY_SYMBOL = "currency_symbol";
    public static final String PARAM_PAYMENT_CART_URL = "cart_url";
    public static final String PARAM_AVAILABLE_STOCK = "available_stock";
    public static final String PARAM_MINIMUM_QTY = "minimum_quantity";
    public static final String PARAM_SKU = "sku";
    public static final String PARAM_SMALL_IMAGE = "smallimageurl";
    public static final String PARAM_SHORT_DESCRIPTION = "shortdescription";
    public static final String PARAM_NAME = "name";
    public static final String PARAM_PRICE = "price";
    public static final String PARAM_SPECIALPRICE = "specialprice";
    public static final String PARAM_TYPE_ID = "typeid";
    public static final String PARAM_DISCOUNT = "discount";
    public static final String PARAM_PRODUCT_ID = "productid";
    public static final String PARAM_EXTERNAL_URL = "external_url";
    public static final String PARAM_PRODUCT_DETAIL_TYPE = "product_detail_type";
    public static final String PARAM_ADD_BUTON_SHOW = "add_button_show";
    public static final String PARAM_COLOR_CODE = "color_code";
    public static final String PARAM_PAYMENT_IMAGE_SIZE_LARGE = "image_size_large";
    public static final String PARAM_MAXIMUM_QTY = "maximum_quantity";
    public static final String PARAM_IMAGE_SCALE = "image_scale";
    public static final String PARAM_HOME_TYPE = "product_home_type";
    public static final String PARAM_ANDROID_APP_LINK = "android_app_link";
    public static final String PARAM_IOS_APP_LINK = "ios_app_link";
    public static final String PARAM_OFFER = "offers";
    public static final String WISHLIST_PRICE = "wishlist_price";
    public static final String PARAM_SPECIAL_CODE1 = "special_code1";
    public static final String PARAM_RESTOCKDATE = "restock_date";
    public static final String PARAM_EXPIRATONDATE = "expiration_date";
    /**
     * Context from the latest getStoreData call. parseJson opens every preference file through it,
     * so parseJson needs getStoreData to have run on this instance first. A null value makes
     * parseJson throw a NullPointerException, which its own JSONException handler does not catch.
     */
    Context mContext;
    /**
     * SKUs from the "sku_arr" of each parsed response, in response order. parseJson only appends
     * to this list, so parsing two responses on one instance leaves the entries of both here.
     */
    ArrayList<String> mStringsList = new ArrayList<String>(0);

    /**
     * Returns the home-page sections for one store page. When isFreshDataNeeded is true they come
     * from the network. Otherwise they come from the response cached under responseVO's id, with
     * the network used only when nothing is cached. Every exception is swallowed, so the caller
     * gets whatever parseJson added before the failure, which is an empty list when the request
     * itself fails. After a network response is parsed, even one with status 0 that yields no
     * sections, the raw text is put into responseVO and saved through DBService so a later
     * non-fresh call can reuse it.
     */
    public ArrayList<StoreCategoryVO> getStoreData(Context context,
                                                   String apiBaseUrl, String store, String fcmId,
                                                   String page, ResponseVO responseVO, boolean isFreshDataNeeded) {
        ArrayList<StoreCategoryVO> storeCategoryVOs = new ArrayList<StoreCategoryVO>(
                0);
        // This must be set before parseJson runs, because parseJson writes its preferences through
        // this context.
        mContext = context;
        long t1 = System.currentTimeMillis();
        JSONObject respJSON;
        DBService dbService = new DBService();
        // In the fresh branch the cache is never read; the newly fetched response is saved through
        // DBService after parsing.
        if (isFreshDataNeeded) {
            try {
                JSONObject requestJSON = generateRequestJson(store, fcmId, page);
                Utility.debugger("jvs url home...." + apiBaseUrl);
                Utility.debugger("jvs request home..." + requestJSON);
                respJSON = sendRequest(apiBaseUrl, requestJSON,
                        context);

                Utility.debugger("jvs response home..." + respJSON);

                // parseJson fills storeCategoryVOs in place and returns the same list, so its
                // return value is not needed here.
                parseJson(storeCategoryVOs, respJSON);

                // With a null responseVO this call throws. The catch below swallows it, so the
                // parsed list is still returned but nothing is saved.
                responseVO.setResponse(respJSON.toString());
                long t2 = System.currentTimeMillis();

                dbService.setResponseInDB(context, responseVO);
            } catch (Exception e) {
                // failures return whatever was parsed so far
            } finally {

            }

        } else {
            // In the cached branch the request JSON is built first, although it is sent only when
            // the cache lookup finds nothing.
            try {
                JSONObject requestJSON = generateRequestJson(store, fcmId, page);
                ResponseVO result = null;
                // A null responseVO skips the lookup, so result stays null and the network path
                // runs. There, responseVO.setResponse throws after parsing, and the outer catch
                // returns the parsed list unsaved.
                if (responseVO != null) {
                    result = dbService.getResponseFromDB(context, responseVO.getResponseId());
                }
                if (result != null) {
                    // A cached response that is not valid JSON throws here. Through the outer
                    // catch this gives an empty list, and the network is not tried.
                    respJSON = new JSONObject(result.getResponse());
                    // A cache hit returns at once, so the network is not called and the cached
                    // copy is not saved again.
                    return parseJson(storeCategoryVOs, respJSON);
                } else {
                    try {
                        Utility.debugger("jvs home url..." + apiBaseUrl);
                        respJSON = sendRequest(apiBaseUrl, requestJSON,
                                context);
                        parseJson(storeCategoryVOs, respJSON);
                        responseVO.setResponse(respJSON.toString());
                        dbService.setResponseInDB(context, responseVO);
                    } catch (Exception e) {
                        // The exception is rethrown only so that it reaches the outer catch, which
                        // returns the partly filled list.
                        throw e;
                    } finally {

                    }
                }
            } catch (Exception e) {
                // failures return whatever was parsed so far
            }
        }
        return storeCategoryVOs;

    }

    /**
     * Wraps storeid, fcmid and pagenumber in a HomeScreenInfo and returns the JSON body that
     * RequestFactory.getFinalRequestObject builds from it; the same body serves both branches of
     * getStoreData.
     */
    public JSONObject generateRequestJson(String storeid, String fcmid,
                                          String pagenumber) {
        JSONObject finalObject = null;
        RequestFactory requestFactory = new RequestFactory();
        HomeScreenInfo passObject = new HomeScreenInfo(storeid, fcmid, pagenumber);
        finalObject = requestFactory.getFinalRequestObject(passObject);
        return finalObject;
    }

    /**
     * Sends jsonObject to apiBaseUrl through HttpConnector.getJSONObject and returns the JSON it
     * gives back. Each failure type is logged under its own name and rethrown unchanged, so
     * callers see the original exception and can still tell a timeout from a malformed URL.
     */
    public JSONObject sendRequest(String apiBaseUrl,
                                  JSONObject jsonObject, Context context) throws Exception {
        JSONObject jsonObjectReceived = null;
        ArrayList<Object> listingNameValuePairs = new ArrayList<Object>(
                0);

        try {
            Utility.debugger("jvs URL req" + jsonObject.toString());
            jsonObjectReceived = HttpConnector.getJSONObject(
                    apiBaseUrl, jsonObject);

        } catch (MalformedURLException e) {
            Utility.debugger("MalformedURLException");
            e.printStackTrace();
            throw e;
        } catch (SocketTimeoutException e) {
            Utility.debugger("SocketTimeoutException");
            e.printStackTrace();
            throw e;
        } catch (IOException e) {
            Utility.debugger("IOException");
            e.printStackTrace();
            throw e;
        } catch (JSONException e) {
            Utility.debugger("JSONException");
            e.printStackTrace();
            throw e;
        } catch (Exception e) {
            Utility.debugger("Exception");
            throw e;
        } finally {

        }
        return jsonObjectReceived;
    }

    /**
     * Reads the "data" object and, unless its status is 0, stores settings and builds one
     * StoreCategoryVO per key of "data.details". A JSONException ends parsing quietly and returns
     * the list as it stands, and settings already written stay written. Example: status 1 with
     * app_type and platform present but no "sku_arr" stores the app type, view type and platform,
     * then fails at "sku_arr" and returns the list with no sections and no payment settings.
     */
    public ArrayList<StoreCategoryVO> parseJson(
            ArrayList<StoreCategoryVO> storeCategoryVOs, JSONObject jsonObject) {
        try {

            JSONObject jsonObjectData = jsonObject.getJSONObject("data");
            // "status" must be numeric; org.json's getInt also accepts a numeric string such as
            // "1". Anything else ends the parse with the list unchanged.
            int statusCode = jsonObjectData.getInt("status");

            // Only status 0 leaves the list untouched; every other value, negative ones included,
            // takes the default branch.
            switch (statusCode) {
                case 0:
                    break;

                default:
                    JSONObject myObject = jsonObjectData;
                    JSONArray jsonArray;

                    // app_type and platform are required: a missing one throws JSONException and
                    // ends the parse. view_type, just below, is optional, and when it is absent
                    // the failure is only logged.
                    String app_type = jsonObject.getJSONObject("data").getString("app_type");
                    SharedPreferences preferences = mContext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_TYPE,
                            Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString(Tags.APPKEY, app_type);
                    editor.commit();

                    try {
                        String view_type = jsonObject.getJSONObject("data").getString("view_type");
                        preferences = mContext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_VIEW,
                                Context.MODE_PRIVATE);
                        editor = preferences.edit();
                        editor.putString(Tags.VIEWTYPE, view_type);
                        editor.commit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    String platform = jsonObject.getJSONObject("data").getString("platform");
                    preferences = mContext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_PLATFORM,
                            Context.MODE_PRIVATE);
                    editor = preferences.edit();
                    editor.putString(Tags.PLATFORMKEY, platform);
                    editor.commit();

                    // "details" maps section names to arrays; names() supplies the keys that the
                    // thread loop below walks.
                    JSONObject detailsObject = myObject.getJSONObject("details");
                    jsonArray = detailsObject.names();

                    // "sku_arr" is required, and each entry is appended to mStringsList as a
                    // string before any payment data is read.
                    JSONArray cartJsonArray = jsonObjectData.getJSONArray("sku_arr");

                    for (int j = 0; j < cartJsonArray.length(); j++) {
                        mStringsList.add(cartJsonArray.getString(j));
                    }

                    // Payment methods are optional. Any failure inside this block is logged, and
                    // parsing goes on with the remaining settings.
                    try {
                        JSONArray paymentArray = jsonObjectData.getJSONArray("payment_methods");
                        DBService dbService = new DBService();
                        JSONObject jsonObject_payment = new JSONObject();
                        // The whole array is wrapped as {"payment_methods": [...]} and saved
                        // through DBService under Tags.SUPPLIER_ID before the per-method info is
                        // read, so the saved copy does not depend on the loop below succeeding.
                        jsonObject_payment.put("payment_methods", paymentArray);
                        PaymentVO paymentVO = new PaymentVO();
                        paymentVO.setSupplierID(Tags.SUPPLIER_ID);
                        paymentVO.setParamJSON(jsonObject_payment.toString());
                        dbService.insertPaymentTypes(mContext, paymentVO, "0", true);
                        // For each method with an "info" object, the info JSON is saved in the
                        // common-payment preferences. If that info has any keys, its merchant_id,
                        // access_code and working_key are also saved in a second preference file.
                        // Later methods overwrite earlier ones, so for each file the last method
                        // processed wins. A non-empty info that lacks one of the three keys
                        // throws, and the loop stops for the remaining methods.
                        for (int i = 0; i < paymentArray.length(); i++) {
                            if (paymentArray.getJSONObject(i).has(PARAM_INFO)) {
                                JSONObject object = paymentArray.getJSONObject(i).getJSONObject(PARAM_INFO);

                                SharedPreferences pref = mContext.getSharedPreferences("SHARED_PREFRENCE_CCAVENUE_DATA", Context.MODE_PRIVATE);
                                SharedPreferences pref2 = mContext.getSharedPreferences("SHARED_PREFRENCE_COMMON_PAYMENT", Context.MODE_PRIVATE);

                                SharedPreferences.Editor edit = pref.edit();
                                SharedPreferences.Editor edit2 = pref2.edit();

                                edit2.putString(Tags.PAYNETZ_INFO, object.toString());
                                edit2.commit();

                                Gson gson = new Gson();
                                String json = gson.toJson(object);

                                if (object != null && object instanceof JSONObject) {

                                    // An empty info has already replaced the common-payment entry
                                    // above, but it leaves the merchant settings as they were.
                                    if (object.length() == 0) {
                                        continue;
                                    }

                                    String merchantId = paymentArray.getJSONObject(i).getJSONObject(PARAM_INFO).getString(PARAM_MERCHANT_ID);
                                    String access_code = paymentArray.getJSONObject(i).getJSONObject(PARAM_INFO).getString(PARAM_ACCESS_CODE);
                                    String working_key = paymentArray.getJSONObject(i).getJSONObject(PARAM_INFO).getString(PARAM_WORKING_KEY);

                                    edit.putString(Tags.MERCHANT_ID, merchantId);
                                    edit.putString(Tags.MERCHANT_ID, merchantId);
                                    edit.putString(Tags.ACCESS_CODE, access_code);
                                    edit.putString(Tags.WORKING_KEY, working_key);
                                    edit.commit();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    //payment information ends

                    SharedPreferences.Editor editor1 = null;
                    // Each setting below follows the same pattern. It is read from "data", written
                    // to its own preference file, committed alone, and skipped silently when the
                    // key is missing, so one absent setting never blocks the others.
                    try {
                        SharedPreferences PREFS = mContext.getSharedPreferences("PREFRENCE_URLS", Context.MODE_PRIVATE);
                        editor1 = PREFS.edit();
                        editor1.putString("PREFRENCE_CART_URL", jsonObject.getJSONObject("data").getString("cart_url"));
                        editor1.commit();
                    } catch (Exception e) {

                    }

                    try {
                        SharedPreferences PREFS = mContext.getSharedPreferences("SHARED_PREFRENCE_IMAGE_SIZE", Context.MODE_PRIVATE);
                        editor1 = PREFS.edit();
                        String image_size_large = jsonObject.getJSONObject("data").getString("image_size_large");
                        editor1.putString(Tags.TAG_SHARED_IMAGE_SIZE, image_size_large);
                        editor1.commit();
                    } catch (Exception e) {
                    }

                    try {
                        SharedPreferences PREFS = mContext.getSharedPreferences("SHARED_PREFRENCE_WISHLIST_PRICE", Context.MODE_PRIVATE);
                        editor1 = PREFS.edit();
                        String WISHLIST_PRIC = jsonObject.getJSONObject("data").getString(WISHLIST_PRICE);
                        editor1.putString(Tags.TAG_WISHLIST_PRICE, WISHLIST_PRIC);
                        editor1.commit();
                    } catch (Exception e) {
                    }

                    try {
                        SharedPreferences PREFS = mContext.getSharedPreferences("SHARED_PREFRENCE_CALL_FOR_PRICE", Context.MODE_PRIVATE);
                        editor1 = PREFS.edit();
                        String WISHLIST_PRIC = jsonObject.getJSONObject("data").getString(CALL_FOR_PRICE);
                        editor1.putString(Tags.TAG_CALL_FOR_PRICE, WISHLIST_PRIC);
                        editor1.commit();
                    } catch (Exception e) {
                    }
                    try {
                        SharedPreferences PREFS = mContext.getSharedPreferences("SHARED_PREFRENCE_INQUIRY_FORM", Context.MODE_PRIVATE);
                        editor1 = PREFS.edit();
                        String WISHLIST_PRIC = jsonObject.getJSONObject("data").getString(INQUIRY_FORM);
                        editor1.putString(Tags.TAG_INQUIRY_FORM, WISHLIST_PRIC);
                        editor1.commit();
                    } catch (Exception e) {
                    }
                    try {
                        SharedPreferences PREFS = mContext.getSharedPreferences("SHARED_PREFRENCE_RETURN_SYSTEM", Context.MODE_PRIVATE);
                        editor1 = PREFS.edit();
                        String WISHLIST_PRIC = jsonObject.getJSONObject("data").getString(RETURN_SYSTEM);
                        editor1.putString(Tags.TAG_RETURN_SYSTEM, WISHLIST_PRIC);
                        editor1.commit();
                    } catch (Exception e) {
                    }
                    try {
                        SharedPreferences PREFS = mContext.getSharedPreferences("SHARED_PREFRENCE_DELIVERY_TYPE", Context.MODE_PRIVATE);
                        editor1 = PREFS.edit();
                        String WISHLIST_PRIC = jsonObject.getJSONObject("data").getString(PARAM_DELIVERY_TYPE);
                        editor1.putString(Tags.TAG_SHARED_DELIVERY_TYPE, WISHLIST_PRIC);
                        editor1.commit();
                    } catch (Exception e) {
                    }
                    try {
                        SharedPreferences PREFS = mContext.getSharedPreferences("SHARED_PREFRENCE_IMAGE_SCALE", Context.MODE_PRIVATE);
                        editor1 = PREFS.edit();
                        String PARAM_IMAGE_SCALE2 = jsonObject.getJSONObject("data").getString(PARAM_IMAGE_SCALE);
                        editor1.putString(Tags.TAG_SHARED_IMAGE_SCALE, PARAM_IMAGE_SCALE2);
                        editor1.commit();
                    } catch (Exception e) {
                    }
                    try {
                        SharedPreferences PREFS = mContext.getSharedPreferences("SHARED_PREFRENCE_ADD_BUTTON", Context.MODE_PRIVATE);
                        editor1 = PREFS.edit();
                        String PARAM_IMAGE_SCALE2 = jsonObject.getJSONObject("data").getString(PARAM_ADD_BUTON_SHOW);
                        editor1.putString(Tags.TAG_SHARED_ADD_BUTTON, PARAM_IMAGE_SCALE2);
                        editor1.commit();
                    } catch (Exception e) {
                    }
                    try {
                        SharedPreferences PREFS = mContext.getSharedPreferences("SHARED_PREFRENCE_ANDROID_APP", Context.MODE_PRIVATE);
                        editor1 = PREFS.edit();
                        String PARAM_IMAGE_SCALE2 = jsonObject.getJSONObject("data").getString(PARAM_ANDROID_APP_LINK);
                        editor1.putString(Tags.TAG_ANDROID_APP, PARAM_IMAGE_SCALE2);
                        editor1.commit();
                    } catch (Exception e) {
                    }
                    try {
                        SharedPreferences PREFS = mContext.getSharedPreferences("SHARED_PREFRENCE_IOS_APP", Context.MODE_PRIVATE);
                        editor1 = PREFS.edit();
                        String PARAM_IMAGE_SCALE2 = jsonObject.getJSONObject("data").getString(PARAM_IOS_APP_LINK);
                        editor1.putString(Tags.TAG_IOS_APP, PARAM_IMAGE_SCALE2);
                        editor1.commit();
                    } catch (Exception e) {
                    }


                    // zipcode_check is required and goes into a static Tags field, not into
                    // preferences. It lasts only as long as the process, is shared by every reader
                    // of Tags, and a missing key ends the parse before any section is built.
                    Tags.TAG_ZIPCODE_CHECK = jsonObject.getJSONObject("data").getString(PARAM_ZIPCODE_CHECK);

                    SharedPreferences PREFS = mContext.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_RATE", Context.MODE_PRIVATE);
                    String Currency_rate = "";
                    Currency_rate = PREFS.getString("", "");

                    // The currency and its symbol are written only while the currency-rate
                    // preference read above holds no value. Once a rate is stored, later responses
                    // leave the stored currency settings unchanged.
                    if (Currency_rate.equalsIgnoreCase("")) {
                        try {
                            SharedPreferences PREFS2 = mContext.getSharedPreferences("SHARED_PREFRENCE_CURRENCY", Context.MODE_PRIVATE);
                            editor1 = PREFS2.edit();
                            editor1.putString("", jsonObject.getJSONObject("data").getString(PARAM_CURRENCY));
                            editor1.commit();
                        } catch (Exception e) {
                        }
                        try {
                            SharedPreferences PREFS3 = mContext.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_SYMBOL", Context.MODE_PRIVATE);
                            editor1 = PREFS3.edit();
                            editor1.putString("", jsonObject.getJSONObject("data").getString(PARAM_CURRENCY_SYMBOL));
                            editor1.commit();
                        } catch (Exception e) {
                        }


                    }


                    // Each section gets its own thread. Each MainRunnable builds one
                    // StoreCategoryVO and adds it to storeCategoryVOs while holding a lock on that
                    // list.
                    ArrayList<Thread> threads = new ArrayList<Thread>(
                            jsonArray.length());

                    for (int i = 0; i < jsonArray.length(); i++) {

                        String nameTagName = jsonArray.get(i).toString();
                        JSONArray temJsonArray = detailsObject.getJSONArray(nameTagName);
                        // Only the first object of each section's array becomes a section. A
                        // section whose value is not an array, or is an empty array, throws
                        // JSONException, and the parse ends at that section.
                        JSONObject temJsonObject = temJsonArray.getJSONObject(0);
                        MainRunnable runnable = new MainRunnable(
                                storeCategoryVOs, temJsonObject);
                        Thread t = new Thread(runnable);
                        threads.add(t);
                        t.start();

                    }

                    // Joining every started thread before sorting means the sections have all been
                    // added when the list is sorted and returned. An interrupted join simply moves
                    // on to the next thread.
                    for (int i = 0; i < threads.size(); i++) {
                        try {
                            threads.get(i).join();
                        } catch (InterruptedException e) {
                            continue;
                        }
                    }

                    // Threads add sections in whatever order they finish, so this sort, which uses
                    // StoreCategoryVO's natural ordering, is what gives callers a repeatable
                    // order.
                    Collections.sort(storeCategoryVOs);
                    break;

            }

        } catch (JSONException e) {
        }

        return storeCategoryVOs;

    }

    /**
     * Builds one StoreCategoryVO, with its products, from one section object and adds it to the
     * shared list. It runs on its own thread, so its only write to shared data is the synchronized
     * add at the end.
     */
    class MainRunnable implements Runnable {
        /**
         * The list from parseJson, shared by every MainRunnable of one parse; it also serves as
         * the lock for the add.
         */
        ArrayList<StoreCategoryVO> categoryVOs;
        JSONObject temJsonObject1;

        MainRunnable(ArrayList<StoreCategoryVO> storeCategoryVOs,
                     JSONObject temJsonObject2) {
            categoryVOs = storeCategoryVOs;
            temJsonObject1 = temJsonObject2;

        }

        @Override
        public void run() {

            // Every section field is optional. A missing index, title, view_type, category_id or
            // theme_id leaves that field at StoreCategoryVO's default.
            StoreCategoryVO storeCategoryVO = new StoreCategoryVO();
            try {
                storeCategoryVO.setIndex(temJsonObject1.getInt(PARAM_INDEX));
            } catch (JSONException e) {
            }
            try {
                storeCategoryVO.setTitle(temJsonObject1.getString(PARAM_TITLE));
            } catch (JSONException e) {
            }
            try {
                storeCategoryVO.setView_type(temJsonObject1.getString(PARAM_VIEW_TYPE));
            } catch (JSONException e) {
            }
            try {
                storeCategoryVO.setCategory_id(temJsonObject1.getString(PARAM_CATEGORY_ID));
            } catch (JSONException e) {
            }


            try {
                storeCategoryVO.setMainThemeID(temJsonObject1.getString("theme_id"));
            } catch (JSONException e) {
            }



            JSONArray temPJsonArray = null;

            // Without "item_list" the section is still added, with an empty product list.
            try {
                temPJsonArray = temJsonObject1.getJSONArray(PARAM_ITEM_LIST);
            } catch (Exception e) {
            }

            ArrayList<StoreProduct> productList = new ArrayList<StoreProduct>(
                    0);

            if (temPJsonArray != null) {
                for (int q = 0; q < temPJsonArray.length(); q++) {
                    StoreProduct storeProduct = new StoreProduct();

                    // If an item is not an object, temProductJson stays null and every getter
                    // below throws. The product is still added, with only the catch-block defaults
                    // filled in: theme id, category id and external URL as empty strings.
                    JSONObject temProductJson = null;
                    try {
                        temProductJson = temPJsonArray.getJSONObject(q);
                    } catch (JSONException e3) {
                    }


                    // getDouble also accepts numeric strings, so a price of "12.50" becomes 12.5.
                    // A missing or non-numeric price leaves the setter uncalled.
                    try {
                        storeProduct.setPrice(temProductJson
                                .getDouble(PARAM_PRICE));
                    } catch (Exception e) {
                    }

                    // Theme id, category id and external URL fall back to an empty string when
                    // missing; most other fields here are simply left unset.
                    try {
                        storeProduct.setItemThemeID(temProductJson.getString("theme_id"));
                    } catch (Exception e) {
                        storeProduct.setItemThemeID("");
                    }

                    try {
                        storeProduct.setImgUrl(temProductJson
                                .getString(PARAM_IMAGE));
                    } catch (Exception e) {

                    }


                    try {
                        storeProduct.setCategoryId(temProductJson.getString(PARAM_CATEGORY_ID));
                    } catch (Exception e) {
                        storeProduct.setCategoryId("");
                    }

                    try {
                        storeProduct.setSmallimgUrl(temProductJson
                                .getString(PARAM_SMALL_IMAGE));
                    } catch (Exception e) {

                    }

                    try {
                        storeProduct.setName(temProductJson
                                .getString(PARAM_NAME));
                    } catch (Exception e) {


                    }

                    try {
                        storeProduct
                                .setProduct_id(temProductJson.getString(PARAM_PRODUCT_ID));
                    } catch (Exception e) {


                    }

                    // The same "productid" value is stored a second time through another setter,
                    // so both fields always match when the key is present.
                    try {
                        storeProduct
                                .setMagentoId(temProductJson.getString(PARAM_PRODUCT_ID));
                    } catch (Exception e) {


                    }
                    try {
                        storeProduct
                                .setProductDetailType(temProductJson.getString(PARAM_PRODUCT_DETAIL_TYPE));
                    } catch (Exception e) {


                    }
                    try {
                        storeProduct
                                .setHomeType(temProductJson.getString(PARAM_HOME_TYPE));
                    } catch (Exception e) {


                    }

                    try {
                        storeProduct.setCustomAttributeStock(temProductJson.getString("custom_attribute_stock"));
                    } catch (Exception e) {
                    }

                    try {
                        storeProduct.setDiscount(temProductJson
                                .getString(PARAM_DISCOUNT));
                    } catch (Exception e) {

                    }
                    try {
                        storeProduct.setDiscription(temProductJson
                                .getString(PARAM_SHORT_DESCRIPTION));
                    } catch (Exception e) {

                    }
                    try {
                        storeProduct.setSpecialprice(temProductJson
                                .getString(PARAM_SPECIALPRICE));
                    } catch (Exception e) {

                    }
                    try {
                        storeProduct.setSku(temProductJson
                                .getString(PARAM_SKU));
                    } catch (Exception e) {

                    }
                    try {
                        storeProduct.setAvailable_stock(temProductJson
                                .getString(PARAM_AVAILABLE_STOCK));
                    } catch (Exception e) {

                    }
                    try {
                        storeProduct.setTypeId(temProductJson
                                .getString(PARAM_TYPE_ID));
                    } catch (Exception e) {

                    }

                    try {
                        storeProduct.setMinimum_qty(temProductJson
                                .getString(PARAM_MINIMUM_QTY));
                    } catch (Exception e) {

                    }

                    // Stock and quantity values are kept as the strings sent. Nothing here checks
                    // that they are numeric or that the minimum is below the maximum.
                    try {
                        storeProduct.setMaximum_qty(temProductJson
                                .getString(PARAM_MAXIMUM_QTY));

                    } catch (Exception e) {

                    }
                    try {
                        storeProduct.setExternalURL(temProductJson
                                .getString(PARAM_EXTERNAL_URL));

                    } catch (Exception e) {
                        storeProduct.setExternalURL("");
                    }

                    // The whole item JSON is stored twice, as product details and as item JSON, so
                    // fields not copied into StoreProduct remain available from it.
                    try {
                        storeProduct.setProductDetailsJson(temProductJson
                                .toString());
                    } catch (Exception e1) {
                    }
                    try {
                        storeProduct.setBrandID(temProductJson
                                .getString(PARAM_BRANDID));
                    } catch (Exception e) {

                    }
                    try {
                        storeProduct.setSpecial_code1(temProductJson
                                .getString(PARAM_SPECIAL_CODE1));
                    } catch (Exception e) {

                    }
                    try {
                        storeProduct.setItemJson(temProductJson
                                .toString());
                    } catch (Exception e) {

                    }
                    // Restock and expiration dates are set to an empty string when absent rather
                    // than left unset; only a null item skips them entirely.
                    try {
                        if(temProductJson.has(PARAM_RESTOCKDATE)) {
                            storeProduct.setRestock_date(temProductJson.getString(PARAM_RESTOCKDATE));
                        }else{
                            storeProduct.setRestock_date("");
                        }

                    } catch (Exception e) {
                    }

                    try {
                        if(temProductJson.has(PARAM_EXPIRATONDATE)) {
                            storeProduct.setExpiration_date(temProductJson.getString(PARAM_EXPIRATONDATE));
                        }else{
                            storeProduct.setExpiration_date("");
                        }
                    } catch (Exception e) {
                    }
                    // Tags are set only when "product_tags" is a non-empty array. Every tag needs
                    // both title and color_code, and one bad tag throws before setProductTagVOS,
                    // so the product gets no tags at all rather than a partial list.
                    try {
                        if (temProductJson.has(PARAM_PRODUCT_TAG)) {


                            JSONArray product_tags = temProductJson.getJSONArray(PARAM_PRODUCT_TAG);
                            ArrayList<ProductTagVO> list = new ArrayList<>(0);
                            if (product_tags.length() != 0) {
                                for (int i = 0; i < product_tags.length(); i++) {
                                    JSONObject tagObject = product_tags.getJSONObject(i);
                                    ProductTagVO productTagVO = new ProductTagVO();
                                    productTagVO.setTitle(tagObject.getString(PARAM_TITLE));
                                    productTagVO.setColor_code(tagObject.getString(PARAM_COLOR_CODE));
                                    list.add(productTagVO);
                                }
                                storeProduct.setProductTagVOS(list);

                            }


                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    productList.add(storeProduct);

                }

            }

            // Products are gathered on a local list first, so the shared list is locked only once
            // for each runnable.
            storeCategoryVO.setProductList(productList);
            // several runnables add to the same list concurrently
            synchronized (categoryVOs) {
                categoryVOs.add(storeCategoryVO);
            }

        }

    }

    /**
     * Returns the live mStringsList, not a copy, so a caller's changes show up in later calls. It
     * holds SKUs only once a parse has got as far as "sku_arr".
     */
    public ArrayList<String> getCartData() {
        return mStringsList;

    }

    /**
     * Builds recently viewed products from the cached home response only, never from the network.
     * With a null responseVO, or nothing cached, it returns an empty list. Items come from
     * data.details.recently_viewed, first entry, item_list, and any JSONException along that path
     * returns the products read so far.
     */
    public ArrayList<StoreProduct> fetchRecentlyViewed(Context context, ResponseVO responseVO) {
        ArrayList<StoreProduct> productList = new ArrayList<StoreProduct>();
        JSONObject jsonObject;


        DBService dbService = new DBService();
        ResponseVO result = null;
        if (responseVO != null) {
            result = dbService.getResponseFromDB(context, responseVO.getResponseId());
        }
        if (result != null) {

            try {
                jsonObject = new JSONObject(result.getResponse());
                // A smaller set of fields is copied here than in MainRunnable: no theme id,
                // category id, external URL, brand id, special code, dates or tags. The full item
                // JSON stored below still holds them.
                JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONObject("details").getJSONArray(PARAM_RECENTLY_VIEWED);
                JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                JSONArray item_List = jsonObject1.getJSONArray(PARAM_ITEM_LIST);
                if (item_List != null) {
                    for (int i = 0; i < item_List.length(); i++) {
                        StoreProduct storeProduct = new StoreProduct();


                        // A non-object item leaves temProductJson null. Every field below then
                        // fails quietly, and a StoreProduct with no fields set is still added.
                        JSONObject temProductJson = null;
                        try {
                            temProductJson = item_List.getJSONObject(i);


                        } catch (JSONException e3) {

                        }


                        // As in MainRunnable, a numeric string price is converted and a missing
                        // one leaves the setter uncalled.
                        try {
                            storeProduct.setPrice(temProductJson
                                    .getDouble(PARAM_PRICE));
                        } catch (Exception e) {
                        }

                        try {
                            storeProduct.setDiscount(temProductJson
                                    .getString(PARAM_DISCOUNT));
                        } catch (Exception e) {

                        }

                        try {
                            storeProduct.setDiscription(temProductJson
                                    .getString(PARAM_SHORT_DESCRIPTION));
                        } catch (Exception e) {

                        }
                        try {
                            storeProduct.setSpecialprice(temProductJson
                                    .getString(PARAM_SPECIALPRICE));
                        } catch (Exception e) {

                        }
                        try {
                            storeProduct.setImgUrl(temProductJson
                                    .getString(PARAM_IMAGE));
                        } catch (Exception e) {

                        }

                        try {
                            storeProduct.setSmallimgUrl(temProductJson
                                    .getString(PARAM_SMALL_IMAGE));
                        } catch (Exception e) {

                        }

                        try {
                            storeProduct.setName(temProductJson
                                    .getString(PARAM_NAME));
                        } catch (Exception e) {


                        }

                        try {
                            storeProduct
                                    .setProduct_id(temProductJson.getString(PARAM_PRODUCT_ID));
                        } catch (Exception e) {


                        }

                        try {
                            storeProduct
                                    .setMagentoId(temProductJson.getString(PARAM_PRODUCT_ID));
                        } catch (Exception e) {


                        }
                        try {
                            storeProduct
                                    .setProductDetailType(temProductJson.getString(PARAM_PRODUCT_DETAIL_TYPE));
                        } catch (Exception e) {


                        }
                        try {
                            storeProduct
                                    .setHomeType(temProductJson.getString(PARAM_HOME_TYPE));
                        } catch (Exception e) {


                        }
                        try {
                            storeProduct.setCustomAttributeStock(temProductJson.getString("custom_attribute_stock"));
                        } catch (Exception e) {
                        }
                        try {
                            storeProduct.setSku(temProductJson
                                    .getString(PARAM_SKU));
                        } catch (Exception e) {

                        }
                        try {
                            storeProduct.setAvailable_stock(temProductJson
                                    .getString(PARAM_AVAILABLE_STOCK));
                        } catch (Exception e) {

                        }
                        try {
                            storeProduct.setTypeId(temProductJson
                                    .getString(PARAM_TYPE_ID));
                        } catch (Exception e) {

                        }

                        try {
                            storeProduct.setMinimum_qty(temProductJson
                                    .getString(PARAM_MINIMUM_QTY));
                        } catch (Exception e) {

                        }

                        try {
                            storeProduct.setMaximum_qty(temProductJson
                                    .getString(PARAM_MAXIMUM_QTY));

                        } catch (Exception e) {

                        }
                        try {
                            storeProduct.setProductDetailsJson(temProductJson
                                    .toString());
                        } catch (Exception e1) {
                        }
                        try {
                            storeProduct.setItemJson(temProductJson
                                    .toString());
                        } catch (Exception e) {

                        }
                        productList.add(storeProduct);
                    }
                }

            } catch (JSONException e) {
            }


        }

        return productList;
    }

}
