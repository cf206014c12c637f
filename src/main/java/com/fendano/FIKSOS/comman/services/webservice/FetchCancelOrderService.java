/*
 * Cancels an order on the server and maps the JSON reply into a GetOrderDetailsData with Gson.
 * cancelOrders stores the context, builds the request from the order and user details, and calls
 * sendUrl with the cancel-order URL. sendUrl first calls check_Internet, which needs that stored
 * context, then sends the request and deserialises the reply. When the result is null, the public
 * flags say why: isNetError means no active network, and isOtherError means sending or parsing
 * failed.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.fendano.FIKSOS.comman.services.gsonvo.GetOrderDetailsData;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.CancelOrderInfo;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;

import org.json.JSONObject;

/*CancelOrder*/
public class FetchCancelOrderService {
    Context mContext;
    Gson mGson;
    ConnectivityManager mConnectivityManager;
    NetworkInfo mNetworkInfo;
    /**
     * Callers read these after sendUrl returns null. check_Internet sets isNetError on every call,
     * and sendUrl clears isOtherError at its start.
     */
    public boolean isNetError = false, isOtherError = false;

    public FetchCancelOrderService() {
    }

    public GetOrderDetailsData cancelOrders(Context mContext, String orderCode, String userId, String email, String password, String comment, String orderId) {
        // The context must be stored before sendUrl runs, because check_Internet reads mContext to
        // reach the ConnectivityManager.
        this.mContext = mContext;
        CancelOrderInfo requestVO = new CancelOrderInfo(orderCode, userId, email, password, comment, orderId);
        JSONObject request = new RequestFactory().getFinalRequestObject(requestVO);
        Utility.debugger("jvs cancel order req....." + request.toString());
        String serviceURL = AllURL.NEW_CRM1_URL + Tags.CancelOrderWebservice;
        Utility.debugger("jvs cancel order url....." + serviceURL);
        return (GetOrderDetailsData) sendUrl(serviceURL, request, new GetOrderDetailsData());
    }

    /**
     * responseObject is used only for its class, which tells Gson what type to build. The returned
     * Object is null when offline or on any exception.
     */
    public Object sendUrl(String URL, JSONObject request, Object responseObject) {
        isOtherError = false;
        Object Object = null;

        if (check_Internet()) {
            try {
                mGson = new Gson();
                JSONObject jobj = HttpConnector.getJSONObject(URL, request);
                Object = mGson.fromJson(jobj.toString(), responseObject.getClass());
                Utility.debugger("jvs cancel order responseObject....." + jobj.toString());
            } catch (Exception e) {
                isOtherError = true;
                e.printStackTrace();
            }
        }
        return Object;
    }

    public boolean check_Internet() {
        mConnectivityManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        // A network that is still connecting also counts as available, so the request may be sent
        // before the connection is fully up.
        if (mNetworkInfo != null
                && mNetworkInfo.isConnectedOrConnecting()) {
            isNetError = false;
            return true;
        } else {
            isNetError = true;
            return false;
        }
    }
}
