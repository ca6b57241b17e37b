/*
 * Defines the data calls that the login flow relies on. Each one takes a company id and a string
 * map of request fields, and returns an Observable of a Feed that wraps a bean. Presenters
 * subscribe to these Observables, and an implementation decides where they come from.
 */
package galdenex.app.com.account.model;

import business.com.lib_base.base.Feed;
import business.com.lib_mvp.model.BaseMvpModel;

import galdenex.app.com.account.bean.BindPhoneFeed;
import galdenex.app.com.account.bean.LoginFeed;
import galdenex.app.com.my.bean.ChargeCardRuleUrl;
import galdenex.app.com.my.bean.UserInfoBean;

import java.util.Map;

import rx.Observable;

public abstract class LoginAbstractModel extends BaseMvpModel {
    public abstract Observable<Feed<LoginFeed>> login(String companyId, Map<String, String> map);

    public abstract Observable<Feed<BindPhoneFeed>> userBindPhone(String companyId, Map<String, String> map);

    /**
     * Returns the same LoginFeed payload type as login, so the presenter can treat a successful
     * third-party binding like a normal sign-in.
     */
    public abstract Observable<Feed<LoginFeed>> bindThirdparty(String companyId, Map<String, String> map);

    public abstract Observable<Feed<UserInfoBean>> getUserInfo(String companyId, Map<String, String> map);

    public abstract Observable<Feed<ChargeCardRuleUrl>> getPaidCardRule(String companyId, Map<String, String> map);

}
