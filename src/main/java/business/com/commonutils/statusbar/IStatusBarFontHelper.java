/*
 * Contract for switching an activity's status-bar icons dark or light, reporting success.
 */
package business.com.commonutils.statusbar;

import android.app.Activity;

/**
 * 状态栏涂色
 */
public interface IStatusBarFontHelper {
    boolean setStatusBarLightMode(Activity activity, boolean dark);
}
