/*
 * Describes one category by name, id, active flag, level and type, all as text, together with a
 * list of SubCategoryModelVO children. Each field stays null until set, so readers must handle a
 * missing list or value.
 */
package com.fendano.FIKSOS.vos;

import java.util.ArrayList;

public class CategoryModelProductVO {
    private String str_CategoryName;
    private String str_CategoryID;
    private String str_IsActive;
    /**
     * Level is text here, unlike the int level in CategoryVO, so numeric use requires parsing.
     */
    private String str_Level;
    private String str_Type;

    public String getStr_CategoryName() {
        return str_CategoryName;
    }

    public String getStr_CategoryID() {
        return str_CategoryID;
    }

    public String getStr_IsActive() {
        return str_IsActive;
    }

    public void setStr_CategoryName(String str_CategoryName) {
        this.str_CategoryName = str_CategoryName;
    }

    public void setStr_CategoryID(String str_CategoryID) {
        this.str_CategoryID = str_CategoryID;
    }

    public void setStr_IsActive(String str_IsActive) {
        this.str_IsActive = str_IsActive;
    }

    public String getStr_Level() { return str_Level;  }

    public String getStr_Type() {
        return str_Type;
    }

    public void setStr_Level(String str_Level) {
        this.str_Level = str_Level;
    }

    public void setStr_Type(String str_Type) {
        this.str_Type = str_Type;
    }

    /**
     * Returns the stored list itself, declared further down, so adding or removing elements
     * through it changes the list this object holds.
     */
    public ArrayList<SubCategoryModelVO> getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(ArrayList<SubCategoryModelVO> subCategory) {
        this.subCategory = subCategory;
    }

    private ArrayList<SubCategoryModelVO> subCategory;

}
