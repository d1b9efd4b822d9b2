/*
 * Base class for remote data stores that builds Retrofit instances with an RxJava call adapter and
 * an OkHttp client carrying a cookie jar and a logging interceptor. Subclasses choose the
 * converter: plain Gson, Gson with a custom deserializer for live channel items, or any converter
 * factory they pass in. Each build call creates a new client and a new Retrofit, so subclasses
 * keep the services they create instead of rebuilding them per request.
 */
package cat.ccma.news.data.repository.datasource.cloud;

import cat.ccma.news.data.live.entity.LiveChannelDtoDeserializer;
import cat.ccma.news.data.live.entity.dto.LiveChannelDto;

import com.google.gson.GsonBuilder;

import okhttp3.logging.HttpLoggingInterceptor;

import java.net.CookiePolicy;

import retrofit2.Retrofit;
import retrofit2.Converter;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import logging.Logger;

import okhttp3.OkHttpClient;

public class CloudDataStore {

    private HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        HttpLoggingInterceptor logging =
                new HttpLoggingInterceptor(message -> Logger.log(message));

        // Level NONE makes the interceptor log nothing; raising it sends request and response
        // lines to Logger.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        return logging;
    }

    private OkHttpClient.Builder provideOkHttpCommonClient() {
        // The cookie manager ignores the null store and keeps cookies in the WebView store, so
        // cookies set through these clients are also visible to WebViews.
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .cookieJar(new CookieProxyManager(null, CookiePolicy.ACCEPT_ALL))
                .addInterceptor(provideHttpLoggingInterceptor());

        return client;
    }

    private Retrofit.Builder provideRetrofitBuilder(Converter.Factory converter, String url) {
        // Retrofit rejects a base URL whose path does not end with a slash, so callers must pass
        // one in that form.
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(converter)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());
    }

    protected Retrofit buildRetrofitJsonWithBaseUrl(String baseUrl) {
        return provideRetrofitBuilder(retrofit2.converter.gson.GsonConverterFactory.create(), baseUrl)
                .client(provideOkHttpCommonClient().build())
                .build();
    }

    protected Retrofit buildRetrofitJsonWithBaseUrlAndDeserializer(String baseUrl) {
        // The deserializer applies only to LiveChannelDto; every other type uses Gson's default
        // binding.
        return provideRetrofitBuilder(retrofit2.converter.gson.GsonConverterFactory.create(new GsonBuilder()
                                                                    .registerTypeAdapter(
                                                                            LiveChannelDto.class,
                                                                            new LiveChannelDtoDeserializer()).create()),
                                      baseUrl)
                .client(provideOkHttpCommonClient().build())
                .build();
    }

    protected Retrofit buildRetrofitWithConverterBaseUrl(Converter.Factory converterFactory, String baseUrl) {
        return provideRetrofitBuilder(converterFactory, baseUrl)
                .client(provideOkHttpCommonClient().build())
                .build();
    }
}
