/*
 * Tests text for emptiness; blank text such as " " is not empty.
 */
package business.com.commonutils;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * null 或长度为 0 时为空
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
