/*
 * Holds one refund's money, date and state as text with getters only; the state stays a string
 * code, not a number.
 */
package galdenex.app.com.my.bean;

import java.io.Serializable;

/**
 * One prepaid card refund: amount, date and state code ("10", "101", "20", "30").
 */
public class CardRefundInfo implements Serializable {
    private String refundMoney;
    private String refundDate;
    private String refundState;

    public String getRefundMoney() {
        return refundMoney;
    }

    public String getRefundDate() {
        return refundDate;
    }

    public String getRefundState() {
        return refundState;
    }
}
