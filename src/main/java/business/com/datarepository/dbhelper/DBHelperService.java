/*
 * Singleton that builds the table-creation SQL for the customer and search tables and forwards
 * every database operation to BaseDBHelper.getInstance(). The only logic of its own is in update,
 * which always matches rows on the customerid column, and in rawQuery, which builds a fixed
 * name-or-pinyin search on the customer table. Callers get the row counts and cursors from
 * BaseDBHelper unchanged.
 */
package business.com.datarepository.dbhelper;

import android.content.ContentValues;
import android.database.Cursor;

public class DBHelperService {

    /**
     * Public, non-final instance fields; the SQL builders and rawQuery read them on each call, so
     * changing one changes which table those statements use.
     */
    public String TABLE_CUSTOMER = "customer";
    public String TABLE_SEARCH = "search";

    private static final DBHelperService dbService = new DBHelperService();

    public static DBHelperService getInstance() {
        return dbService;
    }

    public String getCreateCustomerTableSQL() {
        // Every data column is varchar(64) and ID is an autoincrement key; "if not exists" makes
        // running the statement a second time do nothing.
        return "create table if not exists " + TABLE_CUSTOMER + "(ID integer primary key autoincrement, "
                + "customerid varchar(64), " + "name varchar(64), " + "pinyin varchar(64), " + "phone varchar(64), " + "sex varchar(64), " + "avatarUrl varchar(64) );";
    }

    public String getCreateSearchTableSQL() {
        return "create table if not exists " + TABLE_SEARCH + "(ID integer primary key autoincrement, "
                + "type varchar(64), " + "info varchar(64));";
    }

    public boolean createDB() {
        return BaseDBHelper.getInstance().isExistDB("");
    }

    public int insert(String tableName, ContentValues values) {
        return BaseDBHelper.getInstance().insert(tableName, values);
    }

    public void execSQL(String sql) {
        BaseDBHelper.getInstance().execSQL(sql);
    }

    public int update(String table, ContentValues values, String customerid) {
        // The third argument is bound as the value of customerid, so only rows with exactly that
        // customerid are changed; the result is the count returned by BaseDBHelper.
        return BaseDBHelper.getInstance().update(table, values, "customerid=?", new String[]{customerid});
    }

    public Cursor query(String tablename, String[] columns, String selection, String[] selectionArgs, String groupBy, String orderBy) {
        return BaseDBHelper.getInstance().query(tablename, columns, selection, selectionArgs, groupBy, orderBy);
    }

    public Cursor query(boolean distinct, String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
        return BaseDBHelper.getInstance().query(distinct, table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
    }

    public Cursor rawQuery(String s) {
        // The same pattern is bound twice, once for name and once for pinyin, so a row matches if
        // either column contains the text.
        String sql = "select * from " + TABLE_CUSTOMER + " where name like ?" + " or pinyin like ?";
        // For s = "li" the pattern is "%li%", which matches "Lily" or "zhangli"; a % or _ inside s
        // keeps its LIKE wildcard meaning.
        String pattern = "%" + s + "%";
        return BaseDBHelper.getInstance().rawQuery(sql, new String[]{pattern, pattern});
    }

    public int delete(String tablename, String selection, String[] selectionArgs) {
        return BaseDBHelper.getInstance().delete(tablename, selection, selectionArgs);
    }

    public boolean isExistDB(String sql) {
        return BaseDBHelper.getInstance().isExistDB(sql);
    }

}
