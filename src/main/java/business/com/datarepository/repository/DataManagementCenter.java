/*
 * Routes data calls to a store chosen by DataType, wrapping a new SPHelper from the sphelper
 * package in a DataManagementContext on every call. Only sp gets a store, so net, file and db
 * calls do nothing or return null or false. Every call first overwrites the shared field
 * dataManagementContext and then uses it. saveObject and getObject copy an object's declared
 * fields to and from sp storage, using each field name as the key and storing every value as text.
 */
package business.com.datarepository.repository;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import business.com.datarepository.sphelper.SPHelper;
import business.com.datarepository.sphelper.SharedPreferencesHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * 数据仓库管理中心
 */
public class DataManagementCenter {

    /**
     * Replaced on every public data call; no call uses a store built by an earlier call.
     */
    private DataManagementContext dataManagementContext = null;

    /**
     * 初始化数据仓库
     */
    public static void initDataRepository(Application mApplication, String key) {
        // The application is kept in the static mAppContext and also passed to
        // SharedPreferencesHelper.getInstance, whose return value is not kept.
        mAppContext = mApplication;
        SharedPreferencesHelper.getInstance(mApplication);
    }

    /**
     * 初始化http
     */
    public static void initHttp(Application mApplication, String key) {

    }

    /**
     * 创建数据仓库对应管理上下文对象
     *
     * @param type 数据类型
     */
    private DataManagementContext creatDataManagementContext(DataType type) {
        // Only sp builds a new context. For net, file and db, null is returned.
        dataManagementContext = null;
        // Each of the four DataType constants has a case, and sp builds a new SPHelper each time,
        // so no store object is reused between calls.
        switch (type) {
            case sp:
                dataManagementContext = new DataManagementContext(new SPHelper());
                break;
            case net:
                break;
            case file:
                break;
            case db:
                break;
        }
        return dataManagementContext;
    }

    /**
     * 获取多份sp，也可以获取一个table或其他，看实体数据合约怎么使用
     *
     * @param type 数据类型
     */
    public void getData(DataType type, int index, boolean isGet ) {
        // index and isGet go unchanged to the sp store's getData.
        dataManagementContext = creatDataManagementContext(type);
        if (dataManagementContext != null) {
            dataManagementContext.getData(index, isGet);
        }
    }

    /**
     * 存储数据
     */
    public void put(DataType type, String key, Object value) {
        dataManagementContext = creatDataManagementContext(type);
        if (dataManagementContext != null) {
            dataManagementContext.put(key, value);
        }

    }

    /**
     * 获取数据
     */
    public Object get(DataType type, String key, Object defaultObject) {
        dataManagementContext = creatDataManagementContext(type);
        if (dataManagementContext != null) {
            return dataManagementContext.get(key, defaultObject);
        }
        // For a non-sp type the caller gets null, not defaultObject; get(DataType.db, "k", "x")
        // returns null.
        return null;
    }

    /**
     * 单个数据类型存储key对应的数据
     *
     * @param type 数据类型
     */
    public void addData(DataType type, String key, Object data) {
        dataManagementContext = creatDataManagementContext(type);
        if (dataManagementContext != null) {
            dataManagementContext.addData(key, data);
        }
    }

    /**
     * 获取存储string的对象
     *
     * @param type 数据类型
     * @return 返回key对应的值，无则返回null
     */
    public String getDataString(DataType type, String key) {
        dataManagementContext = creatDataManagementContext(type);
        if (dataManagementContext != null) {
            return dataManagementContext.getDataString(key);
        }
        return null;
    }

    /**
     * 获取存储boolean的对象
     *
     * @return 返回key对应的值，无则返回false
     */
    public boolean getDataBoolean(DataType type, String key) {
        dataManagementContext = creatDataManagementContext(type);
        if (dataManagementContext != null) {
            return dataManagementContext.getDataBoolean(key);
        }
        // Non-sp types return false, the same as a missing key.
        return false;
    }

    /**
     * 数据清理
     */
    public void clearData(DataType type) {
        dataManagementContext = creatDataManagementContext(type);
        if (dataManagementContext != null) {
            dataManagementContext.clearData();
        }
    }

    public void remove(DataType type, String key) {
        dataManagementContext = creatDataManagementContext(type);
        if (dataManagementContext != null) {
            dataManagementContext.remove(key);
        }
    }



    /**
     * Static and shared by every instance; null until initDataRepository runs.
     */
    public static Context mAppContext;
    private Context mContext;

    public DataManagementCenter(Context mContext) {
        this.mContext = mContext;
    }

    public void detachView() {
    }


    /**
     * Uses getDeclaredFields, so only fields declared in the object's own class are saved, both
     * private and static ones, and no inherited fields. Any exception is caught and printed, and
     * the fields after the failing one are not saved.
     */
    public void saveObject(Object object) throws NoSuchFieldException, IllegalAccessException {

        try{

            Class c = object.getClass(); //得到类对象
            Field[] field = c.getDeclaredFields();//得到对象所有属性
            for (Field f : field) {
                f.setAccessible(true);//将属性设置为可访问的
                Object varObjetc = f.get(object);
                // Each value becomes text: an int 3 is stored as "3" and a null field as "null".
                // This is why getObject has to parse the values back.
                put(DataType.sp, f.getName(),String.valueOf(varObjetc));
            }
            System.out.println("******************************");

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Fills fields from sp storage by field name, defaulting to "10". A number or flag field reads
     * its value back from the text that saveObject stored. A value that still does not fit the
     * field makes set throw; the loop then stops and the partly filled object is returned.
     */
    public Object getObject(Object object) throws NoSuchFieldException, IllegalAccessException {

        try{

            Class c = object.getClass(); //得到类对象
            Field[] field = c.getDeclaredFields();//得到对象所有属性
            for (Field f : field) {
                f.setAccessible(true);//将属性设置为可访问的
                // Only logs; it calls get once more per field with another default, and that value
                // is not used.
                Log.d("field:","getObject2-->"+"属性名称为："  + f.getName()+ ":"+get(DataType.sp, f.getName(),"66666")+
                        ",属性类型为：" + f.getType() +
                        ",访问权限为：" + Modifier.toString(f.getModifiers()) );
                Object value = get(DataType.sp, f.getName(),"10");
                Class<?> type = f.getType();
                // With the default "10", a missing int field becomes 10 and a missing double
                // becomes 10.0. A stored "null" makes Integer.valueOf throw NumberFormatException.
                if (type == int.class || type == Integer.class) {
                    value = Integer.valueOf(String.valueOf(value));
                } else if (type == long.class || type == Long.class) {
                    value = Long.valueOf(String.valueOf(value));
                } else if (type == float.class || type == Float.class) {
                    value = Float.valueOf(String.valueOf(value));
                } else if (type == double.class || type == Double.class) {
                    value = Double.valueOf(String.valueOf(value));
                } else if (type == boolean.class || type == Boolean.class) {
                    // Boolean.valueOf never throws: any text other than "true" in any letter case
                    // gives false, so a missing boolean field becomes false.
                    value = Boolean.valueOf(String.valueOf(value));
                }
                // Field.set unboxes the wrapper into a primitive field. A char, short or byte
                // field gets no conversion and is passed the String unchanged.
                f.set(object, value);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        return object;
    }
}
