/*
 * Builds the smallest request in this group: the user id under userid and Tags.SUPPLIER_ID under
 * seller_id.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

public class ViewProfileInfo extends ParentRequestVO {
    String mStringUserId;


    public ViewProfileInfo(String pStringUserId) {
        this.mStringUserId = pStringUserId;
    }

    /**
     * If the user id is null, only seller_id is sent, because org.json drops null values on put.
     */
    public JSONObject generateRequest() {
        JSONObject mObjectParams = new JSONObject();
        try {
            mObjectParams.put("userid", mStringUserId);
            mObjectParams.put("seller_id", Tags.SUPPLIER_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mObjectParams;
    }
}
