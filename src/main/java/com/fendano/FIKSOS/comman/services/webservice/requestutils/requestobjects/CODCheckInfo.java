/*
 * Builds the JSON body for the cash-on-delivery pincode check: the constructor stores the zipcode,
 * and generateRequest() writes it with the seller id.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

/**
 * Request to check whether a pincode is served, with cash on delivery (FetchCODInfoService).
 */
public class CODCheckInfo extends ParentRequestVO {

    String mStringZipcode;

    public CODCheckInfo(String zipcode) {
        super();
        this.mStringZipcode = zipcode;
    }

    @Override
    public JSONObject generateRequest() {

        JSONObject object = new JSONObject();

        try {
            // The seller id is read from Tags.SUPPLIER_ID each time the body is built; the caller
            // never supplies it.
            object.put("seller_id", Tags.SUPPLIER_ID);
            // With org.json, putting a null value removes the key, so a null zipcode leaves a body
            // holding only seller_id.
            object.put("zipcode", mStringZipcode);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }
}
