/*
 * Abstract contract for taxi subsidy and package requests: subsidy data and amount, package
 * purchase parameters, the contract, package and refund lists, and refund application and saving.
 * Each method takes an endpoint url and a string parameter map and returns an Observable;
 * TaxiPerkModel implements it by delegation.
 */
package galdenex.app.com.my.model;

import business.com.lib_base.base.Feed;
import business.com.lib_mvp.model.BaseMvpModel;

import galdenex.app.com.my.bean.TaxiPerkInfo;
import galdenex.app.com.order.bean.OrderListFeed;
import galdenex.app.com.order.bean.TaxiPerkListFeed;

import java.util.Map;

import rx.Observable;

/**
 * Seven single-result calls share the Feed<TaxiPerkInfo> payload. The three list calls return
 * TaxiPerkListFeed or OrderListFeed directly, without the Feed wrapper, so callers read those
 * results in a different shape.
 */
public abstract class TaxiPerkAbstractModel extends BaseMvpModel {
    /**
     * 获取补贴
     */
    public abstract Observable<TaxiPerkListFeed> getTaxiPerkData(String url, Map<String, String> map);
    /**
     * 获取补贴金额
     */
    public abstract Observable<Feed<TaxiPerkInfo>> getTaxiSubsiDy(String url, Map<String, String> map);
    /**
     * 退款规则
     */
    public abstract Observable<Feed<TaxiPerkInfo>> getPackageRefundRule(String url, Map<String, String> map);
    /**
     * 获取退款金额
     */
    public abstract Observable<Feed<TaxiPerkInfo>> getRefundPackage(String url, Map<String, String> map);
    /**
     * 获取体验套餐支付所需参数
     */
    public abstract Observable<Feed<TaxiPerkInfo>> getCardBuyPackage(String url, Map<String, String> map);
    /**
     * 获取补贴合同
     */
    public abstract Observable<Feed<TaxiPerkInfo>> getContractUrl(String url, Map<String, String> map);
    /**
     * 获取套餐列表
     */
    public abstract Observable<TaxiPerkListFeed> getMyPackageList(String url, Map<String, String> map);
    /**
     * 获取退款列表
     */
    public abstract Observable<OrderListFeed> getRefundPackageList(String url, Map<String, String> map);
    /**
     * 套餐申请退款
     */
    public abstract Observable<Feed<TaxiPerkInfo>> getPackageApplyRefund(String url, Map<String, String> map);
    /**
     * 保存退款信息
     */
    public abstract Observable<Feed<TaxiPerkInfo>> getSaveRefund(String url, Map<String, String> map);


}
