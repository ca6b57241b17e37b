/*
 * Puts the points list under data on top of BaseFeed's fields, and getData returns that same list,
 * which callers must test for null.
 */
package galdenex.app.com.my.bean;

import business.com.lib_base.base.BaseFeed;

import java.util.List;

/**
 * Reply of the points list; data is null when the server sends none.
 */
public class IntegralFeed extends BaseFeed {
    private List<IntegralBean> data;

    public List<IntegralBean> getData() {
        return data;
    }
}
