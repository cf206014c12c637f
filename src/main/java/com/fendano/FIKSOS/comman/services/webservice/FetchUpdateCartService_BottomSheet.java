package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;

import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.UpdateCart_BottomSheet;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.UpdateCartVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchUpdateCartService_BottomSheet {

    public UpdateCartVO fetchBottomSheet_UpdateInfo(Context context, String farmer_name, String farmer_mobile, String farmer_email, String farmer_address, String pincode, String order_Info, String mobUrl) {

        UpdateCartVO vo = new UpdateCartVO();

        try {

            JSONObject requestJSONObj = generateRequestJSON(farmer_name, farmer_mobile, farmer_email, farmer_address, pincode, order_Info);

            Utility.debugger("jvs Update Cart url.." + mobUrl);

            Utility.debugger("jvs Update Cart request.." + requestJSONObj);

            JSONObject responseJSONObj = sendRequest(mobUrl, requestJSONObj, context);

            Utility.debugger("jvs Update Cart response.." + responseJSONObj);

            if (responseJSONObj != null) {

                vo.setStatus(responseJSONObj.getJSONObject("data").getString("status"));

                vo.setMsg(responseJSONObj.getJSONObject("data").getString("msg"));

            }

        } catch (Exception eaddtocart) {
            eaddtocart.printStackTrace();
        }

        return vo;

    }


    public JSONObject generateRequestJSON(String farmer_name, String farmer_mobile, String farmer_email, String farmer_address, String pincode, String order_Info) {

        RequestFactory requestFactory = new RequestFactory();

        UpdateCart_BottomSheet secondRequestObject = new UpdateCart_BottomSheet(farmer_name, farmer_mobile, farmer_email, farmer_address, pincode, order_Info);

        JSONObject requestJsonObject = requestFactory.getFinalRequestObject(secondRequestObject);

        return requestJsonObject;

    }


    public JSONObject sendRequest(String url, JSONObject jsonObjectTrxRequest, Context context) throws Exception {

        new ArrayList<>(0);

        JSONObject json = null;


        try {
            json = HttpConnector.getJSONObject(url, jsonObjectTrxRequest);
        } catch (MalformedURLException malformedUrlExcep) {
            Utility.debugger("MalformedURLException");
            malformedUrlExcep.printStackTrace();
            throw malformedUrlExcep;
        } catch (SocketTimeoutException socketTimeoutExcep) {
            Utility.debugger("SocketTimeoutException");
            socketTimeoutExcep.printStackTrace();
            throw socketTimeoutExcep;
        } catch (IOException ClientProtocolExcep) {
            Utility.debugger("IOException");
            ClientProtocolExcep.printStackTrace();
            throw ClientProtocolExcep;
        } catch (JSONException jsonExcep) {
            Utility.debugger("JSONException");
            jsonExcep.printStackTrace();
            throw jsonExcep;
        } catch (Exception excepGenral) {
            Utility.debugger("Exception");
            excepGenral.printStackTrace();
            throw excepGenral;
        }

        return json;

    }


}
