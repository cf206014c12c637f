/*
 * Builds the smallest body of this group: only the email from the constructor, plus the seller id.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

/**
 * Request to send the login one-time code again (FetchResendVerificationLoginWithotpService).
 */
public class ResendPasswordwithloginInfo extends ParentRequestVO {

    String mStringEmail;

    public ResendPasswordwithloginInfo(String email) {
        super();
        this.mStringEmail = email;
    }

    @Override
    public JSONObject generateRequest() {

        JSONObject object = new JSONObject();

        try {
            object.put("seller_id", Tags.SUPPLIER_ID);
            // With a null email the body holds seller_id alone, because put with null drops the
            // key.
            object.put("email", mStringEmail);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }
}
