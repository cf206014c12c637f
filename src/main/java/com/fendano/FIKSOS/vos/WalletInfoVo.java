/*
 * Carries one wallet record as five string fields (wallet id, amount, seller id, customer id and
 * last-update time), each read and written only through its getter and setter.
 */
package com.fendano.FIKSOS.vos;

public class WalletInfoVo {

    /**
     * None of these has an initializer, so each getter returns null until its setter runs;
     * w_amount is a String and must be parsed before any arithmetic.
     */
    String wallet_id, w_amount, seller_id, app_customer_id, last_updated_at;

    public String getWallet_id() {
        return wallet_id;
    }

    public void setWallet_id(String wallet_id) {
        this.wallet_id = wallet_id;
    }

    public String getW_amount() {
        return w_amount;
    }

    public void setW_amount(String w_amount) {
        this.w_amount = w_amount;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getApp_customer_id() {
        return app_customer_id;
    }

    public void setApp_customer_id(String app_customer_id) {
        this.app_customer_id = app_customer_id;
    }

    public String getLast_updated_at() {
        return last_updated_at;
    }

    public void setLast_updated_at(String last_updated_at) {
        this.last_updated_at = last_updated_at;
    }


}
