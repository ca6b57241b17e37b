/*
 * A Retrofit interface for the map screen. Each method is a form-encoded POST to the given path
 * with params as form fields, and nothing is sent until the Observable is subscribed.
 */
package galdenex.app.com.interfaces;

import business.com.lib_base.base.Feed;

import galdenex.app.com.map.bean.MapFeed;
import galdenex.app.com.map.bean.SiteInfoBean;
import galdenex.app.com.map.bean.StationFeed;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

/**
 * The map: aggregated markers, station search and a station's summary.
 * Every call posts the signed form fields to the given path, relative to URLRoot.API_PATH.
 */
public interface IMapService {

    @FormUrlEncoded
    @POST
    Observable<MapFeed> getList(@Url String url, @FieldMap Map<String, String> params);

    /**
     * The only call here wrapped in Feed; the two list calls parse straight into their own feed
     * types.
     */
    @FormUrlEncoded
    @POST
    Observable<Feed<SiteInfoBean>> getSiteInfo(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<StationFeed> getStationList(@Url String url, @FieldMap Map<String, String> params);
}
