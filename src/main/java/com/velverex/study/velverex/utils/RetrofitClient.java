/*
 * Provides one Retrofit instance with 20-second connect, read and write timeouts, Gson conversion
 * and RxJava 2 call adapters; create() builds API services from it.
 */
package com.velverex.study.velverex.utils;

import com.velverex.study.velverex.AppConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 单例，服务器地址取自 AppConfig.getBaseUrl()；地址变化时重新创建
 */
public class RetrofitClient {
    private static final int DEFAULT_TIMEOUT = 20;

    private static RetrofitClient instance;

    private final String baseUrl;
    private final Retrofit retrofit;

    private RetrofitClient(String baseUrl) {
        this.baseUrl = baseUrl;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
    }

    public static synchronized RetrofitClient getInstance() {
        String url = AppConfig.getBaseUrl();
        // The base URL is reread on every call, and a changed value replaces the instance.
        // Services created earlier keep pointing at the old server, while new ones use the new
        // server.
        if (instance == null || !instance.baseUrl.equals(url)) {
            instance = new RetrofitClient(url);
        }
        return instance;
    }

    /**
     * Returns a new proxy for the service interface, bound to this instance's base URL.
     */
    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
