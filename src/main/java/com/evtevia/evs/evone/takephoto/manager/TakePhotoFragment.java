/*
 * setRequest must be called before start, and start needs the fragment attached since it uses
 * getActivity. The request, the listener and the camera's cache file are the state carried from
 * start to onActivityResult. On a result the fragment removes itself first, then either reports
 * cancel or decodes the picture at a reduced size, cuts it square if asked, compresses it and
 * writes it to a new cache file. Only IOExceptions become takeFailure.
 */
package com.evtevia.evs.evone.takephoto.manager;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.evtevia.evs.evone.takephoto.compress.CompressConfig;
import com.evtevia.evs.evone.takephoto.exception.TakeException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;

/**
 * UTakePhoto's fragment without a view: starts the camera or the album and turns their result into
 * a cropped, compressed JPEG in the cache, then removes itself.
 */
public class TakePhotoFragment extends Fragment {
    static final String TAG = "UTakePhoto";
    /**
     * Request codes tell the two sources apart in onActivityResult.
     */
    private static final int REQUEST_CAMERA = 0x5101;
    private static final int REQUEST_ALBUM = 0x5102;

    private UTakePhoto request;
    private ITakePhotoResult result;
    /**
     * Set by start in the camera case; the camera writes here and onActivityResult reads it back.
     */
    private File cameraFile;

    void setRequest(UTakePhoto request, ITakePhotoResult result) {
        this.request = request;
        this.result = result;
    }

    /**
     * The camera writes into a cache file shared through the app's FileProvider
     * ("package.fileprovider").
     */
    void start() {
        if (request.camera) {
            cameraFile = newFile("camera");
            // getUriForFile throws IllegalArgumentException when the cache folder is not among the
            // provider's configured paths.
            Uri output = FileProvider.getUriForFile(getActivity(),
                    getActivity().getPackageName() + ".fileprovider", cameraFile);
            // The write grant lets the camera app store the picture through the content uri.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, output)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            startActivityForResult(new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_ALBUM);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Removed before any branch so every outcome cleans up; state loss is allowed because the
        // result can arrive after the activity saved its state.
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        // A camera result needs no data since the picture is already in cameraFile; an album
        // result without a uri counts as cancel.
        if (resultCode != Activity.RESULT_OK || (requestCode == REQUEST_ALBUM && (data == null || data.getData() == null))) {
            result.takeCancel();
            return;
        }
        // ContentResolver opens file uris as well as content uris, so both sources share decode.
        Uri source = requestCode == REQUEST_CAMERA ? Uri.fromFile(cameraFile) : data.getData();
        try {
            Bitmap bitmap = decode(source);
            if (request.cropOptions != null && request.cropOptions.isWithOwnCrop()) {
                // Example: a 1000x750 bitmap gives side 750 and a cut starting at x 125, y 0.
                int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
                bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2,
                        (bitmap.getHeight() - side) / 2, side, side);
            }
            File out = newFile("photo");
            try (FileOutputStream os = new FileOutputStream(out)) {
                // The stream closes even if the write throws; the IOException becomes takeFailure.
                os.write(compress(bitmap, request.compressConfig));
            }
            result.takeSuccess(Collections.singletonList(Uri.fromFile(out)));
        } catch (IOException e) {
            result.takeFailure(new TakeException("cannot take the picture " + source, e));
        }
    }

    /**
     * Decodes at the smallest power-of-two sample that brings the longer side within the limit.
     */
    private Bitmap decode(Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size; the stream is opened again below because this pass
        // consumed it.
        options.inJustDecodeBounds = true;
        try (InputStream in = getActivity().getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        // Without a config no limit applies and the sample stays 1.
        int maxPixel = request.compressConfig != null ? request.compressConfig.getMaxPixel() : Integer.MAX_VALUE;
        options.inSampleSize = 1;
        // Example: 4000x3000 with limit 1200 tests 4000, then 2000, then 1000, so inSampleSize
        // ends at 4.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > maxPixel) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        try (InputStream in = getActivity().getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            // An unreadable stream leaves the bounds at -1, so the loop stopped at 1 and this null
            // raises the IOException.
            if (bitmap == null) {
                throw new IOException("not a picture");
            }
            return bitmap;
        }
    }

    /**
     * JPEG at quality 90, lowered by 10 while it exceeds the size limit (not below 10).
     */
    private static byte[] compress(Bitmap bitmap, CompressConfig config) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Starts at 100 so the first pass, after the decrement, uses 90.
        int quality = 100;
        // Example with the 102400-byte limit: 90 gives 180000 bytes, 80 gives 120000, 70 gives
        // 95000 and stops. Without a config one pass at 90 is kept; at 10 the bytes are returned
        // whatever their size.
        do {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        } while (config != null && bytes.size() > config.getMaxSize() && quality > 10);
        return bytes.toByteArray();
    }

    private File newFile(String prefix) {
        File dir = new File(getActivity().getCacheDir(), "takephoto");
        // mkdirs' result is not checked; an existing folder is the usual case.
        dir.mkdirs();
        // The prefixes keep the camera file and the compressed output apart even within one
        // millisecond.
        return new File(dir, prefix + System.currentTimeMillis() + ".jpg");
    }
}
