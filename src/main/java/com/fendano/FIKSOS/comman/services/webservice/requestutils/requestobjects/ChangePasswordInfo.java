/*
 * Packs the email, user id and both passwords given to the constructor into a flat JSON body,
 * together with the seller id, whenever generateRequest() runs.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

/**
 * Request to change the customer's password (FetchChangePasswordService).
 */
public class ChangePasswordInfo extends ParentRequestVO {

    String mStringEmail, mStringUserId, mStringCurrentPassword, mStringNewPassword;

    public ChangePasswordInfo(String email, String userId, String currentPassword, String newPassword) {
        super();
        this.mStringEmail = email;
        this.mStringUserId = userId;
        this.mStringCurrentPassword = currentPassword;
        this.mStringNewPassword = newPassword;
    }

    @Override
    public JSONObject generateRequest() {

        JSONObject object = new JSONObject();

        try {
            object.put("seller_id", Tags.SUPPLIER_ID);
            object.put("email", mStringEmail);
            object.put("userid", mStringUserId);
            // Both passwords go out exactly as given; nothing in this class compares them or
            // checks them.
            object.put("current_password", mStringCurrentPassword);
            object.put("new_password", mStringNewPassword);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each call builds a fresh object, so the same instance can produce the body again.
        return object;
    }
}
