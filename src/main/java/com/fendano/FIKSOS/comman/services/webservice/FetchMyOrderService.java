/*
 * Fetches all orders for a user and group from the server and maps the reply onto
 * GetOrderDetailsData with Gson. fetchMyOrders stores the context, builds the request and calls
 * sendUrl, which first checks connectivity through check_Internet. The two public flags tell
 * callers why a null result came back.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.fendano.FIKSOS.comman.services.gsonvo.GetOrderDetailsData;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.MyOrdersInfo;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;

import org.json.JSONObject;

public class FetchMyOrderService {
    public boolean isNetError = false;
    public boolean isOtherError = false;
    ConnectivityManager mConnectivityManager;
    NetworkInfo mNetworkInfo;
    Gson mGson;
    Context mContext;

    /**
     * mContext must be set before sendUrl runs, since check_Internet reads it. The result is null
     * when offline (isNetError true) or when the call or parsing fails (isOtherError true).
     */
    public GetOrderDetailsData fetchMyOrders(Context context, String id, String mGroupID) {
        this.mContext = context;
        GetOrderDetailsData getOrderDetailsData = new GetOrderDetailsData();
        MyOrdersInfo myorderinfo = new MyOrdersInfo(id, mGroupID);
        RequestFactory requestFactory = new RequestFactory();
        JSONObject requestObject = requestFactory
                .getFinalRequestObject(myorderinfo);
        String stringMyOrderUrl = AllURL.NEW_CRM1_URL
                + Tags.GetAllOrdersWebservice;
        Utility.debugger("jvs myorder URL...." + stringMyOrderUrl);
        getOrderDetailsData = (GetOrderDetailsData) sendUrl(stringMyOrderUrl,
                requestObject, getOrderDetailsData);
        return getOrderDetailsData;
    }

    /**
     * mClassObj only supplies the target class: Gson builds a new instance of that class from the
     * reply, so the object passed in is not filled. isOtherError is reset on each call, but
     * isNetError changes only inside check_Internet.
     */
    public Object sendUrl(String stringUrl, JSONObject mRequestObject,
                          Object mClassObj) {
        JSONObject mJsonObject;
        Object mData = null;
        isOtherError = false;
        if (check_Internet()) {
            try {
                mGson = new Gson();
                mJsonObject = null;

                mJsonObject = HttpConnector.getJSONObject(stringUrl,
                        mRequestObject);
                Utility.debugger("jvs myorder requestObject...."
                        + mRequestObject);
                Utility.debugger("jvs myorder response...." + mJsonObject);
                mData = mGson.fromJson(mJsonObject.toString(),
                        mClassObj.getClass());
            } catch (Exception e) {
                isOtherError = true;
                e.printStackTrace();
            }
        }
        return mData;
    }

    /**
     * No active network, or one that is neither connected nor connecting, counts as offline.
     */
    public boolean check_Internet() {
        mConnectivityManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        if (mNetworkInfo == null || !mNetworkInfo.isConnectedOrConnecting()) {
            isNetError = true;
            return false;
        } else {
            isNetError = false;
            return true;
        }
    }

}
