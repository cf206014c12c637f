/*
 * Wraps any other request object. It asks the wrapped object for its body, adds shared device and
 * app fields from Tags, and nests the result under "data" in a new outer object.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

public class RequestWrapper extends ParentRequestVO{
	
	private ParentRequestVO vo;

	public RequestWrapper(ParentRequestVO vo) {
		this.vo=vo;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject wrapper=new JSONObject();
		// This call sits outside the try, so the wrapped object must be non-null.
		JSONObject requestJson=vo.generateRequest();
		
		try {
			// put replaces existing keys, so this device_type overrides any value an inner request
			// set, and the ip_address below overrides the one LoginUserInfo sends.
			requestJson.put("device_type", Tags.DeviceType);
			requestJson.put("device_name", Tags.DeviceName);
			requestJson.put("deviceos_version", Tags.DeviceOSVersion);
			requestJson.put("app_version", Tags.AppVersion);
			requestJson.put("ip_address", Tags.IPAddress);
			requestJson.put("location_id", Tags.LOCATIONWITHID);
			wrapper.put("data", requestJson);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return wrapper;
	}

}
