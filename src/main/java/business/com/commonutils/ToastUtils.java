/*
 * Keeps one process-wide instance holding one Toast, built on the first show and given new text on
 * later ones.
 */
package business.com.commonutils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

/**
 * 单例吐司：一个 Toast 反复使用，新提示替换正在显示的旧提示，不会排队。
 */
public class ToastUtils {

    @SuppressLint("StaticFieldLeak")
    private static ToastUtils instance;
    private final Context context;
    private Toast toast;

    private ToastUtils(Context context) {
        // The application context is kept so that no activity is held by the singleton.
        this.context = context.getApplicationContext();
    }

    /**
     * Only the first caller's context is used; later contexts are ignored once the instance
     * exists.
     */
    public static synchronized ToastUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ToastUtils(context);
        }
        return instance;
    }

    /**
     * 短时间显示
     */
    public void show(String msg) {
        // The toast is created lazily, so the first message also fixes the short duration for all
        // later shows.
        if (toast == null) {
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }
}
