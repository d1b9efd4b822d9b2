/*
 * Retrofit declaration of the popular news GET endpoint. It decodes a list envelope of HomeItemDto
 * from any path under the host, with arbitrary query parameters.
 */
package cat.ccma.news.data.news.repository.datasource.cloud;

import cat.ccma.news.data.base.entity.BaseResponseDto;
import cat.ccma.news.data.home.entity.dto.HomeItemDto;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface PopularNewsService {

    /**
     * Each query map entry is appended as a query parameter, and the path is sent unescaped as in
     * NewsService.
     */
    @GET("/{url}")
    Observable<BaseResponseDto<HomeItemDto>> getPopularNews(@Path(value = "url", encoded = true) String url,
                                                          @QueryMap Map<String, String> query);

}
