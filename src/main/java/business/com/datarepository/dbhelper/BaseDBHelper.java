/*
 * Gives the whole app one shared SQLite database. A single instance creates its OpenHelper lazily
 * on the first db() call, and every method opens the writable database through it and passes the
 * call straight to SQLiteDatabase; the Cursor-returning methods leave closing the cursor to the
 * caller.
 */
package business.com.datarepository.dbhelper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import business.com.datarepository.repository.DataManagementCenter;

/**
 * The app's SQLite database, opened through OpenHelper on first use with the context that
 * DataManagementCenter.initDataRepository keeps.
 */
public class BaseDBHelper {
    private static final String DB_NAME = "galdenex.db";
    private static final int DB_VERSION = 1;

    private static final BaseDBHelper instance = new BaseDBHelper();
    private OpenHelper openHelper;

    public static BaseDBHelper getInstance() {
        return instance;
    }

    /**
     * Synchronized so two threads on the first call cannot each build an OpenHelper; later calls
     * reuse the same helper.
     */
    private synchronized SQLiteDatabase db() {
        if (openHelper == null) {
            openHelper = new OpenHelper(DataManagementCenter.mAppContext, DB_NAME, null, DB_VERSION);
        }
        return openHelper.getWritableDatabase();
    }

    /**
     * Whether a table of this name exists.
     */
    public boolean isExistDB(String tableName) {
        // The name is a bound argument, and count(*) always yields one row, which holds 0 when no
        // such table exists.
        Cursor cursor = db().rawQuery("select count(*) from sqlite_master where type='table' and name=?",
                new String[]{tableName});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * The new row's id, or -1 when the insert failed.
     */
    public int insert(String table, ContentValues values) {
        // With null as nullColumnHack, empty values insert nothing and give -1.
        return (int) db().insert(table, null, values);
    }

    public void execSQL(String sql) {
        db().execSQL(sql);
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        // Returns the number of rows changed.
        return db().update(table, values, whereClause, whereArgs);
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String orderBy) {
        // Passes null for having, so groupBy works without a HAVING filter.
        return db().query(table, columns, selection, selectionArgs, groupBy, null, orderBy);
    }

    public Cursor query(boolean distinct, String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
        return db().query(distinct, table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return db().rawQuery(sql, selectionArgs);
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        // A null whereClause deletes every row; the result is the number of rows removed.
        return db().delete(table, whereClause, whereArgs);
    }
}
