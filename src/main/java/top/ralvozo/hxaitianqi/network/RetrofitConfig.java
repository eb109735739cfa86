/*
 * Builds Retrofit service proxies against a base URL taken from the weather.api system property,
 * or a built-in domain when it is unset. The proxies use RxJava2 call adapters and Gson
 * conversion.
 */
package top.ralvozo.hxaitianqi.network;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import top.ralvozo.hxaitianqi.BuildConfig;
import top.ralvozo.hxaitianqi.app.Weather;

/**
 * Retrofit配置
 */

public class RetrofitConfig {
    /**
     * Read once when the class loads, so a later change to the property has no effect. Retrofit
     * rejects a base URL that lacks a trailing slash, so an override must end in '/'.
     */
    private static final String API_DOMAIN = System.getProperty("weather.api", "https://www.weather-api.example/");

    public static HttpClient getApi() {
        return createRetrofit(HttpClient.class, API_DOMAIN);
    }

    /**
     * Each call builds a new Retrofit instance, taking its HTTP client from
     * Weather.getOkHttpClient rather than from getClient below.
     */
    public static <T> T createRetrofit(final Class<T> service, String BASE_URL) {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(Weather.getOkHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(service);
    }

    public static OkHttpClient getClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Bodies are logged only in debug builds; otherwise the interceptor stays at its default
        // level, NONE, and logs nothing.
        if (BuildConfig.debug) {
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        }
        return new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .build();
    }

    public static String getApiDomain() {
        return API_DOMAIN;
    }
}
