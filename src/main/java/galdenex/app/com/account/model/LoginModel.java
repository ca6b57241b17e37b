/*
 * Fulfils the login data contract by sending each call to a single login service instance. The
 * company id and parameter map pass through untouched, and the service's Observable is returned
 * directly, so subscribing to it is left to the presenter.
 */
package galdenex.app.com.account.model;

import business.com.lib_base.base.Feed;

import galdenex.app.com.account.bean.BindPhoneFeed;
import galdenex.app.com.account.bean.LoginFeed;
import galdenex.app.com.interfaces.ILoginService;
import galdenex.app.com.my.bean.ChargeCardRuleUrl;
import galdenex.app.com.my.bean.UserInfoBean;

import java.util.Map;

import rx.Observable;

public class LoginModel extends LoginAbstractModel {

    /**
     * Each LoginModel creates this through the inherited createService. A presenter that holds two
     * LoginModel instances therefore holds two separate service fields.
     */
    private ILoginService service = createService(ILoginService.class);

    @Override
    public Observable<Feed<LoginFeed>> login(String companyId, Map<String, String> map) {
        return service.login(companyId, map);
    }

    @Override
    public Observable<Feed<BindPhoneFeed>> userBindPhone(String companyId, Map<String, String> map) {
        return service.userBindPhone(companyId, map);
    }

    @Override
    public Observable<Feed<LoginFeed>> bindThirdparty(String companyId, Map<String, String> map) {
        return service.bindThirdparty(companyId, map);
    }

    @Override
    public Observable<Feed<UserInfoBean>> getUserInfo(String companyId, Map<String, String> map) {
        return service.getUserInfo(companyId, map);
    }

    @Override
    public Observable<Feed<ChargeCardRuleUrl>> getPaidCardRule(String companyId, Map<String, String> map) {
        return service.getPaidCardRule(companyId, map);
    }
}
