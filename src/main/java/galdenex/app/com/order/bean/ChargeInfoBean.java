/*
 * Read-only answer to a connector scan: identifying fields, the fee text for the current time
 * slot, and the choice of how to charge, all left as received.
 */
package galdenex.app.com.order.bean;

import java.io.Serializable;

/**
 * The charge info of a scanned connector: station, connector, the current slot's fees as
 * text, and the page to charge with (chargeUrl, or the SDK when ifGw).
 */
public class ChargeInfoBean implements Serializable {
    private String stationName;
    private String operatorId;
    private String connectorId;
    /**
     * The status is a code kept as text, so compare it with equals rather than parsing it.
     */
    private String connectorStatus;
    private String curFeeTimeSlot;
    private String electricityFee;
    private String serviceFee;
    private String chargeUrl;
    /**
     * Primitive, so it reads false when the reply leaves it out, which selects chargeUrl.
     */
    private boolean ifGw;

    public String getStationName() {
        return stationName;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getConnectorId() {
        return connectorId;
    }

    public String getConnectorStatus() {
        return connectorStatus;
    }

    public String getCurFeeTimeSlot() {
        return curFeeTimeSlot;
    }

    public String getElectricityFee() {
        return electricityFee;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public String getChargeUrl() {
        return chargeUrl;
    }

    public boolean isIfGw() {
        return ifGw;
    }
}
