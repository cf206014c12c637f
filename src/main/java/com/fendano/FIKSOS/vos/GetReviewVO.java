package com.fendano.FIKSOS.vos;

/**
 * One customer review of a product (GetReviewsService reads them with Gson: field names = JSON keys).
 */
public class GetReviewVO {
    String name, rating, review_title, review_description, created_at;

    public String getName() {
        return name;
    }

    public String getRating() {
        return rating;
    }

    public String getReview_title() {
        return review_title;
    }

    public String getReview_description() {
        return review_description;
    }

    public String getCreated_at() {
        return created_at;
    }
}
