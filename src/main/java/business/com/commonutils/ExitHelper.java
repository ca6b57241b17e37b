/*
 * Implements press-back-twice-to-exit: TwicePressHolder keeps the time of the last back press and
 * asks its IExitInterface either to show a tip or to exit.
 */
package business.com.commonutils;

import android.os.SystemClock;
import android.view.KeyEvent;

/**
 * 再按一次退出
 */
public class ExitHelper {

    /**
     * 退出的提示和动作
     */
    public interface IExitInterface {
        /**
         * 第一次按返回键时调用
         */
        void showExitTip();

        /**
         * 在间隔内第二次按返回键时调用
         */
        void exit();
    }

    /**
     * 返回键按两次退出：第一次只提示，间隔 intervalMillis 内的第二次退出；超过间隔的再按重新算第一次。
     */
    public static class TwicePressHolder {
        private final IExitInterface exitInterface;
        private final long intervalMillis;
        /**
         * SystemClock.uptimeMillis of the press that showed the tip, which does not move when the
         * wall clock is changed.
         */
        private long lastPressTime;
        private boolean pressedOnce;

        public TwicePressHolder(IExitInterface exitInterface, long intervalMillis) {
            this.exitInterface = exitInterface;
            this.intervalMillis = intervalMillis;
        }

        /**
         * 处理返回键并返回 true；其他键不处理，返回 false
         */
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            long now = SystemClock.uptimeMillis();
            // With an interval of 2000: a press at 1000 shows the tip and one at 2500 exits; a
            // press at 3500 instead would show the tip again and restart the wait.
            if (pressedOnce && now - lastPressTime < intervalMillis) {
                // Clearing the flag makes the next press after an exit count as a first press
                // again.
                pressedOnce = false;
                exitInterface.exit();
            } else {
                pressedOnce = true;
                lastPressTime = now;
                exitInterface.showExitTip();
            }
            return true;
        }
    }
}
