/*
 * Groups a supplier id, a JSON parameter string and a list of PaymentTypeVO options. The getters
 * and setters store and return these references unchanged.
 */
package com.fendano.FIKSOS.vos;

import java.util.ArrayList;

public class PaymentVO {
	String paramJSON;
	ArrayList<PaymentTypeVO> paymentTypeVOs;
	String supplierID;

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

	public ArrayList<PaymentTypeVO> getPaymentTypeVOs() {
		return paymentTypeVOs;
	}

	public void setPaymentTypeVOs(ArrayList<PaymentTypeVO> paymentTypeVOs) {
		this.paymentTypeVOs = paymentTypeVOs;
	}
}
