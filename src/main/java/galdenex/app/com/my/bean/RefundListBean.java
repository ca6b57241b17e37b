/*
 * Read-only record: nothing here assigns its fields, so they stay null unless a JSON parser such
 * as Gson fills them by reflection.
 */
package galdenex.app.com.my.bean;

import java.io.Serializable;

/**
 * One balance refund record: its kind, message and time.
 */
public class RefundListBean implements Serializable {
    private String refund;
    private String refundMsg;
    private String refundTime;

    public String getRefund() {
        return refund;
    }

    public String getRefundMsg() {
        return refundMsg;
    }

    public String getRefundTime() {
        return refundTime;
    }
}
