/*
 * Holds phone code entries, each with a name, a code and a phone code, as Parcelable objects so
 * they can be passed between Android components. The outer class only groups the nested
 * PhonecodeDetail type and holds no data of its own.
 */
package com.fendano.FIKSOS.comman.services.gsonvo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Phone code entries (country name, ISO code, dialling code) as DBService.getPhonecodes returns them.
 */
public class GetPhoneCodeData {

    /**
     * Unlike the response classes, this type has setters, so an entry can be filled field by field
     * after the no-argument constructor.
     */
    public static class PhonecodeDetail implements Parcelable {
        public String name = "";
        public String code = "";
        public String phone_code = "";

        public PhonecodeDetail() {
        }

        /**
         * Reads name, code and phone_code in the order writeToParcel writes them.
         */
        public PhonecodeDetail(Parcel in) {
            this.name = in.readString();
            this.code = in.readString();
            this.phone_code = in.readString();
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getPhone_code() {
            return phone_code;
        }

        public void setPhone_code(String phone_code) {
            this.phone_code = phone_code;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.code);
            dest.writeString(this.phone_code);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static Creator<PhonecodeDetail> CREATOR = new Creator<PhonecodeDetail>() {
            public PhonecodeDetail[] newArray(int size) {
                return new PhonecodeDetail[size];
            }

            @Override
            public PhonecodeDetail createFromParcel(Parcel source) {
                return new PhonecodeDetail(source);
            }
        };
    }
}
