package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

/**
 * Send request for return list
 *
 */
public class GetReturnListInfo extends ParentRequestVO {
    String mStringEmail;

    public GetReturnListInfo(String mStringEmail) {
        this.mStringEmail = mStringEmail;
    }

    /**
     * Generate the request for the return list
     * @return the request json
     */
    @Override
    public JSONObject generateRequest() {
        // Same keys as GetReasonListInfo: seller_id and email. A null email leaves only seller_id.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("seller_id", Tags.SUPPLIER_ID);
            jsonObject.put("email", mStringEmail);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
