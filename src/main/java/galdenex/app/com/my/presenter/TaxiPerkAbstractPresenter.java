/*
 * Declares ten abstract request methods for a taxi-perk screen's presenter, bound to
 * ITaxiPerkMvpView through BaseMvpPresenter. Each takes a request path plus a map of string
 * parameters and returns nothing, so a subclass must report every result through the view.
 */
package galdenex.app.com.my.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import galdenex.app.com.my.view.ITaxiPerkMvpView;

import java.util.Map;

/**
 * Which model serves each request, and which view callback gets its reply, is left entirely to the
 * subclass.
 */
public abstract class TaxiPerkAbstractPresenter extends BaseMvpPresenter<ITaxiPerkMvpView> {
    public abstract void getTaxiSubsiDy(String path, Map<String, String> paramsMap);

    public abstract void getRefundPackageList(String path, Map<String, String> paramsMap);

    public abstract void getContractUrl(String path, Map<String, String> paramsMap);

    public abstract void getRefundPackage(String path, Map<String, String> paramsMap);

    public abstract void getTaxiPerkData(String path, Map<String, String> paramsMap);

    public abstract void getMyPackageList(String path, Map<String, String> paramsMap);

    public abstract void getCardBuyPagecke(String path, Map<String, String> paramsMap);

    public abstract void getPackageRefundRule(String path, Map<String, String> paramsMap);

    public abstract void getPackageApplyRefund(String path, Map<String, String> paramsMap);

    public abstract void getSaveRefund(String path, Map<String, String> paramsMap);
}
