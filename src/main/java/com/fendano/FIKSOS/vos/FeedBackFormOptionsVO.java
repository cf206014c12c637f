/*
 * Holds one feedback form option as an image URL and a value string, both null until set.
 */
package com.fendano.FIKSOS.vos;

public class FeedBackFormOptionsVO {
    private String ImageURL;
    private String Value;

    public String getImageURL() {
        return ImageURL;
    }

    public void setImageURL(String imageURL) {
        ImageURL = imageURL;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }
}
