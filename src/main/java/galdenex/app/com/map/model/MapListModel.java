/*
 * Implements the map model by passing each call unchanged to an IMapService. The URL and parameter
 * map are forwarded as given, and the service's own Observable is returned.
 */
package galdenex.app.com.map.model;

import business.com.lib_base.base.Feed;

import galdenex.app.com.interfaces.IMapService;
import galdenex.app.com.map.bean.MapFeed;
import galdenex.app.com.map.bean.SiteInfoBean;
import galdenex.app.com.map.bean.StationFeed;

import java.util.Map;

import rx.Observable;

public class MapListModel extends MapListAbstractModel {
    /**
     * createService from BaseMvpModel builds the service once per model, in a field initializer,
     * before any method can run.
     */
    private IMapService service = createService(IMapService.class);

    @Override
    public Observable<MapFeed> getList(String url,Map<String,String> paramsMap) {
        return service.getList(url,paramsMap);
    }

    @Override
    public Observable<Feed<SiteInfoBean>> getSiteInfo(String url, Map<String, String> paramsMap) {
        return service.getSiteInfo(url, paramsMap);
    }

    @Override
    public Observable<StationFeed> getStationList(String url, Map<String, String> paramsMap) {
        return service.getStationList(url, paramsMap);
    }
}
