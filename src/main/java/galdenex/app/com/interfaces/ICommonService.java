/*
 * A Retrofit interface for calls shared across screens. Each method is a form-encoded POST to the
 * given path, with params sent as form fields. Replies come in three shapes: the bare base reply,
 * Feed wrapping CommonFeed, or a list feed for areas and tags.
 */
package galdenex.app.com.interfaces;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;

import galdenex.app.com.common.bean.CityFeed;
import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.common.bean.TagFeed;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Shared calls: mobile check, SMS code, version, agreement, areas, tags, tips and plain posts.
 * Every call posts the signed form fields to the given path, relative to URLRoot.API_PATH.
 */
public interface ICommonService {

    @FormUrlEncoded
    @POST
    Observable<Feed<CommonFeed>> getCheckMobile(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Only the base reply comes back, with no data payload.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseFeed> verificationCode(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<CommonFeed>> getVersionInfo(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<CommonFeed>> getAgreement(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<CityFeed> getCityList(@Url String url, @FieldMap Map<String, String> params);

    /**
     * post returns only the base reply, while commonPost wraps a CommonFeed, so use commonPost
     * when any CommonFeed field is needed from the reply.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseFeed> post(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<CommonFeed>> commonPost(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<TagFeed> getTagList(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<CommonFeed>> getTipsInfo(@Url String url, @FieldMap Map<String, String> params);
}
