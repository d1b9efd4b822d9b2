/*
 * Declares the Retrofit GET call the weather data store uses to fetch a response wrapping
 * HomeItemDto entries.
 */
package cat.ccma.news.data.weather.repository.datasource.cloud;

import cat.ccma.news.data.base.entity.BaseResponseDto;
import cat.ccma.news.data.home.entity.dto.HomeItemDto;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface WeatherService {

  /**
   * With encoded set to true the url is inserted as given, so slashes in it stay path separators
   * instead of being escaped.
   */
  @GET(value = "/{url}")
  Observable<BaseResponseDto<HomeItemDto>>
  getDetail(@Path(value = "url", encoded = true) final String url, @QueryMap final Map<String, String> params);
}
