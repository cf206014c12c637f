/*
 * Holds one business type's name, set and read through its accessors.
 */
package com.fendano.FIKSOS.vos;

public class BusinessType {
    String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
