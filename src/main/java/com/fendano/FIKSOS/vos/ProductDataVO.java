/*
 * Holds one product row: its name, SKU, product id, a boxed quantity, an int count named
 * allPiecesData and an error message text, each with a plain getter and setter.
 */
package com.fendano.FIKSOS.vos;

public class ProductDataVO {
    private String PrdName;
    private String PrdSKU;
    private String PrdProductID;
    /**
     * Boxed, so the quantity is null until set, unlike allPiecesData, which defaults to 0.
     */
    private Double PrdQty;
    private int allPiecesData;
    private String str_PrdErrorMsg;

    public String getStr_PrdErrorMsg() {
        return str_PrdErrorMsg;
    }

    public void setStr_PrdErrorMsg(String str_PrdErrorMsg) {
        this.str_PrdErrorMsg = str_PrdErrorMsg;
    }

    public String getPrdName() {
        return PrdName;
    }

    public void setPrdName(String prdName) {
        PrdName = prdName;
    }

    public String getPrdSKU() {
        return PrdSKU;
    }

    public void setPrdSKU(String prdSKU) {
        PrdSKU = prdSKU;
    }

    public String getPrdProductID() {
        return PrdProductID;
    }

    public void setPrdProductID(String prdProductID) {
        PrdProductID = prdProductID;
    }

    /**
     * Returns null if setPrdQty was never called, and unboxing that null throws
     * NullPointerException.
     */
    public Double getPrdQty() {
        return PrdQty;
    }

    public void setPrdQty(Double prdQty) {
        PrdQty = prdQty;
    }

    public int getAllPiecesData() {
        return allPiecesData;
    }

    public void setAllPiecesData(int allPiecesData) {
        this.allPiecesData = allPiecesData;
    }
}
