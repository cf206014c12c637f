/*
 * Carries a wishlist product's identifiers, name, image and availability, filled field by field
 * through setters, and turns them into a request entry with generateWishlistJson. seller_id has no
 * setter and is fixed to Tags.SUPPLIER_ID when the object is made. supplier_id is a separate,
 * settable field.
 */
package com.fendano.FIKSOS.vos;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

/**
 * A product as kept in the wishlist (order list): what the wishlist screen and the wishlist requests need.
 */
public class ProductVO {
    private String product_id, productdetailtype, sku, supplier_id, image, name, upc;
    // every product the app lists is sold by the current store
    private String seller_id = Tags.SUPPLIER_ID;
    /**
     * Defaults to false until setIsAvailable(true) is called. It is not part of the JSON below.
     */
    private boolean isAvailable;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProductdetailtype() {
        return productdetailtype;
    }

    public void setProductdetailtype(String productdetailtype) {
        this.productdetailtype = productdetailtype;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getSupplier_id() {
        return supplier_id;
    }

    public void setSupplier_id(String supplier_id) {
        this.supplier_id = supplier_id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUpc() {
        return upc;
    }

    public void setUpc(String upc) {
        this.upc = upc;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    /**
     * The product as one entry of the "products" array of a wishlist request.
     */
    public JSONObject generateWishlistJson() {
        // The keys differ from the field names: productdetailtype goes out as
        // "product_detail_type" and product_id as "productid". Renaming a key changes what the
        // request sends.
        JSONObject productObject = new JSONObject();
        // JSONObject.put declares JSONException, which is caught and logged here. On failure the
        // method still returns the object with the keys added so far instead of throwing.
        try {
            // A null getter value leaves its key out, because org.json's put with a null value
            // removes the key.
            productObject.put("sku", getSku());
            productObject.put("name", getName());
            productObject.put("image", getImage());
            productObject.put("product_detail_type", getProductdetailtype());
            productObject.put("seller_id", getSeller_id());
            productObject.put("productid", getProduct_id());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return productObject;
    }
}
