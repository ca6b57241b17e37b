/*
 * Holds a list of TaxiCompanyBean entries on top of BaseFeed; setData stores the list and getData
 * returns it unchanged.
 */
package galdenex.app.com.my.bean;

import business.com.lib_base.base.BaseFeed;

import java.util.List;

public class TaxiCompanyFeed extends BaseFeed {

    private List<TaxiCompanyBean> data;

    public List<TaxiCompanyBean> getData() {
        return data;
    }

    public void setData(List<TaxiCompanyBean> data) {
        this.data = data;
    }
}
