/*
 * Holds one balance record as read from a reply; every value, money included, stays text and has a
 * getter only.
 */
package galdenex.app.com.my.bean;

import java.io.Serializable;

/**
 * One balance record. orderType is a code as text ("0", "1" refund, "3", "6" ...).
 */
public class BalanceDetailBean implements Serializable {
    private String orderType;
    /**
     * Text, so a caller must parse it before doing sums.
     */
    private String money;
    private String finishTime;
    private String refundNo;

    public String getOrderType() {
        return orderType;
    }

    public String getMoney() {
        return money;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public String getRefundNo() {
        return refundNo;
    }
}
