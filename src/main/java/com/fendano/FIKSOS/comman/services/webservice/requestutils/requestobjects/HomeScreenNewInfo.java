/*
 * Builds the JSON body for the newer home screen request. It adds a get_new_data flag and the
 * device id, type and token to the user id, email and group id. The constructor stores all seven
 * strings, and generateRequest writes them in one pass after the seller id.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

public class HomeScreenNewInfo extends ParentRequestVO{

	String mStringUserId, mStringEmail, mStringFlag, mStringGroupID, mStringDeviceID, mStringDeviceType, mStringToken;
	
	public static final String PARAM_FLAG = "get_new_data";
	public static final String PARAM_GROUP_ID = "group_id";
	public static final String PARAM_DEVICE_TYPE="device_type";
	
	public HomeScreenNewInfo(String UserId, String Email, String Flag, String GroupID, String DeviceId, String DeviceType, String Token) {
		this.mStringUserId = UserId;
		this.mStringEmail = Email;
		this.mStringFlag = Flag;
		this.mStringGroupID = GroupID;
		this.mStringDeviceID = DeviceId;
		this.mStringDeviceType = DeviceType;
		this.mStringToken = Token;
	}
	
	@Override
	public JSONObject generateRequest() {
		JSONObject json = new JSONObject();
		try{
			json.put("seller_id", Tags.SUPPLIER_ID);
			json.put("userid", mStringUserId);
			json.put("email", mStringEmail);
			// The flag is sent exactly as the caller passed it, with no check of its value here.
			json.put(PARAM_FLAG, mStringFlag);
			json.put(PARAM_GROUP_ID, mStringGroupID);
			json.put("device_id", mStringDeviceID);
			json.put(PARAM_DEVICE_TYPE, mStringDeviceType);
			json.put("device_token", mStringToken);
		}catch(Exception e){
			e.printStackTrace();
		}
		return json;
	}
	
}
