package com.fendano.FIKSOS.vos;

/**
 * A form linked from a product's page (e.g. a measurement form): its name and address.
 */
public class FormURLVO {
    private String name, url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
