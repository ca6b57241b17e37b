/*
 * A Retrofit interface with one form-encoded POST. The list reply is parsed straight into
 * HuodongFeed rather than wrapped in Feed, and nothing is sent until it is subscribed.
 */
package galdenex.app.com.interfaces;

import galdenex.app.com.huodong.bean.HuodongFeed;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

/**
 * The activity list.
 * Every call posts the signed form fields to the given path, relative to URLRoot.API_PATH.
 */
public interface IHuodongService {

    @FormUrlEncoded
    @POST
    Observable<HuodongFeed> getList(@Url String url, @FieldMap Map<String, String> params);
}
