/*
 * Presenter for the map screen. Each request method hands a model Observable to addSubscription
 * together with a Callback that forwards the reply to the attached view. The three requests share
 * one MapListModel and one reply rule held in Callback, so they differ only in which view method
 * receives the feed. The loader is hidden in onFinished, whatever the reply.
 */
package galdenex.app.com.map.presenter;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.network.ApiCallBack;
import business.com.lib_mvp.presenter.BaseMvpPresenter;

import galdenex.app.com.map.bean.MapFeed;
import galdenex.app.com.map.bean.SiteInfoBean;
import galdenex.app.com.map.bean.StationFeed;
import galdenex.app.com.map.model.MapListModel;
import galdenex.app.com.map.view.IMapListMvpView;

import java.util.Map;

/**
 * Map requests. A response code of "0" is passed to the view, any other code shows feed.getMsg()
 * as the error.
 */
public class MapListPresenter extends BaseMvpPresenter<IMapListMvpView> {

    /**
     * Created with the presenter and shared by all three requests.
     */
    private MapListModel model = new MapListModel();

    /**
     * The clustered markers around a point.
     */
    public void getList(String url, Map<String, String> params) {
        addSubscription(model.getList(url, params), new Callback<MapFeed>() {
            @Override
            void deliver(MapFeed feed) {
                getMvpView().addData(feed);
            }
        });
    }

    /**
     * Stations found by name.
     */
    public void getStationList(String url, Map<String, String> params) {
        addSubscription(model.getStationList(url, params), new Callback<StationFeed>() {
            @Override
            void deliver(StationFeed feed) {
                getMvpView().addStationData(feed);
            }
        });
    }

    /**
     * One station's summary for the map's panel.
     */
    public void getSiteInfo(String url, Map<String, String> params) {
        addSubscription(model.getSiteInfo(url, params), new Callback<Feed<SiteInfoBean>>() {
            @Override
            void deliver(Feed<SiteInfoBean> feed) {
                getMvpView().addSiteInfoData(feed);
            }
        });
    }

    /**
     * Nothing is subscribed up front; every request is started by the view.
     */
    @Override
    public void subscribe() {

    }

    /**
     * Passes a "0" reply on and any other code to showErrorMsg, while the view is attached.
     */
    private abstract class Callback<F extends BaseFeed> extends ApiCallBack<F> {
        /**
         * Called only for a non-null reply with code "0" while a view is attached, so
         * implementations call getMvpView() without a null check.
         */
        abstract void deliver(F feed);

        @Override
        public void onSuccess(F feed) {
            // Replies that are null or arrive after the view detached are dropped without touching
            // the view.
            if (feed == null || getMvpView() == null) {
                return;
            }
            // "0".equals keeps a null code on the error branch instead of throwing.
            if ("0".equals(feed.getCode())) {
                deliver(feed);
            } else {
                getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
            }
        }

        @Override
        public void onFailure(String error) {

        }

        @Override
        public void onFinished() {
            // Checked again, as the view may have detached while the request was running.
            if (getMvpView() != null) {
                getMvpView().hideLoading();
            }
        }

    }
}
