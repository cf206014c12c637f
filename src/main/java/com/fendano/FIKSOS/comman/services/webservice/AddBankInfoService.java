/*
 * Sends a user's bank account details to a caller-given URL and turns the reply into a
 * ServerResponseVO. fetchbankdata builds the body through generateRequestJSON, which wraps an
 * AddBankInfo in RequestFactory's final request object. It then sends the body with sendRequest
 * and copies status and msg from the reply's data object. sendRequest logs the failure type and
 * rethrows, while fetchbankdata catches everything. Callers therefore get a ServerResponseVO even
 * when the call or parsing fails.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;

import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.AddBankInfo;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AddBankInfoService {

    /**
     * Generate the jsonObject for the add bank info service
     */
    public JSONObject generateRequestJSON(String AccHolderName, String BankName, String AccountNumber, String IFSCCode, String BranchName) {
        JSONObject requestJSON = null;

        RequestFactory factory = new RequestFactory();
        Object obj = new AddBankInfo(AccHolderName, BankName, AccountNumber, IFSCCode, BranchName);
        requestJSON = factory.getFinalRequestObject(obj);
        return requestJSON;
    }

    /**
     * Takes the endpoint from the caller, unlike the cart and review services, which build theirs
     * from AllURL and Tags.
     */
    public ServerResponseVO fetchbankdata(Context con, String fetchbankdata_url, String AccHolderName, String BankName, String AccountNumber, String IFSCCode, String BranchName) {
        ServerResponseVO serverResponseVO = new ServerResponseVO();

        try {
            JSONObject jsonObject = null;
            jsonObject = generateRequestJSON(AccHolderName, BankName, AccountNumber, IFSCCode, BranchName);
            Utility.debugger("jvs Addbank url...." + fetchbankdata_url);

            Utility.debugger("jvs Addbank request...." + jsonObject);

            JSONObject responseJSON = null;

            responseJSON = sendRequest(fetchbankdata_url, jsonObject, con);


            Utility.debugger("jvs Addbank responseJSON..." + responseJSON);

            // When the reply is null, no setter runs and the object keeps whatever
            // ServerResponseVO's constructor gave it.
            if (responseJSON != null) {

                // getJSONObject and getString throw JSONException if data, status or msg is
                // missing. The catch below then returns a partly filled object, for example with
                // status set but msg not.
                serverResponseVO.setStatus(responseJSON.getJSONObject("data").getString("status"));

                serverResponseVO.setMsg(responseJSON.getJSONObject("data").getString("msg"));


                // Keeps the whole reply, data wrapper included, so callers can read fields beyond
                // status and msg.
                serverResponseVO.setData(responseJSON);

            }

        } catch (Exception e) {
            // Every failure ends here, so the method itself never throws.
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

            // Each catch logs the exception's type, prints its trace and rethrows the same object,
            // so fetchbankdata receives the original exception type.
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
