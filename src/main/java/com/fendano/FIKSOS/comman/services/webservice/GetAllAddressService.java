/*
 * Loads the customer's saved addresses. getAllAddress sends the user id and email as a
 * GetAllAddressInfo request through sendRequest, then copies status and msg from the answer's
 * "data" object. It turns the optional "address" array into a list of UserDetailsVO, stored as the
 * VO's data. Exceptions end in getAllAddress's catch, so the caller receives a ServerResponseVO in
 * any case and checks status and data rather than catching.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;

import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.GetAllAddressInfo;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.ServerResponseVO;
import com.fendano.FIKSOS.vos.UserDetailsVO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Address book of the customer. The entries of the answer's "address" array are read into UserDetailsVO objects
 * with Gson: the keys are UserDetailsVO's fields (address_id, is_default, app_user_firstname, app_user_lastname,
 * app_user_address1, app_user_address2, app_user_mobileno, city_name, app_user_state_name, region_id, ...).
 */
public class GetAllAddressService {

    /**
     * Key of the array inside "data". It must match the server's field name; otherwise the list
     * comes back empty.
     */
    public static final String PARAM_ADDRESS = "address";

    /**
     * Generate the jsonObject for the address list of the customer
     */
    public JSONObject generateRequestJSON(String userId, String email) {
        RequestFactory requestFactory = new RequestFactory();
        return requestFactory.getFinalRequestObject(new GetAllAddressInfo(userId, email));
    }

    /**
     * The returned VO is created before anything can fail. On a null answer or an early exception,
     * its status, msg and data keep their defaults.
     */
    public ServerResponseVO getAllAddress(Context context, String url, String userId, String email) {
        ServerResponseVO serverResponseVO = new ServerResponseVO();

        try {
            JSONObject requestJSON = generateRequestJSON(userId, email);
            Utility.debugger("jvs getAllAddress url...." + url);
            Utility.debugger("jvs getAllAddress request...." + requestJSON);

            JSONObject responseJSON = sendRequest(url, requestJSON, context);
            Utility.debugger("jvs getAllAddress responseJSON..." + responseJSON);

            if (responseJSON != null) {
                JSONObject dataJSON = responseJSON.getJSONObject("data");
                serverResponseVO.setStatus(dataJSON.getString("status"));
                serverResponseVO.setMsg(dataJSON.getString("msg"));

                // Starts empty so that an answer without an "address" key still yields a list of
                // size 0. For example, {"data":{"status":…,"msg":…}} gives an empty list, not
                // missing data.
                ArrayList<UserDetailsVO> addressArrayList = new ArrayList<UserDetailsVO>();
                if (dataJSON.has(PARAM_ADDRESS)) {
                    JSONArray addressJSONArray = dataJSON.getJSONArray(PARAM_ADDRESS);
                    // The anonymous TypeToken subclass keeps the generic element type at runtime,
                    // which Gson needs to build UserDetailsVO objects. Gson skips keys with no
                    // matching field and leaves fields without a key unset.
                    addressArrayList = new Gson().fromJson(addressJSONArray.toString(), new TypeToken<ArrayList<UserDetailsVO>>() {
                    }.getType());
                }
                // Reached only when status and msg parsed and Gson did not throw. If either step
                // throws, data is never set, which callers can tell apart from an empty list.
                serverResponseVO.setData(addressArrayList);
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

        // Logs the exception type under its own label and rethrows the same exception to
        // getAllAddress. The subclasses must be caught before IOException for this to compile.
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
