/*
 * Parcelable navigation target holding a name, coordinates and closeTime. NavigationBridgeEvent
 * fills it from the page's JSON and passes it to MapUtils.selectMap.
 */
package com.evtevia.evs.sdk.eweb.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MapNavigationBean implements Parcelable {

    public String name;
    public double lat;
    public double lng;
    public long closeTime;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields are written in a fixed order that the Parcel constructor reads back in the
        // same order, so a change to one needs the same change in the other.
        dest.writeString(this.name);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        dest.writeLong(this.closeTime);
    }

    public MapNavigationBean() {
    }

    protected MapNavigationBean(Parcel in) {
        this.name = in.readString();
        this.lat = in.readDouble();
        this.lng = in.readDouble();
        this.closeTime = in.readLong();
    }

    public static final Parcelable.Creator<MapNavigationBean> CREATOR = new Parcelable.Creator<MapNavigationBean>() {
        @Override
        public MapNavigationBean createFromParcel(Parcel source) {
            return new MapNavigationBean(source);
        }

        @Override
        public MapNavigationBean[] newArray(int size) {
            return new MapNavigationBean[size];
        }
    };
}
