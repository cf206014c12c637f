/*
 * Holds a supplier-list reply as a three-level Parcelable tree. The outer GetSupplierData carries
 * one GetProduct. That GetProduct carries status and msg strings plus a list of SupplierList
 * entries, each made of five strings. Each level writes itself to a Parcel and is rebuilt by its
 * own CREATOR, and the outer level hands the inner one over through writeParcelable and
 * readParcelable. Parcel fields are positional, so at every level the reading order must match the
 * writing order exactly.
 */
package com.fendano.FIKSOS.comman.services.gsonvo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GetSupplierData implements Parcelable {


    /**
     * Android finds this field by reflection when it rebuilds a GetSupplierData from a Parcel, so
     * it has to stay public and static under the name CREATOR.
     */
    public static Creator<GetSupplierData> CREATOR = new Creator<GetSupplierData>() {
        @Override
        public GetSupplierData createFromParcel(Parcel in) {
            return new GetSupplierData(in);
        }

        @Override
        public GetSupplierData[] newArray(int size) {
            return new GetSupplierData[size];
        }
    };


    /**
     * Null until set. writeParcelable then writes a null marker and readParcelable returns null,
     * so a null data survives a round trip.
     */
    public GetProduct data;

    public GetProduct getData() {
        return data;
    }

    public void setData(GetProduct data) {
        this.data = data;
    }

    public GetSupplierData() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data, flags);
    }


    public GetSupplierData(Parcel in) {
        // This class's loader resolves the nested GetProduct class named in the parcel, and
        // GetProduct's CREATOR then reads what GetProduct.writeToParcel wrote.
        this.data = in.readParcelable(GetSupplierData.class.getClassLoader());
    }


    public static class GetProduct implements Parcelable {

        public static Creator<GetProduct> CREATOR = new Creator<GetProduct>() {
            @Override
            public GetProduct createFromParcel(Parcel in) {
                return new GetProduct(in);
            }

            @Override
            public GetProduct[] newArray(int size) {
                return new GetProduct[size];
            }
        };
        /**
         * Left null by the no-argument constructor. After the Parcel constructor runs it always
         * holds a new ArrayList.
         */
        public List<SupplierList> supplier;
        public String status;
        public String msg;

        /**
         * Status and msg start as empty strings rather than null, while supplier stays null.
         */
        public GetProduct() {
            status = "";
            msg = "";
        }


        /**
         * Reads status, then msg, then the list, the same order writeToParcel uses. Changing one
         * order without the other shifts every field.
         */
        public GetProduct(Parcel in) {
            status = in.readString();
            msg = in.readString();
            // The new list is assigned to the field inside the call, so readTypedList fills the
            // same instance the object keeps.
            in.readTypedList(supplier = new ArrayList<>(), SupplierList.CREATOR);
        }

        public List<SupplierList> getSupplier() {
            return supplier;
        }

        public void setSupplier(List<SupplierList> supplier) {
            this.supplier = supplier;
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
            // Each entry is written by SupplierList.writeToParcel and read back by
            // SupplierList.CREATOR in the Parcel constructor.
            dest.writeTypedList(supplier);
        }
    }

    public static class SupplierList implements Parcelable {

        public static Creator<SupplierList> CREATOR = new Creator<SupplierList>() {
            @Override
            public SupplierList createFromParcel(Parcel in) {
                return new SupplierList(in);
            }

            @Override
            public SupplierList[] newArray(int size) {
                return new SupplierList[size];
            }
        };
        public String supplier_id;
        public String store_name;
        public String store_image;
        public String is_approved;
        public String login_url;


        public String getLogin_url() {
            return login_url;
        }

        public void setLogin_url(String login_url) {
            this.login_url = login_url;
        }

        {
            // This instance initializer runs before either constructor body, so a default-built
            // entry holds five empty strings. The Parcel constructor then overwrites all five.
            supplier_id = "";
            store_name = "";
            store_image = "";
            is_approved = "";
            login_url = "";
        }

        public SupplierList() {

        }

        /**
         * Reads the five strings in the same order writeToParcel writes them.
         */
        public SupplierList(Parcel in) {
            supplier_id = in.readString();
            store_name = in.readString();
            store_image = in.readString();
            is_approved = in.readString();
            login_url = in.readString();
        }

        public String getSupplier_id() {
            return supplier_id;
        }

        public void setSupplier_id(String supplier_id) {
            this.supplier_id = supplier_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getStore_image() {
            return store_image;
        }

        public void setStore_image(String store_image) {
            this.store_image = store_image;
        }

        public String getIs_approved() {
            return is_approved;
        }

        public void setIs_approved(String is_approved) {
            this.is_approved = is_approved;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Two entries count as equal when this store_name contains the other's store_name as a
         * substring. For example, "City Mart" equals "Mart" but "Mart" does not equal "City Mart".
         * A non-SupplierList argument throws ClassCastException.
         */
        @Override
        public boolean equals(Object obj) {

            if (obj != null) {
                return store_name.contains(((SupplierList) obj).getStore_name());
            }
            return false;
        }

        @Override
        public String toString() {


            // Returns Object's default class-name@hash text, not the field values.
            return super.toString();
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(supplier_id);
            dest.writeString(store_name);
            dest.writeString(store_image);
            dest.writeString(is_approved);
            dest.writeString(login_url);
        }
    }

}
