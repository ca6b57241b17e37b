/*
 * Declares the contract for the login screen's presenter. It covers sign-in, third-party and phone
 * binding, and lookups of agreement, version, tips, user and paid-card-rule data. Each operation
 * takes a company id and a string map and reports to an ILoginMvpView. The class is
 * package-private, so only presenters in this package can extend it.
 */
package galdenex.app.com.account.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import galdenex.app.com.account.view.ILoginMvpView;

import java.util.Map;

abstract class LoginAbstractPresenter extends BaseMvpPresenter<ILoginMvpView> {

    public abstract void Login(String companyId, Map<String, String> map);
    public abstract void verificationCode(String companyId, Map<String, String> map);
    public abstract void bindThirdparty(String companyId, Map<String, String> map);
    public abstract void getAgreement(String companyId, Map<String, String> map);

    public abstract void getVersionInfo(String companyId, Map<String, String> map);
    public abstract void getTipsInfo(String companyId, Map<String, String> map);
    public abstract void userBindPhone(String companyId, Map<String, String> map);

    public abstract void getUserInfo(String companyId, Map<String, String> map);

    public abstract void getPaidCardRule(String companyId, Map<String, String> map);
}
