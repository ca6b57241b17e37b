/*
 * Immutable pair made of a charge sequence string and a notification type string, both set at
 * construction and read through getters.
 */
package galdenex.app.com.util;

public class NoticeEvent {

    private String startChargeSeq;
    private String noticeType;  //通知类型

    public NoticeEvent(String startChargeSeq, String noticeType) {
        this.startChargeSeq = startChargeSeq;
        this.noticeType = noticeType;
    }

    /**
     * Returns the startChargeSeq value passed to the constructor.
     */
    public String getChargeSeq() {
        return startChargeSeq;
    }

    public String getNoticeType() {
        return noticeType;
    }
}
