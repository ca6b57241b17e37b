/*
 * The camera opens only when three things hold: permission granted, a preview surface and no open
 * camera. startCamera checks them and is called from each place where one of them can become true
 * (the grant, onResume, surfaceCreated), while onPause and surfaceDestroyed release it. Frames
 * come one at a time through a one-shot preview callback; each is decoded, and a failure re-arms
 * the callback for the next frame.
 */
package com.evtevia.evs.evone.scaner;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.blankj.utilcode.util.LogUtils;
import com.evtevia.evs.evone.permission.PermissionRequestUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

/**
 * Scans a QR code with the back camera and returns its text in the result extra "resultQrCode"
 * (RESULT_OK); back or a denied camera permission returns nothing.
 */
public class ScannerActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    public static final String RESULT_QR_CODE = "resultQrCode";

    private final QRCodeReader mReader = new QRCodeReader();
    private SurfaceHolder mHolder;
    private Camera mCamera;
    /**
     * Set only by the grant; a denial finishes the activity instead.
     */
    private boolean mGranted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SurfaceView preview = new SurfaceView(this);
        preview.getHolder().addCallback(this);
        setContentView(preview);
        // Asked on every create; the grant may come before or after the surface exists, which is
        // why both paths call startCamera.
        PermissionRequestUtils.requestPermissionWithTipDialog(this, "扫码需要相机权限,是否开启？",
                new PermissionRequestUtils.OnPermissionGrantedListener() {
                    @Override
                    public void onGranted() {
                        mGranted = true;
                        startCamera();
                    }

                    @Override
                    public void onDenied() {
                        finish();
                    }
                }, "CAMERA");
    }

    @Override
    protected void onResume() {
        super.onResume();
        startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopCamera();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mHolder = holder;
        startCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mHolder = null;
        // Released on surface loss, since the camera's preview display points at this holder.
        stopCamera();
    }

    /**
     * Needs both the permission and the preview surface; frames are read one at a time.
     */
    private void startCamera() {
        if (!mGranted || mHolder == null || mCamera != null) {
            return;
        }
        try {
            // Camera.open() takes the first back-facing camera and returns null if there is none;
            // the NullPointerException that follows is caught below.
            mCamera = Camera.open();
            mCamera.setPreviewDisplay(mHolder);
            // Rotates only the on-screen preview for portrait; frame bytes keep the sensor's
            // orientation.
            mCamera.setDisplayOrientation(90);
            mCamera.startPreview();
            mCamera.setOneShotPreviewCallback(this);
        } catch (IOException | RuntimeException e) {
            LogUtils.e(e);
            // Releases a camera that opened but failed later; if open itself threw, mCamera is
            // still null and nothing is released.
            stopCamera();
        }
    }

    private void stopCamera() {
        if (mCamera != null) {
            // The callback is cleared before the preview stops, so no frame is delivered for a
            // released camera.
            mCamera.setOneShotPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * A preview frame is NV21, whose first width*height bytes are the luminance the reader needs;
     * a frame without a code asks for the next one.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        try {
            // Example: a 1280x720 preview gives 921600 luminance bytes, read whole with no crop
            // and no mirroring.
            String text = mReader.decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
                    data, size.width, size.height, 0, 0, size.width, size.height, false)))).getText();
            setResult(RESULT_OK, new Intent().putExtra(RESULT_QR_CODE, text));
            finish();
        } catch (ReaderException e) {
            // No code in this frame: re-arm for exactly one more frame.
            camera.setOneShotPreviewCallback(this);
        } finally {
            // The reader is reused for every frame, so it is reset whether decoding worked or not.
            mReader.reset();
        }
    }
}
