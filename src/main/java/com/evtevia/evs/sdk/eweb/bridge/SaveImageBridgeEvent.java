/*
 * Handles the SavePhotoToAlbum bridge call from the web page by turning the request into a Bitmap
 * and storing it in the gallery once storage permission is granted. The JSON data is parsed into
 * SavePhotoBean. A non-empty imageUrl is downloaded through Glide; otherwise imageData is read as
 * Base64. The bitmap is then written as a PNG under the public DCIM directory and registered with
 * the media store. The denied, unparseable and undecodable paths each reply with a failure code,
 * and the save path replies with the outcome of the write.
 */
package com.evtevia.evs.sdk.eweb.bridge;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.evtevia.evs.evone.permission.PermissionRequestUtils;
import com.evtevia.evs.evone.webview.annotation.JsBridgeEvent;
import com.evtevia.evs.evone.webview.event.BaseBridgeEvent;
import com.evtevia.evs.evone.webview.ui.EvoneWebView;
import com.evtevia.evs.evone.webview.util.H5BridgeConst;
import com.evtevia.evs.sdk.eweb.bean.H5BridgeBaseBean;
import com.evtevia.evs.sdk.eweb.bean.SavePhotoBean;

import java.io.File;

/**
 * 保存照片到相册
 *
 */
@JsBridgeEvent(isPublic = true, value = "SavePhotoToAlbum")
public class SaveImageBridgeEvent extends BaseBridgeEvent {

    public SaveImageBridgeEvent(EvoneWebView webView, String eventName) {
        super(webView, eventName);
    }

    @Override
    public void excuteEvent(final String data, final CallBackFunction function) {
        // All work runs inside the permission listener, so nothing is parsed or saved until
        // storage access is granted. The last argument names the permission group requested.
        PermissionRequestUtils.requestPermissionWithTipDialog(getContext(), "保存图片到相册需要储存权限,是否开启？", new PermissionRequestUtils.OnPermissionGrantedListener() {
            @Override
            public void onGranted() {
                // The bean starts as failure so that any early exit reports failure. It is shared
                // with save(), which overwrites the code once the write outcome is known.
                final H5BridgeBaseBean callBackBean = new H5BridgeBaseBean<>();
                callBackBean.setCode(H5BridgeConst.RESPONSE_FAIL);
                // A null result from parsing the page's JSON means there is nothing to save, so
                // the page gets the failure reply at once.
                SavePhotoBean savePhotoBean = GsonUtils.fromJson(data, SavePhotoBean.class);
                if (savePhotoBean == null) {
                    callBackBean.setCode(H5BridgeConst.RESPONSE_FAIL);
                    function.onCallBack(GsonUtils.toJson(callBackBean));
                    LogUtils.d("保存失败");
                    return;
                }
                // imageUrl takes priority; imageData is read only when the URL is null or empty.
                if (!TextUtils.isEmpty(savePhotoBean.getImageUrl())) {
                    // Glide loads asynchronously, so save runs in onResourceReady after this
                    // method has already returned.
                    Glide.with((Context) getContext())
                            .load(savePhotoBean.getImageUrl())
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
                                    save(resource, function, callBackBean);
                                }
                            });
                } else {
                    // stringToBitmap yields null for empty or undecodable data, and that case is
                    // reported as failure.
                    Bitmap bitmap = stringToBitmap(savePhotoBean.getImageData());
                    if (bitmap != null) {
                        save(bitmap, function, callBackBean);
                    } else {
                        function.onCallBack(GsonUtils.toJson(callBackBean));
                        LogUtils.d("保存失败");
                    }
                }
            }

            @Override
            public void onDenied() {
                //没权限
                H5BridgeBaseBean callBackBean = new H5BridgeBaseBean<>();
                callBackBean.setCode(H5BridgeConst.RESPONSE_FAIL);
                function.onCallBack(GsonUtils.toJson(callBackBean));
            }
        }, "STORAGE");
    }


    /**
     * Decodes the Base64 text with default flags and then decodes the bytes as an image. Returns
     * null when the input is null or empty, when decoding throws, or when BitmapFactory cannot
     * read the bytes.
     */
    public Bitmap stringToBitmap(String string) {
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray = null;
            bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
        }
        return bitmap;
    }


    /**
     * Writes the bitmap, publishes the file to the gallery, replies to the page with the write
     * result, and shows a toast only on success.
     */
    private void save(Bitmap resource, CallBackFunction function, H5BridgeBaseBean callBackBean) {
        File appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        String packageName = Utils.getApp().getPackageName();
        // For example, package a.b at time 1700000000000 gives a.b1700000000000.png. The
        // millisecond stamp keeps repeated saves from overwriting one another.
        File file = new File(appDir, packageName + System.currentTimeMillis() + ".png");
        boolean saveResult = ImageUtils.save(resource, file, Bitmap.CompressFormat.PNG);
        // Gallery registration happens before the reply, so the page hears back only after the
        // media store insert and scan broadcast have been issued.
        saveImage(getContext(), file);
        callBackBean.setCode(saveResult ? H5BridgeConst.RESPONSE_SUCCESS : H5BridgeConst.RESPONSE_FAIL);
        function.onCallBack(GsonUtils.toJson(callBackBean));
        LogUtils.d("保存" + saveResult);
        if (saveResult) {
            ToastUtils.showShort("保存成功");
        }
    }


    /**
     * 保存图片共享到相册
     *
     * @param context 上下文
     * @param file    文件
     */
    public static void saveImage(Context context, File file) {
        // Inserts a media store row built from the file, then broadcasts a media scan request for
        // the same file's URI, so the gallery learns of the image through both routes.
        ContentResolver localContentResolver = context.getContentResolver();
        // One timestamp fills the taken, modified and added columns so that they match.
        long l = System.currentTimeMillis();
        ContentValues cv = getImageContentValues(context, file, l);
        localContentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
        // 发送广播,通知系统相册更新数据库
        Intent localIntent2 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        localIntent2.setData(Uri.fromFile(file));
        context.sendBroadcast(localIntent2);
    }

    /**
     * 获取保存图像时的时间，路径
     *
     * @param context 上下文
     * @param file    文件
     * @param paramLong 时间
     * @return ContentValues
     */
    public static ContentValues getImageContentValues(Context context, File file, long paramLong) {
        // Title and display name are both the file name. Size is read from the file at call time,
        // so the file must already be written; a missing file gives a length of 0.
        ContentValues localContentValues = new ContentValues();
        localContentValues.put(MediaStore.Images.ImageColumns.TITLE, file.getName());
        localContentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, file.getName());
        localContentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
        localContentValues.put(MediaStore.Images.ImageColumns.DATE_TAKEN, Long.valueOf(paramLong));
        localContentValues.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, Long.valueOf(paramLong));
        localContentValues.put(MediaStore.Images.ImageColumns.DATE_ADDED, Long.valueOf(paramLong));
        localContentValues.put(MediaStore.Images.ImageColumns.ORIENTATION, Integer.valueOf(0));
        localContentValues.put(MediaStore.Images.ImageColumns.DATA, file.getAbsolutePath());
        localContentValues.put(MediaStore.Images.ImageColumns.SIZE, file.length());
        return localContentValues;
    }
}
