/*
 * Implements the common model by forwarding every call to an ICommonService instance, with its
 * string argument and parameter map unchanged, and returning that service's Observable as is. The
 * service is built once in the constructor through the base class's createService, so every method
 * on one CommonModel shares it. No caching, mapping or error handling happens here.
 */
package galdenex.app.com.common.model;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;

import galdenex.app.com.common.bean.CityFeed;
import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.common.bean.TagFeed;
import galdenex.app.com.interfaces.ICommonService;

import java.util.Map;

import rx.Observable;

public class CommonModel extends CommonAbstractModel {

    /**
     * Set only in the constructor; all nine methods delegate to it.
     */
    private ICommonService service;

    public CommonModel() {
        // Built here rather than per call, so one service instance serves every request made
        // through this model.
        this.service = createService(ICommonService.class);
    }

    public Observable<Feed<CommonFeed>> getCheckMobile(String type, Map<String, String> parameters) {
        return this.service.getCheckMobile(type, parameters);
    }

    public   Observable<BaseFeed> verificationCode(String type, Map<String, String> parameters){
        return this.service.verificationCode(type, parameters);
    }

    public Observable<Feed<CommonFeed>> getVersionInfo(String type, Map<String, String> parameters) {
        return this.service.getVersionInfo(type, parameters);
    }

    public Observable<Feed<CommonFeed>> getAgreement(String type, Map<String, String> parameters) {
        return this.service.getAgreement(type, parameters);
    }

    public Observable<CityFeed> getCityList(String type, Map<String, String> parameters) {
        return this.service.getCityList(type, parameters);
    }

    public Observable<BaseFeed> post(String url,Map<String, String> parameters){
        return this.service.post(url, parameters);
    }

    public Observable<Feed<CommonFeed>> commonPost(String url, Map<String, String> parameters){
        return this.service.commonPost(url, parameters);
    }

    public Observable<TagFeed> getTagList(String url, Map<String, String> parameters){
        return this.service.getTagList(url,parameters);
    }

    public Observable<Feed<CommonFeed>> getTipsInfo(String type, Map<String, String> parameters){
        return this.service.getTipsInfo(type, parameters);
    }
}
