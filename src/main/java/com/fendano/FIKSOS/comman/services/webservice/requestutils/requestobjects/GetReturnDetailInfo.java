/*
 * Builds the return-detail request from email, order id, return id and product id, with the seller
 * id from Tags. The public key constants let other code use the same names.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

/**
 * Send request for return detail
 */
public class GetReturnDetailInfo extends ParentRequestVO {

    // sending key
    public static final String PARAM_USER_EMAIL = "email";
    public static final String PARAM_ORDER_ID = "order_id";
    public static final String PARAM_RETURN_ID = "return_id";
    public static final String PARAM_SELLER_ID = "seller_id";
    public static final String PARAM_PRODUCT_ID = "product_id";
    String email;
    String orderId;
    String returnId;
    String productId;

    /**
     * The argument order is email, order, return, product. All are Strings, so a swap compiles
     * unnoticed.
     */
    public GetReturnDetailInfo(String email, String orderId, String returnId, String productId) {
        this.email = email;
        this.orderId = orderId;
        this.returnId = returnId;
        this.productId = productId;
    }

    @Override
    public JSONObject generateRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(PARAM_SELLER_ID, Tags.SUPPLIER_ID);
            jsonObject.put(PARAM_USER_EMAIL, email);
            jsonObject.put(PARAM_ORDER_ID, orderId);
            jsonObject.put(PARAM_RETURN_ID, returnId);
            // Under org.json any null argument removes its key, so a request built without a
            // return id carries no return_id at all.
            jsonObject.put(PARAM_PRODUCT_ID, productId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
