/*
 * Adds the tag list to the fields inherited from BaseFeed; check data for null before iterating
 * it.
 */
package galdenex.app.com.common.bean;

import business.com.lib_base.base.BaseFeed;

import java.util.List;

/**
 * Reply of a tag list; data is null when the server sends none.
 */
public class TagFeed extends BaseFeed {
    private List<TagBean> data;

    public List<TagBean> getData() {
        return data;
    }
}
