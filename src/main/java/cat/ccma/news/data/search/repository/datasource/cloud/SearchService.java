/*
 * Retrofit interface for the search endpoint, used by the cloud search store.
 */
package cat.ccma.news.data.search.repository.datasource.cloud;

import cat.ccma.news.data.base.entity.BaseResponseDto;
import cat.ccma.news.data.search.entity.dto.SearchItemDto;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Search cloud service
 */
public interface SearchService {

    /**
     * With encoded set to true, the path is inserted as given, so slashes in it stay path
     * separators and are not escaped.
     */
    @GET("/{url}")
    Observable<BaseResponseDto<SearchItemDto>> search(@Path(encoded = true, value = "url") String url, @QueryMap Map<String, String> queryMap);
}
