/*
 * Sends a COD check for one id to the server and reduces the reply to a status and a message.
 * generateRequestJSON turns the id into a request body through CODCheckInfo and RequestFactory.
 * fetchCODInformation sends that body with sendRequest and copies data.status and data.msg into a
 * ServerResponseVO. sendRequest logs each failure and rethrows it, so fetchCODInformation is where
 * errors are absorbed. No state is kept between calls.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;

import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.CODCheckInfo;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchCODInfoService {

    public FetchCODInfoService() {
    }

    /**
     * Builds the JSON body for a COD check by passing the id unchanged to CODCheckInfo and letting
     * RequestFactory produce the final object.
     */
    public JSONObject generateRequestJSON(String id) {
        RequestFactory requestFactory = new RequestFactory();
        CODCheckInfo requestVO = new CODCheckInfo(id);
        JSONObject request = requestFactory
                .getFinalRequestObject(requestVO);
        return request;
    }

    /**
     * Never throws: a network failure or a missing "data", "status" or "msg" key is printed, and
     * the ServerResponseVO is returned as far as it was filled. For the reply
     * {"data":{"status":"1","msg":"ok"}}, status becomes "1" and msg "ok". If only "msg" is
     * missing, status is already set but msg is not.
     */
    public ServerResponseVO fetchCODInformation(Context context, String URL,String id) {
        ServerResponseVO serverResponseVO = new ServerResponseVO();
        try {
            JSONObject request = generateRequestJSON(id);
            Utility.debugger("jvs fetchCODInformation URL....." + URL);
            JSONObject responseJSON = sendRequest(URL, request, context);
            Utility.debugger("jvs fetchCODInformation responseJSON....." + responseJSON);
            if (responseJSON != null) {
                serverResponseVO.setStatus(responseJSON.getJSONObject("data").getString("status"));
                serverResponseVO.setMsg(responseJSON.getJSONObject("data").getString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serverResponseVO;
    }

    /**
     * @return response JSON
     * @throws Exception
     *
     * @info  sendRequest to Web
     */
    public JSONObject sendRequest(String URL, JSONObject request,
                                  Context context) throws Exception {
        ArrayList<Object> responseVOs = new ArrayList<Object>(0);
        JSONObject responseJSON = null;
        // MalformedURLException and SocketTimeoutException are caught before IOException, their
        // parent, because a catch for a subclass after its parent does not compile. Every clause
        // only logs a label and the stack trace and then rethrows the same exception, so the
        // caller sees the original type.
        try {
            Utility.debugger("jvs URL req" + request.toString());
            responseJSON = HttpConnector.getJSONObject(URL, request);
        } catch (MalformedURLException mue) {
            Utility.debugger("MalformedURLException");
            mue.printStackTrace();
            throw mue;
        } catch (SocketTimeoutException ste) {
            Utility.debugger("SocketTimeoutException");
            ste.printStackTrace();
            throw ste;
        } catch (IOException e) {
            Utility.debugger("IOException");
            e.printStackTrace();
            throw e;
        } catch (JSONException je) {
            Utility.debugger("JSONException");
            je.printStackTrace();
            throw je;
        } catch (Exception ioe) {
            Utility.debugger("Exception");
            ioe.printStackTrace();
            throw ioe;
        }

        return responseJSON;
    }
}
