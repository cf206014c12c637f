/*
 * Builds the login JSON body from credentials, device details and the client IP address, plus the
 * seller id from Tags.SUPPLIER_ID.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

public class LoginUserInfo extends ParentRequestVO {

	String mStringEmail, mStringPassword, mStringDeviceID, mStringDeviceType, mStringDeviceToken, mStringUserID, mStringIPAddress;

	/**
	 * The parameter order differs from the field order: userID comes second and the token comes
	 * before deviceType, so calls must follow this signature rather than the field list.
	 */
	public LoginUserInfo(String email, String userID, String password, String deviceId, String token, String deviceType, String strIPAddress) {

		this.mStringEmail = email;
		this.mStringPassword = password;
		this.mStringDeviceID = deviceId;
		this.mStringDeviceToken = token;
		this.mStringUserID = userID;
		this.mStringDeviceType = deviceType;
		this.mStringIPAddress = strIPAddress;

	}

	@Override
	public JSONObject generateRequest() {
		JSONObject json = new JSONObject();
		try {
			json.put("userid", mStringUserID);
			json.put("email", mStringEmail);
			// The password string is placed in the body as given.
			json.put("password", mStringPassword);
			json.put("device_id", mStringDeviceID);
			json.put("device_type", mStringDeviceType);
			json.put("device_token", mStringDeviceToken);
			json.put("seller_id", Tags.SUPPLIER_ID);
			json.put("ip_address", mStringIPAddress);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}

}
