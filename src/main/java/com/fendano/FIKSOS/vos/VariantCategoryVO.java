package com.fendano.FIKSOS.vos;

/**
 * A category a product variant belongs to.
 */
public class VariantCategoryVO {
    private String id, name;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
