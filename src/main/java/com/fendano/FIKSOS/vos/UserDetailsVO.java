/*
 * Holds one user's profile and address record as public string fields with matching getters and
 * setters, plus an int row id, an int is_selected value, a private boolean status and message and
 * default-marker strings. Equality and hashing look only at qes_app_user_id, so two instances with
 * the same id match however their other fields differ. The class implements the Android Parcelable
 * interface.
 */
package com.fendano.FIKSOS.vos;

import android.os.Parcel;
import android.os.Parcelable;

public class UserDetailsVO implements Parcelable {

    /**
     * Starts at 0 until setRaw_id or a direct assignment changes it.
     */
    public int raw_id = 0;
    /**
     * Every string starts as an empty string, so getters return "" rather than null until a caller
     * assigns another value; the fields are public, so callers can bypass the setters.
     */
    public String qes_app_user_id = "", app_user_firstname = "", app_user_lastname = "", app_user_email = "", app_user_company_name = "", app_user_address1 = "", app_user_address2 = "",
            app_user_city_id = "", app_user_state_name = "", app_user_state_id = "", app_user_country_id = "", app_user_zip_id = "", app_user_mobileno = "",
            app_user_contactno = "", country_name = "", region_id = "", city_name = "", is_active = "", country_id = "", country_code = "", address_id = "", msg = "";

    /**
     * Unlike the other fields this one is private, so in the shown code it is reached only through
     * isStatus and setStatus; it starts false.
     */
    private boolean status = false;
    public String is_default = "";

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Declared among the accessors but, like raw_id, it is a public int starting at 0.
     */
    public int is_selected = 0;

    public int getIs_selected() {
        return is_selected;
    }

    public void setIs_selected(int is_selected) {
        this.is_selected = is_selected;
    }

    public int getRaw_id() {
        return raw_id;
    }

    public void setRaw_id(int raw_id) {
        this.raw_id = raw_id;
    }

    public String getApp_user_state_name() {
        return app_user_state_name;
    }

    public void setApp_user_state_name(String app_user_state_name) {
        this.app_user_state_name = app_user_state_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getQes_app_user_id() {
        return qes_app_user_id;
    }

    public void setQes_app_user_id(String qes_app_user_id) {
        this.qes_app_user_id = qes_app_user_id;
    }

    public String getApp_user_firstname() {
        return app_user_firstname;
    }

    public void setApp_user_firstname(String app_user_firstname) {
        this.app_user_firstname = app_user_firstname;
    }

    public String getApp_user_lastname() {
        return app_user_lastname;
    }

    public void setApp_user_lastname(String app_user_lastname) {
        this.app_user_lastname = app_user_lastname;
    }

    public String getApp_user_email() {
        return app_user_email;
    }

    public void setApp_user_email(String app_user_email) {
        this.app_user_email = app_user_email;
    }

    public String getApp_user_company_name() {
        return app_user_company_name;
    }

    public void setApp_user_company_name(String app_user_company_name) {
        this.app_user_company_name = app_user_company_name;
    }

    public String getApp_user_address1() {
        return app_user_address1;
    }

    public void setApp_user_address1(String app_user_address1) {
        this.app_user_address1 = app_user_address1;
    }

    public String getApp_user_address2() {
        return app_user_address2;
    }

    public void setApp_user_address2(String app_user_address2) {
        this.app_user_address2 = app_user_address2;
    }

    public String getRegion_id() {
        return region_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public String getApp_user_city_id() {
        return app_user_city_id;
    }

    public void setApp_user_city_id(String app_user_city_id) {
        this.app_user_city_id = app_user_city_id;
    }

    public String getApp_user_state_id() {
        return app_user_state_id;
    }

    public void setApp_user_state_id(String app_user_state_id) {
        this.app_user_state_id = app_user_state_id;
    }

    public String getApp_user_country_id() {
        return app_user_country_id;
    }

    public void setApp_user_country_id(String app_user_country_id) {
        this.app_user_country_id = app_user_country_id;
    }

    public String getApp_user_zip_id() {
        return app_user_zip_id;
    }

    public void setApp_user_zip_id(String app_user_zip_id) {
        this.app_user_zip_id = app_user_zip_id;
    }

    public String getApp_user_mobileno() {
        return app_user_mobileno;
    }

    public void setApp_user_mobileno(String app_user_mobileno) {
        this.app_user_mobileno = app_user_mobileno;
    }

    public String getApp_user_contactno() {
        return app_user_contactno;
    }

    public void setApp_user_contactno(String app_user_contactno) {
        this.app_user_contactno = app_user_contactno;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public String getIs_active() {
        return is_active;
    }

    public void setIs_active(String is_active) {
        this.is_active = is_active;
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier pattern over one field only: a null id gives 31*1+0 = 31, and an
        // id of "A" gives 31*1+65 = 96.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((qes_app_user_id == null) ? 0 : qes_app_user_id.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares only qes_app_user_id, in step with hashCode, so hash-based collections treat
        // records with the same id as one entry; two null ids also compare equal.
        UserDetailsVO other = (UserDetailsVO) obj;
        return qes_app_user_id == null ? other.qes_app_user_id == null : qes_app_user_id.equals(other.qes_app_user_id);
    }

    public String getCountry_id() {
        return country_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }
}
