/*
 * Declares the password-reset data call, which takes a company id and a map of form fields and
 * returns an Observable BaseFeed result.
 */
package galdenex.app.com.account.model;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_mvp.model.BaseMvpModel;

import java.util.Map;

import rx.Observable;

public abstract class ForgetPasswordAbstractModel extends BaseMvpModel {
    public abstract Observable<BaseFeed> forgetPassword(String companyId, Map<String,String> map);
}
