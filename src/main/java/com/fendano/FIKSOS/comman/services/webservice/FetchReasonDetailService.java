/*
 * Fetches the reason details for an order from the NEW_CRM1_URL base plus the
 * OrderReasonWebservice path, and converts the reply to GetReasonData with Gson. fetchReasonDetail
 * keeps the context, builds the request via RequestFactory and delegates to sendUrl. sendUrl
 * returns null unless a network is active and both the call and the parse succeed. After a call,
 * isNetError and isOtherError tell the caller which of those two conditions produced a null.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.fendano.FIKSOS.comman.services.gsonvo.GetReasonData;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.GetReasonListInfo;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;

import org.json.JSONObject;

public class FetchReasonDetailService {

    Context mContext;
    Gson mGson;

    public boolean isNetError = false;
    public boolean isOtherError = false;
    ConnectivityManager mConnectivityManager;
    NetworkInfo mNetworkInfo;

    public FetchReasonDetailService() {
    }

    public GetReasonData fetchReasonDetail(Context mContext, String orderID) {
        // Has to be set before sendUrl, because check_Internet looks up the connectivity service
        // through this field.
        this.mContext = mContext;

        GetReasonListInfo mInfo = new GetReasonListInfo(orderID);
        JSONObject mRequestObj = new RequestFactory().getFinalRequestObject(mInfo);
        String mURL = AllURL.NEW_CRM1_URL + Tags.OrderReasonWebservice;
        Utility.debugger("jvs fetchReasonDetail URL.." + mURL);

        return (GetReasonData) sendUrl(mURL, mRequestObj, new GetReasonData());
    }

    /**
     * Only the class of the third argument matters, since Gson creates a fresh instance of that
     * class from the reply. isOtherError is cleared on entry so it reflects this call alone.
     */
    public Object sendUrl(String url, JSONObject jsonobj, Object mGetReasonData) {
        isOtherError = false;
        Object mResponseObject = null;
        if (check_Internet()) {
            try {
                mGson = new Gson();
                JSONObject mJSONObject = HttpConnector.getJSONObject(url, jsonobj);
                Utility.debugger("jvs fetchReasonDetail request..." + jsonobj);
                mResponseObject = mGson.fromJson(mJSONObject.toString(), mGetReasonData.getClass());
                Utility.debugger("jvs fetchReasonDetail responseObject..." + mJSONObject);
            } catch (Exception e) {
                e.printStackTrace();
                isOtherError = true;
            }
        }
        return mResponseObject;
    }

    /**
     * Updates isNetError as a side effect. Networks that are still connecting count as connected.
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
