/*
 * Builds the JSON body for a product alert request with the seller id from Tags.SUPPLIER_ID. It
 * sends, all as strings, the customer's email and id, the alert type, and the product's type, SKU,
 * stock quantity, price and id, along with a customer flag. The constructor takes ten strings in a
 * fixed order, and generateRequest writes each under its own PARAM_ key.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

public class PriceDropInfo extends ParentRequestVO {

	String mStringEmail, mStringAlertTypeID, mStringCustomerID, mStringProductType, mStringSKU, mStringQTY, mStringPrice, mStringType, mIs_Customer, mProductID;

	/**
	 * The email key here is customer_email, not the plain email key the other request objects use.
	 */
	public static final String PARAM_EMAIL = "customer_email";
	public static final String PARAM_ALERT_TYPE_ID = "alert_type_id";
	public static final String PARAM_CUSTOMER_ID = "customer_id";
	public static final String PARAM_PRODUCT_TYPE = "product_type";
	public static final String PARAM_PRODUCT_SKU = "product_sku";
	public static final String PARAM_STOCK_QTY = "stock_qty";
	public static final String PARAM_PRODUCT_PRICE = "product_price";
	public static final String PARAM_TYPE = "type";
	public static final String PARAM_SELLER_ID = "seller_id";
	public static final String PARAM_IS_CUSTOMER = "is_customer";
	public static final String PARAM_PRODUCT_ID = "product_id";
	
	/**
	 * Ten String parameters mean the compiler cannot catch a misordered call; keep the order
	 * Email, AlertTypeID, CustomerID, ProductType, SKU, QTY, Price, Type, isCustomer, pproductID.
	 */
	public PriceDropInfo(String Email, String AlertTypeID, String CustomerID, String ProductType, String SKU, String QTY, String Price, String Type, String isCustomer, String pproductID) {
		this.mStringEmail = Email;
		this.mStringAlertTypeID = AlertTypeID;
		this.mStringCustomerID = CustomerID;
		this.mStringProductType = ProductType;
		this.mStringSKU = SKU;
		this.mStringQTY = QTY;
		this.mStringPrice = Price;
		this.mStringType = Type;
		this.mIs_Customer = isCustomer;
		this.mProductID = pproductID;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject json = new JSONObject();
		try {
			json.put(PARAM_SELLER_ID, Tags.SUPPLIER_ID);
			json.put(PARAM_EMAIL, mStringEmail);
			json.put(PARAM_ALERT_TYPE_ID, mStringAlertTypeID);
			json.put(PARAM_CUSTOMER_ID, mStringCustomerID);
			json.put(PARAM_PRODUCT_TYPE, mStringProductType);
			json.put(PARAM_PRODUCT_SKU, mStringSKU);
			json.put(PARAM_STOCK_QTY, mStringQTY);
			json.put(PARAM_PRODUCT_PRICE, mStringPrice);
			json.put(PARAM_TYPE, mStringType);
			json.put(PARAM_IS_CUSTOMER, mIs_Customer);
			json.put(PARAM_PRODUCT_ID, mProductID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}

}
