// Stand-in for the Huawei scan kit (com.huawei.hms), which no registry here serves.
package com.huawei.hms.ml.scan;

/**
 * What a decode looks for: the code types (HmsScan.*_SCAN_TYPE) and whether the input is a still
 * photo rather than a camera frame.
 */
public class HmsScanAnalyzerOptions {
    public final int mode;
    public final boolean photoMode;

    private HmsScanAnalyzerOptions(int mode, boolean photoMode) {
        this.mode = mode;
        this.photoMode = photoMode;
    }

    /**
     * Builds the options; by default every code type in camera-frame mode.
     */
    public static class Creator {
        private int mode = HmsScan.ALL_SCAN_TYPE;
        private boolean photoMode;

        public Creator setHmsScanTypes(int type) {
            mode = type;
            return this;
        }

        public Creator setPhotoMode(boolean photoMode) {
            this.photoMode = photoMode;
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(mode, photoMode);
        }
    }
}
