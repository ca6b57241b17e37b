/*
 * Holds one night-registration record as sixteen string fields: name, company and fleet,
 * enterprise age, area and home address, three flags, parking saturation and preferred lot,
 * mobile, habit time, user id, captcha and status. Each accessor reads or writes its field
 * directly with no checks, so null or empty values pass through unchanged. Because flags and ages
 * are strings too, callers have to compare or parse them themselves.
 */
package galdenex.app.com.my.bean;

import java.io.Serializable;

public class NightRegisterInfoBean implements Serializable {

    private String name;
    private String companyId;
    private String fleet;
    /**
     * The age is text rather than a number: a value of 5 is held as "5" and needs Integer.parseInt
     * before any numeric comparison.
     */
    private String enterpriseAge;
    private String areaId;
    private String homeAddress;
    /**
     * This flag and the two after it are strings, not booleans, so tests must compare them with
     * equals, because == on strings compares identity.
     */
    private String selfParkingFlag;
    private String electricityApplyFlag;
    private String unifiedInstallFlag;
    /**
     * The saturation is also a string, and no range is checked when it is set.
     */
    private String nightParkSaturation;
    private String preferParkingLot;
    private String mobile;
    private String habitTime;
    private String userId;
    /**
     * The captcha sits in the same object as the profile fields, so any copy or serialized form of
     * this bean carries it along.
     */
    private String captcha;
    /**
     * Status is free text, and no set of allowed values is defined in this class.
     */
    private String status;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getFleet() {
        return fleet;
    }

    public void setFleet(String fleet) {
        this.fleet = fleet;
    }

    public String getEnterpriseAge() {
        return enterpriseAge;
    }

    public void setEnterpriseAge(String enterpriseAge) {
        this.enterpriseAge = enterpriseAge;
    }

    /**
     * The accessors are not in field order: the homeAddress pair comes before the areaId pair, and
     * the captcha pair comes last, after status.
     */
    public String getHomeAddress() {
        return homeAddress;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getSelfParkingFlag() {
        return selfParkingFlag;
    }

    public void setSelfParkingFlag(String selfParkingFlag) {
        this.selfParkingFlag = selfParkingFlag;
    }

    public String getElectricityApplyFlag() {
        return electricityApplyFlag;
    }

    public void setElectricityApplyFlag(String electricityApplyFlag) {
        this.electricityApplyFlag = electricityApplyFlag;
    }

    public String getUnifiedInstallFlag() {
        return unifiedInstallFlag;
    }

    public void setUnifiedInstallFlag(String unifiedInstallFlag) {
        this.unifiedInstallFlag = unifiedInstallFlag;
    }

    public String getNightParkSaturation() {
        return nightParkSaturation;
    }

    public void setNightParkSaturation(String nightParkSaturation) {
        this.nightParkSaturation = nightParkSaturation;
    }

    public String getPreferParkingLot() {
        return preferParkingLot;
    }

    public void setPreferParkingLot(String preferParkingLot) {
        this.preferParkingLot = preferParkingLot;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getHabitTime() {
        return habitTime;
    }

    public void setHabitTime(String habitTime) {
        this.habitTime = habitTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
