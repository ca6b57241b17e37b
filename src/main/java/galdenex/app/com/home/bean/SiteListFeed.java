/*
 * Carries a list of SiteInfoBean from the map package beside BaseFeed's fields; data stays null
 * until setData is called, and the list is returned as stored.
 */
package galdenex.app.com.home.bean;

import business.com.lib_base.base.BaseFeed;

import galdenex.app.com.map.bean.SiteInfoBean;

import java.util.List;

public class SiteListFeed extends BaseFeed {
    private List<SiteInfoBean> data;

    public List<SiteInfoBean> getData() {
        return data;
    }

    public void setData(List<SiteInfoBean> data) {
        this.data = data;
    }
}
