/*
 * Submits a user inquiry (name, email, mobile, enquiry type, details and merchant id) to the
 * seller inquiry endpoint and returns the status and msg found in the reply's "data" object.
 * feedbackSubmit stores the context, builds the request through RequestFactory and calls sendUrl,
 * which checks connectivity, posts the request and copies the two fields into the
 * serverAllResponse field. Because that field is reused, every call on one instance returns the
 * same object. A failed or offline call leaves the values from any earlier call in place.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.feedbackinfo;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.ServerFeedbackSubmitStatus;

import org.json.JSONObject;

public class FetchFeedbackSubmit {
    public boolean isNetError = false;
    public boolean isOtherError = false;
    ConnectivityManager mConnectivityManager;
    Context mContext;
    NetworkInfo mNetworkInfo;
    Gson mGson;
    /**
     * Created once per service object and returned by every sendUrl call, including offline and
     * failed calls, so the result is never null.
     */
    ServerFeedbackSubmitStatus serverAllResponse = new ServerFeedbackSubmitStatus();
    public FetchFeedbackSubmit() {

    }
    public ServerFeedbackSubmitStatus feedbackSubmit(Context context, String user_name, String user_email, String user_mobile, String enquiry_type, String feed_details, String merchand_id) {
        this.mContext = context;

        // The constructor takes the values in a different order from this method's parameters:
        // merchant id comes third and mobile fifth.
        feedbackinfo feedbackinfo=new feedbackinfo(user_name,user_email,merchand_id,enquiry_type,user_mobile,feed_details);
        JSONObject reqestOBJ = new RequestFactory().getFinalRequestObject(feedbackinfo);
        Utility.debugger("jvs feedback submit  req....." + reqestOBJ.toString());
        String strURL = AllURL.NEW_CRM1_URL + Tags.SellerInquirySubmit;
        Utility.debugger("jvs feedback submit url....." + strURL);
        ServerFeedbackSubmitStatus serverFeedbackSubmitStatus = sendUrl(strURL, reqestOBJ, new ServerFeedbackSubmitStatus());
        // sendUrl always returns the serverAllResponse field, so this call does not hit a null
        // result even when offline.
        Utility.debugger("jvs feedback submit Status....." + serverFeedbackSubmitStatus.getStatus());
        return serverFeedbackSubmitStatus;
    }

    public ServerFeedbackSubmitStatus sendUrl(String strURL, JSONObject jsonData, Object object) {
        isOtherError = false;
        JSONObject jsonResult = null;
        if (check_Internet()) {
            try {
                mGson = new Gson();

                jsonResult = HttpConnector.getJSONObject(strURL, jsonData);

                // The parsed object is not kept; status and msg are read from the raw JSON below.
                // A parse failure still sends control to the catch before any field is copied.
                mGson.fromJson(jsonResult.toString(),
                        object.getClass());
                Utility.debugger("jvs feedback submit responseObject....." + jsonResult.toString());
                if (jsonResult != null) {
                    Utility.debugger("jvs feedback submit Status....." + jsonResult.getJSONObject("data").getString("status"));
                    // Each key is read separately from the nested "data" object, so a reply with
                    // "status" but no "msg" updates status, then throws JSONException and leaves
                    // msg at its earlier value with isOtherError set.
                    serverAllResponse.setStatus(jsonResult.getJSONObject("data").getString("status"));
                    serverAllResponse.setMsg(jsonResult.getJSONObject("data").getString("msg"));
                }
            } catch (Exception e) {
                this.isOtherError = true;
                e.printStackTrace();
            }
        }
        return serverAllResponse;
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
