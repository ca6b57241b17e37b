/*
 * Implements IDatarepository over the one preferences file: every write and read goes to the
 * static SharedPreferencesHelper accessors, so SharedPreferencesHelper.getInstance must have run
 * before the first call.
 */
package business.com.datarepository.sphelper;

import business.com.datarepository.contract.IDatarepository;

/**
 * The SharedPreferences store of the data repository (DataType.sp): every call goes to
 * SharedPreferencesHelper, which DataManagementCenter.initDataRepository opens.
 */
public class SPHelper extends IDatarepository {

    @Override
    public void put(String key, Object value) {
        SharedPreferencesHelper.put(key, value);
    }

    @Override
    public Object get(String key, Object defaultObject) {
        return SharedPreferencesHelper.get(key, defaultObject);
    }

    @Override
    public void addData(String key, Object data) {
        // Same as put: both store through SharedPreferencesHelper.put.
        SharedPreferencesHelper.put(key, data);
    }

    @Override
    public String getDataString(String key) {
        Object value = SharedPreferencesHelper.get(key, null);
        // Non-string values come back in text form, so a stored Integer 5 reads as "5"; a missing
        // key gives null.
        return value == null ? null : String.valueOf(value);
    }

    @Override
    public boolean getDataBoolean(String key) {
        Object value = SharedPreferencesHelper.get(key, false);
        // A stored Boolean is returned as is; other values parse their text, so "true" in any case
        // gives true while Integer 1 gives false, and a missing key gives false.
        return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(String.valueOf(value));
    }

    /**
     * One preferences file holds everything, so there is nothing to choose or load.
     */
    @Override
    public void getData(int type, boolean isGet) {
    }

    @Override
    public void clearData() {
        SharedPreferencesHelper.clear();
    }

    @Override
    public void remove(String key) {
        SharedPreferencesHelper.remove(key);
    }
}
