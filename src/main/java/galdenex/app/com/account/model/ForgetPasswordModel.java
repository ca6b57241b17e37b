/*
 * Implements password reset by passing the company id and parameter map unchanged to the user-info
 * service and returning that service's Observable as it is.
 */
package galdenex.app.com.account.model;

import business.com.lib_base.base.BaseFeed;

import galdenex.app.com.interfaces.IUserInfoService;

import java.util.Map;

import rx.Observable;

public class ForgetPasswordModel extends ForgetPasswordAbstractModel {
    /**
     * The inherited createService supplies this once per model instance, when the field
     * initializer runs during construction.
     */
    private IUserInfoService service = createService(IUserInfoService.class);

    @Override
    public Observable<BaseFeed> forgetPassword(String companyId, Map<String, String> map) {
        return service.forgetPassword(companyId,map);
    }
}
