/*
 * Forwards to Util.dip2px unchanged, so the int result and its rounding come from that method.
 */
package galdenex.app.com.adlibrary.utils;

import android.content.Context;

import business.com.commonutils.Util;

/**
 * 尺寸换算
 */
public class DisplayUtil {

    /**
     * dp 转 px
     */
    public static int dip2px(Context context, float dpValue) {
        return Util.dip2px(context, dpValue);
    }
}
