/*
 * createService builds a fresh Retrofit on every call, with Gson for bodies and the RxJava adapter
 * so service methods can return Observables; nothing is cached, so each call yields a new client
 * and service.
 */
package business.com.lib_mvp.model;

import business.com.commonutils.global.URLRoot;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * A model reaches the backend through Retrofit services on URLRoot.API_PATH.
 */
public abstract class BaseMvpModel {

    protected <S> S createService(Class<S> serviceClass) {
        return new Retrofit.Builder()
                .baseUrl(URLRoot.API_PATH)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(serviceClass);
    }
}
