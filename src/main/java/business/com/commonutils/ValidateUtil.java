/*
 * Checks a phone number against a regular expression: "13812345678" passes, "12812345678" and
 * "1381234567" fail.
 */
package business.com.commonutils;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class ValidateUtil {

    /**
     * 手机号：11 位数字，1 开头，第二位为 3-9
     */
    public static boolean checkPhoneNumber(String phone) {
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }
}
