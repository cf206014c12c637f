/*
 * Builds a JSON request from six stored strings, including an otp value, the mobile number and the
 * device type and id. generateRequest writes these strings under fixed keys, together with
 * Tags.SUPPLIER_ID as seller_id.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

public class VerifyCODOTP extends ParentRequestVO {
    /**
     * These two constants match the otp and mobileno keys that generateRequest writes.
     */
    public static final String PARAM_OTP = "otp";
    public static final String PARAM_MOBILE = "mobileno";
    String mStringEmail, mStringUserID, mStringMobile, mStringOTP, mStringDeviceType, mStringDeviceID;

    public VerifyCODOTP(String mStringEmail, String mStringUserID, String mStringMobile,String mStringOTP,
                                  String mStringDeviceType,String mStringDeviceID){
        this.mStringEmail = mStringEmail;
        this.mStringUserID = mStringUserID;
        this.mStringMobile = mStringMobile;
        this.mStringOTP = mStringOTP;
        this.mStringDeviceType = mStringDeviceType;
        this.mStringDeviceID = mStringDeviceID;
    }

    /**
     * A null argument leaves its key out of the result. Any exception is printed, and whatever was
     * built so far is returned.
     */
    public JSONObject generateRequest() {
        JSONObject mObjectParams = new JSONObject();
        try {
            mObjectParams.put("email", mStringEmail);
            mObjectParams.put("userid", mStringUserID);
            mObjectParams.put("seller_id", Tags.SUPPLIER_ID);
            mObjectParams.put("mobileno", mStringMobile);
            mObjectParams.put("otp", mStringOTP);
            mObjectParams.put("device_type", mStringDeviceType);
            mObjectParams.put("device_id", mStringDeviceID);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return mObjectParams;
    }
}
