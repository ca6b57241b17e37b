/*
 * Holds a user's account summary as fifteen strings: name, avatar link, mobile, grade, two
 * balances, points, coupon count, three authentication statuses, yes-or-no markers and an mb
 * account. The accessors pass values through unchanged, with no parsing or checks. The isTaxiUser
 * getter and setter come first, ahead of the field order.
 */
package galdenex.app.com.my.bean;

import java.io.Serializable;

public class UserInfoBean implements Serializable {

    private String userName;
    private String avatarUrl;
    private String mobile;
    private String userGrade;
    /**
     * balance and prePaidCardBalance are two separate amounts, each set on its own, and neither is
     * derived from the other.
     */
    private String balance;
    private String integral; //积分
    /**
     * This count is text: convert it with Integer.parseInt before any arithmetic, which throws
     * NumberFormatException on non-numeric text.
     */
    private String couponNum;
    /**
     * The user, driver and car authentication statuses are independent strings, and no set of
     * values is defined for them here.
     */
    private String userAuthStatus;
    private String driverAuthStatus;
    /**
     * This flag, isAgreeCard and isTaxiUser are strings, so checks must use equals on the exact
     * text, and their getters keep the get prefix, as in getIsAgreeCard.
     */
    private String taxiCardFlag;
    private String carAuthStatus; //车辆认证状态
    private String prePaidCardBalance; //充电卡余额
    private String isAgreeCard; //是否签过协议
    private String mb;//mb账号
    private String isTaxiUser;//是否是网约车用户

    public String getIsTaxiUser() {
        return isTaxiUser;
    }

    public void setIsTaxiUser(String isTaxiUser) {
        this.isTaxiUser = isTaxiUser;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserGrade() {
        return userGrade;
    }

    public void setUserGrade(String userGrade) {
        this.userGrade = userGrade;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(String couponNum) {
        this.couponNum = couponNum;
    }

    public String getUserAuthStatus() {
        return userAuthStatus;
    }

    public void setUserAuthStatus(String userAuthStatus) {
        this.userAuthStatus = userAuthStatus;
    }

    public String getDriverAuthStatus() {
        return driverAuthStatus;
    }

    public void setDriverAuthStatus(String driverAuthStatus) {
        this.driverAuthStatus = driverAuthStatus;
    }

    public String getTaxiCardFlag() {
        return taxiCardFlag;
    }

    public void setTaxiCardFlag(String taxiCardFlag) {
        this.taxiCardFlag = taxiCardFlag;
    }

    public String getCarAuthStatus() {
        return carAuthStatus;
    }

    public void setCarAuthStatus(String carAuthStatus) {
        this.carAuthStatus = carAuthStatus;
    }

    public String getPrePaidCardBalance() {
        return prePaidCardBalance;
    }

    public void setPrePaidCardBalance(String prePaidCardBalance) {
        this.prePaidCardBalance = prePaidCardBalance;
    }

    public String getIsAgreeCard() {
        return isAgreeCard;
    }

    public void setIsAgreeCard(String isAgreeCard) {
        this.isAgreeCard = isAgreeCard;
    }

    public String getMb() {
        return mb;
    }

    public void setMb(String mb) {
        this.mb = mb;
    }
}
