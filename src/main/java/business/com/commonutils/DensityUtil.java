/*
 * Converts a length in dp to pixels for the given context by handing the work to Util.dip2px.
 */
package business.com.commonutils;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DensityUtil {

    /**
     * dp 转 px
     */
    public static int dip2px(Context context, float dpValue) {
        return Util.dip2px(context, dpValue);
    }
}
