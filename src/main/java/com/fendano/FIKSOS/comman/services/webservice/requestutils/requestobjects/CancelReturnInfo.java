/*
 * Builds the return-cancellation body: the return id and email kept by the constructor are written
 * under return_id and email, beside seller_id.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

/**
 * Request to cancel a return (FetchCancelReturnService).
 */
public class CancelReturnInfo extends ParentRequestVO {

    String mStringReturnId, mStringEmail;

    public CancelReturnInfo(String returnId, String email) {
        super();
        this.mStringReturnId = returnId;
        this.mStringEmail = email;
    }

    @Override
    public JSONObject generateRequest() {

        JSONObject object = new JSONObject();

        try {
            object.put("seller_id", Tags.SUPPLIER_ID);
            object.put("return_id", mStringReturnId);
            object.put("email", mStringEmail);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The object is returned even if no caller data was added; a null field is simply left out
        // of it.
        return object;
    }
}
