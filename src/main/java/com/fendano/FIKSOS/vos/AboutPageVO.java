/*
 * Carries one informational page, held in package-private fields. Its name, content and external
 * URL can be read and written, while status, message and slug only have setters, so no accessor of
 * this class hands them back.
 */
package com.fendano.FIKSOS.vos;

public class AboutPageVO {
    String page_name, page_content, external_url, slug, msg;
    boolean status;

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getPage_name() {
        return page_name;
    }

    public void setPage_name(String page_name) {
        this.page_name = page_name;
    }

    public String getPage_content() {
        return page_content;
    }

    public void setPage_content(String page_content) {
        this.page_content = page_content;
    }

    public String getExternal_url() {
        return external_url;
    }

    public void setExternal_url(String external_url) {
        this.external_url = external_url;
    }
}
