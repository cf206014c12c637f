/*
 * Adds a shipment method name plus two double amounts, a tax and a shipment charge, to
 * ProductDetailVO. Each is set and read through plain accessors.
 */
package com.fendano.FIKSOS.vos;

public class TaxChargeVO extends ProductDetailVO {
    String shipmentMethod;
    /**
     * Both amounts default to 0.0 until set.
     */
    double mTax,mShipment;

    public String getShipmentMethod() {
        return shipmentMethod;
    }

    public void setShipmentMethod(String shipmentMethod) {
        this.shipmentMethod = shipmentMethod;
    }

    public double getmTax() {
        return mTax;
    }

    public void setmTax(double mTax) {
        this.mTax = mTax;
    }

    public double getmShipment() {
        return mShipment;
    }

    public void setmShipment(double mShipment) {
        this.mShipment = mShipment;
    }
}
