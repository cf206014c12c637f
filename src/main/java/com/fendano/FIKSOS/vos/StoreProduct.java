/*
 * Models one store product as a bean of strings, doubles and flags, and turns it into the JSON
 * objects that carry it to a cart or a wishlist. Callers fill the fields through setters and then
 * call generateCartJson or generateWishlistJson. Each of these builds a fresh JSONObject from the
 * getters and also stores it as the only entry of a new productsArray. Equality is by sku alone.
 * The constructor prepares a wrapper object whose "data" key holds an empty order object, and
 * neither generate method touches it.
 */
package com.fendano.FIKSOS.vos;

import com.fendano.FIKSOS.comman.utils.Tags;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class StoreProduct {

	/**
	 * Ids, pickup and delivery flags and the tax rate are all held as strings and are copied into
	 * the cart JSON as they stand, with no parsing.
	 */
	private String categoryId, stringPickupOnly , product_id , sku , imgUrl ,name,TaxRate;
	private boolean isInCart , isInOrderList;
	/**
	 * The cart JSON ignores this quantity and always sends "1.0", so a chosen quantity has to
	 * travel by some other route.
	 */
	private double   selectedQuantity;
	/**
	 * Zero here means no price: generateCartJson sends an empty string instead of "0.0".
	 */
	private double price;
	String cashondelivery;
	private String homeType;
	private String stringPickup_COD;
	private String typeId;
	private String discount;
	private String externalURL;
	private String itemJson;
	/**
	 * The cart JSON calls equalsIgnoreCase on available_stock and discount, so both must be set to
	 * a non-null string, even "", before generateCartJson runs.
	 */
	private String available_stock;
	private String maximum_qty;
	private String minimum_qty;

	public String getSpecial_code1() {
		return special_code1;
	}

	public void setSpecial_code1(String special_code1) {
		this.special_code1 = special_code1;
	}

	private String special_code1;

	public String getItemThemeID() {
		return ItemThemeID;
	}

	public void setItemThemeID(String itemThemeID) {
		ItemThemeID = itemThemeID;
	}

	private String ItemThemeID;


	public String getCustomAttributeStock() {
		return CustomAttributeStock;
	}

	public void setCustomAttributeStock(String customAttributeStock) {
		CustomAttributeStock = customAttributeStock;
	}

	private String CustomAttributeStock;


	public String getBrandID() {
		return BrandID;
	}

	public void setBrandID(String brandID) {
		BrandID = brandID;
	}

	private String BrandID;

    /**
     * Built once by the constructor: mainJSONObject maps "data" to orderJSONObject, so anything
     * later put into orderJSONObject shows up under that key.
     */
    JSONObject mainJSONObject,orderJSONObject;
	/**
	 * Replaced with a new array on each generate call, so it holds only the object from the most
	 * recent call.
	 */
	JSONArray productsArray ;




	/**
	 * A failure while building the JSON skeleton is printed and swallowed, which leaves the object
	 * usable with whichever fields were already assigned.
	 */
	public StoreProduct() {
		try {
			mainJSONObject = new JSONObject();
			orderJSONObject = new JSONObject();

			mainJSONObject.put("data", orderJSONObject);

		    productsArray = new JSONArray();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public ArrayList<ProductTagVO> getProductTagVOS() {
		return productTagVOS;
	}

	public void setProductTagVOS(ArrayList<ProductTagVO> productTagVOS) {
		this.productTagVOS = productTagVOS;
	}

	private ArrayList<ProductTagVO> productTagVOS;


	public String getStock_status() {
		return stock_status;
	}

	public void setStock_status(String stock_status) {
		this.stock_status = stock_status;
	}

	public String getRestock_date() {
		return restock_date;
	}

	public void setRestock_date(String restock_date) {
		this.restock_date = restock_date;
	}

	public String getExpiration_date() {
		return expiration_date;
	}

	public void setExpiration_date(String expiration_date) {
		this.expiration_date = expiration_date;
	}

	private String stock_status;
	private String restock_date;
	private String expiration_date;




	public String getProductHomeType() {
		return productHomeType;
	}

	public void setProductHomeType(String productHomeType) {
		this.productHomeType = productHomeType;
	}

	private String productHomeType;

	public String getStringPickup_COD() {
		return stringPickup_COD;
	}

	public void setStringPickup_COD(String stringPickup_COD) {
		this.stringPickup_COD = stringPickup_COD;
	}

	public String getMute_CheckValue() {
		return Mute_CheckValue;
	}

	public void setMute_CheckValue(String muteCheckValue) {
		Mute_CheckValue = muteCheckValue;
	}

	private String Mute_CheckValue;
	/**
	 * Public as well as exposed through accessors, so a direct write and the setter change the
	 * same value.
	 */
	public String qty_increment;

	public String getQty_increment() {
		return qty_increment;
	}

	public void setQty_increment(String qty_increment) {
		this.qty_increment = qty_increment;
	}

	public String getExternalURL() {
		return externalURL;
	}

	public void setExternalURL(String externalURL) {
		this.externalURL = externalURL;
	}

	public boolean isInCart() {
		return isInCart;
	}

	public void setInCart(boolean isInCart) {
		this.isInCart = isInCart;
	}

	private String categoryName;

	public String getCategoryName() {
		return categoryName;
	}
	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	private String magentoId;
	private String discription;

	public String getMagentoId() {
		return magentoId;
	}

	public void setMagentoId(String magentoId) {
		this.magentoId = magentoId;
	}

	public String getDiscription() {
		return discription;
	}

	public void setDiscription(String discription) {
		this.discription = discription;
	}

	public String getMaximum_qty() {
		return maximum_qty;
	}

	public void setMaximum_qty(String maximum_qty) {
		this.maximum_qty = maximum_qty;
	}

	public String getAvailable_stock() {
		return available_stock;
	}

	public void setAvailable_stock(String available_stock) {
		this.available_stock = available_stock;
	}

	public String getMinimum_qty() {
		return minimum_qty;
	}

	public void setMinimum_qty(String minimum_qty) {
		this.minimum_qty = minimum_qty;
	}

	public String getUniqueId() {
		return uniqueId;
	}

	public void setUniqueId(String uniqueId) {
		this.uniqueId = uniqueId;
	}

	private String uniqueId;

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getProductDetailType() {
		return productDetailType;
	}

	public void setProductDetailType(String productDetailType) {
		this.productDetailType = productDetailType;
	}

	public String getHomeType() {
		return homeType;
	}

	public void setHomeType(String homeType) {
		this.homeType = homeType;
	}

	private String productDetailType;


	public boolean isInOrderList() {
		return isInOrderList;
	}

	public void setInOrderList(boolean isInOrderList) {
		this.isInOrderList = isInOrderList;
	}

	private String smallimgUrl;

	public String getSmallimgUrl() {
		return smallimgUrl;
	}

	public void setSmallimgUrl(String smallimgUrl) {
		this.smallimgUrl = smallimgUrl;
	}

	private String specialprice;


	public String getSpecialprice() {
		return specialprice;
	}

	public void setSpecialprice(String specialprice) {
		this.specialprice = specialprice;
	}
	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}
	private String upcNumber;

	public String getUpcNumber() {
		return upcNumber;
	}
	public void setUpcNumber(String upcNumber) {
		this.upcNumber = upcNumber;
	}
	public double getPrice() {
		return price;
	}

	public String getItemJson() {
		return itemJson;
	}

	public void setItemJson(String itemJson) {
		this.itemJson = itemJson;
	}

	public String getProductDetailsJson() {
		return productDetailsJson;
	}

	public void setProductDetailsJson(String productDetailsJson) {
		this.productDetailsJson = productDetailsJson;
	}

	private String productDetailsJson;
	public void setPrice(double price) {
		this.price = price;
	}

	public String getProduct_id() {
		return product_id;
	}

	public void setProduct_id(String product_id) {
		this.product_id = product_id;
	}

	public String getSku() {
		return sku;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}

	public String getImgUrl() {
		return imgUrl;
	}
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getStringPickupOnly() {
		return stringPickupOnly;
	}

	public void setStringPickupOnly(String stringPickupOnly) {
		this.stringPickupOnly = stringPickupOnly;
	}
	public String getCashondelivery() {
		return cashondelivery;
	}

	public void setCashondelivery(String cashondelivery) {
		this.cashondelivery = cashondelivery;
	}
	public String getTaxRate() {
		return TaxRate;
	}

	public void setTaxRate(String taxRate) {
		TaxRate = taxRate;
	}

	public double getSelectedQuantity() {
		return selectedQuantity;
	}

	public void setSelectedQuantity(double selectedQuantity) {
		this.selectedQuantity = selectedQuantity;
	}

	/**
	 * Two products are equal when their sku strings match, whatever else differs. The argument is
	 * cast to StoreProduct and its sku is compared with this one's, so it must be a StoreProduct
	 * whose sku is not null.
	 */
	@Override
	public boolean equals(Object obj) {
		return ((StoreProduct)obj).getSku().equals(sku);
	}

	/**
	 * Builds the cart entry for this product, mostly field by field from the getters. Because
	 * JSONObject.put drops a key whose value is null, an unset string field simply leaves its key
	 * out. Any exception stops the filling part way, and the object is returned with the keys put
	 * so far.
	 */
	public JSONObject generateCartJson(){

		JSONObject productObject = new JSONObject();

		productsArray = new JSONArray();

		try {

			productObject.put("qty_increment", getQty_increment());
			productObject.put("typeid", getTypeId());
			productObject.put("product_home_type", getProductHomeType());
			productObject.put("name", getName());

			productObject.put("product_pickuponly", getStringPickupOnly());
			productObject.put("pickup_cod", getStringPickup_COD());

			productObject.put("cash_on_delivery", getCashondelivery());
			productObject.put("tax_rate", getTaxRate());

			// For "" both branches put the same empty value. A null discount throws here, so every
			// key after this point is missing from the result.
			if (getDiscount().equalsIgnoreCase("")){
				productObject.put("discount", "");

			}
			else{
				productObject.put("discount", getDiscount());
			}

			productObject.put("minimum_quantity", getMinimum_qty());
			productObject.put("maximum_quantity", getMaximum_qty());

			productObject.put("sku", getSku());

			// Every cart entry starts at quantity "1.0", whatever selectedQuantity holds.
			productObject.put("qty", "1.0");

			productObject.put("var_ois_special_code_1", "");
			productObject.put("var_ois_special_code_2", "");
			productObject.put("var_ois_special_code_3", "");


		    // With price 0.0 the result is "price": "". With price 12.5 it is "price": "12.5".
		    if (getPrice() == 0.0){
				productObject.put("price", "");
			}
            else{
				productObject.put("price", String.valueOf(getPrice()));

			}

			// String.valueOf on a null String yields the text "null", so an unset special price is
			// sent as "null" and not left out.
			productObject.put("specialprice", String.valueOf(getSpecialprice()));
			productObject.put("image", getImgUrl());

			// A null stock throws here, exactly as a null discount does above.
			if (getAvailable_stock().equalsIgnoreCase("")){
				productObject.put("available_stock", "");

			}
			else{
				productObject.put("available_stock", String.valueOf(getAvailable_stock()));
			}

			// The uniqueid key is filled from product_id, not from the uniqueId field, so it
			// always equals productid.
			productObject.put("uniqueid", getProduct_id());
			productObject.put("upc", getUpcNumber());
			productObject.put("status", "1");
			productObject.put("msg", "");
			productObject.put("productid", getProduct_id());

			// The seller comes from the shared Tags.SUPPLIER_ID constant and not from any field of
			// this product.
			productObject.put("seller_id", Tags.SUPPLIER_ID);
			productObject.put("product_detail_type",getProductDetailType());

			productObject.put("custom_option_price", "");
			productObject.put("attribute_string", "");

			JSONArray attributeArray = new JSONArray();

            // Puts the same empty value again. put overwrites, so the key appears once.
            productObject.put("attribute_string","");
			productObject.put("attributes", attributeArray);

			// The array is new for this call, so it ends up holding just this one object.
			productsArray.put(productObject);


		} catch (Exception e) {
			// The trace is printed and the caller still receives the object, possibly with only
			// some keys.
			e.printStackTrace();
		}

		return productObject;
	}




	/**
	 * Builds the smaller wishlist entry: identity, display name, image, detail type and seller.
	 * Missing string fields just drop their keys, and no getter here is dereferenced, so null
	 * fields cannot make it fail.
	 */
	public JSONObject generateWishlistJson(){

		JSONObject productObject = new JSONObject();

		productsArray = new JSONArray();

		try {

			productObject.put("sku", getSku());
			productObject.put("name", getName());
			productObject.put("image", getImgUrl());
			productObject.put("product_detail_type",getProductDetailType());
			productObject.put("seller_id", Tags.SUPPLIER_ID);
			productObject.put("productid", getProduct_id());

			// As in generateCartJson, the array is reset first, so it keeps only this entry.
			productsArray.put(productObject);


		} catch (Exception e) {
			e.printStackTrace();
		}

		return productObject;
	}



}
