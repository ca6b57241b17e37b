/*
 * Starts camera capture or album picking through UTakePhoto after a permission prompt, and turns
 * the result into a TakePhotoReturnBean for an ITakePhotoCallBack. Each public entry point wraps
 * the UTakePhoto build in a Runnable that runs only once permission is granted, and denial reports
 * a cancel. DefaultTakePhotoResult adapts UTakePhoto's success, failure and cancel to the
 * callback, reading the first picked image and encoding it as Base64.
 */
package com.evtevia.evs.evone.webview.takephoto;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.blankj.utilcode.util.UriUtils;
import com.evtevia.evs.evone.permission.PermissionRequestUtils;
import com.evtevia.evs.evone.takephoto.compress.CompressConfig;
import com.evtevia.evs.evone.takephoto.crop.CropOptions;
import com.evtevia.evs.evone.takephoto.exception.TakeException;
import com.evtevia.evs.evone.takephoto.manager.ITakePhotoResult;
import com.evtevia.evs.evone.takephoto.manager.UTakePhoto;
import com.evtevia.evs.evone.webview.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

public class TakePhotoUtils {
  /**
   * 弹出权限
   */
  private static void requestPermission(Activity activity, ITakePhotoCallBack callBack, Runnable runnable) {
    // Both storage and camera are asked for even for album picks; if denied, the callback hears a
    // cancel.
    PermissionRequestUtils.requestPermissionWithTipDialog(activity,
        activity.getString(R.string.web_select_photo_tip),
        new PermissionRequestUtils.OnPermissionGrantedListener() {
          @Override
          public void onGranted() {
            // With a null runnable a grant does nothing, and the callback hears nothing.
            if (runnable == null) {
              return;
            }
            runnable.run();
          }

          @Override
          public void onDenied() {
            if (callBack != null) {
              callBack.onTakeCancel();
            }
          }
        }, "STORAGE", "CAMERA");
  }

  /**
   * Defaults to cropping; the three-argument overload lets callers skip it.
   */
  public static void selectByCamera(final Activity activity, final ITakePhotoCallBack iTakePhotoResult) {
    selectByCamera(activity, true, iTakePhotoResult);
  }

  public static void selectByCamera(final Activity activity, final boolean isNeedCrop, final ITakePhotoCallBack iTakePhotoResult) {
    requestPermission(activity, iTakePhotoResult, new Runnable() {
      @Override
      public void run() {
        // 相机
        UTakePhoto
            .with(activity)
            .openCamera()
            .setCrop(isNeedCrop ? new CropOptions.Builder().setWithOwnCrop(true).create() : null)
            .setCompressConfig(new CompressConfig.Builder().create())
            .build(new DefaultTakePhotoResult(iTakePhotoResult));
      }
    });
  }

  public static void selectByAlbum(final Activity activity, final ITakePhotoCallBack iTakePhotoResult) {
    selectByAlbum(activity, true, iTakePhotoResult);
  }

  public static void selectByAlbum(final Activity activity, final boolean isNeedCrop, final ITakePhotoCallBack iTakePhotoResult) {
    requestPermission(activity, iTakePhotoResult, new Runnable() {
      @Override
      public void run() {
        // 相册
        UTakePhoto
            .with(activity)
            .openAlbum()
            .setCrop(isNeedCrop ? new CropOptions.Builder().setWithOwnCrop(true).create() : null)
            .setCompressConfig(new CompressConfig.Builder().create())
            .build(new DefaultTakePhotoResult(iTakePhotoResult));
      }
    });
  }

  /**
   * Returns null for a null or empty path and for any read error, so the bean's Base64 may be
   * null. Every 3 input bytes become 4 characters, and Base64.DEFAULT also inserts line breaks
   * every 76 characters. A 3,000-byte file therefore gives 4,000 characters plus line breaks.
   */
  private static String imageToBase64(String path) {
    if (TextUtils.isEmpty(path)) {
      return null;
    }
    FileInputStream is = null;
    byte[] data = null;
    String result = null;
    try {
      is = new FileInputStream(path);
      // 创建一个字节流大小的数组。
      data = new byte[is.available()];
      // 读入数组
      is.read(data);
      // 用默认的编码格式进行编码
      result = Base64.encodeToString(data, Base64.DEFAULT);
    } catch (Exception e) {
      Log.e("TakePhotoUtils", e.getMessage(), e);
    } finally {
      if (null != is) {
        try {
          is.close();
        } catch (IOException e) {
          Log.e("TakePhotoUtils", e.getMessage(), e);
        }
      }
    }
    return result;
  }

  private static class DefaultTakePhotoResult implements ITakePhotoResult {

    private final ITakePhotoCallBack mCallback;

    DefaultTakePhotoResult(ITakePhotoCallBack callBack) {
      this.mCallback = callBack;
    }

    @Override
    public void takeSuccess(List<Uri> list) {
      // A null or empty list returns silently, so the caller gets neither success nor cancel. When
      // several URIs arrive, only the first is used.
      if (list == null || list.isEmpty()) {
        return;
      }
      if (mCallback == null) {
        return;
      }
      Uri uri = list.get(0);
      TakePhotoReturnBean selectedBean = new TakePhotoReturnBean();
      selectedBean.setSelectedUri(uri);
      // base64 与 url 处理
      File file = UriUtils.uri2File(uri);
      String path = file == null ? null : file.getPath();
      String base64 = imageToBase64(path);
      selectedBean.setSelectedBase64(base64);
      mCallback.onTakeSuccess(selectedBean);
    }

    @Override
    public void takeFailure(TakeException ex) {
      // Failures are logged and then reported as a cancel, so callers cannot tell a failure from a
      // cancel.
      Log.e("TakePhotoUtils", ex.getMessage(), ex);
      if (mCallback == null) {
        return;
      }
      mCallback.onTakeCancel();
    }

    @Override
    public void takeCancel() {
      if (mCallback == null) {
        return;
      }
      mCallback.onTakeCancel();
    }
  }
}
