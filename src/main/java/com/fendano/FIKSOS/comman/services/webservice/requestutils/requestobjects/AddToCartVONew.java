/*
 * Builds the add-to-cart request body: a "products" array with one generateCartJson() entry per
 * StoreProduct, followed by email, user id and seller id. The seller id here comes from the caller
 * rather than from Tags.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.vos.StoreProduct;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Request to add products of the home page / listing (StoreProduct) to the customer's cart (AddCartServiceNew):
 * each product as StoreProduct.generateCartJson() builds it.
 */
public class AddToCartVONew extends ParentRequestVO {

	public static final String PARAM_PRODUCTS = "products";

	/**
	 * The product list is held by reference, so changes made to it before generateRequest runs
	 * show up in the body.
	 */
	String mStringEmail, mStringUserId, mStringSellerId;
	ArrayList<StoreProduct> mArrayListProducts;

	public AddToCartVONew(ArrayList<StoreProduct> products, String email, String userId, String sellerId) {
		super();
		this.mArrayListProducts = products;
		this.mStringEmail = email;
		this.mStringUserId = userId;
		this.mStringSellerId = sellerId;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject json = new JSONObject();
		try {
			JSONArray jsonArray = new JSONArray();
			// An empty list yields "products": []. A null list throws here, and after the catch
			// generateRequest returns an empty object, since nothing was put yet.
			for (StoreProduct product : mArrayListProducts) {
				jsonArray.put(product.generateCartJson());
			}
			json.put(PARAM_PRODUCTS, jsonArray);
			json.put("email", mStringEmail);
			json.put("userid", mStringUserId);
			json.put("seller_id", mStringSellerId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}
}
