/*
 * Holds broadcast action strings, string codes and a permission name, so senders and receivers
 * share the same values. A receiver only gets a broadcast whose action equals one of these strings
 * exactly.
 */
package galdenex.app.com.global;

public class ReceiverConfig {
    public static final String MESSAGE_RECEIVED_toRefreshMap = "galdenex.app.com.toRefreshMap.intent.MESSAGE_RECEIVED";
    //更新主页布局广播
    public static final String MESSAGE_RECEIVED_toRefreshHomeFragment = "galdenex.app.com.toRefreshHomeFragment.intent.MESSAGE_RECEIVED";
    /**
     * This action and the two further down use a different prefix from the two above; the whole
     * string must still match exactly.
     */
    public static final String MESSAGE_RECEIVED_toUpdateMainActivity = "business.com.businessapp.receiverCode_toUpdateMainActivity.intent.MESSAGE_RECEIVED";
    public static final String MESSAGE_RECEIVED_toUpdateMainActivity_ReceiverCode1 = "1000";
    /**
     * These codes are the strings "0", "1" and "2", not numbers, so any check against them
     * compares text.
     */
    public static final String receiverCode = "0";
    public static final String receiverCode1 = "1";
    public static final String receiverCode2 = "2";


    public static final String MESSAGE_RECEIVED_toUpdateBalancePayActivity = "business.com.businessapp.receiverCode_toUpdateBalancePayActivity.intent.MESSAGE_RECEIVED";
    public static final String MESSAGE_RECEIVED_toCloseScanActivity = "business.com.businessapp.receiverCode_toCloseScanActivity.intent.MESSAGE_RECEIVED";
    public static final String MESSAGE_RECEIVED_toUpdateMainActivityToLogin_ReceiverCode1 = "4002";
    /** Signature permission a sender needs to reach these receivers, so other apps cannot. */
    public static final String MESSAGE_PERMISSION = "galdenex.app.com.permission.MESSAGE_RECEIVED";
}
