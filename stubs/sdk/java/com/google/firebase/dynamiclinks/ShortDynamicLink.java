/*
 * Plain stand-in for Firebase Dynamic Links' ShortDynamicLink (com.google.firebase.dynamiclinks), the answer
 * of Google's Dynamic Links servers to a shortening request. See DynamicLink: the "short" link is the long one.
 */
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public interface ShortDynamicLink {

    Uri getShortLink();
}
