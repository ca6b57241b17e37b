/*
 * Declares the requests a charge-card presenter must serve, bound to IChargeCradMvpView through
 * BaseMvpPresenter. Each abstract method takes a request path and a map of string parameters and
 * returns nothing, so any result has to reach the view through callbacks in the subclass.
 */
package galdenex.app.com.my.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import galdenex.app.com.my.view.IChargeCradMvpView;

import java.util.Map;

public abstract class ChargeCardAbstractPresenter extends BaseMvpPresenter<IChargeCradMvpView> {
    public abstract void getCardBind(String path, Map<String, String> paramsMap);

    /**
     * In ChargeCardPresenter a new call here cancels the list request still running.
     */
    public abstract void getChargeCardList(String path, Map<String, String> paramsMap);

    public abstract void getbindScan(String path, Map<String, String> paramsMap);

    public abstract void getPayResult(String path, Map<String, String> paramsMap);

    public abstract void getCardDetail(String path, Map<String, String> paramsMap);

    public abstract void getAgreementUrl(String path, Map<String, String> paramsMap);

    public abstract void getPaidCardRule(String path, Map<String, String> paramsMap);

    public abstract void getUserInfo(String path, Map<String, String> paramsMap);

    public abstract void getCardRecharge(String path, Map<String, String> paramsMap);

    public abstract void getAgreeCard(String path, Map<String, String> paramsMap);

    public abstract void getCardRefund(String path, Map<String, String> paramsMap);

    public abstract void getCardRefundRule(String path, Map<String, String> paramsMap);

    public abstract void getCardRefundList(String path, Map<String, String> paramsMap);


}
