/*
 * Carries one cart entry's product, pricing, stock-quantity and image values between the code that
 * fills it and the code that reads it, with no logic beyond plain getters and setters. Every field
 * except Sets is a reference type and stays null until its setter is called, while Sets is an int
 * and starts at 0. Prices, quantities and limits are all kept as text, so any arithmetic or
 * comparison needs the caller to parse them and handle null or non-numeric values.
 */
package com.fendano.FIKSOS.vos;

import org.json.JSONObject;

public class AddCartMuTiVarient {
	private String SETProductID;
	private String Piece;
	/**
	 * The only primitive field, so an unset count reads as 0 rather than null, and a caller cannot
	 * tell that apart from an explicit zero.
	 */
	private int Sets;
	private String SKU;
	private String UnitPrice;
	private String oil_MRP;
	private String oil_WSP;
	private String ImageURL;
	/**
	 * The two JSONObject fields store the caller's object itself, not a copy, so later changes
	 * made through the setter's argument or the getter's result show up in this holder too.
	 */
	private JSONObject JSONRequestColor;
	private JSONObject JsonResquestSize;
	private String AttributeString;
	private String ChildID;
	private String srp;
	private String EachPrice;
	private String SpecialPrice;
	private String Discount;
	private String MagnetoID;
	/**
	 * Quantity is text like the MinQty, MaxQty and QtIncrement fields below, so comparing it
	 * against those limits means parsing each one first.
	 */
	private String str_Quantity;
	private String StockStatus;
	private String QtIncrement;
	private String MinQty;
	private String MaxQty;

	public String getStr_Quantity() {
		return str_Quantity;
	}

	public String getStockStatus() {
		return StockStatus;
	}

	public String getQtIncrement() {
		return QtIncrement;
	}

	public String getMinQty() {
		return MinQty;
	}

	public String getMaxQty() {
		return MaxQty;
	}

	/**
	 * Returns a field declared just below; declaration order does not matter for Java field
	 * access, so this reads the same value set by setAvailableStock.
	 */
	public String getAvailableStock() {
		return AvailableStock;
	}

	private String AvailableStock;
	private String PackageDetails;

	public String getPackageDetails() {
		return PackageDetails;
	}

	public String getEachPrice() {
		return EachPrice;
	}

	public String getSpecialPrice() {
		return SpecialPrice;
	}

	public String getDiscount() {
		return Discount;
	}

	public String getMagnetoID() {
		return MagnetoID;
	}

	public void setStr_Quantity(String str_Quantity) {
		this.str_Quantity = str_Quantity;
	}

	public void setStockStatus(String stockStatus) {
		StockStatus = stockStatus;
	}

	public void setQtIncrement(String qtIncrement) {
		QtIncrement = qtIncrement;
	}

	public void setMinQty(String minQty) {
		MinQty = minQty;
	}

	public void setMaxQty(String maxQty) {
		MaxQty = maxQty;
	}

	public void setAvailableStock(String availableStock) {
		AvailableStock = availableStock;
	}

	public void setPackageDetails(String packageDetails) {
		PackageDetails = packageDetails;
	}

	public void setEachPrice(String eachPrice) {
		EachPrice = eachPrice;
	}

	public void setSpecialPrice(String specialPrice) {
		SpecialPrice = specialPrice;
	}

	public void setDiscount(String discount) {
		Discount = discount;
	}

	public void setMagnetoID(String magnetoID) {
		MagnetoID = magnetoID;
	}

	public String getSETProductID() {
		return SETProductID;
	}

	public void setSETProductID(String sETProductID) {
		SETProductID = sETProductID;
	}

	public String getSrp() {
		return srp;
	}

	public void setSrp(String srp) {
		this.srp = srp;
	}

	public String getAttributeString() {
		return AttributeString;
	}

	public void setAttributeString(String attributeString) {
		AttributeString = attributeString;
	}

	public String getChildID() {
		return ChildID;
	}

	public void setChildID(String childID) {
		ChildID = childID;
	}

	public JSONObject getJSONRequestColor() {
		return JSONRequestColor;
	}

	public JSONObject getJsonResquestSize() {
		return JsonResquestSize;
	}

	public void setJSONRequestColor(JSONObject jSONRequestColor) {
		JSONRequestColor = jSONRequestColor;
	}

	public void setJsonResquestSize(JSONObject jsonResquestSize) {
		JsonResquestSize = jsonResquestSize;
	}

	public void setImageURL(String imageURL) {
		ImageURL = imageURL;
	}

	public String getImageURL() {
		return ImageURL;
	}

	public String getPiece() {
		return Piece;
	}

	public int getSets() {
		return Sets;
	}

	public void setPiece(String piece) {
		Piece = piece;
	}

	public void setSets(int sets) {
		Sets = sets;
	}

	public String getSKU() {
		return SKU;
	}

	public void setSKU(String sKU) {
		SKU = sKU;
	}

	public String getUnitPrice() {
		return UnitPrice;
	}

	public void setUnitPrice(String unitPrice) {
		UnitPrice = unitPrice;
	}

	public String getOil_MRP() {
		return oil_MRP;
	}

	public void setOil_MRP(String oil_MRP) {
		this.oil_MRP = oil_MRP;
	}

	public String getOil_WSP() {
		return oil_WSP;
	}

	public void setOil_WSP(String oil_WSP) {
		this.oil_WSP = oil_WSP;
	}

}
