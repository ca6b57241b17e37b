/*
 * View callbacks for the list screen; addData receives each successful feed.
 */
package galdenex.app.com.huodong.view;

import business.com.lib_mvp.view.IBaseMvpView;

import galdenex.app.com.huodong.bean.HuodongFeed;

public interface HuodongMvpView extends IBaseMvpView {
    void addData(HuodongFeed data);
}
