package com.calsatro.service;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Builds a plain Retrofit client for another host. Unlike ServiceUtil.getProxy, each call makes
 * its own Retrofit and the calls do not go through ProxyHandler's token retry.
 */
class ServiceFactory {

    static <T> T createServiceFrom(Class<T> serviceClass, String url) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(50, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(url)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(MyGsonConverterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }
}
