/*
 * Posts a single id to a caller-supplied URL and wraps the JSON reply in a ServerResponseVO.
 * forgotPassword builds the body with generateRequestJSON, sends it through sendRequest, then
 * reads status and msg from the top level of the reply. Errors are printed and swallowed, so the
 * caller always gets a ServerResponseVO back and must inspect its fields to tell success from
 * failure.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;

import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.ResendPasswordwithloginInfo;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchResendVerificationLoginWithotpService {

    public FetchResendVerificationLoginWithotpService() {
    }

    /**
     * ResendPasswordwithloginInfo carries the id, and RequestFactory turns it into the final
     * request object.
     */
    public JSONObject generateRequestJSON(String id) {

        RequestFactory factory = new RequestFactory();
        ResendPasswordwithloginInfo info = new ResendPasswordwithloginInfo(id);
        JSONObject CompleteRequestJSON = factory.getFinalRequestObject(info);
        return CompleteRequestJSON;
    }

    public ServerResponseVO forgotPassword(Context context, String url, String id) {

        ServerResponseVO info = new ServerResponseVO();
        try {
            JSONObject requestObject = generateRequestJSON(id);
            Utility.debugger("jvs url resendwithlogin..." + url);
            Utility.debugger("jvs requestresendwithlogin..." + requestObject);
            JSONObject responseJSON = sendRequest(url, requestObject, context);
            Utility.debugger("jvs responseJSON resendwithlogin..." + responseJSON);
            // Both keys are read at the top level: {"status":"0","msg":"sent"} gives status "0"
            // and msg "sent". Both are read into locals before either setter runs, so a missing
            // key throws and leaves info empty rather than half filled.
            if (responseJSON != null) {
                String status = responseJSON.getString("status");
                String msg = responseJSON.getString("msg");
                info.setStatus(status);
                info.setMsg(msg);
                info.setData(responseJSON);
            }
        } catch (Exception e) {
            // Swallowed, so a null reply or any failure returns the empty info created above.
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Logs the URL and body, posts via HttpConnector and returns the parsed reply. Each catch logs
     * the type and rethrows the same exception.
     */
    public JSONObject sendRequest(String url, JSONObject postData,
                                  Context context) throws Exception {
        JSONObject responseObj;
        try {
            Utility.debugger("jvs URL req" + url);
            Utility.debugger("jvs URL req" + postData.toString());
            responseObj = HttpConnector.getJSONObject(url,postData);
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
