/*
 * Builds the JSON request for delivery slots, sending the seller id and one value under
 * "shipping_code".
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

public class GetAllDeliverySlotInfo extends ParentRequestVO {

    String mDeliverySlotID;


    public GetAllDeliverySlotInfo(String stringDelSlotID) {
        super();
        this.mDeliverySlotID = stringDelSlotID;
    }

    /**
     * This is an instance field, not a static constant like the PARAM keys in the other classes.
     * The value passed to the constructor as the slot id is sent under this "shipping_code" key.
     */
    private String PARAM_SHIPPING_CODE = "shipping_code";

    @Override
    public JSONObject generateRequest() {

        JSONObject object = new JSONObject();

        try {
            object.put("seller_id", Tags.SUPPLIER_ID);
            object.put(PARAM_SHIPPING_CODE, mDeliverySlotID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;

    }

}
