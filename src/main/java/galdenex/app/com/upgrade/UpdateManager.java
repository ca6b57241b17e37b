/*
 * Static, chainable front end for the upgrade dialog. createLoader must be called first: it builds
 * the single manager and a fresh UpdateDialog. Each setter then forwards its argument to that
 * dialog and returns the manager, and show displays it. Every setter and show check both static
 * fields and do nothing when either is still null, so calls made before createLoader have no
 * effect. isNetworkAvailable is a standalone helper that does not touch this state.
 */
package galdenex.app.com.upgrade;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.widget.Toast;

public class UpdateManager {
    private static String TAG = UpdateManager.class.getName();

    /**
     * Static state shared by all calls: the single manager, the context it was first built with,
     * and the dialog from the latest createLoader call.
     */
    private static UpdateManager mUpdateManager;
    private static Context mContext;
    private static UpdateDialog mUpdateDialog;

    private UpdateCallback callback = UpdateCallback.DEFAULT;

    public static Context getmContext() {
        return mContext;
    }

    public static void setmContext(Context mContext) {
        UpdateManager.mContext = mContext;
    }

    /**
     * Runs once only, so mContext keeps the first caller's context unless setmContext replaces it.
     */
    private UpdateManager(Context context) {
        mContext = context;
    }

    /**
     * The manager is created only on the first call, but a new dialog is built from the given
     * context on every call, so any settings made earlier are lost with the old dialog.
     */
    public static UpdateManager createLoader(Context context) {
        if (null == mUpdateManager) {
            mUpdateManager = new UpdateManager(context);
        }
        mUpdateDialog = new UpdateDialog(context);
        return mUpdateManager;
    }


    /**
     * Returns null, and sets nothing, when the URL is null or empty; the toast uses the stored
     * mContext, not the dialog's context.
     */
    public static UpdateManager url(String url) {
        if (null == mUpdateManager) return null;
        if (null == mUpdateDialog) return null;
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(mContext, "下载url不能为空", Toast.LENGTH_SHORT).show();
            return null;
        }
        mUpdateDialog.configUrl(url);
        return mUpdateManager;

    }

    /**
     * Silently does nothing if createLoader has not run.
     */
    public static void show() {
        if (null == mUpdateManager) return;
        if (null == mUpdateDialog) return;
        mUpdateDialog.show();
    }

    /**
     * All three values go straight to the dialog without checks.
     */
    public static UpdateManager content(String title,String str, String md5) {
        if (null == mUpdateManager) return null;
        if (null == mUpdateDialog) return null;
        mUpdateDialog.content(title,str, md5);
        return mUpdateManager;

    }

    public static UpdateManager isContinue(boolean flag) {
        if (null == mUpdateManager) return null;
        if (null == mUpdateDialog) return null;
        mUpdateDialog.isContinue(flag);
        return mUpdateManager;

    }

    public static UpdateManager isNofityEnable(boolean flag) {
        if (null == mUpdateManager) return null;
        if (null == mUpdateDialog) return null;
        mUpdateDialog.isNotifyEnable(flag);
        return mUpdateManager;

    }

    public static UpdateManager openDebug() {
        if (null == mUpdateManager) return null;
        if (null == mUpdateDialog) return null;
        mUpdateDialog.openDebug();
        return mUpdateManager;

    }

    public static UpdateManager openDebug(String url) {
        if (null == mUpdateManager) return null;
        if (null == mUpdateDialog) return null;
        mUpdateDialog.openDebug(url);
        return mUpdateManager;

    }


    public static UpdateManager callback(UpdateCallback callback) {
        if (null == mUpdateManager) return null;
        if (null == mUpdateDialog) return null;
        mUpdateDialog.setCallback(callback);
        return mUpdateManager;

    }

    public static UpdateManager isForceUpdate(boolean isForceUpdate){
        if (null == mUpdateManager) return null;
        if (null == mUpdateDialog) return null;
        mUpdateDialog.isForceUpdate(isForceUpdate);
        return mUpdateManager;

    }

    /**
     * Returns true only when the connectivity service exists, an active network is present and it
     * reports connected; it is false in every other case.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager mgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mgr != null) {
            NetworkInfo info = mgr.getActiveNetworkInfo();
            if (info != null) {
                return info.isConnected();
            }
        }
        return false;
    }
}
