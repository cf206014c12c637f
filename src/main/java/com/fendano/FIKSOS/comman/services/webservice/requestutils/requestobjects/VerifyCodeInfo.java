/*
 * Builds the JSON body for submitting a code, in one of two shapes chosen by the guest-checkout
 * flag. The guest shape sends user_id, the registered flag, and an email key that falls back to
 * the mobile number. The other shape sends userid, is_forgot set to 0, and password_available.
 * Both shapes include seller_id from Tags.SUPPLIER_ID, the code, and the device id, token and
 * type.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

public class VerifyCodeInfo extends ParentRequestVO {
    public static final String PARAM_CODE = "code";
    public static final String PARAM_IS_FORGOT = "is_forgot";
    String mStringEmail, mStringCode, mStringUserID,mStringDeviceID,mStringDeviceToken,mStringDeviceType,mStringPwdAvailable,isGuestRegistered,mStringMobile;
    boolean bln_GuestCheckout;
    /**
     * This is a key, not a value: the guest branch writes isGuestRegistered under it, giving
     * "registered":<value>. It is not final, so reassigning it changes the key for every instance.
     */
    public static String IsRegisterGuestCheckout = "registered";

    public VerifyCodeInfo(String mStringEmail, String mStringCode, String mStringUserID, String mStringDeviceID, String mStringDeviceToken, String mStringDeviceType, String pwdAvailable, boolean bln_GuestCheckout, String isGuestRegistered, String mStringMobile) {
        this.mStringEmail = mStringEmail;
        this.mStringCode = mStringCode;
        this.mStringUserID = mStringUserID;
        this.mStringDeviceID = mStringDeviceID;
        this.mStringDeviceToken = mStringDeviceToken;
        this.mStringDeviceType = mStringDeviceType;
        this.mStringPwdAvailable = pwdAvailable;
        this.bln_GuestCheckout = bln_GuestCheckout;
        this.isGuestRegistered = isGuestRegistered;
        this.mStringMobile = mStringMobile;
    }

    public JSONObject generateRequest() {
        JSONObject mObjectParams = new JSONObject();
        try {
            // The flag is fixed at construction time, so one instance always produces the same
            // shape.
            if (bln_GuestCheckout) {
                mObjectParams.put("seller_id", Tags.SUPPLIER_ID);
                mObjectParams.put("code", mStringCode);
                mObjectParams.put("user_id", mStringUserID);
                mObjectParams.put("device_id", mStringDeviceID);
                mObjectParams.put("device_token", mStringDeviceToken);
                mObjectParams.put("device_type", mStringDeviceType);
                mObjectParams.put(IsRegisterGuestCheckout, isGuestRegistered);

                // Guests without an email are identified by their mobile number
                if(mStringEmail.equalsIgnoreCase("")){
                    mObjectParams.put("email", mStringMobile);
                } else {
                    mObjectParams.put("email", mStringEmail);
                }

            } else {
                mObjectParams.put("email", mStringEmail);
                mObjectParams.put("seller_id", Tags.SUPPLIER_ID);
                mObjectParams.put("code", mStringCode);
                // Sent as the number 0, in contrast to the 1 that VerifyCodeInfo's forgot
                // counterpart sends.
                mObjectParams.put("is_forgot", 0);
                // The user id key differs between the branches: userid here, user_id in the guest
                // branch.
                mObjectParams.put("userid", mStringUserID);
                mObjectParams.put("device_id", mStringDeviceID);
                mObjectParams.put("device_token", mStringDeviceToken);
                mObjectParams.put("device_type", mStringDeviceType);
                mObjectParams.put("password_available", mStringPwdAvailable);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return mObjectParams;
    }
}
