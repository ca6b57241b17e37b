/*
 * Adds the area list to the fields inherited from BaseFeed; check data for null before iterating
 * it.
 */
package galdenex.app.com.common.bean;

import business.com.lib_base.base.BaseFeed;

import java.util.List;

/**
 * Reply of the area list; data is null when the server sends none.
 */
public class CityFeed extends BaseFeed {
    private List<CityBean> data;

    public List<CityBean> getData() {
        return data;
    }
}
