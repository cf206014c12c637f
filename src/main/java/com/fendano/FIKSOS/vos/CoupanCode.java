/*
 * Groups a supplier id and a parameter string with a list that, despite its name paymentTypeVOs,
 * holds CoupanVO entries; all three are null until set, and the list is stored by reference, not
 * copied.
 */
package com.fendano.FIKSOS.vos;

import java.util.ArrayList;

public class CoupanCode {
	String supplierID;
	String paramJSON;
	ArrayList<CoupanVO> paymentTypeVOs;
	public String getSupplierID() {
		return supplierID;
	}
	public void setSupplierID(String supplierID) {
		this.supplierID = supplierID;
	}
	public String getParamJSON() {
		return paramJSON;
	}
	public void setParamJSON(String paramJSON) {
		this.paramJSON = paramJSON;
	}
	public ArrayList<CoupanVO> getPaymentTypeVOs() {
		return paymentTypeVOs;
	}
	public void setPaymentTypeVOs(ArrayList<CoupanVO> paymentTypeVOs) {
		this.paymentTypeVOs = paymentTypeVOs;
	}

	
}
