/*
 * Sends the customer's profile changes to the server and reports the outcome.
 * fetchUpdateUserProfileInfo has generateRequestJSON hand its 31 values, in order, to
 * UpdateUserProfileInfo and RequestFactory. It then passes the resulting JSON to sendRequest,
 * which calls HttpConnector and rethrows whatever that throws. Exceptions are caught in
 * fetchUpdateUserProfileInfo, so the caller gets a ServerResponseVO back and reads status, msg and
 * data from it, not an exception.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;

import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.UpdateUserProfileInfo;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Saves the customer's profile.
 */
public class FetchUpdateUserProfileService {

    /**
     * Generate the jsonObject of the request
     */
    public JSONObject generateRequestJSON(String userId, String firstName, String lastName, String address1, String address2, String mobileNo, String country, String countryId, String state, String stateId, String city, String zipCode, String companyName, String contactNo, String phoneCode, String agentName, String agentMobileNo, String gender, String birthDate, String businessCard, String gstNumber, String district, String stateName, String resaleId, String telephone, String fax, String website, String taxId, String businessType, String language, JSONObject remarks) {
        // The arguments must stay in the order of UpdateUserProfileInfo's constructor. All of them
        // but remarks are Strings, so swapping two still compiles and puts a value in the wrong
        // place.
        RequestFactory requestFactory = new RequestFactory();
        return requestFactory.getFinalRequestObject(new UpdateUserProfileInfo(userId, firstName, lastName, address1, address2, mobileNo, country, countryId, state, stateId, city, zipCode, companyName, contactNo, phoneCode, agentName, agentMobileNo, gender, birthDate, businessCard, gstNumber, district, stateName, resaleId, telephone, fax, website, taxId, businessType, language, remarks));
    }

    /**
     * The returned VO is created before anything can fail. When the request throws or the answer
     * is null, its status, msg and data keep the VO's defaults. The context is only passed on to
     * sendRequest.
     */
    public ServerResponseVO fetchUpdateUserProfileInfo(Context context, String url, String userId, String firstName, String lastName, String address1, String address2, String mobileNo, String country, String countryId, String state, String stateId, String city, String zipCode, String companyName, String contactNo, String phoneCode, String agentName, String agentMobileNo, String gender, String birthDate, String businessCard, String gstNumber, String district, String stateName, String resaleId, String telephone, String fax, String website, String taxId, String businessType, String language, JSONObject remarks) {
        ServerResponseVO serverResponseVO = new ServerResponseVO();

        try {
            JSONObject requestJSON = generateRequestJSON(userId, firstName, lastName, address1, address2, mobileNo, country, countryId, state, stateId, city, zipCode, companyName, contactNo, phoneCode, agentName, agentMobileNo, gender, birthDate, businessCard, gstNumber, district, stateName, resaleId, telephone, fax, website, taxId, businessType, language, remarks);
            Utility.debugger("jvs fetchUpdateUserProfileInfo url...." + url);
            Utility.debugger("jvs fetchUpdateUserProfileInfo request...." + requestJSON);

            JSONObject responseJSON = sendRequest(url, requestJSON, context);
            Utility.debugger("jvs fetchUpdateUserProfileInfo responseJSON..." + responseJSON);

            // A null answer leaves the VO untouched. org.json's getJSONObject and getString throw
            // when a key is missing, so execution jumps to the catch with only the fields set so
            // far. For example, an answer whose "data" has "status" but no "msg" ends with status
            // set and msg and data unset.
            if (responseJSON != null) {
                JSONObject dataJSON = responseJSON.getJSONObject("data");
                serverResponseVO.setStatus(dataJSON.getString("status"));
                serverResponseVO.setMsg(dataJSON.getString("msg"));
                // data holds the whole answer, not only the inner "data" object, so callers can
                // read any further keys from it.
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

        // Each catch logs a label naming the exception type and rethrows the same exception, so
        // the caller's catch still decides the outcome. MalformedURLException and
        // SocketTimeoutException must come before IOException because they extend it, and Java
        // rejects a subclass caught after its parent.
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
