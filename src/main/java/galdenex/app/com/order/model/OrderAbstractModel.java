/*
 * Lists the order-related network calls that OrderModel implements on top of BaseMvpModel. Each
 * call takes a request url and a string parameter map and returns an rx Observable. Most wrap
 * their bean in Feed, while the merchant list, order list and coupon site calls return their own
 * feed types directly.
 */
package galdenex.app.com.order.model;

import business.com.lib_base.base.Feed;
import business.com.lib_mvp.model.BaseMvpModel;

import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.home.bean.SiteListFeed;
import galdenex.app.com.order.bean.ChargeInfoBean;
import galdenex.app.com.order.bean.ChargeingInfoBean;
import galdenex.app.com.order.bean.OperatorFeed;
import galdenex.app.com.order.bean.OrderDetailInfoBean;
import galdenex.app.com.order.bean.OrderListFeed;
import galdenex.app.com.order.bean.OrderPayInfoBean;

import java.util.Map;

import rx.Observable;

public abstract class OrderAbstractModel extends BaseMvpModel{
    public abstract Observable<Feed<CommonFeed>> getPrintTicket(String url, Map<String, String> params);
    public abstract Observable<Feed<CommonFeed>> getOrderCheck(String url, Map<String, String> params);
    public abstract Observable<Feed<CommonFeed>> getCheckChargeWait(String url, Map<String, String> params);
    public abstract Observable<Feed<ChargeInfoBean>> getChargeInfo(String url, Map<String, String> params);
    public abstract Observable<Feed<ChargeInfoBean>> getOrderDetailH5Info(String url, Map<String, String> params);
    public abstract Observable<Feed<ChargeingInfoBean>> getChargeingInfo(String url, Map<String, String> params);
    /**
     * Stopping a charge yields payment info rather than a common result, so getChargeingStop
     * produces an OrderPayInfoBean feed.
     */
    public abstract Observable<Feed<OrderPayInfoBean>> getChargeingStop(String url, Map<String, String> params);
    public abstract Observable<Feed<OrderDetailInfoBean>> getOrderDetailInfo(String url, Map<String, String> params);
    public abstract Observable<OperatorFeed> getChargeMerchantList(String url, Map<String, String> params);
    public abstract Observable<OrderListFeed> getOrderList(String url, Map<String, String> params);
    public abstract Observable<SiteListFeed> getCouponSites(String url, Map<String, String> params);
}
