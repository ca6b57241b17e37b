/*
 * Defines the operations that a password-reset presenter offers its view. Each one takes a company
 * id and a request-field map and returns nothing; outcomes reach an IForgetPasswordMvpView
 * instead.
 */
package galdenex.app.com.account.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import galdenex.app.com.account.view.IForgetPasswordMvpView;

import java.util.Map;

public abstract class ForgetPasswordAbstractPresenter extends BaseMvpPresenter<IForgetPasswordMvpView> {
    public abstract void forgetPassword(String companyId, Map<String,String> map);

    public abstract void verificationCode(String companyId, Map<String,String> map);

    public abstract void checkMobile(String companyId, Map<String,String> map);
}
