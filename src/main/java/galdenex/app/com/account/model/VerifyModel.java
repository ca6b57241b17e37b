/*
 * Implements user verification by forwarding the company id and field map to the verification
 * service unchanged.
 */
package galdenex.app.com.account.model;

import business.com.lib_base.base.BaseFeed;

import galdenex.app.com.interfaces.IVerifyService;

import java.util.Map;

import rx.Observable;

public class VerifyModel extends VerifyAbstractModel {

    /**
     * This field is package-visible rather than private, and createService produces it when the
     * model is constructed.
     */
    IVerifyService service = createService(IVerifyService.class);

    @Override
    public Observable<BaseFeed> verifyUser(String companyId, Map<String, String> map) {
        return service.verifyUser(companyId,map);
    }
}
