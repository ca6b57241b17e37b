/*
 * Switches the status-bar icons dark or light by calling a vendor setExtraFlags(int, int) method
 * on the concrete window class through reflection. The flag value comes from a static field of a
 * vendor LayoutParams class found by name. Returns true only when the lookup and the call succeed.
 * Otherwise it prints the stack trace and returns false.
 */
package business.com.commonutils.statusbar.impl;

import android.app.Activity;
import android.view.Window;

import business.com.commonutils.statusbar.IStatusBarFontHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MIUIHelper implements IStatusBarFontHelper {
    @Override
    public boolean setStatusBarLightMode(Activity activity, boolean dark) {
        boolean result = false;
        Window window = activity.getWindow();
        if (window != null) {
            // Uses the runtime class of the window, because the vendor method is looked up on the
            // concrete subclass.
            Class clazz = window.getClass();
            try {
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The field is static, so the object passed to getInt is ignored.
                int darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (dark) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏字体变深色
                } else {
                    // Both branches pass darkModeFlag as the second argument; only the first
                    // differs, the flag itself to turn dark on and 0 to turn it off.
                    extraFlagField.invoke(window, 0, darkModeFlag);//状态栏字体变浅色
                }
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Stays false for a null window or for any failure inside the try block.
        return result;
    }
}
