/*
 * Holds one payment option as plain strings: a label, a value, popup, price and OTP text. Each has
 * a getter and setter that store and return it without checks or conversion.
 */
package com.fendano.FIKSOS.vos;

public class PaymentTypeVO {
	String paymentLbl;
	String paymentValue;
	String Popup;
	String price;
	String otp;

	public String getPopup() {
		return Popup;
	}

	public void setPopup(String popup) {
		Popup = popup;
	}

	public String getOtp() {
		return otp;
	}

	public void setOtp(String otp) {
		this.otp = otp;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getPaymentLbl() {
		return paymentLbl;
	}

	public void setPaymentLbl(String paymentLbl) {
		this.paymentLbl = paymentLbl;
	}

	public String getPaymentValue() {
		return paymentValue;
	}

	public void setPaymentValue(String paymentValue) {
		this.paymentValue = paymentValue;
	}

}
