/*
 * Loads the reviews of one product. getRatingProduct sends the product id as a GetReviewInfo
 * request through sendRequest, then reads status and msg from the answer's "data" object. It turns
 * the optional "reviews" array into a list of GetReviewVO, stored as the VO's data. Failures are
 * logged inside getRatingProduct, so the caller always receives a ServerResponseVO and reads
 * status and data from it.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;

import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.GetReviewInfo;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.GetReviewVO;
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
 * Reviews of a product. The entries of the answer's "reviews" array are read into GetReviewVO objects with
 * Gson (keys rating, review_title, review_description, name, created_at fill the fields of the same name).
 */
public class GetReviewsService {

    /**
     * Key of the review array inside "data". It must match the server's field name; otherwise the
     * list stays empty.
     */
    public static final String PARAM_REVIEWS = "reviews";

    /**
     * Generate the jsonObject for the review list of a product
     */
    public JSONObject generateRequestJSON(String productId) {
        RequestFactory requestFactory = new RequestFactory();
        return requestFactory.getFinalRequestObject(new GetReviewInfo(productId));
    }

    /**
     * The context is only forwarded to sendRequest. On a null answer the returned VO carries no
     * status, msg or data of its own.
     */
    public ServerResponseVO getRatingProduct(Context context, String url, String productId) {
        ServerResponseVO serverResponseVO = new ServerResponseVO();

        try {
            JSONObject requestJSON = generateRequestJSON(productId);
            Utility.debugger("jvs getRatingProduct url...." + url);
            Utility.debugger("jvs getRatingProduct request...." + requestJSON);

            JSONObject responseJSON = sendRequest(url, requestJSON, context);
            Utility.debugger("jvs getRatingProduct responseJSON..." + responseJSON);

            if (responseJSON != null) {
                JSONObject dataJSON = responseJSON.getJSONObject("data");
                serverResponseVO.setStatus(dataJSON.getString("status"));
                serverResponseVO.setMsg(dataJSON.getString("msg"));

                // Starts empty so that a product with no "reviews" key yields a list of size 0.
                // For example, {"data":{"status":…,"msg":…}} gives an empty list that a screen can
                // show as "no reviews".
                ArrayList<GetReviewVO> reviewVOArrayList = new ArrayList<GetReviewVO>();
                if (dataJSON.has(PARAM_REVIEWS)) {
                    JSONArray reviewsJSONArray = dataJSON.getJSONArray(PARAM_REVIEWS);
                    // The TypeToken subclass preserves ArrayList<GetReviewVO> at runtime, so Gson
                    // builds GetReviewVO objects instead of generic maps. Unknown keys in an entry
                    // are skipped.
                    reviewVOArrayList = new Gson().fromJson(reviewsJSONArray.toString(), new TypeToken<ArrayList<GetReviewVO>>() {
                    }.getType());
                }
                // Not reached when status, msg or the Gson step throws. In that case data stays
                // unset instead of holding an empty list.
                serverResponseVO.setData(reviewVOArrayList);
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

        // Each catch logs the exception type under its own label and rethrows the same exception
        // to getRatingProduct. The subclasses come first because a catch for a subclass after
        // IOException would not compile.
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
