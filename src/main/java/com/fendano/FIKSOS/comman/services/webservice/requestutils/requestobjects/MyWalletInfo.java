/*
 * Builds the JSON body for a user's wallet request: the stored user id plus the seller id, read
 * from Tags.SUPPLIER_ID each time generateRequest is called.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

public class MyWalletInfo extends ParentRequestVO{

	String mStringUserId;
	
	public MyWalletInfo(String UserId) {
		this.mStringUserId = UserId;
		
	}
	
	@Override
	public JSONObject generateRequest() {
		JSONObject json = new JSONObject();
		try{
			json.put("userid", mStringUserId);
			json.put("seller_id", Tags.SUPPLIER_ID);
		}catch(Exception e){
			e.printStackTrace();
		}
		return json;
	}
	
}
