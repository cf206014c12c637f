/*
 * Holds the priced summary of a cart on top of ProductDetailVO. That covers the subtotal, tax,
 * shipping amount and tax rate, discount and savings, the wallet amount, coupon and shipping
 * messages, and the lists of shipping types, coupons and product data. Callers set each value and
 * read it back through plain accessors, and nothing here computes one total from the others. It
 * declares Parcelable so that it can be handed around as a parcel.
 */
package com.fendano.FIKSOS.vos;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TaxChargeVO2 extends ProductDetailVO implements Parcelable {
    /**
     * The three amounts are doubles and start at 0.0. The wallet amount, by contrast, is held as a
     * string.
     */
    double subTotal;
    double taxAmount;
    double shipmentAmount;


    String shippingMessage;
    String couponMessage;

    public double getShippingTaxRate() {
        return shippingTaxRate;
    }

    public void setShippingTaxRate(double shippingTaxRate) {
        this.shippingTaxRate = shippingTaxRate;
    }

    /**
     * Kept apart from taxAmount; nothing here applies this rate to shipmentAmount.
     */
    double shippingTaxRate;

    public String getShippingRuleMessage() {
        return shippingRuleMessage;
    }

    public void setShippingRuleMessage(String shippingRuleMessage) {
        this.shippingRuleMessage = shippingRuleMessage;
    }

    String shippingRuleMessage;

    public ArrayList<ProductDataVO> getAllProductData() {
        return AllProductData;
    }

    public void setAllProductData(ArrayList<ProductDataVO> allProductData) {
        AllProductData = allProductData;
    }

    /**
     * The setter stores the caller's list itself, so later changes the caller makes to that list
     * show through the getter.
     */
    ArrayList<ProductDataVO> AllProductData;
    String couponStatus;
    /**
     * Unlike the other money values this is a string, passed through unparsed.
     */
    String wallet_amt;

    public ArrayList<CounponlistTypeVO> getCounponlistTypeVOS() {
        return counponlistTypeVOS;
    }

    public void setCounponlistTypeVOS(ArrayList<CounponlistTypeVO> counponlistTypeVOS) {
        this.counponlistTypeVOS = counponlistTypeVOS;
    }

    ArrayList<CounponlistTypeVO> counponlistTypeVOS;


    public String getCouponStatus() {
        return couponStatus;
    }

    public void setCouponStatus(String couponStatus) {
        this.couponStatus = couponStatus;
    }


    public String getCouponMessage() {
        return couponMessage;
    }

    public void setCouponMessage(String couponMessage) {
        this.couponMessage = couponMessage;
    }

    public String getShippingMessage() {
        return shippingMessage;
    }

    public void setShippingMessage(String shippingMessage) {
        this.shippingMessage = shippingMessage;
    }

    /**
     * Null until setSippingTypeVOs is called.
     */
    ArrayList<ShippingTypeVO> sippingTypeVOs;

    /**
     * Overrides the parent's double discount accessors so that they read and write the discount
     * field declared in this class.
     */
    @Override
    public double getDiscount() {
        return discount;
    }

    @Override
    public void setDiscount(double discount) {
        this.discount = discount;
    }

    double discount;

    public ArrayList<ShippingTypeVO> getSippingTypeVOs() {
        return sippingTypeVOs;
    }

    public void setSippingTypeVOs(ArrayList<ShippingTypeVO> sippingTypeVOs) {
        this.sippingTypeVOs = sippingTypeVOs;
    }

    public double getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(double subTotal) {
        this.subTotal = subTotal;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public double getShipmentAmount() {
        return shipmentAmount;
    }

    public void setShipmentAmount(double shipmentAmount) {
        this.shipmentAmount = shipmentAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }




    public String getWallet_amt() {
        return wallet_amt;
    }

    public void setWallet_amt(String wallet_amt) {
        this.wallet_amt = wallet_amt;
    }

    public String getShippingMessageAmt() {
        return shippingMessageAmt;
    }

    public void setShippingMessageAmt(String shippingMessageAmt) {
        this.shippingMessageAmt = shippingMessageAmt;
    }

    /**
     * Message texts about shipping amounts, stored beside the numeric amounts without being
     * derived from them.
     */
    String shippingMessageAmt;


    public String getShippingRuleMessageAmt() {
        return shippingRuleMessageAmt;
    }

    public void setShippingRuleMessageAmt(String shippingRuleMessageAmt) {
        this.shippingRuleMessageAmt = shippingRuleMessageAmt;
    }

    String shippingRuleMessageAmt;

    public double getYou_save() {
        return you_save;
    }

    public void setYou_save(double you_save) {
        this.you_save = you_save;
    }

    /**
     * Set by the caller and not calculated here from the discount or the totals.
     */
    double you_save;


}
