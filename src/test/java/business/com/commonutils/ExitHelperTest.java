/*
 * Drives ExitHelper.TwicePressHolder with synthetic back key events and counts how often it calls
 * showExitTip and exit. Robolectric's shadow clock is advanced between presses, so the interval
 * check runs against controlled time.
 */
package business.com.commonutils;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The main screen's back key: the first press shows the tip, a second one within 3000 ms leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class ExitHelperTest {

    private int tips;
    private int exits;

    /**
     * JUnit makes a new instance per test, so each test gets a fresh holder with a 3000 ms window
     * and no earlier press.
     */
    private final ExitHelper.TwicePressHolder holder = new ExitHelper.TwicePressHolder(new ExitHelper.IExitInterface() {
        @Override
        public void showExitTip() {
            tips++;
        }

        @Override
        public void exit() {
            exits++;
        }
    }, 3000);

    private boolean back() {
        return holder.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void secondPressWithinTheIntervalExits() {
        assertTrue(back());
        assertEquals(1, tips);
        assertEquals(0, exits);
        // 2000 ms is inside the 3000 ms window, so the second press exits without another tip.
        ShadowSystemClock.advanceBy(2000, TimeUnit.MILLISECONDS);
        assertTrue(back());
        assertEquals(1, tips);
        assertEquals(1, exits);
    }

    @Test
    public void aLatePressOnlyShowsTheTipAgain() {
        back();
        // 3001 ms is just past the window, so this press counts as a new first one.
        ShadowSystemClock.advanceBy(3001, TimeUnit.MILLISECONDS);
        back();
        assertEquals(2, tips);
        assertEquals(0, exits);
        // Other keys are left to the system.
        assertFalse(holder.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
        assertEquals(2, tips);
    }
}
