/*
 * Sends a password change for an account, given the email, the clientId and the old and new
 * passwords. It returns the server's status, message and full reply. generateRequestJSON wraps the
 * four values in ChangePasswordInfo and lets RequestFactory build the body. changePassword sends
 * that body with sendRequest and fills a ServerResponseVO. sendRequest logs any failure and
 * rethrows it, and changePassword then absorbs it.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;

import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.ChangePasswordInfo;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchChangePasswordService {

    public FetchChangePasswordService() {
    }

    /**
     * oldPass and newPass are both strings, so a call that swaps them still compiles and sends
     * them reversed.
     */
    public JSONObject generateRequestJSON(String email, String clientId, String oldPass, String newPass) {
        RequestFactory requestFactory = new RequestFactory();
        ChangePasswordInfo requestVO = new ChangePasswordInfo(email, clientId, oldPass, newPass);
        JSONObject request = requestFactory
                .getFinalRequestObject(requestVO);
        return request;
    }

    /**
     * Does not throw. When sending or parsing fails, the ServerResponseVO is returned with only
     * what was set before the failure. The reply is logged only when sendRequest returned one.
     */
    public ServerResponseVO changePassword(Context context, String URL, String email, String clientId, String oldPass, String newPass) {
        ServerResponseVO serverResponseVO = new ServerResponseVO();
        try {
            JSONObject request = generateRequestJSON(email, clientId, oldPass, newPass);
            JSONObject responseJSON = sendRequest(URL, request, context);
            Utility.debugger("jvs responseJSON changePassword " + responseJSON);
            if (responseJSON != null) {
                serverResponseVO.setStatus(responseJSON.getJSONObject("data").getString("status"));
                serverResponseVO.setMsg(responseJSON.getJSONObject("data").getString("msg"));
                // The whole reply is kept so callers can read fields beyond status and msg.
                serverResponseVO.setData(responseJSON);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serverResponseVO;
    }

    /**
     * @return response JSON
     * @throws Exception
     * @info sendRequest to Web
     */
    public JSONObject sendRequest(String URL, JSONObject request,
                                  Context context) throws Exception {
        ArrayList<Object> responseVOs = new ArrayList<Object>(0);
        JSONObject responseJSON = null;
        // Each catch below logs a label and the stack trace and rethrows the same exception.
        // MalformedURLException and SocketTimeoutException come first because a catch for a
        // subclass after IOException would not compile.
        try {
            // the request holds the passwords, so only the URL is logged
            Utility.debugger("jvs URL req" + URL);
            responseJSON = HttpConnector.getJSONObject(URL, request);
        } catch (MalformedURLException mue) {
            Utility.debugger("MalformedURLException");
            mue.printStackTrace();
            throw mue;
        } catch (SocketTimeoutException ste) {
            Utility.debugger("SocketTimeoutException");
            ste.printStackTrace();
            throw ste;
        } catch (IOException e) {
            Utility.debugger("IOException");
            e.printStackTrace();
            throw e;
        } catch (JSONException je) {
            Utility.debugger("JSONException");
            je.printStackTrace();
            throw je;
        } catch (Exception ioe) {
            Utility.debugger("Exception");
            ioe.printStackTrace();
            throw ioe;
        }

        return responseJSON;
    }
}
