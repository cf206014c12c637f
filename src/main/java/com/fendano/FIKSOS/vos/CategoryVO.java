/*
 * Models a category tree node: each CategoryVO has a name, id, active flag, type, icon URL, theme
 * id and int level, plus a list of child CategoryVO objects that can nest to any depth. The child
 * list must be supplied through setArrayListCategory before addCategoryToList is used.
 */
package com.fendano.FIKSOS.vos;

import java.util.ArrayList;

public class CategoryVO {
	String stringCategoryName, stringCategoryId, stringIsActive;
	ArrayList<CategoryVO> arrayListCategory;
	String type,ImageURLIcon;

	public String getThemeID_CategoryPage() {
		return ThemeID_CategoryPage;
	}

	public void setThemeID_CategoryPage(String themeID_CategoryPage) {
		ThemeID_CategoryPage = themeID_CategoryPage;
	}

	String ThemeID_CategoryPage;
	/**
	 * Starts at 0, so a node whose level was never set reads as level 0.
	 */
	int level=0;
	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getImageURLIcon() {
		return ImageURLIcon;
	}

	public void setImageURLIcon(String ImageURLIcon) {
		this.ImageURLIcon = ImageURLIcon;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getStringIsActive() {
		return stringIsActive;
	}

	public void setStringIsActive(String stringIsActive) {
		this.stringIsActive = stringIsActive;
	}

	public ArrayList<CategoryVO> getArrayListCategory() {
		return arrayListCategory;
	}

	public void setArrayListCategory(ArrayList<CategoryVO> arrayListCategory) {
		this.arrayListCategory = arrayListCategory;
	}

	public String getStringCategoryName() {
		return stringCategoryName;
	}

	public void setStringCategoryName(String stringCategoryName) {
		this.stringCategoryName = stringCategoryName;
	}

	public String getStringCategoryId() {
		return stringCategoryId;
	}

	public void setStringCategoryId(String stringCategoryId) {
		this.stringCategoryId = stringCategoryId;
	}

	
	/**
	 * Appends to whatever list was last set; if none was set the field is null and the call throws
	 * NullPointerException.
	 */
	public void addCategoryToList(CategoryVO categoryVO){
		arrayListCategory.add(categoryVO);
	}
}
