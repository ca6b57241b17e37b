/*
 * Holds everything one order's detail shows, filled by a JSON parser and then only read, except
 * three discount amounts whose setters let them be overwritten after parsing. Amounts stay as the
 * text received, so a caller doing arithmetic must parse them and must expect null when a field is
 * absent. Each way of paying has its own amount field, and nothing here checks that they add up to
 * payMoney or totalMoney.
 */
package galdenex.app.com.order.bean;

import galdenex.app.com.my.bean.ChargeCardEntity;

import java.io.Serializable;
import java.util.List;

/**
 * An order's detail. Money values are text; chargingTime is seconds as text; orderState and
 * discount are codes; cardsPayMoney lists the prepaid cards that paid, which may be null.
 */
public class OrderDetailInfoBean implements Serializable {
    private String chargeSeq;
    private String stationId;
    private String operatorId;
    private String stationName;
    private String equipmentId;
    private String equipmentType;
    private String orderState;
    private String startTime;
    /**
     * For example "3725" means 1 h 2 min 5 s; it is not formatted here.
     */
    private String chargingTime;
    private String elect;
    private String chargingFee;
    private String serviceMoney;
    private String totalMoney;
    private String discount;
    private String discountMoney;
    private String payMoney;
    /**
     * The per-payment amounts below keep the names the reply uses; if a name-matching parser such
     * as Gson fills them, renaming a field leaves it null.
     */
    private String accountPayMoney;
    private String balanceMoney;
    private String wxPayMoney;
    private String zfbPaymoney;
    private String otherPayWay;
    private String otherPayMoneyStr;
    private String taxiDiscountMoney;
    private String actualTaxiDiscountMoney;
    private String operatorDiscountMoney;
    private List<ChargeCardEntity> cardsPayMoney;

    public String getChargeSeq() {
        return chargeSeq;
    }

    public String getStationId() {
        return stationId;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getStationName() {
        return stationName;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public String getEquipmentType() {
        return equipmentType;
    }

    public String getOrderState() {
        return orderState;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getChargingTime() {
        return chargingTime;
    }

    public String getElect() {
        return elect;
    }

    public String getChargingFee() {
        return chargingFee;
    }

    public String getServiceMoney() {
        return serviceMoney;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getAccountPayMoney() {
        return accountPayMoney;
    }

    public String getBalanceMoney() {
        return balanceMoney;
    }

    public String getWxPayMoney() {
        return wxPayMoney;
    }

    public String getZfbPaymoney() {
        return zfbPaymoney;
    }

    public String getOtherPayWay() {
        return otherPayWay;
    }

    public String getOtherPayMoneyStr() {
        return otherPayMoneyStr;
    }

    public String getTaxiDiscountMoney() {
        return taxiDiscountMoney;
    }

    /**
     * One of the three setters in this class; it replaces the parsed text in place, so everything
     * holding this bean sees the new value.
     */
    public void setTaxiDiscountMoney(String taxiDiscountMoney) {
        this.taxiDiscountMoney = taxiDiscountMoney;
    }

    public String getActualTaxiDiscountMoney() {
        return actualTaxiDiscountMoney;
    }

    public void setActualTaxiDiscountMoney(String actualTaxiDiscountMoney) {
        this.actualTaxiDiscountMoney = actualTaxiDiscountMoney;
    }

    public String getOperatorDiscountMoney() {
        return operatorDiscountMoney;
    }

    public void setOperatorDiscountMoney(String operatorDiscountMoney) {
        this.operatorDiscountMoney = operatorDiscountMoney;
    }

    /**
     * Returns the list itself, not a copy, so changes a caller makes to it show in the bean.
     */
    public List<ChargeCardEntity> getCardsPayMoney() {
        return cardsPayMoney;
    }
}
