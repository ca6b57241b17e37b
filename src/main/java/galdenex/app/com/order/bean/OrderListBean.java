/*
 * Read-only row of the order list, filled by a JSON parser; every value, money and times included,
 * is text as received.
 */
package galdenex.app.com.order.bean;

import java.io.Serializable;

/**
 * One order of the order list. orderState is a code as text ("10", "20", "40", "41" ...);
 * isComment "1" when it has been rated.
 */
public class OrderListBean implements Serializable {
    private String chargeSeq;
    private String operatorId;
    private String connectorId;
    private String stationName;
    private String operatorName;
    private String orderState;
    private String paidMoney;
    private String startTime;
    private String endTime;
    private String isComment;

    public String getChargeSeq() {
        return chargeSeq;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getConnectorId() {
        return connectorId;
    }

    public String getStationName() {
        return stationName;
    }

    public String getOperatorName() {
        return operatorName;
    }

    /**
     * Codes are text, so "40" and "41" differ only as strings; check them with equals, never ==.
     */
    public String getOrderState() {
        return orderState;
    }

    public String getPaidMoney() {
        return paidMoney;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Compare with "1".equals(...), which also gives false when the value is absent, instead of
     * parsing it as a number.
     */
    public String getIsComment() {
        return isComment;
    }
}
