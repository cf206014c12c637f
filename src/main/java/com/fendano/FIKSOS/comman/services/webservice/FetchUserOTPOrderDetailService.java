/*
 * Asks the backend for the code that confirms an order cancellation and copies its answer into a
 * ServerResponseVO. verifyOTP is the entry point: generateRequestJSON builds the body through
 * RequestFactory from a VerifyOrderUserOTP, sendRequest posts it with HttpConnector, and the
 * reply's "data" object fills the status, msg, otp and sms_country fields. Errors do not reach the
 * caller; the returned object then keeps a null status, or holds only the fields read before the
 * failing key.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;

import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.VerifyOrderUserOTP;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the backend to send the customer a one-time code that confirms the cancellation of an order;
 * the answer holds the code (otp) and whether it went out by SMS (sms_country).
 */
public class FetchUserOTPOrderDetailService {

    /**
     * Generate the jsonObject of the request
     */
    public JSONObject generateRequestJSON(String email, String userId, String deviceType) {
        RequestFactory requestFactory = new RequestFactory();
        // getFinalRequestObject turns the three values into the JSON body that sendRequest posts.
        return requestFactory.getFinalRequestObject(new VerifyOrderUserOTP(email, userId, deviceType));
    }

    /**
     * The context is only handed on to sendRequest.
     */
    public ServerResponseVO verifyOTP(Context context, String url, String email, String userId, String deviceType) {
        // Created before the try, so a value object comes back even when the request or the
        // parsing fails.
        ServerResponseVO serverResponseVO = new ServerResponseVO();

        try {
            JSONObject requestJSON = generateRequestJSON(email, userId, deviceType);
            Utility.debugger("jvs verifyOrderOTP url...." + url);
            Utility.debugger("jvs verifyOrderOTP request...." + requestJSON);

            JSONObject responseJSON = sendRequest(url, requestJSON, context);
            // the answer holds the one-time code: not written to the log
            Utility.debugger("jvs verifyOrderOTP response received..." + (responseJSON != null));

            if (responseJSON != null) {
                // getJSONObject and getString throw when a key is missing; for example, a data
                // object with status but no msg leaves status set and msg and otp unset.
                JSONObject dataJSON = responseJSON.getJSONObject("data");
                serverResponseVO.setStatus(dataJSON.getString("status"));
                serverResponseVO.setMsg(dataJSON.getString("msg"));
                if (dataJSON.has("otp")) {
                    serverResponseVO.setOtp(dataJSON.getString("otp"));
                } else {
                    // A missing code becomes an empty string, so callers can compare it without a
                    // null check.
                    serverResponseVO.setOtp("");
                }
                if (dataJSON.has("sms_country")) {
                    serverResponseVO.setSmscountry(dataJSON.getString("sms_country"));
                }
                // The whole reply is kept so callers can read fields that are not copied above.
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

        JSONObject responseJSON = null;
        try {

            // Each catch below logs the exception's type and rethrows the same exception.
            // MalformedURLException and SocketTimeoutException come before IOException because
            // Java rejects a catch for a subclass placed after its parent.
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
