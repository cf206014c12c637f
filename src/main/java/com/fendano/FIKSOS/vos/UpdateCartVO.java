/*
 * Holds the status and message strings of a cart update result, each kept exactly as set.
 */
package com.fendano.FIKSOS.vos;

public class UpdateCartVO {
       String Status;

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    String Msg;

}
