/*
 * Declares the sign-up data call, which takes a company id and form fields and returns an
 * Observable of a plain BaseFeed result.
 */
package galdenex.app.com.account.model;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_mvp.model.BaseMvpModel;

import java.util.Map;

import rx.Observable;

public abstract class RegisterAbstractModel extends BaseMvpModel {
    public abstract Observable<BaseFeed> register(String companyId, Map<String,String> map);
}
