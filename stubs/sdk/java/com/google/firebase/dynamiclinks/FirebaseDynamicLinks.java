/*
 * Plain stand-in for Firebase Dynamic Links' FirebaseDynamicLinks (com.google.firebase.dynamiclinks), which
 * needs Google's Dynamic Links servers to make short links and to resolve the link an app was opened with.
 * Here: createDynamicLink() builds long links locally (see DynamicLink); getDynamicLink(intent) reads the deep
 * link from the "link" parameter of a long dynamic link the intent opened, and completes with null when the
 * intent carries none (a short link would need the servers to resolve it).
 */
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {

    private static FirebaseDynamicLinks sInstance;

    private FirebaseDynamicLinks() {
    }

    public static synchronized FirebaseDynamicLinks getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseDynamicLinks();
        }
        return sInstance;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data != null && data.isHierarchical()) {
            String deepLink = data.getQueryParameter("link");
            if (deepLink != null && !deepLink.isEmpty()) {
                return Tasks.forResult(new PendingDynamicLinkData(Uri.parse(deepLink)));
            }
        }
        return Tasks.forResult(null);
    }
}
