/*
 * Holds a currency list response so it can be passed between Android components as a Parcelable.
 * The outer GetCurrencyData wraps one GetCurrency, which carries a status string, a message and a
 * list of CurrencyDetail rows, each made only of strings. Parcelling runs top-down: the wrapper
 * writes its GetCurrency as a nested Parcelable, GetCurrency writes status, msg and then the typed
 * list, and each CurrencyDetail writes its six strings. Each reading constructor must consume
 * values in the same order its writeToParcel produced them, because Parcel values carry no field
 * names.
 */
package com.fendano.FIKSOS.comman.services.gsonvo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GetCurrencyData implements Parcelable {
    /**
     * Set directly or through setData; it stays null after the no-argument constructor, and the
     * Parcel constructor fills it from whatever writeToParcel stored, which can also be null.
     */
    public GetCurrency data;

    public GetCurrency getData() {
        return data;
    }

    public void setData(GetCurrency data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name before the contents, which is what lets the Parcel
        // constructor find the right CREATOR when rebuilding data.
        dest.writeParcelable(this.data, flags);
    }

    public GetCurrencyData() {
    }

    public GetCurrencyData(Parcel in) {
        // Rebuilds the nested object from the class name that writeToParcel stored; the class
        // loader passed here is used to resolve that name.
        this.data = in.readParcelable(GetLoginData.GetLogin.class.getClassLoader());
    }

    /**
     * The platform looks up this static field by name to unparcel instances; newArray serves typed
     * array reads.
     */
    public static Creator<GetCurrencyData> CREATOR = new Creator<GetCurrencyData>() {
        public GetCurrencyData[] newArray(int size) {
            return new GetCurrencyData[size];
        }

        @Override
        public GetCurrencyData createFromParcel(Parcel source) {
            return new GetCurrencyData(source);
        }
    };

    @Override
    public int describeContents() {
        // Zero means the contents hold no file descriptors, which matches a parcel made only of
        // strings and nested Parcelables.
        return 0;
    }

    /**
     * Response body. status and msg start as empty strings, while detail has no initialiser and is
     * null after the no-argument constructor until setDetail is called.
     */
    public static class GetCurrency implements Parcelable {
        public List<CurrencyDetail> detail;
        public String status = "";
        public String msg = "";

        public GetCurrency(Parcel in) {
            this.status = in.readString();
            this.msg = in.readString();
            // A fresh list is allocated first because readTypedList fills the list it is given
            // rather than returning one, so detail is never null after unparcelling.
            this.detail = new ArrayList<>();
            in.readTypedList(this.detail, CurrencyDetail.CREATOR);
        }

        public GetCurrency() {
        }

        public List<CurrencyDetail> getDetail() {
            return detail;
        }

        public void setDetail(List<CurrencyDetail> detail) {
            this.detail = detail;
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
            // The list is written after the two strings, so the Parcel constructor must read
            // status, then msg, then the list. writeTypedList stores the element count followed by
            // each element's own writeToParcel output.
            dest.writeTypedList(this.detail);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static Creator<GetCurrency> CREATOR = new Creator<GetCurrency>() {
            public GetCurrency[] newArray(int size) {
                return new GetCurrency[size];
            }

            @Override
            public GetCurrency createFromParcel(Parcel source) {
                return new GetCurrency(source);
            }
        };
    }

    /**
     * One currency row. Every field is a string, including currency_rate, so any arithmetic on the
     * rate needs the caller to parse it first.
     */
    public static class CurrencyDetail implements Parcelable {
        public String currency = "";
        /**
         * Unlike its sibling fields, currency_name is private, so code outside this class reaches
         * it only through getCurrency_name and setCurrency_name.
         */
        private String currency_name = "";
        public String currency_rate = "";
        public String currency_symbol = "";
        public String iso2_code = "";
        public String base_currency = "";

        public CurrencyDetail() {
        }

        /**
         * Reads the six strings in exactly the order writeToParcel writes them. A field added to
         * the class must be added at the same position in both methods, or every later value
         * shifts into the wrong field.
         */
        public CurrencyDetail(Parcel in) {
            this.currency = in.readString();
            this.currency_name = in.readString();
            this.currency_rate = in.readString();
            this.currency_symbol = in.readString();
            this.iso2_code = in.readString();
            this.base_currency = in.readString();
        }

        public static Creator<CurrencyDetail> CREATOR = new Creator<CurrencyDetail>() {
            public CurrencyDetail[] newArray(int size) {
                return new CurrencyDetail[size];
            }

            @Override
            public CurrencyDetail createFromParcel(Parcel source) {
                return new CurrencyDetail(source);
            }
        };

        public String getIso2_code() {
            return iso2_code;
        }

        public void setIso2_code(String iso2_code) {
            this.iso2_code = iso2_code;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getCurrency_name() {
            return currency_name;
        }

        public void setCurrency_name(String currency_name) {
            this.currency_name = currency_name;
        }

        public String getCurrency_rate() {
            return currency_rate;
        }

        public void setCurrency_rate(String currency_rate) {
            this.currency_rate = currency_rate;
        }

        public String getCurrency_symbol() {
            return currency_symbol;
        }

        public void setCurrency_symbol(String currency_symbol) {
            this.currency_symbol = currency_symbol;
        }

        public String getBase_currency() {
            return base_currency;
        }

        public void setBase_currency(String base_currency) {
            this.base_currency = base_currency;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.currency);
            dest.writeString(this.currency_name);
            dest.writeString(this.currency_rate);
            dest.writeString(this.currency_symbol);
            dest.writeString(this.iso2_code);
            dest.writeString(this.base_currency);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
