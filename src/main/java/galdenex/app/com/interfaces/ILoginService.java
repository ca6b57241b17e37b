/*
 * A Retrofit interface for sign-in and account linking. Each method is a form-encoded POST to the
 * given path with params as form fields, and the reply comes wrapped in Feed. login and
 * bindThirdparty share LoginFeed, so one handler can read either reply.
 */
package galdenex.app.com.interfaces;

import business.com.lib_base.base.Feed;

import galdenex.app.com.account.bean.BindPhoneFeed;
import galdenex.app.com.account.bean.LoginFeed;
import galdenex.app.com.my.bean.ChargeCardRuleUrl;
import galdenex.app.com.my.bean.UserInfoBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Log-in, phone binding, third-party binding, the user preview and the card rule.
 * Every call posts the signed form fields to the given path, relative to URLRoot.API_PATH.
 */
public interface ILoginService {

    @FormUrlEncoded
    @POST
    Observable<Feed<LoginFeed>> login(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<BindPhoneFeed>> userBindPhone(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<LoginFeed>> bindThirdparty(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<UserInfoBean>> getUserInfo(@Url String url, @FieldMap Map<String, String> params);

    /**
     * This has the same call shape and reply type as IChargeCardService.getPaidCardRule; a caller
     * uses whichever service instance it holds.
     */
    @FormUrlEncoded
    @POST
    Observable<Feed<ChargeCardRuleUrl>> getPaidCardRule(@Url String url, @FieldMap Map<String, String> params);
}
