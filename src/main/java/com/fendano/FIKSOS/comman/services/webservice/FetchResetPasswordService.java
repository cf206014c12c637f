/*
 * Submits a user name, a new password and its confirmation to a caller-supplied URL and returns
 * the outcome as a ServerResponseVO. resetPassword builds the body through generateRequestJSON and
 * RequestFactory, posts it with sendRequest, and copies status and msg from the nested data object
 * of the reply. Exceptions are printed and swallowed, so a failed call shows up only as an
 * unfilled result.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;

import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.ResetPasswordInfo;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchResetPasswordService {

    public FetchResetPasswordService() {
    }

    /**
     * No comparison of password and confirmPassword happens here; both are passed through
     * unchanged into ResetPasswordInfo.
     */
    public JSONObject generateRequestJSON(String userName, String password, String confirmPassword) {
        RequestFactory factory = new RequestFactory();
        ResetPasswordInfo info = new ResetPasswordInfo(userName, password, confirmPassword);
        JSONObject CompleteRequestJSON = factory.getFinalRequestObject(info);
        return CompleteRequestJSON;
    }

    public ServerResponseVO resetPassword(Context context, String url, String userName, String password, String confirmPassword) {
        ServerResponseVO info = new ServerResponseVO();
        try {
            JSONObject requestObject = generateRequestJSON(userName, password, confirmPassword);
            JSONObject responseJSON = sendRequest(url, requestObject, context);
            // These logs follow the request, so when sendRequest throws, neither the URL nor a
            // response is logged here.
            Utility.debugger("jvs url reset password ....." + url);
            Utility.debugger("jvs responseJSON resetPassword " + responseJSON);
            if (responseJSON != null) {
                // Status is set before msg is read, so a reply whose data object lacks msg, such
                // as {"data":{"status":"0"}}, ends up with a status only.
                info.setStatus(responseJSON.getJSONObject("data").getString("status"));
                info.setMsg(responseJSON.getJSONObject("data").getString("msg"));
                info.setData(responseJSON);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    //API Request
    public JSONObject sendRequest(String url, JSONObject postData, Context context) throws Exception {
        JSONObject responseObj;
        // Each catch logs the failing exception type and rethrows the same instance, so
        // resetPassword's handler receives the original exception.
        try {
            Utility.debugger("jvs URL req" + postData.toString());
            responseObj = HttpConnector.getJSONObject(url, postData);
            return responseObj;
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
        }
    }
}
