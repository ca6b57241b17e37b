/*
 * Callbacks the map screen implements to receive the presenter's replies.
 */
package galdenex.app.com.map.view;

import business.com.lib_base.base.Feed;
import business.com.lib_mvp.view.IBaseMvpView;

import galdenex.app.com.map.bean.MapFeed;
import galdenex.app.com.map.bean.SiteInfoBean;
import galdenex.app.com.map.bean.StationFeed;

/**
 * Screen contract for the map: the presenter delivers markers, searched stations and a station's
 * summary through these callbacks.
 */
public interface IMapListMvpView extends IBaseMvpView {
    /**
     * MapListPresenter calls these only for replies whose code is "0"; other codes go to
     * showErrorMsg.
     */
    void addData(MapFeed feed);

    void addStationData(StationFeed feed);

    void addSiteInfoData(Feed<SiteInfoBean> feed);
}
