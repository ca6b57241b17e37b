/*
 * Defines the presenter contract for the common view: fetching version info, requesting a
 * verification code and loading cities, each from a url and a parameter map.
 */
package galdenex.app.com.common.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import galdenex.app.com.common.view.ICommonInfoMvpView;

import java.util.Map;

public abstract class CommonAbstractPresenter extends BaseMvpPresenter<ICommonInfoMvpView> {
    abstract public void getVersionInfo(String url, Map<String, String> parameters);
    abstract public  void verificationCode(String url,Map<String, String> parameters);
    abstract public void getCityList(String url, Map<String, String> parameters);
}
