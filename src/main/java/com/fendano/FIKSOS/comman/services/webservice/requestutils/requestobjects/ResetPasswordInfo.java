/*
 * Holds the email, a new password and its confirmation, and writes all three with the seller id
 * into a JSON body on generateRequest().
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

/**
 * Request to set a new password after the forgot-password code was verified (FetchResetPasswordService).
 */
public class ResetPasswordInfo extends ParentRequestVO {

    String mStringEmail, mStringPassword, mStringConfirmPassword;

    public ResetPasswordInfo(String email, String password, String confirmPassword) {
        super();
        this.mStringEmail = email;
        this.mStringPassword = password;
        this.mStringConfirmPassword = confirmPassword;
    }

    @Override
    public JSONObject generateRequest() {

        JSONObject object = new JSONObject();

        try {
            object.put("seller_id", Tags.SUPPLIER_ID);
            object.put("email", mStringEmail);
            object.put("password", mStringPassword);
            // The confirmation is sent on its own key and is not compared here, so a mismatch
            // reaches the body unchanged.
            object.put("confirm_password", mStringConfirmPassword);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }
}
