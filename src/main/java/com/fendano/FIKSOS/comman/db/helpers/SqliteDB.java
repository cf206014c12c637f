package com.fendano.FIKSOS.comman.db.helpers;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

/**
 * Access to the app's local database (Qesdemo_v5.sqlite).
 * <p>
 * All users share one {@link DataBaseHelper} and so one connection, which SQLite serializes
 * between threads; {@link #open()} takes a reference on it and {@link #close()} gives it back,
 * so the connection is closed only when nobody uses it any more.
 */
public class SqliteDB {

    private static DataBaseHelper sDataBaseHelper;
    private static String sDatabasePath;

    private final Context mContext;

    /** The open database, between {@link #open()} and {@link #close()}. */
    public SQLiteDatabase database;

    /**
     * @param context any context of the app
     */
    public SqliteDB(Context context) {
        this.mContext = context.getApplicationContext();
    }

    /**
     * Opens the database for reading and writing; creates it from the schema when the app has
     * none yet.
     *
     * @throws SQLException when the database cannot be opened
     */
    public void open() throws SQLException {
        synchronized (DataBaseHelper.class) {
            String path = mContext.getDatabasePath(DataBaseHelper.DATABASE_NAME).getPath();
            if (sDataBaseHelper == null || !path.equals(sDatabasePath)) {
                if (sDataBaseHelper != null) {
                    sDataBaseHelper.close();
                }
                sDataBaseHelper = new DataBaseHelper(mContext, DataBaseHelper.DATABASE_NAME, mContext.getPackageName());
                sDatabasePath = path;
            }
            database = sDataBaseHelper.getWritableDatabase();
            database.acquireReference();
        }
    }

    /** Gives the database back; the shared connection stays open for the other users. */
    public void close() {
        if (database != null) {
            database.releaseReference();
            database = null;
        }
    }
}
