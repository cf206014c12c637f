/*
 * Builds a JSON body with an order id, an email and seller_id from Tags.SUPPLIER_ID. The
 * constructor takes only the order id and email, and generateRequest writes those two under the
 * order_id and email keys.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

public class paymentverifyInfo extends ParentRequestVO {
    String  mStringOrderId,mStringUserId, mStringEmail, mStringPassword  ;
    public static final String PARAM_SELLER_ID = "seller_id";
    /**
     * generateRequest writes the literal key order_id, so editing this constant does not change
     * the key that is sent.
     */
    public static final String PARAM_ORDER_ID = "orderid";
    public static final String PARAM_USER_ID = "userid";
    public static final String PARAM_EMAIL = "email";
    public static final String PARAM_PASSWORD = "password";
    public static final String PARAM_STATUS = "status";


    public paymentverifyInfo(String mStringOrderId, String mStringEmail) {
        this.mStringOrderId = mStringOrderId;
        this.mStringUserId = mStringUserId;
        this.mStringEmail = mStringEmail;
        this.mStringPassword = mStringPassword;

    }
    /**
     * A null order id or email is dropped from the result. Any exception is printed, and the
     * partly built object is returned.
     */
    public JSONObject generateRequest() {
        JSONObject mObjectParams = new JSONObject();
        try {
            mObjectParams.put(PARAM_SELLER_ID, Tags.SUPPLIER_ID);
            mObjectParams.put("order_id", mStringOrderId);
            mObjectParams.put("seller_id", Tags.SUPPLIER_ID);
            mObjectParams.put("email", mStringEmail);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mObjectParams;
    }
}
