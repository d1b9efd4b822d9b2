package cat.ccma.news.data.repository.datasource.cloud;

import cat.ccma.news.data.live.entity.LiveChannelDtoDeserializer;
import cat.ccma.news.data.live.entity.dto.LiveChannelDto;

import com.google.gson.GsonBuilder;

import ee.a_2;

import java.net.CookiePolicy;

import ke.c0_2;
import ke.h_2;

import le.i_2;

import n7.d_2;

import rd.z_2;

public class CloudDataStore {

    private a_2 provideHttpLoggingInterceptor() {
        a_2 logging =
                new a_2(message -> d_2.a(message));

        logging.d(a_2.a_3.NONE);

        return logging;
    }

    /**
     * Each call makes a new client builder with its own CookieProxyManager. Cookies still end up
     * in the single WebView cookie store, so all clients share them.
     */
    private z_2.a_2 provideOkHttpCommonClient() {
        z_2.a_2 client = new z_2.a_2()
                .e(new CookieProxyManager(null, CookiePolicy.ACCEPT_ALL))
                .a(provideHttpLoggingInterceptor());

        return client;
    }

    private c0_2.b_2 provideRetrofitBuilder(h_2.a_2 converter, String url) {
        return new c0_2.b_2()
                .c(url)
                .b(converter)
                .a(i_2.d());
    }

    /**
     * Each call builds a new client and Retrofit instance. Callers should keep the result, as
     * CloudPerMesTardDataStore does, instead of rebuilding per request.
     */
    protected c0_2 buildRetrofitJsonWithBaseUrl(String baseUrl) {
        return provideRetrofitBuilder(ne.a_2.f(), baseUrl)
                .g(provideOkHttpCommonClient().c())
                .e();
    }

    /**
     * Same as above, but the Gson converter gets LiveChannelDtoDeserializer for LiveChannelDto;
     * other types parse normally.
     */
    protected c0_2 buildRetrofitJsonWithBaseUrlAndDeserializer(String baseUrl) {
        return provideRetrofitBuilder(ne.a_2.g(new GsonBuilder()
                                                                    .c(
                                                                            LiveChannelDto.class,
                                                                            new LiveChannelDtoDeserializer()).b()),
                                      baseUrl)
                .g(provideOkHttpCommonClient().c())
                .e();
    }

    protected c0_2 buildRetrofitWithConverterBaseUrl(h_2.a_2 converterFactory, String baseUrl) {
        return provideRetrofitBuilder(converterFactory, baseUrl)
                .g(provideOkHttpCommonClient().c())
                .e();
    }
}
