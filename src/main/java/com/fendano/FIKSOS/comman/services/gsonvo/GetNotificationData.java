/*
 * Carries a notification response as three nested Parcelable layers: the outer object holds one
 * GetNotification, which holds a status, a message and a list of NotificationDetail records. Each
 * layer writes its fields to a Parcel in a fixed order and reads them back in the same order
 * through its Parcel constructor, which its static CREATOR calls. Parcels carry no field names, so
 * writeToParcel and the Parcel constructor of each layer must change together.
 */
package com.fendano.FIKSOS.comman.services.gsonvo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the notification calls (list, delete): {"data":{"status":..,"msg":..,"detail":[notification..]}}.
 * Also handed from MyFirebaseMessagingService to FragmentNotification in a broadcast, hence Parcelable.
 */
public class GetNotificationData implements Parcelable {
    /**
     * Stays null on the no-arg constructor until something assigns it; a null here is written as a
     * null marker and read back as null.
     */
    public GetNotification data;

    public GetNotificationData() {
    }

    /**
     * Called through CREATOR; the class loader of GetNotification lets the nested Parcelable be
     * found while unmarshalling.
     */
    public GetNotificationData(Parcel in) {
        this.data = in.readParcelable(GetNotification.class.getClassLoader());
    }

    public GetNotification getData() {
        return data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.data, flags);
    }

    @Override
    public int describeContents() {
        // Zero means none of these layers carries file descriptors.
        return 0;
    }

    /**
     * Android finds this public static field by reflection to rebuild instances, so its name and
     * modifiers must stay as they are.
     */
    public static Creator<GetNotificationData> CREATOR = new Creator<GetNotificationData>() {
        public GetNotificationData[] newArray(int size) {
            return new GetNotificationData[size];
        }

        @Override
        public GetNotificationData createFromParcel(Parcel source) {
            return new GetNotificationData(source);
        }
    };

    public static class GetNotification implements Parcelable {
        /**
         * Instances built with the no-arg constructor start with empty strings rather than null
         * for status and msg.
         */
        public String status = "";
        public String msg = "";
        /**
         * No default list, so getDetails can return null until the list is assigned.
         */
        public List<NotificationDetail> detail;

        public GetNotification() {
        }

        /**
         * Reads in the order writeToParcel writes: status, msg, then the typed list; detail is a
         * fresh list here, filled by readTypedList through the NotificationDetail CREATOR.
         */
        public GetNotification(Parcel in) {
            this.status = in.readString();
            this.msg = in.readString();
            this.detail = new ArrayList<>();
            in.readTypedList(this.detail, NotificationDetail.CREATOR);
        }

        public String getStatus() {
            return status;
        }

        public String getMsg() {
            return msg;
        }

        public List<NotificationDetail> getDetails() {
            return detail;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.status);
            dest.writeString(this.msg);
            // Writes the element count, then each record through its own writeToParcel, which is
            // what readTypedList expects.
            dest.writeTypedList(this.detail);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static Creator<GetNotification> CREATOR = new Creator<GetNotification>() {
            public GetNotification[] newArray(int size) {
                return new GetNotification[size];
            }

            @Override
            public GetNotification createFromParcel(Parcel source) {
                return new GetNotification(source);
            }
        };
    }

    public static class NotificationDetail implements Parcelable {
        /**
         * All eleven fields are strings, is_read included, and start as empty strings.
         */
        public String notification_id = "";
        public String title = "";
        public String message = "";
        public String is_read = "";
        public String created_date = "";
        public String category_id = "";
        public String category_name = "";
        public String productid = "";
        public String sku = "";
        public String theme_id = "";
        public String order_code = "";

        public NotificationDetail() {
        }

        /**
         * The eleven reads must match the order of the writes in writeToParcel; swapping two, for
         * example title and message, would silently put the title text into message with no error.
         */
        public NotificationDetail(Parcel in) {
            this.notification_id = in.readString();
            this.title = in.readString();
            this.message = in.readString();
            this.is_read = in.readString();
            this.created_date = in.readString();
            this.category_id = in.readString();
            this.category_name = in.readString();
            this.productid = in.readString();
            this.sku = in.readString();
            this.theme_id = in.readString();
            this.order_code = in.readString();
        }

        public String getNotification_id() {
            return notification_id;
        }

        public void setNotification_id(String notification_id) {
            this.notification_id = notification_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getIs_read() {
            return is_read;
        }

        public void setIs_read(String is_read) {
            this.is_read = is_read;
        }

        public String getCreated_date() {
            return created_date;
        }

        public void setCreated_date(String created_date) {
            this.created_date = created_date;
        }

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public String getProductid() {
            return productid;
        }

        public void setProductid(String productid) {
            this.productid = productid;
        }

        public String getSku() {
            return sku;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public String getTheme_id() {
            return theme_id;
        }

        public void setTheme_id(String theme_id) {
            this.theme_id = theme_id;
        }

        public String getOrder_code() {
            return order_code;
        }

        public void setOrder_code(String order_code) {
            this.order_code = order_code;
        }

        /**
         * Null strings survive the round trip as null rather than becoming empty strings.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.notification_id);
            dest.writeString(this.title);
            dest.writeString(this.message);
            dest.writeString(this.is_read);
            dest.writeString(this.created_date);
            dest.writeString(this.category_id);
            dest.writeString(this.category_name);
            dest.writeString(this.productid);
            dest.writeString(this.sku);
            dest.writeString(this.theme_id);
            dest.writeString(this.order_code);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by readTypedList in the GetNotification Parcel constructor to rebuild each list
         * element.
         */
        public static Creator<NotificationDetail> CREATOR = new Creator<NotificationDetail>() {
            public NotificationDetail[] newArray(int size) {
                return new NotificationDetail[size];
            }

            @Override
            public NotificationDetail createFromParcel(Parcel source) {
                return new NotificationDetail(source);
            }
        };
    }
}
