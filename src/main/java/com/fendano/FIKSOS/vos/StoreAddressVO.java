/*
 * Holds one pickup store's address fields as strings, filled and read through matching accessor
 * pairs with no parsing or checks. Region and country each come as an id plus a name. The position
 * is kept as two separate coordinate strings, so callers must convert them to numbers themselves.
 */
package com.fendano.FIKSOS.vos;

/**
 * A pickup store address (kept in the local database), used as shipping and billing address of a pickup order.
 */
public class StoreAddressVO {
    /**
     * The fields are package-private and start null. Every value, including postcode, telephone
     * and the coordinates, is kept as text, so it is returned exactly as it was set.
     */
    String pickup_id, store_name, street, city, region_id, region_name, country_id, country_name, telephone, postcode, email, lattitude, longitude;

    /**
     * pickup_id is the store's identifier. It stays null until setPickup_id is called.
     */
    public String getPickup_id() {
        return pickup_id;
    }

    public void setPickup_id(String pickup_id) {
        this.pickup_id = pickup_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion_id() {
        return region_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public String getCountry_id() {
        return country_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLattitude() {
        return lattitude;
    }

    public void setLattitude(String lattitude) {
        this.lattitude = lattitude;
    }

    /**
     * Stored as text like lattitude. Nothing checks that both coordinates are set together.
     */
    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
