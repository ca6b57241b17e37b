/*
 * Carries a list of DianliuBean entries beside BaseFeed's fields; getData returns exactly what
 * setData last stored, or null.
 */
package galdenex.app.com.home.bean;

import business.com.lib_base.base.BaseFeed;

import java.util.List;

public class DianliuFeed extends BaseFeed {

    private List<DianliuBean> data;

    public List<DianliuBean> getData() {
        return data;
    }

    public void setData(List<DianliuBean> data) {
        this.data = data;
    }
}
