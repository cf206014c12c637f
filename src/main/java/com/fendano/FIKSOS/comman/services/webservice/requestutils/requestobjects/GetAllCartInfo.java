/*
 * Builds the JSON request that fetches a user's cart, putting the seller id, email and user id in
 * that order.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

public class GetAllCartInfo extends ParentRequestVO {

    String mStringUserId, mStringEmail;

    /**
     * The user id comes first and the email second. Both are Strings, so reversing them still
     * compiles but sends each value under the other's key.
     */
    public GetAllCartInfo(String stringUserId, String stringEmail) {
        super();
        this.mStringUserId = stringUserId;
        this.mStringEmail = stringEmail;
    }

    @Override
    public JSONObject generateRequest() {

        JSONObject object = new JSONObject();

        try {
            object.put("seller_id", Tags.SUPPLIER_ID);
            object.put("email", mStringEmail);
            object.put("userid", mStringUserId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;

    }

}
