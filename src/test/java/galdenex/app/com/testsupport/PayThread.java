/*
 * Lets a test wait for the pay SDK's answer by polling for its toast instead of joining the pay
 * thread.
 */
package galdenex.app.com.testsupport;

import android.os.Looper;

import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pay screens hand a payment to the pay SDK on a thread of their own, whose answer comes back
 * to the main looper through a Handler: a test that starts one waits for that answer here, so no
 * message outlives its test.
 */
public final class PayThread {
    private PayThread() {
    }

    /** Runs the main looper until the pay thread's answer has shown this toast (10 s at most). */
    public static void awaitToast(String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        // Each turn sleeps 20 ms to give the pay thread time, then idles the main looper so its
        // Handler message is delivered. The final assertion fails with the toast's text when 10 s
        // pass without it.
        while (!ShadowToast.showedToast(text) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(text, ShadowToast.showedToast(text));
    }
}
