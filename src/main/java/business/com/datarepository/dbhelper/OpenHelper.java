/*
 * SQLiteOpenHelper that runs the search-table SQL from DBHelperService when the database file is
 * first created, and logs that it did.
 */
package business.com.datarepository.dbhelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class OpenHelper extends SQLiteOpenHelper {

    public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                      int version) {

        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // 建立表
        db.execSQL(DBHelperService.getInstance().getCreateSearchTableSQL());
        Log.d("mydebug", "OpenHelper创建数据库");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
