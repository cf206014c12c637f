/*
 * Plain stand-in for the Facebook SDK's FacebookSdk (com.facebook), the entry of an SDK that talks to
 * Facebook's servers. The real SDK initializes itself at the app's start (through its own content provider)
 * and knows the app from then on; the stand-in asks the running process for the app.
 */
package com.facebook;

import android.content.Context;

import java.io.File;

public final class FacebookSdk {

    private FacebookSdk() {
    }

    /**
     * The app's cache directory.
     */
    public static File getCacheDir() {
        Context context = applicationContext();
        return context == null ? null : context.getCacheDir();
    }

    private static Context applicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
