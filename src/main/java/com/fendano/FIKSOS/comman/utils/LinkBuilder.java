package com.fendano.FIKSOS.comman.utils;

import android.net.Uri;

/**
 * Builds the long URL of a Firebase Dynamic Link:
 * https://DOMAIN/?link=LINK&apn=ANDROID_PACKAGE&ibi=IOS_BUNDLE_ID&st=TITLE&sd=DESCRIPTION
 * (parameters left unset are left out; values are URL-encoded).
 */
public class LinkBuilder {

    private String mStringDomain = "", mStringLink = "", mStringApn = "", mStringIbi = "", mStringSt = "", mStringSd = "";

    /**
     * @param domain the link domain (e.g. example.page.link), with or without scheme
     */
    public LinkBuilder setDomain(String domain) {
        this.mStringDomain = domain;
        return this;
    }

    /**
     * @param link the deep link the dynamic link opens
     */
    public LinkBuilder setLink(String link) {
        this.mStringLink = link;
        return this;
    }

    /**
     * @param apn package name of the Android app that opens the link
     */
    public LinkBuilder setApn(String apn) {
        this.mStringApn = apn;
        return this;
    }

    /**
     * @param ibi bundle id of the iOS app that opens the link
     */
    public LinkBuilder setIbi(String ibi) {
        this.mStringIbi = ibi;
        return this;
    }

    /**
     * @param st social title shown in link previews
     */
    public LinkBuilder setSt(String st) {
        this.mStringSt = st;
        return this;
    }

    /**
     * @param sd social description shown in link previews
     */
    public LinkBuilder setSd(String sd) {
        this.mStringSd = sd;
        return this;
    }

    /**
     * @return the long dynamic link
     */
    public String build() {
        String domain = mStringDomain == null ? "" : mStringDomain.trim();
        if (!domain.startsWith("http://") && !domain.startsWith("https://")) {
            domain = "https://" + domain;
        }
        while (domain.endsWith("/")) {
            domain = domain.substring(0, domain.length() - 1);
        }
        StringBuilder url = new StringBuilder(domain).append("/?");
        boolean first = true;
        first = appendParam(url, "link", mStringLink, first);
        first = appendParam(url, "apn", mStringApn, first);
        first = appendParam(url, "ibi", mStringIbi, first);
        first = appendParam(url, "st", mStringSt, first);
        appendParam(url, "sd", mStringSd, first);
        Utility.debugger("jvs dynamic link..." + url);
        return url.toString();
    }

    private static boolean appendParam(StringBuilder url, String name, String value, boolean first) {
        if (value == null || value.equalsIgnoreCase("")) {
            return first;
        }
        if (!first) {
            url.append('&');
        }
        url.append(name).append('=').append(Uri.encode(value));
        return false;
    }
}
