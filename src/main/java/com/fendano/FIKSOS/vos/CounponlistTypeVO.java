/*
 * Holds a coupon's code, name and description. Code and description can be read and written, but
 * the name only has a setter, so nothing outside this package reads it.
 */
package com.fendano.FIKSOS.vos;

/**
 * A coupon offered for the cart.
 */
public class CounponlistTypeVO {
    String coupon_code, coupon_name, coupon_description;

    public String getCoupon_code() {
        return coupon_code;
    }

    public void setCoupon_code(String coupon_code) {
        this.coupon_code = coupon_code;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

    public String getCoupon_description() {
        return coupon_description;
    }

    public void setCoupon_description(String coupon_description) {
        this.coupon_description = coupon_description;
    }
}
