/*
 * Retrofit GET endpoint that fetches an about item at a caller-given path and emits the response
 * body as a String.
 */
package cat.ccma.news.data.settings.about.datasource.cloud;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface AboutService {

    @GET("/{url}")
    Observable<String> getAboutItem(@Path(value = "url", encoded = true) String url, @QueryMap Map<String, String> params);

}
