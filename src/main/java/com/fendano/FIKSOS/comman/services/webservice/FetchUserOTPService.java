/*
 * Requests the code that confirms a cash on delivery order, sent to the given mobile number and
 * phone code, and copies the reply into a ServerResponseVO. Callers use verifyOTP, which builds
 * the body from a VerifyUserOTP through RequestFactory, posts it with sendRequest and reads
 * status, msg and otp from the reply's "data" object. Failures are printed and swallowed, so a
 * null status in the result means there was no usable answer.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;

import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.VerifyUserOTP;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the backend to send the customer a one-time code (to the mobile number) that confirms a cash on
 * delivery order; the answer holds the code (otp).
 */
public class FetchUserOTPService {

    /**
     * Generate the jsonObject of the request
     */
    public JSONObject generateRequestJSON(String email, String userId, String deviceType, String deviceId, String mobile, String phoneCode) {
        RequestFactory requestFactory = new RequestFactory();
        return requestFactory.getFinalRequestObject(new VerifyUserOTP(email, userId, deviceType, deviceId, mobile, phoneCode));
    }

    /**
     * mobile and phoneCode go into the request as given; their format is not checked here.
     */
    public ServerResponseVO verifyOTP(Context context, String url, String email, String userId, String deviceType, String deviceId, String mobile, String phoneCode) {
        ServerResponseVO serverResponseVO = new ServerResponseVO();

        try {
            JSONObject requestJSON = generateRequestJSON(email, userId, deviceType, deviceId, mobile, phoneCode);
            Utility.debugger("jvs verifyUserOTP url...." + url);
            Utility.debugger("jvs verifyUserOTP request...." + requestJSON);

            // Anything sendRequest rethrows is absorbed by the catch at the end of this method.
            JSONObject responseJSON = sendRequest(url, requestJSON, context);
            // the answer holds the one-time code: not written to the log
            Utility.debugger("jvs verifyUserOTP response received..." + (responseJSON != null));

            if (responseJSON != null) {
                // A missing data, status or msg key throws here and stops the copy, leaving the
                // later fields of the value object unset.
                JSONObject dataJSON = responseJSON.getJSONObject("data");
                serverResponseVO.setStatus(dataJSON.getString("status"));
                serverResponseVO.setMsg(dataJSON.getString("msg"));
                if (dataJSON.has("otp")) {
                    serverResponseVO.setOtp(dataJSON.getString("otp"));
                } else {
                    // A reply without an otp key gives an empty code rather than null.
                    serverResponseVO.setOtp("");
                }
                // The raw reply stays available to the caller through getData.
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

            // Only this call can fail here; the catches below only log the type and rethrow, so
            // the caller sees the original exception.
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
        // Holds whatever HttpConnector returned; verifyOTP skips parsing when it is null.
        return responseJSON;
    }
}
