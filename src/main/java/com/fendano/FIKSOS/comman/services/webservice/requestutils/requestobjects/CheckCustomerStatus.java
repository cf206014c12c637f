/*
 * Builds the customer-status body from the user id and email kept by the constructor, and adds the
 * seller id under seller_id.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

/**
 * Request of the customer's account status before placing an order (FetchCustomerCheckService).
 */
public class CheckCustomerStatus extends ParentRequestVO {

    String mStringUserId, mStringEmail;

    public CheckCustomerStatus(String userId, String email) {
        super();
        this.mStringUserId = userId;
        this.mStringEmail = email;
    }

    @Override
    public JSONObject generateRequest() {

        JSONObject object = new JSONObject();

        try {
            object.put("seller_id", Tags.SUPPLIER_ID);
            // The id goes under the key userid, with no underscore, unlike seller_id.
            object.put("userid", mStringUserId);
            object.put("email", mStringEmail);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }
}
