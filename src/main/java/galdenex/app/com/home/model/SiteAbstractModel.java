/*
 * Declares the data-access contract for the site screens. Each abstract method takes a request url
 * and a map of string parameters, and returns an rx Observable that emits the parsed response
 * feed. SiteModel supplies the implementations, and SiteListPresenter subscribes to these
 * Observables and routes each result to its view.
 */
package galdenex.app.com.home.model;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_mvp.model.BaseMvpModel;

import galdenex.app.com.home.bean.ConditionsFeed;
import galdenex.app.com.home.bean.DianjiaFeed;
import galdenex.app.com.home.bean.DianliuFeed;
import galdenex.app.com.home.bean.FeiyongInfoBean;
import galdenex.app.com.home.bean.ServiceInfoBean;
import galdenex.app.com.home.bean.SiteDetailBean;
import galdenex.app.com.home.bean.SiteListFeed;
import galdenex.app.com.home.bean.SiteUseinfoFeed;

import java.util.Map;

import rx.Observable;

public abstract class SiteAbstractModel extends BaseMvpModel {
    /**
     * 获取站点列表
     * @param url
     * @param params
     * @return
     */
    public abstract Observable<SiteListFeed> getList(String url, Map<String, String> params);
    /**
     * 获取站点详情
     * @param url
     * @param params
     * @return
     */
    public abstract Observable<Feed<SiteDetailBean>> getSiteDetailInfo(String url, Map<String, String> params);

    /**
     * 获取电流
     * @param url
     * @param params
     * @return
     */
    public abstract Observable<DianliuFeed> getEquipmentsList(String url, Map<String, String> params);

    /**
     * 获取费用
     * @param url
     * @param params
     * @return
     */
    public abstract Observable<Feed<FeiyongInfoBean>> getFeiyongInfo(String url, Map<String, String> params);

    /**
     * As with the other methods, the caller passes the url on each call instead of the model
     * fixing it, so the caller chooses the endpoint.
     */
    public abstract Observable<DianjiaFeed> getDianjiaList(String url, Map<String, String> params);

    public abstract Observable<ConditionsFeed> getQueryConditionList(String url, Map<String, String> params);

    public abstract Observable<SiteUseinfoFeed> getSiteUseinfoList(String url, Map<String, String> params);

    /**
     * Wraps ServiceInfoBean in the generic Feed, as getSiteDetailInfo and getFeiyongInfo do, while
     * the list results use their own feed classes.
     */
    public abstract Observable<Feed<ServiceInfoBean>> getServiceInfo(String url, Map<String, String> params);

    /**
     * Returns a bare BaseFeed with no typed payload, so callers can read only its code and msg.
     */
    public abstract Observable<BaseFeed> sitCollect(String url, Map<String, String> params);


}
