/*
 * Fetches the cities of a country and parses the whole response into a GetCityData with Gson.
 * fetchCityData stores the context, builds the request from GetStateInfo and the country code, and
 * calls sendUrl. sendUrl first asks check_Internet whether a network is active, which needs the
 * context stored by fetchCityData. It returns null on failure, and the two public flags tell the
 * caller why: isNetError when no network is active, isOtherError when the request or the parsing
 * failed.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.fendano.FIKSOS.comman.services.gsonvo.GetCityData;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.GetStateInfo;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;

import org.json.JSONObject;

/*Cities of a country: same request as the states of a country (GetStateInfo, the country code)*/
public class CityService {

    /**
     * Set by every check_Internet call, so it describes the last attempt only.
     */
    public boolean isNetError = false;
    public boolean isOtherError = false;

    ConnectivityManager mConnectivityManager;
    NetworkInfo mNetworkInfo;
    Context mContext;

    Gson mGson;

    public CityService() {
    }

    public GetCityData fetchCityData(Context mContext, String countryID) {
        this.mContext = mContext;
        GetStateInfo getStateInfo = new GetStateInfo(countryID);
        JSONObject requestJSONObj = new RequestFactory().getFinalRequestObject(getStateInfo);
        String url = AllURL.NEW_CRM1_URL + Tags.GetCitiesWebservice;
        Utility.debugger("jvs city url......" + url);
        Utility.debugger("jvs city request......" + requestJSONObj);

        // The new GetCityData is used only for its class, which tells Gson what to build; sendUrl
        // returns a different instance.
        return (GetCityData) sendUrl(url, requestJSONObj, new GetCityData());
    }

    public Object sendUrl(String url, JSONObject jsonObject, Object obj) {
        // Reset at the start of each call so that an earlier failure does not carry over;
        // isNetError is reset inside check_Internet instead.
        isOtherError = false;
        Object mResponseObject = null;

        if (check_Internet()) {
            try {
                mGson = new Gson();
                JSONObject objResponse = HttpConnector.getJSONObject(url, jsonObject);
                Utility.debugger("jvs city response......" + objResponse);
                // A null response makes toString throw here; that lands in the catch and sets
                // isOtherError.
                mResponseObject = mGson.fromJson(objResponse.toString(), obj.getClass());
            } catch (Exception e) {
                isOtherError = true;
                e.printStackTrace();
            }
        }
        return mResponseObject;
    }

    public boolean check_Internet() {
        // Uses mContext, so it relies on fetchCityData having set it first.
        mConnectivityManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network. A network that is
        // still connecting counts as available.
        if (mNetworkInfo != null && mNetworkInfo.isConnectedOrConnecting()) {
            isNetError = false;
            return true;
        } else {
            isNetError = true;
            return false;
        }
    }
}
