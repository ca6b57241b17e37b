/*
 * Declares the privacy-policy presenter contract: a single agreement fetch whose result goes to an
 * IPrivacyPolicyMvpView. The class is package-private, so only this package can extend it.
 */
package galdenex.app.com.account.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import galdenex.app.com.account.view.IPrivacyPolicyMvpView;

import java.util.Map;

abstract class PrivacyPolicyAbstractPresenter extends BaseMvpPresenter<IPrivacyPolicyMvpView> {
    public abstract void getAgreement(String companyId, Map<String, String> map);

}
