/*
 * Storage helpers for downloads. getCacheFile picks the external directory when storage, mount
 * state and permission allow, and otherwise falls back to the app's internal cache. readSDCard and
 * readSystem give free space in KB, and isSpaceEnable compares both with a fixed threshold to
 * choose where a download can go. getStringById resolves a string resource by name and returns a
 * default when it is missing.
 */
package galdenex.app.com.upgrade;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import java.io.File;

public class UpdateTools {

	private static String TAG = UpdateTools.class.getName();

	/**
	 * A storage value that is negative or equal to 1 allows external storage; any other value
	 * always gives the internal cache directory.
	 */
	public static File getCacheFile(Context context, int storage) {
		File cacheDir = null;

		if ((storage < 0 || storage == 1)
				&& Environment.MEDIA_MOUNTED.equals(Environment
						.getExternalStorageState())
				&& hasStoragePermission(context,
						Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
			cacheDir = getExStorageDir(context);
		}
		// Also covers the case where getExStorageDir returned null because it could not create the
		// folder.
		if (cacheDir == null) {
			cacheDir = context.getCacheDir();
		}
		return cacheDir;
	}

	/**
	 * Builds the path <external root>/ZGZhishu/apk, creating it if needed, and returns null if
	 * mkdirs fails.
	 */
	private static File getExStorageDir(Context context) {
		File cacheDir = new File(Environment.getExternalStorageDirectory(),
				"ZGZhishu");
		cacheDir = new File(cacheDir, "apk");
		if (!cacheDir.exists()) {
			if (!cacheDir.mkdirs()) {
				Log.w(TAG, "Unable to create external cache directory");
				cacheDir = null;
			}
		}
		return cacheDir;
	}

	/**
	 * 是否有指定权限
	 * @param context
	 * @param permissionName
	 * @return: boolean
	 */
	public static boolean hasStoragePermission(Context context,
			String permissionName) {
		// Checks with checkCallingOrSelfPermission, so a permission held by the calling process
		// also counts.
		return PackageManager.PERMISSION_GRANTED == context
				.checkCallingOrSelfPermission(permissionName);
	}

	public static String getStringById(Context context, String aString,
			String defString) {
		Resources resources = context.getResources();
		// getIdentifier returns 0 when no string of that name exists, and then the default string
		// is returned.
		int resId = resources.getIdentifier(aString, "string",
				context.getPackageName());
		if (resId > 0) {
			return resources.getString(resId);
		}
		return defString;
	}

	/**
	 * 读取SDCard大小,返回多少K
	 */
	public static long readSDCard() {
		// Stays -1 when external storage is not mounted. Example: 2000 available blocks of 4096
		// bytes give 2000 * 4096 / 1024 = 8000 KB.
		String state = Environment.getExternalStorageState();
		long free = -1L;
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			File sdcardDir = Environment.getExternalStorageDirectory();
			StatFs sf = new StatFs(sdcardDir.getPath());
			long blockSize = sf.getBlockSize();
			sf.getBlockCount();
			long availCount = sf.getAvailableBlocks();
			free = availCount * blockSize / 1024;
		}

		return free;
	}

	/***
	 * 检查本地空间是否可用
	 */
	public static int isSpaceEnable() {
		//只要SDcard和system中的一个可用,就可以下载
		if (readSDCard() < 30 * 1024) {
			// Reached when external free space is below 30 * 1024 = 30720 KB, including -1 when it
			// is unmounted. The result is 2 if internal data storage has at least that much,
			// otherwise -1; enough external space gives 1.
			if (readSystem() < 30 * 1024) {
				return -1;
			} else {
				return 2;
			}
		} else {
			return 1;
		}
	}

	/**
	 * 读取系统空间,返回多少K
	 */
	public static long readSystem() {
		// Same block arithmetic as readSDCard, applied to the internal data partition, with no
		// mount check.
		File root = Environment.getDataDirectory();
		StatFs sf = new StatFs(root.getPath());
		long blockSize = sf.getBlockSize();
		sf.getBlockCount();
		long availCount = sf.getAvailableBlocks();
		return availCount * blockSize / 1024;
	}
}
