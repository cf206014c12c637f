/*
 * Fetches the full country list from the server. generateRequestJSON builds a GetCountryInfo body
 * with no arguments through RequestFactory. fetchCountryInfo sends that body with sendRequest and
 * stores status, msg and the whole reply in a ServerResponseVO. sendRequest logs each failure and
 * rethrows it. fetchCountryInfo rethrows as well, so its caller has to catch. The PARAM_ constants
 * are the keys used to read the country entries from the reply.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;

import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.GetCountryInfo;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchCountryService {

    /**
     * These are the keys of each entry in the reply's detail array. FetchCountryData reuses them
     * as the keys of the maps it saves.
     */
    public static final String PARAM_COUNTRY_ID = "country_id";
    public static final String PARAM_ISO2_CODE = "iso2_code";
    public static final String PARAM_ISO3_CODE = "iso3_code";
    public static final String PARAM_NAME = "name";
    /**
     * Name of the array, inside the reply's data object, that holds the country entries.
     */
    public static final String PARAM_DETAILS = "detail";

    public FetchCountryService() {

    }

    public JSONObject generateRequestJSON() {
        RequestFactory requestFactory = new RequestFactory();
        GetCountryInfo requestVO = new GetCountryInfo();
        JSONObject request = requestFactory
                .getFinalRequestObject(requestVO);
        return request;
    }


    /**
     * Prints any failure and then throws it, so the caller gets either a filled ServerResponseVO
     * or an exception. An empty response is returned only when sendRequest returns null without
     * throwing.
     */
    public ServerResponseVO fetchCountryInfo(Context context, String URL) throws Exception {
        ServerResponseVO serverResponseVO = new ServerResponseVO();
        try {
            JSONObject request = generateRequestJSON();
            Utility.debugger("jvs fetchCountryInfo URL...." + URL);
            JSONObject responseJSON = sendRequest(URL, request, context);
            Utility.debugger("jvs fetchCountryInfo responseJSON...." + responseJSON);
            if (responseJSON != null) {
                serverResponseVO.setStatus(responseJSON.getJSONObject("data").getString("status"));
                serverResponseVO.setMsg(responseJSON.getJSONObject("data").getString("msg"));
                // The whole reply is kept so the country entries under data.detail can be read
                // from it later.
                serverResponseVO.setData(responseJSON);
            }

        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        return serverResponseVO;
    }

    /**
     * @return response JSON
     * @throws Exception
     * @info sendRequest to Web
     */
    public JSONObject sendRequest(String URL, JSONObject request,
                                  Context context) throws Exception {
        JSONObject responseJSON = null;
        // Each catch logs a label and the stack trace and rethrows the same exception, which
        // fetchCountryInfo passes on. The IOException subclasses are caught first because a later
        // catch for them would not compile.
        try {
            Utility.debugger("jvs URL req" + request.toString());
            responseJSON = HttpConnector.getJSONObject(URL, request);
        } catch (MalformedURLException mue) {
            Utility.debugger("MalformedURLException");
            mue.printStackTrace();
            throw mue;
        } catch (SocketTimeoutException ste) {
            Utility.debugger("SocketTimeoutException");
            ste.printStackTrace();
            throw ste;
        } catch (IOException e) {
            Utility.debugger("IOException");
            e.printStackTrace();
            throw e;
        } catch (JSONException je) {
            Utility.debugger("JSONException");
            je.printStackTrace();
            throw je;
        } catch (Exception ioe) {
            Utility.debugger("Exception");
            ioe.printStackTrace();
            throw ioe;
        }

        return responseJSON;
    }

}
