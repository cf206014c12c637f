/*
 * Plain stand-in for Google Play services' GooglePlayServicesUtil (com.google.android.gms.common), whose
 * recovery dialogs lead to the Google Play services app and Google Play, which need Google's servers.
 * It knows the connection result codes the user can fix and shows a plain dialog naming the problem.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public final class GooglePlayServicesUtil {

    // the codes of com.google.android.gms.common.ConnectionResult the user can fix
    private static final int SERVICE_MISSING = 1;
    private static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;
    private static final int SERVICE_DISABLED = 3;
    private static final int SERVICE_INVALID = 9;

    private GooglePlayServicesUtil() {
    }

    public static boolean isUserRecoverableError(int errorCode) {
        return errorCode == SERVICE_MISSING || errorCode == SERVICE_VERSION_UPDATE_REQUIRED
                || errorCode == SERVICE_DISABLED || errorCode == SERVICE_INVALID;
    }

    /**
     * Shows a dialog telling what the user has to do with Google Play services; returns false (no dialog)
     * for a code the user cannot fix. Cancelling the dialog calls the cancel listener.
     */
    public static boolean showErrorDialogFragment(int errorCode, Activity activity, int requestCode,
                                                  DialogInterface.OnCancelListener cancelListener) {
        if (!isUserRecoverableError(errorCode) || activity == null || activity.isFinishing()) {
            return false;
        }
        String message;
        switch (errorCode) {
            case SERVICE_MISSING:
                message = "This app needs Google Play services, which is not installed on this device.";
                break;
            case SERVICE_VERSION_UPDATE_REQUIRED:
                message = "This app needs a newer version of Google Play services.";
                break;
            case SERVICE_DISABLED:
                message = "This app needs Google Play services, which is disabled on this device.";
                break;
            default:
                message = "Google Play services on this device is not valid; reinstall it.";
                break;
        }
        new AlertDialog.Builder(activity)
                .setTitle("Google Play services")
                .setMessage(message)
                .setOnCancelListener(cancelListener)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .show();
        return true;
    }
}
