/*
 * Sets up and holds the app's Retrofit access. The constructor builds one shared OkHttpClient
 * whose second interceptor forwards to whichever Interceptor was last set, then calls configure
 * for the configured host. createService and createServiceAt produce services that run through
 * that shared client. createPlainService instead uses a separate client that never sees the custom
 * interceptor. Each client logs bodies into a logger that discards them.
 */
package com.torbelor.model.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torbelor.model.AppConfig;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiService {
    /**
     * Shared client for createService and createServiceAt, built once and reused across every
     * configure call.
     */
    private final OkHttpClient httpClient;
    private Retrofit retrofit;
    /**
     * Read on each request, not when the client is built, so setInterceptor affects services that
     * already exist. When it is null, requests pass straight through.
     */
    private Interceptor interceptor;

    public ApiService(AppConfig appConfig) {
        httpClient = new OkHttpClient.Builder()
                .addInterceptor(createLoggingInterceptor())
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        return interceptor != null
                                ? interceptor.intercept(chain)
                                : chain.proceed(chain.request());
                    }
                })
                .build();

        // Must run in the constructor, because plainRetrofit and retrofit are only assigned here
        // and the create methods would otherwise hit null.
        configure(appConfig.getHost());
    }

    /**
     * @brief 重新配置
     */
    public void configure(Host host) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(host.getBaseUrl())
                .client(createHttpClient())
                .addConverterFactory(GsonConverterFactory.create(createGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());

        // Built before the client is replaced below, so this instance keeps the fresh logging-only
        // client without the custom interceptor.
        plainRetrofit = builder.build();

        // Reuses the same builder with its base URL and factories, and only swaps the client for
        // the shared intercepting one.
        builder.client(httpClient);
        retrofit = builder.build();
    }

    public void setInterceptor(Interceptor interceptor) {
        this.interceptor = interceptor;
    }

    public <T> T createService(Class<T> serviceClass) {
        // The service is bound to the Retrofit current at this call. A later configure does not
        // move it to the new host.
        return retrofit.create(serviceClass);
    }

    public <T> T createServiceAt(String url, Class<T> serviceClass) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(url)
                .client(createHttpClient())
                .addConverterFactory(GsonConverterFactory.create(createGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());

        // The later client call replaces the earlier one, so services made here also pass through
        // the shared client and its custom interceptor.
        builder.client(httpClient);
        return builder.build().create(serviceClass);
    }

    /**
     * @brief 创建使用不带自定义Interceptor的HttpClient的Service
     */
    private Retrofit plainRetrofit;
    /**
     * plainRetrofit is assigned in configure, which the constructor always calls before this can
     * run.
     */
    public <T> T createPlainService(Class<T> serviceClass) {
        return plainRetrofit.create(serviceClass);
    }

    private OkHttpClient createHttpClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(createLoggingInterceptor())
                .build();
    }

    /**
     * Static so code outside the class can decode JSON with the same model adapters that Retrofit
     * uses.
     */
    public static Gson createGson() {
        return new GsonBuilder()
                .registerTypeAdapterFactory(GsonAdapterFactory.createFactory())
                .create();
    }

    private HttpLoggingInterceptor createLoggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor =
                new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        // 不输出日志
                    }
                });

        // BODY level still reads whole request and response bodies, even though the logger above
        // throws the text away.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        return loggingInterceptor;
    }

    public OkHttpClient getHttpClient() {
        return httpClient;
    }
}
