/*
 * Retrofit endpoint that fetches breaking news as home-item DTOs wrapped in a base response.
 */
package cat.ccma.news.data.live.repository.datasource.cloud;

import cat.ccma.news.data.base.entity.BaseResponseDto;
import cat.ccma.news.data.home.entity.dto.HomeItemDto;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface BreakingNewsService {

	/**
	 * encoded = true inserts url unescaped, so any slashes in it stay path separators.
	 */
	@GET("/{url}") Observable<BaseResponseDto<HomeItemDto>> getBreakingNews(
			@Path(encoded = true, value = "url") String url, @QueryMap Map<String, String> queryParams);
}
