package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.vos.ProductDetailVO;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Request to change the quantities of cart lines (UpdateCartService): product id, quantity and item id
 * of each line as ProductDetailVO.updateCartJson() builds them. Not the response VO vos.UpdateCartVO.
 */
public class UpdateCartVO extends ParentRequestVO {

	public static final String PARAM_PRODUCTS = "products";

	String mStringEmail, mStringUserId, mStringSellerId;
	ArrayList<ProductDetailVO> mArrayListProducts;

	public UpdateCartVO(ArrayList<ProductDetailVO> products, String email, String userId, String sellerId) {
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
			for (ProductDetailVO product : mArrayListProducts) {
				jsonArray.put(product.updateCartJson());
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
