/*
 * Pairs a coupon code with a second hidden coupon code string; both start null and are set and
 * read independently.
 */
package com.fendano.FIKSOS.vos;

public class CoupanVO {
	String coupon_code, hidden_coupon_code;
	public String getCoupon_code() {
		return coupon_code;
	}
	public void setCoupon_code(String coupon_code) {
		this.coupon_code = coupon_code;
	}
	public String getHidden_coupon_code() {
		return hidden_coupon_code;
	}
	public void setHidden_coupon_code(String hidden_coupon_code) {
		this.hidden_coupon_code = hidden_coupon_code;
	}
}
