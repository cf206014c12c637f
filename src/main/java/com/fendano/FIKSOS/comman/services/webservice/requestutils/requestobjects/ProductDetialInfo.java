/*
 * Builds the JSON body for one product's detail request, combining the product id with user, group
 * and device details. The seller id is a constructor argument rather than Tags.SUPPLIER_ID, and
 * the product key is "productid" with no underscore.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

public class ProductDetialInfo extends ParentRequestVO {

	String productId, supplierId, userId, mStringEmail, mStringGroupID, mStringDeviceID, mStringDeviceType, mStringDeviceToken;

	public static final String PARAM_PRODUCT_ID = "productid";
	public static final String PARAM_SELLER_ID = "seller_id";
	public static final String PARAM_USER_ID = "userid";

	/**
	 * The user id is the second argument and the supplier id the third, so they are easy to swap;
	 * supplierId is the value that goes out as seller_id.
	 */
	public ProductDetialInfo(String productId, String userId, String supplierId, String Email, String GroupID, String DeviceId, String DeviceType, String Token) {
		this.productId = productId;
		this.userId = userId;
		this.supplierId = supplierId;
		this.mStringEmail = Email;
		this.mStringGroupID = GroupID;
		this.mStringDeviceID = DeviceId;
		this.mStringDeviceType = DeviceType;
		this.mStringDeviceToken = Token;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject json = new JSONObject();
		try {
			json.put(PARAM_PRODUCT_ID, productId);
			json.put(PARAM_USER_ID, userId);
			json.put(PARAM_SELLER_ID, supplierId);
			json.put("email", mStringEmail);
			json.put("group_id", mStringGroupID);
			json.put("device_id", mStringDeviceID);
			json.put("device_type", mStringDeviceType);
			json.put("device_token", mStringDeviceToken);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}

}
