/*
 * Holds the values of a return message and turns them into the JSON body. The constructor stores
 * the six values, and generateRequest writes them under the server's keys next to the seller id
 * from Tags.SUPPLIER_ID. A failing put is logged, and the object is returned with the keys written
 * before the failure.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

/**
 * Request to add a message to a return, optionally reopening it or marking it solved
 * (FetchReturnMessageService; reopen: "0" none, "1" reopen, "2" mark as solved).
 */
public class AddReturnMessageInfo extends ParentRequestVO {

    /**
     * Stored exactly as given, null included. org.json's put with a null value removes the key, so
     * a null comment produces a body without a "comment" entry.
     */
    String mStringReturnId, mStringReopen, mStringConsignmentNumber, mStringUserId, mStringComment, mStringEmail;

    public AddReturnMessageInfo(String returnId, String reopen, String consignmentNumber, String userId, String comment, String email) {
        super();
        this.mStringReturnId = returnId;
        this.mStringReopen = reopen;
        this.mStringConsignmentNumber = consignmentNumber;
        this.mStringUserId = userId;
        this.mStringComment = comment;
        this.mStringEmail = email;
    }

    @Override
    public JSONObject generateRequest() {

        JSONObject object = new JSONObject();

        try {
            object.put("seller_id", Tags.SUPPLIER_ID);
            object.put("return_id", mStringReturnId);
            // The reopen string goes out unchanged, so callers pass the string form, e.g. "1", not
            // a number.
            object.put("reopen", mStringReopen);
            object.put("customer_consignment_number", mStringConsignmentNumber);
            object.put("userid", mStringUserId);
            object.put("comment", mStringComment);
            object.put("email", mStringEmail);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }
}
