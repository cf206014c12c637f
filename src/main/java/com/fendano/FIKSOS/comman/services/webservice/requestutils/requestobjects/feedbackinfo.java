/*
 * Builds a JSON feedback body from six strings: name, user id, email, mobile, message and rating.
 * Unlike most request classes here, generateRequest writes its keys through this class's PARAM_
 * constants, so changing a constant renames the key that is sent.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

public class feedbackinfo extends ParentRequestVO {

    String mStrName, mStruserID, mStrEmail, mStrmobile, mStrmsg , mStrcustomer_rating;
    /**
     * Each constant is a key written by generateRequest. The mobile number goes under "mobile"
     * here, not the "mobileno" key used by the profile and code requests.
     */
    public static final String PARAM_MOBILE = "mobile";
    public static final String PARAM_NAME = "name";
    public static final String PARAM_SELLER_ID = "seller_id";
    public static final String PARAM_USER_ID = "userid";
    public static final String PARAM_MESSAGE = "message";
    public static final String PARAM_EMAIL = "email";
    public static final String PARAM_CUSTOMER_RATING = "customer_rating";

    public feedbackinfo(String strname, String struserid, String stremail, String strmobile, String strmsg, String mstrcustomer_rating) {
        this.mStrName = strname;
        this.mStruserID = struserid;
        this.mStrEmail = stremail;
        this.mStrmobile = strmobile;
        this.mStrmsg = strmsg;
        this.mStrcustomer_rating = mstrcustomer_rating;
    }

    public JSONObject generateRequest() {
        JSONObject mObjectParams = new JSONObject();
        try {
            mObjectParams.put(PARAM_NAME, mStrName);
            mObjectParams.put(PARAM_SELLER_ID, Tags.SUPPLIER_ID);
            mObjectParams.put(PARAM_USER_ID, mStruserID);
            mObjectParams.put(PARAM_EMAIL , mStrEmail);
            mObjectParams.put(PARAM_MOBILE, mStrmobile);
            mObjectParams.put(PARAM_MESSAGE, mStrmsg);
            // The rating stays a string, so "4" is serialized as "4" and not as the number 4.
            mObjectParams.put(PARAM_CUSTOMER_RATING, mStrcustomer_rating);


        } catch (Exception e) {
            e.printStackTrace();
        }

        return mObjectParams;
    }
}
