/*
 * Holds a list of BalanceDetailBean entries on top of BaseFeed; setData stores the list and
 * getData returns that same reference.
 */
package galdenex.app.com.my.bean;

import business.com.lib_base.base.BaseFeed;

import java.util.List;

public class BalanceDetailFeed extends BaseFeed {
    private List<BalanceDetailBean> data;

    public List<BalanceDetailBean> getData() {
        return data;
    }

    public void setData(List<BalanceDetailBean> data) {
        this.data = data;
    }
}
