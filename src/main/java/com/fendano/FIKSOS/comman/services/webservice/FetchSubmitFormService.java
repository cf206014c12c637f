/*
 * Submits form fields to a URL chosen by the caller. fetchSubmitForm builds the request through
 * generateRequestJSON and RequestFactory, posts it with sendRequest, and copies data.status and
 * data.msg from the reply into a ServerResponseVO. All exceptions are caught in fetchSubmitForm,
 * so the caller gets a response object back on every path and must check its status.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;

import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.SubmitFormInfo;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchSubmitFormService {

    /**
     * If the reply lacks data or status, the exception is swallowed and vo is returned empty; if
     * only msg is missing, status is already set and msg stays unset.
     */
    public ServerResponseVO fetchSubmitForm(Context context, String url,String request_type,
                                            String fk_user_id, String first_name,
                                            String last_name, String mobile, String email,
                                            String phone, String table_no,String department_id,String department_name) {

        ServerResponseVO vo = new ServerResponseVO();
        JSONObject requestJSONObj;
        JSONObject responseJSONObj;
        try {
            requestJSONObj = generateRequestJSON(request_type,fk_user_id,first_name,last_name,mobile,email,phone,table_no,department_id,department_name);
            Utility.debugger("jvs fetchSubmitForm URL....." + url);
            Utility.debugger("jvs fetchSubmitForm requestJSON....." + requestJSONObj);
            // A null reply leaves vo empty, which looks the same as a failure, so an unset status
            // is the caller's only sign that nothing came back.
            responseJSONObj = sendRequest(url, requestJSONObj, context);
            Utility.debugger("jvs fetchSubmitForm responseJSON....." + responseJSONObj);
            if (responseJSONObj != null) {
                vo.setStatus(responseJSONObj.getJSONObject("data").getString("status"));
                vo.setMsg(responseJSONObj.getJSONObject("data").getString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return vo;

    }

    /**
     * Passes the ten fields in this order to SubmitFormInfo, which RequestFactory wraps into the
     * final request JSON, so the argument order must match that constructor.
     */
    public JSONObject generateRequestJSON(String request_type,String fk_user_id, String first_name,
                                          String last_name, String mobile, String email,
                                          String phone, String table_no,String department_id,String department_name) {

        RequestFactory requestFactory = new RequestFactory();
        JSONObject requestJsonObject = requestFactory.getFinalRequestObject(new SubmitFormInfo(request_type,fk_user_id, first_name, last_name, mobile, email, phone, table_no,department_id,department_name));

        return requestJsonObject;

    }

    /**
     * Logs the request body, posts it and returns the parsed reply; each exception type is logged,
     * printed and rethrown for fetchSubmitForm to catch.
     */
    public JSONObject sendRequest(String url, JSONObject jsonObjectTrxRequest, Context context) throws Exception {
        new ArrayList<>(0);
        JSONObject json = null;
        try {
            Utility.debugger("jvs URL req" + jsonObjectTrxRequest.toString());
            json = HttpConnector.getJSONObject(url, jsonObjectTrxRequest);
        } catch (MalformedURLException malformedUrlExcep) {
            Utility.debugger("MalformedURLException");
            malformedUrlExcep.printStackTrace();
            throw malformedUrlExcep;
        } catch (SocketTimeoutException socketTimeoutExcep) {
            Utility.debugger("SocketTimeoutException");
            socketTimeoutExcep.printStackTrace();
            throw socketTimeoutExcep;
        } catch (IOException ClientProtocolExcep) {
            Utility.debugger("IOException");
            ClientProtocolExcep.printStackTrace();
            throw ClientProtocolExcep;
        } catch (JSONException jsonExcep) {
            Utility.debugger("JSONException");
            jsonExcep.printStackTrace();
            throw jsonExcep;
        } catch (Exception excepGenral) {
            Utility.debugger("Exception");
            excepGenral.printStackTrace();
            throw excepGenral;
        }
        return json;
    }
}
