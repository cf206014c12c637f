/*
 * Adds a list of products to a customer's wishlist. generateRequestJSON wraps the products, email,
 * user id and seller id in a MultipleAddToWishlistVO and passes it through RequestFactory.
 * addWishlist posts that request to a fixed CRM URL and copies data.status and data.msg into a
 * ServerResponseVO, with the whole response as its data. sendRequest logs the kind of failure and
 * rethrows it, and addWishlist catches every exception, so the caller has to check the returned
 * object rather than expect an exception.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;

import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.MultipleAddToWishlistVO;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.ProductVO;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds products to the customer's wishlist (MultipleAddToWishlistVO: the products, no other list).
 */
public class AddWishlistService {

    /**
     * Generate the jsonObject for the add wishlist service
     */
    public JSONObject generateRequestJSON(ArrayList<ProductVO> products, String email, String userId, String sellerId) {
        RequestFactory requestFactory = new RequestFactory();
        return requestFactory.getFinalRequestObject(new MultipleAddToWishlistVO(products, email, userId, sellerId, new JSONArray()));
    }

    public ServerResponseVO addWishlist(Context context, ArrayList<ProductVO> products, String email, String userId, String sellerId) {
        ServerResponseVO serverResponseVO = new ServerResponseVO();
        // The endpoint is built here from AllURL and Tags, whereas most services in this package
        // take the URL from the caller.
        String url = AllURL.NEW_CRM1_URL + Tags.AddWishlistWebservice;

        try {
            JSONObject requestJSON = generateRequestJSON(products, email, userId, sellerId);
            Utility.debugger("jvs addWishlist url...." + url);
            Utility.debugger("jvs addWishlist request...." + requestJSON);

            JSONObject responseJSON = sendRequest(url, requestJSON, context);
            Utility.debugger("jvs addWishlist responseJSON..." + responseJSON);

            // When the response is null the ServerResponseVO is returned with its default values.
            if (responseJSON != null) {
                // getJSONObject and getString throw if the key is missing. That jumps to the
                // catch, so a response without "msg" leaves status set while msg and data stay
                // unset.
                JSONObject dataJSON = responseJSON.getJSONObject("data");
                serverResponseVO.setStatus(dataJSON.getString("status"));
                serverResponseVO.setMsg(dataJSON.getString("msg"));
                // The full response is stored, not only the "data" object, so callers can read any
                // other keys it holds.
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

            // MalformedURLException and SocketTimeoutException are subclasses of IOException, so
            // their catch blocks must come before the IOException one or the code does not
            // compile. Each block rethrows the same exception after logging.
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
