/*
 * Serializable record of four strings, connectorId, connectorPower, connectorStatus and
 * parkStatus, each stored and returned unchanged through plain accessors.
 */
package galdenex.app.com.home.bean;

import java.io.Serializable;

public class DianliuBean implements Serializable {

    private String connectorId;
    /**
     * Power is kept as a String, so any arithmetic needs the caller to parse it and to handle a
     * null or non-numeric value.
     */
    private String connectorPower;
    /**
     * Neither status string is checked against any set of values; whatever is passed to the setter
     * is kept.
     */
    private String connectorStatus;
    private String parkStatus;

    public String getConnectorId() {
        return connectorId;
    }

    public void setConnectorId(String connectorId) {
        this.connectorId = connectorId;
    }

    public String getConnectorPower() {
        return connectorPower;
    }

    public void setConnectorPower(String connectorPower) {
        this.connectorPower = connectorPower;
    }

    public String getConnectorStatus() {
        return connectorStatus;
    }

    public void setConnectorStatus(String connectorStatus) {
        this.connectorStatus = connectorStatus;
    }

    public String getParkStatus() {
        return parkStatus;
    }

    public void setParkStatus(String parkStatus) {
        this.parkStatus = parkStatus;
    }
}
