/*
 * Adds one RefundBean, read through getData and written through setData, on top of BaseFeed.
 */
package galdenex.app.com.my.bean;

import business.com.lib_base.base.BaseFeed;

public class RefundFeed extends BaseFeed {

    private RefundBean data;

    public RefundBean getData() {
        return data;
    }

    public void setData(RefundBean data) {
        this.data = data;
    }
}
