/*
 * A Retrofit interface for the charging and order flow. Each method is a form-encoded POST to the
 * given path, with params sent as form fields. Single results come wrapped in Feed, while lists
 * parse straight into their own feed types. The calls are independent of each other, so any order
 * between them, such as checking before charging, is kept by the caller.
 */
package galdenex.app.com.interfaces;

import business.com.lib_base.base.Feed;

import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.home.bean.SiteListFeed;
import galdenex.app.com.order.bean.ChargeInfoBean;
import galdenex.app.com.order.bean.ChargeingInfoBean;
import galdenex.app.com.order.bean.OperatorFeed;
import galdenex.app.com.order.bean.OrderDetailInfoBean;
import galdenex.app.com.order.bean.OrderListFeed;
import galdenex.app.com.order.bean.OrderPayInfoBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Charging and orders: checks, charge info, charging state, stop, detail, operators, the order
 * list and a coupon's stations.
 * Every call posts the signed form fields to the given path, relative to URLRoot.API_PATH.
 */
public interface IOrderService {

    @FormUrlEncoded
    @POST
    Observable<Feed<CommonFeed>> getPrintTicket(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<CommonFeed>> getOrderCheck(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<CommonFeed>> getCheckChargeWait(@Url String url, @FieldMap Map<String, String> params);

    /**
     * getChargeInfo and getOrderDetailH5Info share ChargeInfoBean, so a change to that bean
     * affects both replies.
     */
    @FormUrlEncoded
    @POST
    Observable<Feed<ChargeInfoBean>> getChargeInfo(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<ChargeInfoBean>> getOrderDetailH5Info(@Url String url, @FieldMap Map<String, String> params);

    /**
     * The stations come back as SiteListFeed, the same type that ISiteService.getList returns, so
     * the same list code can show them.
     */
    @FormUrlEncoded
    @POST
    Observable<SiteListFeed> getCouponSites(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<ChargeingInfoBean>> getChargeingInfo(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Stopping a charge replies with OrderPayInfoBean rather than the ChargeingInfoBean of
     * getChargeingInfo.
     */
    @FormUrlEncoded
    @POST
    Observable<Feed<OrderPayInfoBean>> getChargeingStop(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<OrderDetailInfoBean>> getOrderDetailInfo(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<OperatorFeed> getChargeMerchantList(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<OrderListFeed> getOrderList(@Url String url, @FieldMap Map<String, String> params);
}
