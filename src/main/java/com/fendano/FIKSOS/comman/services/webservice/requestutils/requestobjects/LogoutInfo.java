/*
 * Builds the logout JSON body, which names only the device id and the seller id read from
 * Tags.SUPPLIER_ID when generateRequest runs.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

public class LogoutInfo extends ParentRequestVO {

	String mStringDeviceID;

	public LogoutInfo(String DeviceId) {
		this.mStringDeviceID = DeviceId;

	}

	@Override
	public JSONObject generateRequest() {
		JSONObject json = new JSONObject();
		try {
			json.put("device_id", mStringDeviceID);
			json.put("seller_id", Tags.SUPPLIER_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}

}
