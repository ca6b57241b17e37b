/*
 * Finds the file-system path behind an image Uri returned by the gallery or document picker.
 * getRealPathFromUri decides by Uri kind, and queryData reads the DATA column of the first row of
 * a content query, closing the cursor in every case.
 */
package business.com.commonutils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 相册图片的 Uri 转成文件路径
 */
public class getPhotoFromPhotoAlbum {

    /**
     * file Uri 直接取路径；content Uri 查媒体库的 DATA 列，文档 Uri（如 "image:12"）按其 id 查
     * 外部图片库。查不到时返回 null。
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // A media document id such as "image:12" splits into the kind "image" and the row id
            // "12", which becomes the _ID argument of the image query.
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            if (!"com.android.providers.media.documents".equals(uri.getAuthority())
                    || split.length != 2 || !"image".equals(split[0])) {
                return null;
            }
            return queryData(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Images.Media._ID + "=?", new String[]{split[split.length - 1]});
        }
        // Any other Uri, such as a media store content Uri, is queried as it is for its DATA
        // column.
        return queryData(context, uri, null, null);
    }

    private static String queryData(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
        if (cursor == null) {
            return null;
        }
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when the provider has no DATA
            // column; the finally still closes the cursor.
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) : null;
        } finally {
            cursor.close();
        }
    }
}
