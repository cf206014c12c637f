package com.fendano.FIKSOS.comman.deliveryslot;

/**
 * A delivery time slot of a day and whether it is ticked (Tags.CHECKBOX_YES / CHECKBOX_NO).
 */
public class Time_Selection {
    private String allTimeSlot, isChecked;

    public String getAllTimeSlot() {
        return allTimeSlot;
    }

    public void setAllTimeSlot(String allTimeSlot) {
        this.allTimeSlot = allTimeSlot;
    }

    public String getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }
}
