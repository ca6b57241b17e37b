/*
 * Adds the order list of one reply to the fields BaseFeed carries; callers must check getData for
 * null before iterating.
 */
package galdenex.app.com.order.bean;

import business.com.lib_base.base.BaseFeed;

import java.util.List;

/**
 * Reply of an order list; data is null when the server sends none.
 */
public class OrderListFeed extends BaseFeed {
    private List<OrderListBean> data;

    public List<OrderListBean> getData() {
        return data;
    }
}
