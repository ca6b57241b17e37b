/*
 * Describes a vehicle's package and card state in twenty-six string fields. These cover the plate
 * and vin, name-auth and unfinished-order markers, the card balance, two battery replacement
 * values, the package id and name, electricity totals, time and date bounds, a refund rule link, a
 * refund state and several money amounts. Each accessor reads or writes one field with no
 * validation or derivation, so related values are never checked against each other. All numbers
 * and markers stay as text, and callers do any parsing and comparing.
 */
package galdenex.app.com.my.bean;

import java.io.Serializable;

public class TaxiPerkInfo implements Serializable {

    /**
     * The package state is a plain string, so callers must compare it with equals, because == on
     * strings compares identity.
     */
    private String packageState;
    private String licencePlate;
    private String vin;
    /**
     * Although the name starts with is, this is a String, so its getter is getIsNameAuth and not a
     * boolean-style accessor.
     */
    private String isNameAuth;
    private String cardBalance;
    /**
     * The subsidized and unsubsidized battery values are stored side by side, and no relation
     * between them is enforced.
     */
    private String replaceBatterySubsidized;
    private String replaceBatteryUnSubsidized;
    private String packageId;
    private String packageName;
    /**
     * Total, remaining and used electricity are independent strings: total "100", remaining "60"
     * and used "30" can all be stored together, because no sum is checked.
     */
    private String packageTotalElect;
    private String packageRemainingElect;
    /**
     * There are two pairs of bounds, effectTime/expireTime here and validDate/expireDate below,
     * each set on its own, so nothing keeps the pairs consistent.
     */
    private String effectTime;
    private String expireTime;
    private String packageRefundRuleUrl;
    private String buyTime;
    private String validDate;
    private String expireDate;
    /**
     * The refund state sits beside packageRefundMoney and packageRefundRuleUrl, but changing any
     * one of the three updates neither of the others.
     */
    private String refundState;
    /**
     * Money amounts are text: to total them, parse each one (for example with BigDecimal), because
     * "10" plus "5" as strings gives "105".
     */
    private String packagePayMoney;
    private String packageMoney;
    private String packageUsedElect;
    private String packageUsedMoney;
    private String packageRefundMoney;
    private String packageSubsidyMoney;
    /**
     * The field keeps the slectNo spelling, and its accessors getSlectNo and setSlectNo use the
     * same spelling.
     */
    private String slectNo;
    /**
     * This order marker is text rather than a boolean; its getter and setter are placed first
     * among the accessors.
     */
    private String haveUnfinishedOrder;

    public String getHaveUnfinishedOrder() {
        return haveUnfinishedOrder;
    }

    public void setHaveUnfinishedOrder(String haveUnfinishedOrder) {
        this.haveUnfinishedOrder = haveUnfinishedOrder;
    }

    public String getPackageState() {
        return packageState;
    }

    public void setPackageState(String packageState) {
        this.packageState = packageState;
    }

    public String getLicencePlate() {
        return licencePlate;
    }

    public void setLicencePlate(String licencePlate) {
        this.licencePlate = licencePlate;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getIsNameAuth() {
        return isNameAuth;
    }

    public void setIsNameAuth(String isNameAuth) {
        this.isNameAuth = isNameAuth;
    }

    public String getCardBalance() {
        return cardBalance;
    }

    public void setCardBalance(String cardBalance) {
        this.cardBalance = cardBalance;
    }

    public String getReplaceBatterySubsidized() {
        return replaceBatterySubsidized;
    }

    public void setReplaceBatterySubsidized(String replaceBatterySubsidized) {
        this.replaceBatterySubsidized = replaceBatterySubsidized;
    }

    public String getReplaceBatteryUnSubsidized() {
        return replaceBatteryUnSubsidized;
    }

    public void setReplaceBatteryUnSubsidized(String replaceBatteryUnSubsidized) {
        this.replaceBatteryUnSubsidized = replaceBatteryUnSubsidized;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageTotalElect() {
        return packageTotalElect;
    }

    public void setPackageTotalElect(String packageTotalElect) {
        this.packageTotalElect = packageTotalElect;
    }

    public String getPackageRemainingElect() {
        return packageRemainingElect;
    }

    public void setPackageRemainingElect(String packageRemainingElect) {
        this.packageRemainingElect = packageRemainingElect;
    }

    public String getEffectTime() {
        return effectTime;
    }

    public void setEffectTime(String effectTime) {
        this.effectTime = effectTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getPackageRefundRuleUrl() {
        return packageRefundRuleUrl;
    }

    public void setPackageRefundRuleUrl(String packageRefundRuleUrl) {
        this.packageRefundRuleUrl = packageRefundRuleUrl;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getRefundState() {
        return refundState;
    }

    public void setRefundState(String refundState) {
        this.refundState = refundState;
    }

    public String getPackagePayMoney() {
        return packagePayMoney;
    }

    public void setPackagePayMoney(String packagePayMoney) {
        this.packagePayMoney = packagePayMoney;
    }

    public String getPackageUsedElect() {
        return packageUsedElect;
    }

    public void setPackageUsedElect(String packageUsedElect) {
        this.packageUsedElect = packageUsedElect;
    }

    public String getPackageUsedMoney() {
        return packageUsedMoney;
    }

    public void setPackageUsedMoney(String packageUsedMoney) {
        this.packageUsedMoney = packageUsedMoney;
    }

    public String getPackageRefundMoney() {
        return packageRefundMoney;
    }

    public void setPackageRefundMoney(String packageRefundMoney) {
        this.packageRefundMoney = packageRefundMoney;
    }

    public String getPackageSubsidyMoney() {
        return packageSubsidyMoney;
    }

    public void setPackageSubsidyMoney(String packageSubsidyMoney) {
        this.packageSubsidyMoney = packageSubsidyMoney;
    }

    public String getPackageMoney() {
        return packageMoney;
    }

    public void setPackageMoney(String packageMoney) {
        this.packageMoney = packageMoney;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public String getSlectNo() {
        return slectNo;
    }

    public void setSlectNo(String slectNo) {
        this.slectNo = slectNo;
    }
}
