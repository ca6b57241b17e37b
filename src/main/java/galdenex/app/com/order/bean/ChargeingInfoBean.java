/*
 * Holds the fee, time and electrical readings of one charging session, keyed by chargeSeq, as
 * plain strings with matching getters and setters. Because the class is Serializable, a whole
 * instance can be passed between Android components, for example as an Intent extra. Nothing here
 * parses, converts or checks any value, so callers decide how each string is read.
 */
package galdenex.app.com.order.bean;

import java.io.Serializable;

public class ChargeingInfoBean implements Serializable{

    /**
     * Amounts are kept as strings, so arithmetic such as comparing chargingFee plus serviceMoney
     * with sumFee needs parsing by the caller. No relation between these fields is enforced here.
     */
    private String chargingFee;
    private String chargeSeq;
    private String serviceMoney;
    private String sumFee;
    private String chargingTime;
    private String elect;
    private String power;
    private String soc;
    private String current;
    /**
     * A raw string code; this class gives it no meaning and no check.
     */
    private String orderState;
    private String voltage;
    private String equipmentId;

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

    public String getSumFee() {
        return sumFee;
    }

    public void setSumFee(String sumFee) {
        this.sumFee = sumFee;
    }

    public String getServiceMoney() {
        return serviceMoney;
    }

    public void setServiceMoney(String serviceMoney) {
        this.serviceMoney = serviceMoney;
    }

    public String getChargingTime() {
        return chargingTime;
    }

    public void setChargingTime(String chargingTime) {
        this.chargingTime = chargingTime;
    }

    public String getElect() {
        return elect;
    }

    public void setElect(String elect) {
        this.elect = elect;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getSoc() {
        return soc;
    }

    public void setSoc(String soc) {
        this.soc = soc;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getVoltage() {
        return voltage;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }
}
