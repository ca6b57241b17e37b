/*
 * Checks password and money text against regular expressions with Pattern.matches, which must
 * match the whole string.
 */
package business.com.commonutils;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class ZhengzeMatcherUtil {

    /**
     * 密码：必须同时包含字母和数字，只由字母和数字组成，长度 6-16 位
     */
    public static boolean verifyPassword(String password) {
        // The two lookaheads reject all-digit and all-letter text: "abc123" passes, "123456" and
        // "abcdef" fail.
        return password != null
                && Pattern.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$", password);
    }

    /**
     * 金额：数字，最多两位小数，例如 "100"、"0.5"、"12.34"。零值（"0"、"0.00"）也符合，由调用处另行拒绝。
     */
    public static boolean isMatcherMoney2(String money) {
        // ".5", "5." and "1.234" fail.
        return money != null && Pattern.matches("^\\d+(\\.\\d{1,2})?$", money);
    }
}
