/*
 * Retrofit interface for three GET calls whose whole relative path comes from the caller; add and
 * remove expect a single response with no payload, check a list of items.
 */
package cat.ccma.news.data.permestard.repository.cloud;

import cat.ccma.news.data.base.entity.BaseResponseDto;
import cat.ccma.news.data.base.entity.BaseResponseSingleDto;
import cat.ccma.news.data.permestard.entity.dto.PerMesTardDto;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface PerMesTardService {
    /**
     * encoded = true leaves slashes in url unescaped so a multi-segment path works, and the
     * leading slash resolves it from the base URL's host root.
     */
    @GET("/{url}")
    Observable<BaseResponseSingleDto<Void>> add(@Path(value = "url", encoded = true) String url, @QueryMap Map<String,String> queryParams);

    @GET("/{url}")
    Observable<BaseResponseSingleDto<Void>> remove(@Path(value = "url", encoded = true) String url, @QueryMap Map<String, String> queryParams);

    @GET("/{url}")
    Observable<BaseResponseDto<PerMesTardDto>> check(@Path(value = "url", encoded = true) String url, @QueryMap Map<String, String> queryParams);
}
