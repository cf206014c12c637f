/*
 * Collects date, device and app-version details plus a language code, and turns them into the JSON
 * body for a language request with the seller id from Tags.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

/**
 * The Class GetLanguageInfo is use for get  the language information
 */
public class GetLanguageInfo extends ParentRequestVO{
	
	String mStringDateTime,mStringDeviceID,mStringDeviceType,mStringAppVersion,mStringLangCode;
	public static final String DATE="date";
	public static final String VERSION="app_version";
	
	public GetLanguageInfo(String mStringDateTime,String mStringDeviceID,
			String mStringDeviceType,String mStringAppVersion,String mStringLangCode){
		this.mStringDateTime = mStringDateTime;
		this.mStringDeviceID = mStringDeviceID;
		this.mStringDeviceType = mStringDeviceType;
		this.mStringAppVersion = mStringAppVersion;
		this.mStringLangCode = mStringLangCode;
		
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject jsonObject = new JSONObject();
		
		try {
			jsonObject.put("seller_id", Tags.SUPPLIER_ID);
			jsonObject.put(DATE,mStringDateTime);
			jsonObject.put("device_id",mStringDeviceID);
			jsonObject.put("device_type",mStringDeviceType);
			// The device token is always sent as an empty string, since this class takes no token
			// argument, unlike the login and guest requests.
			jsonObject.put("device_token","");
			jsonObject.put(VERSION,mStringAppVersion);
			// This key is written literally, unlike DATE and VERSION, which are public constants
			// other code can reuse.
			jsonObject.put("language_code",mStringLangCode);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

}
