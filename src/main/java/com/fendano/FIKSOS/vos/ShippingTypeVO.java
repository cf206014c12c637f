/*
 * Describes one shipping option as plain mutable fields: a title, a price, a tax amount, a code
 * and two text flags, each with a getter and setter. The doubles start at 0.0 and the strings at
 * null until they are set. Only title and price take part in the text form.
 */
package com.fendano.FIKSOS.vos;

public class ShippingTypeVO {

    String shippingTitle;
    double shippingPrice;
    /**
     * Three string fields share one declaration. EnableDeliverySlot and ListRefresh_Not are kept
     * as text and are not parsed here, so readers decide which values count as on or off and how
     * to treat null.
     */
    String shippingCode, EnableDeliverySlot, ListRefresh_Not;
    double shippingTaxAmount;

    public String getListRefresh_Not() {
        return ListRefresh_Not;
    }

    public void setListRefresh_Not(String listRefresh_Not) {
        ListRefresh_Not = listRefresh_Not;
    }

    public String getEnableDeliverySlot() {
        return EnableDeliverySlot;
    }

    public void setEnableDeliverySlot(String enableDeliverySlot) {
        EnableDeliverySlot = enableDeliverySlot;
    }

    public double getShippingTaxAmount() {
        return shippingTaxAmount;
    }

    public void setShippingTaxAmount(double shippingTaxAmount) {
        this.shippingTaxAmount = shippingTaxAmount;
    }

    public String getShippingTitle() {
        return shippingTitle;
    }

    /**
     * Only title and price appear, and the double price is wrapped in quotes as if it were text.
     * Code, tax and the flags are left out. With title Standard and price 40.0 the result is
     * ShippingTypeVO{shippingTitle='Standard', shippingPrice='40.0'}.
     */
    @Override
    public String toString() {
        return "ShippingTypeVO{" +
                "shippingTitle='" + shippingTitle + '\'' +
                ", shippingPrice='" + shippingPrice + '\'' +
                '}';
    }

    public void setShippingTitle(String shippingTitle) {
        this.shippingTitle = shippingTitle;
    }

    public double getShippingPrice() {
        return shippingPrice;
    }

    public void setShippingPrice(double shippingPrice) {
        this.shippingPrice = shippingPrice;
    }

    public String getShippingCode() {
        return shippingCode;
    }

    public void setShippingCode(String shippingCode) {
        this.shippingCode = shippingCode;
    }


}
