/*
 * Sends a cart update for a product, unique id, quantity, attribute, user and email to the given
 * mobUrl. fetchBottomSheet_UpdateInfo builds an UpdateCart_BottomSheet request, posts it via
 * sendRequest and copies data.status and data.msg from the reply into an UpdateCartVO. Any failure
 * is caught there, so the caller receives a possibly empty UpdateCartVO rather than an exception.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;

import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.UpdateCart_BottomSheet;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.UpdateCartVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchUpdateCartService_BottomSheet {

    /**
     * mobUrl is the endpoint; status is set before msg, so a reply without msg yields a VO that
     * has a status but no message.
     */
    public UpdateCartVO fetchBottomSheet_UpdateInfo(Context context, String productId, String uniqueId, String qty, String attributeId, String userId, String email, String mobUrl) {

        UpdateCartVO vo = new UpdateCartVO();

        try {

            JSONObject requestJSONObj = generateRequestJSON(productId, uniqueId, qty, attributeId, userId, email);

            Utility.debugger("jvs Update Cart url.." + mobUrl);

            Utility.debugger("jvs Update Cart request.." + requestJSONObj);

            JSONObject responseJSONObj = sendRequest(mobUrl, requestJSONObj, context);

            Utility.debugger("jvs Update Cart response.." + responseJSONObj);

            if (responseJSONObj != null) {

                vo.setStatus(responseJSONObj.getJSONObject("data").getString("status"));

                vo.setMsg(responseJSONObj.getJSONObject("data").getString("msg"));

            }

        } catch (Exception eaddtocart) {
            eaddtocart.printStackTrace();
        }

        return vo;

    }


    /**
     * The six values go to UpdateCart_BottomSheet in this order, so the argument order must match
     * its constructor; RequestFactory turns that object into the request JSON.
     */
    public JSONObject generateRequestJSON(String productId, String uniqueId, String qty, String attributeId, String userId, String email) {

        RequestFactory requestFactory = new RequestFactory();

        UpdateCart_BottomSheet secondRequestObject = new UpdateCart_BottomSheet(productId, uniqueId, qty, attributeId, userId, email);

        JSONObject requestJsonObject = requestFactory.getFinalRequestObject(secondRequestObject);

        return requestJsonObject;

    }


    /**
     * Unlike the form and OTP services here, it does not log the request body; exceptions are
     * logged by type, printed and rethrown so the catch in fetchBottomSheet_UpdateInfo handles
     * them.
     */
    public JSONObject sendRequest(String url, JSONObject jsonObjectTrxRequest, Context context) throws Exception {

        JSONObject json = null;


        try {
            json = HttpConnector.getJSONObject(url, jsonObjectTrxRequest);
        } catch (MalformedURLException malformedUrlExcep) {
            Utility.debugger("MalformedURLException");
            malformedUrlExcep.printStackTrace();
            throw malformedUrlExcep;
        } catch (SocketTimeoutException socketTimeoutExcep) {
            Utility.debugger("SocketTimeoutException");
            socketTimeoutExcep.printStackTrace();
            throw socketTimeoutExcep;
        } catch (IOException ClientProtocolExcep) {
            Utility.debugger("IOException");
            ClientProtocolExcep.printStackTrace();
            throw ClientProtocolExcep;
        } catch (JSONException jsonExcep) {
            Utility.debugger("JSONException");
            jsonExcep.printStackTrace();
            throw jsonExcep;
        } catch (Exception excepGenral) {
            Utility.debugger("Exception");
            excepGenral.printStackTrace();
            throw excepGenral;
        }

        return json;

    }


}
