package com.fendano.FIKSOS.vos;

/**
 * A variant attribute of a product (e.g. colour or size): its id, title and the key its options are stored under.
 */
public class AttributeVO {
    private String id, title, key;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
