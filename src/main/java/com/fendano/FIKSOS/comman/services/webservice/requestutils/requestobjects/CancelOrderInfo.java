/*
 * Holds the six values of an order cancellation and turns them into one flat JSON object, with the
 * seller id, when generateRequest() is called. None of the values is checked here.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

/**
 * Request to cancel an order of the customer, confirmed by the password, with a comment (FetchCancelOrderService).
 */
public class CancelOrderInfo extends ParentRequestVO {

    String mStringOrderCode, mStringUserId, mStringEmail, mStringPassword, mStringComment, mStringOrderId;

    /**
     * Both orderCode and orderId are sent, under order_code and order_id. Swapping the first and
     * last arguments sends each value under the other key.
     */
    public CancelOrderInfo(String orderCode, String userId, String email, String password, String comment, String orderId) {
        super();
        this.mStringOrderCode = orderCode;
        this.mStringUserId = userId;
        this.mStringEmail = email;
        this.mStringPassword = password;
        this.mStringComment = comment;
        this.mStringOrderId = orderId;
    }

    @Override
    public JSONObject generateRequest() {

        JSONObject object = new JSONObject();

        try {
            object.put("seller_id", Tags.SUPPLIER_ID);
            object.put("order_id", mStringOrderId);
            object.put("order_code", mStringOrderCode);
            object.put("userid", mStringUserId);
            object.put("email", mStringEmail);
            object.put("password", mStringPassword);
            object.put("comment", mStringComment);

        } catch (Exception e) {
            // A failing put is only logged. The object is still returned, holding the keys added
            // before the failure.
            e.printStackTrace();
        }
        return object;
    }
}
