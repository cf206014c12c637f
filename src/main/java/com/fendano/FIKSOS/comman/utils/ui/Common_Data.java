package com.fendano.FIKSOS.comman.utils.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.fendano.FIKSOS.comman.utils.Utility;

import java.io.File;

/**
 * Storage root and version of the app.
 */
public class Common_Data {

    /**
     * Folder under which the app keeps its files (cached home data, recently viewed, taken pictures):
     * the app's folder on the external storage, or its internal files folder when there is none.
     *
     * @param context any context of the app
     * @return the folder
     */
    public static File Filedata(Context context) {
        File folder = context.getExternalFilesDir(null);
        if (folder == null) {
            folder = context.getFilesDir();
        }
        if (!folder.exists() && !folder.mkdirs()) {
            Utility.debugger("jvs cannot create the app folder..." + folder);
        }
        return folder;
    }

    /**
     * @param context any context of the app
     * @return the app's version name (e.g. "1.0"), "" when unknown
     */
    public static String GetVersionInfo(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName == null ? "" : packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
