/*
 * Describes one feedback form field by name, key and a text-or-options string, with an optional
 * list of FeedBackFormOptionsVO choices.
 */
package com.fendano.FIKSOS.vos;

import java.util.ArrayList;

public class FeedbackFormVO {
    private String FieldName;
    private String Key;
    private String str_Text_Or_Options;

    public String getFieldName() {
        return FieldName;
    }

    public void setFieldName(String fieldName) {
        FieldName = fieldName;
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    /**
     * Returns the stored list reference, which is null if setOptions was never called, so callers
     * must check before iterating.
     */
    public ArrayList<FeedBackFormOptionsVO> getOptions() {
        return Options;
    }

    public void setOptions(ArrayList<FeedBackFormOptionsVO> options) {
        Options = options;
    }

    private ArrayList<FeedBackFormOptionsVO> Options;

    public String getStr_Text_Or_Options() {
        return str_Text_Or_Options;
    }

    public void setStr_Text_Or_Options(String str_Text_Or_Options) {
        this.str_Text_Or_Options = str_Text_Or_Options;
    }
}
