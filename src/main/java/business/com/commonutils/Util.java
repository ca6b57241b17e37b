/*
 * Static helpers for an Android app. They turn "yyyy-MM-dd HH:mm:ss" strings into display labels,
 * parse and round numbers with defaults, filter and validate input with regular expressions,
 * attach EditText watchers that rewrite the field as the user types, and measure the screen and
 * views. Each date method builds its own SimpleDateFormat. When parsing fails, the Date it started
 * with, which is the current time, is kept, so bad input gives a label for "now" instead of an
 * exception. time(String, String), timeNew, timeNew3 and timeNew4 all call daysOfTwo to choose
 * between the "today" and "tomorrow" labels. The only shared mutable field is lastClickTime, used
 * by isFastDoubleClick; checkQuickClick keeps its timestamp on each view instead.
 */
package business.com.commonutils;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * All members are static, so callers never instantiate this class; lastClickTime is its only
 * mutable state and is shared by every caller in the process.
 */
public class Util {
    /**
     * 跳转到安装页面
     */
    public static void installApk(Activity context, Uri uri) {
        // A null uri makes the call a no-op instead of launching an empty install screen.
        if (uri != null) {
            Intent installIntent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT < 24) {
                installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
            } else {
                installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
                // From API 24 the installer receives a content URI, so it needs an explicit read
                // grant to open the package; below 24 only the data and type are set.
                installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            // The activity is started from the base context rather than the Activity itself, and a
            // non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.getBaseContext().startActivity(installIntent);
        }
    }

    /*防止数据太大报错*/
    public static void LogOutPut(String sb) {
        // Logcat cuts a single entry at roughly 4 KB, so longer strings are split into
        // 4000-character chunks logged one after another.
        if (sb.length() > 4000) {
            Log.v("log数据", "sb.length = " + sb.length());
            int chunkCount = sb.length() / 4000;     // integer division
            // The loop runs chunkCount + 1 times so the remainder is printed; for a length of
            // 9000, chunkCount is 2 and the chunks are [0,4000), [4000,8000) and [8000,9000).
            for (int i = 0; i <= chunkCount; i++) {
                int max = 4000 * (i + 1);
                // The last chunk runs to the end of the string instead of to max, because
                // substring would throw if max passed the length.
                if (max >= sb.length()) {
                    Log.v("log数据", "chunk " + i + " of " + chunkCount + ":" + sb.substring(4000 * i));
                } else {
                    Log.v("log数据", "chunk " + i + " of " + chunkCount + ":" + sb.substring(4000 * i, max));
                }
            }
        } else {
            Log.v("log数据", sb);
        }
    }

