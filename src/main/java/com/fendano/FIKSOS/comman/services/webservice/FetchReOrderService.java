/*
 * Posts a re-order request for one order and user to the NEW_CRM1_URL base plus the
 * ReOrderWebservice path, and maps the JSON reply into a GetOrderDetailsData with Gson. reOrders
 * stores the context, builds the request body through RequestFactory and hands off to sendUrl,
 * which first checks connectivity using that stored context. When the result is null, the public
 * flags tell why: isNetError means no active network was found, and isOtherError means the call or
 * the parsing threw.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.fendano.FIKSOS.comman.services.gsonvo.GetOrderDetailsData;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.ReOrderInfo;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;

import org.json.JSONObject;

public class FetchReOrderService {
    Context mContext;
    Gson mGson;

    public boolean isNetError = false;
    public boolean isOtherError = false;
    ConnectivityManager mConnectivityManager;
    NetworkInfo mNetworkInfo;

    public FetchReOrderService() {
    }

    public GetOrderDetailsData reOrders(Context mContext, String orderID, String userID) {
        // Stored first because check_Internet reads this field; calling sendUrl on a fresh
        // instance would dereference a null context.
        this.mContext = mContext;

        ReOrderInfo mInfo = new ReOrderInfo(orderID, userID);
        JSONObject mRequestObj = new RequestFactory().getFinalRequestObject(mInfo);
        Utility.debugger("jvs reOrders req....." + mRequestObj.toString());
        String mURL = AllURL.NEW_CRM1_URL + Tags.ReOrderWebservice;
        Utility.debugger("jvs reOrders URL....." + mURL);

        return (GetOrderDetailsData) sendUrl(mURL, mRequestObj, new GetOrderDetailsData());
    }

    /**
     * The third argument is used only for its runtime class, which tells Gson what type to build.
     * The method returns null when offline or on any exception, and isOtherError is cleared on
     * entry so it reflects this call alone.
     */
    public Object sendUrl(String url, JSONObject jsonobj, Object mGetOrderDetailsData) {
        isOtherError = false;
        Object mResponseObject = null;
        if (check_Internet()) {
            try {
                mGson = new Gson();
                JSONObject mJSONObject = HttpConnector.getJSONObject(url, jsonobj);
                mResponseObject = mGson.fromJson(mJSONObject.toString(), mGetOrderDetailsData.getClass());
                Utility.debugger("jvs mFillObjectreq....." + mJSONObject.toString());
            } catch (Exception e) {
                e.printStackTrace();
                isOtherError = true;
            }
        }
        return mResponseObject;
    }

    /**
     * Records the result in isNetError as well as returning it. A network that is still connecting
     * counts as available.
     */
    public boolean check_Internet() {
        mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        if (mNetworkInfo != null && mNetworkInfo.isConnectedOrConnecting()) {
            isNetError = false;
            return true;
        } else {
            isNetError = true;
            return false;
        }
    }
}
