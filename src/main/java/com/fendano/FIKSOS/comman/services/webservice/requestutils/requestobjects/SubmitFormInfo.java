/*
 * Packs a product inquiry form into a flat JSON body with the seller id. The body holds the
 * customer's contact details, message and user id, together with the product's id, sku and name.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

/**
 * Request of an inquiry form about a product (FetchSubmitFormService).
 */
public class SubmitFormInfo extends ParentRequestVO {

    String mStringFirstName, mStringLastName, mStringEmail, mStringCity, mStringPhone, mStringMessage, mStringUserId, mStringProductId, mStringSku, mStringProductName;

    /**
     * All ten values are positional Strings. City and phone sit next to each other, so swapping
     * those two arguments sends each value under the other's key.
     */
    public SubmitFormInfo(String firstName, String lastName, String email, String city, String phone, String message, String userId, String productId, String sku, String productName) {
        super();
        this.mStringFirstName = firstName;
        this.mStringLastName = lastName;
        this.mStringEmail = email;
        this.mStringCity = city;
        this.mStringPhone = phone;
        this.mStringMessage = message;
        this.mStringUserId = userId;
        this.mStringProductId = productId;
        this.mStringSku = sku;
        this.mStringProductName = productName;
    }

    @Override
    public JSONObject generateRequest() {

        JSONObject object = new JSONObject();

        try {
            object.put("seller_id", Tags.SUPPLIER_ID);
            object.put("firstname", mStringFirstName);
            object.put("lastname", mStringLastName);
            object.put("email", mStringEmail);
            object.put("city", mStringCity);
            // The phone field is sent under the key telephone.
            object.put("telephone", mStringPhone);
            object.put("message", mStringMessage);
            object.put("userid", mStringUserId);
            // Product id, sku and name are sent side by side; nothing here checks that they
            // describe the same product.
            object.put("product_id", mStringProductId);
            object.put("sku", mStringSku);
            object.put("product_name", mStringProductName);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }
}
