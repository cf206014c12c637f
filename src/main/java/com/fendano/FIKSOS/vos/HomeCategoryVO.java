/*
 * Groups a supplier id and a parameter string with a list of HomeCategoryTypeVO entries, in the
 * same shape as CoupanCode; the list is stored by reference and stays null until
 * setHomeCategoryTypeVOs is called.
 */
package com.fendano.FIKSOS.vos;

import java.util.ArrayList;

public class HomeCategoryVO {
	String supplierID;
	String paramJSON;
	ArrayList<HomeCategoryTypeVO> homeCategoryTypeVOs;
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
	public ArrayList<HomeCategoryTypeVO> getHomeCategoryTypeVOs() {
		return homeCategoryTypeVOs;
	}
	public void setHomeCategoryTypeVOs(
			ArrayList<HomeCategoryTypeVO> homeCategoryTypeVOs) {
		this.homeCategoryTypeVOs = homeCategoryTypeVOs;
	}
	
	
}
