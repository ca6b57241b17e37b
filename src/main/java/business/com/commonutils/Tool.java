/*
 * Holds small helpers: a double-click guard handed to Util and a mobile-number mask.
 */
package business.com.commonutils;

/**
 * 常用工具
 */
public class Tool {

    /**
     * 800 ms 内的重复点击返回 true
     */
    public static boolean isFastDoubleClick() {
        return Util.isFastDoubleClick();
    }

    /**
     * 手机号中间四位隐藏，例如 13812345678 显示为 138****5678；不足 11 位的原样返回
     */
    public static String changeMobile(String mobile) {
        if (mobile == null || mobile.length() < 11) {
            return mobile;
        }
        // Text longer than 11 keeps everything from index 7, so 12 characters show their last 5.
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }
}
