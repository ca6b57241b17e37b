/*
 * Response wrapper that puts one TaxiPerBaen under data beside the BaseFeed fields; data stays
 * null until set.
 */
package galdenex.app.com.order.bean;

import business.com.lib_base.base.BaseFeed;

public class TaxiPerkListFeed extends BaseFeed {
    private TaxiPerBaen data;

    public TaxiPerBaen getData() {
        return data;
    }

    public void setData(TaxiPerBaen data) {
        this.data = data;
    }
}
