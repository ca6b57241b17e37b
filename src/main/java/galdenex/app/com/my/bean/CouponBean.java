/*
 * One class serves both shapes. A coupon row fills the id, type, discount and time fields, and a
 * rule row fills question and answer. Fields that a reply leaves out stay null, so callers must
 * test for null whichever shape they expect. Every value has a getter only.
 */
package galdenex.app.com.my.bean;

import java.io.Serializable;

/**
 * A coupon, or a question and answer of the coupon rules. Amounts and codes are text.
 */
public class CouponBean implements Serializable {
    private String couponId;
    /**
     * Held beside couponId as a separate value.
     */
    private String userCouponId;
    private String type;
    private String couponProperty;
    private String discountData;
    private String discountMoney;
    private String discountMsg;
    private String useLimitDesc;
    private String startTime;
    private String endTime;
    private String question;
    private String answer;

    public String getCouponId() {
        return couponId;
    }

    public String getUserCouponId() {
        return userCouponId;
    }

    public String getType() {
        return type;
    }

    public String getCouponProperty() {
        return couponProperty;
    }

    public String getDiscountData() {
        return discountData;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public String getDiscountMsg() {
        return discountMsg;
    }

    public String getUseLimitDesc() {
        return useLimitDesc;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
