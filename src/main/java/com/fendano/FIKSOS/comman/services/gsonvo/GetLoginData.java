/*
 * Carries a login response, made of a status, a message, a cart item count kept as text and the
 * logged-in user's profile strings, in a form that can be passed between Android components as a
 * Parcelable. GetLoginData wraps one GetLogin, which holds status, msg, cart_items and a nested
 * UserDetails; UserDetails holds the profile as plain string fields. A GetLoginData built from a
 * status string gets a GetLogin with that status and an all-empty UserDetails, so callers can read
 * user fields without first checking for null. Parcelling nests: each level writes its strings and
 * then its child as a Parcelable, and each Parcel constructor reads them back in the same
 * positions.
 */
package com.fendano.FIKSOS.comman.services.gsonvo;

import android.os.Parcel;
import android.os.Parcelable;

public class GetLoginData implements Parcelable {
    /**
     * Null after the no-argument constructor; the String and Parcel constructors both fill it, the
     * latter possibly with null if null was written.
     */
    public GetLogin data;

    public GetLoginData(){

    }

    /**
     * Builds a placeholder response that carries only a status. For example, new GetLoginData(s)
     * gives data.status equal to s, data.msg and data.cart_items equal to "", and data.user
     * holding a UserDetails whose fields are all "".
     */
    public GetLoginData(String status){
        this.data=new GetLoginData.GetLogin(status);
    }
    
    public GetLogin getData() {
        return data;
    }

    public void setData(GetLogin data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name of data ahead of its contents, and the Parcel
        // constructor relies on that name to select GetLogin.CREATOR.
        dest.writeParcelable(this.data, flags);
    }

    public GetLoginData(Parcel in) {
        // The GetLogin class loader resolves the stored class name; if writeToParcel wrote a null
        // data, this reads back null.
        this.data = in.readParcelable(GetLogin.class.getClassLoader());
    }

