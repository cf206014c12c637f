/*
 * Builds a JSON body carrying only email, code and seller_id. The constructor takes just the email
 * and code. The user id and device fields keep their initial values and are never read by
 * generateRequest.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

public class VerifyLoginWithOtpInfo extends ParentRequestVO {
    public static final String PARAM_CODE = "code";
    String mStringEmail, mStringCode;
    /**
     * The device fields start as empty strings and no code shown here assigns or sends them.
     */
    String mStringUserID, mStringDeviceID = "",
            mStringDeviceToken = "", mStringDeviceType = "";

    public VerifyLoginWithOtpInfo(String mStringEmail, String mStringCode) {
        this.mStringEmail = mStringEmail;
        this.mStringCode = mStringCode;

    }

    public JSONObject generateRequest() {
        JSONObject mObjectParams = new JSONObject();
        try {
            mObjectParams.put("email", mStringEmail);
            mObjectParams.put("seller_id", Tags.SUPPLIER_ID);
            mObjectParams.put("code", mStringCode);


        } catch (Exception e) {
            e.printStackTrace();
        }

        return mObjectParams;
    }
}
