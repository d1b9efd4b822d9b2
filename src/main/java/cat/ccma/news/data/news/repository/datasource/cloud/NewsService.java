/*
 * Retrofit declaration of the two news GET endpoints. Both take the whole path after the host plus
 * query parameters, and they differ only in the envelope decoded: a single item for detail, a list
 * of items for home.
 */
package cat.ccma.news.data.news.repository.datasource.cloud;

import cat.ccma.news.data.base.entity.BaseResponseDto;
import cat.ccma.news.data.base.entity.BaseResponseSingleDto;
import cat.ccma.news.data.news.entity.dto.NewsDetailDto;
import cat.ccma.news.data.news.entity.dto.NewsHomeDto;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface NewsService {

    /**
     * With encoded = true the path is sent as given, so "a/b" requests /a/b rather than /a%2Fb.
     * The leading slash resolves the path against the host root, ignoring any path in the base
     * URL.
     */
    @GET("/{url}")
    Observable<BaseResponseSingleDto<NewsDetailDto>> getDetail(@Path(value = "url", encoded = true) String url,
                                                            @QueryMap Map<String, String> query);

    @GET("/{url}")
    Observable<BaseResponseDto<NewsHomeDto>> getNewsHome(@Path(value = "url", encoded = true) String url,
                                                         @QueryMap Map<String, String> query);
}
