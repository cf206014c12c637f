/*
 * Builds the JSON request for the payment details of one order, sending the seller id, the order
 * id and the customer's email.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

public class FetchPaymentInfo extends ParentRequestVO{
    public static final String PARAM_ORDER_ID = "orderid";
    public static final String PARAM_EMAIL = "email";
    public static final String PARAM_PASSWORD = "password";
    public static final String PARAM_SELLER_ID = "seller_id";
    public static final String PARAM_STATUS = "status";
    public static final String PARAM_USER_ID = "userid";

String mStringUserId, mStringPassword,mStringOrderId,mStringEmail;
    /**
     * The constructor sets only the order id and the email, and takes the order id first.
     */
    public FetchPaymentInfo(String stringOrderId,String stringEmail ) {
        super();
        this.mStringOrderId = stringOrderId;
        this.mStringEmail = stringEmail;
    }

    @Override
    public JSONObject generateRequest() {

        JSONObject object = new JSONObject();

        try {
            object.put(PARAM_SELLER_ID,Tags.SUPPLIER_ID);
           // The order id goes under "orderid" as one word, unlike snake-case keys such as
           // "seller_id".
           object.put(FetchPaymentInfo.PARAM_ORDER_ID,mStringOrderId);
            object.put(PARAM_SELLER_ID,Tags.SUPPLIER_ID);
           object.put(PARAM_EMAIL,mStringEmail);
        } catch (Exception e) {
            // If a put fails, the exception is only printed and the object is returned with the
            // keys already added.
            e.printStackTrace();
        }
        return object;

    }


}
