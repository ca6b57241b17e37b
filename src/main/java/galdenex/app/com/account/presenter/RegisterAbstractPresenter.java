/*
 * Declares the operations a registration-screen presenter must provide, from sign-up and its
 * verification steps through login and account removal. Each takes a company id and a request map,
 * and results go to an IRegisterMvpView. The class is package-private, so only this package can
 * extend it.
 */
package galdenex.app.com.account.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import galdenex.app.com.account.view.IRegisterMvpView;

import java.util.Map;

abstract class RegisterAbstractPresenter extends BaseMvpPresenter<IRegisterMvpView> {

    public abstract void register(String companyId, Map<String, String> map);

    public abstract void verificationCode(String companyId, Map<String, String> map);

    public abstract void checkMobile(String companyId, Map<String, String> map);

    public abstract void getAgreement(String companyId, Map<String, String> map);

    public abstract void Login(String companyId, Map<String, String> map);

    public abstract void accountDestroy(String companyId, Map<String, String> map);

}
