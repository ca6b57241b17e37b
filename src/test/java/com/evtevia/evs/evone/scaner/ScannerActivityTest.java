/*
 * Feeds ScannerActivity a synthetic camera frame holding a QR code and checks that the decoded
 * text comes back as the activity result. The camera permission is granted before setup so the
 * scanner can open the camera, and Robolectric's Camera supplies the preview size the frame is
 * laid out on.
 */
package com.evtevia.evs.evone.scaner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.hardware.Camera;

import com.blankj.utilcode.util.Utils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * startScan: the scanner reads a QR code from a camera preview frame and returns its text.
 */
@RunWith(RobolectricTestRunner.class)
public class ScannerActivityTest {

    @Test
    public void returnsTheCodeOfAPreviewFrame() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class).setup().get();
        Camera camera = Camera.open();
        Camera.Size size = camera.getParameters().getPreviewSize();

        // An NV21 frame: its luminance plane shows the code, black on white.
        BitMatrix code = new QRCodeWriter().encode("QR-0001", BarcodeFormat.QR_CODE, size.height, size.height);
        // NV21 is a full-size luminance plane followed by half as many chroma bytes, hence
        // width*height*3/2; the chroma part stays zero.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // The code fills the first height columns as a square; everything else is white
                // (255), which the byte cast stores as -1.
                frame[y * size.width + x] = (byte) (x < size.height && code.get(x, y) ? 0 : 255);
            }
        }
        scanner.onPreviewFrame(frame, camera);

        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        assertEquals("QR-0001", shadowOf(scanner).getResultIntent().getStringExtra(ScannerActivity.RESULT_QR_CODE));
    }
}
