/*
 * Hands out ApiService instances made by Retrofit. getService resolves the base URL, and
 * getRetrofit returns one cached Retrofit per resolved URL. All of them share one OkHttpClient
 * with 10-second connect, read and write timeouts. Each one returns answers as RxJava Observables
 * and parses JSON with Gson.
 */
package com.talrodor.shoppingguide.network;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Makes the ApiService for a base URL; the system property api.base.url, when set, replaces every base URL. */
public final class ApiClient {

    private static final String BASE_URL_PROPERTY = "api.base.url";
    private static final Map<String, Retrofit> RETROFITS = new HashMap<>();
    private static OkHttpClient httpClient;

    private ApiClient() {
    }

    public static ApiService getService(String baseUrl) {
        return getRetrofit(resolveBaseUrl(baseUrl)).create(ApiService.class);
    }

    private static String resolveBaseUrl(String baseUrl) {
        String override = System.getProperty(BASE_URL_PROPERTY);
        String url = (override != null && override.trim().length() > 0) ? override.trim() : baseUrl;
        // Retrofit rejects a base URL whose path does not end in '/', so one is added when it is
        // missing.
        return url.endsWith("/") ? url : url + "/";
    }

    private static synchronized Retrofit getRetrofit(String baseUrl) {
        Retrofit retrofit = RETROFITS.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(getHttpClient())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RETROFITS.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    /**
     * Called only from the synchronized getRetrofit, so the lock there keeps this lazy creation to
     * a single client.
     */
    private static OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .build();
        }
        return httpClient;
    }
}
