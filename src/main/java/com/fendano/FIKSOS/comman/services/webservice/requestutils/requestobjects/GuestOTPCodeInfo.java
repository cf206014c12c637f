/*
 * Builds the guest OTP request from an email and the device's token, id and type, adding the
 * seller id from Tags.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

/**
 * The Class GuestOTPCodeInfo is use for Guest User's OTP Code
 */
public class GuestOTPCodeInfo extends ParentRequestVO {
    String mStringEmail, mStringDeviceToken, mStringDeviceID, mStringDeviceType;

    /**
     * The token comes second, before device id and type. In GetUserloginWithOtp the token is the
     * last argument.
     */
    public GuestOTPCodeInfo(String mStringEmail, String mStringDeviceToken, String mStringDeviceID, String mStringDeviceType) {
        this.mStringEmail = mStringEmail;
        this.mStringDeviceToken = mStringDeviceToken;
        this.mStringDeviceID = mStringDeviceID;
        this.mStringDeviceType = mStringDeviceType;
    }

    @Override
    public JSONObject generateRequest() {
        JSONObject jsonObject = new JSONObject();

        try {
            // org.json drops null arguments from the object rather than sending them as JSON null.
            jsonObject.put("email", mStringEmail);
            jsonObject.put("device_token", mStringDeviceToken);
            jsonObject.put("seller_id", Tags.SUPPLIER_ID);
            jsonObject.put("device_id", mStringDeviceID);
            jsonObject.put("device_type", mStringDeviceType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
