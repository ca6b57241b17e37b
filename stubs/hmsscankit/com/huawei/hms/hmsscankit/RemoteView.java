// Stand-in for the Huawei scan kit (com.huawei.hms), which no registry here serves.
// The camera is a device: this view shows no preview and never scans by itself; scanFrame is
// where a camera frame (a bitmap) would come in.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

/**
 * The camera scan view. Frames are decoded for the code types it was built with, and each frame
 * holding a code goes to the result callback unless continuous scanning is paused.
 */
public class RemoteView extends FrameLayout {
    private final int format;
    private OnResultCallback onResultCallback;
    private boolean lightOn;
    private boolean scanPaused;

    private RemoteView(Context context, int format) {
        super(context);
        this.format = format;
    }

    public void setOnResultCallback(OnResultCallback callback) {
        onResultCallback = callback;
    }

    /**
     * The callback follows a light sensor, which is a device too: it is never called here.
     */
    public void setOnLightVisibleCallback(OnLightVisibleCallBack callback) {
    }

    /**
     * Takes one camera frame; a frame with a code in it is reported to the result callback.
     */
    public void scanFrame(Bitmap frame) {
        if (scanPaused || onResultCallback == null) {
            return;
        }
        HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(format).create();
        HmsScan[] result = ScanUtil.decodeWithBitmap(getContext(), frame, options);
        if (result.length > 0) {
            onResultCallback.onResult(result);
        }
    }

    /**
     * Stops reporting results until resumeContinuouslyScan.
     */
    public void pauseContinuouslyScan() {
        scanPaused = true;
    }

    public void resumeContinuouslyScan() {
        scanPaused = false;
    }

    /**
     * Turns the torch on if it is off and off if it is on; returns whether it is now on.
     */
    public boolean switchLight() {
        lightOn = !lightOn;
        return lightOn;
    }

    /** Would open the camera: there is none here. */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /** Would close the camera; the torch goes off with it. */
    public void onStop() {
        lightOn = false;
    }

    public void onDestroy() {
        onResultCallback = null;
    }

    /**
     * Builds a RemoteView for an activity with the code types it looks for.
     */
    public static class Builder {
        private Activity activity;
        private int format;

        public Builder setContext(Activity activity) {
            this.activity = activity;
            return this;
        }

        /**
         * Where on screen the camera looks for codes; frames handed to scanFrame are read whole.
         */
        public Builder setBoundingBox(Rect rect) {
            return this;
        }

        public Builder setFormat(int format) {
            this.format = format;
            return this;
        }

        public RemoteView build() {
            return new RemoteView(activity, format);
        }
    }
}
