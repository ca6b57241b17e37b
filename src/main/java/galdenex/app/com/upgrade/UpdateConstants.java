/*
 * Shared string keys and integer codes for the upgrade feature. The strings name fields of version
 * data, and the integers from 110 to 114 are distinct codes for download start, progress, finish,
 * error and lack of space.
 */
package galdenex.app.com.upgrade;

/**
 * 更新有关的常量
 */
public interface UpdateConstants {

    public static final String ROOT = "version";
    public static final String VERSIONCODE = "versionCode";
    public static final String DESCRIPTION = "description";
    public static final String APK_URL = "apk_url";
    public static final String IS_CONTINUE = "is_continue";

    public static final String IS_FORCED_UPDATE = "isForcedUpdate";
    /**
     * This value is not used by the 30 * 1024 threshold in UpdateTools.isSpaceEnable, which is
     * written out as a literal.
     */
    public static final int FILE_SIZE = 30;
    public static final int DOWN_START = 110;
    public static final int DOWN_REFRESH = 111;
    public static final int DOWN_OVER = 112;
    public static final int DOWN_ERROR = 113;
    public static final int FILE_SPACE_DISENABLE = 114;

}
