/*
 * Verifies a payment by posting an order number and payment reference id to the verify-payment
 * endpoint and returning status, msg, order_number and order_status from the reply's "data" object
 * in a ServerPaymentStatus. cancelOrders stores the context, builds the request through
 * RequestFactory and calls sendUrl. sendUrl checks connectivity, posts the request and fills the
 * shared serverResponseVO field. The result is null when offline or when parsing fails. Otherwise
 * it is that same field object on every call.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.paymentverifyInfo;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.ServerPaymentStatus;

import org.json.JSONObject;

public class FetchPaymentVerify {
    public boolean isNetError = false;
    public boolean isOtherError = false;
    ConnectivityManager mConnectivityManager;
    Context mContext;
    NetworkInfo mNetworkInfo;
    Gson mGson;
    /**
     * Reused across calls on one instance, so fields not overwritten by a later call keep their
     * earlier values.
     */
    ServerPaymentStatus serverResponseVO = new ServerPaymentStatus();

    public FetchPaymentVerify() {

    }

    /**
     * The context must be stored before sendUrl, because check_Internet dereferences it.
     */
    public ServerPaymentStatus cancelOrders(Context context, String ol_order_number, String payment_reference_id) {
        this.mContext = context;

        paymentverifyInfo paymentverifyInfo = new paymentverifyInfo(ol_order_number, payment_reference_id);
        JSONObject reqestOBJ = new RequestFactory().getFinalRequestObject(paymentverifyInfo);
        Utility.debugger("jvs payment verify  req....." + reqestOBJ.toString());
        String strURL = AllURL.NEW_CRM1_URL + Tags.FetchVerifyPayment;
        Utility.debugger("jvs paymet verify url....." + strURL);
        // The cast holds because sendUrl returns either null, a Gson-built ServerPaymentStatus, or
        // the serverResponseVO field.
        ServerPaymentStatus serverOrdersResponse = (ServerPaymentStatus) sendUrl(strURL, reqestOBJ, new ServerPaymentStatus());
        return serverOrdersResponse;
    }

    public Object sendUrl(String strURL, JSONObject jsonData, Object object) {
        isOtherError = false;
        JSONObject jsonResult = null;
        Object obj = null;
        if (check_Internet()) {
            try {
                mGson = new Gson();

                jsonResult = HttpConnector.getJSONObject(strURL, jsonData);

                // If this parse throws, obj is still null and the method returns null; otherwise
                // the parsed value is replaced just below.
                obj = mGson.fromJson(jsonResult.toString(),
                        object.getClass());
                Utility.debugger("jvs payment  order responseObject....." + jsonResult.toString());
                if (jsonResult != null) {
                    // obj points at the field before the four values are copied. A reply whose
                    // "data" holds status and msg but no order_number therefore returns an object
                    // with new status and msg, earlier order values, and isOtherError set.
                    obj = serverResponseVO;
                    serverResponseVO.setStatus(jsonResult.getJSONObject("data").getString("status"));
                    serverResponseVO.setMsg(jsonResult.getJSONObject("data").getString("msg"));
                    serverResponseVO.setOrder_number(jsonResult.getJSONObject("data").getString("order_number"));
                    serverResponseVO.setOrder_status(jsonResult.getJSONObject("data").getString("order_status"));
                }
            } catch (Exception e) {
                this.isOtherError = true;
                e.printStackTrace();
            }
        }

        return obj;
    }

    /**
     * Updates isNetError in both directions and treats a connecting network as online.
     */
    public boolean check_Internet() {
        mConnectivityManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();

        if (mNetworkInfo != null && mNetworkInfo.isConnectedOrConnecting()) {
            isNetError = false;
            return true;
        }
        isNetError = true;
        return false;
    }
}
