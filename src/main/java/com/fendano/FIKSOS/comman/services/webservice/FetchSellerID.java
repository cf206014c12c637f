/*
 * Asks a web service for the seller id tied to a user and product and copies the reply into a
 * ServerResponseVO. fetchSellerIDInformation builds the body with generateRequestJSON through
 * RequestFactory and sends it via sendRequest. It then reads status, msg and seller_id as strings
 * from the reply's "data" object.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;

import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.FetchSellerIDInfo;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchSellerID
{
    public JSONObject generateRequestJSON(final String app_user_id, final String productid)
    {
        RequestFactory requestFactory = new RequestFactory();
        return requestFactory.getFinalRequestObject(new FetchSellerIDInfo(app_user_id,productid));

    }

    /**
     * Never throws; any failure returns the ServerResponseVO as filled so far. Fields are set in
     * the order status, msg, seller_id, so a reply lacking seller_id still yields status and msg,
     * while a null reply yields an empty object.
     */
    public ServerResponseVO fetchSellerIDInformation(Context context,
                                                  String url,
                                                         String app_user_id,
                                                         String productid)
    {
        ServerResponseVO serverResponseVO = new ServerResponseVO();
        try
        {
            JSONObject request_json = generateRequestJSON(app_user_id,productid);
            Utility.debugger("jvs fetchSellerIDInformation URL....." + url);
            JSONObject response_json = sendRequest(url, request_json, context);
            Utility.debugger("jvs fetchSellerIDInformation responseJSON....." + response_json);
            if (response_json != null) {
                serverResponseVO.setStatus(response_json.getJSONObject("data").getString("status"));
                serverResponseVO.setMsg(response_json.getJSONObject("data").getString("msg"));
                serverResponseVO.setSeller_id(response_json.getJSONObject("data").getString("seller_id"));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return serverResponseVO;
    }


    /**
     * Hands the request to HttpConnector.getJSONObject and returns the reply as is. Every catch
     * logs a label and rethrows the same exception. The MalformedURLException and
     * SocketTimeoutException handlers must precede the IOException one, since both are its
     * subclasses.
     */
    public JSONObject sendRequest(String url, JSONObject requestJSON, Context context)
            throws Exception
    {

        JSONObject responseJSON = null;
        ArrayList<Object> parseddataArrayList = new ArrayList<>(0);
        try
        {
            Utility.debugger("jvs URL req"+requestJSON.toString());

            responseJSON = HttpConnector.getJSONObject(url, requestJSON);

            return responseJSON;
        }
        catch (MalformedURLException ex)
        {
            Utility.debugger("MalformedURLException");
            ex.printStackTrace();
            throw ex;
        }
        catch (SocketTimeoutException ex)
        {
            Utility.debugger("SocketTimeoutException");
            ex.printStackTrace();
            throw ex;
        }
        catch (IOException ex)
        {
            Utility.debugger("IOException");
            ex.printStackTrace();
            throw ex;
        }
        catch (JSONException ex)
        {
            Utility.debugger("JSONException");
            ex.printStackTrace();
            throw ex;
        }
        catch (final Exception ex)
        {
            Utility.debugger("Exception");
            ex.printStackTrace();
            throw ex;
        }
    }
}
