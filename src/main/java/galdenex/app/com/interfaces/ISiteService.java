/*
 * A Retrofit interface for station screens. Each method is a form-encoded POST to the given path,
 * with params sent as form fields. Lists of connectors, prices, conditions and usage parse
 * straight into their own feed types. Single results such as detail, fees and service info come
 * wrapped in Feed.
 */
package galdenex.app.com.interfaces;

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

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Stations: list, detail, connectors, fees, conditions, usage, service info and favourites.
 * Every call posts the signed form fields to the given path, relative to URLRoot.API_PATH.
 */
public interface ISiteService {

    /**
     * Returns SiteListFeed, the type that IOrderService.getCouponSites also returns, so both lists
     * parse the same way.
     */
    @FormUrlEncoded
    @POST
    Observable<SiteListFeed> getList(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<SiteDetailBean>> getSiteDetailInfo(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<DianliuFeed> getEquipmentsList(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<FeiyongInfoBean>> getFeiyongInfo(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<DianjiaFeed> getDianJiaList(@Url String url, @FieldMap Map<String, String> params);

    /**
     * The ConditionsFeed it returns supplies the ConditionsBean entries whose codes and keys later
     * go out as request fields.
     */
    @FormUrlEncoded
    @POST
    Observable<ConditionsFeed> getQueryConditionList(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<SiteUseinfoFeed> getSiteUseinfoList(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<ServiceInfoBean>> getServiceInfo(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Only the base reply comes back, with no data to read.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseFeed> sitCollect(@Url String url, @FieldMap Map<String, String> params);
}
