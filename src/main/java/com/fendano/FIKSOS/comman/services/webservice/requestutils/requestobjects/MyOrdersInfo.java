/*
 * Builds the JSON body listing a user's orders from a seller id and a user id that the caller
 * supplies; the seller here is whatever the constructor received, not Tags.SUPPLIER_ID.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

public class MyOrdersInfo extends ParentRequestVO {

	String sellerId, userId;

	public static final String PARAM_SELLER_ID = "seller_id";
	public static final String PARAM_USER_ID = "userid";

	public MyOrdersInfo(String sellerId, String userId) {
		this.sellerId = sellerId;
		this.userId = userId;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject json = new JSONObject();
		try {
			json.put(PARAM_SELLER_ID, sellerId);
			json.put(PARAM_USER_ID, userId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}

}
