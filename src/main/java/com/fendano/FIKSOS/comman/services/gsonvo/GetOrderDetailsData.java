/*
 * Models the order response as a chain of Parcelable holders, so a parsed answer can be passed
 * between Android components in a Bundle or Intent. GetOrderDetailsData wraps one GetOrderDetails,
 * which holds the status, the message, a list of OrderDetails and a list of order status strings.
 * Each OrderDetails in turn carries its own list of ItemList lines. Writing the wrapper descends
 * through these types in that order, and reading rebuilds them the same way through each type's
 * CREATOR. Every amount, count and date is kept as a String, so parsing is left to callers.
 */
package com.fendano.FIKSOS.comman.services.gsonvo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the order calls (my orders, order details, cancel, reorder, payment verification):
 * {"data":{"status":..,"msg":..,"order_status":[..],"detail":[order with its "item_list"]}}.
 */
public class GetOrderDetailsData implements Parcelable {
    /**
     * Null until assigned, and getData returns it without any check.
     */
    public GetOrderDetails data;

    public GetOrderDetailsData() {
    }

    /**
     * Reads the nested object with GetOrderDetails' own class loader, so the platform can resolve
     * the class name stored in the parcel. A null written by writeToParcel reads back as null.
     */
    public GetOrderDetailsData(Parcel in) {
        this.data = in.readParcelable(GetOrderDetails.class.getClassLoader());
    }

    public GetOrderDetails getData() {
        return data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name before the contents, which is what lets the Parcel
        // constructor read it back with readParcelable.
        dest.writeParcelable(this.data, flags);
    }

    @Override
    public int describeContents() {
        // 0 means none of these objects holds file descriptors.
        return 0;
    }

    /**
     * The platform looks up this static field by the name CREATOR when it rebuilds the object from
     * a parcel. createFromParcel only hands the parcel to the Parcel constructor.
     */
    public static Creator<GetOrderDetailsData> CREATOR = new Creator<GetOrderDetailsData>() {
        public GetOrderDetailsData[] newArray(int size) {
            return new GetOrderDetailsData[size];
        }

        @Override
        public GetOrderDetailsData createFromParcel(Parcel source) {
            return new GetOrderDetailsData(source);
        }
    };

    public static class GetOrderDetails implements Parcelable {
        /**
         * The empty-string defaults hold only when the no-argument constructor runs. The Parcel
         * constructor overwrites them with whatever was written, which may be null.
         */
        public String status = "";
        public String msg = "";
        /**
         * Neither list has a default, so both are null unless assigned. After a round trip through
         * a Parcel they are never null: the Parcel constructor starts from an empty ArrayList, and
         * a null list written by writeTypedList or writeStringList reads back as empty.
         */
        public List<OrderDetails> detail;
        public List<String> order_status;

        public GetOrderDetails() {
        }

        /**
         * Reads in the exact order writeToParcel writes: status, msg, detail, order_status.
         * Changing one side without the other shifts every later read.
         */
        public GetOrderDetails(Parcel in) {
            this.status = in.readString();
            this.msg = in.readString();
            this.detail = new ArrayList<>();
            // readTypedList fills a list it is given, so the ArrayList has to exist first. Each
            // entry is built by OrderDetails.CREATOR.
            in.readTypedList(this.detail, OrderDetails.CREATOR);
            this.order_status = new ArrayList<>();
            in.readStringList(this.order_status);
        }

        public String getStatus() {
            return status;
        }

        public String getMsg() {
            return msg;
        }

        public List<OrderDetails> getDetails() {
            return detail;
        }

        public List<String> getOrder_status() {
            return order_status;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.status);
            dest.writeString(this.msg);
            dest.writeTypedList(this.detail);
            dest.writeStringList(this.order_status);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static Creator<GetOrderDetails> CREATOR = new Creator<GetOrderDetails>() {
            public GetOrderDetails[] newArray(int size) {
                return new GetOrderDetails[size];
            }

            @Override
            public GetOrderDetails createFromParcel(Parcel source) {
                return new GetOrderDetails(source);
            }
        };
    }

    /**
     * One order, with identifiers, status, money amounts as text alongside the currency symbol,
     * payment and delivery fields, and its item lines.
     */
    public static class OrderDetails implements Parcelable {
        public String id = "";
        public String order_code = "";
        public String status = "";
        public String updated_date = "";
        public String currency_symbol = "";
        public String subtotal = "";
        public String shipping = "";
        public String tax = "";
        public String discount = "";
        public String cod_price = "";
        public String wallet_amt = "";
        public String grand_total = "";
        public String coupon_code = "";
        public String payment_status = "";
        public String payment_repay = "";
        public String delivery_slot = "";
        public String delivery_time = "";
        /**
         * Null unless assigned, but never null after the Parcel constructor.
         */
        public List<ItemList> item_list;

        public OrderDetails() {
        }

