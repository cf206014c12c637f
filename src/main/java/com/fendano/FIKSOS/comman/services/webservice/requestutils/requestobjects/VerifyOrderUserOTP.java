/*
 * Builds a JSON body with seller_id from Tags.SUPPLIER_ID plus an email, user id and device type,
 * each copied unchanged from the constructor.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

public class VerifyOrderUserOTP extends ParentRequestVO {
    String mStringEmail, mStringUserId, mStringDeviceType;

    public VerifyOrderUserOTP(String mStringEmail, String mStringUserId, String mStringDeviceType) {
        this.mStringEmail = mStringEmail;
        this.mStringUserId = mStringUserId;
        this.mStringDeviceType = mStringDeviceType;
    }

    /**
     * A null argument drops its key from the result. Any exception is printed, and the partly
     * built object is returned.
     */
    public JSONObject generateRequest() {
        JSONObject mObjectParams = new JSONObject();
        try {
            mObjectParams.put("seller_id", Tags.SUPPLIER_ID);
            mObjectParams.put("email", mStringEmail);
            mObjectParams.put("userid", mStringUserId);
            mObjectParams.put("device_type", mStringDeviceType);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return mObjectParams;
    }
}
