/*
 * Holds one order's data as a mutable bean: text fields for identifiers, dates, payment and
 * shipping details, nullable Double amounts, an untyped data payload and a JSONArray item list.
 * Each method is a plain getter or setter that stores or returns its field exactly as given, with
 * no validation, copying or conversion. As a result, every value stays null until its setter runs.
 * The fields are package-private, so classes in the same package can also read and write them
 * directly without going through the accessors.
 */
package com.fendano.FIKSOS.vos;

import org.json.JSONArray;

public class PendingOrderVOS {

    /**
     * All these strings start null. Date, CurrentDate and SubTotal are kept as text, so callers
     * must parse them before comparing them or doing arithmetic with them.
     */
    String status, Msg, OrderNo, Date, PaymentMode, PaymentStatus, Name, OrderStatus, Response,
            str_Currency, str_DeliveryType, str_ShippingMethod, SubTotal, CurrentDate, str_ShipFullName,
            str_ShipCountry, str_ShipState, str_ShipCity, str_ShipZipcode, str_ShipAddress, str_ShipPhone, useriD;
    /**
     * Declared as Object, so any type can be stored here. A reader must cast it and gets a
     * ClassCastException if the runtime type differs from the one it expects.
     */
    Object data;
    /**
     * The setter stores the caller's JSONArray instance itself, so later changes the caller makes
     * to that array show through the getter.
     */
    JSONArray jsonItemList;
    /**
     * Boxed Double rather than double, so each amount is null until set, and unboxing it into a
     * double before then throws NullPointerException.
     */
    Double MyOrderGrandTotal, MyOrderSubTotal, MyOrderTax, MyOrderDiscount, MyOrderShippingAmount;
    /**
     * The wallet amount is a String while the order amounts above are Double, so it must be parsed
     * before it can be added to or compared with them.
     */
    String MyOrderWalletAmount, CustomerEmail;

    public String getResponse() {
        return Response;
    }

    public void setResponse(String response) {
        Response = response;
    }


    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    /**
     * Returns the stored box, which may be null, so arithmetic on the result needs a null check
     * first.
     */
    public Double getMyOrderGrandTotal() {
        return MyOrderGrandTotal;
    }

    public void setMyOrderGrandTotal(Double myOrderGrandTotal) {
        MyOrderGrandTotal = myOrderGrandTotal;
    }

    public Double getMyOrderSubTotal() {
        return MyOrderSubTotal;
    }

    public void setMyOrderSubTotal(Double myOrderSubTotal) {
        MyOrderSubTotal = myOrderSubTotal;
    }

    public Double getMyOrderTax() {
        return MyOrderTax;
    }

    public void setMyOrderTax(Double myOrderTax) {
        MyOrderTax = myOrderTax;
    }

    public Double getMyOrderDiscount() {
        return MyOrderDiscount;
    }

    public void setMyOrderDiscount(Double myOrderDiscount) {
        MyOrderDiscount = myOrderDiscount;
    }

    /**
     * Returns the wallet amount as the exact text it was set with. No number format is enforced.
     */
    public String getMyOrderWalletAmount() {
        return MyOrderWalletAmount;
    }

    public void setMyOrderWalletAmount(String myOrderWalletAmount) {
        MyOrderWalletAmount = myOrderWalletAmount;
    }

    public Double getMyOrderShippingAmount() {
        return MyOrderShippingAmount;
    }

    public void setMyOrderShippingAmount(Double myOrderShippingAmount) {
        MyOrderShippingAmount = myOrderShippingAmount;
    }


    public String getCustomerEmail() {
        return CustomerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        CustomerEmail = customerEmail;
    }


    public String getStr_Currency() {
        return str_Currency;
    }

    public void setStr_Currency(String str_Currency) {
        this.str_Currency = str_Currency;
    }

    public String getStr_DeliveryType() {
        return str_DeliveryType;
    }

    public void setStr_DeliveryType(String str_DeliveryType) {
        this.str_DeliveryType = str_DeliveryType;
    }

    public String getStr_ShippingMethod() {
        return str_ShippingMethod;
    }

    public void setStr_ShippingMethod(String str_ShippingMethod) {
        this.str_ShippingMethod = str_ShippingMethod;
    }

    /**
     * SubTotal is text and is kept apart from MyOrderSubTotal, so setting one never changes the
     * other.
     */
    public String getSubTotal() {
        return SubTotal;
    }

    public void setSubTotal(String subTotal) {
        SubTotal = subTotal;
    }

    /**
     * The accessor names keep the field's mixed case, getUseriD and setUseriD, and callers must
     * use that exact spelling.
     */
    public String getUseriD() {
        return useriD;
    }

    public void setUseriD(String useriD) {
        this.useriD = useriD;
    }

    public String getCurrentDate() {
        return CurrentDate;
    }

    public void setCurrentDate(String currentDate) {
        CurrentDate = currentDate;
    }

    public String getStr_ShipFullName() {
        return str_ShipFullName;
    }

    public void setStr_ShipFullName(String str_ShipFullName) {
        this.str_ShipFullName = str_ShipFullName;
    }

    public String getStr_ShipCountry() {
        return str_ShipCountry;
    }

    public void setStr_ShipCountry(String str_ShipCountry) {
        this.str_ShipCountry = str_ShipCountry;
    }

    public String getStr_ShipState() {
        return str_ShipState;
    }

    public void setStr_ShipState(String str_ShipState) {
        this.str_ShipState = str_ShipState;
    }

    public String getStr_ShipCity() {
        return str_ShipCity;
    }

    public void setStr_ShipCity(String str_ShipCity) {
        this.str_ShipCity = str_ShipCity;
    }

    public String getStr_ShipZipcode() {
        return str_ShipZipcode;
    }

    public void setStr_ShipZipcode(String str_ShipZipcode) {
        this.str_ShipZipcode = str_ShipZipcode;
    }

    public String getStr_ShipAddress() {
        return str_ShipAddress;
    }

    public void setStr_ShipAddress(String str_ShipAddress) {
        this.str_ShipAddress = str_ShipAddress;
    }

    public String getStr_ShipPhone() {
        return str_ShipPhone;
    }

    public void setStr_ShipPhone(String str_ShipPhone) {
        this.str_ShipPhone = str_ShipPhone;
    }

    /**
     * Returns the same array instance that was set, or null if none was set.
     */
    public JSONArray getJsonItemList() {
        return jsonItemList;
    }

    public void setJsonItemList(JSONArray jsonItemList) {
        this.jsonItemList = jsonItemList;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    /**
     * Returns the date text exactly as it was set, with no parsing or format check.
     */
    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getPaymentMode() {
        return PaymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        PaymentMode = paymentMode;
    }

    public String getPaymentStatus() {
        return PaymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        PaymentStatus = paymentStatus;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        OrderStatus = orderStatus;
    }

}
