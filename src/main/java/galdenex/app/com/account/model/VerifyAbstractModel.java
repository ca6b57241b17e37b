/*
 * Declares the user-verification data call, which takes a company id and request fields and
 * returns an Observable BaseFeed.
 */
package galdenex.app.com.account.model;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_mvp.model.BaseMvpModel;

import java.util.Map;

import rx.Observable;

public abstract class  VerifyAbstractModel extends BaseMvpModel {
    public abstract Observable<BaseFeed> verifyUser(String companyId, Map<String,String> map);
}
