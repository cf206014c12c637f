/*
 * Fetches the brands, or manufacturers depending on type, of one category. generateRequestJSON
 * builds the request from GetBrandInfo through RequestFactory and then adds the device id and
 * token inside its "data" object. fetchBrandResult posts the request to the URL the caller
 * supplies and copies data.status and data.msg into a ServerResponseVO. It stores a list of
 * BrandVO as the data. sendRequest logs and rethrows failures, which fetchBrandResult then
 * catches.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;

import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.GetBrandInfo;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.BrandVO;
import com.fendano.FIKSOS.vos.ServerResponseVO;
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
 * Brands (or manufacturers, by type) of a category. The entries of the answer's "brands" array are read into
 * BrandVO objects with Gson (each key of an entry fills the BrandVO field of the same name).
 */
public class BrandResultNew {

    /**
     * Key of the brand array inside the response's "data" object.
     */
    public static final String PARAM_BRANDS = "brands";

    /**
     * Generate the jsonObject for the brand list: category and type, plus the device that asks
     */
    public JSONObject generateRequestJSON(String categoryId, String type, String deviceId, String deviceToken) throws JSONException {
        RequestFactory requestFactory = new RequestFactory();
        JSONObject requestJSON = requestFactory.getFinalRequestObject(new GetBrandInfo(type, categoryId));
        // The factory's request must already hold a "data" object. If it does not, getJSONObject
        // throws JSONException, which fetchBrandResult catches, and nothing is sent.
        requestJSON.getJSONObject("data").put("device_id", deviceId);
        requestJSON.getJSONObject("data").put("device_token", deviceToken);
        return requestJSON;
    }

    public ServerResponseVO fetchBrandResult(Context context, String url, String categoryId, String type, String deviceId, String deviceType, String deviceToken) {
        ServerResponseVO serverResponseVO = new ServerResponseVO();

        try {
            JSONObject requestJSON = generateRequestJSON(categoryId, type, deviceId, deviceToken);
            Utility.debugger("jvs fetchBrandResult url...." + url);
            Utility.debugger("jvs fetchBrandResult request...." + requestJSON);

            JSONObject responseJSON = sendRequest(url, requestJSON, context);
            Utility.debugger("jvs fetchBrandResult responseJSON..." + responseJSON);

            // When the response is null, nothing is set and the caller gets the empty
            // ServerResponseVO.
            if (responseJSON != null) {
                JSONObject dataJSON = responseJSON.getJSONObject("data");
                serverResponseVO.setStatus(dataJSON.getString("status"));
                serverResponseVO.setMsg(dataJSON.getString("msg"));

                // Starts as an empty list, so a response without "brands" still gives data as an
                // empty list rather than null.
                ArrayList<BrandVO> brandVOArrayList = new ArrayList<BrandVO>();
                if (dataJSON.has(PARAM_BRANDS)) {
                    JSONArray brandsJSONArray = dataJSON.getJSONArray(PARAM_BRANDS);
                    // The anonymous TypeToken subclass keeps the generic type ArrayList<BrandVO>
                    // so Gson knows the element class; with a plain class token the entries would
                    // come out as maps. For example, an array of three brand objects becomes three
                    // BrandVO entries, and [] becomes an empty list.
                    brandVOArrayList = new Gson().fromJson(brandsJSONArray.toString(), new TypeToken<ArrayList<BrandVO>>() {
                    }.getType());
                }
                // Reached only if status and msg were both present; a missing key jumps to the
                // catch and leaves data unset.
                serverResponseVO.setData(brandVOArrayList);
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

            // The exception is rethrown unchanged; the catch blocks only add a log line that names
            // its kind.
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
