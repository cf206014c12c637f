/*
 * Holds a feedback server response: status and message text, a list of FeedbackFormVO entries and
 * an untyped data payload, each with a plain getter and setter.
 */
package com.fendano.FIKSOS.vos;

import java.util.ArrayList;

public class ServerFeedbackResponseVO {
    private String str_Status, str_Message;
    private ArrayList<FeedbackFormVO> feedbackFormVOS;
    /**
     * Package-private, unlike the other fields, and typed Object, so readers must cast it to the
     * type they expect.
     */
    Object data;

    public String getStr_Status() {
        return str_Status;
    }

    public void setStr_Status(String str_Status) {
        this.str_Status = str_Status;
    }

    public String getStr_Message() {
        return str_Message;
    }

    public void setStr_Message(String str_Message) {
        this.str_Message = str_Message;
    }

    public ArrayList<FeedbackFormVO> getFeedbackFormVOS() {
        return feedbackFormVOS;
    }

    public void setFeedbackFormVOS(ArrayList<FeedbackFormVO> feedbackFormVOS) {
        this.feedbackFormVOS = feedbackFormVOS;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
