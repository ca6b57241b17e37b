/*
 * SwipeToLoadLayout calls onLoadMore once each time setLoadingMore turns true.
 */
package business.com.lib_base.view.swipetoloadlayout.base;

/**
 * Told when the user pulls a SwipeToLoadLayout up at the end of its content to load more.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
