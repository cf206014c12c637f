/*
 * Builds the JSON body for a search typed on the home screen. The search word goes under "q",
 * together with user, group and device details and the seller id. The constructor fills the fields
 * once and only generateRequest reads them, so calling it again rebuilds the same body.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

public class HomeIntelligentSearchInfo extends ParentRequestVO{

	String mStringSearch,mStringUserId, mStringEmail, mStringGroupID, mStringDeviceID, mStringDeviceType, mStringToken;
	
	public static final String PARAM_SEARCH_WORD = "q";
	
	/**
	 * The device token is the last argument and is sent as device_token.
	 */
	public HomeIntelligentSearchInfo(String Search, String UserId, String Email, String GroupID, String DeviceId, String DeviceType, String Token) {
		this.mStringSearch = Search;
		this.mStringUserId = UserId;
		this.mStringEmail = Email;
		this.mStringGroupID = GroupID;
		this.mStringDeviceID = DeviceId;
		this.mStringDeviceType = DeviceType;
		this.mStringToken = Token;
	}
	
	@Override
	public JSONObject generateRequest() {
		JSONObject json = new JSONObject();
		try{
			json.put(PARAM_SEARCH_WORD, mStringSearch);
			json.put("userid", mStringUserId);
			json.put("email", mStringEmail);
			json.put("group_id", mStringGroupID);
			json.put("device_id", mStringDeviceID);
			json.put("device_type", mStringDeviceType);
			json.put("device_token", mStringToken);
			json.put("seller_id", Tags.SUPPLIER_ID);
		}catch(Exception e){
			e.printStackTrace();
		}
		return json;
	}
	
}
