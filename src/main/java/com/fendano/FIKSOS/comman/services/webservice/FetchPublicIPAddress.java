/*
 * Issues a GET to a caller-supplied URL through HttpConnector and returns the raw response body as
 * a string. fetchPublicIPAddress wraps sendRequest and logs and swallows any failure, so callers
 * get an empty string instead of an exception. sendRequest logs which exception type occurred and
 * rethrows it unchanged.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;
import android.util.Log;

import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;

public class FetchPublicIPAddress {

    public String fetchPublicIPAddress(Context context, String mURL) {
        // Starts empty, so any failure below makes the method return "" rather than null.
        String sResponse = "";

        try {
            Utility.debugger("jvs logout url.." + mURL);
            Log.v("log_tag", "Response " + sendRequest(mURL, context).toString());
            sResponse = sendRequest(mURL, context);
            Utility.debugger("jvs Logout response.." + sResponse);

        } catch (Exception ex) {
            ex.printStackTrace();
            Log.v("log_tag", "Error " + ex.getMessage());
        }
        return sResponse;
    }

    /**
     * Returns HttpConnector's string body as is. Each catch only records the failing exception
     * type before rethrowing the same object, so callers can still catch the specific type.
     */
    public String sendRequest(String url, Context context) throws Exception {
        ArrayList<Object> handleList = new ArrayList<>(0);

        String responseObj;
        try {
            responseObj = HttpConnector.getMethodStringOnly(url);
            return responseObj;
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
    }

}
