/*
 * Checks DateUtil's reformatting of server time strings into each DateStyle the screens use, and
 * its day-offset helper against the same day built with Calendar and SimpleDateFormat.
 */
package business.com.commonutils;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The dates the order, comment, feedback and usage screens show from the server's times.
 */
public class DateUtilTest {

    @Test
    public void serverTimesAreShownInTheScreensStyles() {
        // Order detail start time, comment date, feedback time.
        assertEquals("2024/03/05 08:09:10", DateUtil.StringToString("2024-03-05 08:09:10", DateStyle.YYYY_MM_DD_HH_MM_SS_EN));
        assertEquals("2024年03月05日", DateUtil.StringToString("2024-03-05 08:09:10", DateStyle.YYYY_MM_DD_CN));
        assertEquals("2024年03月05日 08:09:10", DateUtil.StringToString("2024-03-05 08:09:10", DateStyle.YYYY_MM_DD_HH_MM_SS_CN));
        // A date without a time part is still parsed.
        assertEquals("2024年03月05日", DateUtil.StringToString("2024-03-05", DateStyle.YYYY_MM_DD_CN));
        // Text that is no date gives null, not an exception, so callers must handle null.
        assertNull(DateUtil.StringToString("yesterday", DateStyle.YYYY_MM_DD_CN));
    }

    @Test
    public void usageTabsAreThePreviousDays() {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        String date = DateUtil.getOldDate(-1);
        // getOldDate(-1) yields yesterday as yyyy-MM-dd, the input the next line reformats.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(yesterday.getTime()), date);
        assertEquals(new SimpleDateFormat("MM月dd日").format(yesterday.getTime()), DateUtil.StringToString(date, DateStyle.MM_DD_CN));
    }
}
