/*
 * Tells the server that a customer has read a notification and wraps the reply in a
 * ServerResponseVO. readNotification builds the body with generateRequestJSON, posts it via
 * sendRequest, and copies status and msg from the reply's nested data object. Failures are
 * rethrown rather than swallowed, so callers must handle them.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;

import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.ReadNotificationInfo;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchReadNotificationService {

    public FetchReadNotificationService() {

    }

    /**
     * Wraps the two ids in a ReadNotificationInfo and lets RequestFactory produce the complete
     * request object sent to the server.
     */
    public JSONObject generateRequestJSON(String customer_id, String notification_id) {
        RequestFactory factory = new RequestFactory();
        ReadNotificationInfo info = new ReadNotificationInfo(customer_id, notification_id);
        JSONObject CompleteRequestJSON = factory.getFinalRequestObject(info);
        return CompleteRequestJSON;
    }

    public ServerResponseVO readNotification(Context context, String url, String customer_id,
                                             String notification_id) throws Exception {
        ServerResponseVO info = new ServerResponseVO();
        try {
            JSONObject jsonObject = generateRequestJSON(customer_id, notification_id);
            Utility.debugger("jvs readNotification URL " + url);
            JSONObject responseJSON = sendRequest(url, jsonObject, context);
            Utility.debugger("jvs readNotification response " + responseJSON);
            // A null reply leaves info with its default fields. Both values come from the inner
            // data object: {"data":{"status":"1","msg":"done"}} gives status "1" and msg "done". A
            // missing data key or field throws JSONException, which is rethrown.
            if (responseJSON != null) {
                info.setStatus(responseJSON.getJSONObject("data").getString("status"));
                info.setMsg(responseJSON.getJSONObject("data").getString("msg"));
                info.setData(responseJSON);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Rethrown after printing, so no partly filled result reaches the caller.
            throw e;
        }
        return info;
    }

    /**
     * Posts postData to url via HttpConnector and returns its JSON reply. Each catch logs the
     * exception type and rethrows the same instance, keeping the original type for callers.
     */
    public JSONObject sendRequest(String url, JSONObject postData, Context context) throws Exception {
        ArrayList<Object> handleList = new ArrayList<>(0);
        JSONObject responseObj;
        try {
            Utility.debugger("jvs URL req" + postData.toString());
            responseObj = HttpConnector.getJSONObject(url, postData);
            return responseObj;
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

    }
}