    /**
     * 获取当前发送时间
     *
     * @param currentTime 当前发送时间
     */
    public static String time(String currentTime) {
        // The output keeps month, day, hours and minutes but drops the year and the seconds; an
        // input ending in 14:30:59 is shown with 14:30.
        SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日 HH:mm");

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
        Date date = new Date();// new Date()为获取当前系统时间
        try {
            // If currentTime is null or does not match the pattern, date keeps the current system
            // time set above, so the label shows now.
            date = df.parse(currentTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String dateString = formatter.format(date);

        return dateString;
    }

    /**
     * 获取当前发送时间
     *
     * @param currentTime 当前发送时间
     */
    public static String time3(String currentTime) {
        // Same as time(String) but only month and day are kept, so the time of day is discarded.
        SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日");

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
        Date date = new Date();// new Date()为获取当前系统时间
        try {
            date = df.parse(currentTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String dateString = formatter.format(date);

        return dateString;
    }

    /**
     * 获取当前发送时间(判断是否跨年)
     *
     * @param currentTime1         当前发送时间
     * @param getCurrentSystemTime 系统时间
     */
    public static String time4(String currentTime1, String getCurrentSystemTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日 HH:mm");

        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
        String days = "";

        Calendar now = Calendar.getInstance();
        // year starts as the system year and is replaced below by the year of currentTime1 once
        // both strings parse.
        int year = now.get(Calendar.YEAR);//系统年

        Date date = new Date();
        Date date2 = new Date();// new Date()为获取当前系统时间
        try {
            date = df.parse(currentTime1);
            date2 = df.parse(getCurrentSystemTime);

            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            year = cal.get(Calendar.YEAR);//当前时间那一年

            cal.setTime(date2);
            // The year of currentTime1 is compared with the year of the reference string, not with
            // the device clock, so the caller controls which year counts as current.
            int ysYear = cal.get(Calendar.YEAR);//参照时间那一年
            if (year != ysYear) {//不是同一年   加上年份
                days = formatter2.format(date);
            } else {//是同一年   不加年份
                days = formatter.format(date);
            }
        } catch (Exception e) {
            if (year != year) {//不是同一年   加上年份
                days = formatter2.format(date);
            } else {//是同一年   不加年份
                days = formatter.format(date);
            }
        }

        return days;
    }

    /**
     * 获取当前时间    （跨年也显示完整时间）
     *
     * @param currentTime 当前发送时间
     */
    public static String time5(String currentTime) {
        // The year is always shown here, whatever the reference year; on a parse failure the
        // current time is formatted in the same pattern.
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");//显示完整时间

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
        String days = "";

        Date date = new Date();
        try {
            date = df.parse(currentTime);
            days = formatter2.format(date);//显示   年月日--->时分
        } catch (Exception e) {
            days = formatter2.format(date);//显示   年月日--->时分
        }

        return days;
    }

    /**
     * 判断两个日期相差几天
     */
    public static int daysOfTwo(Date fDate, Date oDate) {
        // Counts whole calendar days from oDate to fDate, ignoring time of day, by comparing
        // day-of-year and adding the length of each year in between. For fDate on 2 January of a
        // year Y+1 and oDate on 31 December of a 365-day year Y: day1 is 2, day2 is 365, diff
        // starts at -363, and the first loop adds 365 for year Y, giving 1.
        Calendar aCalendar = Calendar.getInstance();
        aCalendar.setTime(fDate);
        int day1 = aCalendar.get(Calendar.DAY_OF_YEAR);
        int year1 = aCalendar.get(Calendar.YEAR);
        aCalendar.setTime(oDate);
        int day2 = aCalendar.get(Calendar.DAY_OF_YEAR);
        int year2 = aCalendar.get(Calendar.YEAR);
        int diff = day1 - day2;
        // Runs only when fDate is in a later year; each intervening year adds its true length (365
        // or 366) via getActualMaximum on 1 January of that year.
        for (int y = year2; y < year1; y++) {
            aCalendar.set(y, Calendar.JANUARY, 1);
            diff += aCalendar.getActualMaximum(Calendar.DAY_OF_YEAR);
        }
        // The mirror case when fDate is in an earlier year, so the result goes negative.
        for (int y = year1; y < year2; y++) {
            aCalendar.set(y, Calendar.JANUARY, 1);
            diff -= aCalendar.getActualMaximum(Calendar.DAY_OF_YEAR);
        }
        // A positive result means fDate falls on a later calendar day than oDate.
        return diff;
    }

    /**
     * 获取当前发送时间
     *
     * @param currentTime          当前发送时间
     * @param getCurrentSystemTime 当前时间
     */
    public static String time(String currentTime, String getCurrentSystemTime) {
        // Labels the time relative to the reference getCurrentSystemTime. The same calendar day
        // gives "今天 HH:mm" and the next calendar day gives "明天 HH:mm"; any other day gives
        // month-day-time, with the year added only when the two years differ.
        SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日 HH:mm");

        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");

        SimpleDateFormat formatter3 = new SimpleDateFormat("HH:mm");

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
        String days = "";

        Date date = new Date();
        Date date2 = new Date();// new Date()为获取当前系统时间
        try {
            date = df.parse(currentTime);
            date2 = df.parse(getCurrentSystemTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // daysOfTwo works on calendar days, so a reference of 23:50 and a time of 00:10 the next
        // day give 1 and the "明天" label, even though they are only 20 minutes apart. If both
        // strings fail to parse, both dates are now and the "今天" branch is taken.
        if (daysOfTwo(date, date2) == 0) {
            days = "今天 " + formatter3.format(date);
        } else if (daysOfTwo(date, date2) == 1) {
            days = "明天 " + formatter3.format(date);
        } else {
            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(date2);
            int ysYear2 = cal2.get(Calendar.YEAR);//参照时间那一年

            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            int year = cal.get(Calendar.YEAR);//当前时间那一年
            if (ysYear2 != year) {//不是同一年   加上年份
                days = formatter2.format(date);
            } else {//是同一年   不加年份
                days = formatter.format(date);
            }
        }
        return days;
    }

    /**
     * 获取当前发送时间
     */
    public static String timeNew(String currentTime, String currentSystemTime) {
        // Like time(String, String), except every day other than today or tomorrow is shown as
        // "yyyy-MM-dd HH:mm", with no year comparison.
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        SimpleDateFormat formatter3 = new SimpleDateFormat("HH:mm");

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
        String days = "";

        Date date = new Date();
        Date date2 = new Date();// new Date()为获取当前系统时间
        try {
            date = df.parse(currentTime);
            date2 = df.parse(currentSystemTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (daysOfTwo(date, date2) == 0) {
            days = "今天 " + formatter3.format(date);
        } else if (daysOfTwo(date, date2) == 1) {
            days = "明天 " + formatter3.format(date);
        } else {
            days = formatter2.format(date);
        }
        return days;
    }

    /**
     * 获取当前发送时间
     */
    public static String timeNew5(String currentTime, String currentSystemTime) {
        // Parses and re-formats with the same pattern, which normalises the input (lenient parsing
        // rolls out-of-range fields over) before the time part is examined.
        SimpleDateFormat formatter3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
        String days = "";

        Date date = new Date();
        try {
            date = df.parse(currentTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        days = formatter3.format(date);
        // The formatted string always has one space, so index 1 is the time part; any time
        // starting with 00:00, such as 00:00:30, is treated as midnight and only the date is
        // returned.
        if (days.split(" ")[1].startsWith("00:00")) {//时分秒为0  隐藏起来  只要年月日
            days = days.split(" ")[0];
        }
        return days;
    }

    /**
     * 获取当前发送时间
     */
    public static String timeNew2(String currentTime, String currentSystemTime) {
        // Year-aware month-day-time label without today or tomorrow handling; a time whose hours
        // and minutes are 00:00 is cut down to the date alone, such as "MM月dd日".
        SimpleDateFormat formatter2 = new SimpleDateFormat("MM月dd日 HH:mm");
        SimpleDateFormat formatter3 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
        String days = "";

        Date date = new Date();
        Date date2 = new Date();// new Date()为获取当前系统时间
        try {
            date = df.parse(currentTime);
            date2 = df.parse(currentSystemTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(date2);
            int ysYear2 = cal2.get(Calendar.YEAR);//参照时间那一年

            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            int year = cal.get(Calendar.YEAR);//当前时间那一年
            if (ysYear2 != year) {//不是同一年   加上年份
                days = formatter3.format(date);
            } else {//是同一年   不加年份
                days = formatter2.format(date);
            }
            // Both formatters put exactly one space before HH:mm, so splitting on a space always
            // yields the date part at index 0 and the time part at index 1.
            if (days.split(" ")[1].startsWith("00:00")) {//时分秒为0  隐藏起来  只要年月日
                days = days.split(" ")[0];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return days;
    }

    /**
     * 获取当前发送时间
     */
    public static String timeNew4(String currentTime, String currentSystemTime) {
        // Same decision order as time(String, String): today, then tomorrow, then a year check
        // that picks between the patterns with and without the year.
        SimpleDateFormat formatter2 = new SimpleDateFormat("MM月dd日 HH:mm");

        SimpleDateFormat formatter3 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");

        SimpleDateFormat formatter4 = new SimpleDateFormat("HH:mm");

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
        String days = "";

        Date date = new Date();
        Date date2 = new Date();// new Date()为获取当前系统时间
        try {
            date = df.parse(currentTime);
            date2 = df.parse(currentSystemTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (daysOfTwo(date, date2) == 0) {
            days = "今天 " + formatter4.format(date);
        } else if (daysOfTwo(date, date2) == 1) {
            days = "明天 " + formatter4.format(date);
        } else {
            Calendar cal2 = Calendar.getInstance();
            try {
                cal2.setTime(date2);
                int ysYear2 = cal2.get(Calendar.YEAR);//参照时间那一年

                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                int year = cal.get(Calendar.YEAR);//当前时间那一年
                if (ysYear2 != year) {//不是同一年   加上年份
                    days = formatter3.format(date);
                } else {//是同一年   不加年份
                    days = formatter2.format(date);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return days;
    }

    /**
     * 获取当前发送时间
     */
    public static String timeNew3(String currentTime, String currentSystemTime) {
        // formatter2 and formatter21 share one pattern, so outside the today and tomorrow cases
        // the result always includes the year in slash form, whichever year branch runs.
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy/MM/dd HH:mm");

        SimpleDateFormat formatter21 = new SimpleDateFormat("yyyy/MM/dd HH:mm");

        SimpleDateFormat formatter3 = new SimpleDateFormat("HH:mm");

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
        String days = "";

        Date date = new Date();
        Date date2 = new Date();// new Date()为获取当前系统时间
        try {
            date = df.parse(currentTime);
            date2 = df.parse(currentSystemTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (daysOfTwo(date, date2) == 0) {
            days = "今天 " + formatter3.format(date);
        } else if (daysOfTwo(date, date2) == 1) {
            days = "明天 " + formatter3.format(date);
        } else {
            Calendar cal2 = Calendar.getInstance();
            try {
                cal2.setTime(date2);
                int ysYear2 = cal2.get(Calendar.YEAR);//参照时间那一年

                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                int year = cal.get(Calendar.YEAR);//当前时间那一年
                if (ysYear2 != year) {//不是同一年   加上年份
                    days = formatter2.format(date);
                } else {//是同一年   不加年份
                    days = formatter21.format(date);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return days;
    }

    /**
     * 获取当前发送时间
     */
    public static String timeNew6(String currentTime, String currentSystemTime) {
        // Both year branches use the same "yyyy/MM/dd HH:mm:ss" pattern, so this always returns
        // the full slash-separated timestamp with seconds; there is no today or tomorrow label.
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

        SimpleDateFormat formatter21 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

        SimpleDateFormat formatter3 = new SimpleDateFormat("HH:mm");

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
        String days = "";

        Date date = new Date();
        Date date2 = new Date();// new Date()为获取当前系统时间
        try {
            date = df.parse(currentTime);
            date2 = df.parse(currentSystemTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Calendar cal2 = Calendar.getInstance();
        try {
            cal2.setTime(date2);
            int ysYear2 = cal2.get(Calendar.YEAR);//参照时间那一年

            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            int year = cal.get(Calendar.YEAR);//当前时间那一年
            if (ysYear2 != year) {//不是同一年   加上年份
                days = formatter2.format(date);
            } else {//是同一年   不加年份
                days = formatter21.format(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return days;
    }

    /**
     * 转换时间格式(yyyy-MM-dd HH:mm)
     */
    public static String timeNew7(String currentTime) {
        // Reformats a full timestamp without its seconds; unparseable input yields the current
        // time in this pattern.
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
        String days = "";

        Date date = new Date();
        Date date2 = new Date();// new Date()为获取当前系统时间
        try {
            date = df.parse(currentTime);

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            days = formatter2.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return days;
    }


    /**
     * 转换时间格式(yyyy/MM/dd HH:mm)
     */
    public static String timeNew8(String currentTime) {
        // Same as timeNew7 but with slashes as the date separator.
        SimpleDateFormat formatter21 = new SimpleDateFormat("yyyy/MM/dd HH:mm");

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
        String days = "";

        Date date = new Date();
        Date date2 = new Date();// new Date()为获取当前系统时间
        try {
            date = df.parse(currentTime);

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            days = formatter21.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return days;
    }

    /**
     * Adds exactly 86,400,000 ms (24*60*60*1000, which fits in an int) and returns the result in
     * the input pattern. On a day when the clock shifts, the wall-clock time can differ from the
     * input.
     */
    public static String getTommorowDay(String date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date2 = new Date();// new Date()为获取当前系统时间
        try {
            date2 = formatter.parse(date);
            date2.setTime(date2.getTime() + 24 * 60 * 60 * 1000);
            String days = formatter.format(date2);
            return days;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // This fixed text is returned instead of a date when parsing throws ParseException, so
        // callers must check for it before treating the result as a timestamp.
        return "输入格式错误";
    }

    /**
     * 转时间
     */
    public static String longToTime(long time) {
        // Formats epoch milliseconds in the device's default time zone.
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String days = "";
        Date date = new Date(time);
        try {
            days = formatter2.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return days;
    }


    /**
     * Any failure, including "12.5", an empty string or a value beyond the int range such as
     * "3000000000", returns defValue.
     */
    public static int parseInt(String value, int defValue) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
        }
        return defValue;
    }

    /**
     * 800毫秒内多次点击按钮执行一次
     */
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A rejected click does not update lastClickTime, so the window is measured from the last
        // accepted click: accepted at 0 ms, a tap at 500 ms returns true and a tap at 900 ms
        // returns false. The field starts at 0, so the first call returns false.
        if (timeD < 800) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 获取状态栏的高度
     */
    public static int getStatusBarHeight(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The visible frame starts just below the status bar, so its top offset in pixels is taken
        // as the status bar height.
        return rect.top;

    }

    /**
     * 获取标题栏的高度
     */
    public static int getTitleBarHeight(Activity activity) {
        // The title bar height is the offset between the top of the content view and the bottom of
        // the status bar.
        int statusBarHeight = Util.getStatusBarHeight(activity);
        //这是去掉标题栏后的内容区
        int contentTop = activity.getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop();
        //这就是标题栏的高度
        int titleBarHeight = contentTop - statusBarHeight;
        return titleBarHeight;
    }

    /**
     * 获取屏幕的宽度
     */
    @SuppressWarnings("deprecation")
    public static int getWindowsWidth(Activity activity) {

        DisplayMetrics metrics = new DisplayMetrics();
        // Uses the default display's metrics, as marked deprecated by the suppression above; the
        // result is in physical pixels.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        return metrics.widthPixels;
    }

    /**
     * 获取屏幕的高度
     */
    @SuppressWarnings("deprecation")
    public static int getWindowsHeight(Activity activity) {

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        return metrics.heightPixels;
    }

    public static float getWindowsDensity(Activity activity) {

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // density is the scale factor from dp to px, 1.0 at 160 dpi.
        return metrics.density;
    }

    public static float getWindowsDensityDpi(Activity activity) {

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // densityDpi is an int bucket value widened to float here.
        return metrics.densityDpi;
    }

    /**
     * 动态设置ListView的高度
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // Without an adapter there are no rows to measure, so the height is left unchanged.
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // n rows have n - 1 dividers between them; three 100 px rows with 2 px dividers give 304.
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);

    }

    /**
     * 过滤搜索内容
     */
    public static String passwordFilter(String str) {
        // Removes every single quote character and leaves all other characters as they are.
        String regEx = "[\']"; // 过滤特殊字符
        String returnStr = str;
        try {
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(str);
            returnStr = m.replaceAll("");
        } catch (PatternSyntaxException e) {
            e.printStackTrace();
        }
        return returnStr;
    }


    /**
     * 过滤搜索内容
     */
    public static String stringFilter(String str) {
        // Removes slash, colon, asterisk, question mark, angle brackets, vertical bar, double
        // quote, newline and tab.
        String regEx = "[/\\:*?<>|\"\n\t]"; // 过滤特殊字符
        String returnStr = str;
        try {
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(str);
            returnStr = m.replaceAll("");
        } catch (PatternSyntaxException e) {
            e.printStackTrace();
        }
        return returnStr;
    }

    /**
     * 过滤搜索内容
     */
    public static String numberFilter(String str) {
        // Keeps only digits and dots, so "¥1,234.5元" becomes "1234.5"; several dots are all kept,
        // so "1.2.3" stays as is.
        String regEx = "[^0-9.]"; // 过滤特殊字符
        String returnStr = str;
        try {
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(str);
            returnStr = m.replaceAll("");
        } catch (PatternSyntaxException e) {
            e.printStackTrace();
        }
        return returnStr;
    }

    /**
     * 过滤非数字
     */
    public static String numberFilter2(String str) {
        // Keeps digits and hyphens only, with no check on where a hyphen appears.
        String regEx = "[^0-9-]"; // 过滤特殊字符
        String returnStr = str;
        try {
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(str);
            returnStr = m.replaceAll("");
        } catch (PatternSyntaxException e) {
            e.printStackTrace();
        }
        return returnStr;
    }

    /**
     * @return 美化价格串 取消小数后多余的0
     */
    public static String getPrettyNumber(String s) {
        // BigDecimal.valueOf goes through Double.toString, and toPlainString stops scientific
        // notation after stripping zeros: "12.500" becomes "12.5" and "100.00" becomes "100".
        // Non-numeric input throws NumberFormatException to the caller.
        return BigDecimal.valueOf(Double.parseDouble(s)).stripTrailingZeros().toPlainString();
    }


    /**
     * @return true 过快的点击  false 正常点击
     * @说明 在需要监听的view上都设置一个tag 不回收 当第二次点击时比较两次点击的间隔是否大于 时间间隔
     * 若是不大于  则是过快的
     * 若大于则进行正常操作,同时更新 接触tag中的timeStamp
     */
    public static boolean checkQuickClick(View clickView) {
        long QUICK_CLICK_INTERVAL = 500;
        boolean result = true;//默认采用过快

        // The timestamp is stored on the view itself under tag key -1, so each view is throttled
        // on its own, unlike isFastDoubleClick.
        Object tagI = clickView.getTag(-1);
        long timestamp = System.currentTimeMillis();
        if (tagI != null && tagI instanceof Long) {//有时间戳存在
            long lastClickTimeStamp = (long) tagI;
            // As with isFastDoubleClick, a rejected click keeps the old timestamp, so the 500 ms
            // window counts from the last accepted click.
            if (timestamp - lastClickTimeStamp < QUICK_CLICK_INTERVAL) {//为过快点击
                result = true;
            } else {  //正常点击
                result = false;
                clickView.setTag(-1, timestamp);
            }

        } else {//第一次点击  没有时间戳存和现在进行时间比较
            result = false;
            clickView.setTag(-1, timestamp);
        }
        return result;
    }

    public static boolean checkNull(String text) {
        // A string of only spaces is not empty, so it returns false here.
        if (text == null || text.length() == 0) {
            return true;
        }
        return false;
    }

    public static boolean checkNull(List<?> list) {
        if (list == null || list.size() == 0) {
            return true;
        }
        return false;
    }

    public static void getViewSize(View view, OnGetViewSize viewSize) {
        // The listener fires before every frame until the view has a non-zero measured size. It
        // then reports the size once and unregisters itself. If viewSize is null, or the view
        // never gets a size, the listener stays registered.
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {

                int viewHeight = view.getMeasuredHeight();
                int viewWidth = view.getMeasuredWidth();

                if (viewSize != null && viewHeight != 0 && viewWidth != 0) {
                    // The callback receives height first and width second, matching OnGetViewSize.
                    viewSize.getSize(viewHeight, viewWidth);
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                // Returning true lets the pending draw go ahead.
                return true;
            }
        });
    }

    public interface OnGetViewSize {
        /**
         * Parameters are in height, width order.
         */
        public void getSize(int height, int width);
    }


    /**
     * 筛选map里面的值
     */
    public static void removeValue(Map<Object, Object> map, Object value) {
        // Removes every entry whose value equals value; values must be non-null because equals is
        // called on each of them.
        if(map !=null && value!=null) {
            for (Iterator<Map.Entry<Object, Object>> it = map.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<Object, Object> entry = it.next();
                Object key = entry.getKey();
                Object val = entry.getValue();
                if (val.equals(value)) {
                    // Removing through the iterator is what allows deletion during the loop
                    // without a ConcurrentModificationException.
                    it.remove();
                }
            }
        }
    }

    /**
     * Each setText inside onTextChanged runs this same listener again on the new text, so every
     * rewrite must produce text that no longer triggers it. All rules are checked against the text
     * s had when this call began.
     */
    public static void setEditDoubleTextChangeListener(EditText ed_money_number, int bit_num) {
        ed_money_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A leading zero followed by a digit replaces the whole field with that digit
                // alone, so typing "05" leaves "5".
                replaceStartWith(s.toString(), "00", "0", ed_money_number);
                replaceStartWith(s.toString(), "01", "1", ed_money_number);
                replaceStartWith(s.toString(), "02", "2", ed_money_number);
                replaceStartWith(s.toString(), "03", "3", ed_money_number);
                replaceStartWith(s.toString(), "04", "4", ed_money_number);
                replaceStartWith(s.toString(), "05", "5", ed_money_number);
                replaceStartWith(s.toString(), "06", "6", ed_money_number);
                replaceStartWith(s.toString(), "07", "7", ed_money_number);
                replaceStartWith(s.toString(), "08", "8", ed_money_number);
                replaceStartWith(s.toString(), "09", "9", ed_money_number);
                // A leading dot becomes "0." with the cursor placed after it, at position 2.
                if (s.toString().startsWith(".")) {
                    ed_money_number.setText("0.");
                    ed_money_number.setSelection(2);
                } else {
                    // Each forbidden sign (+ - , ; * #) is stripped in turn, the field is
                    // rewritten trimmed, and the cursor moves to the end.
                    if (s.toString().contains("+")) {
                        s = s.toString().replace("+", "");
                        ed_money_number.setText(s.toString().trim());
                        ed_money_number.setSelection(s.toString().length());
                    }
                    if (s.toString().contains("-")) {
                        s = s.toString().replace("-", "");
                        ed_money_number.setText(s.toString().trim());
                        ed_money_number.setSelection(s.toString().length());
                    }
                    if (s.toString().contains(",")) {
                        s = s.toString().replace(",", "");
                        ed_money_number.setText(s.toString().trim());
                        ed_money_number.setSelection(s.toString().length());
                    }
                    if (s.toString().contains(";")) {
                        s = s.toString().replace(";", "");
                        ed_money_number.setText(s.toString().trim());
                        ed_money_number.setSelection(s.toString().length());
                    }
                    if (s.toString().contains("*")) {
                        s = s.toString().replace("*", "");
                        ed_money_number.setText(s.toString().trim());
                        ed_money_number.setSelection(s.toString().length());
                    }
                    if (s.toString().contains("#")) {
                        s = s.toString().replace("#", "");
                        ed_money_number.setText(s.toString().trim());
                        ed_money_number.setSelection(s.toString().length());
                    }
                    if (s.toString().contains(".")) {
                        // The text is split at the first dot; num_before includes that dot.
                        String num_before = s.toString().substring(0, s.toString().indexOf(".") + 1);
                        String num_after = s.toString().substring(s.toString().indexOf(".") + 1);
                        // Later dots are removed and their digits kept: "1.2.3" becomes "1.23".
                        if (num_after.contains(".")) {
                            num_after = num_after.replace(".", "");
                            num_before += num_after;
                            ed_money_number.setText(num_before.trim());
                            ed_money_number.setSelection(num_before.length());
                        } else {
                            // Extra fraction digits are cut, not rounded: with bit_num 2,
                            // "3.14159" becomes "3.14".
                            if (num_after.length() > bit_num) {
                                try {
                                    num_before += s.toString().substring(s.toString().indexOf(".") + 1, s.toString().indexOf(".") + bit_num + 1);
                                    ed_money_number.setText(num_before.trim());
                                    ed_money_number.setSelection(num_before.length());

                                } catch (Exception e) {

                                }
                            }
                        }
                    }

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 去掉空格
     */
    public static void replaceWhiteSpace(EditText ed_money_number) {
        ed_money_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // All spaces are removed; split drops trailing empty parts, but those only stood
                // for spaces, so joining the parts gives the same text.
                if (s.toString().contains(" ")) {
                    String[] str = s.toString().split(" ");
                    String str2 = "";
                    for (int i = 0; i < str.length; i++) {
                        str2 += str[i];
                    }
                    ed_money_number.setText(str2);
                    // The cursor goes to the index where the edit began, which after removal is no
                    // later than the end of the new text.
                    ed_money_number.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public static void replaceStartWith(String str, String wrong, String correct, EditText ed_money_number) {
        // The whole field is replaced by correct, not just the matching prefix, and the cursor is
        // placed after it.
        if (str.startsWith(wrong)) {
            ed_money_number.setText(correct);
            ed_money_number.setSelection(correct.length());
        }
    }


    /**
     * 验证是否为手机号
     */
    public static boolean isMobileNum(String mobiles) {
        // Requires 11 digits: 13 and any digit, 15 and any digit except 4, or 18 and 0 or 5 to 9,
        // then 8 more digits; numbers starting 154 or 181 are rejected.
        Pattern p = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();

    }


    /**
     * 保留两位小数，四舍五入
     */
    public static double parseDouble(String value, double defValue) {
        try {
            double maxPrice = Double.parseDouble(value);
            // new BigDecimal(double) takes the double's exact binary value, so "2.675" rounds
            // half-up to 2.67. "NaN" and "Infinity" make the constructor throw, which returns
            // defValue.
            BigDecimal b = new BigDecimal(maxPrice);
            defValue = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            return defValue;
        } catch (Exception e) {
        }
        return defValue;

    }

    public static double parseDoubleDefault(String value, double defValue) {
        try {
            // No rounding is done; a parse failure, including null, leaves defValue as it was.
            defValue = Double.parseDouble(value);
        } catch (Exception e) {
        }
        return defValue;
    }


    public static String parseDoubleStr(String value, double defValue) {
        // DecimalFormat uses HALF_EVEN rounding, and the "#" before the point prints no leading
        // zero, so 0.5 becomes ".50" and 0.125 becomes ".12".
        DecimalFormat format = new DecimalFormat("#.00");
        String finalResult = null;
        try {
            finalResult = format.format(Double.parseDouble(value));
            // A value that rounds to zero becomes "0.00".
            if (".00".equals(finalResult)) {
                finalResult = "0.00";
            } else if (Double.valueOf(finalResult) > 0) {
                if (Double.valueOf(finalResult) >= 1) {
                    // Whole values of 1 or more lose their fraction ("12.00" becomes "12"), while
                    // "12.50" keeps both decimals. Values between 0 and 1 get their leading zero
                    // back (".50" becomes "0.50"). Negative values keep the raw formatter output.
                    if (finalResult.contains(".00")) {
                        finalResult = finalResult.split("\\.")[0];
                    }
                } else {
                    finalResult = "0." + finalResult.split("\\.")[1];
                }
            }
        } catch (Exception e) {
            // On any failure the default is returned in Double.toString form, such as "0.0".
            finalResult = "" + defValue;
        }
        return finalResult;
    }

    public static String parseDoubleStr2(String value, double defValue) {
        // Unlike parseDoubleStr, values of 1 or more keep ".00", and negative values between -1
        // and 0 get a leading zero: -0.5 becomes "-.50" and then "-0.50".
        DecimalFormat format = new DecimalFormat("#.00");
        String finalResult = null;
        try {
            finalResult = format.format(Double.parseDouble(value));
            if (".00".equals(finalResult)) {
                finalResult = "0.00";
            } else if (Double.valueOf(finalResult) > 0) {
                if (Double.valueOf(finalResult) < 1) {
                    finalResult = "0." + finalResult.split("\\.")[1];
                }
            } else if (Double.valueOf(finalResult) > -1) {
                finalResult = "-0." + finalResult.split("\\.")[1];
            }
        } catch (Exception e) {
            finalResult = "" + defValue;
        }
        return finalResult;
    }

    public static String parseThreeStr(String value, double defValue) {
        // The value is rounded to three decimals with HALF_EVEN and then stripped of trailing
        // zeros: "2.5" gives "2.500" and then "2.5", and "3" gives "3".
        DecimalFormat format = new DecimalFormat("0.000");
        String finalResult = null;
        try {
            finalResult = getPrettyNumber(format.format(Double.parseDouble(value)));
        } catch (Exception e) {
            finalResult = "" + defValue;
        }
        return finalResult;
    }


    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5, which is 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        try {
            final float scale = context.getResources().getDisplayMetrics().density;
            // Same rounding in reverse: 28 px at density 2.75 gives about 10.18 + 0.5, which
            // truncates to 10; any exception returns 0.
            return (int) (pxValue / scale + 0.5f);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static double parseDouble(String value, double defValue,int num) {
        try {
            double maxPrice = Double.parseDouble(value);
            BigDecimal b = new BigDecimal(maxPrice);
            // Same exact-binary rounding as the two-argument version, with num decimal places; a
            // negative num rounds to tens, hundreds and so on, so 1234.5 with -1 gives 1230.0.
            defValue = b.setScale(num, BigDecimal.ROUND_HALF_UP).doubleValue();
            return defValue;
        } catch (Exception e) {
        }
        return defValue;
    }

    /**
     * 日期字符转毫秒数
     */
    public static long timeStrToLong(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long time2 = 0;
        try {
            // Both empty input and a parse failure return 0, so callers cannot tell them apart
            // from the epoch; the result is based on the default time zone.
            if (!TextUtils.isEmpty(time)) {
                time2 = format.parse(time).getTime();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time2;
    }

    /**
     * 日期字符转毫秒数
     *
     * @param formatStr yyyy-MM-dd HH:mm:ss、yyyy-MM-dd
     */
    public static long timeStrToLong(String time, String formatStr) {
        // The pattern is compiled outside the try, so an invalid formatStr throws
        // IllegalArgumentException to the caller instead of returning 0.
        SimpleDateFormat format = new SimpleDateFormat(formatStr);
        long time2 = 0;
        try {
            if (!TextUtils.isEmpty(time)) {
                time2 = format.parse(time).getTime();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time2;
    }

    public static boolean isCurrentVehicleNo(String vehicleNo) {
        if (TextUtils.isEmpty(vehicleNo)) return false;
        // Exactly seven characters: one listed character or capital letter, one capital letter,
        // four capital letters or digits, and a last capital letter, digit or one of the listed
        // suffix characters.
        String regex = "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[A-Z]{1}[A-Z0-9]{4}[A-Z0-9挂学警港澳]{1}$";
        return vehicleNo.matches(regex);
    }

    public static boolean isMobileNO(String mobiles) {
        if (TextUtils.isEmpty(mobiles)) return false;
        // matches tests the whole string: 11 digits, starting with 1 followed by 3, 5 or 8.
        return mobiles.matches("[1][358]\\d{9}");
    }

    /**
     * 取消所有通知栏消息
     */
    public static void cancelAllNotifyMsg(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // cancelAll removes every notification this app has posted, not only those from one
        // screen.
        notificationManager.cancelAll();
    }

    /**
     * 获取当前月的天数
     */
    public static int getCurrentMonthDay() {
        Calendar ca = Calendar.getInstance();
        // Setting the day to 1 and then rolling DATE back by one wraps to the last day of the same
        // month without changing the month, so a leap-year February gives 29.
        ca.set(Calendar.DAY_OF_MONTH, 1);
        ca.roll(Calendar.DATE, -1);
        int maxDate = ca.get(Calendar.DATE);
        return maxDate;
    }

    /**
     * 获取指定年月的天数
     *
     * @param month 相对月份（1-12）
     */
    public static int getDaysByYearMonth(int year, int month) {

        Calendar a= Calendar.getInstance();
        a.set(Calendar.YEAR, year);
        // month is 1 to 12 here while Calendar months are 0-based, hence the -1. All three fields
        // are set before any get, so a current day of 31 never spills into the next month before
        // DATE is reset to 1.
        a.set(Calendar.MONTH, month-1);
        a.set(Calendar.DATE, 1);
        a.roll(Calendar.DATE, -1);
        int maxDate = a.get(Calendar.DATE);
        return maxDate;
    }

}
