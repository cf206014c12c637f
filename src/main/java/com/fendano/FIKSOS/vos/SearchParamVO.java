package com.fendano.FIKSOS.vos;

/**
 * A recent search kept in the local database: the searched words and, when a product was picked from the suggestions, its id and sku.
 */
public class SearchParamVO {
    private String param, productId, sku;

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }
}
