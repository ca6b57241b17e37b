/*
 * Declares the verify-user request for presenters bound to IVerifyMvpView; subscribe is empty, so
 * work starts only when verifyUser is called.
 */
package galdenex.app.com.account.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import galdenex.app.com.account.view.IVerifyMvpView;

import java.util.Map;

public abstract class VerifyAbstractPresenter extends BaseMvpPresenter<IVerifyMvpView> {

    @Override
    public void subscribe() {

    }

    public abstract void verifyUser(String url, Map<String, String> params);

}
