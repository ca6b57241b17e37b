/*
 * Wraps the app's private preferences file behind static methods. sp is set by the constructor
 * that getInstance runs, and put, get, remove and clear all use it, so any of them called before
 * getInstance throws a NullPointerException. Writes use apply, which updates memory at once and
 * saves to disk in the background.
 */
package business.com.datarepository.sphelper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file. getInstance(Context) opens it once for the whole process;
 * the static accessors then read and write it from anywhere.
 */
public class SharedPreferencesHelper {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferencesHelper instance;
    /**
     * Static so the static accessors can reach it without the instance; it always holds the
     * application context's preferences.
     */
    private static SharedPreferences sp;

    private SharedPreferencesHelper(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SharedPreferencesHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPreferencesHelper(context);
        }
        return instance;
    }

    /**
     * Stores String, Boolean, Integer, Long and Float as their own types and anything else as its
     * String form; null stores nothing, as dbhelper.SPHelper does.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value != null) {
            // Anything else, such as a Double 1.5, is saved as the text "1.5" and read back by get
            // as a String.
            editor.putString(key, String.valueOf(value));
        }
        // When value is null the editor holds no change, so a key stored before keeps its value;
        // remove is what deletes a key.
        editor.apply();
    }

    /**
     * The stored value, or defaultObject when the key holds nothing.
     */
    public static Object get(String key, Object defaultObject) {
        // getAll returns every entry, so the value comes back in whatever type was stored, not the
        // type of defaultObject.
        Object value = sp.getAll().get(key);
        return value == null ? defaultObject : value;
    }

    public static void remove(String key) {
        sp.edit().remove(key).apply();
    }

    public static void clear() {
        sp.edit().clear().apply();
    }
}
