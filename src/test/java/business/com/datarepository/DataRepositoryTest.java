/*
 * Robolectric tests for the local data layer, each test building its own DataManagementCenter on
 * the Robolectric application. They cover the sp preference store written through one instance and
 * read through another, the field-by-field saveObject/getObject round trip, and a DataType with no
 * backing store. The database test uses the DBHelperService singleton to create the customer
 * table, then insert, search, update and delete its rows.
 */
package business.com.datarepository;

import android.content.ContentValues;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import business.com.datarepository.dbhelper.DBHelperService;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The local stores as the app's screens use them, opened by the App at start.
 */
@RunWith(RobolectricTestRunner.class)
public class DataRepositoryTest {

    @Test
    public void spStoresReadsBackAndRemovesValues() {
        DataManagementCenter center = new DataManagementCenter(RuntimeEnvironment.getApplication());
        center.addData(DataType.sp, "sessionId", "abc");
        center.put(DataType.sp, "isLogin", true);
        // A pile code that may be null, as the charge screens store it: null keeps nothing.
        center.addData(DataType.sp, "deviceCode", null);

        // A new center, as each screen makes its own, sees the same store.
        DataManagementCenter other = new DataManagementCenter(RuntimeEnvironment.getApplication());
        assertEquals("abc", other.getDataString(DataType.sp, "sessionId"));
        assertTrue(other.getDataBoolean(DataType.sp, "isLogin"));
        // get returns the supplied default when the key is absent.
        assertEquals("none", other.get(DataType.sp, "missing", "none"));
        assertNull(other.getDataString(DataType.sp, "deviceCode"));

        other.remove(DataType.sp, "sessionId");
        // A removal made through one center is seen through the other, so both use one shared
        // store.
        assertNull(center.getDataString(DataType.sp, "sessionId"));
        center.clearData(DataType.sp);
        // After clearData the flag reads false, the boolean fallback for an absent key.
        assertFalse(center.getDataBoolean(DataType.sp, "isLogin"));
    }

    /** An object kept field by field comes back whole, its number and flag included. */
    @Test
    public void savedObjectComesBackWithItsNumberAndFlag() throws Exception {
        DataManagementCenter center = new DataManagementCenter(RuntimeEnvironment.getApplication());
        Profile saved = new Profile();
        saved.name = "Wang Fang";
        saved.age = 36;
        saved.vip = true;
        center.saveObject(saved);

        // getObject fills the fresh Profile passed to it from the saved fields; it returns an
        // Object, hence the cast.
        Profile restored = (Profile) center.getObject(new Profile());
        assertEquals("Wang Fang", restored.name);
        assertEquals(36, restored.age);
        assertTrue(restored.vip);
    }

    /**
     * Package-private fields of three kinds, a String, an int and a boolean, so each kind is
     * checked on the way back.
     */
    static class Profile {
        String name;
        int age;
        boolean vip;
    }

    @Test
    public void aTypeWithoutStoreKeepsNothing() {
        DataManagementCenter center = new DataManagementCenter(RuntimeEnvironment.getApplication());
        center.addData(DataType.net, "key", "value");
        // The write under the net type keeps nothing, and it does not leak into the sp store under
        // the same key.
        assertNull(center.getDataString(DataType.net, "key"));
        assertNull(center.getDataString(DataType.sp, "key"));
    }

    @Test
    public void dbServiceCreatesTablesAndEditsRows() {
        DBHelperService db = DBHelperService.getInstance();
        // The search table exists from the start; the customer table appears only after its create
        // SQL runs.
        assertTrue(db.isExistDB(db.TABLE_SEARCH));
        assertFalse(db.isExistDB(db.TABLE_CUSTOMER));
        db.execSQL(db.getCreateCustomerTableSQL());
        assertTrue(db.isExistDB(db.TABLE_CUSTOMER));

        ContentValues row = new ContentValues();
        row.put("customerid", "c1");
        row.put("name", "Wang Fang");
        row.put("pinyin", "wangfang");
        // insert returns the new row id, which is positive on success.
        assertTrue(db.insert(db.TABLE_CUSTOMER, row) > 0);
        // The same ContentValues is reused; each put replaces the earlier value, so the second
        // insert is row c2 only.
        row.put("customerid", "c2");
        row.put("name", "Li Lei");
        row.put("pinyin", "lilei");
        db.insert(db.TABLE_CUSTOMER, row);

        // The query text occurs in the first row's pinyin but not in the second's, so exactly one
        // row matches.
        Cursor found = db.rawQuery("fang");
        assertEquals(1, found.getCount());
        found.close();

        ContentValues rename = new ContentValues();
        rename.put("name", "Wang Li");
        // update finds the row by the customerid it is given and returns how many rows changed.
        assertEquals(1, db.update(db.TABLE_CUSTOMER, rename, "c1"));
        Cursor updated = db.query(db.TABLE_CUSTOMER, new String[]{"name"}, "customerid=?", new String[]{"c1"}, null, null);
        assertTrue(updated.moveToFirst());
        assertEquals("Wang Li", updated.getString(0));
        updated.close();

        assertEquals(1, db.delete(db.TABLE_CUSTOMER, "customerid=?", new String[]{"c2"}));
        // The long overload, with distinct false and no selection, returns every row left, which
        // is one after the delete.
        Cursor all = db.query(false, db.TABLE_CUSTOMER, null, null, null, null, null, null, null);
        assertEquals(1, all.getCount());
        all.close();
    }
}
