package com.fendano.FIKSOS.comman.utils.allcommon;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import com.fendano.FIKSOS.comman.utils.Utility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Finds the file behind a Uri picked by the user (gallery, file manager, downloads).
 */
public class FilePath {

    private FilePath() {
    }

    /**
     * Path of the file on the device behind the uri.
     *
     * @param context context to query the content providers
     * @param uri     a file:// or content:// uri (documents, media, downloads)
     * @return the absolute path, or null when the provider does not expose one
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        try {
            // Document uris are told apart by authority; any authority not matched below yields
            // null at the end of this branch.
            if (DocumentsContract.isDocumentUri(context, uri)) {
                String authority = uri.getAuthority();
                String documentId = DocumentsContract.getDocumentId(uri);
                if ("com.android.externalstorage.documents".equals(authority)) {
                    // "primary:DCIM/photo.jpg"
                    String[] split = documentId.split(":", 2);
                    // Only the primary volume maps to a path: "primary:DCIM/photo.jpg" becomes the
                    // external storage directory plus "/DCIM/photo.jpg", and ids of other volumes
                    // return null.
                    if (split.length == 2 && "primary".equalsIgnoreCase(split[0])) {
                        return Environment.getExternalStorageDirectory() + "/" + split[1];
                    }
                    return null;
                } else if ("com.android.providers.downloads.documents".equals(authority)) {
                    // A "raw:" id already holds the path, so
                    // "raw:/storage/emulated/0/Download/a.pdf" gives
                    // "/storage/emulated/0/Download/a.pdf".
                    if (documentId.startsWith("raw:")) {
                        return documentId.substring("raw:".length());
                    }
                    try {
                        // Any other download id must be a number: "123" is appended to the public
                        // downloads uri and looked up, while a non-numeric id returns null.
                        Uri contentUri = ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"), Long.parseLong(documentId));
                        return getDataColumn(context, contentUri, null, null);
                    } catch (NumberFormatException e) {
                        return null;
                    }
                } else if ("com.android.providers.media.documents".equals(authority)) {
                    // "image:42"
                    String[] split = documentId.split(":", 2);
                    if (split.length < 2) {
                        return null;
                    }
                    Uri contentUri;
                    // The type before the colon picks the media table; any other type falls back
                    // to the external files table.
                    if ("image".equals(split[0])) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(split[0])) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(split[0])) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    } else {
                        contentUri = MediaStore.Files.getContentUri("external");
                    }
                    // The part after the colon is the row id, so "image:42" queries the images
                    // table for _id = 42.
                    return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
                }
                return null;
            } else if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
                // For a plain content uri, the provider itself is asked for its _data column.
                return getDataColumn(context, uri, null, null);
            } else if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
                return uri.getPath();
            }
        } catch (Exception e) {
            // Any provider error is only logged and ends in null.
            Utility.debugger("jvs file path of uri failed..." + e);
        }
        return null;
    }

    /**
     * Copies the content behind the uri into the app's files folder (when the provider gives no path,
     * as on Android N and later) and returns the copy's path.
     *
     * @param uri     content uri picked by the user
     * @param context context to read the content
     * @return path of the copy, or null when the content cannot be read
     */
    public static String getMediaFilePathForN(Uri uri, Context context) {
        if (uri == null) {
            return null;
        }
        // The copy is named after the provider's display name, else the last path segment, else
        // "picked_file".
        String name = getDisplayName(context, uri);
        if (name == null || name.trim().equalsIgnoreCase("")) {
            name = uri.getLastPathSegment() == null ? "picked_file" : new File(uri.getLastPathSegment()).getName();
        }
        File file = new File(context.getFilesDir(), new File(name).getName()); // the name alone: the copy stays in the files folder
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            if (inputStream == null) {
                return null;
            }
            // An existing file with the same name in the files folder is overwritten.
            outputStream = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int read;
            // Copies the content in 8 KB chunks until read returns -1 at the end of the stream.
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            Utility.debugger("jvs copied picked file to..." + file.getPath() + " size..." + file.length());
            // The finally block still closes both streams after this return value is computed.
            return file.getPath();
        } catch (Exception e) {
            Utility.debugger("jvs copy of picked file failed..." + e);
            return null;
        } finally {
            closeQuietly(inputStream);
            closeQuietly(outputStream);
        }
    }

    /**
     * Reads OpenableColumns.DISPLAY_NAME from the first row. Returns null when the query gives no
     * row, has no such column (index -1) or fails; the cursor is closed in the finally block.
     */
    private static String getDisplayName(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            Utility.debugger("jvs display name of uri failed..." + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Does the same first-row lookup for MediaStore's _data column, with the optional selection
     * and arguments narrowing the row. Returns null on no row, no column or any error.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        final String column = MediaStore.MediaColumns.DATA;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            Utility.debugger("jvs data column of uri failed..." + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Close errors are printed and dropped, so a failing stream does not stop the other one from
     * being closed.
     */
    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
