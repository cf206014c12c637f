package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;

import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.GuestSignUpUserInfo;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchSignupGuestUserInfoService {

    public JSONObject generateRequestJSON(final String email, final String password,
                                          final String fname, final String lname,
                                          final String state, final String city,
                                          final String address, final String pin,
                                          final String landmark, final String mobno,
                                          final String lat, final String lon, final String mobtemp,
                                          final String countryCode, final String smsCountryName,
                                          final String refid, final String cid) {
        RequestFactory requestFactory = new RequestFactory();
        return requestFactory.getFinalRequestObject(new GuestSignUpUserInfo(email, password, fname, lname,
                state, city, address, pin,
                landmark, mobno, lat, lon,
                mobtemp, countryCode, smsCountryName,
                refid, cid));
    }

    public ServerResponseVO fetchSignupUserInformation(Context context,
                                                       String url,
                                                       String email,
                                                       String password,
                                                       String fname,
                                                       String lname,
                                                       String state,
                                                       String city,
                                                       String address,
                                                       String pin,
                                                       String landmark,
                                                       String mobno,
                                                       String lat,
                                                       String lon,
                                                       String mobtemp,
                                                       String country,
                                                       String smscountry,
                                                       String refid,
                                                       String cid) {
        ServerResponseVO serverResponseVO = new ServerResponseVO();
        try {
            JSONObject request_json = generateRequestJSON(email,
                    fname,
                    lname,
                    state,
                    city,
                    password,
                    address,
                    pin,
                    landmark,
                    mobno,
                    lat,
                    lon,
                    country, mobtemp, smscountry, refid, cid);
            Utility.debugger("jvs Guest signup url...." + url);
            Utility.debugger("jvs Guest signup request...." + request_json);

            JSONObject response_json = sendRequest(url, request_json, context);
            Utility.debugger("jvs Guest signup responseJSON..." + response_json);
            if (response_json != null) {
                serverResponseVO.setStatus(response_json.getJSONObject("data").getString("status"));
                serverResponseVO.setMsg(response_json.getJSONObject("data").getString("msg"));
                serverResponseVO.setQes_app_user_id(response_json.getJSONObject("data").getJSONObject("details").getString("qes_app_user_id"));
                serverResponseVO.setEmail(response_json.getJSONObject("data").getJSONObject("details").getString("app_user_email"));
                serverResponseVO.setIs_active(response_json.getJSONObject("data").getJSONObject("details").getString("is_active"));

                if (serverResponseVO.getStatus().equalsIgnoreCase("1")) {
                    serverResponseVO.setData(response_json);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return serverResponseVO;
    }


    public JSONObject sendRequest(String url, JSONObject requestJSON, Context context)
            throws Exception {

        JSONObject responseJSON = null;
        ArrayList<Object> parseddataArrayList = new ArrayList<>(0);
        try {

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
