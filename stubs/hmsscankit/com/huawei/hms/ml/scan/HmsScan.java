// Stand-in for the Huawei scan kit (com.huawei.hms), which no registry here serves.
package com.huawei.hms.ml.scan;

/**
 * One decoded code.
 */
public class HmsScan {
    /** Every supported code type. */
    public static final int ALL_SCAN_TYPE = 0;
    /** QR codes only. */
    public static final int QRCODE_SCAN_TYPE = 1;

    /** The text the code holds. */
    public String originalValue;

    public HmsScan(String originalValue) {
        this.originalValue = originalValue;
    }

    public String getOriginalValue() {
        return originalValue;
    }
}
