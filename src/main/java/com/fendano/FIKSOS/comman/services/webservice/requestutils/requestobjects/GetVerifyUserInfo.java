/*
 * Builds the user verification request as a flat JSON object. It holds the email, user id, device
 * id, device type and device token, plus the seller id from Tags.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

/**
 *Send the data for the get verify user information
 */
public class GetVerifyUserInfo extends ParentRequestVO {
    String mStringEmail, mStringUserId, mStringDeviceID, mStringDeviceType, mStringDeviceToken;

    /**
     * Takes the same device fields as GetUserloginWithOtp, but this request also sends userid, so
     * the caller must already know the user's id.
     */
    public GetVerifyUserInfo(String mStringEmail, String mStringUserId,
                             String mStringDeviceID, String mStringDeviceType, String mStringDeviceToken) {
        this.mStringEmail = mStringEmail;
        this.mStringUserId = mStringUserId;
        this.mStringDeviceID = mStringDeviceID;
        this.mStringDeviceType = mStringDeviceType;
        this.mStringDeviceToken = mStringDeviceToken;
    }

    @Override
    public JSONObject generateRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("seller_id", Tags.SUPPLIER_ID);
            jsonObject.put("email", mStringEmail);
            jsonObject.put("userid", mStringUserId);
            jsonObject.put("device_id", mStringDeviceID);
            jsonObject.put("device_type", mStringDeviceType);
            jsonObject.put("device_token", mStringDeviceToken);
        } catch (Exception e) {
            // A JSON error is only printed, and the object built up to that point is still
            // returned to the caller.
            e.printStackTrace();
        }
        return jsonObject;
    }
}
