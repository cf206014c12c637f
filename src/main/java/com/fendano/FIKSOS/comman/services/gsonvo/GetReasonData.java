/*
 * Models the order reason response as Parcelable holders. GetReasonData wraps one GetReason, which
 * carries the status, the policy text and a list of ReasonDetails entries, each an id with its
 * reason text. writeToParcel descends from the wrapper to the reason list, and each Parcel
 * constructor reads back in the same order through the nested CREATOR fields.
 */
package com.fendano.FIKSOS.comman.services.gsonvo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the order reason call (FetchReasonDetailService): return policy and the return/cancel reasons,
 * {"data":{"status":..,"policy":..,"reason":[{"reason_id":..,"return_reason":..}]}}.
 */
public class GetReasonData implements Parcelable {
    /**
     * Null until assigned, and getData returns it without a check.
     */
    public GetReason data;

    public GetReasonData() {
    }

    public GetReasonData(Parcel in) {
        // Uses GetReason's class loader so the parcel can resolve the class name written by
        // writeParcelable. A null written there reads back as null.
        this.data = in.readParcelable(GetReason.class.getClassLoader());
    }

    public GetReason getData() {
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
     * The platform finds this static field by the name CREATOR when it rebuilds the object from a
     * parcel.
     */
    public static Creator<GetReasonData> CREATOR = new Creator<GetReasonData>() {
        public GetReasonData[] newArray(int size) {
            return new GetReasonData[size];
        }

        @Override
        public GetReasonData createFromParcel(Parcel source) {
            return new GetReasonData(source);
        }
    };

    public static class GetReason implements Parcelable {
        public String status = "";
        public String policy = "";
        /**
         * Null unless assigned. After the Parcel constructor it is at least an empty list, since a
         * null list written by writeTypedList reads back as empty.
         */
        public List<ReasonDetails> reason;

        public GetReason() {
        }

        /**
         * Reads status, policy and reason in the same order writeToParcel writes them. A mismatch
         * would shift every later value.
         */
        public GetReason(Parcel in) {
            this.status = in.readString();
            this.policy = in.readString();
            this.reason = new ArrayList<>();
            in.readTypedList(this.reason, ReasonDetails.CREATOR);
        }

        public String getStatus() {
            return status;
        }

        public String getPolicy() {
            return policy;
        }

        public List<ReasonDetails> getReason() {
            return reason;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.status);
            dest.writeString(this.policy);
            dest.writeTypedList(this.reason);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static Creator<GetReason> CREATOR = new Creator<GetReason>() {
            public GetReason[] newArray(int size) {
                return new GetReason[size];
            }

            @Override
            public GetReason createFromParcel(Parcel source) {
                return new GetReason(source);
            }
        };
    }

    public static class ReasonDetails implements Parcelable {
        public String reason_id = "";
        public String return_reason = "";

        public ReasonDetails() {
        }

        /**
         * Reads reason_id and then return_reason, matching writeToParcel.
         */
        public ReasonDetails(Parcel in) {
            this.reason_id = in.readString();
            this.return_reason = in.readString();
        }

        public String getReason_id() {
            return reason_id;
        }

        public String getReturn_reason() {
            return return_reason;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.reason_id);
            dest.writeString(this.return_reason);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static Creator<ReasonDetails> CREATOR = new Creator<ReasonDetails>() {
            public ReasonDetails[] newArray(int size) {
                return new ReasonDetails[size];
            }

            @Override
            public ReasonDetails createFromParcel(Parcel source) {
                return new ReasonDetails(source);
            }
        };
    }
}
