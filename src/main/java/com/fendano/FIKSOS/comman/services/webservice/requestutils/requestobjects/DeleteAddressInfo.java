/*
 * Builds the JSON request that deletes one saved address, tagged with the seller id from Tags and
 * the user's email and id.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

public class DeleteAddressInfo extends ParentRequestVO {

    public static final String PARAM_TYPE = "type";
    public static final String PARAM_CUSTOMER_ID = "userid";
    public static final String PARAM_ADDRESS_ID = "address_id";

    String mStringEmail, mStringUserID, mStringAddressID;

    public DeleteAddressInfo(String stringEmail, String stringUserId, String stringAddressId) {
        super();
        this.mStringEmail = stringEmail;
        this.mStringUserID = stringUserId;
        this.mStringAddressID = stringAddressId;
    }

    @Override
    public JSONObject generateRequest() {

        JSONObject object = new JSONObject();

        try {
            object.put("seller_id", Tags.SUPPLIER_ID);
            object.put("email", mStringEmail);
            // The type is fixed to "delete"; EditAddressInfo sends "update" under the same key.
            object.put(PARAM_TYPE, "delete");
            object.put(PARAM_ADDRESS_ID, mStringAddressID);
            object.put(PARAM_CUSTOMER_ID, mStringUserID);
        } catch (Exception e) {
            // On a JSONException the partly filled object is still returned, holding only the keys
            // put before the failure.
            e.printStackTrace();
        }
        return object;
    }

}
