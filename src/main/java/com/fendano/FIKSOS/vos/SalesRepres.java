package com.fendano.FIKSOS.vos;

/**
 * A sales representative the customer can choose.
 */
public class SalesRepres {
    String id, name;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
