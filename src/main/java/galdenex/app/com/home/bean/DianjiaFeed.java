/*
 * Wraps a list of DianjiaBean items with BaseFeed's own fields; getData returns null until setData
 * has run.
 */
package galdenex.app.com.home.bean;

import business.com.lib_base.base.BaseFeed;

import java.util.List;

public class DianjiaFeed extends BaseFeed {
    private List<DianjiaBean> data;

    public List<DianjiaBean> getData() {
        return data;
    }

    public void setData(List<DianjiaBean> data) {
        this.data = data;
    }
}
