/*
 * Groups one filter's title, code and swatches string with its values as FilterSubTypeVO objects.
 * The list is stored and handed back as the same reference, so changes made through the getter
 * show in this object.
 */
package com.fendano.FIKSOS.vos;

import java.util.ArrayList;

/**
 * A filter of the product listing (an attribute such as colour or size) with its values.
 */
public class FilterTypeVO {
    private String title, code, swatches;
    /**
     * Null until setFilterSubTypeVOs is called, so callers must check before iterating.
     */
    private ArrayList<FilterSubTypeVO> filterSubTypeVOs;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSwatches() {
        return swatches;
    }

    public void setSwatches(String swatches) {
        this.swatches = swatches;
    }

    public ArrayList<FilterSubTypeVO> getFilterSubTypeVOs() {
        return filterSubTypeVOs;
    }

    public void setFilterSubTypeVOs(ArrayList<FilterSubTypeVO> filterSubTypeVOs) {
        this.filterSubTypeVOs = filterSubTypeVOs;
    }
}
