/*
 * Plain stand-in for Firebase Cloud Messaging's FirebaseMessaging (com.google.firebase.messaging), whose
 * registration token is issued by Google's FCM servers. Here the token is generated locally, once per
 * process, and getToken() completes with it.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {

    private static FirebaseMessaging sInstance;

    private String mToken;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseMessaging();
        }
        return sInstance;
    }

    public synchronized Task<String> getToken() {
        if (mToken == null) {
            // New in each process, unlike FCM, whose token survives restarts.
            mToken = "local-" + UUID.randomUUID().toString();
        }
        return Tasks.forResult(mToken);
    }
}
