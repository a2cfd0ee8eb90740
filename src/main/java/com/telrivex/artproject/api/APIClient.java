package com.telrivex.artproject.api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instances behind ApiUtils. The base URL is APIConstants.BASE_URL unless the
 * system property "artproject.baseUrl" names another server (e.g.
 * http://127.0.0.1:8080/apis/android_v1.1/). Each instance is cached and rebuilt only when the
 * resolved base URL changes.
 *
 * Gson is the only converter on purpose: savePostApi is typed Call&lt;String&gt;, and its caller
 * recognises a finished upload by the Gson error that a JSON object answer produces there. A
 * scalars converter in front of Gson would hand that String to onResponse instead.
 */
public class APIClient {

    private static final String BASE_URL_PROPERTY = "artproject.baseUrl";

    private static final long CONNECT_TIMEOUT_SECONDS = 60;
    // Uploads carry up to five files (videos too), so reading and writing get more time.
    private static final long READ_TIMEOUT_SECONDS = 180;
    private static final long WRITE_TIMEOUT_SECONDS = 180;

    private static OkHttpClient okHttpClient;
    private static Retrofit retrofit;
    private static String retrofitBaseUrl;
    private static Retrofit retrofitFAQ;
    private static String retrofitFAQBaseUrl;

    public static synchronized Retrofit getClient() {
        String baseUrl = resolveBaseUrl();
        if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
            retrofit = buildRetrofit(baseUrl);
            retrofitBaseUrl = baseUrl;
        }
        return retrofit;
    }

    /**
     * Used only for the FAQ list. No separate FAQ server is configured, so it talks to the same
     * base URL as getClient().
     */
    public static synchronized Retrofit getClientFAQ() {
        String baseUrl = resolveBaseUrl();
        if (retrofitFAQ == null || !baseUrl.equals(retrofitFAQBaseUrl)) {
            retrofitFAQ = buildRetrofit(baseUrl);
            retrofitFAQBaseUrl = baseUrl;
        }
        return retrofitFAQ;
    }

    /**
     * The system property if it is set and not blank, otherwise APIConstants.BASE_URL. Retrofit
     * needs a base URL ending in "/", so one is appended when missing.
     */
    private static String resolveBaseUrl() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY);
        if (baseUrl == null || baseUrl.trim().isEmpty()) {
            baseUrl = APIConstants.BASE_URL;
        }
        baseUrl = baseUrl.trim();
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        return baseUrl;
    }

    private static Retrofit buildRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                // Callbacks touch views: deliver them on the main thread, as Retrofit does by itself
                // only when it recognises the Dalvik VM (not under a JVM test runner).
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .build();
    }

    private static OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .build();
        }
        return okHttpClient;
    }
}
