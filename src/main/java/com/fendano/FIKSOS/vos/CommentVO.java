/*
 * Carries one conversation message. Its text, date and sender name have getters and setters, while
 * msg and mABooleanStatus can only be set, so code outside this package cannot read them back.
 */
package com.fendano.FIKSOS.vos;

/**
 * One message of a return's conversation.
 */
public class CommentVO {
    String comment, date, msg_name, msg;
    boolean mABooleanStatus;

    public void setmABooleanStatus(boolean mABooleanStatus) {
        this.mABooleanStatus = mABooleanStatus;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMsg_name() {
        return msg_name;
    }

    public void setMsg_name(String msg_name) {
        this.msg_name = msg_name;
    }
}
