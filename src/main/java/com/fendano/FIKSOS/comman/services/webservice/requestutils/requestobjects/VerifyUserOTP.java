/*
 * Builds a JSON body that carries an email, user id, device type and id, mobile number and phone
 * code, plus seller_id from Tags.SUPPLIER_ID. The constructor stores the six strings, and
 * generateRequest writes them under fixed keys.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

public class VerifyUserOTP extends ParentRequestVO {
    /**
     * These constants match the phone_code and mobileno keys that generateRequest writes. The
     * phone code and the mobile number are sent as separate fields, not joined into one string.
     */
    public static final String PARAM_PHONE_CODE = "phone_code";
    public static final String PARAM_MOBILE = "mobileno";
    String mStringEmail, mStringUserId, mStringDeviceType, mStringDeviceID,mStringMobile,mStringPhoneCode;

    public VerifyUserOTP(String mStringEmail, String mStringUserId, String mStringDeviceType, String mStringDeviceID,String mStringMobile,String mStringPhoneCode) {
        this.mStringEmail = mStringEmail;
        this.mStringUserId = mStringUserId;
        this.mStringDeviceType = mStringDeviceType;
        this.mStringDeviceID = mStringDeviceID;
        this.mStringMobile = mStringMobile;
        this.mStringPhoneCode = mStringPhoneCode;

    }

    /**
     * Keys are written in a fixed order, but a JSON object carries no meaningful order. A null
     * value removes its key, and any exception is printed before the partial object is returned.
     */
    public JSONObject generateRequest() {
        JSONObject mObjectParams = new JSONObject();
        try {
            mObjectParams.put("seller_id", Tags.SUPPLIER_ID);
            mObjectParams.put("email", mStringEmail);
            mObjectParams.put("userid", mStringUserId);
            mObjectParams.put("device_type", mStringDeviceType);
            mObjectParams.put("device_id", mStringDeviceID);
            mObjectParams.put("mobileno", mStringMobile);
            mObjectParams.put("phone_code", mStringPhoneCode);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return mObjectParams;
    }
}
