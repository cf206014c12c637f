/*
 * Holds one list entry with a display name, an int type, a selection flag and a header text. It
 * also defines two int type constants, HEADER_TYPE and NAME_ALL_TYPE.
 */
package com.fendano.FIKSOS.vos;

public class ProductDetailsAttributeVO {

    private String mName;
    private int mType;
    private boolean bln_Selection;
    private String whichHeaderData;
    public String getWhichHeaderData() {
        return whichHeaderData;
    }

    public void setWhichHeaderData(String whichHeaderData) {
        this.whichHeaderData = whichHeaderData;
    }


    public boolean isBln_Selection() {
        return bln_Selection;
    }

    public void setBln_Selection(boolean bln_Selection) {
        this.bln_Selection = bln_Selection;
    }

    /**
     * Sets the name, type and header text. bln_Selection is not set here, so it stays false.
     */
    public ProductDetailsAttributeVO(String name, int type,String string) {
        mName = name;
        mType = type;
        whichHeaderData=string;
    }

    /**
     * Leaves every field at its default. Until setType is called, getType returns 0, which is the
     * same value as HEADER_TYPE.
     */
    public ProductDetailsAttributeVO() {

    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public static final int HEADER_TYPE = 0;
    public static final int NAME_ALL_TYPE = 1;


}
