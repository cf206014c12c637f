/*
 * Verifies an OTP login. UesrLoginOtp builds a GetUserloginWithOtp request from the email, mobile,
 * OTP code and request type, posts it through sendRequest and copies the reply into a
 * ServerResponseVO. Unlike the form and cart services here, it reads status, msg, mobile and email
 * from the top level of the reply rather than from a data object, and it also keeps the whole
 * reply JSON.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;

import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.GetUserloginWithOtp;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchUserLoginWithOtp {

    /**
     * Fields are set in the order status, msg, mobile, email, then data, and getString throws on
     * the first missing key; a reply with status and msg but no mobile yields a VO with only those
     * two set and no data attached.
     */
    public ServerResponseVO UesrLoginOtp(Context context, String url, String email,
                                         String mobile, String otpcode, String receive_request_type) {

        ServerResponseVO mServerResponseVO = new ServerResponseVO();

        try {

            JSONObject requestJSONObj = generateRequestJSON(email, mobile, otpcode, receive_request_type);

            Utility.debugger("jvs login with otp url...." + url);

            Utility.debugger("jvs login with otp request...." + requestJSONObj);

            // Any network or parse failure rethrown by sendRequest lands in the catch below, and
            // the method returns the VO with whatever fields were set before the failure.
            JSONObject responseJSONObj = sendRequest(url, requestJSONObj, context);

            Utility.debugger("jvs login with otp response...." + responseJSONObj);

            if (responseJSONObj != null) {

                mServerResponseVO.setStatus(responseJSONObj.getString("status"));

                mServerResponseVO.setMsg(responseJSONObj.getString("msg"));

                mServerResponseVO.setMobile(responseJSONObj.getString("mobile"));

                mServerResponseVO.setEmail(responseJSONObj.getString("email"));

                mServerResponseVO.setData(responseJSONObj);


            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return mServerResponseVO;

    }


    /**
     * The four values go to GetUserloginWithOtp in this order, and RequestFactory turns that
     * object into the request JSON.
     */
    public JSONObject generateRequestJSON(String email, String mobile, String otpcode, String receive_request_type) {

        RequestFactory requestFactory = new RequestFactory();

        GetUserloginWithOtp requestObject = new GetUserloginWithOtp(email, mobile, otpcode, receive_request_type);

        JSONObject requestJsonObject = requestFactory.getFinalRequestObject(requestObject);

        return requestJsonObject;

    }


    /**
     * Logs the request body, posts it with HttpConnector and rethrows each failure after logging
     * its type.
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
