/*
 * Builds the JSON request that removes one product from the user's wishlist, identified by the
 * seller id, email, user id and product id.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

public class DeleteWishlistInfo extends ParentRequestVO{

    public static final String PARAM_CUSTOMER_ID = "userid";
    public static final String PARAM_TYPE = "type";
    public static final String PARAM_PRODUCT_ID = "productid";

    String mStringProductId,mStringEmail,mStringUserID;

    public DeleteWishlistInfo(String stringEmail, String stringUserId, String stringProductId) {
        super();
        this.mStringEmail = stringEmail;
        this.mStringUserID = stringUserId;
        this.mStringProductId = stringProductId;
    }

    @Override
    public JSONObject generateRequest() {

        JSONObject object = new JSONObject();

        try {
            object.put("seller_id",Tags.SUPPLIER_ID);
            object.put("email",mStringEmail);
            object.put(PARAM_PRODUCT_ID,mStringProductId);
            // Each value is a string put as it is. A null value drops its key, and a JSONException
            // leaves the object holding only the keys put earlier.
            object.put(PARAM_CUSTOMER_ID,mStringUserID);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;

    }

}
