/*
 * Serializable record of one station search result, read from the server's reply; being
 * Serializable it can be placed in an Intent or Bundle.
 */
package galdenex.app.com.map.bean;

import java.io.Serializable;

/**
 * A search result: a station of the app (type 0) or a map place; stationId is read through
 * getstationId.
 */
public class StationInfoBean implements Serializable {
    /**
     * No setter exists for stationId, operatorId or operatorLogo, so they keep the values the
     * reply filled in.
     */
    private String stationId;
    private String operatorId;
    private String operatorLogo;
    private String stationName;
    private String address;
    /**
     * Position is kept as text exactly as received; no number format is checked here.
     */
    private String stationLat;
    private String stationLng;
    private int type;

    public String getstationId() {
        return stationId;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getOperatorLogo() {
        return operatorLogo;
    }

    public String getStationName() {
        return stationName;
    }

    /**
     * Name, address, position and type have setters, so a result can be built in code as well as
     * read from a reply.
     */
    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStationLat() {
        return stationLat;
    }

    public void setStationLat(String stationLat) {
        this.stationLat = stationLat;
    }

    public String getStationLng() {
        return stationLng;
    }

    public void setStationLng(String stationLng) {
        this.stationLng = stationLng;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
