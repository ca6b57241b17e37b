/*
 * Response wrapper that adds a list of OperatorBean under data to the common BaseFeed fields; data
 * stays null until set.
 */
package galdenex.app.com.order.bean;

import business.com.lib_base.base.BaseFeed;

import java.util.List;

public class OperatorFeed extends BaseFeed {

    private List<OperatorBean> data;

    public List<OperatorBean> getData() {
        return data;
    }

    public void setData(List<OperatorBean> data) {
        this.data = data;
    }
}
