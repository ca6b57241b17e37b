// Stand-in for the Huawei scan kit (com.huawei.hms), which no registry here serves.
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

/**
 * Gets the codes a RemoteView's camera scan found.
 */
public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
