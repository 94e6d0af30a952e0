/*
 * Maps SystemDownloadTaskModel objects to rows of a SQLite table and back, using the database that
 * DatabaseManager supplies. Every write and read first checks that the database is open, turns a
 * model into ContentValues through getContentValues or a row into a model through
 * getModelByCursor, and reports the elapsed SystemClock time and the outcome to DatabaseManager's
 * performance logger. Methods that touch the database are synchronized on the class, so calls from
 * different threads run one at a time. Failures are caught and printed, then surface as false, -1,
 * 0 or null rather than as exceptions.
 */
package com.dradenor.lite.db.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.os.SystemClock;

import com.baidu.android.db.core.DatabaseManager;
import com.dradenor.lite.db.model.SystemDownloadTaskModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SystemDownloadTaskTable {
    /**
     * The table name is the model class's simple name, so renaming that class renames the table
     * these methods address.
     */
    public static final String TABLE_NAME = SystemDownloadTaskModel.class.getSimpleName();
    /**
     * These column names repeat as literals in getModelByCursor and getContentValues; a renamed
     * column must be changed in all three places.
     */
    public static final String ID = "id";
    public static final String URL = "url";
    public static final String TYPE = "type";
    public static final String EXTRA = "extra";
    public static final String TIME = "time";


    //pk
    private static final String PRIMARY_KEY_WHERE = "id =? ";

    /**
     * Writes every field, id included, as a new row; a constraint failure makes insertOrThrow
     * throw, which is caught and returns false. Success means SQLite gave back a row id above 0. A
     * null model fails inside getContentValues and returns false before anything is logged.
     */
    public synchronized static boolean insert(SystemDownloadTaskModel model) {
        long id;
        long time = SystemClock.elapsedRealtime();

        SQLiteDatabase db = DatabaseManager.getDatabase();
        ContentValues values;
        try {
            values = getContentValues(model, null);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        if (db.isOpen()) {
            try {
                id = db.insertOrThrow(TABLE_NAME, null, values);
            } catch (Exception e) {
                id = -1;
                e.printStackTrace();
            }
        } else {
            return false;
        }
        DatabaseManager.getPerformanceLogger().logInsertSingle(TABLE_NAME, SystemClock.elapsedRealtime() - time, id > 0);
        return id > 0;
    }

    /**
     * Inserts one row and reads it back by rowid within a transaction, so the caller gets the
     * stored values. The nested query call takes the same class lock, which Java lets this thread
     * re-enter.
     */
    public synchronized static SystemDownloadTaskModel insertAndGet(SystemDownloadTaskModel model) {
        long time = SystemClock.elapsedRealtime();

        long id = -1;
        SystemDownloadTaskModel returnModel = null;
        SQLiteDatabase db = DatabaseManager.getDatabase();
        ContentValues values;
        try {
            values = getContentValues(model, null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        if (db.isOpen()) {
            db.beginTransaction();
            try {
                id = db.insertOrThrow(TABLE_NAME, null, values);
                List<SystemDownloadTaskModel> inserted;
                // query returns null when no row matches; the transaction is then never marked
                // successful, so endTransaction below rolls the insert back and null is returned.
                if (id != -1 && (inserted = query("_rowid_=?", id)) != null) {
                    db.setTransactionSuccessful();
                    returnModel = inserted.get(0);
                }
            } finally {
                // Also when the insert throws, so the transaction never stays open.
                db.endTransaction();
            }
        } else {
            return null;
        }
        DatabaseManager.getPerformanceLogger().logInsertAndGetSingle(TABLE_NAME, SystemClock.elapsedRealtime() - time, returnModel != null);
        return returnModel;
    }

    /**
     * Inserts the whole list in one transaction, all or nothing: an early return false inside the
     * try still runs the finally block, and since setTransactionSuccessful was not reached, every
     * row inserted so far is rolled back. Those early returns skip the performance log.
     */
    public synchronized static boolean insert(List<SystemDownloadTaskModel> list) {
        long count = 0;
        long time = SystemClock.elapsedRealtime();

        SQLiteDatabase db = DatabaseManager.getDatabase();

        if (list == null || list.size() == 0) {
            return false;
        }
        if (db.isOpen()) {
            db.beginTransaction();
        } else {
            return false;
        }
        try {
            for (SystemDownloadTaskModel model : list) {
                ContentValues values;
                try {
                    values = getContentValues(model, null);
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                if(db.insertOrThrow(TABLE_NAME, null, values) > 0) {
                    count++;
                } else {
                    return false;
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
        DatabaseManager.getPerformanceLogger().logInsert(TABLE_NAME, SystemClock.elapsedRealtime() - time, list.size(), count == list.size());
        // After an exception the loop stops short, so count is below list.size() and the
        // rolled-back batch reports false.
        return count == list.size();
    }

    /**
     * Uses SQLite REPLACE: a row conflicting on a unique key is deleted and the model written in
     * its place, otherwise a new row is added. Returns true when the resulting row id is above 0.
     */
    public synchronized static boolean replace(SystemDownloadTaskModel model) {
        long id;
        long time = SystemClock.elapsedRealtime();

        SQLiteDatabase db = DatabaseManager.getDatabase();
        ContentValues values;
        try {
            values = getContentValues(model, null);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        if (db.isOpen()) {
            try {
                id = db.replaceOrThrow(TABLE_NAME, null, values);
            } catch (Exception e) {
                id = -1;
                e.printStackTrace();
            }
        } else {
            return false;
        }
        DatabaseManager.getPerformanceLogger().logReplaceSingle(TABLE_NAME, SystemClock.elapsedRealtime() - time, id > 0);
        return id > 0;
    }

    /**
     * Same all-or-nothing transaction pattern as the list insert, but each model replaces any row
     * it conflicts with.
     */
    public synchronized static boolean replace(List<SystemDownloadTaskModel> list) {
        long count = 0;
        long time = SystemClock.elapsedRealtime();

        SQLiteDatabase db = DatabaseManager.getDatabase();

        if (list == null || list.size() == 0) {
            return false;
        }
        if (db.isOpen()) {
            db.beginTransaction();
        } else {
            return false;
        }
        try {
            for (SystemDownloadTaskModel model : list) {
                ContentValues values;
                try {
                    values = getContentValues(model, null);
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                if(db.replaceOrThrow(TABLE_NAME, null, values) > 0) {
                    count++;
                } else {
                    return false;
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
        DatabaseManager.getPerformanceLogger().logReplace(TABLE_NAME, SystemClock.elapsedRealtime() - time, list.size(), count == list.size());
        return count == list.size();
    }

    /**
     * Returns the number of deleted rows, or -1 when the database is closed or the delete throws.
     * selectionArgs go through getConvertedArgs, so booleans bind as "1" or "0".
     */
    public synchronized static int delete(String where, Object... selectionArgs) {
        long time = SystemClock.elapsedRealtime();

        SQLiteDatabase db = DatabaseManager.getDatabase();
        int count = -1;
        if (!db.isOpen()) {
            return -1;
        }
        String[] selectionArgs_ = getConvertedArgs(selectionArgs);
        try {
            count = db.delete(TABLE_NAME, where, selectionArgs_);
        } catch (Exception e) {
            e.printStackTrace();
        }
        DatabaseManager.getPerformanceLogger().logDelete(TABLE_NAME, SystemClock.elapsedRealtime() - time, "DELETE from " + TABLE_NAME + " where " + where, count);
        return count;
    }

    /**
     * Deletes by id only; other fields of the model are ignored. Success requires exactly one
     * removed row, so a model whose id is absent from the table returns false.
     */
    public synchronized static boolean deleteByPrimaryKey(SystemDownloadTaskModel model) {
        long time = SystemClock.elapsedRealtime();

        boolean isSuccess = false;
        SQLiteDatabase db = DatabaseManager.getDatabase();
        if (!db.isOpen()) {
            return false;
        }
        if (model == null) {
            return false;
        }
        String[] selectionArgs = {String.valueOf(model.id)};
        String where = PRIMARY_KEY_WHERE;
        try {
            int result = db.delete(TABLE_NAME, where, selectionArgs);
            if (1 == result) {
                isSuccess = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        DatabaseManager.getPerformanceLogger().logDeleteSingle(TABLE_NAME, SystemClock.elapsedRealtime() - time, isSuccess);
        return isSuccess;
    }

    public synchronized static boolean deleteAll() {
        long time = SystemClock.elapsedRealtime();

        boolean isDeleteAll = false;
        SQLiteDatabase db = DatabaseManager.getDatabase();
        if (!db.isOpen()) {
            return false;
        }
        // The brackets quote the table name for SQLite; with no WHERE clause every row is removed,
        // and the transaction commits only if execSQL does not throw.
        String sql = "DELETE FROM [" + TABLE_NAME + "]";
        db.beginTransaction();
        try {
            db.execSQL(sql);
            db.setTransactionSuccessful();
            isDeleteAll = true;
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
        DatabaseManager.getPerformanceLogger().logDeleteAll(TABLE_NAME, SystemClock.elapsedRealtime() - time);
        return isDeleteAll;
    }

    /**
     * The shorter overloads forward to the full query with DISTINCT off, all columns and no
     * grouping; unset parameters are passed as null.
     */
    public static List<SystemDownloadTaskModel> query(String selection, Object... selectionArgs) {
        return query(false, null, selection, selectionArgs, null, null, null, null);
    }

    public static List<SystemDownloadTaskModel> query(String selection, Object[] selectionArgs, String orderBy) {
        return query(false, null, selection, selectionArgs, null, null, orderBy, null);
    }

    public static List<SystemDownloadTaskModel> query(String selection,
                                              Object[] selectionArgs, String orderBy, String limit) {
        return query(false, null, selection, selectionArgs, null, null, orderBy, limit);
    }

    /**
     * Returns null, never an empty list, when the database is closed, the query throws or no row
     * matches, so callers must check for null. Rows for which getModelByCursor returns null are
     * left out, so the list can be shorter than the cursor's count.
     */
    public synchronized static List<SystemDownloadTaskModel> query(boolean distinct, String[] columns, String selection,
                                              Object[] selectionArgs, String groupBy, String having,
                                              String orderBy, String limit) {
        long time = SystemClock.elapsedRealtime();

        SQLiteDatabase db = DatabaseManager.getDatabase();
        if (!db.isOpen()) {
            return null;
        }
        String[] selectionArgs_ = getConvertedArgs(selectionArgs);

        ArrayList<SystemDownloadTaskModel> list = null;
        Cursor cursor = null;
        SystemDownloadTaskModel model;
        try {
            cursor = db.query(distinct, TABLE_NAME, columns, selection, selectionArgs_,
                    groupBy, having, orderBy, limit);
            if ((cursor != null) && (cursor.getCount() > 0)) {
                // the list is only published once every row has been read
                ArrayList<SystemDownloadTaskModel> rows = new ArrayList<SystemDownloadTaskModel>();
                while (cursor.moveToNext()) {
                    if ((model = getModelByCursor(cursor)) != null) {
                        rows.add(model);
                    }
                }
                list = rows;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, and an exception from close is ignored so it
            // cannot replace the result.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                }
            }
        }
        // The logged query text comes from SQLiteQueryBuilder without the bound arguments; the row
        // count is 0 when list is null.
        DatabaseManager.getPerformanceLogger().logQuery(TABLE_NAME, SystemClock.elapsedRealtime() - time, SQLiteQueryBuilder.buildQueryString(distinct, TABLE_NAME, columns, selection, groupBy, having, orderBy, limit), list == null ? 0 : list.size());
        return list;
    }

    /**
     * Returns null, not an empty list, for an empty table.
     */
    public static List<SystemDownloadTaskModel> queryAll() {
        return query(false, null, null, null, null, null, null, null);
    }

    /**
     * columns picks which model fields are written; null writes all five, id included. Success
     * needs exactly one affected row: a selection matching three rows still updates all three but
     * returns false, and one matching none returns false.
     */
    public synchronized static boolean update(SystemDownloadTaskModel model, String[] columns, String selection,
                                      Object... selectionArgs) {
        long time = SystemClock.elapsedRealtime();

        boolean isSuccess = false;
        SQLiteDatabase db = DatabaseManager.getDatabase();
        if (model == null) {
            return false;
        }
        if (!db.isOpen()) {
            return false;
        }
        String[] selectionArgs_ = getConvertedArgs(selectionArgs);

        try {
            int result = db.update(TABLE_NAME, getContentValues(model, columns), selection,
                    selectionArgs_);
            if (1 == result) {
                isSuccess = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        DatabaseManager.getPerformanceLogger().logUpdateSingle(TABLE_NAME, SystemClock.elapsedRealtime() - time, isSuccess);
        return isSuccess;
    }

    /**
     * Updates each model's row by id inside one transaction and returns the total affected rows;
     * e.g. three models where one id is absent return 2. A null element throws at model.id, which
     * is caught and rolls the whole batch back, so 0 rows are reported.
     */
    public static synchronized int updateByPrimaryKey(List<SystemDownloadTaskModel> list) {
        long time = SystemClock.elapsedRealtime();

        SQLiteDatabase db = DatabaseManager.getDatabase();
        int num = 0;
        if (list == null || list.size() == 0) {
            return 0;
        }
        if (db.isOpen()) {
            db.beginTransaction();
        } else {
            return 0;
        }

        // One argument array is reused, its single slot overwritten with each model's id before
        // that model's update.
        String[] selectionArgs = new String[1];
        String where = PRIMARY_KEY_WHERE;
        int count = 0;
        try {
            for (SystemDownloadTaskModel model : list) {
                selectionArgs[0] = String.valueOf(model.id);
                num = db.update(TABLE_NAME, getContentValues(model, null), where,
                        selectionArgs);
                count += num;
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            count = 0;
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }

        DatabaseManager.getPerformanceLogger().logUpdate(TABLE_NAME, SystemClock.elapsedRealtime() - time, count, count == list.size());

        return count;
    }

    /**
     * Writes all five fields of the model to the row whose id equals model.id, returning true only
     * when exactly one row was changed.
     */
    public synchronized static boolean updateByPrimaryKey(SystemDownloadTaskModel model) {
        long time = SystemClock.elapsedRealtime();

        boolean isSuccess = false;
        SQLiteDatabase db = DatabaseManager.getDatabase();

        if (!db.isOpen()) {
            return false;
        }
        if (model == null) {
            return false;
        }
        String[] whereArgs = {String.valueOf(model.id)};
        String where = PRIMARY_KEY_WHERE;
        try {
            int result = db.update(TABLE_NAME, getContentValues(model, null), where, whereArgs);
            if (1 == result) {
                isSuccess = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        DatabaseManager.getPerformanceLogger().logUpdateSingle(TABLE_NAME, SystemClock.elapsedRealtime() - time, isSuccess);
        return isSuccess;
    }

    /**
     * A field is set only when its column is in the cursor and not NULL, so with a narrowed
     * projection or NULL values the model keeps its defaults for those fields. Any exception while
     * reading discards the model and returns null.
     */
    private static SystemDownloadTaskModel getModelByCursor(Cursor cursor) {
        SystemDownloadTaskModel model = new SystemDownloadTaskModel();
        try {
            int index;
            index = cursor.getColumnIndex("id");
            if (index != -1 && !cursor.isNull(index)) {
                model.id = cursor.getLong(index);
            }
            index = cursor.getColumnIndex("url");
            if (index != -1 && !cursor.isNull(index)) {
                model.url = cursor.getString(index);
            }
            index = cursor.getColumnIndex("type");
            if (index != -1 && !cursor.isNull(index)) {
                model.type = cursor.getInt(index);
            }
            index = cursor.getColumnIndex("extra");
            if (index != -1 && !cursor.isNull(index)) {
                model.extra = cursor.getString(index);
            }
            index = cursor.getColumnIndex("time");
            if (index != -1 && !cursor.isNull(index)) {
                model.time = cursor.getLong(index);
            }
        } catch (Exception e) {
            e.printStackTrace();
            model = null;
        }
        return model;
    }

    /**
     * A null columns array includes all five fields; otherwise only listed names that match a
     * known column are put, and unknown names are ignored. Values are copied from the model as
     * they are, nulls included.
     */
    private static ContentValues getContentValues(SystemDownloadTaskModel model, String[] columns) {
        ContentValues values = new ContentValues();
        List<String> list = null;
        if (columns != null) {
            list = Arrays.asList(columns);
        }
        if (list == null || list.contains("id")) {
            values.put("id", model.id);
        }
        if (list == null || list.contains("url")) {
            values.put("url", model.url);
        }
        if (list == null || list.contains("type")) {
            values.put("type", model.type);
        }
        if (list == null || list.contains("extra")) {
            values.put("extra", model.extra);
        }
        if (list == null || list.contains("time")) {
            values.put("time", model.time);
        }
        return values;
    }

    /**
     * Turns query arguments into the strings Android binds: Boolean becomes "1" or "0", anything
     * else goes through String.valueOf, so (true, 7L) gives {"1", "7"} and a null argument becomes
     * the text "null". A null or empty array gives null, meaning no bound arguments.
     */
    private static String[] getConvertedArgs(Object... selectionArgs) {
        String[] selectionArgs_ = null;
        if (selectionArgs != null && selectionArgs.length > 0) {
            selectionArgs_ = new String[selectionArgs.length];
            int index = 0;
            for (Object arg : selectionArgs) {
                if (arg instanceof Boolean) {
                    boolean value = (Boolean) arg;
                    if (value) {
                        selectionArgs_[index++] = "1";
                    } else {
                        selectionArgs_[index++] = "0";
                    }
                } else {
                    selectionArgs_[index++] = String.valueOf(arg);
                }
            }
        }
        return selectionArgs_;
    }
}
