/*
 * Fetches items from a remote JSON endpoint and turns them into HomeItem domain models.
 * getNewsDetail builds a Retrofit client for the given base URL, creates a WeatherService from it,
 * requests the path with the query map, and maps each response through dataToNewsDetail using the
 * injected mapper.
 */
package cat.ccma.news.data.weather.repository.datasource.cloud;

import cat.ccma.news.data.base.entity.BaseResponseDto;
import cat.ccma.news.data.home.entity.mapper.HomeItemDtoMapper;
import cat.ccma.news.data.repository.datasource.cloud.CloudDataStore;
import cat.ccma.news.domain.home.model.HomeItem;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class CloudWeatherDataStore extends CloudDataStore {

  /**
   * Replaced on every getNewsDetail call, so it always points at the client for the most recent
   * base URL.
   */
  private WeatherService apiService;

  private HomeItemDtoMapper homeItemDtoMapper;

  public CloudWeatherDataStore(HomeItemDtoMapper homeItemDtoMapper) {
    this.homeItemDtoMapper = homeItemDtoMapper;
  }

  /**
   * Returns null rather than an empty list when the wrapper, its response or its items are
   * missing, so subscribers must handle a null emission.
   */
  private List<HomeItem> dataToNewsDetail(final BaseResponseDto items) {
    if(items != null && items.getResponse() != null && items.getResponse().getItems() != null) {
      return homeItemDtoMapper.dataListToModelList(items.getResponse().getItems().getItem());
    }
    return null;
  }

  public Observable<List<HomeItem>> getNewsDetail(String baseUrl, String headerUrl, Map<String, String> params) {
    this.apiService = buildRetrofitJsonWithBaseUrl(baseUrl).create(WeatherService.class);
    return apiService.getDetail(headerUrl, params)
        .map(this::dataToNewsDetail);
  }
}
