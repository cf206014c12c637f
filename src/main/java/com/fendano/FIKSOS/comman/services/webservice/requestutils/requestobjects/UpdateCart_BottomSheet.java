/*
 * Holds one cart change from the quick-cart sheet and writes it with the seller id as a flat JSON
 * object. The change is a product id, unique id, quantity and attribute id, with the customer's
 * user id and email.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

/**
 * Request to set the quantity of one product (or one of its packages) in the cart from the quick-cart
 * bottom sheet (FetchUpdateCartService_BottomSheet).
 */
public class UpdateCart_BottomSheet extends ParentRequestVO {

    String mStringProductId, mStringUniqueId, mStringQty, mStringAttributeId, mStringUserId, mStringEmail;

    public UpdateCart_BottomSheet(String productId, String uniqueId, String qty, String attributeId, String userId, String email) {
        super();
        this.mStringProductId = productId;
        this.mStringUniqueId = uniqueId;
        this.mStringQty = qty;
        this.mStringAttributeId = attributeId;
        this.mStringUserId = userId;
        this.mStringEmail = email;
    }

    @Override
    public JSONObject generateRequest() {

        JSONObject object = new JSONObject();

        try {
            object.put("seller_id", Tags.SUPPLIER_ID);
            // The product id key is productid, with no underscore, while unique_id and
            // attribute_id have one.
            object.put("productid", mStringProductId);
            object.put("unique_id", mStringUniqueId);
            // The quantity is sent as the string it was given, so "3" reaches the body as text,
            // not as a number.
            object.put("qty", mStringQty);
            object.put("attribute_id", mStringAttributeId);
            object.put("userid", mStringUserId);
            object.put("email", mStringEmail);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }
}
