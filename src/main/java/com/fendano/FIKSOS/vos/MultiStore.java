/*
 * Describes one seller entry with id, auth key, name, default-store flag and country, all as
 * strings.
 */
package com.fendano.FIKSOS.vos;

public class MultiStore {
    /**
     * Fields are public, so code can read or write them directly and bypass the setters; both
     * paths reach the same storage, and neither adds checks.
     */
    public String SellerID;
    public String AuthKey;
    public String SellerName;
    public String DefaultStore;
    public String SellerCountry;

    public String getSellerID() {
        return SellerID;
    }

    public void setSellerID(String sellerID) {
        SellerID = sellerID;
    }

    public String getAuthKey() {
        return AuthKey;
    }

    public void setAuthKey(String authKey) {
        AuthKey = authKey;
    }

    public String getSellerName() {
        return SellerName;
    }

    public void setSellerName(String sellerName) {
        SellerName = sellerName;
    }

    public String getDefaultStore() {
        return DefaultStore;
    }

    public void setDefaultStore(String defaultStore) {
        DefaultStore = defaultStore;
    }

    public String getSellerCountry() {
        return SellerCountry;
    }

    public void setSellerCountry(String sellerCountry) {
        SellerCountry = sellerCountry;
    }
}
