/*
 * Holds a city-list answer as three nested types: GetCityData wraps GetCity, whose status and list
 * of CityDetail entries hold the cities. Each type can be filled by field name from JSON through
 * its no-arg constructor and its public fields, and each can be written to a Parcel and rebuilt
 * from it. For each type, the Parcel constructor must read fields in the same order that
 * writeToParcel writes them.
 */
package com.fendano.FIKSOS.comman.services.gsonvo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the city list of a country (CityService): {"data":{"status":..,"detail":[{"city_id":..,"city_name":..}]}}
 */
public class GetCityData implements Parcelable {
    /**
     * Null until it is set from JSON or read from a Parcel; getData returns it as it is.
     */
    public GetCity data;

    public GetCityData() {
    }

    public GetCityData(Parcel in) {
        // Uses GetCity's class loader so the nested type can be found while it is unparcelled.
        this.data = in.readParcelable(GetCity.class.getClassLoader());
    }

    public GetCity getData() {
        return data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name along with the object, which is what
        // readParcelable needs to rebuild it.
        dest.writeParcelable(this.data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds a Parcelable's creator through this static field, which must be named CREATOR.
     */
    public static Creator<GetCityData> CREATOR = new Creator<GetCityData>() {
        public GetCityData[] newArray(int size) {
            return new GetCityData[size];
        }

        @Override
        public GetCityData createFromParcel(Parcel source) {
            return new GetCityData(source);
        }
    };

    public static class GetCity implements Parcelable {
        /**
         * Starts empty, so a missing status reads as "" rather than null when the object is made
         * through this constructor.
         */
        public String status = "";
        /**
         * Null until set. There is no default list here, unlike the string fields.
         */
        public List<CityDetail> detail;

        public GetCity() {
        }

        public GetCity(Parcel in) {
            // Reads the status first and then the list, the same order writeToParcel uses.
            this.status = in.readString();
            // readTypedList fills an existing list, so one is created here first. A null list
            // written to the Parcel comes back as this empty list, not as null.
            this.detail = new ArrayList<>();
            in.readTypedList(this.detail, CityDetail.CREATOR);
        }

        public String getStatus() {
            return status;
        }

        public List<CityDetail> getDetails() {
            return detail;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.status);
            // Writes the list's length and then each entry through its own writeToParcel.
            dest.writeTypedList(this.detail);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static Creator<GetCity> CREATOR = new Creator<GetCity>() {
            public GetCity[] newArray(int size) {
                return new GetCity[size];
            }

            @Override
            public GetCity createFromParcel(Parcel source) {
                return new GetCity(source);
            }
        };
    }

    public static class CityDetail implements Parcelable {
        /**
         * Both fields are kept as strings, including the id; they default to "" when a key is
         * missing.
         */
        public String city_id = "";
        public String city_name = "";

        public CityDetail() {
        }

        public CityDetail(Parcel in) {
            // Reads the id and then the name, in the order writeToParcel writes them.
            this.city_id = in.readString();
            this.city_name = in.readString();
        }

        public String getCity_id() {
            return city_id;
        }

        public String getCity_name() {
            return city_name;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Swapping these two writes without swapping the reads would give a city its id in
            // place of its name.
            dest.writeString(this.city_id);
            dest.writeString(this.city_name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by readTypedList in GetCity to rebuild each city entry.
         */
        public static Creator<CityDetail> CREATOR = new Creator<CityDetail>() {
            public CityDetail[] newArray(int size) {
                return new CityDetail[size];
            }

            @Override
            public CityDetail createFromParcel(Parcel source) {
                return new CityDetail(source);
            }
        };
    }
}
