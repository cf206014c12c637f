package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;

import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.LoginUserInfo;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetch login user related information
 */
public class FetchLoginUserInfoService {

    /**
     * Generates request Json object from the Request VOs
     *
     * @return JSONobject
     */
    public JSONObject generateRequestJSON(String emailID, String app_user_id, String password, String deviceId, String deviceToken, String deviceType, String ipAddress) {

        // Gets the individual request objects
        LoginUserInfo loginUserInfo = new LoginUserInfo(emailID, app_user_id, password, deviceId, deviceToken, deviceType, ipAddress);
        // Argument order must match the LoginUserInfo constructor.
        RequestFactory requestFactory = new RequestFactory();
        // Creates Json object from all the objects
        JSONObject requestObject = requestFactory.getFinalRequestObject(loginUserInfo);
        return requestObject;

    }

    /**
     * Sends HTTP request and gets response by passing URL and String request
     *
     * @param stringURL     String
     * @param emailID       String
     * @param app_user_id   String
     * @param password      String
     * @param deviceId      String
     * @param deviceToken   String
     * @param deviceType    String
     * @param ipAddress     String
     * @return ServerResponseVO
     */
    public ServerResponseVO fetchLoginUserInformation(Context context, String stringURL, String emailID, String app_user_id, String password, String deviceId, String deviceToken, String deviceType, String ipAddress) {

        // On any failure this VO is returned with only the fields set before the error.
        ServerResponseVO responseVO = new ServerResponseVO();
        JSONObject responseJSON = null;
        try {

            // creates JSON object from all the request parameters mentioned
            // above
            JSONObject requestJSON = generateRequestJSON(emailID, app_user_id, password, deviceId, deviceToken, deviceType, ipAddress);

            // Send Request
            responseJSON = sendRequest(stringURL, requestJSON, context);
            Utility.debugger("jvs responseJSON fetchLoginUserInformation " + responseJSON);

            if (responseJSON != null) {
                // status and msg are required; if either is missing, the call throws and data is
                // never set.
                responseVO.setStatus(responseJSON.getJSONObject("data").getString("status"));
                responseVO.setMsg(responseJSON.getJSONObject("data").getString("msg"));
                // password_available is optional and left unset when absent.
                if (responseJSON.getJSONObject("data").has("password_available")) {
                    responseVO.setPasswordavailable(responseJSON.getJSONObject("data").getString("password_available"));
                }
                // The whole response is kept so callers can read fields that are not copied into
                // the VO.
                responseVO.setData(responseJSON);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return responseVO;
    }

    /**
     * Sends request to URL by passing JSONobject request and URL and returns
     * the response JSONObject
     *
     * @param stringURL            String
     * @param mJSONObjectRequest   JSONObject
     * @param context              Context
     * @return JSONObject
     * @throws Exception
     */
    public JSONObject sendRequest(String stringURL, JSONObject mJSONObjectRequest, Context context) throws Exception {

        JSONObject jsonNesponse = null;
        try {

            Utility.debugger("jvs URL req" + mJSONObjectRequest.toString());
            // Errors from HttpConnector are logged by type and rethrown to
            // fetchLoginUserInformation.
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
