/*
 * Builds the OTP login request from an email and device details, returning a flat JSON object that
 * also holds the seller id from Tags.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

/**
 * Send data for user login
 *
 */
public class GetUserloginWithOtp extends ParentRequestVO {
    String mStringEmail, mStringseller_id, mStringDeviceID, mStringDeviceType, mStringDeviceToken;

    /**
     * Takes four Strings in the order email, device id, device type, device token. The seller id
     * is not a parameter.
     */
    public GetUserloginWithOtp(String mStringEmail,
                               String mStringDeviceID, String mStringDeviceType, String mStringDeviceToken) {
        this.mStringEmail = mStringEmail;
        this.mStringseller_id = mStringseller_id;
        this.mStringDeviceID = mStringDeviceID;
        this.mStringDeviceType = mStringDeviceType;
        this.mStringDeviceToken = mStringDeviceToken;
    }

    @Override
    public JSONObject generateRequest() {
        JSONObject jsonObject = new JSONObject();
        try {

            // seller_id is taken from Tags each time the request is built, not from the
            // constructor arguments.
            jsonObject.put("seller_id", Tags.SUPPLIER_ID);
            jsonObject.put("email", mStringEmail);
            jsonObject.put("device_id", mStringDeviceID);
            jsonObject.put("device_type", mStringDeviceType);
            jsonObject.put("device_token", mStringDeviceToken);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
