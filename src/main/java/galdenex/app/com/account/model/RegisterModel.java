/*
 * Implements sign-up by passing the company id and parameter map straight to the registration
 * service and returning its Observable.
 */
package galdenex.app.com.account.model;

import business.com.lib_base.base.BaseFeed;

import galdenex.app.com.interfaces.IRegisterService;

import java.util.Map;

import rx.Observable;

public class RegisterModel extends RegisterAbstractModel {

    /**
     * The inherited createService builds this once per model instance, when the object is
     * constructed.
     */
    private IRegisterService service = createService(IRegisterService.class);

    @Override
    public Observable<BaseFeed> register(String companyId, Map<String, String> map) {
        return service.register(companyId,map);
    }
}
