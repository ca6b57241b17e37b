/*
 * Retrofit declaration of the user verification call; it holds no state and only describes how the
 * request is sent.
 */
package galdenex.app.com.interfaces;

import business.com.lib_base.base.BaseFeed;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

/**
 * User verification.
 * Every call posts the signed form fields to the given path, relative to URLRoot.API_PATH.
 */
public interface IVerifyService {

    /**
     * Each map entry becomes one form field of the POST body, and the reply is read into a
     * BaseFeed delivered through the Observable.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseFeed> verifyUser(@Url String url, @FieldMap Map<String, String> params);
}
