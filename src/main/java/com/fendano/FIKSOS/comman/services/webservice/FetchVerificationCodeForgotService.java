/*
 * Sends the email, the entered code and the user id as a VerifyCodeForgotInfo request and reports
 * the server's verdict. fetchVerificationCodeForgot builds the body through RequestFactory and
 * hands it to sendRequest, which calls HttpConnector and rethrows failures after logging them. It
 * copies status, msg and the full answer into a ServerResponseVO, and returns that VO even when
 * something throws.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;

import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.VerifyCodeForgotInfo;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checks the code sent for a forgotten password.
 */
public class FetchVerificationCodeForgotService {

    /**
     * Generate the jsonObject of the request
     */
    public JSONObject generateRequestJSON(String email, String code, String userId) {
        RequestFactory requestFactory = new RequestFactory();
        return requestFactory.getFinalRequestObject(new VerifyCodeForgotInfo(email, code, userId));
    }

    /**
     * Whether the code was accepted is read from the status string. The VO keeps its defaults when
     * the answer is null, or when an exception occurs before status is read.
     */
    public ServerResponseVO fetchVerificationCodeForgot(Context context, String url, String email, String code, String userId) {
        ServerResponseVO serverResponseVO = new ServerResponseVO();

        try {
            JSONObject requestJSON = generateRequestJSON(email, code, userId);
            Utility.debugger("jvs fetchVerificationCodeForgot url...." + url);
            Utility.debugger("jvs fetchVerificationCodeForgot request...." + requestJSON);

            JSONObject responseJSON = sendRequest(url, requestJSON, context);
            Utility.debugger("jvs fetchVerificationCodeForgot responseJSON..." + responseJSON);

            // org.json's getters throw on a missing key. An answer with "status" but no "msg"
            // therefore leaves status set and msg and data unset.
            if (responseJSON != null) {
                JSONObject dataJSON = responseJSON.getJSONObject("data");
                serverResponseVO.setStatus(dataJSON.getString("status"));
                serverResponseVO.setMsg(dataJSON.getString("msg"));
                serverResponseVO.setData(responseJSON);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serverResponseVO;
    }

    /**
     * Send the current request to server
     */
    public JSONObject sendRequest(String url, JSONObject requestJSON, Context context) throws Exception {

        // Catching MalformedURLException and SocketTimeoutException ahead of IOException is
        // required because both extend it. Each branch only logs its label and rethrows the same
        // object.
        JSONObject responseJSON = null;
        try {

            responseJSON = HttpConnector.getJSONObject(url, requestJSON);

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
