/*
 * Concrete charge card model that turns each call of the abstract contract into the matching call
 * on one service instance and hands back that Observable untouched. No parameters are validated or
 * rewritten, and no threading or error handling is added here. The url and map reach the service
 * exactly as the presenter built them, nulls included.
 */
package galdenex.app.com.my.model;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;

import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.interfaces.IChargeCardService;
import galdenex.app.com.my.bean.CardRefundBean;
import galdenex.app.com.my.bean.ChargeCardAgreementUrl;
import galdenex.app.com.my.bean.ChargeCardDetailFeed;
import galdenex.app.com.my.bean.ChargeCardEntity;
import galdenex.app.com.my.bean.ChargeCardListFeed;
import galdenex.app.com.my.bean.ChargeCardRuleUrl;

import java.util.Map;

import rx.Observable;

/**
 * 充电卡
 */

public class ChargeCardModel extends ChargeCardAbstractModel {

    /**
     * Created once in the constructor and shared by every request method; it is never reassigned
     * afterwards, so all calls go through the same instance.
     */
    private IChargeCardService service;

    /**
     * createService comes from BaseMvpModel and is given the service interface type. The field
     * must be set here because every method dereferences it without a null check.
     */
    public ChargeCardModel() {
        service = createService(IChargeCardService.class);
    }

    @Override
    public Observable<Feed<ChargeCardAgreementUrl>> getAgreementUrl(String url, Map<String, String> map) {
        return service.getAgreementUrl(url, map);
    }

    @Override
    public Observable<Feed<ChargeCardListFeed>> getChargeCardList(String url, Map<String, String> map) {
        return service.getChargeCardList(url, map);
    }

    @Override
    public Observable<Feed<ChargeCardEntity>> getBindScan(String url, Map<String, String> map) {
        return service.getBindScan(url, map);
    }

    @Override
    public Observable<Feed<ChargeCardRuleUrl>> getPaidCardRule(String url, Map<String, String> map) {
        return service.getPaidCardRule(url, map);
    }

    @Override
    public Observable<Feed<ChargeCardDetailFeed>> getCardDetail(String url, Map<String, String> map) {
        return service.getCardDetail(url, map);
    }

    @Override
    public Observable<Feed<ChargeCardEntity>> getCardBind(String url, Map<String, String> map) {
        return service.getCardBind(url, map);
    }

    @Override
    public Observable<Feed<CommonFeed>> getCardRecharge(String url, Map<String, String> map) {
        return service.getCardRecharge(url, map);
    }

    @Override
    public Observable<BaseFeed> getPayResult(String url, Map<String, String> map) {
        return service.getPayResult(url, map);
    }

    @Override
    public Observable<BaseFeed> getAgreeCard(String url, Map<String, String> map) {
        return service.getAgreeCard(url, map);
    }

    @Override
    public Observable<Feed<CardRefundBean>> getCardRefundList(String url, Map<String, String> map) {
        return service.getCardRefundList(url, map);
    }

    /**
     * The refund rule arrives as a Feed<String> payload, unlike the other Feed calls, which carry
     * a bean.
     */
    @Override
    public Observable<Feed<String>> getCardRefundRule(String url, Map<String, String> map) {
        return service.getCardRefundRule(url, map);
    }

    @Override
    public Observable<Feed<ChargeCardAgreementUrl>> getCardRefund(String url, Map<String, String> map) {
        return service.getCardRefund(url, map);
    }


}
