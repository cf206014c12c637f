package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 *Send the request to get the user data on the basis of zipcode
 */
public class GetUserZipcode extends ParentRequestVO {
    String mStringZipcode,mStringseller_id;

    public GetUserZipcode(String mStringZipcode){
        this.mStringZipcode=mStringZipcode;
        this.mStringseller_id=mStringseller_id;
    }

    @Override
    public JSONObject generateRequest() {
        // Unlike the other requests here, no seller_id is added. The object carries only zipcode
        // and is empty when the zipcode is null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("zipcode", mStringZipcode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
