/*
 * Wraps a list of RefundListBean entries. The field is named refundResponse, while its getter and
 * setter use the ListRefundListBean name.
 */
package galdenex.app.com.my.bean;

import java.io.Serializable;
import java.util.List;

public class RefundBean implements Serializable {
    private List<RefundListBean> refundResponse;

    public List<RefundListBean> getListRefundListBean() {
        return refundResponse;
    }

    public void setListRefundListBean(List<RefundListBean> list) {
        this.refundResponse = list;
    }
}
