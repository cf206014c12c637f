package com.fendano.FIKSOS.Library.Permission;

import android.content.Context;

import java.util.ArrayList;

/**
 * Answer of {@link Permissions#check}: onGranted when every asked permission is held,
 * onDenied (nothing by default) with the ones the user refused.
 */
public abstract class PermissionHandler {

    public abstract void onGranted();

    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
    }
}