        /**
         * Reads the seventeen strings and then item_list in the same order writeToParcel writes
         * them. Adding a field means adding it at the same position in both methods.
         */
        public OrderDetails(Parcel in) {
            this.id = in.readString();
            this.order_code = in.readString();
            this.status = in.readString();
            this.updated_date = in.readString();
            this.currency_symbol = in.readString();
            this.subtotal = in.readString();
            this.shipping = in.readString();
            this.tax = in.readString();
            this.discount = in.readString();
            this.cod_price = in.readString();
            this.wallet_amt = in.readString();
            this.grand_total = in.readString();
            this.coupon_code = in.readString();
            this.payment_status = in.readString();
            this.payment_repay = in.readString();
            this.delivery_slot = in.readString();
            this.delivery_time = in.readString();
            this.item_list = new ArrayList<>();
            in.readTypedList(this.item_list, ItemList.CREATOR);
        }

        public String getId() {
            return id;
        }

        public String getOrder_code() {
            return order_code;
        }

        public String getStatus() {
            return status;
        }

        /**
         * This is the only setter in OrderDetails, so status is the one field changed through a
         * method, although every field is public.
         */
        public void setStatus(String status) {
            this.status = status;
        }

        public String getUpdated_date() {
            return updated_date;
        }

        public String getCurrency_symbol() {
            return currency_symbol;
        }

        public String getSubtotal() {
            return subtotal;
        }

        public String getShipping() {
            return shipping;
        }

        public String getTax() {
            return tax;
        }

        public String getDiscount() {
            return discount;
        }

        public String getCod_price() {
            return cod_price;
        }

        public String getWallet_amt() {
            return wallet_amt;
        }

        public String getGrand_total() {
            return grand_total;
        }

        public String getCoupon_code() {
            return coupon_code;
        }

        public String getPayment_status() {
            return payment_status;
        }

        public String getPayment_repay() {
            return payment_repay;
        }

        public String getDelivery_slot() {
            return delivery_slot;
        }

        public String getDelivery_time() {
            return delivery_time;
        }

        public List<ItemList> getItem_list() {
            return item_list;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.order_code);
            dest.writeString(this.status);
            dest.writeString(this.updated_date);
            dest.writeString(this.currency_symbol);
            dest.writeString(this.subtotal);
            dest.writeString(this.shipping);
            dest.writeString(this.tax);
            dest.writeString(this.discount);
            dest.writeString(this.cod_price);
            dest.writeString(this.wallet_amt);
            dest.writeString(this.grand_total);
            dest.writeString(this.coupon_code);
            dest.writeString(this.payment_status);
            dest.writeString(this.payment_repay);
            dest.writeString(this.delivery_slot);
            dest.writeString(this.delivery_time);
            // The item list is written last, matching the Parcel constructor, which reads it after
            // delivery_time.
            dest.writeTypedList(this.item_list);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * GetOrderDetails passes this CREATOR to readTypedList to build each order.
         */
        public static Creator<OrderDetails> CREATOR = new Creator<OrderDetails>() {
            public OrderDetails[] newArray(int size) {
                return new OrderDetails[size];
            }

            @Override
            public OrderDetails createFromParcel(Parcel source) {
                return new OrderDetails(source);
            }
        };
    }

    /**
     * One line of an order, with quantity and prices kept as text. It is a different class from
     * GetReturnDetailsData.ItemList despite the shared name.
     */
    public static class ItemList implements Parcelable {
        public String item_id = "";
        public String productid = "";
        public String name = "";
        public String sku = "";
        public String image = "";
        public String qty = "";
        public String price = "";
        public String custom_option_price = "";
        public String attribute_string = "";
        public String product_return = "";

        public ItemList() {
        }

        /**
         * Reads the ten strings in the order writeToParcel writes them.
         */
        public ItemList(Parcel in) {
            this.item_id = in.readString();
            this.productid = in.readString();
            this.name = in.readString();
            this.sku = in.readString();
            this.image = in.readString();
            this.qty = in.readString();
            this.price = in.readString();
            this.custom_option_price = in.readString();
            this.attribute_string = in.readString();
            this.product_return = in.readString();
        }

        public String getItem_id() {
            return item_id;
        }

        public String getProductid() {
            return productid;
        }

        public String getName() {
            return name;
        }

        public String getSku() {
            return sku;
        }

        public String getImage() {
            return image;
        }

        public String getQty() {
            return qty;
        }

        public String getPrice() {
            return price;
        }

        public String getCustom_option_price() {
            return custom_option_price;
        }

        public String getAttribute_string() {
            return attribute_string;
        }

        public String getProduct_return() {
            return product_return;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.item_id);
            dest.writeString(this.productid);
            dest.writeString(this.name);
            dest.writeString(this.sku);
            dest.writeString(this.image);
            dest.writeString(this.qty);
            dest.writeString(this.price);
            dest.writeString(this.custom_option_price);
            dest.writeString(this.attribute_string);
            dest.writeString(this.product_return);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The OrderDetails Parcel constructor passes this to readTypedList to build each item
         * line.
         */
        public static Creator<ItemList> CREATOR = new Creator<ItemList>() {
            public ItemList[] newArray(int size) {
                return new ItemList[size];
            }

            @Override
            public ItemList createFromParcel(Parcel source) {
                return new ItemList(source);
            }
        };
    }
}
