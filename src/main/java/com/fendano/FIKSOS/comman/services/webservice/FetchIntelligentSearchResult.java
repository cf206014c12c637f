/*
 * Sends an intelligent product search to a given URL and turns the reply into a list of
 * ProductList items inside a ServerResponseVO. fetchIntelligentSearch builds the request with
 * generateRequestJson and posts it via sendRequest. It checks data.status and only then lets
 * parseSearchData read data.details. Network and parsing errors never reach the caller; they end
 * as a response object with no status set. The PARAM_ constants are the JSON keys read from the
 * reply.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;

import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.services.gsonvo.GetOrderData.ProductList;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.HomeIntelligentSearchInfo;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FetchIntelligentSearchResult {
    public static final String PARAM_DATA = "data";
    public static final String PARAM_STATUS = "status";
    public static final String PARAM_DETAILS = "details";
    public static final String PARAM_NAME = "name";
    public static final String PARAM_SKU = "sku";
    public static final String PARAM_PRODUCTID = "productid";
    public static final String PARAM_PRODUCT_DETAIL_TYPE = "product_detail_type";
    public static final String PARAM_MSG = "msg";

    /**
     * The seven strings are wrapped in a HomeIntelligentSearchInfo, and RequestFactory turns that
     * object into the JSON body; the body is logged before it is returned.
     */
    public JSONObject generateRequestJson(String stringid, String stringusername, String stringpassword, String stringlogintype, String stringsearchkey, String stringgroupid, String stringFromAPI) {
        JSONObject requestObject = null;

        HomeIntelligentSearchInfo homeIntelSearchInfo;
        homeIntelSearchInfo = new HomeIntelligentSearchInfo(stringid, stringusername, stringpassword, stringlogintype, stringsearchkey, stringgroupid, stringFromAPI);

        RequestFactory requestFactory = new RequestFactory();
        // Creates Json object from all the objects
        requestObject = requestFactory.getFinalRequestObject(homeIntelSearchInfo);
        Utility.debugger("jvs intelligent search requestObject..." + requestObject.toString());
        return requestObject;

    }

    /**
     * Status "1" is set only when the reply has data.status "1" (any case) and at least one
     * product is parsed. An empty parse gives status "0" with the error_response string, and any
     * other reply status gives "0" with no message. A null reply leaves the object with neither
     * status nor data.
     */
    public ServerResponseVO fetchIntelligentSearch(Context context, String stringURL, String stringid, String stringusername, String stringpassword, String stringlogintype, String stringsearchkey, String stringgroupid, String stringFromAPI) {
        ServerResponseVO responseVO = new ServerResponseVO();

        try {
            JSONObject responseJSON = null;
            ArrayList<ProductList> list = null;
            try {
                JSONObject requestJSON = generateRequestJson(stringid, stringusername, stringpassword, stringlogintype, stringsearchkey, stringgroupid, stringFromAPI);

                Utility.debugger("jvs intelligent search mStringURL....." + stringURL);

                responseJSON = sendRequest(stringURL, requestJSON, context);
                if (responseJSON != null) {
                    if (responseJSON.getJSONObject(PARAM_DATA).getString(PARAM_STATUS).equalsIgnoreCase("1")) {
                        Utility.debugger("jvs intelligent search response...." + responseJSON);
                        list = parseSearchData(context, responseJSON);
                        if (list != null && list.size() > 0) {
                            responseVO.setData(list);
                            responseVO.setStatus("1");
                        } else {
                            responseVO.setStatus("0");
                            responseVO.setMsg(context.getResources().getString(R.string.error_response));
                        }

                    } else {
                        responseVO.setStatus("0");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // When any step throws, the partly filled result is swapped for a fresh
                // ServerResponseVO. The rethrow is caught by the outer Throwable handler, so the
                // caller gets that empty object instead of an exception.
                responseVO = new ServerResponseVO();
                throw e;
            }

        } catch (Throwable e) {
            return responseVO;
        }

        return responseVO;
    }

    /**
     * Reads data.status as an int and data.msg first; if either is missing, the outer catch ends
     * parsing and an empty list is returned. A status of 0 also yields an empty list. Otherwise
     * each entry of data.details becomes one ProductList, in array order.
     */
    public ArrayList<ProductList> parseSearchData(Context context, JSONObject stringdata) {

        ProductList mProductList = new ProductList();
        ArrayList<ProductList> machinesData = new ArrayList<>();
        JSONObject data;
        ServerResponseVO mResponseVO;

        mResponseVO = new ServerResponseVO();

        try {
            data = stringdata.getJSONObject("data");
            int status = data.getInt("status");
            mResponseVO.setStatus(String.valueOf(status));
            mResponseVO.setMsg(data.getString(PARAM_MSG));
            if (status == 0) {
                mProductList = new ProductList();
                mProductList.setStatus(false);
                mProductList.setMsg(data.getString(PARAM_MSG));
            } else {
                mProductList = new ProductList();
                mProductList.setStatus(true);
                JSONArray details = data.getJSONArray(PARAM_DETAILS);
                for (int i = 0; i < details.length(); i++) {
                    mProductList = new ProductList();
                    JSONObject object = details.getJSONObject(i);
                    // Each field is read in its own try, so an entry missing, say, sku still gets
                    // its name, id and detail type and is still added; only the missing field
                    // stays unset.
                    try {
                        mProductList.setSku(object.getString(PARAM_SKU));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        mProductList.setName(object.getString(PARAM_NAME));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        mProductList.setProduct_id(object.getString(PARAM_PRODUCTID));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        mProductList.setProduct_detail_type(object.getString(PARAM_PRODUCT_DETAIL_TYPE));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    machinesData.add(mProductList);

                }
                mResponseVO.setData(machinesData);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mProductList = new ProductList();
            mProductList.setStatus(false);
            mProductList.setMsg("exception");
        }
        // If details is missing the list is empty; if entry i is not a JSON object, the list holds
        // only entries 0 to i-1.
        return machinesData;
    }

    /**
     * Posts the request through HttpConnector.getJSONObject and returns its reply unchanged. Each
     * exception kind is logged by name, printed and rethrown as is, so the caller sees the
     * original exception.
     */
    public JSONObject sendRequest(String stringURL, JSONObject mJSONObjectRequest, Context context) throws Exception {

        JSONObject jsonNesponse = null;
        new ArrayList<>(0);
        try {

            jsonNesponse = HttpConnector.getJSONObject(stringURL, mJSONObjectRequest);

        } // End of try
        catch (MalformedURLException e) {

            Utility.debugger("MalformedURLException");
            e.printStackTrace();
            throw e;
        } // End of MalformedURLException try
        catch (SocketTimeoutException e) {
            Utility.debugger("SocketTimeoutException");
            e.printStackTrace();
            throw e;
        } // End of SocketTimeoutException try
        catch (IOException e) {
            Utility.debugger("IOException");
            e.printStackTrace();
            throw e;
        } // End of IOException try
        catch (JSONException e) {
            Utility.debugger("JSONException");
            e.printStackTrace();
            throw e;
        } // End of JSONException try
        catch (Exception e) {
            Utility.debugger("Exception");
            e.printStackTrace();
            throw e;
        }
        return jsonNesponse;

    }

}
