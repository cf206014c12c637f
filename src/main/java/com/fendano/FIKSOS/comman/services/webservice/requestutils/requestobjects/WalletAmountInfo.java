/*
 * Builds a JSON body from a user id and three amounts, all kept as strings. generateRequest writes
 * them with seller_id from Tags.SUPPLIER_ID and does no arithmetic or parsing of the amounts.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

public class WalletAmountInfo extends ParentRequestVO {

    String mStringUserId, mStringgrand_total,mStringshipping_amount,mStringwallet_amt;

    public WalletAmountInfo(String mStringUserId , String mStringgrand_total,String mStringshipping_amount,String mStringwallet_amt) {
        this.mStringUserId = mStringUserId;
        this.mStringgrand_total = mStringgrand_total;
        this.mStringshipping_amount = mStringshipping_amount;
        this.mStringwallet_amt = mStringwallet_amt;
     }

    public JSONObject generateRequest() {
        JSONObject mObjectParams = new JSONObject();
        try {
            // The user id is sent under app_customer_id, not the userid key used by most other
            // request classes here.
            mObjectParams.put("app_customer_id", mStringUserId);
            mObjectParams.put("seller_id", Tags.SUPPLIER_ID);

            // The amounts stay strings, so "120.50" is serialized as the JSON string "120.50" and
            // not as a number.
            mObjectParams.put("grand_total", mStringgrand_total);
            mObjectParams.put("shipping_amount", mStringshipping_amount);
            mObjectParams.put("wallet_amt", mStringwallet_amt);

         } catch (Exception e) {
            e.printStackTrace();
        }


        return mObjectParams;
    }
}
