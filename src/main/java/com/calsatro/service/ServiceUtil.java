/*
 * Creates Retrofit service interfaces wrapped in a retrying proxy. getRetrofit builds one shared
 * Retrofit with a 50 s connect timeout, the RxJava2 call adapter and the Gson-based converter.
 * getProxy wraps the generated service in a dynamic proxy backed by a new ProxyHandler. Callers
 * reach it through the lazily created getInstance singleton.
 */
package com.calsatro.service;

import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ServiceUtil {

    private static Retrofit sRetrofit;
    private static final Object mRetrofitLock = new Object();

    private static ServiceUtil instance;

    private static Retrofit getRetrofit(String baseUrl) {
        // Double-checked creation: only the first call's baseUrl is used, and later calls get the
        // same instance whatever URL they pass.
        if (sRetrofit == null) {
            synchronized (mRetrofitLock) {
                if (sRetrofit == null) {
                    OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
                    okHttpBuilder.connectTimeout(50, TimeUnit.SECONDS);

                    sRetrofit = new Retrofit.Builder()
                            .client(okHttpBuilder.build())
                            .baseUrl(baseUrl)
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(MyGsonConverterFactory.create())
                            .build();
                }
            }
        }
        return sRetrofit;
    }


    public <T> T getProxy(final Class<T> t, String baseUrl) {
        Retrofit retrofit = getRetrofit(baseUrl);
        T serverApi = retrofit.create(t);
        // Each proxy gets its own ProxyHandler, so retry counts and the token flag are kept per
        // proxy, while the refresh timestamp is shared.
        Object oo = Proxy.newProxyInstance(t.getClassLoader(), new Class<?>[]{t}, new ProxyHandler(serverApi));
        return (T) oo;

    }

    public static ServiceUtil getInstance() {
        if (instance == null) {
            synchronized (ServiceUtil.class) {
                if (instance == null) {
                    instance = new ServiceUtil();
                }
            }
        }
        return instance;
    }
}
