/*
 * Deletes one saved address of a customer. generateRequestJSON wraps the email, user id and
 * address id in a DeleteAddressInfo and passes it through RequestFactory. deleteAddress posts the
 * request to the URL the caller gives and fills a ServerResponseVO with data.status, data.msg and
 * the full response. sendRequest logs each failure by kind and rethrows it, and deleteAddress
 * catches everything, so failures show only as an unfilled result.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;

import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.DeleteAddressInfo;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Deletes one address of the customer's address book (DeleteAddressInfo, type "delete").
 */
public class DeleteAddressService {

    /**
     * Generate the jsonObject of the request
     */
    public JSONObject generateRequestJSON(String email, String userId, String addressId) {
        RequestFactory requestFactory = new RequestFactory();
        return requestFactory.getFinalRequestObject(new DeleteAddressInfo(email, userId, addressId));
    }

    public ServerResponseVO deleteAddress(Context context, String url, String email, String userId, String addressId) {
        ServerResponseVO serverResponseVO = new ServerResponseVO();

        try {
            JSONObject requestJSON = generateRequestJSON(email, userId, addressId);
            Utility.debugger("jvs deleteAddress url...." + url);
            Utility.debugger("jvs deleteAddress request...." + requestJSON);

            // The context is passed along but sendRequest does its work with only the URL and the
            // request.
            JSONObject responseJSON = sendRequest(url, requestJSON, context);
            Utility.debugger("jvs deleteAddress responseJSON..." + responseJSON);

            // If the response is null, the result keeps its defaults, and the caller cannot tell
            // that from a network failure.
            if (responseJSON != null) {
                JSONObject dataJSON = responseJSON.getJSONObject("data");
                // If "data" or "status" is missing, getJSONObject or getString throws before
                // anything is set; if "msg" is missing, only the status is set.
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

        JSONObject responseJSON = null;
        try {

            // The subclass catches come before IOException because Java rejects a subclass catch
            // placed after its superclass.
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
