/*
 * Declares the shared network calls a model must supply as abstract methods that return
 * Observables: mobile check, verification code, version, agreement, tips, city list, tag list, and
 * two generic posts keyed by url. Each method takes a type, path or url string plus a string
 * parameter map, and yields a feed wrapper that callers subscribe to.
 */
package galdenex.app.com.common.model;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_mvp.model.BaseMvpModel;

import galdenex.app.com.common.bean.CityFeed;
import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.common.bean.TagFeed;

import java.util.Map;

import rx.Observable;

abstract public class CommonAbstractModel extends BaseMvpModel {
    abstract public Observable<Feed<CommonFeed>> getCheckMobile(String mobile, Map<String, String> parameters);
    abstract public   Observable<BaseFeed> verificationCode(String type, Map<String, String> parameters);
    abstract public Observable<Feed<CommonFeed>> getVersionInfo(String type,  Map<String, String> parameters);
    abstract public Observable<Feed<CommonFeed>> getAgreement(String type,  Map<String, String> parameters);
    abstract public Observable<CityFeed> getCityList(String province, Map<String, String> parameters);
    /**
     * post yields a bare BaseFeed, while commonPost yields Feed<CommonFeed>, so callers pick the
     * one matching the shape they expect back.
     */
    abstract public Observable<BaseFeed> post(String url,Map<String, String> parameters);
    abstract public Observable<Feed<CommonFeed>> commonPost(String url, Map<String, String> parameters);
    abstract public Observable<TagFeed> getTagList(String url, Map<String, String> parameters);
    abstract public Observable<Feed<CommonFeed>> getTipsInfo(String type, Map<String, String> parameters);
}
