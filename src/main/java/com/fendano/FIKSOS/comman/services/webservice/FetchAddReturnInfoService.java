/*
 * Sends a request to return an item of an order. AddOrderReturnInfo holds the order id, item id,
 * quantity, reason, user, email, consignment number, extra text, package condition, delivery
 * status, resolution type and pictures. It builds them into one flat JSON object with the store's
 * seller id. generateRequestJSON passes that object through RequestFactory. fetchAddReturnInfo
 * posts it to the caller's URL and fills a ServerResponseVO from data.status, data.msg and the
 * full response, while sendRequest logs and rethrows failures.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;

import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.ParentRequestVO;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.ImageVO;
import com.fendano.FIKSOS.vos.ServerResponseVO;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests the return of an ordered item: quantity, reason, package condition, delivery status, resolution
 * type, consignment number, additional information and the pictures (ImageVO list, sent as Gson writes it).
 */
public class FetchAddReturnInfoService {

    /**
     * Request of a new return (no request object of the first commit carries these fields)
     */
    public static class AddOrderReturnInfo extends ParentRequestVO {

        /**
         * Holds the caller's values unchanged; generateRequest reads them each time it is called.
         */
        String mStringOrderId, mStringItemId, mStringQty, mStringReasonId, mStringUserId, mStringConsignmentNumber,
                mStringAdditionalInfo, mStringPackageCondition, mStringDeliveryStatus, mStringResolutionType, mStringEmail;
        /**
         * The list is kept by reference, so changes the caller makes before the request is built
         * are sent.
         */
        ArrayList<ImageVO> mArrayListImages;

        public AddOrderReturnInfo(String orderId, String itemId, String qty, String reasonId, String userId, String consignmentNumber,
                                  String additionalInfo, String packageCondition, String deliveryStatus, String resolutionType,
                                  String email, ArrayList<ImageVO> images) {
            super();
            this.mStringOrderId = orderId;
            this.mStringItemId = itemId;
            this.mStringQty = qty;
            this.mStringReasonId = reasonId;
            this.mStringUserId = userId;
            this.mStringConsignmentNumber = consignmentNumber;
            this.mStringAdditionalInfo = additionalInfo;
            this.mStringPackageCondition = packageCondition;
            this.mStringDeliveryStatus = deliveryStatus;
            this.mStringResolutionType = resolutionType;
            this.mStringEmail = email;
            this.mArrayListImages = images;
        }

        @Override
        public JSONObject generateRequest() {

            JSONObject object = new JSONObject();

            try {
                // The seller comes from Tags.SUPPLIER_ID, not from the caller.
                object.put("seller_id", Tags.SUPPLIER_ID);
                // The Android JSONObject.put removes the key when the value is null, so any null
                // string argument is simply left out of the request.
                object.put("order_id", mStringOrderId);
                object.put("item_id", mStringItemId);
                object.put("qty", mStringQty);
                object.put("reason_id", mStringReasonId);
                object.put("userid", mStringUserId);
                object.put("email", mStringEmail);
                object.put("customer_consignment_number", mStringConsignmentNumber);
                object.put("additional_info", mStringAdditionalInfo);
                object.put("package_condition", mStringPackageCondition);
                object.put("delivery_status", mStringDeliveryStatus);
                object.put("resolution_type", mStringResolutionType);
                // Gson writes the list as JSON text, and the JSONArray parses it back, so "images"
                // is sent as a nested array, not as a string. A null list becomes an empty array,
                // for example "images":[].
                object.put("images", new JSONArray(new Gson().toJson(mArrayListImages == null ? new ArrayList<ImageVO>() : mArrayListImages)));

            } catch (Exception e) {
                e.printStackTrace();
            }
            return object;
        }
    }

    /**
     * Generate the jsonObject for the new return
     */
    public JSONObject generateRequestJSON(String orderId, String itemId, String qty, String reasonId, String userId, String consignmentNumber,
                                          String additionalInfo, String packageCondition, String deliveryStatus, String resolutionType,
                                          String email, ArrayList<ImageVO> images) {
        RequestFactory requestFactory = new RequestFactory();
        return requestFactory.getFinalRequestObject(new AddOrderReturnInfo(orderId, itemId, qty, reasonId, userId, consignmentNumber,
                additionalInfo, packageCondition, deliveryStatus, resolutionType, email, images));
    }

    public ServerResponseVO fetchAddReturnInfo(Context context, String url, String orderId, String itemId, String qty, String reasonId,
                                               String userId, String consignmentNumber, String additionalInfo, String packageCondition,
                                               String deliveryStatus, String resolutionType, String email, ArrayList<ImageVO> images) {
        ServerResponseVO serverResponseVO = new ServerResponseVO();

        try {
            JSONObject requestJSON = generateRequestJSON(orderId, itemId, qty, reasonId, userId, consignmentNumber,
                    additionalInfo, packageCondition, deliveryStatus, resolutionType, email, images);
            Utility.debugger("jvs fetchAddReturnInfo url...." + url);
            Utility.debugger("jvs fetchAddReturnInfo request...." + requestJSON);

            JSONObject responseJSON = sendRequest(url, requestJSON, context);
            Utility.debugger("jvs fetchAddReturnInfo responseJSON..." + responseJSON);

            // Without a response nothing is set; with one, a missing "data", "status" or "msg"
            // throws into the catch below.
            if (responseJSON != null) {
                JSONObject dataJSON = responseJSON.getJSONObject("data");
                serverResponseVO.setStatus(dataJSON.getString("status"));
                serverResponseVO.setMsg(dataJSON.getString("msg"));
                // The whole response is kept as data so the caller can read any other keys the
                // server adds.
                serverResponseVO.setData(responseJSON);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serverResponseVO;
    }

    /**
     * Send the current request to server
     */
    public JSONObject sendRequest(String url, JSONObject requestJSON, Context context) throws Exception {

        JSONObject responseJSON = null;
        try {

            // The subclass catches come before IOException because Java rejects them after it, and
            // each block rethrows after its log line.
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
