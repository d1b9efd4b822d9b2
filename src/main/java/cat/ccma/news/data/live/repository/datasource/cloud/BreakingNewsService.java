package cat.ccma.news.data.live.repository.datasource.cloud;

import cat.ccma.news.data.base.entity.BaseResponseDto;
import cat.ccma.news.data.home.entity.dto.HomeItemDto;

import java.util.Map;

import pe.f_2;
import pe.s_2;
import pe.u_2;

import rx.Observable;

public interface BreakingNewsService {

	/**
	 * Returns the raw response wrapper. CloudBreakingNewsDataStore does the unwrapping and mapping
	 * to HomeItem.
	 */
	@f_2("/{url}") Observable<BaseResponseDto<HomeItemDto>> getBreakingNews(
			@s_2(encoded = true, value = "url") String url, @u_2 Map<String, String> queryParams);
}
