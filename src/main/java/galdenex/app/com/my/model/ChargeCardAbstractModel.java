/*
 * Abstract contract for the charge card requests: listing cards, a two-step bind, card detail,
 * card rules, recharge, pay-result polling, renewal consent and refunds. Every method takes an
 * endpoint url plus a map of string parameters and returns an RxJava Observable of the response,
 * so callers compose and subscribe while the subclass decides how the request is made.
 * ChargeCardModel is the implementation shown, and it forwards each call to a service. Nothing
 * here enforces an order between the two bind steps, or between a recharge and the pay-result
 * query; callers must sequence them.
 */
package galdenex.app.com.my.model;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_mvp.model.BaseMvpModel;

import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.my.bean.CardRefundBean;
import galdenex.app.com.my.bean.ChargeCardAgreementUrl;
import galdenex.app.com.my.bean.ChargeCardDetailFeed;
import galdenex.app.com.my.bean.ChargeCardEntity;
import galdenex.app.com.my.bean.ChargeCardListFeed;
import galdenex.app.com.my.bean.ChargeCardRuleUrl;

import java.util.Map;

import rx.Observable;

/**
 * Extending BaseMvpModel gives subclasses createService, which ChargeCardModel uses to obtain its
 * service. Results are wrapped as Feed<T> when a payload is expected and come as a bare BaseFeed
 * for getPayResult and getAgreeCard.
 */
public abstract class ChargeCardAbstractModel extends BaseMvpModel {
    /**
     * 第三方服务协议界面-获取数据
     */
    public abstract Observable<Feed<ChargeCardAgreementUrl>> getAgreementUrl(String url, Map<String, String> map);

    /**
     * 充传卡列表
     */

    public abstract Observable<Feed<ChargeCardListFeed>> getChargeCardList(String url, Map<String, String> map);

    /**
     * 绑定充电卡 第一步
     */

    public abstract Observable<Feed<ChargeCardEntity>> getBindScan(String url, Map<String, String> map);

    /**
     * 充传办卡规则
     */

    public abstract Observable<Feed<ChargeCardRuleUrl>> getPaidCardRule(String url, Map<String, String> map);

    /**
     * 卡的列表点击卡详情
     */

    public abstract Observable<Feed<ChargeCardDetailFeed>> getCardDetail(String url, Map<String, String> map);

    /**
     * 绑定充电卡 第二步
     */

    public abstract Observable<Feed<ChargeCardEntity>> getCardBind(String url, Map<String, String> map);


    /**
     * 充值
     */
    public abstract Observable<Feed<CommonFeed>> getCardRecharge(String url, Map<String, String> map);

    /**
     * 通用的支付结果查询接口
     */
    public abstract Observable<BaseFeed> getPayResult(String url, Map<String, String> map);

    /**
     * 续费是同意
     */

    public abstract Observable<BaseFeed> getAgreeCard(String url, Map<String, String> map);




    /**
     * 获取充电卡退款列表
     */

    public abstract Observable<Feed<CardRefundBean>> getCardRefundList(String url, Map<String, String> map);

    /**
     * 退款规则
     */

    public abstract Observable<Feed<String>> getCardRefundRule(String url, Map<String, String> map);
    /**
     * 退款
     */

    public abstract Observable<Feed<ChargeCardAgreementUrl>> getCardRefund(String url, Map<String, String> map);


}
