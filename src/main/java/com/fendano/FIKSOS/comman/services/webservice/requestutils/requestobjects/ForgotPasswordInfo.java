/*
 * Builds the forgot-password JSON request: the email, seller id, device id, device token and
 * device type, with is_forgot fixed at 1 and a password_available value from the caller.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

public class ForgotPasswordInfo extends ParentRequestVO {



    String mStringEmail,mStringDeviceID,mStringDeviceType,mStringDeviceToken,mStringPwdAvailable;

    /**
     * The parameter order is email, device id, token, then type. Token and type are both Strings,
     * so swapping them still compiles.
     */
    public ForgotPasswordInfo(String stringEmail,String deviceId,String stringDeviceToken,String stringDeviceType, String stringPwdAvailable) {
        super();
        this.mStringEmail = stringEmail;
        this.mStringDeviceID = deviceId;
        this.mStringDeviceToken = stringDeviceToken;
        this.mStringDeviceType = stringDeviceType;
        this.mStringPwdAvailable = stringPwdAvailable;
    }

    @Override
    public JSONObject generateRequest() {

        JSONObject object = new JSONObject();

        try {
            object.put("email",mStringEmail);
            object.put("seller_id",Tags.SUPPLIER_ID);
            // is_forgot is put as the integer 1, not as a string, so the JSON holds a number
            // there.
            object.put("is_forgot",1);
            object.put("device_id",mStringDeviceID);
            object.put("device_token",mStringDeviceToken);
            object.put("device_type",mStringDeviceType);
            object.put("password_available",mStringPwdAvailable);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }
}
