/*
 * Holds one delivery day as plain strings: its name, value, display text and tick flag, plus the
 * day's Time_Selection slots. The setters store what they are given without checks, so every field
 * stays null until it is set, and the slot list is kept by reference, not copied.
 */
package com.fendano.FIKSOS.comman.deliveryslot;

import java.util.ArrayList;

/**
 * A delivery day offered by the store, with its time slots and whether it is ticked (Tags.CHECKBOX_YES / CHECKBOX_NO).
 */
public class Date_Selection {
    /**
     * isChecked is a String flag rather than a boolean, so a reader has to compare it with the
     * tick constants; null means it was never set.
     */
    private String dayName, dayValue, dayDisplayValue, isChecked;
    /**
     * The same list object the caller passed to setSubCategory, so later changes the caller makes
     * to that list show up here.
     */
    private ArrayList<Time_Selection> subCategory;

    public String getDayName() {
        return dayName;
    }

    public void setDayName(String dayName) {
        this.dayName = dayName;
    }

    public String getDayValue() {
        return dayValue;
    }

    public void setDayValue(String dayValue) {
        this.dayValue = dayValue;
    }

    public String getDayDisplayValue() {
        return dayDisplayValue;
    }

    public void setDayDisplayValue(String dayDisplayValue) {
        this.dayDisplayValue = dayDisplayValue;
    }

    public String getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }

    public ArrayList<Time_Selection> getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(ArrayList<Time_Selection> subCategory) {
        this.subCategory = subCategory;
    }
}
