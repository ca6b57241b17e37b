/*
 * Passes the screen-width, dp-to-px and double-click checks through to Util, giving the same
 * results as the matching methods in Tool and DensityUtil.
 */
package business.com.commonutils;

import android.app.Activity;
import android.content.Context;

/**
 * 常用工具
 */
public class Tools {

    /**
     * 屏幕宽度（px）
     */
    public static int getWindowWith(Activity activity) {
        return Util.getWindowsWidth(activity);
    }

    /**
     * dp 转 px
     */
    public static int dp2px(Context context, float dpValue) {
        return Util.dip2px(context, dpValue);
    }

    /**
     * 800 ms 内的重复点击返回 true
     */
    public static boolean isFastDoubleClick() {
        return Util.isFastDoubleClick();
    }
}
