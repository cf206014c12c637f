/*
 * Builds the JSON request that lists a user's saved addresses, sending the seller id, email and
 * user id. The constructor takes the user id before the email.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

public class GetAllAddressInfo extends ParentRequestVO {

    String mStringUserId,mStringEmail;
    public GetAllAddressInfo(String userId, String email) {
        super();
        this.mStringUserId = userId;
        this.mStringEmail = email;
    }

    @Override
    public JSONObject generateRequest() {

        JSONObject object = new JSONObject();

        try {
            object.put("seller_id", Tags.SUPPLIER_ID);
            object.put("email", mStringEmail);
            // The body matches GetAllCartInfo and GetAllWishlistInfo key for key.
            object.put("userid", mStringUserId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;

    }

}
