/*
 * Fetches zone data for a region by posting a request built from the region id to a fixed endpoint
 * and mapping the JSON reply onto GetZoneData with Gson. fetchZoneData stores the context first,
 * and only then calls sendUrl, because check_Internet reads that context to reach the connectivity
 * service. Callers read isNetError and isOtherError after a call to tell an offline result from a
 * failed request.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.fendano.FIKSOS.comman.services.gsonvo.GetZoneData;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.GetZoneCityInfo;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;

import org.json.JSONObject;

public class ZoneService {

    public static final String PARAM_CODE = "code";
    public static final String PARAM_DETAILS = "detail";
    public static final String PARAM_NAME = "name";
    public static final String PARAM_REGION_ID = "region_id";

    /**
     * Rewritten by check_Internet on every sendUrl call: true when there is no active network,
     * false otherwise.
     */
    public boolean isNetError = false;
    /**
     * Reset at the start of each sendUrl call and set only when the request or the Gson parsing
     * throws.
     */
    public boolean isOtherError = false;
    ConnectivityManager mConnectivityManager;
    Context mContext;
    NetworkInfo mNetworkInfo;
    Gson mGson;

    public ZoneService() {

    }

    public GetZoneData fetchZoneData(Context context, String region_id) {
        // Must be set before sendUrl runs, since check_Internet calls getSystemService on mContext
        // and would throw NullPointerException on a fresh instance.
        this.mContext = context;
        GetZoneCityInfo getZoneCityInfo = new GetZoneCityInfo(region_id);
        JSONObject reqestOBJ = new RequestFactory().getFinalRequestObject(getZoneCityInfo);
        String strURL = AllURL.NEW_CRM1_URL + Tags.getZoneAlmanaData;
        Utility.debugger("jvs city url......" + strURL+"");
        Utility.debugger("jvs city request......" + reqestOBJ+"");
        GetZoneData mAddressList = (GetZoneData) sendUrl(strURL, reqestOBJ, new GetZoneData());
        // sendUrl returns null when offline or on error
        Utility.debugger("jvs city response......"+ mAddressList+"");
        return mAddressList;
    }

    /**
     * The passed object is used only for its runtime class, which tells Gson what type to build;
     * the instance itself is not filled. Any exception is caught here and turned into a null
     * result with isOtherError set.
     */
    public Object sendUrl(String strURL, JSONObject jsonData, Object object) {
        isOtherError = false;
        JSONObject jsonResult = null;
        if (check_Internet()) {
            try {
                mGson = new Gson();

                jsonResult = HttpConnector.getJSONObject(strURL, jsonData);

                Object obj = mGson.fromJson(jsonResult.toString(),
                        object.getClass());
                return obj;
            } catch (Exception e) {
                this.isOtherError = true;
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * A network that is still connecting counts as online, so the request may still fail later and
     * be reported through isOtherError instead.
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
