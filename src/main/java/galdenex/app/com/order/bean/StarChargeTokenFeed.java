/*
 * Response wrapper that puts one StarChargeTokenBean under data beside the BaseFeed fields; data
 * stays null until set.
 */
package galdenex.app.com.order.bean;

import business.com.lib_base.base.BaseFeed;

public class StarChargeTokenFeed extends BaseFeed {

    private StarChargeTokenBean data;

    public StarChargeTokenBean getData() {
        return data;
    }

    public void setData(StarChargeTokenBean data) {
        this.data = data;
    }
}
