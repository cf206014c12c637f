/*
 * Plain stand-in for Firebase Dynamic Links' PendingDynamicLinkData (com.google.firebase.dynamiclinks): the deep
 * link carried by the dynamic link that opened the app.
 */
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class PendingDynamicLinkData {

    private final Uri mLink;

    PendingDynamicLinkData(Uri link) {
        this.mLink = link;
    }

    public Uri getLink() {
        return mLink;
    }
}
