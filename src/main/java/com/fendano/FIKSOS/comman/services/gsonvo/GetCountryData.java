/*
 * Holds a country entry: id, ISO 2 and ISO 3 codes, name and phone number length, all kept as
 * strings that default to "". It can be filled through setters or public fields and written to or
 * rebuilt from a Parcel. The Parcel constructor reads fields in exactly the order that
 * writeToParcel writes them.
 */
package com.fendano.FIKSOS.comman.services.gsonvo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Country list entries; CommonClass.GetCountryAllData builds them from the stored country list
 * (keys country_id, iso2_code, iso3_code, name, phone_number_length).
 */
public class GetCountryData {

    /**
     * Static nested type, so it can be created and unparcelled without any outer GetCountryData
     * instance.
     */
    public static class CountryDetail implements Parcelable {
        public String country_id = "";
        public String iso2_code = "";
        public String iso3_code = "";
        public String name = "";
        /**
         * Kept as text; any code that needs a number has to parse it and handle an empty string.
         */
        public String phone_number_length = "";

        public CountryDetail() {
        }

        /**
         * The five reads follow the write order: id, iso2, iso3, name, phone length. Adding a
         * field means adding it at the same place in both methods.
         */
        public CountryDetail(Parcel in) {
            this.country_id = in.readString();
            this.iso2_code = in.readString();
            this.iso3_code = in.readString();
            this.name = in.readString();
            this.phone_number_length = in.readString();
        }

        public String getCountry_id() {
            return country_id;
        }

        /**
         * Setters store the value as given, with no check, so null can replace the "" default.
         */
        public void setCountry_id(String country_id) {
            this.country_id = country_id;
        }

        public String getIso2_code() {
            return iso2_code;
        }

        public void setIso2_code(String iso2_code) {
            this.iso2_code = iso2_code;
        }

        public String getIso3_code() {
            return iso3_code;
        }

        public void setIso3_code(String iso3_code) {
            this.iso3_code = iso3_code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone_number_length() {
            return phone_number_length;
        }

        public void setPhone_number_length(String phone_number_length) {
            this.phone_number_length = phone_number_length;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order is the format of the Parcel; it must match the constructor above.
            dest.writeString(this.country_id);
            dest.writeString(this.iso2_code);
            dest.writeString(this.iso3_code);
            dest.writeString(this.name);
            dest.writeString(this.phone_number_length);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds the creator by this field name; it rebuilds each entry through the Parcel
         * constructor.
         */
        public static Creator<CountryDetail> CREATOR = new Creator<CountryDetail>() {
            public CountryDetail[] newArray(int size) {
                return new CountryDetail[size];
            }

            @Override
            public CountryDetail createFromParcel(Parcel source) {
                return new CountryDetail(source);
            }
        };
    }
}
