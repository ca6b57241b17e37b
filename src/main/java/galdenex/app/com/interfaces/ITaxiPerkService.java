/*
 * A Retrofit interface for subsidies and packages. Each method is a form-encoded POST to the given
 * path, with params sent as form fields. Every single result shares TaxiPerkInfo inside Feed, so
 * that one bean serves every such reply.
 */
package galdenex.app.com.interfaces;

import business.com.lib_base.base.Feed;

import galdenex.app.com.my.bean.TaxiPerkInfo;
import galdenex.app.com.order.bean.OrderListFeed;
import galdenex.app.com.order.bean.TaxiPerkListFeed;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Taxi subsidies and battery packages: subsidy, refund rule and refund, purchase, contract and
 * package lists.
 * Every call posts the signed form fields to the given path, relative to URLRoot.API_PATH.
 */
public interface ITaxiPerkService {

    /**
     * Both this method and getMyPackageList parse into TaxiPerkListFeed, so the same parsing code
     * reads both lists.
     */
    @FormUrlEncoded
    @POST
    Observable<TaxiPerkListFeed> getTaxiPerkData(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<TaxiPerkInfo>> getTaxiSubsiDy(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<TaxiPerkInfo>> getPackageRefundRule(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<TaxiPerkInfo>> getRefundPackage(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<TaxiPerkInfo>> getCardBuyPackage(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<TaxiPerkInfo>> getContractUrl(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<TaxiPerkListFeed> getMyPackageList(@Url String url, @FieldMap Map<String, String> params);

    /**
     * The refunded package list parses into OrderListFeed, the type IOrderService.getOrderList
     * also returns, not into TaxiPerkListFeed.
     */
    @FormUrlEncoded
    @POST
    Observable<OrderListFeed> getRefundPackageList(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Applying for a refund and saving it are separate calls, each returning TaxiPerkInfo; the
     * interface sets no order between them.
     */
    @FormUrlEncoded
    @POST
    Observable<Feed<TaxiPerkInfo>> getPackageApplyRefund(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<TaxiPerkInfo>> getSaveRefund(@Url String url, @FieldMap Map<String, String> params);
}
