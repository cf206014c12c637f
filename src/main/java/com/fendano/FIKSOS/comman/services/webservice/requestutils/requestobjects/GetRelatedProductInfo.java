/*
 * Builds the related-products request from a product id, user id, email and group id. It reuses
 * key names defined in GetCategoryProductInfo.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

public class GetRelatedProductInfo extends ParentRequestVO {
    String mStringProductId, mStringUserId, mStringEmail, mStringGroupID;

    public GetRelatedProductInfo(String mStringProductId, String mStringUserId, String mStringEmail, String mStringGroupID) {
        this.mStringProductId = mStringProductId;
        this.mStringUserId = mStringUserId;
        this.mStringEmail = mStringEmail;
        this.mStringGroupID = mStringGroupID;
    }

    @Override
    public JSONObject generateRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("seller_id", Tags.SUPPLIER_ID);
            jsonObject.put(GetCategoryProductInfo.PARAM_PRODUCT_ID, mStringProductId);
            // The same product id is sent twice, once under productid and once under product_id.
            jsonObject.put(GetCategoryProductInfo.PARAM_PRODUCT_NEWID, mStringProductId);
            // page_number is always an empty string here, not null, so the key is present in every
            // request of this type.
            jsonObject.put(GetCategoryProductInfo.PARAM_PAGE_NUMBER, "");
            jsonObject.put("userid", mStringUserId);
            jsonObject.put("email", mStringEmail);
            jsonObject.put("group_id", mStringGroupID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
