/*
 * Declares the presenter contract for order, charging, coupon and ticket requests. Each abstract
 * method takes a request URL and a map of string parameters and returns nothing. A result can
 * therefore reach the screen only through the IOrderMvpView that BaseMvpPresenter is typed on.
 * Subclasses choose which model call and which view callback each request maps to.
 */
package galdenex.app.com.order.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import galdenex.app.com.order.view.IOrderMvpView;

import java.util.Map;

/**
 * No method has a default body, so callers can hold this type while OrderPresenter supplies every
 * request.
 */
public abstract class OrderAbstractPresenter extends BaseMvpPresenter<IOrderMvpView> {

    public abstract void getOrderCheck(String url, Map<String, String> parameters);

    public abstract void getCheckChargeWait(String url, Map<String, String> parameters);

    public abstract void getChargeInfo(String url, Map<String, String> parameters);

    public abstract void getChargeingInfo(String url, Map<String, String> parameters);

    public abstract void getChargeingStop(String url, Map<String, String> parameters);

    public abstract void getOrderDetailInfo(String url, Map<String, String> parameters);

    public abstract void getChargeMerchantList(String url, Map<String, String> parameters);

    public abstract void getOrderList(String url, Map<String, String> parameters);

    public abstract void getTipsInfo(String url, Map<String, String> parameters);

    public abstract void getOrderDetailH5Info(String url, Map<String, String> parameters);

    public abstract void getCouponSites(String url, Map<String, String> parameters);

    public abstract void getPrintTicket(String url, Map<String, String> parameters);

}
