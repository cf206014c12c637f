/*
 * One sort choice: an id, the label shown to the user, and a flag telling whether it is the chosen
 * order. It has plain accessors and no checks.
 */
package com.fendano.FIKSOS.vos;

/**
 * A sort order offered by the product listing.
 */
public class SortTypeVO {
    private String type_id, type_name;
    /**
     * Starts false until setSelected(true) is called.
     */
    private boolean selected;

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
