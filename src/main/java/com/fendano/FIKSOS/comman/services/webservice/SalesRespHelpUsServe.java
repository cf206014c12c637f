/*
 * Loads two option lists, sales representatives and "help us serve" entries, from a web service
 * and packs both into one SalesRepreHelpUS inside a ServerResponseVO. getSalesRespHelpUsServeData
 * builds the request JSON with generateRequestJson, sends it to the caller's URL through
 * sendRequest and hands the reply to parseAllData. Both getSalesRespHelpUsServeData and
 * parseAllData return from a finally block, so errors are logged and then discarded rather than
 * reaching the caller.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;

import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.HelpusSalesRepresentativeInfo;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.HelpUsServe;
import com.fendano.FIKSOS.vos.SalesRepreHelpUS;
import com.fendano.FIKSOS.vos.SalesRepres;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SalesRespHelpUsServe {
    /**
     * Both lists use the same keys, "id" for the identifier and "value" for the display text, so
     * PARAM_ID equals PARAM_HELP_US_ID and PARAM_NAME equals PARAM_TITLE.
     */
    public static final String PARAM_SALES_REP = "sales_representative", PARAM_NAME = "value", PARAM_ID = "id", PARAM_HELP_US_SERVE = "help_us_serve", PARAM_HELP_US_ID = "id", PARAM_TITLE = "value";


    /**
     * This method takes themeId before groupId but passes groupId before themeId to the
     * HelpusSalesRepresentativeInfo constructor, so callers must follow this method's order.
     */
    public JSONObject generateRequestJson(String customerId, String storeId, String themeId, String groupId) {

        JSONObject mainRequestObj;

        RequestFactory requestFactory = new RequestFactory();

        HelpusSalesRepresentativeInfo request = new HelpusSalesRepresentativeInfo(customerId, storeId, groupId, themeId);

        mainRequestObj = requestFactory.getFinalRequestObject(request);

        return mainRequestObj;
    }

    /**
     * The URL comes from the caller and the request JSON travels with it; on failure a fresh empty
     * ServerResponseVO is returned because the finally return discards the rethrow.
     */
    public ServerResponseVO getSalesRespHelpUsServeData(final Context context, String url, final String customerId, String storeId, final String groupId, String themeId) {
        ServerResponseVO serverResponceVO = null;
        try {
            JSONObject requestJSON = generateRequestJson(customerId, storeId, themeId, groupId);
            Utility.debugger("jvs getSalesRespHelpUsServeData url....." + url);
            Utility.debugger("jvs getSalesRespHelpUsServeData requestJSON....." + requestJSON);
            JSONObject responseJSON = sendRequest(url, requestJSON, context);
            Utility.debugger("jvs getSalesRespHelpUsServeData responseJSON....." + responseJSON);
            serverResponceVO = parseAllData(context, responseJSON);
        } catch (Exception e) {
            e.printStackTrace();
            serverResponceVO = new ServerResponseVO();
            throw e;
        } finally {

            return serverResponceVO;
        }

    }

    public ServerResponseVO parseAllData(Context context, JSONObject jsnobjt) {

        SalesRepres salesRepres = new SalesRepres();
        HelpUsServe helpUsServe = new HelpUsServe();
        SalesRepreHelpUS salesRepreHelpUS = new SalesRepreHelpUS();

        ArrayList<SalesRepres> salesRepresArrayList = new ArrayList<>();
        ArrayList<HelpUsServe> helpUsServeArrayList = new ArrayList<>();
        ArrayList<String> imagePathList = new ArrayList<String>();

        ServerResponseVO serverResponceVO = new ServerResponseVO();
        try {
            // status and msg are both required; if either is missing the parse stops before any
            // list is read. A status of 1 is stored as "1".
            JSONObject responseObj = jsnobjt.getJSONObject("data");
            String status_val = String.valueOf(responseObj
                    .getInt("status"));
            serverResponceVO.setStatus(status_val);
            serverResponceVO.setMsg(responseObj.getString("msg"));
            JSONArray salesRepArray = responseObj
                    .getJSONArray(PARAM_SALES_REP);
            // Each element must be a JSON object, or the whole parse aborts; a missing id or value
            // only leaves that field unset and the entry is still added.
            for (int i = 0; i < salesRepArray.length(); i++) {
                salesRepres = new SalesRepres();
                JSONObject helpusServiceObj = salesRepArray
                        .getJSONObject(i);

                try {
                    salesRepres.setId(helpusServiceObj
                            .getString(PARAM_ID));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    salesRepres.setName(helpusServiceObj
                            .getString(PARAM_NAME));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                salesRepresArrayList.add(salesRepres);
            }
            salesRepreHelpUS.setSalesRepreVo(salesRepresArrayList);

            // help_us_serve is read only after the sales list succeeds; if this key is missing,
            // neither list reaches the response.
            JSONArray helpUsServeArray = responseObj
                    .getJSONArray(PARAM_HELP_US_SERVE);
            for (int i = 0; i < helpUsServeArray.length(); i++) {
                helpUsServe = new HelpUsServe();
                JSONObject helpusServiceObj = helpUsServeArray
                        .getJSONObject(i);

                try {
                    helpUsServe.setHelp_us_id(helpusServiceObj
                            .getString(PARAM_ID));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    helpUsServe.setTitle(helpusServiceObj
                            .getString(PARAM_TITLE));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                helpUsServeArrayList.add(helpUsServe);
            }
            salesRepreHelpUS.setHelpUsServeVo(helpUsServeArrayList);


            // Data is set last, so the response holds both lists or no data at all.
            serverResponceVO.setData(salesRepreHelpUS);

        } catch (Exception e) {
            e.printStackTrace();
            salesRepres = new SalesRepres();
            throw e;
        } finally {

            // Returns whatever status, msg and data were set before any failure.
            return serverResponceVO;
        }

    }

    public JSONObject sendRequest(String url, JSONObject jSONobj, final Context context) throws Exception {

        JSONObject responseJSON = null;

        try {
            // The request JSON is handed to HttpConnector.getJSONObject with the URL; context is
            // not passed on, and each catch below logs its label and rethrows the same exception.
            responseJSON = HttpConnector.getJSONObject(
                    url, jSONobj);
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

        return responseJSON;
    }

}
