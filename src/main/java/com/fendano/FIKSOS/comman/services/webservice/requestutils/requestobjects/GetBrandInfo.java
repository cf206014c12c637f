/*
 * Builds the JSON request for brands, sending the seller id, a category id and a type string
 * chosen by the caller.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

public class GetBrandInfo extends ParentRequestVO {

    public static final String PARAM_TYPE = "type";


    String mStringType,mStringCategoryId;
    /**
     * The type comes before the category id here, while the JSON puts categoryid first. Key order
     * in a JSONObject carries no meaning, so only the argument order matters.
     */
    public GetBrandInfo(String type, String categoryId) {
        super();
        this.mStringType = type;
        this.mStringCategoryId = categoryId;

    }

    @Override
    public JSONObject generateRequest() {

        JSONObject object = new JSONObject();

        try {
            object.put("seller_id",Tags.SUPPLIER_ID);
            object.put("categoryid",mStringCategoryId);
            object.put(PARAM_TYPE,mStringType);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;

    }


}
