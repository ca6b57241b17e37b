/*
 * Stores and reads primitive values in one private SharedPreferences file through a singleton.
 * init must be called with a Context first; until then every read returns its default and addData
 * drops the value. The preferences object is opened on first use and cached, and each typed read
 * supplies a fixed default. Writes go through setValue, which picks the editor method from the
 * runtime type of the value.
 */
package business.com.datarepository.dbhelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

public class SPHelper {
    /**
     * Every read and write in this class uses this single file name, so all keys share one
     * namespace.
     */
    private static final String SP_DATA = "spdata";
    public static final String option = "option";
    public static final String username = "username";
    public static final String password = "password";
    public static final String userId = "userId";
    public static final String cookie = "cookie";
    public static final String isAutoLogin = "isAutologin";
    public static final String isAutoSave = "isAutoSave";
    public static final String isLogin = "islogin";
    public static final String fontsize = "fontsize";
    public static final String userface = "userface";
    public static final String doorInfo = "doorInfo";
    public static final String IDcardInfo = "IDcardInfo";
    public static final String tongxf = "tongxf";


    private static final SPHelper spHelp = new SPHelper();
    /**
     * Set only by init; it stays null until then.
     */
    private Context context;

    public static SPHelper getInstance() {
        return spHelp;
    }

    public void init(Context context) {
        this.context = context;
    }

    /**
     * Opened lazily by whichever method runs first and reused afterwards.
     */
    private SharedPreferences dataSP = null;

    public void addData(String key, Object data) {
        Context context = this.context;
        // Without init the value is silently not saved.
        if (context == null) {
            return;
        }
        if (dataSP == null) {
            dataSP = context.getSharedPreferences(SP_DATA,
                    Context.MODE_PRIVATE);
        }
        setValue(dataSP, key, data);
    }

    public String getDataString(String key) {
        String data = null;
        Context context = this.context;
        if (context == null) {
            return null;
        }
        if (dataSP == null) {
            dataSP = context.getSharedPreferences(SP_DATA,
                    Context.MODE_PRIVATE);
        }
        if (null != dataSP) {
            // SharedPreferences throws ClassCastException if the key holds a value of another
            // type, such as a boolean stored under this key.
            data = dataSP.getString(key, null);
        }
        return data;
    }

    public boolean getDataBoolean(String key) {
        boolean data = false;
        Context context = this.context;
        if (context == null) {
            return false;
        }
        if (dataSP == null) {
            dataSP = context.getSharedPreferences(SP_DATA,
                    Context.MODE_PRIVATE);
        }
        if (null != dataSP) {
            data = dataSP.getBoolean(key, false);
        }
        return data;
    }

    public long getDataLong(String key) {
        // A missing key and a stored -1 both return -1, so a caller cannot tell them apart.
        long data = -1;
        Context context = this.context;
        if (context == null) {
            return -1;
        }
        if (dataSP == null) {
            dataSP = context.getSharedPreferences(SP_DATA,
                    Context.MODE_PRIVATE);
        }
        if (null != dataSP) {
            data = dataSP.getLong(key, -1);
        }
        return data;
    }

    public int getDataInt(String key) {
        int data = -1;
        Context context = this.context;
        if (context == null) {
            return -1;
        }
        if (dataSP == null) {
            dataSP = context.getSharedPreferences(SP_DATA,
                    Context.MODE_PRIVATE);
        }
        if (null != dataSP) {
            data = dataSP.getInt(key, -1);
        }
        return data;
    }

    private void setValue(SharedPreferences dataSP, String key, Object data) {
        if (dataSP == null) {
            return;
        }
        SharedPreferences.Editor editor = dataSP.edit();
        // Only String, Boolean, Long and Integer are written. A Float, a Double or null matches no
        // branch, and the empty edit is still applied.
        if (data instanceof String) {
            editor.putString(key, String.valueOf(data));
        } else if (data instanceof Boolean) {
            // Converting through String.valueOf gives back the same value for each of these
            // wrapper types, e.g. Long 42 becomes "42" and then 42L.
            editor.putBoolean(key, Boolean.valueOf(String.valueOf(data)));
        } else if (data instanceof Long) {
            editor.putLong(key, Long.valueOf(String.valueOf(data)));
        } else if (data instanceof Integer) {
            editor.putInt(key, Integer.valueOf(String.valueOf(data)));
        }
        // apply, available from API 9, writes to disk in the background; commit writes
        // synchronously on the calling thread.
        if (Build.VERSION.SDK_INT >= 9) {
            editor.apply();
        } else {
            editor.commit();
        }
    }
}
