/*
 * Fetches the delivery slots for a shipping code. getAllDeliverySlotData builds a
 * GetAllDeliverySlotInfo request and sends it with sendRequest. It fills a DeliveryResponseVO with
 * status, msg and the optional date-time selection value, then stores the whole "data" object as a
 * string through CommonClass.SaveDeliverySlotData. The slot list travels only in that stored
 * string, so the returned VO carries the summary and the saved copy carries the details.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;

import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.GetAllDeliverySlotInfo;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.allcommon.CommonClass;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.DeliveryResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Delivery slots of a shipping method. The answer's "data" object (keys Tags.AllSTATUS, Tags.Msg,
 * Tags.DATE_TIME_SELECTION, Tags.DELIVERY_SLOTS) is kept with CommonClass.SaveDeliverySlotData, where
 * FragmentDeliverySlot reads it back (CommonClass.RetriveDeliverySlotData).
 */
public class GetAllDeliverySlot {

    /**
     * Generate the jsonObject for the delivery slots of a shipping method
     */
    public JSONObject generateRequestJSON(String shippingCode) {
        RequestFactory requestFactory = new RequestFactory();
        return requestFactory.getFinalRequestObject(new GetAllDeliverySlotInfo(shippingCode));
    }

    /**
     * Returns a DeliveryResponseVO in any case. The context is needed for the save step as well as
     * being passed to sendRequest.
     */
    public DeliveryResponseVO getAllDeliverySlotData(Context context, String url, String shippingCode) {
        DeliveryResponseVO deliveryResponseVO = new DeliveryResponseVO();

        try {
            JSONObject requestJSON = generateRequestJSON(shippingCode);
            Utility.debugger("jvs getAllDeliverySlotData url...." + url);
            Utility.debugger("jvs getAllDeliverySlotData request...." + requestJSON);

            JSONObject responseJSON = sendRequest(url, requestJSON, context);
            Utility.debugger("jvs getAllDeliverySlotData responseJSON..." + responseJSON);

            if (responseJSON != null) {
                // Status and msg are read through Tags keys. A missing key throws at this point,
                // and the catch returns the VO partly filled.
                JSONObject dataJSON = responseJSON.getJSONObject("data");
                deliveryResponseVO.setStatus(dataJSON.getString(Tags.AllSTATUS));
                deliveryResponseVO.setMsg(dataJSON.getString(Tags.Msg));
                // Optional key: when it is absent, dateTimeSelection keeps the VO's default and
                // the save still runs.
                if (dataJSON.has(Tags.DATE_TIME_SELECTION)) {
                    deliveryResponseVO.setDateTimeSelection(dataJSON.getString(Tags.DATE_TIME_SELECTION));
                }
                // The save runs only after status and msg were read. An answer missing either one
                // throws first and nothing is saved on this call; a null answer skips the save as
                // well.
                CommonClass.SaveDeliverySlotData(context, Tags.TAG_DELIVERY_SLOT, Tags.TAG_DELIVERY_SLOT_KEY, dataJSON.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deliveryResponseVO;
    }

    /**
     * Send the current request to server
     */
    public JSONObject sendRequest(String url, JSONObject requestJSON, Context context) throws Exception {

        // Logs a label for the exception type and rethrows it unchanged, so
        // getAllDeliverySlotData's catch handles every failure. The subclass catches must precede
        // IOException to compile.
        JSONObject responseJSON = null;
        try {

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
