/*
 * Builds the JSON body asking for a user's recently viewed items from the user id and email, with
 * the seller id from Tags.SUPPLIER_ID added when generateRequest runs.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

public class RecentlyViewedInfo extends ParentRequestVO{

	String mStringUserId, mStringEmail;
	
	public RecentlyViewedInfo(String UserId, String Email) {
		this.mStringUserId = UserId;
		this.mStringEmail = Email;
	}
	
	@Override
	public JSONObject generateRequest() {
		JSONObject json = new JSONObject();
		try{
			json.put("userid", mStringUserId);
			json.put("seller_id", Tags.SUPPLIER_ID);
			json.put("email", mStringEmail);
		}catch(Exception e){
			e.printStackTrace();
		}
		return json;
	}
	
}
