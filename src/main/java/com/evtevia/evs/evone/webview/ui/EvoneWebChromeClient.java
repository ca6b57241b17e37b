/*
 * Grants geolocation to every page and answers a page's file input with a dialog offering a photo,
 * a gallery image, a gallery video or a recorded video. The pending chooser callback lives in a
 * single field, and each path answers it once and then clears it. Camera photos come back directly
 * through TakePhotoUtils. Gallery picks and recorded videos come back through the host activity's
 * onActivityResult, which EvoneWebView forwards to the package-private callback methods here, so
 * the host must forward its results.
 */
package com.evtevia.evs.evone.webview.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.evtevia.evs.evone.webview.R;
import com.evtevia.evs.evone.webview.takephoto.ITakePhotoCallBack;
import com.evtevia.evs.evone.webview.takephoto.TakePhotoDialog;
import com.evtevia.evs.evone.webview.takephoto.TakePhotoReturnBean;
import com.evtevia.evs.evone.webview.takephoto.TakePhotoUtils;
import com.evtevia.evs.evone.webview.util.WebBridgeHelper;

import java.io.File;
import java.util.List;

public class EvoneWebChromeClient extends WebChromeClient {

    /**
     * Non-null only between onShowFileChooser accepting a request and the first path that answers
     * it; a new request overwrites an older one.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // The third argument, false, means the grant is not remembered, so the page is asked and
        // granted again on each request.
        callback.invoke(origin, true, false);
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // The view's context may wrap the activity, so it is unwrapped first, and the top activity
        // is used as a fallback.
        Activity activity = findActivity(webView.getContext());
        if (activity == null) {
            activity = ActivityUtils.getTopActivity();
        }
        if (activity == null) {
            // Returning false means the request was not taken, so no callback is stored and the
            // dialog is not shown.
            return false;
        }
        mUploadCallbackAboveL = filePathCallback;
        setSelectPhoneData(activity);
        return true;
    }

    private static Activity findActivity(Context context) {
        // Follows getBaseContext through the wrapper chain and returns null when the chain ends
        // without an Activity, as it does for an application context.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    void onChooseVideoCallback(Intent data) {
        // Only the first selected item is used; above SDK 28 its file comes from
        // getAndroidQToPath, otherwise from getPath, and that file is turned into a Uri.
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        Uri[] uris = new Uri[]{UriUtils.file2Uri(Build.VERSION.SDK_INT > 28 ?
                new File(selectList.get(0).getAndroidQToPath()) : new File(selectList.get(0).getPath()))};
        if (mUploadCallbackAboveL == null) {
            return;
        }
        mUploadCallbackAboveL.onReceiveValue(uris);
        mUploadCallbackAboveL = null;
    }

    void onMakeVideoCallback(Intent data) {
        if (mUploadCallbackAboveL == null) {
            return;
        }
        // A capture that reports OK but carries no data Uri is answered with an empty array rather
        // than null.
        if (data == null || data.getData() == null) {
            mUploadCallbackAboveL.onReceiveValue(new Uri[0]);
            mUploadCallbackAboveL = null;;
            return;
        }
        mUploadCallbackAboveL.onReceiveValue(new Uri[]{data.getData()});
        mUploadCallbackAboveL = null;;
    }

    void onVideoCancel() {
        if (mUploadCallbackAboveL == null) {
            return;
        }
        // Null reports the chooser as cancelled.
        mUploadCallbackAboveL.onReceiveValue(null);
        mUploadCallbackAboveL = null;;
    }

    private void setSelectPhoneData(Activity activity) {
        // Each option starts its action and then cancels the dialog, so the dialog never waits for
        // the result.
        TakePhotoDialog takePhotoDialog = new TakePhotoDialog(activity, R.style.CustomDialog);
        takePhotoDialog.setSelectListener(new TakePhotoDialog.OnSelectClick() {
            @Override
            public void onSelectedCamera() {
                TakePhotoUtils.selectByCamera(activity, new ITakePhotoCallBack() {
                    @Override
                    public void onTakeSuccess(TakePhotoReturnBean returnBean) {
                        Uri[] uris = new Uri[]{returnBean.getSelectedUri()};
                        // A capture without a Uri is reported as null, the same as a cancel.
                        if (returnBean.getSelectedUri() != null) {
                            mUploadCallbackAboveL.onReceiveValue(uris);
                            mUploadCallbackAboveL = null;;
                        } else {
                            mUploadCallbackAboveL.onReceiveValue(null);
                            mUploadCallbackAboveL = null;;
                        }
                    }
                    @Override
                    public void onTakeCancel() {
                        mUploadCallbackAboveL.onReceiveValue(null);
                        mUploadCallbackAboveL = null;;
                    }
                });
                takePhotoDialog.cancel();
            }


            @Override
            public void onSelectedAlbum() {
                PictureSelectionModel select = PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())
                        .isCamera(false);
                // The result of this picker arrives later through EvoneWebView.onActivityResult,
                // not through a callback here.
                WebBridgeHelper.selectVideo(select);
                takePhotoDialog.cancel();
            }

            @Override
            public void onSlesctVideo() {
                WebBridgeHelper.selectVideo(PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofVideo()));
                takePhotoDialog.cancel();
            }

            @Override
            public void onSelectCameraVideo() {
                // The permission request finishes asynchronously; the dialog below is cancelled
                // without waiting for it.
                PermissionUtils.permission(PermissionConstants.CAMERA, PermissionConstants.MICROPHONE, PermissionConstants.STORAGE)
                        .callback(new PermissionUtils.FullCallback() {
                            @Override
                            public void onGranted(List<String> permissionsGranted) {
                                Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                // A quality extra of 1 asks the camera app for high-quality video.
                                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                                // EvoneWebView.onActivityResult matches request code 7 and sends
                                // this capture to onMakeVideoCallback.
                                activity.startActivityForResult(intent, 7);
                            }

                            @Override
                            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                                ToastUtils.showLong("\u83b7\u53d6\u76f8\u673a\u6743\u9650\u5931\u8d25\uff01");
                                // On denial the page receives an empty array so that its input is
                                // released.
                                mUploadCallbackAboveL.onReceiveValue(new Uri[0]);
                                mUploadCallbackAboveL = null;;
                            }
                        })
                        .request();
                takePhotoDialog.cancel();
            }

            @Override
            public void onSelectCancel() {
                mUploadCallbackAboveL.onReceiveValue(null);
                mUploadCallbackAboveL = null;;
                takePhotoDialog.cancel();
            }
        });
        takePhotoDialog.showDiaog();

    }
}
