/*
 * Wraps one IDatarepository and forwards each call to it unchanged, with the same arguments and
 * return value. DataManagementCenter builds a new one for each call, so this class holds no state
 * beyond the store it was given.
 */
package business.com.datarepository.repository;

import business.com.datarepository.contract.IDatarepository;

/**
 * 数据仓库管理上下文
 */
public class DataManagementContext {
    /**
     * Fixed at construction; if it is null, every method throws NullPointerException.
     */
    private IDatarepository iDatarepository;

    public DataManagementContext(IDatarepository iDatarepository) {
        this.iDatarepository = iDatarepository;
    }

    public void getData(int index , boolean isGet){
        iDatarepository.getData(index,isGet);
    }
    public void put(String key,Object value){
        iDatarepository.put(key, value);
    }
    public Object get(String key,Object defaultObject){
        return iDatarepository.get(key, defaultObject);
    }
    public void addData(String key, Object data) {
        iDatarepository.addData(key, data);
    }

    public String getDataString(String key) {
        return iDatarepository.getDataString(key);
    }

    public boolean getDataBoolean(String key) {
        return iDatarepository.getDataBoolean(key);
    }

    public void clearData() {
        iDatarepository.clearData();
    }
    public void remove(String key) {
        iDatarepository.remove(key);
    }

}
