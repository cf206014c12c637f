/*
 * Plain stand-in for Google Play services' ProviderInstaller (com.google.android.gms.security), whose work
 * (updating the security provider) needs the Google Play services app and Google's servers.
 * It installs nothing: the platform's security provider is kept, and the install is reported as done.
 * Note: play-services-basement ships a real ProviderInstaller; this source replaces it in the build.
 */
package com.google.android.gms.security;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class ProviderInstaller {

    public interface ProviderInstallListener {
        void onProviderInstalled();

        void onProviderInstallFailed(int errorCode, Intent recoveryIntent);
    }

    /**
     * Reports success to the listener on the main thread, as the real one does once its background work ends.
     */
    public static void installIfNeededAsync(Context context, final ProviderInstallListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onProviderInstalled();
            }
        });
    }
}
