/*
 * Holds a reason entry: its id, the reason text, a message and a boolean status flag, each with a
 * plain getter and setter.
 */
package com.fendano.FIKSOS.vos;

public class ReasonVO {
    String reason_id, return_reason, msg;
    /**
     * Defaults to false. The accessor names keep the m prefix, as ismABooleanStatus and
     * setmABooleanStatus.
     */
    boolean mABooleanStatus;

    public boolean ismABooleanStatus() {
        return mABooleanStatus;
    }

    public void setmABooleanStatus(boolean mABooleanStatus) {
        this.mABooleanStatus = mABooleanStatus;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getReason_id() {
        return reason_id;
    }

    public void setReason_id(String reason_id) {
        this.reason_id = reason_id;
    }

    public String getReturn_reason() {
        return return_reason;
    }

    public void setReturn_reason(String return_reason) {
        this.return_reason = return_reason;
    }
}
