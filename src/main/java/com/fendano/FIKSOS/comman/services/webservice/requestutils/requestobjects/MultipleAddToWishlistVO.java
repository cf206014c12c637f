/*
 * Builds one JSON body that adds several products to the wishlist at once. Each ProductVO supplies
 * its own entry through generateWishlistJson, and these are collected into the "products" array. A
 * caller-built JSONArray is sent alongside as all_products. Unlike most request objects here, the
 * seller id comes from the constructor.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.vos.ProductVO;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MultipleAddToWishlistVO extends ParentRequestVO {

	String userId, email, sellerId;
	ArrayList<ProductVO> productDetailVOs;
	JSONArray jsonMultipleData;
	
	public static final String PARAM_ALL_PRODUCTS = "all_products";

	public MultipleAddToWishlistVO(ArrayList<ProductVO> productDetailVOs, String email, String userId, String sellerId, JSONArray jsonMultipleData) {
		this.productDetailVOs = productDetailVOs;
		this.email = email;
		this.userId = userId;
		this.sellerId = sellerId;
		this.jsonMultipleData = jsonMultipleData;

	}

	@Override
	public JSONObject generateRequest() {
		JSONObject json = new JSONObject();
		try {
			JSONArray jsonArray = new JSONArray();
			for (ProductVO product : productDetailVOs) {
				jsonArray.put(product.generateWishlistJson());
			}
			
			// The array is attached only after the loop finishes, so a null list or a failing
			// product is caught below and leaves json with no product keys at all.
			json.put("products", jsonArray);
			json.put("userid", userId);
			json.put("email", email);
			json.put("seller_id", sellerId);
			json.put(PARAM_ALL_PRODUCTS, jsonMultipleData);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}

}
