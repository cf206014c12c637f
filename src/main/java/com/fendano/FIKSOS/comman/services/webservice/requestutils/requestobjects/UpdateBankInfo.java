/*
 * Builds the bank-account change body from the six Strings given to the constructor and adds the
 * seller id. The type string is sent unchanged under type.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

/**
 * Request to change a bank account of the customer (UpdateBankInfoService, type "update").
 */
public class UpdateBankInfo extends ParentRequestVO {

    String mStringUserId, mStringBankName, mStringAccountNumber, mStringIFSCCode, mStringType, mStringBankId;

    /**
     * bankId comes last in the constructor but is written right after userid; arguments are
     * matched by position only.
     */
    public UpdateBankInfo(String userId, String bankName, String accountNumber, String ifscCode, String type, String bankId) {
        super();
        this.mStringUserId = userId;
        this.mStringBankName = bankName;
        this.mStringAccountNumber = accountNumber;
        this.mStringIFSCCode = ifscCode;
        this.mStringType = type;
        this.mStringBankId = bankId;
    }

    @Override
    public JSONObject generateRequest() {

        JSONObject object = new JSONObject();

        try {
            object.put("seller_id", Tags.SUPPLIER_ID);
            object.put("userid", mStringUserId);
            object.put("bank_id", mStringBankId);
            object.put("bank_name", mStringBankName);
            // The account number and IFSC code go out under bank_account_number and bank_ifsc.
            object.put("bank_account_number", mStringAccountNumber);
            object.put("bank_ifsc", mStringIFSCCode);
            object.put("type", mStringType);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }
}