    /**
     * The platform finds this static field by name when unparcelling GetLoginData, and uses
     * newArray for typed array reads.
     */
    public static Creator<GetLoginData> CREATOR = new Creator<GetLoginData>() {
        public GetLoginData[] newArray(int size) {
            return new GetLoginData[size];
        }

        @Override
        public GetLoginData createFromParcel(Parcel source) {
            return new GetLoginData(source);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Login result. status and msg describe the outcome, cart_items is kept as text like every
     * other value, and user stays null unless it is set or filled by the String or Parcel
     * constructor.
     */
    public static class GetLogin implements Parcelable {
        public UserDetails user;
        public String status = "";
        public String msg = "";
        public String cart_items = "";

        public GetLogin() {
        }

        /**
         * Pairs the given status with a new, empty UserDetails, so objects built through this
         * constructor never have a null user.
         */
        public GetLogin(String status){
            this.status=status;
            this.user=new UserDetails();
        }

        /**
         * Reads status, msg, cart_items, then user, mirroring writeToParcel step by step; changing
         * the order in one method without the other makes each value land in the wrong field.
         */
        public GetLogin(Parcel in) {
            this.status = in.readString();
            this.msg = in.readString();
            this.cart_items = in.readString();
            // The UserDetails class loader resolves the class name that writeParcelable stored for
            // user.
            this.user = in.readParcelable(UserDetails.class.getClassLoader());
        }

        public String getCart_items() {
            return cart_items;
        }

        public void setCart_items(String cart_items) {
            this.cart_items = cart_items;
        }

        /**
         * Returns null for a GetLogin built with the no-argument constructor and never set; the
         * String constructor guarantees a non-null user.
         */
        public UserDetails getUser() {
            return user;
        }

        public void setUser(UserDetails user) {
            this.user = user;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.status);
            dest.writeString(this.msg);
            dest.writeString(cart_items);
            // The nested user goes last. Moving it requires the same move in the Parcel
            // constructor, or every later string would be read from the wrong position.
            dest.writeParcelable(this.user, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Looked up by the platform when a GetLogin is unparcelled on its own or as the nested
         * data of GetLoginData.
         */
        public static Creator<GetLogin> CREATOR = new Creator<GetLogin>() {
            public GetLogin[] newArray(int size) {
                return new GetLogin[size];
            }

            @Override
            public GetLogin createFromParcel(Parcel source) {
                return new GetLogin(source);
            }
        };
    }

    /**
     * Profile of the logged-in user. Every field is a string initialised to "", so a freshly built
     * instance returns "" from all its getters, including ids, country codes and is_active, which
     * callers must compare or parse as text rather than as numbers or booleans.
     */
    public static class UserDetails implements Parcelable {
        public String qes_app_user_id = "";
        public String app_user_firstname = "";
        public String app_user_lastname = "";
        public String app_user_email = "";
        public String app_user_company_name = "";
        public String app_user_address1 = "";
        public String app_user_address2 = "";
        public String app_user_city_id = "";
        public String app_user_state_name="";
        public String app_user_state_id = "";
        public String app_user_country_id = "";
        public String app_user_zip_id = "";
        public String app_user_mobileno="";
        public String app_user_contactno = "";
        public String country_name = "";
        public String city_name = "";
        public String is_active = "";
        public String country_code_iso_2="";
        public String country_code_iso_3="";
        public String country_status="";
        public String error_msg="";
        public String phone_code="";
        public String sales_representative = "";
        public String help_us_serve_id = "";
        public String resale_id = "";
        public String resale_certificate = "";
        public String sales_representative_title = "";
        public String help_us_title = "";
        public String referral_code = "";
        public String group_id = "";
        public String location_id = "";


        /**
         * Leaves every field at "". This is the instance that GetLogin(String) attaches as its
         * user.
         */
        public UserDetails() {
        }


        /**
         * Calls readString once per field in the order writeToParcel writes them. A field written
         * as null comes back as null rather than "", because the assignment here replaces the
         * field's initial value.
         */
        public UserDetails(Parcel in) {
            this.qes_app_user_id = in.readString();
            this.app_user_firstname = in.readString();
            this.app_user_lastname = in.readString();
            this.app_user_email = in.readString();
            this.app_user_company_name = in.readString();
            this.app_user_address1 = in.readString();
            this.app_user_address2 = in.readString();
            this.app_user_city_id = in.readString();
            this.app_user_state_name=in.readString();
            this.app_user_state_id = in.readString();
            this.app_user_country_id = in.readString();
            this.app_user_zip_id = in.readString();
            this.app_user_mobileno=in.readString();
            this.app_user_contactno = in.readString();
            this.country_name = in.readString();
            this.city_name = in.readString();
            this.is_active = in.readString();
            this.country_code_iso_2=in.readString();
            this.country_code_iso_3=in.readString();
            this.country_status=in.readString();
            this.error_msg=in.readString();
            this.phone_code=in.readString();
            this.sales_representative = in.readString();
            this.help_us_serve_id = in.readString();
            this.resale_id = in.readString();
            this.resale_certificate = in.readString();
            this.sales_representative_title = in.readString();
            this.help_us_title = in.readString();
            // group_id and location_id close the sequence here and in writeToParcel; a new field
            // can be appended after them, provided both methods change together.
            this.group_id = in.readString();
            this.location_id = in.readString();
        }

        /**
         * Used by GetLogin's Parcel constructor through readParcelable and by the platform for
         * standalone UserDetails parcels.
         */
        public static Creator<UserDetails> CREATOR = new Creator<UserDetails>() {
            public UserDetails[] newArray(int size) {
                return new UserDetails[size];
            }

            @Override
            public UserDetails createFromParcel(Parcel source) {
                return new UserDetails(source);
            }
        };

        /**
         * Getters return each field as stored and setters store what they are given, null
         * included, so values that came through a Parcel or a setter may be null rather than "".
         */
        public String getGroup_id() {
            return group_id;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public String getLocation_id() {
            return location_id;
        }

        public void setLocation_id(String location_id) {
            this.location_id = location_id;
        }

        public String getReferral_code() {
            return referral_code;
        }

        public void setReferral_code(String referral_code) {
            this.referral_code = referral_code;
        }

        public String getSales_representative_title() {
            return sales_representative_title;
        }

        public void setSales_representative_title(String sales_representative_title) {
            this.sales_representative_title = sales_representative_title;
        }

        public String getHelp_us_title() {
            return help_us_title;
        }

        public void setHelp_us_title(String help_us_title) {
            this.help_us_title = help_us_title;
        }

        public String getSales_representative() {
            return sales_representative;
        }

        public void setSales_representative(String sales_representative) {
            this.sales_representative = sales_representative;
        }

        public String getHelp_us_serve_id() {
            return help_us_serve_id;
        }

        public void setHelp_us_serve_id(String help_us_serve_id) {
            this.help_us_serve_id = help_us_serve_id;
        }

        public String getResale_id() {
            return resale_id;
        }

        public void setResale_id(String resale_id) {
            this.resale_id = resale_id;
        }

        public String getResale_certificate() {
            return resale_certificate;
        }

        public void setResale_certificate(String resale_certificate) {
            this.resale_certificate = resale_certificate;
        }

        public String getCountry_status() {
            return country_status;
        }

        public void setCountry_status(String country_status) {
            this.country_status = country_status;
        }

        public String getCountry_code_iso_3() {
            return country_code_iso_3;
        }

        public void setCountry_code_iso_3(String country_code_iso_3) {
            this.country_code_iso_3 = country_code_iso_3;
        }

        /**
         * country_code_iso_2, country_code_iso_3 and country_name are separate fields; nothing in
         * this class keeps them consistent with one another.
         */
        public String getCountry_code_iso_2() {
            return country_code_iso_2;
        }

        public void setCountry_code_iso_2(String country_code_iso_2) {
            this.country_code_iso_2 = country_code_iso_2;
        }

        public String getApp_user_state_name() {
            return app_user_state_name;
        }

        public void setApp_user_state_name(String app_user_state_name) {
            this.app_user_state_name = app_user_state_name;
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

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        /**
         * app_user_mobileno and app_user_contactno are two independent numbers; neither getter
         * falls back to the other when one is empty.
         */
        public String getApp_user_mobileno() {
            return app_user_mobileno;
        }

        public void setApp_user_mobileno(String app_user_mobileno) {
            this.app_user_mobileno = app_user_mobileno;
        }

        public String getApp_user_company_name() {
            return app_user_company_name;
        }

        public void setApp_user_company_name(String app_user_company_name) {
            this.app_user_company_name = app_user_company_name;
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

        /**
         * error_msg on the user is a separate field from msg on GetLogin; neither value is copied
         * into the other here.
         */
        public String getError_msg() {
            return error_msg;
        }

        public void setError_msg(String error_msg) {
            this.error_msg = error_msg;
        }

        public void setIs_active(String is_active) {
            this.is_active = is_active;
        }

        /**
         * phone_code is stored apart from the user's numbers; nothing in this class joins it to
         * app_user_mobileno or app_user_contactno.
         */
        public String getPhone_code() {
            return phone_code;
        }

        public void setPhone_code(String phone_code) {
            this.phone_code = phone_code;
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes 30 strings, starting with qes_app_user_id, in the exact sequence the Parcel
            // constructor reads them; the two lists must stay aligned one to one.
            dest.writeString(this.qes_app_user_id);
            dest.writeString(this.app_user_firstname);
            dest.writeString(this.app_user_lastname);
            dest.writeString(this.app_user_email);
            dest.writeString(this.app_user_company_name);
            dest.writeString(this.app_user_address1);
            dest.writeString(this.app_user_address2);
            dest.writeString(this.app_user_city_id);
            dest.writeString(this.app_user_state_name);
            dest.writeString(this.app_user_state_id);
            dest.writeString(this.app_user_country_id);
            dest.writeString(this.app_user_zip_id);
            dest.writeString(this.app_user_mobileno);
            dest.writeString(this.app_user_contactno);
            dest.writeString(this.country_name);
            dest.writeString(this.city_name);
            dest.writeString(this.is_active);
            dest.writeString(this.country_code_iso_2);
            dest.writeString(this.country_code_iso_3);
            dest.writeString(this.country_status);
            dest.writeString(this.error_msg);
            dest.writeString(this.phone_code);
            dest.writeString(this.sales_representative);
            dest.writeString(this.help_us_serve_id);
            dest.writeString(this.resale_id);
            dest.writeString(this.resale_certificate);
            dest.writeString(this.sales_representative_title);
            dest.writeString(this.help_us_title);
            dest.writeString(this.group_id);
            dest.writeString(this.location_id);
        }

        @Override
        public int describeContents() {
            // Zero declares no file descriptors among the contents, consistent with a parcel made
            // only of strings.
            return 0;
        }
    }

}
