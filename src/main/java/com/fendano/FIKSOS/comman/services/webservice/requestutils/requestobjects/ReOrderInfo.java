/*
 * Builds the JSON body to reorder a past order, sending the order id under "orderid" and the user
 * id, along with the seller id from Tags.SUPPLIER_ID.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

public class ReOrderInfo extends ParentRequestVO{

	String mStringOrderId, mStringUserId;
	
	/**
	 * This key has no underscore, unlike the order_id key that PendingOrderInfo sends.
	 */
	public static final String PARAM_ORDER_ID = "orderid";
	public static final String PARAM_USER_ID = "userid";
	
	public ReOrderInfo(String OrderId, String UserId) {
		this.mStringOrderId = OrderId;
		this.mStringUserId = UserId;
	}
	
	@Override
	public JSONObject generateRequest() {
		JSONObject json = new JSONObject();
		try{
			json.put("seller_id", Tags.SUPPLIER_ID);
			json.put(PARAM_ORDER_ID, mStringOrderId);
			json.put(PARAM_USER_ID, mStringUserId);
		}catch(Exception e){
			e.printStackTrace();
		}
		return json;
	}
	
}
