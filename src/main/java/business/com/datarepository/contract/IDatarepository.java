/*
 * Abstract contract for one data store: key-value put/get with a default, typed string and boolean
 * reads, indexed loading, clearing and removing keys.
 */
package business.com.datarepository.contract;

/**
 * 数据仓库
 */
public abstract class IDatarepository {
    public abstract void put(String key,Object value);
    public abstract Object get(String key,Object defaultObject);
    public abstract void addData(String key, Object data);
    public abstract String getDataString(String key);
    public abstract boolean getDataBoolean(String key);
    public abstract void getData(int type, boolean isGet);
    public abstract void clearData();
    public abstract void remove(String key);
}
