package com.fendano.FIKSOS.comman.db.helpers;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.fendano.FIKSOS.comman.utils.Utility;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the app's local database, a copy of the prebuilt database shipped in the assets
 * (assets/Qesdemo_v5.sqlite, made from assets/Qesdemo_v5.sql).
 * <p>
 * {@link #checkAndModify()} copies the prebuilt file on the first start and brings an existing
 * database up to the current schema. The app reads and writes it through one shared helper
 * (see {@link SqliteDB}); when the database is used before the copy, {@link #onCreate(SQLiteDatabase)}
 * creates it from the same schema file.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    /** Name of the database file, in the assets and in the app's databases folder. */
    static final String DATABASE_NAME = "Qesdemo_v5.sqlite";
    /** Schema file of the database, in the assets. */
    static final String SCHEMA_FILE = "Qesdemo_v5.sql";
    /** Schema version (PRAGMA user_version of the prebuilt file). */
    static final int DATABASE_VERSION = 5;

    private static final String TAG = "DataBaseHelper";

    private final Context mContext;
    private final String mStringDbName;
    private final String mStringPackageName;

    /**
     * @param context     context of the app
     * @param dbName      name of the database file (and of its prebuilt copy in the assets)
     * @param packageName package of the app owning the database
     */
    public DataBaseHelper(Context context, String dbName, String packageName) {
        super(context.getApplicationContext(), dbName, null, DATABASE_VERSION);
        this.mContext = context.getApplicationContext();
        this.mStringDbName = dbName;
        this.mStringPackageName = packageName;
    }

    /**
     * Copies the prebuilt database from the assets when the app has none yet, then opens it
     * once so that an older database gets the tables it lacks.
     */
    public void checkAndModify() {
        File dbFile = mContext.getDatabasePath(mStringDbName);
        synchronized (DataBaseHelper.class) {
            if (!dbFile.exists()) {
                try {
                    copyDataBase(dbFile);
                    Utility.debugger("jvs database copied for " + mStringPackageName + "..." + dbFile.getPath());
                } catch (IOException e) {
                    // the database is then created from the schema file when it is opened
                    Log.e(TAG, "Could not copy the prebuilt database " + mStringDbName + ": " + e);
                    dbFile.delete();
                }
            }
        }
        // open it once through the app's shared connection: creates or upgrades the schema
        SqliteDB sqliteDB = new SqliteDB(mContext);
        try {
            sqliteDB.open();
        } catch (SQLException e) {
            Log.e(TAG, "Could not open the database " + dbFile.getPath() + ": " + e);
        } finally {
            sqliteDB.close();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Utility.debugger("jvs database created from schema..." + mStringDbName);
        executeSchema(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Utility.debugger("jvs database upgrade " + oldVersion + " -> " + newVersion);
        executeSchema(db);
    }

    private void copyDataBase(File dbFile) throws IOException {
        File folder = dbFile.getParentFile();
        if (folder != null && !folder.exists() && !folder.mkdirs()) {
            throw new IOException("cannot create " + folder);
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = mContext.getAssets().open(mStringDbName);
            out = new FileOutputStream(dbFile);
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
            out.flush();
        } finally {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
        }
    }

    /** Runs the statements of the schema file (all CREATE ... IF NOT EXISTS). */
    private void executeSchema(SQLiteDatabase db) {
        for (String statement : readSchema()) {
            db.execSQL(statement);
        }
    }

    private List<String> readSchema() {
        List<String> statements = new ArrayList<>();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(mContext.getAssets().open(SCHEMA_FILE), StandardCharsets.UTF_8));
            StringBuilder current = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                String trimmed = line.trim();
                if (trimmed.length() == 0 || trimmed.startsWith("--")) {
                    continue;
                }
                current.append(line).append('\n');
                if (trimmed.endsWith(";")) {
                    String statement = current.toString().trim();
                    current.setLength(0);
                    // the version is kept by SQLiteOpenHelper itself
                    if (!statement.toUpperCase().startsWith("PRAGMA")) {
                        statements.add(statement.substring(0, statement.length() - 1));
                    }
                }
            }
        } catch (IOException e) {
            throw new SQLException("Cannot read the schema " + SCHEMA_FILE + " from the assets: " + e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return statements;
    }
}
