/*
 * Implements the taxi subsidy contract by forwarding every call, with its url and parameter map
 * unchanged, to a single service created at construction, and returns the service's Observable as
 * is. Nothing here validates input, maps responses or handles errors; that is left to whoever
 * subscribes.
 */
package galdenex.app.com.my.model;

import business.com.lib_base.base.Feed;

import galdenex.app.com.interfaces.ITaxiPerkService;
import galdenex.app.com.my.bean.TaxiPerkInfo;
import galdenex.app.com.order.bean.OrderListFeed;
import galdenex.app.com.order.bean.TaxiPerkListFeed;

import java.util.Map;

import rx.Observable;

public class TaxiPerkModel extends TaxiPerkAbstractModel {
    /**
     * Set once by the constructor and used by all ten methods without a null check.
     */
    private ITaxiPerkService service;

    /**
     * Obtains the service through the inherited createService, given the service interface type.
     */
    public TaxiPerkModel() {
        service = createService(ITaxiPerkService.class);
    }

    @Override
    public Observable<TaxiPerkListFeed> getTaxiPerkData(String url, Map<String, String> map) {
        return service.getTaxiPerkData(url, map);
    }

    @Override
    public Observable<Feed<TaxiPerkInfo>> getTaxiSubsiDy(String url, Map<String, String> map) {
        return service.getTaxiSubsiDy(url, map);
    }

    @Override
    public Observable<Feed<TaxiPerkInfo>> getPackageRefundRule(String url, Map<String, String> map) {
        return service.getPackageRefundRule(url, map);
    }


    @Override
    public Observable<Feed<TaxiPerkInfo>> getRefundPackage(String url, Map<String, String> map) {
        return service.getRefundPackage(url, map);
    }

    @Override
    public Observable<Feed<TaxiPerkInfo>> getCardBuyPackage(String url, Map<String, String> map) {
        return service.getCardBuyPackage(url, map);
    }

    @Override
    public Observable<Feed<TaxiPerkInfo>> getContractUrl(String url, Map<String, String> map) {
        return service.getContractUrl(url, map);
    }

    @Override
    public Observable<TaxiPerkListFeed> getMyPackageList(String url, Map<String, String> map) {
        return service.getMyPackageList(url, map);
    }

    /**
     * The refund package list is typed with OrderListFeed rather than TaxiPerkListFeed, matching
     * the abstract declaration, so subscribers must expect that type.
     */
    @Override
    public Observable<OrderListFeed> getRefundPackageList(String url, Map<String, String> map) {
        return service.getRefundPackageList(url, map);
    }


    @Override
    public Observable<Feed<TaxiPerkInfo>> getPackageApplyRefund(String url, Map<String, String> map) {
        return service.getPackageApplyRefund(url, map);
    }

    @Override
    public Observable<Feed<TaxiPerkInfo>> getSaveRefund(String url, Map<String, String> map) {
        return service.getSaveRefund(url, map);
    }
}
