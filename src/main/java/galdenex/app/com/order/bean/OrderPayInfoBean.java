/*
 * Holds one order's station and connector, its chargeSeq and orderState, and several money
 * figures, all as unparsed strings with getters and setters. Because the class is Serializable, a
 * whole instance can travel between Android components.
 */
package galdenex.app.com.order.bean;

import java.io.Serializable;

public class OrderPayInfoBean implements Serializable {
    private String stationName;
    private String connectorId;
    private String elect;
    private String chargeSeq;
    private String chargingFee;
    private String serviceMoney;
    /**
     * money, chargingFee, serviceMoney and balanceMoney are separate strings. Nothing here
     * computes one from another, so callers must keep them consistent.
     */
    private String money;
    private String orderState;
    private String balanceMoney;

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getConnectorId() {
        return connectorId;
    }

    public void setConnectorId(String connectorId) {
        this.connectorId = connectorId;
    }

    public String getElect() {
        return elect;
    }

    public void setElect(String elect) {
        this.elect = elect;
    }

    public String getChargeSeq() {
        return chargeSeq;
    }

    public void setChargeSeq(String chargeSeq) {
        this.chargeSeq = chargeSeq;
    }

    public String getChargingFee() {
        return chargingFee;
    }

    public void setChargingFee(String chargingFee) {
        this.chargingFee = chargingFee;
    }

    public String getServiceMoney() {
        return serviceMoney;
    }

    public void setServiceMoney(String serviceMoney) {
        this.serviceMoney = serviceMoney;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getBalanceMoney() {
        return balanceMoney;
    }

    public void setBalanceMoney(String balanceMoney) {
        this.balanceMoney = balanceMoney;
    }
}
