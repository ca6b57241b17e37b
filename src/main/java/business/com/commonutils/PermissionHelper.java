/*
 * Checks and requests Android runtime permissions: checkingPermission tests any set of
 * permissions, while requestPermissions always asks for the fixed camera and storage set.
 */
package business.com.commonutils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 运行时权限
 */
public class PermissionHelper {

    /**
     * 拍照和选图所需权限：相机、读写存储
     */
    private static final String[] PHOTO_PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 给出的权限全部已授予时返回 true
     */
    public static boolean checkingPermission(Context context, String[] permissions) {
        // Stops at the first permission not granted; an empty array has nothing to fail and gives
        // true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 申请相机和存储权限，结果回到 activity 的 onRequestPermissionsResult
     */
    public static void requestPermissions(Activity activity, int requestCode) {
        // All three permissions are requested even when some are already granted; the system
        // prompts only for those still missing.
        ActivityCompat.requestPermissions(activity, PHOTO_PERMISSIONS, requestCode);
    }
}
