/*
 * SwipeToLoadLayout calls onRefresh once each time setRefreshing turns true.
 */
package business.com.lib_base.view.swipetoloadlayout.base;

/**
 * Told when the user pulls a SwipeToLoadLayout down far enough to refresh.
 */
public interface OnRefreshListener {
    void onRefresh();
}
