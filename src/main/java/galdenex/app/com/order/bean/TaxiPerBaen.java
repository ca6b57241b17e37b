/*
 * Describes one package and its list of TaxiPerkInfo entries, with its state, buy, effect and
 * expiry times, total and remaining elect, and an image URL. Every field except the list is a
 * string. Because it extends BaseFeed, each instance also carries the common feed fields, and
 * TaxiPerkListFeed wraps it under data.
 */
package galdenex.app.com.order.bean;

import business.com.lib_base.base.BaseFeed;

import galdenex.app.com.my.bean.TaxiPerkInfo;

import java.util.List;

public class TaxiPerBaen extends BaseFeed {
    private String packageId;
    private String packageName;
    /**
     * A raw string; no values are checked or mapped here.
     */
    private String packageState;
    private String buyTime;
    private String effectTime;
    private String expireDate;
    private String replaceBatteryImageUrl;
    private List<TaxiPerkInfo> packageList;
    /**
     * Total and remaining are separate strings, and nothing here checks that the remaining value
     * stays within the total.
     */
    private String packageTotalElect;
    private String packageRemainingElect;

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

    /**
     * Two setters write packageList: this one and setPackagelist below, which differs only in
     * letter case. Either one fills the same field that getPackageList returns.
     */
    public void setPackageList(List<TaxiPerkInfo> packageList) {
        this.packageList = packageList;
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

    public String getPackageState() {
        return packageState;
    }

    public void setPackageState(String packageState) {
        this.packageState = packageState;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public String getEffectTime() {
        return effectTime;
    }

    public void setEffectTime(String effectTime) {
        this.effectTime = effectTime;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getReplaceBatteryImageUrl() {
        return replaceBatteryImageUrl;
    }

    public void setReplaceBatteryImageUrl(String replaceBatteryImageUrl) {
        this.replaceBatteryImageUrl = replaceBatteryImageUrl;
    }

    public List<TaxiPerkInfo> getPackageList() {
        return packageList;
    }

    public void setPackagelist(List<TaxiPerkInfo> packageList) {
        this.packageList = packageList;
    }
}
