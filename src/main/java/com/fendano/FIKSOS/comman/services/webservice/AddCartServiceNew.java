/*
 * Adds StoreProduct items to a cart on the server, building the body from AddToCartVONew but
 * sending it to the same AddCartWebservice endpoint as AddCartService. addCart wraps the payload
 * through RequestFactory, sends it with sendRequest and copies only status and msg from the
 * reply's data object. It does not read the count fields. sendRequest logs and rethrows every
 * failure, and addCart catches them and returns the ServerResponseVO either way.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;

import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.AddToCartVONew;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.ServerResponseVO;
import com.fendano.FIKSOS.vos.StoreProduct;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AddCartServiceNew {

    /**
     * Generate the jsonObject for AddCart
     */
    public JSONObject generateRequestJSON(ArrayList<StoreProduct> products, String customer_in_gen_id, String cart_in_gen_id, String country_check) {
        JSONObject requestJSON = null;

        RequestFactory factory = new RequestFactory();

        // AddToCartVONew receives the products followed by the three strings in this positional
        // order.
        Object obj = new AddToCartVONew(products, customer_in_gen_id, cart_in_gen_id, country_check);

        requestJSON = factory.getFinalRequestObject(obj);

        return requestJSON;
    }

    public ServerResponseVO addCart(Context context, ArrayList<StoreProduct> products, String address_id, String shipping_method, String user_id) {

        ServerResponseVO serverResponseVO = new ServerResponseVO();

        try {

            // address_id, shipping_method and user_id are passed positionally, so they arrive in
            // generateRequestJSON as customer_in_gen_id, cart_in_gen_id and country_check
            // respectively.
            JSONObject jsonObject = generateRequestJSON(products, address_id, shipping_method, user_id);

            Utility.debugger("jvs addCart URL " + AllURL.NEW_CRM1_URL + Tags.AddCartWebservice);

            Utility.debugger("jvs addCart req" + jsonObject);

            JSONObject responseJSON = null;

            responseJSON = sendRequest(AllURL.NEW_CRM1_URL + Tags.AddCartWebservice, jsonObject, context);


            Utility.debugger("jvs addCart responseJSON..............." + responseJSON);

            // A null reply leaves the object with its constructor defaults.
            if (responseJSON != null) {

                // A missing data, status or msg throws JSONException before setData runs. The
                // catch then returns the partly filled object.
                serverResponseVO.setStatus(responseJSON.getJSONObject("data").getString("status"));

                serverResponseVO.setMsg(responseJSON.getJSONObject("data").getString("msg"));


                serverResponseVO.setData(responseJSON);

            }

        } catch (Exception e) {
            // Catches every failure, so callers always receive a ServerResponseVO and must judge
            // success from its status.
            e.printStackTrace();
        }
        return serverResponseVO;
    }

    /**
     * Send the current request to server
     */
    public JSONObject sendRequest(String url, JSONObject
            requestJSON, Context context) throws Exception {

        JSONObject responseJSON = null;
        try {

            // Each catch logs the exception's type, prints its trace and rethrows the same object,
            // and this method has no finally block.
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
