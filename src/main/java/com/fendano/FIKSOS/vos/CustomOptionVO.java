/*
 * Carries one custom option. Its id, required flag, name, type and price are read and written
 * through accessors, while index can only be set. Its choices are held in a list of OptionVO.
 */
package com.fendano.FIKSOS.vos;

import java.util.ArrayList;

/**
 * A custom option of a product (a single or multiple choice, or a text field) with its choices.
 */
public class CustomOptionVO {
    private String id, index, is_required, name, type;
    private double price;
    /**
     * Starts as an empty list, so getmOptionVOs returns a list with no choices rather than null
     * until setmOptionVOs replaces it; the setter keeps whatever list it is given.
     */
    private ArrayList<OptionVO> mOptionVOs = new ArrayList<OptionVO>(0);

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getIs_required() {
        return is_required;
    }

    public void setIs_required(String is_required) {
        this.is_required = is_required;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public ArrayList<OptionVO> getmOptionVOs() {
        return mOptionVOs;
    }

    public void setmOptionVOs(ArrayList<OptionVO> mOptionVOs) {
        this.mOptionVOs = mOptionVOs;
    }
}
