/*
 * Posts a product review to the server and reports the outcome as a ServerResponseVO. addReview
 * builds the body through generateRequestJSON, which wraps an AddReviewInfo in RequestFactory's
 * final request object. It sends the body to AllURL.NEW_CRM1_URL plus Tags.AddReviewWebservice and
 * copies status and msg from the reply's data object. sendRequest logs and rethrows failures, and
 * addReview catches them, so it never throws.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;

import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.AddReviewInfo;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AddReviewService {

    /**
     * Generate the jsonObject for the add review service
     */
    public JSONObject generateRequestJSON(String customer_id, String product_id, String rt_star, String summary, String review, String time, String name, String email) {
        JSONObject requestJSON = null;

        RequestFactory factory = new RequestFactory();
        // All eight arguments are strings passed by position. AddReviewInfo must take them in
        // exactly this order, because a swap still compiles and silently sends wrong values.
        Object obj = new AddReviewInfo(customer_id,  product_id,  rt_star,summary,  review,  time,  name,  email);
        requestJSON = factory.getFinalRequestObject(obj);
        return requestJSON;
    }

    public ServerResponseVO addReview(Context con, String customer_id, String product_id, String rt_star, String summary, String review, String time, String name, String email) {
        ServerResponseVO serverResponseVO = new ServerResponseVO();

        try {
            JSONObject jsonObject = null;
            jsonObject = generateRequestJSON(customer_id,  product_id,  rt_star, summary,  review,  time,  name,  email);
            Utility.debugger("jvs addReview URL " + AllURL.NEW_CRM1_URL + Tags.AddReviewWebservice);

            Utility.debugger("jvs addReview req" + jsonObject);

            JSONObject responseJSON = null;

            // The endpoint is fixed by the AllURL and Tags constants, and the Context is passed
            // through but not used by sendRequest.
            responseJSON = sendRequest(AllURL.NEW_CRM1_URL + Tags.AddReviewWebservice, jsonObject, con);

            // A null reply skips every setter, leaving the object with its constructor defaults.
            if (responseJSON != null) {

                // A missing data, status or msg throws JSONException, which skips setData and the
                // response log below.
                serverResponseVO.setStatus(responseJSON.getJSONObject("data").getString("status"));

                serverResponseVO.setMsg(responseJSON.getJSONObject("data").getString("msg"));


                serverResponseVO.setData(responseJSON);

            }
            // Because this log comes after parsing, it only appears when parsing succeeded or the
            // reply was null.
            Utility.debugger("jvs addReview response...." + responseJSON);

        } catch (Exception e) {
            // Prints and swallows the failure, so the caller receives whatever fields were set
            // before it.
            e.printStackTrace();
        }
        return serverResponseVO;
    }


    /**
     * Send the current request to server
     */
    public JSONObject sendRequest(String url, JSONObject
            requestJSON, Context context) throws Exception {

        ArrayList<Object> parms = new ArrayList<>(0);

        JSONObject responseJSON = null;
        try {

            // Every catch logs the exception's type, prints its trace and rethrows it unchanged to
            // addReview.
            responseJSON = HttpConnector.getJSONObject(url, requestJSON);

        } catch (MalformedURLException e) {
            Utility.debugger("MalformedURLException");
            e.printStackTrace();
            throw e;
        } catch (SocketTimeoutException e) {
            Utility.debugger("SocketTimeoutException");
            e.printStackTrace();
            throw e;
        } catch (IOException e) {
            Utility.debugger("IOException");
            e.printStackTrace();
            throw e;
        } catch (JSONException e) {
            Utility.debugger("JSONException");
            e.printStackTrace();
            throw e;
        } catch (Exception e) {
            Utility.debugger("Exception");
            e.printStackTrace();
            throw e;
        } finally {
            parms = null;
        }
        return responseJSON;
    }
}
