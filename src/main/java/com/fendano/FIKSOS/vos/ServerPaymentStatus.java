package com.fendano.FIKSOS.vos;

/**
 * Answer of the payment verification (FetchPaymentVerify parses it with Gson: field names = JSON keys).
 */
public class ServerPaymentStatus {
    String status, msg, order_number, order_status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }
}
