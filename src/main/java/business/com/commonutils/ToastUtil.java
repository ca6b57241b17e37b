/*
 * Shows a new toast with the given text on each call, short or long; toasts shown in quick
 * succession queue one after another.
 */
package business.com.commonutils;

import android.content.Context;
import android.widget.Toast;

/**
 * 吐司提示
 */
public class ToastUtil {

    /**
     * 短时间显示
     */
    public static void showShort(Context context, CharSequence msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 长时间显示
     */
    public static void showLong(Context context, CharSequence msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
