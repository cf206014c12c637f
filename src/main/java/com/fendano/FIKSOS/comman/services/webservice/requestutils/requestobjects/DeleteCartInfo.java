/*
 * Builds the JSON request for removing cart items. Besides a single product id and item id, it can
 * carry a JSONArray of products under "all_products". The constructor takes the email before the
 * user id.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeleteCartInfo extends ParentRequestVO{

	public static final String PARAM_CUSTOMER_ID = "userid";
	public static final String PARAM_PRODUCT_ID = "productid";
	public static final String PARAM_ITEM_ID = "itemid";
	public static final String PARAM_ALL_PRODUCTS = "all_products";
	public static final String PARAM_TYPE = "type";
	public static final String PARAM_EMAIL = "email";
	/**
	 * itemID goes out under "itemid" and mStringProductID under "productid"; when both are set,
	 * both are sent.
	 */
	String mStringUserID,mStringProductID,mStringEmail,itemID;

	JSONArray jsonDELETEARRAY;

	public DeleteCartInfo(String stringEmail, String stringUserId, String stringProductId, String stringItemId, JSONArray jsonArray) {
		super();
		this.mStringEmail = stringEmail;
		this.mStringUserID = stringUserId;
		this.mStringProductID = stringProductId;
		this.itemID = stringItemId;
		this.jsonDELETEARRAY = jsonArray;
	}

	@Override
	public JSONObject generateRequest() {

		JSONObject object = new JSONObject();

		try {
			object.put("seller_id",Tags.SUPPLIER_ID);
			object.put(PARAM_EMAIL,mStringEmail);
			object.put(PARAM_PRODUCT_ID,mStringProductID);
			object.put(PARAM_ITEM_ID,itemID);
			object.put(PARAM_CUSTOMER_ID,mStringUserID);
			// The array is put as a nested JSON array, not as a string. If it is null, the key is
			// dropped and only the single ids remain.
			object.put(PARAM_ALL_PRODUCTS, jsonDELETEARRAY);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;

	}

}
