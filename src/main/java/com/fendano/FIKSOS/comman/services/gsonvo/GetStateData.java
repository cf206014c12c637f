/*
 * Wraps the state-list answer in Parcelable objects so it can travel between Android components.
 * GetStateData holds one GetState, and GetState holds the status text and a list of StateDetail
 * entries. Each level writes its fields in writeToParcel and reads them back in its Parcel
 * constructor in the same order. The nested objects are rebuilt through each class's CREATOR, so
 * the write order and the read order must change together.
 */
package com.fendano.FIKSOS.comman.services.gsonvo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the state list of a country (FetchStateService): {"data":{"status":..,"detail":[{"region_id":..,"name":..}]}}
 */
public class GetStateData implements Parcelable {
    /**
     * Null after the no-arg constructor until something fills it; writeParcelable writes a null
     * marker for it, and readParcelable gives back null.
     */
    public GetState data;

    public GetStateData() {
    }

    public GetStateData(Parcel in) {
        // The class loader lets readParcelable find GetState.CREATOR for the nested object that
        // writeToParcel stored with writeParcelable.
        this.data = in.readParcelable(GetState.class.getClassLoader());
    }

    public GetState getData() {
        return data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name when it rebuilds a GetStateData from a Parcel.
     */
    public static Creator<GetStateData> CREATOR = new Creator<GetStateData>() {
        public GetStateData[] newArray(int size) {
            return new GetStateData[size];
        }

        @Override
        public GetStateData createFromParcel(Parcel source) {
            return new GetStateData(source);
        }
    };

    public static class GetState implements Parcelable {
        public String status = "";
        /**
         * Left null by the no-arg constructor; writeTypedList writes a null list as a -1 count, so
         * after a round trip it comes back as an empty list.
         */
        public List<StateDetail> detail;

        public GetState() {
        }

        public GetState(Parcel in) {
            // The status must be read before the list, because writeToParcel writes it first.
            this.status = in.readString();
            // readTypedList fills the list it is given instead of creating one, so the list has to
            // exist before the call.
            this.detail = new ArrayList<>();
            in.readTypedList(this.detail, StateDetail.CREATOR);
        }

        public String getStatus() {
            return status;
        }

        public List<StateDetail> getDetails() {
            return detail;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.status);
            dest.writeTypedList(this.detail);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static Creator<GetState> CREATOR = new Creator<GetState>() {
            public GetState[] newArray(int size) {
                return new GetState[size];
            }

            @Override
            public GetState createFromParcel(Parcel source) {
                return new GetState(source);
            }
        };
    }

    public static class StateDetail implements Parcelable {
        public String region_id = "";
        public String name = "";

        public StateDetail() {
        }

        public StateDetail(Parcel in) {
            // Reads region_id and then name, the same order in which writeToParcel writes them.
            this.region_id = in.readString();
            this.name = in.readString();
        }

        public String getRegion_id() {
            return region_id;
        }

        public String getName() {
            return name;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.region_id);
            dest.writeString(this.name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static Creator<StateDetail> CREATOR = new Creator<StateDetail>() {
            public StateDetail[] newArray(int size) {
                return new StateDetail[size];
            }

            @Override
            public StateDetail createFromParcel(Parcel source) {
                return new StateDetail(source);
            }
        };
    }
}
