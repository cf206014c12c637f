/*
 * Builds the payout body from the user id and the id of the chosen bank account, both stored by
 * the constructor, plus the seller id.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

/**
 * Request to pay the wallet balance out to one of the customer's bank accounts (SendBankRequestInfoService).
 */
public class SendRequesBanktInfo extends ParentRequestVO {

    String mStringUserId, mStringBankId;

    public SendRequesBanktInfo(String userId, String bankId) {
        super();
        this.mStringUserId = userId;
        this.mStringBankId = bankId;
    }

    @Override
    public JSONObject generateRequest() {

        JSONObject object = new JSONObject();

        try {
            object.put("seller_id", Tags.SUPPLIER_ID);
            object.put("userid", mStringUserId);
            // The account is identified by this id alone; no bank name or account number is
            // included.
            object.put("bank_id", mStringBankId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }
}
