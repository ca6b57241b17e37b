package business.com.datarepository.repository;

/**
 * 数据类型 用于管理数据仓库操作数据时判断具体对象
 */
public enum DataType {
    /**
     * 服务器网络返回的数据
     */
    net,
    /**
     * 存储在sharedPreference中的数据
     */
    sp,
    /**
     * 存储在文件中的数据
     */
    file,
    /**
     * 存储在数据库中的数据
     */
    db
}
