/*
 * Builds the JSON body for a pending-order request from an order id, user id and email, plus the
 * seller id from Tags.SUPPLIER_ID.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

public class PendingOrderInfo extends ParentRequestVO {

	String mStringUserId, mStringEmailId, mStringOrderId;

	public static final String PARAM_ORDER_ID = "order_id";
	public static final String PARAM_USER_ID = "userid";
	public static final String PARAM_Email_ID = "email";

	/**
	 * Arguments come in order id, user id, email order, which differs from the field declaration
	 * order; all three are plain Strings, so the compiler cannot catch a swap.
	 */
	public PendingOrderInfo(String OrderId, String UserId, String EmialId) {
		this.mStringUserId = UserId;
		this.mStringOrderId = OrderId;
		this.mStringEmailId = EmialId;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject json = new JSONObject();
		try {
			json.put("seller_id", Tags.SUPPLIER_ID);
			json.put(PARAM_ORDER_ID, mStringOrderId);
			json.put(PARAM_Email_ID, mStringEmailId);
			json.put(PARAM_USER_ID, mStringUserId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}

}
