/*
 * Works out sums, differences and integer parts of doubles by first turning each value into a
 * BigDecimal through its decimal text, so results match hand arithmetic on the printed digits;
 * money text is rounded to two places.
 */
package business.com.commonutils;

import java.math.BigDecimal;

/**
 * 金额计算：double 先按十进制文本转成 BigDecimal 再运算，避免二进制误差（0.3 - 0.1 得 0.2）。
 */
public class BigDecimalUtil {

    /**
     * 加法
     */
    public static double add(double v1, double v2) {
        return decimal(v1).add(decimal(v2)).doubleValue();
    }

    /**
     * 减法
     */
    public static double sub(double v1, double v2) {
        return decimal(v1).subtract(decimal(v2)).doubleValue();
    }

    /**
     * 金额文本保留两位小数，四舍五入；例如 "12.5" 得 12.50。非数字文本抛出 NumberFormatException。
     */
    public static BigDecimal strToBigDecimal(String value) {
        // ROUND_HALF_UP takes ties away from zero, so "1.005" gives 1.01 and "-1.005" gives -1.01.
        return new BigDecimal(value.trim()).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 取整数部分（舍去小数），例如 200.0 得 200
     */
    public static int getInt(double value) {
        // intValue drops the fraction toward zero, so -2.7 gives -2.
        return decimal(value).intValue();
    }

    private static BigDecimal decimal(double value) {
        // Double.toString gives the shortest decimal text of the value, so 0.1 stays 0.1.
        return new BigDecimal(Double.toString(value));
    }
}
