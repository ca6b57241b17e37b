/*
 * Serializable holder for one set of bill results: the list of bill entries plus a total record
 * count kept as a string.
 */
package galdenex.app.com.image.bean;

import java.io.Serializable;
import java.util.List;

public class BillInfoResult implements Serializable{
    private List<BillInfoBean> bills;
    private String totalCount;// 成功后的总记录数

    public List<BillInfoBean> getBills() {
        return bills;
    }

    public void setBills(List<BillInfoBean> bills) {
        this.bills = bills;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }
}
