/*
 * Builds the JSON body for the home screen request from user id, email and group id, adding the
 * seller id from Tags.SUPPLIER_ID.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

public class HomeScreenInfo extends ParentRequestVO{

	String mStringUserId, mStringEmail, mStringGroupID;
	
	public static final String PARAM_GROUP_ID = "group_id";
	
	public HomeScreenInfo(String UserId, String Email, String GroupID) {
		this.mStringUserId = UserId;
		this.mStringEmail = Email;
		this.mStringGroupID = GroupID;
		
	}
	
	@Override
	public JSONObject generateRequest() {
		JSONObject json = new JSONObject();
		// A failing put is only printed; the returned object then holds just the keys added before
		// it.
		try{
			json.put("userid", mStringUserId);
			json.put("seller_id", Tags.SUPPLIER_ID);
			json.put("email", mStringEmail);
			json.put(PARAM_GROUP_ID, mStringGroupID);
		}catch(Exception e){
			e.printStackTrace();
		}
		return json;
	}
	
}
