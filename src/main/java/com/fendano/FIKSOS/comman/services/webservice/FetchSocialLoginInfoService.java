/*
 * Sends a social-login request built from profile, provider and device values and turns the reply
 * into a ServerResponseVO. fetchSocialLoginInformation builds the body with generateRequestJSON,
 * which wraps the thirteen strings in a SocialLoginInfo through RequestFactory. It sends the body
 * with sendRequest, then reads the reply's "data" object.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;

import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.SocialLoginInfo;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchSocialLoginInfoService {

    /**
     * The argument order must match the SocialLoginInfo constructor call below.
     * fetchSocialLoginInformation passes them in this same order.
     */
    public JSONObject generateRequestJSON(final String fname, final String lname,
                                          final String email, final String mobno,
                                          final String image, final String provider,
                                          final String qes_app_id, final String udid,
                                          final String devtype, final String devtoken, final String modelname,
                                          final String deviceID, final String refid) {
        RequestFactory requestFactory = new RequestFactory();
        return requestFactory.getFinalRequestObject(new SocialLoginInfo(fname, lname, email, mobno,
                image, provider, qes_app_id, udid, devtype, devtoken, modelname,
                deviceID, refid));
    }

    /**
     * Never throws. On any failure the object is returned with the fields set so far, and a null
     * reply leaves it empty.
     */
    public ServerResponseVO fetchSocialLoginInformation(Context context,
                                                        String url,
                                                        String fname,
                                                        String lname,
                                                        String email,
                                                        String mobno,
                                                        String image,
                                                        String provider,
                                                        String qes_app_id,
                                                        String udid,
                                                        String devtype,
                                                        String devtoken,
                                                        String modelname,
                                                        String deviceID,
                                                        String refid) {
        ServerResponseVO serverResponseVO = new ServerResponseVO();
        try {

            JSONObject request_json = generateRequestJSON(fname, lname, email, mobno, image, provider, qes_app_id, udid, devtype, devtoken, modelname, deviceID, refid);
            Utility.debugger("jvs fetchSocialLoginInformation URL......" + url);
            Utility.debugger("jvs fetchSocialLoginInformation requestJSON......" + request_json);
            JSONObject response_json = sendRequest(url, request_json, context);
            Utility.debugger("jvs fetchSocialLoginInformation responseJSON......" + response_json);
            if (response_json != null) {
                // status and msg are required; if either is missing, the exception skips
                // everything below, including setData.
                serverResponseVO.setStatus(response_json.getJSONObject("data").getString("status"));
                serverResponseVO.setMsg(response_json.getJSONObject("data").getString("msg"));
                // password_available and sms_country are optional and checked with has(), so a
                // reply without them still reaches setData and leaves those fields unset.
                if (response_json.getJSONObject("data").has("password_available")) {
                    serverResponseVO.setPasswordavailable(response_json.getJSONObject("data").getString("password_available"));
                }
                if (response_json.getJSONObject("data").has("sms_country")) {
                    serverResponseVO.setSmscountry(response_json.getJSONObject("data").getString("sms_country"));
                }
                // Unlike the guest signup service, this stores the full reply whatever the status
                // value, so callers must check getStatus themselves.
                serverResponseVO.setData(response_json);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return serverResponseVO;
    }


    /**
     * Logs the request, passes it with the url to HttpConnector.getJSONObject and returns the
     * reply unchanged. Each catch logs its exception type and rethrows it. A null requestJSON
     * fails on toString with a NullPointerException that the last catch rethrows.
     */
    public JSONObject sendRequest(String url, JSONObject requestJSON, Context context)
            throws Exception {

        JSONObject responseJSON = null;
        ArrayList<Object> parseddataArrayList = new ArrayList<>(0);
        try {
            Utility.debugger("jvs fetchSocialLoginInformation request......" + requestJSON.toString());
            responseJSON = HttpConnector.getJSONObject(url, requestJSON);
            return responseJSON;
        } catch (MalformedURLException ex) {
            Utility.debugger("MalformedURLException");
            ex.printStackTrace();
            throw ex;
        } catch (SocketTimeoutException ex) {
            Utility.debugger("SocketTimeoutException");
            ex.printStackTrace();
            throw ex;
        } catch (IOException ex) {
            Utility.debugger("IOException");
            ex.printStackTrace();
            throw ex;
        } catch (JSONException ex) {
            Utility.debugger("JSONException");
            ex.printStackTrace();
            throw ex;
        } catch (final Exception ex) {
            Utility.debugger("Exception");
            ex.printStackTrace();
            throw ex;
        }
    }

}
