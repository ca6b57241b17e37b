/*
 * Helpers that turn view sizes and views into pixels: a dp size into px through Util, and a view
 * that is not on screen into a bitmap.
 */
package galdenex.app.com.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import business.com.commonutils.Util;

/**
 * View 工具
 */
public class ViewUtil {

    /**
     * dp 转 px
     */
    public static int dp2px(Context context, float dpValue) {
        return Util.dip2px(context, dpValue);
    }

    /**
     * 把未显示的 View（如地图标记的布局）按其自身大小量好、排好，画成位图
     */
    public static Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED with size 0 lets the view take whatever size its content wants, since no
        // parent limits it.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        // Layout has to follow measure and come before draw, or the children have no bounds to
        // draw into.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // A view with no content measures 0 x 0, and a bitmap needs at least one pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()),
                Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
