/*
 * Presenter contract bound to HuodongMvpView. It declares three request methods, and each takes a
 * url and a map of string parameters.
 */
package galdenex.app.com.huodong.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import galdenex.app.com.huodong.view.HuodongMvpView;

import java.util.Map;

public abstract class HuodongAbstractPresenter extends BaseMvpPresenter<HuodongMvpView> {
    public abstract void getList(String url, Map<String, String> params);
    public abstract void commonPost(String url, Map<String, String> params);
    public abstract void post(String url, Map<String, String> params);
}
