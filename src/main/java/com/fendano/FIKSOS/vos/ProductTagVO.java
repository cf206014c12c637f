package com.fendano.FIKSOS.vos;

/**
 * A tag shown on a product (e.g. "New"), with the colour of its label.
 */
public class ProductTagVO {
    private String title, color_code;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getColor_code() {
        return color_code;
    }

    public void setColor_code(String color_code) {
        this.color_code = color_code;
    }
}
