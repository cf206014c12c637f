/*
 * Models the return details response as nested Parcelable holders. GetReturnDetailsData wraps one
 * GetReturnDetails with a status, a message and a single ReturnDetail. That ReturnDetail carries
 * the return's text fields and three lists: products of ItemList, images of Image and comments of
 * Comments. writeToParcel walks down this tree, and each Parcel constructor reads it back in the
 * same order, using the nested CREATOR fields for lists and a class loader for single nested
 * objects. Prices, quantities and dates stay text, so parsing is up to callers.
 */
package com.fendano.FIKSOS.comman.services.gsonvo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the return details call (FetchReturnDetailService):
 * {"data":{"status":..,"msg":..,"detail":{return with "products", "images" and "comments"}}}.
 */
public class GetReturnDetailsData implements Parcelable {
    /**
     * Null until assigned, and getData returns it without a check.
     */
    public GetReturnDetails data;

    public GetReturnDetailsData() {
    }

    public GetReturnDetailsData(Parcel in) {
        // readParcelable needs a class loader that can find the class name written by
        // writeParcelable, and GetReturnDetails' own loader serves. A null written there reads
        // back as null.
        this.data = in.readParcelable(GetReturnDetails.class.getClassLoader());
    }

    public GetReturnDetails getData() {
        return data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.data, flags);
    }

    @Override
    public int describeContents() {
        // 0 means none of these objects carries file descriptors.
        return 0;
    }

    /**
     * Must keep the name CREATOR, which the platform looks up when rebuilding this type from a
     * parcel.
     */
    public static Creator<GetReturnDetailsData> CREATOR = new Creator<GetReturnDetailsData>() {
        public GetReturnDetailsData[] newArray(int size) {
            return new GetReturnDetailsData[size];
        }

        @Override
        public GetReturnDetailsData createFromParcel(Parcel source) {
            return new GetReturnDetailsData(source);
        }
    };

    /**
     * Inner payload. Unlike the order response, detail here is a single object rather than a list.
     */
    public static class GetReturnDetails implements Parcelable {
        /**
         * The empty-string defaults apply only after the no-argument constructor. The Parcel
         * constructor replaces them with the written values, which may be null.
         */
        public String status = "";
        public String msg = "";
        /**
         * Null unless assigned. It stays null after a round trip if it was null when written,
         * because writeParcelable and readParcelable both keep null.
         */
        public ReturnDetail detail;

        public GetReturnDetails() {
        }

        public GetReturnDetails(Parcel in) {
            this.status = in.readString();
            this.msg = in.readString();
            // Read after the two strings, matching writeToParcel, which writes status, msg and
            // then detail.
            this.detail = in.readParcelable(ReturnDetail.class.getClassLoader());
        }

        public String getStatus() {
            return status;
        }

        public String getMsg() {
            return msg;
        }

        public ReturnDetail getDetail() {
            return detail;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.status);
            dest.writeString(this.msg);
            dest.writeParcelable(this.detail, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static Creator<GetReturnDetails> CREATOR = new Creator<GetReturnDetails>() {
            public GetReturnDetails[] newArray(int size) {
                return new GetReturnDetails[size];
            }

            @Override
            public GetReturnDetails createFromParcel(Parcel source) {
                return new GetReturnDetails(source);
            }
        };
    }

    /**
     * One return request, with identifiers, status and dates as text, two consignment numbers, the
     * delivery status, the currency symbol and three lists.
     */
    public static class ReturnDetail implements Parcelable {
        public String return_id = "";
        public String order_id = "";
        public String status = "";
        public String request_date = "";
        public String package_condition = "";
        public String resolution_type = "";
        public String additional_info = "";
        public String admin_consignment_number = "";
        public String customer_consignment_number = "";
        public String delivery_status = "";
        public String currency_symbol = "";
        /**
         * The three lists have no default and are null unless assigned. After the Parcel
         * constructor each is at least empty, because a null list written by writeTypedList reads
         * back as empty.
         */
        public List<ItemList> products;
        public List<Image> images;
        public List<Comments> comments;

        public ReturnDetail() {
        }

        /**
         * Reads eleven strings and then products, images and comments, in exactly the order
         * writeToParcel writes them. Inserting a field on one side only shifts every later read.
         */
        public ReturnDetail(Parcel in) {
            this.return_id = in.readString();
            this.order_id = in.readString();
            this.status = in.readString();
            this.request_date = in.readString();
            this.package_condition = in.readString();
            this.resolution_type = in.readString();
            this.additional_info = in.readString();
            this.admin_consignment_number = in.readString();
            this.customer_consignment_number = in.readString();
            this.delivery_status = in.readString();
            this.currency_symbol = in.readString();
            this.products = new ArrayList<>();
            // Each readTypedList fills the fresh ArrayList created just before it. The CREATOR
            // passed must belong to the type that writeToParcel wrote at that position.
            in.readTypedList(this.products, ItemList.CREATOR);
            this.images = new ArrayList<>();
            in.readTypedList(this.images, Image.CREATOR);
            this.comments = new ArrayList<>();
            in.readTypedList(this.comments, Comments.CREATOR);
        }

        public String getReturn_id() {
            return return_id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getStatus() {
            return status;
        }

        public String getRequest_date() {
            return request_date;
        }

        public String getPackage_condition() {
            return package_condition;
        }

        public String getResolution_type() {
            return resolution_type;
        }

        public String getAdditional_info() {
            return additional_info;
        }

        public String getAdmin_consignment_number() {
            return admin_consignment_number;
        }

        public String getCustomer_consignment_number() {
            return customer_consignment_number;
        }

        public String getDelivery_status() {
            return delivery_status;
        }

        public String getCurrency_symbol() {
            return currency_symbol;
        }

        public List<ItemList> getProducts() {
            return products;
        }

        public List<Image> getImages() {
            return images;
        }

        public List<Comments> getComments() {
            return comments;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.return_id);
            dest.writeString(this.order_id);
            dest.writeString(this.status);
            dest.writeString(this.request_date);
            dest.writeString(this.package_condition);
            dest.writeString(this.resolution_type);
            dest.writeString(this.additional_info);
            dest.writeString(this.admin_consignment_number);
            dest.writeString(this.customer_consignment_number);
            dest.writeString(this.delivery_status);
            dest.writeString(this.currency_symbol);
            // The lists are written last, in the order products, images, comments, and the Parcel
            // constructor relies on that order.
            dest.writeTypedList(this.products);
            dest.writeTypedList(this.images);
            dest.writeTypedList(this.comments);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static Creator<ReturnDetail> CREATOR = new Creator<ReturnDetail>() {
            public ReturnDetail[] newArray(int size) {
                return new ReturnDetail[size];
            }

            @Override
            public ReturnDetail createFromParcel(Parcel source) {
                return new ReturnDetail(source);
            }
        };
    }

    /**
     * One returned product. This ItemList is separate from GetOrderDetailsData.ItemList and has
     * different fields, and ReturnDetail.products uses this one.
     */
    public static class ItemList implements Parcelable {
        public String product_name = "";
        public String product_sku = "";
        public String product_image = "";
        public String product_price = "";
        public String product_qty = "";
        public String reason_name = "";

        public ItemList() {
        }

        /**
         * Reads the six strings in the order writeToParcel writes them.
         */
        public ItemList(Parcel in) {
            this.product_name = in.readString();
            this.product_sku = in.readString();
            this.product_image = in.readString();
            this.product_price = in.readString();
            this.product_qty = in.readString();
            this.reason_name = in.readString();
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getProduct_sku() {
            return product_sku;
        }

        public String getProduct_image() {
            return product_image;
        }

        public String getProduct_price() {
            return product_price;
        }

        public String getProduct_qty() {
            return product_qty;
        }

        public String getReason_name() {
            return reason_name;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.product_name);
            dest.writeString(this.product_sku);
            dest.writeString(this.product_image);
            dest.writeString(this.product_price);
            dest.writeString(this.product_qty);
            dest.writeString(this.reason_name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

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

    /**
     * Wraps one image address so that images can be a typed Parcelable list.
     */
    public static class Image implements Parcelable {
        public String img_url = "";

        public Image() {
        }

        public Image(Parcel in) {
            this.img_url = in.readString();
        }

        public String getImg_url() {
            return img_url;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.img_url);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static Creator<Image> CREATOR = new Creator<Image>() {
            public Image[] newArray(int size) {
                return new Image[size];
            }

            @Override
            public Image createFromParcel(Parcel source) {
                return new Image(source);
            }
        };
    }

    /**
     * One comment on the return, with its date and msg_name, all kept as text.
     */
    public static class Comments implements Parcelable {
        public String comment = "";
        public String date = "";
        public String msg_name = "";

        public Comments() {
        }

        /**
         * Reads comment, date and msg_name in the order writeToParcel writes them.
         */
        public Comments(Parcel in) {
            this.comment = in.readString();
            this.date = in.readString();
            this.msg_name = in.readString();
        }

        public String getComment() {
            return comment;
        }

        public String getDate() {
            return date;
        }

        public String getMsg_name() {
            return msg_name;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.comment);
            dest.writeString(this.date);
            dest.writeString(this.msg_name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static Creator<Comments> CREATOR = new Creator<Comments>() {
            public Comments[] newArray(int size) {
                return new Comments[size];
            }

            @Override
            public Comments createFromParcel(Parcel source) {
                return new Comments(source);
            }
        };
    }
}
