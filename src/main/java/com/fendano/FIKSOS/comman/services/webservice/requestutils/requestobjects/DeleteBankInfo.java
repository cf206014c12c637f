/*
 * Builds the JSON request that removes a bank entry, sending the user id, the seller id from Tags
 * and the bank id under "bank_id".
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

public class DeleteBankInfo extends ParentRequestVO {


    String mStringUserId, mStringBank_id;

    public DeleteBankInfo(String stringUserId, String stringBankId) {
        super();
        this.mStringUserId = stringUserId;
        this.mStringBank_id = stringBankId;
    }

    @Override
    public JSONObject generateRequest() {

        JSONObject object = new JSONObject();

        try {
            // Android's JSONObject removes a key whose value is null, so a null id is left out of
            // the body rather than sent as null.
            object.put("userid", mStringUserId);
            object.put("seller_id", Tags.SUPPLIER_ID);
            object.put("bank_id", mStringBank_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;

    }

}
