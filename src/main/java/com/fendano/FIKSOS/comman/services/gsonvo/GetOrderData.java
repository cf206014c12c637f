/*
 * Carries an order or product list response and moves it between Android components as a
 * Parcelable. GetOrderData wraps one GetProduct, which holds status, msg and a list of ProductList
 * items. A ProductList can be built from a ProductVO or a ProductDetailVO, copying the identifying
 * fields from either source, and it treats two items as equal when their sku strings match;
 * toString also returns the sku. Each level writes its data to a Parcel in a fixed order that the
 * matching Parcel constructor reads back.
 */
package com.fendano.FIKSOS.comman.services.gsonvo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fendano.FIKSOS.vos.ProductDetailVO;
import com.fendano.FIKSOS.vos.ProductVO;

import java.util.ArrayList;
import java.util.List;

public class GetOrderData implements Parcelable {
    /**
     * Null after the no-argument constructor until setData is called or the Parcel constructor
     * fills it.
     */
    public GetProduct data;

    public GetProduct getData() {
        return data;
    }

    public void setData(GetProduct data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.data, flags);
    }

    public GetOrderData() {
    }

    public GetOrderData(Parcel in) {
        // Rebuilds the nested GetProduct from the class name that writeParcelable stored; the
        // class loader given here resolves that name.
        this.data = in.readParcelable(GetLoginData.GetLogin.class.getClassLoader());
    }

    public static Creator<GetOrderData> CREATOR = new Creator<GetOrderData>() {
        public GetOrderData[] newArray(int size) {
            return new GetOrderData[size];
        }

        @Override
        public GetOrderData createFromParcel(Parcel source) {
            return new GetOrderData(source);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Response body. status and msg start as "", while product has no initialiser and is null
     * until set or unparcelled.
     */
    public static class GetProduct implements Parcelable {
        public List<ProductList> product;
        public String status = "";
        public String msg = "";

        public GetProduct(Parcel in) {
            this.status = in.readString();
            this.msg = in.readString();
            // A new list is allocated first because readTypedList fills the list it is given, so
            // product is non-null after unparcelling even when it held no items.
            this.product = new ArrayList<>();
            in.readTypedList(this.product, ProductList.CREATOR);
        }

        public GetProduct() {
        }

        public List<ProductList> getProduct() {
            return product;
        }

        public void setProduct(List<ProductList> product) {
            this.product = product;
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
            // The list follows the two strings; writeTypedList stores the count and then each
            // item's own writeToParcel output, which ProductList.CREATOR reads back.
            dest.writeTypedList(this.product);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static Creator<GetProduct> CREATOR = new Creator<GetProduct>() {
            public GetProduct[] newArray(int size) {
                return new GetProduct[size];
            }

            @Override
            public GetProduct createFromParcel(Parcel source) {
                return new GetProduct(source);
            }
        };
    }

    /**
     * One product entry. sku has no initialiser and starts null, while name, image and the id
     * strings start as "". Only sku, name, image, supplier_id, productid, upc, seller_id,
     * product_detail_type and isAvailable are written to a Parcel.
     */
    public static class ProductList implements Parcelable {
        public String sku, name = "", image = "";
        private String msg;
        private boolean status;
        private String supplier_id = "";
        private String productid = "";
        /**
         * Package-private, so classes in this package can read and set it directly; other code
         * goes through isAvailable and setIsAvailable.
         */
        boolean isAvailable = false;
        private String seller_id = "";
        private String upc = "";
        private String product_detail_type = "";


        public String getProduct_detail_type() {
            return product_detail_type;
        }

        public void setProduct_detail_type(String product_detail_type) {
            this.product_detail_type = product_detail_type;
        }

        public ProductList() {
        }

        /**
         * Copies the identifying fields from a list item and takes its availability from the
         * source object.
         */
        public ProductList(ProductVO vo) {
            this.sku = vo.getSku();
            this.name = vo.getName();
            this.image = vo.getImage();
            this.isAvailable = vo.isAvailable();
            this.supplier_id = vo.getSupplier_id();
            this.productid = vo.getProduct_id();
            this.upc = vo.getUpc();
            this.seller_id = vo.getSeller_id();
            this.product_detail_type = vo.getProductdetailtype();
        }

        /**
         * Copies from a product detail object, whose getters use other names such as
         * getProduct_name, getSupplierId, getProductId and getUpcNumber. Availability is set to
         * true rather than read from the source.
         */
        public ProductList(ProductDetailVO vo) {
            this.sku = vo.getSku();
            this.name = vo.getProduct_name();
            this.image = vo.getImage();
            this.isAvailable = true;
            this.supplier_id = vo.getSupplierId();
            this.productid = vo.getProductId();
            this.upc = vo.getUpcNumber();
            this.seller_id = vo.getSeller_id();
            this.product_detail_type = vo.getProductdetailtype();
        }

        public ProductList(Parcel in) {
            this.sku = in.readString();
            this.name = in.readString();
            this.image = in.readString();
            this.supplier_id = in.readString();
            this.productid = in.readString();
            this.upc = in.readString();
            this.seller_id = in.readString();
            this.product_detail_type = in.readString();
            // The flag is read last because writeToParcel writes it last as one byte, 1 for true
            // and 0 for false; any non-zero byte reads as true.
            this.isAvailable = in.readByte() != 0;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        /**
         * getProduct_id and getProductid both read the single productid field, and both setters
         * write it, so either pair gives the same result.
         */
        public String getProduct_id() {
            return productid;
        }

        public void setProduct_id(String productid) {
            this.productid = productid;
        }

        public String getSeller_id() {
            return seller_id;
        }

        public void setSeller_id(String seller_id) {
            this.seller_id = seller_id;
        }

        public String getUpc() {
            return upc;
        }

        public void setUpc(String upc) {
            this.upc = upc;
        }

        public String getProductid() {
            return productid;
        }

        public void setProductid(String productid) {
            this.productid = productid;
        }

        public String getSupplier_id() {
            return supplier_id;
        }

        public void setSupplier_id(String supplier_id) {
            this.supplier_id = supplier_id;
        }

        public boolean isAvailable() {
            return isAvailable;
        }

        public void setIsAvailable(boolean isAvailable) {
            this.isAvailable = isAvailable;
        }

        @Override
        public String toString() {
            // Returns the sku alone, so any display that uses the string form shows the sku; an
            // instance with no sku set returns null here.
            return this.sku;
        }

        public String getSku() {
            return sku;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        @Override
        public boolean equals(Object o) {
            // Equality rests on sku alone. For example, two items with sku "A1" compare equal even
            // when their names, ids or availability differ.
            ProductList obj2 = (ProductList) o;
            return obj2.getSku().equals(this.sku);
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.sku);
            dest.writeString(this.name);
            dest.writeString(this.image);
            dest.writeString(this.supplier_id);
            dest.writeString(this.productid);
            dest.writeString(this.upc);
            dest.writeString(this.seller_id);
            dest.writeString(this.product_detail_type);
            // The boolean is encoded as one byte after the eight strings; the Parcel constructor
            // decodes it with a non-zero test.
            dest.writeByte((byte) (this.isAvailable ? 1 : 0));

        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by GetProduct's Parcel constructor through readTypedList and by the platform for
         * standalone ProductList parcels.
         */
        public static Creator<ProductList> CREATOR = new Creator<ProductList>() {
            public ProductList[] newArray(int size) {
                return new ProductList[size];
            }

            @Override
            public ProductList createFromParcel(Parcel source) {
                return new ProductList(source);
            }
        };
    }
}
