/*
 * Callback for location results: either a fix as a LocationBean, or an error code with its
 * message.
 */
package com.evtevia.evs.evone.location;

public interface OnLocationLisener {
    void onLocationChanged(LocationBean locBean);

    void onLocationFailed(int errorCode, String errorInfo);
}
