package com.fendano.FIKSOS.vos;

/**
 * A brand (or manufacturer) of the brands screen: its id, name and logo (BrandResultNew reads them with Gson: field names = JSON keys).
 */
public class BrandVO {
    String brand_id, brand_name, brand_image;

    public String getBrand_id() {
        return brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getBrand_image() {
        return brand_image;
    }
}
