/*
 * Callbacks that hand charge-card results to a screen. The card list and one card's detail arrive
 * as their own feed types, and the rule and agreement URLs each arrive wrapped in a Feed.
 */
package galdenex.app.com.my.view;

import business.com.lib_base.base.Feed;
import business.com.lib_mvp.view.IBaseMvpView;

import galdenex.app.com.my.bean.ChargeCardAgreementUrl;
import galdenex.app.com.my.bean.ChargeCardDetailFeed;
import galdenex.app.com.my.bean.ChargeCardListFeed;
import galdenex.app.com.my.bean.ChargeCardRuleUrl;

public interface IChargeCradMvpView extends IBaseMvpView {
    void getChargeCardList(ChargeCardListFeed data);
    void getCardDetail(ChargeCardDetailFeed data);
    void getPaidCardRule(Feed<ChargeCardRuleUrl> data);
    void getAgreementUrl(Feed<ChargeCardAgreementUrl> data);
}
