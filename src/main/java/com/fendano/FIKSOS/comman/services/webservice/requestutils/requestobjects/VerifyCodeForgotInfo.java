/*
 * Builds the JSON body for checking a code, with is_forgot fixed to 1. The user id passed to the
 * constructor is stored but not written, so only the email and code change between requests.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

public class VerifyCodeForgotInfo extends ParentRequestVO {
    public static final String PARAM_CODE = "code";
    String mStringEmail, mStringCode,mStringUserID;
    public static final String PARAM_IS_FORGOT = "is_forgot";

    public VerifyCodeForgotInfo(String mStringEmail, String mStringCode, String mStringUserID) {
        this.mStringEmail = mStringEmail;
        this.mStringCode = mStringCode;
        this.mStringUserID = mStringUserID;
    }

    public JSONObject generateRequest() {
        JSONObject mObjectParams = new JSONObject();
        try {
            mObjectParams.put("email", mStringEmail);
            mObjectParams.put("seller_id", Tags.SUPPLIER_ID);
            mObjectParams.put("code", mStringCode);
            // 1 is put as a number, so it is serialized as JSON 1 and not "1". VerifyCodeInfo
            // sends 0 under the same key in its non-guest branch.
            mObjectParams.put("is_forgot", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mObjectParams;
    }
}
