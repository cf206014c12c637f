/*
 * Builds the reason-list request as a JSON object with the seller id from Tags and the user's
 * email.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

/**
 * The Class GetReasonListInfo is use for get the reason list.
 */
public class GetReasonListInfo extends ParentRequestVO {
    String mStringEmail;

    public GetReasonListInfo(String mStringEmail) {
        this.mStringEmail = mStringEmail;
    }

    @Override
    public JSONObject generateRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("seller_id", Tags.SUPPLIER_ID);
            // A null email is dropped by org.json, leaving only seller_id in the request.
            jsonObject.put("email", mStringEmail);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
