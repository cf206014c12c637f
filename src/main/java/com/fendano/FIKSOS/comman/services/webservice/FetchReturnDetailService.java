/*
 * Requests the return details for one order from the NEW_CRM1_URL base plus the
 * ReturnDetailWebservice path, and maps the reply to GetReturnDetailsData with Gson. The order is
 * identified by customer, order, country and unit ids. fetchReturnData saves the context, builds
 * the request via RequestFactory and delegates to sendUrl, which checks connectivity before
 * calling HttpConnector. A null result comes with isNetError set when no network is active, or
 * with isOtherError set when the request or the parse threw.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.fendano.FIKSOS.comman.services.gsonvo.GetReturnDetailsData;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.GetReturnDetailInfo;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;

import org.json.JSONObject;

public class FetchReturnDetailService {

    Context mContext;
    Gson mGson;

    public boolean isNetError = false;
    public boolean isOtherError = false;
    ConnectivityManager mConnectivityManager;
    NetworkInfo mNetworkInfo;

    public FetchReturnDetailService() {
    }

    public GetReturnDetailsData fetchReturnData(Context mContext, String customerID, String orderID, String countryID, String unitID) {
        // Needed before sendUrl runs, since check_Internet dereferences this context.
        this.mContext = mContext;

        GetReturnDetailInfo mInfo = new GetReturnDetailInfo(customerID, orderID, countryID, unitID);
        JSONObject mRequestObj = new RequestFactory().getFinalRequestObject(mInfo);
        String mURL = AllURL.NEW_CRM1_URL + Tags.ReturnDetailWebservice;
        Utility.debugger("jvs return detail URL.." + mURL);

        return (GetReturnDetailsData) sendUrl(mURL, mRequestObj, new GetReturnDetailsData());
    }

    /**
     * mgetReturnDetail only supplies the target class for Gson. isOtherError is cleared at entry,
     * and the result stays null when offline or on any exception.
     */
    public Object sendUrl(String url, JSONObject jsonobj, Object mgetReturnDetail) {
        isOtherError = false;
        Object mResponseObject = null;
        if (check_Internet()) {
            try {
                mGson = new Gson();
                JSONObject mJSONObject = HttpConnector.getJSONObject(url, jsonobj);
                Utility.debugger("jvs return detail request..." + jsonobj);
                mResponseObject = mGson.fromJson(mJSONObject.toString(), mgetReturnDetail.getClass());
                Utility.debugger("jvs return detail responseObject..." + mJSONObject);
            } catch (Exception e) {
                e.printStackTrace();
                isOtherError = true;
            }
        }
        return mResponseObject;
    }

    /**
     * Sets isNetError to the opposite of its return value. A network that is still connecting is
     * treated as connected.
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
