/*
 * Builds the review request for one product from its product id plus the seller id from Tags.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

/**
 *Send the request for get review
 */
public class GetReviewInfo extends ParentRequestVO {

    public static final String PARAM_SELLER_ID = "seller_id";
    public static final String PARAM_PRODUCT_ID = "product_id";
    String productId;

    public GetReviewInfo(String productId) {
        this.productId = productId;
    }

    @Override
    public JSONObject generateRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Key order in the JSON object carries no meaning, so writing product_id before
            // seller_id differs from the other requests only in the source.
            jsonObject.put(PARAM_PRODUCT_ID, productId);
            jsonObject.put(PARAM_SELLER_ID, Tags.SUPPLIER_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
