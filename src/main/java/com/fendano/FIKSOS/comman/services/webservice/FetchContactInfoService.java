/*
 * Sends a ContactUsInfo request and returns the server's status and message. The request is built
 * from a name, email, subject and details, plus selected file paths, a list of EditText views and
 * a map of uploaded files. generateRequestJSON hands all of these to ContactUsInfo, and
 * RequestFactory turns the result into the body. fetchContactUsInformation logs the request and
 * URL, sends the body through sendRequest and fills a ServerResponseVO from data.status and
 * data.msg. sendRequest logs failures and rethrows them.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;
import android.widget.EditText;

import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.ContactUsInfo;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchContactInfoService {

    public FetchContactInfoService() {
    }

    /**
     * All seven arguments go to ContactUsInfo as given. That class decides which of them end up in
     * the body and how empty lists or maps are treated.
     */
    public JSONObject generateRequestJSON(String name, String email, String subject, String details, List<String> selectedFilePath, List<EditText> mList, HashMap<String, String> mUploadedFileList) {
        RequestFactory requestFactory = new RequestFactory();
        ContactUsInfo requestVO = new ContactUsInfo(name, email, subject, details, selectedFilePath, mList, mUploadedFileList);
        JSONObject request = requestFactory
                .getFinalRequestObject(requestVO);
        return request;
    }

    /**
     * Never throws; on failure the ServerResponseVO keeps only what was set before it. The full
     * request and the URL are logged before sending. The reply's data is not stored, so only
     * status and msg reach the caller.
     */
    public ServerResponseVO fetchContactUsInformation(Context context, String URL, String name, String email, String subject, String details, List<String> selectedFilePath, List<EditText> mList, HashMap<String, String> mUploadedFileList) {
        ServerResponseVO serverResponseVO = new ServerResponseVO();
        try {
            JSONObject request = generateRequestJSON(name, email, subject, details, selectedFilePath, mList, mUploadedFileList);
            Utility.debugger("jvs fetchContactUsInformation Request....." + request);
            Utility.debugger("jvs fetchContactUsInformation URL....." + URL);
            JSONObject responseJSON = sendRequest(URL, request, context);
            Utility.debugger("jvs fetchContactUsInformation responseJSON....." + responseJSON);
            if (responseJSON != null) {
                serverResponseVO.setStatus(responseJSON.getJSONObject("data").getString("status"));
                serverResponseVO.setMsg(responseJSON.getJSONObject("data").getString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serverResponseVO;
    }

    public JSONObject sendRequest(String URL, JSONObject request,
                                  Context context) throws Exception {
        // Returned as is. It is null only if HttpConnector returns null without throwing, and the
        // caller then leaves its response empty.
        JSONObject responseJSON = null;
        // Each catch logs a label and the stack trace and rethrows the original exception. The
        // IOException subclasses are listed first because Java rejects a subclass catch placed
        // after its parent.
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
