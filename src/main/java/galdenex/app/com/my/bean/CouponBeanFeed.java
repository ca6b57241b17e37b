/*
 * Puts the coupon list under data on top of BaseFeed's fields, and getData returns that same list,
 * which callers must test for null.
 */
package galdenex.app.com.my.bean;

import business.com.lib_base.base.BaseFeed;

import java.util.List;

/**
 * Reply of a coupon list; data is null when the server sends none.
 */
public class CouponBeanFeed extends BaseFeed {
    private List<CouponBean> data;

    public List<CouponBean> getData() {
        return data;
    }
}
