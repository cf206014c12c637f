/*
 * Fetches the category tree for the app and caches it. getAllCategories either posts a request or
 * reads the local database. The request is built by generateRequestJson from a stored timestamp
 * and group ID and sent through sendRequest. A data.status of "1" caches the reply in
 * SharedPreferences and the database and records a new timestamp. A "2" reuses the database copy,
 * and fetches in full again if there is none. parseJson and recursiveParse turn the details array
 * into nested CategoryVO lists. The instance fields are reassigned on every getAllCategories call,
 * so their values reflect the latest call.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.fendano.FIKSOS.comman.db.helpers.DBService;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.GetCategoryInfo;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.CategoryVO;
import com.fendano.FIKSOS.vos.ResponseVO;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetCategoriesService {

    public static final String PARAM_DATA = "data";
    public static final String PARAM_STATUS = "status";
    public static final String PARAM_DETAILS = "details";
    public static final String PARAM_IS_ACTIVE = "is_active";
    public static final String PARAM_CATEGORY_ID = "category_id";
    public static final String PARAM_NAME = "name";
    public static final String PARAM_CATEGORYICON = "cat_icon";
    public static final String PARAM_LEVEL = "level";
    public static final String PARAM_SUB_CATEGORY = "children";
    public static final String PARAM_MSG = "msg";
    public static final String DB_CATEGOTY_KEY = "category_list";
    public static final String PARAM_TYPE = "type";
    public static final String PARAM_THEMEID = "theme_id";
    /**
     * Time of the last status-1 fetch as read from preferences; it stays empty until one succeeds,
     * and an empty value is sent as a blank timestamp.
     */
    String mStringTimeStamp = "";
    /**
     * Group ID read from preferences on each call and sent with every request; "" when none was
     * stored.
     */
    String GroupID = "";
    /**
     * Preference file holding the timestamp, plus its editor; both are reopened at the start of
     * each getAllCategories call.
     */
    SharedPreferences mSharedPreferencesTime;
    SharedPreferences.Editor mEditor;
    PostParseGet mPostParseGet;
    GetLoginData mGetLoginData;

    /**
     * The request layout is left to GetCategoryInfo and RequestFactory; this method only passes
     * the timestamp and group ID through and returns the final JSON object.
     */
    public JSONObject generateRequestJson(String database_time_stamp, String GroupID) {
        GetCategoryInfo objRequestClass = new GetCategoryInfo(database_time_stamp, GroupID);
        RequestFactory<GetCategoryInfo> objReqFactory = new RequestFactory<GetCategoryInfo>();
        return objReqFactory.getFinalRequestObject(objRequestClass);
    }

    /**
     * This method will call the service and response the end results back.
     *
     * @param responseVO        - Response VO from fragment
     * @param URL               - URL from server
     * @param isRequestOnServer - Boolean, is sending a request to server or just for
     *                          database.
     * @return Object of ServerResponseVO.
     */
    public ServerResponseVO getAllCategories(Context mContext, ResponseVO responseVO,
                                             String URL,
                                             boolean isRequestOnServer) {
        /**
         * define the resultant objects.
         */

        ServerResponseVO ResponseVO = new ServerResponseVO();
        mPostParseGet = new PostParseGet(mContext);
        mGetLoginData = mPostParseGet.getUserDataObj(mContext);

        JSONObject requestJSON = null;
        JSONObject responseJSON = null;
        DBService dBService = new DBService();
        SharedPreferences mContext_sp_grp = mContext.getSharedPreferences(Tags.TAG_GROUP_ID_WITH_GET_METHOD, 0);
        GroupID = mContext_sp_grp.getString(Tags.GROUP_ID_GET_METHOD, "");
        Log.v("log_tag", "Group ID " + GroupID);
        // Page ID "21" followed by the supplier ID forms the response ID, the key the database
        // copy is saved and looked up under, so the online, status-2 and offline paths all reach
        // the same row. If Tags.SUPPLIER_ID were "7", the key would be "217".
        responseVO.setPageId("21");
        responseVO.setRequestParams(Tags.SUPPLIER_ID);
        responseVO.setResponseId("21" + Tags.SUPPLIER_ID);
        mSharedPreferencesTime = mContext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_TIME_STAMP, 0);
        mEditor = mSharedPreferencesTime.edit();
        // Defaults to "" when no fetch has yet stored a stamp, which selects the blank-timestamp
        // request below.
        mStringTimeStamp = mSharedPreferencesTime.getString(Tags.TAG_DATE_STAMP, "");
        /**
         * Check for is request on server.
         */
        if (isRequestOnServer) {

            try {
                /**
                 * Generate Request JSON.
                 */
                Utility.debugger("jvs pass mStringTimeStamp...." + mStringTimeStamp);
                // Because the default is "", the null test does not decide anything here; only a
                // non-empty stamp asks for changes since that time.
                if (mStringTimeStamp != null
                        && !mStringTimeStamp.equalsIgnoreCase("")) {
                    requestJSON = generateRequestJson(mStringTimeStamp, GroupID);
                } else {
                    /*
                     * If coming first time then send blank data.
                     */
                    requestJSON = generateRequestJson("", GroupID);
                }


                /**
                 * Send the request and get the response into Responsevo.
                 */
                responseJSON = sendRequest(URL, requestJSON, mContext);
                Utility.debugger("jvs get categories url....." + URL);
                Utility.debugger("jvs get categories request11....." + requestJSON);
                Utility.debugger("jvs get categories responseVO....." + responseJSON.toString());
                /**
                 * Save the response to database on the base of unique response
                 * Id.These id may be made on some
                 * particular factor like current page number, class & ui instance.
                 */
                /**
                 * Parse the response and update the objects.
                 */
                JSONObject jsonObjData = responseJSON.getJSONObject(PARAM_DATA);
                // Status is read as a string and matched with equalsIgnoreCase; Android's org.json
                // getString turns a numeric 1 into "1", so both forms match.
                String Status = jsonObjData.getString(PARAM_STATUS);

                ResponseVO.setStatus(Status);

                // The raw reply is put into responseVO before setResponseInDB_Home, because that
                // call stores responseVO. The timestamp is written only on this branch, so a
                // failed fetch keeps the old stamp.
                if (Status.equalsIgnoreCase("1")) {
                    StoreCategoryResponse(mContext,responseJSON.toString());
                    responseVO.setResponse(responseJSON.toString());
                    ResponseVO.setData(parseJson(responseJSON.getJSONObject(PARAM_DATA)));

                    Date currentDate = Calendar.getInstance().getTime();
                    // kk gives hours 1 to 24, so a time of 00:30 is written as 24:30:00. Default
                    // locale and time zone are used.
                    String customDate = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss").format(currentDate);
                    mEditor.putString(Tags.TAG_DATE_STAMP, customDate);
                    mEditor.commit();

                    dBService.setResponseInDB_Home(mContext, responseVO);
                } else if (Status.equalsIgnoreCase("2")) {
                    /**
                     * In this case no new category is updated so get the
                     * cateogies from db.
                     */
                    ResponseVO responseVOLocal = null;
                    JSONObject responseJSONLocal = null;
                    if (responseVO != null) {
                        responseVOLocal = dBService.getResponseFromDB_Home(mContext, responseVO.getResponseId());
                    }
                    if (responseVOLocal != null) {
                        // The cached reply's own status decides the result: "1" parses its
                        // categories, anything else copies its msg. The preference copy is
                        // rewritten with it as well.
                        responseJSONLocal = new JSONObject(responseVOLocal.getResponse());
                        try {
                            String StatusLocal = responseJSONLocal.getJSONObject(PARAM_DATA).getString(PARAM_STATUS);
                            StoreCategoryResponse(mContext,responseJSONLocal.toString());
                            ResponseVO.setStatus(StatusLocal);
                            if (StatusLocal.equalsIgnoreCase("1")) {
                                ResponseVO.setData(parseJson(responseJSONLocal.getJSONObject(PARAM_DATA)));
                            } else {
                                ResponseVO.setMsg(responseJSONLocal.getJSONObject(PARAM_DATA).getString(PARAM_MSG));
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    } else {
                        /**
                         * Get the fresh feed from server as no any response is
                         * recorded in database.
                         */
                        /**
                         * Generate Request JSON.
                         */
                        requestJSON = generateRequestJson("", GroupID);



						/*
                         * Send the request and get the response into
						 * Responsevo.
						 */
                        responseJSON = sendRequest(URL, requestJSON, mContext);
                        Utility.debugger("jvs get categories url....." + URL);
                        Utility.debugger("jvs get categories request11....." + requestJSON);
                        Utility.debugger("jvs get categories responseVO....." + responseJSON.toString());
                        // The retry's reply goes to preferences before its status is checked,
                        // unlike the first request. The database and timestamp are updated only on
                        // "1", and a second "2" leaves neither data nor msg set.
                        jsonObjData = responseJSON.getJSONObject(PARAM_DATA);
                        Status = jsonObjData.getString(PARAM_STATUS);

                        StoreCategoryResponse(mContext,responseJSON.toString());

                        ResponseVO.setStatus(Status);

                        if (Status.equalsIgnoreCase("1")) {
                            responseVO.setResponse(responseJSON.toString());
                            ResponseVO.setData(parseJson(responseJSON
                                    .getJSONObject(PARAM_DATA)));


                            Date currentDate1 = Calendar.getInstance().getTime();
                            String customDate1 = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss").format(currentDate1);
                            mEditor.putString(Tags.TAG_DATE_STAMP, customDate1);
                            mEditor.commit();

                            dBService.setResponseInDB_Home(mContext, responseVO);
                        }
                    }
                } else {
                    // Any status other than "1" or "2" passes the server's data.msg text through
                    // to the caller.
                    ResponseVO
                            .setMsg(responseJSON.getJSONObject(PARAM_DATA).getString(PARAM_MSG));
                }
            } catch (Exception e) {
                // Anything thrown above, such as a missing data key, ends here, and the partly
                // filled ResponseVO is still returned.
                e.printStackTrace();
            }
        } else {
            /*
             * Get the relevant response from the db.
			 */
            try {
                // Offline path: reads only the database copy stored under the response ID set
                // above.
                ResponseVO responseVOLocal = null;
                JSONObject responseJSONLocal = null;
                if (responseVO != null) {
                    responseVOLocal = dBService.getResponseFromDB_Home(mContext,
                            responseVO.getResponseId());
                }
                if (responseVOLocal != null) {
                    responseJSONLocal = new JSONObject(responseVOLocal.getResponse());
                }
                // With no stored row, responseJSONLocal is still null, so the call below throws
                // and the inner catch leaves ResponseVO empty.
                try {
                    String Status = responseJSONLocal.getJSONObject(PARAM_DATA)
                            .getString(PARAM_STATUS);

                    ResponseVO.setStatus(Status);
                    if (Status.equalsIgnoreCase("1")) {
                        ResponseVO.setData(parseJson(responseJSONLocal
                                .getJSONObject(PARAM_DATA)));
                    } else {
                        ResponseVO.setMsg(responseJSONLocal.getJSONObject(PARAM_DATA)
                                .getString(PARAM_MSG));
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ResponseVO;
    }

    /**
     * Keeps one raw reply under key "Category"; each call overwrites the previous one, and apply
     * writes in the background.
     */
    private void StoreCategoryResponse(Context context, String mResponse) {
        SharedPreferences mSharedPreferences = context.getSharedPreferences("SHARED_PREFRENCE_CATEGORY", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("Category", mResponse);
        editor.apply();
    }

    /**
     * This method send the request to the destination URL and gets the response
     * object.
     *
     * @param URL                - String
     * @param finalRequestObject - JSONObject
     * @return response JSONObject
     * @throws Exception on query
     */
    public JSONObject sendRequest(String URL, JSONObject finalRequestObject,
                                  Context mContext) throws Exception {
        // Each catch only logs the exception type and rethrows the same exception, so callers
        // still see the original failure type. On success, whatever HttpConnector returns is
        // passed back unchanged.
        JSONObject responseJSONObject = null;
        try {
            Utility.debugger("jvs URL req" + finalRequestObject.toString());
            responseJSONObject = HttpConnector.getJSONObject(URL, finalRequestObject);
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
            e.printStackTrace();
            throw e;
        }
        return responseJSONObject;
    }

    /**
     * Parsers the response JSON and parse the data to category objects.<br>
     * Note: Using recursive method called here.
     *
     * @param jsonObj - object to be parsed.
     * @return ArrayList of category objects.
     */
    public ArrayList<CategoryVO> parseJson(JSONObject jsonObj) {
        // Returns an empty list rather than null when details is missing or not an array.
        ArrayList<CategoryVO> arrayList = new ArrayList<CategoryVO>(0);
        try {

            arrayList.addAll(recursiveParse(jsonObj
                    .getJSONArray(PARAM_DETAILS)));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return arrayList;
    }

    /**
     * This is recursive method of parsing the category and subcategories.
     *
     * @param currentObject - derived array of current category.
     * @return parsed ArrayList of category.
     */
    public ArrayList<CategoryVO> recursiveParse(JSONArray currentObject) {
        // Each field is read in its own try, so a bad or missing key leaves only that field unset.
        // Every array element still adds one CategoryVO, and order matches the array. An element
        // that is not an object yields a CategoryVO with no fields set.
        final ArrayList<CategoryVO> mArrayListCategory = new ArrayList<CategoryVO>(
                0);
        for (int i = 0; i < currentObject.length(); i++) {
            CategoryVO categoryVO = new CategoryVO();
            try {
                categoryVO.setStringCategoryId(currentObject.getJSONObject(i)
                        .getString(PARAM_CATEGORY_ID));
            } catch (Exception e) {

                e.printStackTrace();
            }
            try {
                categoryVO.setStringIsActive(currentObject.getJSONObject(i)
                        .getString(PARAM_IS_ACTIVE));
            } catch (Exception e) {

                e.printStackTrace();
            }
            try {
                categoryVO.setStringCategoryName(currentObject.getJSONObject(i)
                        .getString(PARAM_NAME));
            } catch (Exception e) {

                e.printStackTrace();
            }
            try {
                // getInt also accepts a numeric string such as "2"; a non-numeric level leaves the
                // CategoryVO default.
                categoryVO.setLevel(currentObject.getJSONObject(i).getInt(
                        PARAM_LEVEL));

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // A missing cat_icon becomes "", so such entries get an empty string instead of an
                // unset icon.
                if (currentObject.getJSONObject(i).has(PARAM_CATEGORYICON))
                    categoryVO.setImageURLIcon(currentObject.getJSONObject(i)
                            .getString(PARAM_CATEGORYICON));
                else
                    categoryVO.setImageURLIcon("");

            } catch (Exception e) {

                e.printStackTrace();
            }
            try {
                if (currentObject.getJSONObject(i).has(
                        PARAM_TYPE)) {
                    categoryVO.setType(currentObject.getJSONObject(i).getString(
                            PARAM_TYPE));
                }
            } catch (Exception e) {

                e.printStackTrace();
            }

            try {
                // Recursion depth equals nesting depth. For children [A, B] where A has children
                // [C], this entry gets a list of A and B, and A gets a list holding C. A missing
                // or empty children key leaves the sub-list at whatever CategoryVO starts with.
                JSONArray subCategory = currentObject.getJSONObject(i)
                        .getJSONArray(PARAM_SUB_CATEGORY);
                if (subCategory.length() > 0) {
                    categoryVO.setArrayListCategory(recursiveParse(subCategory));
                }
            } catch (Exception e) {

                e.printStackTrace();
            }

            try {
                // A category without theme_id gets "0".
                if (currentObject.getJSONObject(i).has(
                        PARAM_THEMEID)) {
                    categoryVO.setThemeID_CategoryPage(currentObject.getJSONObject(i).getString(
                            PARAM_THEMEID));
                } else {
                    categoryVO.setThemeID_CategoryPage("0");
                }
            } catch (Exception e) {

                e.printStackTrace();
            }
            mArrayListCategory.add(categoryVO);
        }
        return mArrayListCategory;
    }


}
