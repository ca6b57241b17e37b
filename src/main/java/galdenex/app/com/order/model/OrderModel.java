/*
 * Implements every order call by passing the url and parameter map unchanged to an IOrderService
 * created once in the constructor, and returns that service's Observable as is. It adds no
 * caching, mapping or error handling of its own, so response types and failure behaviour come from
 * the service and whoever subscribes.
 */
package galdenex.app.com.order.model;

import business.com.lib_base.base.Feed;

import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.home.bean.SiteListFeed;
import galdenex.app.com.interfaces.IOrderService;
import galdenex.app.com.order.bean.ChargeInfoBean;
import galdenex.app.com.order.bean.ChargeingInfoBean;
import galdenex.app.com.order.bean.OperatorFeed;
import galdenex.app.com.order.bean.OrderDetailInfoBean;
import galdenex.app.com.order.bean.OrderListFeed;
import galdenex.app.com.order.bean.OrderPayInfoBean;

import java.util.Map;

import rx.Observable;

public class OrderModel extends OrderAbstractModel{
    /**
     * Set in the constructor and shared by all calls; every method depends on it being non-null.
     */
    private IOrderService service;

    public OrderModel() {
        // createService is inherited from BaseMvpModel and builds the IOrderService that every
        // method below delegates to, so it must run before any call.
        this.service = this.createService(IOrderService.class);
    }

    public Observable<Feed<CommonFeed>> getPrintTicket(String url, Map<String, String> params){
        return service.getPrintTicket(url,params);
    }

    public Observable<Feed<CommonFeed>> getOrderCheck(String url, Map<String, String> params){
        return service.getOrderCheck(url,params);
    }
    public Observable<Feed<CommonFeed>> getCheckChargeWait(String url, Map<String, String> params){
        return service.getCheckChargeWait(url,params);
    }
    public Observable<Feed<ChargeInfoBean>> getChargeInfo(String url, Map<String, String> params){
        return service.getChargeInfo(url,params);
    }
    public Observable<Feed<ChargeInfoBean>> getOrderDetailH5Info(String url, Map<String, String> params){
        return service.getOrderDetailH5Info(url,params);
    }
    /**
     * Coupon site lookups sit with the order calls and return a SiteListFeed from the home
     * package, without a Feed wrapper.
     */
    public Observable<SiteListFeed> getCouponSites(String url, Map<String, String> params){
        return service.getCouponSites(url,params);
    }
    public Observable<Feed<ChargeingInfoBean>> getChargeingInfo(String url, Map<String, String> params){
        return service.getChargeingInfo(url,params);
    }

    public Observable<Feed<OrderPayInfoBean>> getChargeingStop(String url, Map<String, String> params){
        return service.getChargeingStop(url,params);
    }
    public Observable<Feed<OrderDetailInfoBean>> getOrderDetailInfo(String url, Map<String, String> params){
        return service.getOrderDetailInfo(url,params);
    }
    public Observable<OperatorFeed> getChargeMerchantList(String url, Map<String, String> params){
        return service.getChargeMerchantList(url,params);
    }
    public Observable<OrderListFeed> getOrderList(String url, Map<String, String> params){
        return service.getOrderList(url,params);
    }

}
