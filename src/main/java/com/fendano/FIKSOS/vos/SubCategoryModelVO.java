/*
 * Holds the name, id, active flag, level and type of one subcategory, each as a string that is set
 * and read through plain accessors with no checks.
 */
package com.fendano.FIKSOS.vos;

public class SubCategoryModelVO {
	/**
	 * Even the active flag and the level are strings, kept exactly as set. Nothing parses them,
	 * and each stays null until its setter runs.
	 */
	private String str_SubCategoryName, str_SubCategoryID, str_SubIsActive,str_SubLevel,
	str_SubType;
	public String getStr_SubCategoryName() {
		return str_SubCategoryName;
	}
	public String getStr_SubCategoryID() {
		return str_SubCategoryID;
	}
	public String getStr_SubIsActive() {
		return str_SubIsActive;
	}
	public String getStr_SubLevel() {
		return str_SubLevel;
	}
	public String getStr_SubType() {
		return str_SubType;
	}

	public void setStr_SubCategoryName(String str_SubCategoryName) {
		this.str_SubCategoryName = str_SubCategoryName;
	}

	public void setStr_SubCategoryID(String str_SubCategoryID) {
		this.str_SubCategoryID = str_SubCategoryID;
	}

	public void setStr_SubIsActive(String str_SubIsActive) {
		this.str_SubIsActive = str_SubIsActive;
	}

	public void setStr_SubLevel(String str_SubLevel) {
		this.str_SubLevel = str_SubLevel;
	}

	public void setStr_SubType(String str_SubType) {
		this.str_SubType = str_SubType;
	}

}
