/*
 * Fetches breaking news over the network and turns it into HomeItem domain objects. The Retrofit
 * service is built lazily on the first call, using the base URL given then, and is reused
 * afterwards. Each response is unwrapped down to its item list and handed to the injected
 * HomeItemDtoMapper.
 */
package cat.ccma.news.data.live.repository.datasource.cloud;

import cat.ccma.news.data.base.entity.BaseResponseDto;
import cat.ccma.news.data.home.entity.dto.HomeItemDto;
import cat.ccma.news.data.home.entity.mapper.HomeItemDtoMapper;
import cat.ccma.news.data.repository.datasource.cloud.CloudDataStore;
import cat.ccma.news.domain.home.model.HomeItem;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class CloudBreakingNewsDataStore extends CloudDataStore
{

	private HomeItemDtoMapper homeItemDtoMapper;
	private BreakingNewsService apiService;

	public CloudBreakingNewsDataStore(HomeItemDtoMapper homeItemDtoMapper) {
		this.homeItemDtoMapper = homeItemDtoMapper;
	}

	public Observable<List<HomeItem>> getBreakingNews(String baseUrl, String url, Map<String, String> queryParams) {
		if (apiService == null) {
			apiService = buildRetrofitJsonWithBaseUrl(baseUrl).create(BreakingNewsService.class);
		}

		return apiService.getBreakingNews(url, queryParams).map(baseResponseDto -> dataToBreakingNews(baseResponseDto));
	}

	private List<HomeItem> dataToBreakingNews(BaseResponseDto<HomeItemDto> baseResponseDto) {
		// If the wrapper, its response or its items is missing, the result is null rather than an
		// empty list.
		if (baseResponseDto != null && baseResponseDto.getResponse() != null
				&& baseResponseDto.getResponse().getItems() != null) {
			List items = baseResponseDto.getResponse().getItems().getItem();
			return homeItemDtoMapper.dataListToModelList(items);
		}
		return null;
	}
}
