/*
 * Declares the two requests a night-registration presenter must serve, fetching and submitting the
 * info, bound to NightInfosMvpView; each takes a path and a string parameter map.
 */
package galdenex.app.com.my.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import galdenex.app.com.webview.NightInfosMvpView;

import java.util.Map;

public abstract class NightInfosAbstractPresenter extends BaseMvpPresenter<NightInfosMvpView> {
    public abstract void getNightRegesterInfo(String path, Map<String, String> paramsMap);

    public abstract void submitNightRegesterInfo(String path, Map<String, String> paramsMap);
}
