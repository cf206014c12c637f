/*
 * Registers a guest user with a web service and copies the reply into a ServerResponseVO.
 * fetchSignupUserInformation passes its seventeen profile and device strings to
 * generateRequestJSON, which wraps them in a GuestSignUpUserInfo through RequestFactory.
 * sendRequest hands the body and url to HttpConnector, and fields are read back from the reply's
 * "data" and "data.details" objects. No state is kept between calls.
 */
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

import org.json.JSONException;
import org.json.JSONObject;

public class FetchSignupGuestUserInfoService {

    /**
     * The parameter order here differs from fetchSignupUserInformation: userId comes sixth rather
     * than second, and stateId precedes city. All are strings, so a swapped argument compiles and
     * sends the wrong value.
     */
    public JSONObject generateRequestJSON(final String email, final String deviceId,
                                          final String deviceToken, final String firstName,
                                          final String lastName, final String userId,
                                          final String phoneNumber, final String deviceType,
                                          final String companyName, final String countryId,
                                          final String countryName, final String zipcode, final String stateId,
                                          final String city, final String address1,
                                          final String address2, final String stateName) {
        RequestFactory requestFactory = new RequestFactory();
        return requestFactory.getFinalRequestObject(new GuestSignUpUserInfo(email, deviceId, deviceToken, firstName,
                lastName, userId, phoneNumber, deviceType,
                companyName, countryId, countryName, zipcode,
                stateId, city, address1,
                address2, stateName));
    }

    /**
     * Never throws. Errors are printed, and the object is returned with whatever fields were set
     * before the failure, or empty if the reply was null.
     */
    public ServerResponseVO fetchSignupUserInformation(Context context,
                                                       String url,
                                                       String email,
                                                       String userId,
                                                       String deviceId,
                                                       String deviceToken,
                                                       String firstName,
                                                       String lastName,
                                                       String phoneNumber,
                                                       String deviceType,
                                                       String companyName,
                                                       String countryId,
                                                       String countryName,
                                                       String zipcode,
                                                       String city,
                                                       String stateId,
                                                       String address1,
                                                       String address2,
                                                       String stateName) {
        ServerResponseVO serverResponseVO = new ServerResponseVO();
        try {
            // Arguments are rearranged here into generateRequestJSON's order, not this method's
            // own order.
            JSONObject request_json = generateRequestJSON(email,
                    deviceId,
                    deviceToken,
                    firstName,
                    lastName,
                    userId,
                    phoneNumber,
                    deviceType,
                    companyName,
                    countryId,
                    countryName,
                    zipcode,
                    stateId, city, address1, address2, stateName);
            Utility.debugger("jvs Guest signup url...." + url);
            Utility.debugger("jvs Guest signup request...." + request_json);

            JSONObject response_json = sendRequest(url, request_json, context);
            Utility.debugger("jvs Guest signup responseJSON..." + response_json);
            if (response_json != null) {
                // Reads status and msg first, then three fields from data.details. If details or
                // one of its keys is absent, the exception skips the rest, leaving status and msg
                // set and data unset.
                serverResponseVO.setStatus(response_json.getJSONObject("data").getString("status"));
                serverResponseVO.setMsg(response_json.getJSONObject("data").getString("msg"));
                serverResponseVO.setQes_app_user_id(response_json.getJSONObject("data").getJSONObject("details").getString("qes_app_user_id"));
                serverResponseVO.setEmail(response_json.getJSONObject("data").getJSONObject("details").getString("app_user_email"));
                serverResponseVO.setIs_active(response_json.getJSONObject("data").getJSONObject("details").getString("is_active"));

                // The full reply is stored as data only when status is "1", and only if the three
                // details reads above all succeeded.
                if (serverResponseVO.getStatus().equalsIgnoreCase("1")) {
                    serverResponseVO.setData(response_json);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return serverResponseVO;
    }


    /**
     * Unlike the other services here, it does not log the request body. It returns HttpConnector's
     * reply unchanged and rethrows every exception after logging its type, with the IOException
     * subclasses caught first as the compiler requires.
     */
    public JSONObject sendRequest(String url, JSONObject requestJSON, Context context)
            throws Exception {

        JSONObject responseJSON = null;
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
