/*
 * Implements SiteAbstractModel by handing every call, unchanged, to an ISiteService obtained from
 * the inherited createService. Each method passes its url and params straight through and returns
 * the service's Observable as it is. No mapping, retry or threading is added in this class; the
 * presenter subscribes to the result through addSubscription.
 */
package galdenex.app.com.home.model;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;

import galdenex.app.com.home.bean.ConditionsFeed;
import galdenex.app.com.home.bean.DianjiaFeed;
import galdenex.app.com.home.bean.DianliuFeed;
import galdenex.app.com.home.bean.FeiyongInfoBean;
import galdenex.app.com.home.bean.ServiceInfoBean;
import galdenex.app.com.home.bean.SiteDetailBean;
import galdenex.app.com.home.bean.SiteListFeed;
import galdenex.app.com.home.bean.SiteUseinfoFeed;
import galdenex.app.com.interfaces.ISiteService;

import java.util.Map;

import rx.Observable;

public class SiteModel extends SiteAbstractModel {

    /**
     * Set once per SiteModel instance by the field initializer, before any method can run, and
     * read by every override below, so a call never finds it unset.
     */
    private ISiteService service = createService(ISiteService.class);

    @Override
    public Observable<SiteListFeed> getList(String url, Map<String, String> params) {
        return service.getList(url, params);
    }

    @Override
    public Observable<Feed<SiteDetailBean>> getSiteDetailInfo(String url, Map<String, String> params) {
        return service.getSiteDetailInfo(url, params);
    }

    @Override
    public Observable<DianliuFeed> getEquipmentsList(String url, Map<String, String> params) {
        return service.getEquipmentsList(url, params);
    }

    @Override
    public Observable<Feed<FeiyongInfoBean>> getFeiyongInfo(String url, Map<String, String> params) {
        return service.getFeiyongInfo(url, params);
    }

    @Override
    public Observable<DianjiaFeed> getDianjiaList(String url, Map<String, String> params) {
        // The service method is spelled getDianJiaList, with a capital J, while this override is
        // getDianjiaList; a rename on either side has to keep this mapping in step.
        return service.getDianJiaList(url,params);
    }
    @Override
    public Observable<ConditionsFeed> getQueryConditionList(String url, Map<String, String> params) {
        return service.getQueryConditionList(url,params);
    }

    @Override
    public Observable<SiteUseinfoFeed> getSiteUseinfoList(String url, Map<String, String> params) {
        return service.getSiteUseinfoList(url,params);
    }

    @Override
    public Observable<Feed<ServiceInfoBean>> getServiceInfo(String url, Map<String, String> params) {
        return service.getServiceInfo(url,params);
    }

    @Override
    public Observable<BaseFeed> sitCollect(String url, Map<String, String> params) {
        // Forwards to the service's sitCollect, whose result carries only the base code and msg.
        return service.sitCollect(url,params);
    }


}
