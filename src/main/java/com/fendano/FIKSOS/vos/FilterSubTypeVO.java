/*
 * Holds one filter value as a plain mutable bean: an id, a label and an optional colour code, plus
 * a product count and a tick flag that listing code sets and reads back. The class checks nothing
 * itself.
 */
package com.fendano.FIKSOS.vos;

/**
 * One value of a listing filter, with the number of products having it and whether the user ticked it.
 */
public class FilterSubTypeVO {
    private String optionID, optionName, colorcode;
    /**
     * Defaults to 0 when never set, and nothing stops a negative value.
     */
    private int productCount;
    /**
     * Starts false, so a value counts as unticked until setIsSelected(true) is called.
     */
    private boolean isSelected;

    public String getOptionID() {
        return optionID;
    }

    public void setOptionID(String optionID) {
        this.optionID = optionID;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public String getColorcode() {
        return colorcode;
    }

    public void setColorcode(String colorcode) {
        this.colorcode = colorcode;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
