/*
 * Subscribes one email address to the store's newsletter. generateRequestJSON wraps the address in
 * a NewsletterInfo and passes it through RequestFactory. fetchNewsletter posts that request to the
 * caller's URL and copies data.status and data.msg into a ServerResponseVO, with the full response
 * as its data. sendRequest logs any failure by kind and rethrows it. fetchNewsletter catches every
 * exception, so its caller always gets a ServerResponseVO, possibly with nothing set.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;

import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.NewsletterInfo;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subscribes an email address to the store's newsletter.
 */
public class FetchNewsletterInfoService {

    /**
     * Generate the jsonObject of the request
     */
    public JSONObject generateRequestJSON(String email) {
        RequestFactory requestFactory = new RequestFactory();
        return requestFactory.getFinalRequestObject(new NewsletterInfo(email));
    }

    public ServerResponseVO fetchNewsletter(Context context, String url, String email) {
        ServerResponseVO serverResponseVO = new ServerResponseVO();

        try {
            JSONObject requestJSON = generateRequestJSON(email);
            Utility.debugger("jvs fetchNewsletter url...." + url);
            Utility.debugger("jvs fetchNewsletter request...." + requestJSON);

            // Any exception from sending or parsing skips the rest of the try and is swallowed by
            // the catch below.
            JSONObject responseJSON = sendRequest(url, requestJSON, context);
            Utility.debugger("jvs fetchNewsletter responseJSON..." + responseJSON);

            // A null response returns the result with its defaults, the same as a failed request.
            if (responseJSON != null) {
                JSONObject dataJSON = responseJSON.getJSONObject("data");
                // The status is set before the msg, so a response with "status" but no "msg"
                // returns with only the status filled in.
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

            // MalformedURLException and SocketTimeoutException are caught before IOException,
            // their superclass, as Java requires; all five blocks rethrow the same exception.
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
