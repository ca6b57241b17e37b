/*
 * Wraps a list of SiteUseinfoBean entries beside BaseFeed's fields; getData returns exactly what
 * setData last stored, or null.
 */
package galdenex.app.com.home.bean;

import business.com.lib_base.base.BaseFeed;

import java.util.List;

public class SiteUseinfoFeed extends BaseFeed {
    private List<SiteUseinfoBean> data;

    public List<SiteUseinfoBean> getData() {
        return data;
    }

    public void setData(List<SiteUseinfoBean> data) {
        this.data = data;
    }
}
