/*
 * Holds a zone-list reply as a three-level Parcelable tree. The outer GetZoneData carries one
 * GetZone. That GetZone carries status and msg plus a list of ZoneDetail entries, each holding
 * city, country and zone ids, a zone name and a status. Each level writes itself to a Parcel and
 * is rebuilt by its CREATOR, with the outer level passing the inner one through writeParcelable
 * and readParcelable. The read and write orders must match field for field at every level.
 */
package com.fendano.FIKSOS.comman.services.gsonvo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GetZoneData implements Parcelable {
    /**
     * Must stay public, static and named CREATOR, because Android looks it up by reflection when
     * reading a GetZoneData from a Parcel.
     */
    public static Creator<GetZoneData> CREATOR = new Creator<GetZoneData>() {
        @Override
        public GetZoneData createFromParcel(Parcel in) {
            return new GetZoneData(in);
        }

        @Override
        public GetZoneData[] newArray(int size) {
            return new GetZoneData[size];
        }
    };
    /**
     * A null value round-trips as null through writeParcelable and readParcelable.
     */
    public GetZone data;

    public GetZoneData() {
    }


    public GetZone getData() {
        return data;
    }

    public void setData(GetZone data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data, flags);
    }


    public GetZoneData(Parcel in) {
        // Resolves the nested GetZone class with this class's loader, then GetZone's CREATOR reads
        // status, msg and the detail list.
        this.data = in.readParcelable(GetZoneData.class.getClassLoader());
    }

    public static class GetZone implements Parcelable {
        public static Creator<GetZone> CREATOR = new Creator<GetZone>() {
            @Override
            public GetZone createFromParcel(Parcel in) {
                return new GetZone(in);
            }

            @Override
            public GetZone[] newArray(int size) {
                return new GetZone[size];
            }
        };
        public String status;
        public String msg;
        /**
         * Left null by the no-argument constructor. The Parcel constructor always replaces it with
         * a new ArrayList.
         */
        public List<ZoneDetail> detail;

        {
            // Runs before both constructors, so status and msg start empty. The Parcel constructor
            // then overwrites them with what it reads.
            status = "";
            msg = "";

        }


        public GetZone() {
        }


        public GetZone(Parcel in) {
            status = in.readString();
            msg = in.readString();
            // Reads status, msg and then the list, the same order writeToParcel writes them. The
            // list is assigned inline so readTypedList fills the kept instance.
            in.readTypedList(this.detail = new ArrayList<>(), ZoneDetail.CREATOR);
        }


        /**
         * getDetails and setDetails work on the field named detail.
         */
        public List<ZoneDetail> getDetails() {
            return detail;
        }

        public void setDetails(List<ZoneDetail> detail) {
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
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(status);
            dest.writeString(msg);
            dest.writeTypedList(detail);
        }
    }

    public static class ZoneDetail implements Parcelable {
        public static Creator<ZoneDetail> CREATOR = new Creator<ZoneDetail>() {
            @Override
            public ZoneDetail createFromParcel(Parcel in) {
                return new ZoneDetail(in);
            }

            @Override
            public ZoneDetail[] newArray(int size) {
                return new ZoneDetail[size];
            }
        };
        /**
         * These five fields have no initializer, so a default-built ZoneDetail holds nulls.
         * writeString and readString carry those nulls through a parcel unchanged.
         */
        public String city_id;
        public String country_id;
        public String zone_name;
        public String zone_id;
        public String status;

        public ZoneDetail() {

        }

        public String getCountry_id() {
            return country_id;
        }

        public void setCountry_id(String country_id) {
            this.country_id = country_id;
        }

        public String getZone_name() {
            return zone_name;
        }

        public void setZone_name(String zone_name) {
            this.zone_name = zone_name;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getZone_id() {
            return zone_id;
        }

        public void setZone_id(String zone_id) {
            this.zone_id = zone_id;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        /**
         * Reads city, country, zone name, zone id and status, the same order writeToParcel uses.
         */
        public ZoneDetail(Parcel in) {
            city_id = in.readString();
            country_id = in.readString();
            zone_name = in.readString();
            zone_id = in.readString();
            status = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Any reordering here must be mirrored in the Parcel constructor, or every string
            // lands in the wrong field.
            dest.writeString(city_id);
            dest.writeString(country_id);
            dest.writeString(zone_name);
            dest.writeString(zone_id);
            dest.writeString(status);
        }
    }
}
