// Stand-in for the AMap search SDK (com.amap.api.services): the served one asks AMap's servers, so
// this one answers from a small list of places (poisearch/Places.java).
package com.amap.api.services.core;

/**
 * A point in degrees (GCJ-02, as AMap uses).
 */
public class LatLonPoint {
    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
