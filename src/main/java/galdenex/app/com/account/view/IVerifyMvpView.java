/*
 * Declares nothing of its own; VerifyPresenter calls only inherited methods such as succeed and
 * hideLoading on it.
 */
package galdenex.app.com.account.view;

import business.com.lib_mvp.view.IBaseMvpView;

public interface IVerifyMvpView extends IBaseMvpView {

}
