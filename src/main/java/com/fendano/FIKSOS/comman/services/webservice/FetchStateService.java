/*
 * Fetches the state list for a region. fetchStateData builds a GetStateInfo request, and sendUrl
 * checks connectivity, posts the request and maps the JSON reply onto GetStateData with Gson. The
 * isNetError and isOtherError flags record why a null result came back, and callers read them
 * after the call.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.fendano.FIKSOS.comman.services.gsonvo.GetStateData;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.GetStateInfo;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;

import org.json.JSONObject;

public class FetchStateService {
    public static final String PARAM_NAME = "name";
    public static final String PARAM_CODE = "code";
    public static final String PARAM_REGION_ID = "region_id";
    public static final String PARAM_DETAILS = "detail";

    /**
     * True when the last connectivity check found no active network; only check_Internet sets or
     * clears it.
     */
    public boolean isNetError = false;
    /**
     * Reset at the start of each sendUrl call and set when posting or Gson mapping throws.
     */
    public boolean isOtherError = false;

    ConnectivityManager mConnectivityManager;
    NetworkInfo mNetworkInfo;
    Context mContext;

    Gson mGson;

    /**
     * Stores the context that check_Internet needs, so it must run before sendUrl is called on its
     * own.
     */
    public GetStateData fetchStateData(Context mContext, String regionID) {
        this.mContext = mContext;
        RequestFactory requestFactory = new RequestFactory();

        GetStateInfo getStateInfo = new GetStateInfo(regionID);
        JSONObject requestJSONObj = requestFactory.getFinalRequestObject(getStateInfo);
        String url = AllURL.NEW_CRM1_URL + Tags.GetStatesWebservice;
        Utility.debugger("jvs state url......" + url);
        Utility.debugger("jvs state request......" + requestJSONObj);


        GetStateData mResponseVO = (GetStateData) sendUrl(url, requestJSONObj, new GetStateData());

        return mResponseVO;
    }

    public Object sendUrl(String url, JSONObject jsonObject, Object obj) {
        isOtherError = false;

        if (check_Internet()) {

            JSONObject objResponse = null;

            Object mResponseObject = null;

            try {
                mGson = new Gson();
                objResponse = HttpConnector.getJSONObject(url, jsonObject);

                // obj supplies only the target class; Gson returns a new object rather than
                // filling the passed instance.
                mResponseObject = mGson.fromJson(objResponse.toString(), obj.getClass());
                Utility.debugger("jvs state response......" + objResponse.toString());
            } catch (Exception e) {
                isOtherError = true;
                e.printStackTrace();
                Utility.debugger("jvs state error......" + e.getMessage());
            }

            // Null here means the request or mapping failed, and isOtherError is set.
            return mResponseObject;
        }
        // With no network it returns null without trying the request, leaving isOtherError false
        // and isNetError true.
        return null;
    }

    public boolean check_Internet() {

        mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        if (mNetworkInfo != null && mNetworkInfo.isConnectedOrConnecting()) {
            isNetError = false;
            return true;
        }
        isNetError = true;
        return false;
    }
}
