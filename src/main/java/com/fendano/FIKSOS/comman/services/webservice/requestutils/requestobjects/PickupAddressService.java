/*
 * Builds the JSON body for a pickup address search around a point, sending latitude, longitude,
 * city, distance and email as strings with the seller id from Tags.SUPPLIER_ID.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

public class PickupAddressService extends ParentRequestVO {

	String longitude, latitude, city, distance, email;

	public static final String PARAM_LONGITUDE = "longitude";
	public static final String PARAM_LATTITUDE = "latitude";
	public static final String PARAM_CITY = "city";
	public static final String PARAM_DISTANCE = "distance";
	public static final String PARAM_EMAIL = "email";

	/**
	 * Latitude comes before longitude here, although the fields are declared the other way round;
	 * swapping them at a call site would quietly send the wrong coordinates.
	 */
	public PickupAddressService(String latitude, String longitude, String city, String distance, String email) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.city = city;
		this.distance = distance;
		this.email = email;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject json = new JSONObject();
		try {
			json.put(PARAM_LATTITUDE, latitude);
			json.put(PARAM_LONGITUDE, longitude);
			json.put(PARAM_CITY, city);
			json.put(PARAM_DISTANCE, distance);
			json.put(PARAM_EMAIL, email);
			json.put("seller_id", Tags.SUPPLIER_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}

}
