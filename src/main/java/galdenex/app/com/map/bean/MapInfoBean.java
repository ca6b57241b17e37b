/*
 * Serializable data for one map point: operator and station ids, connector counts, an aggregation
 * flag and a station total, coordinates, and operator name and logo. Every value except isSelected
 * is a String with a plain getter and setter, so callers parse counts and coordinates themselves.
 * isSelected is a boolean that defaults to false.
 */
package galdenex.app.com.map.bean;

import java.io.Serializable;

public class MapInfoBean implements Serializable {

    private String operatorId;
    private String stationId;
    /**
     * The spelling Avaliable is part of the accessor names, so renaming the field alone leaves
     * them mismatched.
     */
    private String connectorAvaliable;
    private String directTotal;
    private String alternatingTotal;
    private String isAggregate;
    private String totalStationQty;
    /**
     * Latitude and longitude are strings and must be parsed before numeric use.
     */
    private String stationLat;
    private String stationLng;
    private String operatorName; //运营商名称
    private String operatorLogo;
    /**
     * The field name starts with a capital letter; getId and setId are its accessors.
     */
    private String Id;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Declared after its accessors and not transient, so it is serialized with the rest of the
     * object.
     */
    private boolean isSelected;


    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public String getConnectorAvaliable() {
        return connectorAvaliable;
    }

    public void setConnectorAvaliable(String connectorAvaliable) {
        this.connectorAvaliable = connectorAvaliable;
    }

    public String getIsAggregate() {
        return isAggregate;
    }

    public void setIsAggregate(String isAggregate) {
        this.isAggregate = isAggregate;
    }

    public String getTotalStationQty() {
        return totalStationQty;
    }

    public void setTotalStationQty(String totalStationQty) {
        this.totalStationQty = totalStationQty;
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

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getOperatorLogo() {
        return operatorLogo;
    }

    public void setOperatorLogo(String operatorLogo) {
        this.operatorLogo = operatorLogo;
    }

    public String getDirectTotal() {
        return directTotal;
    }

    public void setDirectTotal(String directTotal) {
        this.directTotal = directTotal;
    }

    public String getAlternatingTotal() {
        return alternatingTotal;
    }

    public void setAlternatingTotal(String alternatingTotal) {
        this.alternatingTotal = alternatingTotal;
    }
}
