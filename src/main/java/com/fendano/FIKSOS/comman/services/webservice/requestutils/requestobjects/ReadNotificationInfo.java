/*
 * Builds the JSON body that marks one notification as read; it holds the user id and notification
 * id and adds the seller id from Tags.SUPPLIER_ID.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

public class ReadNotificationInfo extends ParentRequestVO{

	String mStringUserId, mStringNotificationId;
	
	public static final String PARAM_NOTIFICATION_ID = "notificationid";
	
	/**
	 * The user id comes first and the notification id second; both are sent as given.
	 */
	public ReadNotificationInfo(String UserId, String NotificationId) {
		this.mStringUserId = UserId;
		this.mStringNotificationId = NotificationId;
	}
	
	@Override
	public JSONObject generateRequest() {
		JSONObject json = new JSONObject();
		try{
			json.put("userid", mStringUserId);
			json.put("seller_id", Tags.SUPPLIER_ID);
			json.put(PARAM_NOTIFICATION_ID, mStringNotificationId);
		}catch(Exception e){
			e.printStackTrace();
		}
		return json;
	}
	
}
