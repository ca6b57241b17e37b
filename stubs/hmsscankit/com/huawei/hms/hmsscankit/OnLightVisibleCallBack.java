// Stand-in for the Huawei scan kit (com.huawei.hms), which no registry here serves.
package com.huawei.hms.hmsscankit;

/**
 * Told when the scene gets dark enough (or bright again) for a torch button to be worth showing.
 */
public interface OnLightVisibleCallBack {
    void onVisibleChanged(boolean visible);
}
