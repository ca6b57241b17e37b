/*
 * The requested groups are expanded into manifest-declared permissions and checked. If any is
 * missing, a LocationDialog carries the tip, and request then asks the system through
 * PermissionUtils. The caller's listener hears onGranted or onDenied from whichever path ends.
 */
package com.evtevia.evs.evone.permission;

import android.content.Context;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.evtevia.evs.evone.location.LocationDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for permission groups after telling the user why.
 */
public class PermissionRequestUtils {

    public interface OnPermissionGrantedListener {
        void onGranted();

        void onDenied();
    }

    /**
     * Groups are PermissionConstants names ("LOCATION", "STORAGE", "CAMERA"), of which only the
     * permissions the manifest declares count (so LOCATION needs no background location). When all
     * are granted the listener hears it at once; otherwise a dialog shows the tip, and its ensure
     * button asks the system while cancel counts as denied.
     */
    public static void requestPermissionWithTipDialog(Context context, String tip,
                                                      final OnPermissionGrantedListener listener,
                                                      final String... permissionGroups) {
        // Permissions the manifest declares; anything undeclared is dropped so the system is never
        // asked for it.
        List<String> declared = PermissionUtils.getPermissions();
        List<String> permissions = new ArrayList<>();
        for (String group : permissionGroups) {
            for (String permission : PermissionConstants.getPermissions(group)) {
                if (declared.contains(permission)) {
                    permissions.add(permission);
                }
            }
        }
        // Final array shared by the check and the later request lambda.
        final String[] asked = permissions.toArray(new String[0]);
        if (PermissionUtils.isGranted(asked)) {
            // listener must not be null: it is called without a check.
            listener.onGranted();
            return;
        }
        LocationDialog dialog = new LocationDialog(context);
        dialog.setMessage(tip);
        // The first handler asks the system; the second reports a denial without asking.
        dialog.setOnBtnClickListener(v -> request(listener, asked), v -> listener.onDenied());
        dialog.show();
    }

    private static void request(final OnPermissionGrantedListener listener, String... permissions) {
        // SimpleCallback's two results map straight onto the caller's listener.
        PermissionUtils.permission(permissions).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                listener.onGranted();
            }

            @Override
            public void onDenied() {
                listener.onDenied();
            }
        }).request();
    }
}
