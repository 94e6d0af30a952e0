/*
 * Stand-in for the database library class DatabaseManager (not served by any registry): the app's
 * SQLite database, opened on first use through a SQLiteOpenHelper that creates the
 * SystemDownloadTaskModel table, and a performance logger that writes to Logcat.
 */
package com.baidu.android.db.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.baidu.homework.common.ContextHolder;

public final class DatabaseManager {
    private static final String TAG = "DatabaseManager";
    private static final PerformanceLogger LOGGER = new PerformanceLogger();
    private static SQLiteOpenHelper helper;

    private DatabaseManager() {
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            helper = new Helper(ContextHolder.get());
        }
        return helper.getWritableDatabase();
    }

    public static PerformanceLogger getPerformanceLogger() {
        return LOGGER;
    }

    private static final class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, "app.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE SystemDownloadTaskModel(id INTEGER PRIMARY KEY, url TEXT, type INTEGER, extra TEXT, time INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /** Logs how long each table operation took and how it went. */
    public static final class PerformanceLogger {
        private void log(String table, String op, long ms, Object detail) {
            Log.d(TAG, table + " " + op + " " + ms + "ms " + detail);
        }

        public void logInsertSingle(String table, long ms, boolean ok) {
            log(table, "insertSingle", ms, ok);
        }

        public void logInsertAndGetSingle(String table, long ms, boolean ok) {
            log(table, "insertAndGetSingle", ms, ok);
        }

        public void logInsert(String table, long ms, int count, boolean ok) {
            log(table, "insert", ms, count + " " + ok);
        }

        public void logReplaceSingle(String table, long ms, boolean ok) {
            log(table, "replaceSingle", ms, ok);
        }

        public void logReplace(String table, long ms, int count, boolean ok) {
            log(table, "replace", ms, count + " " + ok);
        }

        public void logDelete(String table, long ms, String sql, int rows) {
            log(table, "delete", ms, sql + " " + rows);
        }

        public void logDeleteSingle(String table, long ms, boolean ok) {
            log(table, "deleteSingle", ms, ok);
        }

        public void logDeleteAll(String table, long ms) {
            log(table, "deleteAll", ms, "");
        }

        public void logQuery(String table, long ms, String sql, int rows) {
            log(table, "query", ms, sql + " " + rows);
        }

        public void logUpdateSingle(String table, long ms, boolean ok) {
            log(table, "updateSingle", ms, ok);
        }

        public void logUpdate(String table, long ms, int count, boolean ok) {
            log(table, "update", ms, count + " " + ok);
        }
    }
}
