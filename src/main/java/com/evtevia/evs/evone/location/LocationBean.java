/*
 * Plain holder with no checks: every setter stores its value as given, unset strings stay null and
 * unset coordinates stay 0.0. Since 0.0 is also a valid coordinate, the numbers alone do not show
 * whether a fix was set.
 */
package com.evtevia.evs.evone.location;

/**
 * One fix as LocationManager keeps it: place names, codes (city "110100", province "110000") and
 * coordinates; stored as JSON and handed to the page as it is.
 */
public class LocationBean {
    /**
     * Each code is kept as a string beside its name, so the two can be set and read independently.
     */
    private String provinceCode;
    private String province;
    private String city;
    private String cityCode;
    private double latitude;
    private double longitude;
    private String poiName;
    private String address;

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
