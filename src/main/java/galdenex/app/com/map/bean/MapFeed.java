/*
 * Extends BaseFeed with a list of MapInfoBean entries; MapListModel.getList returns this type.
 */
package galdenex.app.com.map.bean;

import business.com.lib_base.base.BaseFeed;

import java.util.List;

public class MapFeed extends BaseFeed {

    private List<MapInfoBean> data;

    public List<MapInfoBean> getData() {
        return data;
    }

    public void setData(List<MapInfoBean> data) {
        this.data = data;
    }
}
