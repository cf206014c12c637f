/*
 * Holds a status string and a message string, both null until set, with plain getters and setters.
 */
package com.fendano.FIKSOS.vos;

public class ServerFeedbackSubmitStatus {

    String status, Msg;

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
