/*
 * Declares the three network calls the map model must provide: nearby cluster data, the nearby
 * station list and one station's details. Each takes a request URL and a string parameter map and
 * returns an RxJava Observable of the typed response.
 */
package galdenex.app.com.map.model;

import business.com.lib_base.base.Feed;
import business.com.lib_mvp.model.BaseMvpModel;

import galdenex.app.com.map.bean.MapFeed;
import galdenex.app.com.map.bean.SiteInfoBean;
import galdenex.app.com.map.bean.StationFeed;

import java.util.Map;

import rx.Observable;

public abstract class MapListAbstractModel extends BaseMvpModel {

    //获取附近扎堆数据
    public abstract Observable<MapFeed> getList(String url, Map<String,String> paramsMap);

    //获取附近充电站点列表
    public abstract Observable<StationFeed> getStationList(String url, Map<String,String> paramsMap);

    //获取充电站信息
    public abstract Observable<Feed<SiteInfoBean>> getSiteInfo(String url, Map<String, String> paramsMap);
}
