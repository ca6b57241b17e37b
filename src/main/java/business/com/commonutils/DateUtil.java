/*
 * Converts date text between the DateStyle patterns and tests the current time against a daily
 * time window. StringToString reads the text with parse, which tries every style in turn, then
 * writes it with format; timeCompare2 turns both ends into seconds of the day with secondOfDay and
 * compares them with the clock. Each call builds its own SimpleDateFormat, so no formatter is
 * shared between threads.
 */
package business.com.commonutils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtil {

    /**
     * 日期字符串转成另一种格式，原格式为 DateStyle 中任意一种；
     * 例如 "2024-03-05 08:09:10" 转 YYYY_MM_DD_CN 得 "2024年03月05日"。无法解析时返回 null。
     */
    public static String StringToString(String date, DateStyle newStyle) {
        Date parsed = parse(date);
        return parsed == null ? null : format(parsed, newStyle);
    }

    /**
     * 距今天 distanceDay 天的日期（yyyy-MM-dd），负数为之前的日期，例如 -1 为昨天
     */
    public static String getOldDate(int distanceDay) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls months and years over, so -1 on the first of a month gives the last
        // day of the month before.
        calendar.add(Calendar.DATE, distanceDay);
        return format(calendar.getTime(), DateStyle.YYYY_MM_DD);
    }

    /**
     * 当前时刻是否在时段 [startTime, endTime) 内，时段为 HH:mm 或 HH:mm:ss，结束可为 24:00；
     * 开始晚于结束的时段跨过零点（如 22:00-06:00）。无法解析时返回 false。
     */
    public static boolean timeCompare2(String startTime, String endTime) {
        int start = secondOfDay(startTime);
        int end = secondOfDay(endTime);
        if (start < 0 || end < 0) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        int current = now.get(Calendar.HOUR_OF_DAY) * 3600 + now.get(Calendar.MINUTE) * 60 + now.get(Calendar.SECOND);
        // Equal ends make an empty window and always give false; an end of 24:00 is 86400, above
        // any current value, so the window runs to midnight.
        if (start <= end) {
            return current >= start && current < end;
        }
        // Window crossing midnight: for 22:00-06:00 start is 79200 and end 21600, so 23:00 (82800)
        // and 05:00 (18000) are inside and 12:00 (43200) is not.
        return current >= start || current < end;
    }

    private static Date parse(String date) {
        if (date == null) {
            return null;
        }
        String text = date.trim();
        for (DateStyle style : DateStyle.values()) {
            SimpleDateFormat format = new SimpleDateFormat(style.getValue(), Locale.CHINA);
            // Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling
            // them into the next year.
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date parsed = format.parse(text, position);
            // Only a pattern that takes the whole text counts, so "yyyy-MM-dd" does not match a
            // text that also carries a time.
            if (parsed != null && position.getIndex() == text.length()) {
                return parsed;
            }
        }
        return null;
    }

    private static String format(Date date, DateStyle style) {
        return new SimpleDateFormat(style.getValue(), Locale.CHINA).format(date);
    }

    /**
     * "HH:mm" 或 "HH:mm:ss" 转成当天的秒数，格式不对返回 -1
     */
    private static int secondOfDay(String time) {
        if (time == null) {
            return -1;
        }
        String[] parts = time.trim().split(":");
        if (parts.length < 2 || parts.length > 3) {
            return -1;
        }
        try {
            // Fields are not range-checked; "08:30" gives 8*3600 + 30*60 = 30600.
            int seconds = Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60;
            return parts.length == 3 ? seconds + Integer.parseInt(parts[2]) : seconds;
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
