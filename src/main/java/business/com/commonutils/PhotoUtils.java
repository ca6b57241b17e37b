/*
 * Starts the system camera or the gallery picker for a result; the caller's onActivityResult
 * receives the outcome under the request code it passed.
 */
package business.com.commonutils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 拍照和相册
 */
public class PhotoUtils {

    /**
     * 打开相机拍照，照片写入 imageUri，结果回到 onActivityResult(requestCode)
     */
    public static void takePicture(Activity activity, Uri imageUri, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A content Uri from FileProvider is only writable by the camera app with this grant.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // With EXTRA_OUTPUT the camera writes the full picture to imageUri and the returned Intent
        // may carry no data, so the caller reads the picture from imageUri.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 打开相册选一张图片，所选图片的 Uri 在返回 Intent 的 data 中
     */
    public static void openPic(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }
}
