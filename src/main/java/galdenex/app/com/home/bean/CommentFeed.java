/*
 * Adds the comment list to the fields inherited from BaseFeed; check data for null before
 * iterating it.
 */
package galdenex.app.com.home.bean;

import business.com.lib_base.base.BaseFeed;

import java.util.List;

/**
 * Reply of a comment list; data is null when the server sends none.
 */
public class CommentFeed extends BaseFeed {
    private List<CommentsBean> data;

    public List<CommentsBean> getData() {
        return data;
    }
}
