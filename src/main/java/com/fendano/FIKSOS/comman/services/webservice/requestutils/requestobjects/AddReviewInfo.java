/*
 * Carries a customer's review of a product. The constructor stores the eight values, and
 * generateRequest writes them under the server's keys together with the seller id from
 * Tags.SUPPLIER_ID. A failing put is logged, and the object is returned with the keys already
 * written.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

/**
 * Request to write a review of a product (AddReviewService).
 */
public class AddReviewInfo extends ParentRequestVO {

    /**
     * Kept as strings. A null value is dropped from the body, because org.json's put removes the
     * key for null.
     */
    String mStringCustomerId, mStringProductId, mStringRating, mStringSummary, mStringReview, mStringTime, mStringName, mStringEmail;

    public AddReviewInfo(String customerId, String productId, String rating, String summary, String review, String time, String name, String email) {
        super();
        this.mStringCustomerId = customerId;
        this.mStringProductId = productId;
        this.mStringRating = rating;
        this.mStringSummary = summary;
        this.mStringReview = review;
        this.mStringTime = time;
        this.mStringName = name;
        this.mStringEmail = email;
    }

    @Override
    public JSONObject generateRequest() {

        JSONObject object = new JSONObject();

        try {
            object.put("seller_id", Tags.SUPPLIER_ID);
            object.put("customer_id", mStringCustomerId);
            object.put("product_id", mStringProductId);
            // The rating is sent as the string it arrived as under "rt_star"; a rating of "4" goes
            // out as "4", not as the number 4.
            object.put("rt_star", mStringRating);
            object.put("summary", mStringSummary);
            object.put("review", mStringReview);
            object.put("time", mStringTime);
            object.put("name", mStringName);
            object.put("email", mStringEmail);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }
}
