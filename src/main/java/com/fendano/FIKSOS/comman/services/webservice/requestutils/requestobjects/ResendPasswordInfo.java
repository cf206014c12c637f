/*
 * Collects the email, the user id, three device values and a password flag, and writes them with
 * the seller id into one flat JSON object each time generateRequest() is called.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

/**
 * Request to send the verification code again (FetchResendVerificationPasswordService);
 * same customer and device data as ForgotPasswordInfo, plus the customer id.
 */
public class ResendPasswordInfo extends ParentRequestVO {

    String mStringEmail, mStringUserId, mStringDeviceID, mStringDeviceToken, mStringDeviceType, mStringPwdAvailable;

    public ResendPasswordInfo(String email, String userId, String deviceId, String deviceToken, String deviceType, String passwordAvailable) {
        super();
        this.mStringEmail = email;
        this.mStringUserId = userId;
        this.mStringDeviceID = deviceId;
        this.mStringDeviceToken = deviceToken;
        this.mStringDeviceType = deviceType;
        // The flag is a String and is sent unchanged under password_available, so the body carries
        // its text, not a boolean.
        this.mStringPwdAvailable = passwordAvailable;
    }

    @Override
    public JSONObject generateRequest() {

        JSONObject object = new JSONObject();

        try {
            object.put("seller_id", Tags.SUPPLIER_ID);
            object.put("email", mStringEmail);
            object.put("userid", mStringUserId);
            // Device id, token and type go under device_id, device_token and device_type. Key
            // order carries no meaning in a JSON object.
            object.put("device_id", mStringDeviceID);
            object.put("device_token", mStringDeviceToken);
            object.put("device_type", mStringDeviceType);
            object.put("password_available", mStringPwdAvailable);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }
}
