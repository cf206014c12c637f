/*
 * Fetches a customer's wallet and turns the answer's data object into a ServerResponseVO. It fills
 * in status, msg, an optional referral code, and three typed lists: balance rows, transactions and
 * bank accounts. fetwalletdata builds the request from the user id via MyWalletInfo and
 * RequestFactory, posts it with sendRequest, and then reads each array through parseList.
 * parseList gives an empty list for a missing key and uses Gson for the rest. Every failure is
 * caught in fetwalletdata, so the method always returns a VO.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;

import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.MyWalletInfo;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.AddBankinfoVo;
import com.fendano.FIKSOS.vos.ServerResponseVO;
import com.fendano.FIKSOS.vos.WalletDeatils;
import com.fendano.FIKSOS.vos.WalletInfoVo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wallet of the customer: balance ("wallet": WalletInfoVo), transactions ("wallet_details": WalletDeatils),
 * bank accounts ("bank_details": AddBankinfoVo) and referral code ("referral_code"). The arrays are read with Gson
 * into the VOs (each key fills the field of the same name); a missing array gives an empty list.
 */
public class FetchMyWalletInfoService {

    /**
     * These keys are looked up inside the response's "data" object, not at the top level of the
     * response.
     */
    public static final String PARAM_REFERRAL_CODE = "referral_code";
    public static final String PARAM_WALLET = "wallet";
    public static final String PARAM_WALLET_DETAILS = "wallet_details";
    public static final String PARAM_BANK_DETAILS = "bank_details";

    /**
     * Generate the jsonObject for the wallet of the customer
     */
    public JSONObject generateRequestJSON(String userId) {
        RequestFactory requestFactory = new RequestFactory();
        return requestFactory.getFinalRequestObject(new MyWalletInfo(userId));
    }

    /**
     * This method never throws. If the request or parsing fails partway, the VO keeps only the
     * fields set before the failure, so callers should check the status.
     */
    public ServerResponseVO fetwalletdata(Context context, String url, String userId) {
        ServerResponseVO serverResponseVO = new ServerResponseVO();

        try {
            JSONObject requestJSON = generateRequestJSON(userId);
            Utility.debugger("jvs wallet url...." + url);
            Utility.debugger("jvs wallet request...." + requestJSON);

            JSONObject responseJSON = sendRequest(url, requestJSON, context);
            Utility.debugger("jvs wallet responseJSON..." + responseJSON);

            if (responseJSON != null) {
                JSONObject dataJSON = responseJSON.getJSONObject("data");
                serverResponseVO.setStatus(dataJSON.getString("status"));
                serverResponseVO.setMsg(dataJSON.getString("msg"));
                // The referral code is optional. Without the key, the VO's referral field is left
                // as it was.
                if (dataJSON.has(PARAM_REFERRAL_CODE)) {
                    serverResponseVO.setReferalcode(dataJSON.getString(PARAM_REFERRAL_CODE));
                }

                // Each anonymous TypeToken subclass keeps the list's element type, which type
                // erasure would otherwise lose. Because of it, Gson builds WalletInfoVo objects
                // rather than generic maps.
                ArrayList<WalletInfoVo> walletInfoVos = parseList(dataJSON, PARAM_WALLET, new TypeToken<ArrayList<WalletInfoVo>>() {
                }.getType());
                ArrayList<WalletDeatils> walletDeatils = parseList(dataJSON, PARAM_WALLET_DETAILS, new TypeToken<ArrayList<WalletDeatils>>() {
                }.getType());
                ArrayList<AddBankinfoVo> addBankinfoVos = parseList(dataJSON, PARAM_BANK_DETAILS, new TypeToken<ArrayList<AddBankinfoVo>>() {
                }.getType());

                // The lists are stored only after all three have parsed. If any one array is
                // malformed, none of them is set, although status, msg and the referral code
                // already are.
                serverResponseVO.setWalletInfoVos(walletInfoVos);
                serverResponseVO.setWalletDeatils(walletDeatils);
                serverResponseVO.setAddBankinfos(addBankinfoVos);
                serverResponseVO.setData(responseJSON);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serverResponseVO;
    }

    /**
     * Reads the array under the given key into a list of the given type (empty when the key is missing)
     */
    public <T> ArrayList<T> parseList(JSONObject dataJSON, String key, Type listType) throws JSONException {
        if (!dataJSON.has(key)) {
            return new ArrayList<T>();
        }
        JSONArray jsonArray = dataJSON.getJSONArray(key);
        // The array is serialized back to text because Gson parses strings, not org.json objects.
        // The element type comes only from listType and is not checked against T.
        return new Gson().fromJson(jsonArray.toString(), listType);
    }

    /**
     * Send the current request to server
     */
    public JSONObject sendRequest(String url, JSONObject requestJSON, Context context) throws Exception {

        JSONObject responseJSON = null;
        try {

            // Any failure from HttpConnector is logged by class and rethrown unchanged, so
            // fetwalletdata's single catch handles them all.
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
        }
        return responseJSON;
    }
}
