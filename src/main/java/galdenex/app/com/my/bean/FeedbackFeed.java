/*
 * Puts the feedback list under data on top of BaseFeed's fields, and getData returns that same
 * list, which callers must test for null.
 */
package galdenex.app.com.my.bean;

import business.com.lib_base.base.BaseFeed;

import java.util.List;

/**
 * Reply of the feedback list; data is null when the server sends none.
 */
public class FeedbackFeed extends BaseFeed {
    private List<FeedbackBean> data;

    public List<FeedbackBean> getData() {
        return data;
    }
}
