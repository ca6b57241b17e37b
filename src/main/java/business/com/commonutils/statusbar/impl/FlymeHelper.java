/*
 * Switches the status-bar icons dark or light through reflection. It reads a vendor flag bit and a
 * flag word from WindowManager.LayoutParams, sets or clears the bit, and pushes the params back to
 * the window. Returns true only when every step succeeds. A null window, a missing field or any
 * exception yields false, and exceptions also print a stack trace.
 */
package business.com.commonutils.statusbar.impl;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import business.com.commonutils.statusbar.IStatusBarFontHelper;

import java.lang.reflect.Field;

public class FlymeHelper implements IStatusBarFontHelper {
    @Override
    public boolean setStatusBarLightMode(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The bit is a static field, so it is read with a null receiver; the flag word is
                // per instance and is read from lp.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    // OR and AND-NOT touch only this bit and leave the others intact. For example,
                    // with value 0b0100 and bit 0b0001, setting gives 0b0101 and clearing returns
                    // 0b0100.
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // Editing lp alone is not enough; setAttributes hands the changed params back so
                // the window applies them.
                window.setAttributes(lp);

                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
