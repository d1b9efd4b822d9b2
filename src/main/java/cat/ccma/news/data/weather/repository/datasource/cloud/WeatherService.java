package cat.ccma.news.data.weather.repository.datasource.cloud;

import cat.ccma.news.data.base.entity.BaseResponseDto;
import cat.ccma.news.data.home.entity.dto.HomeItemDto;

import java.util.Map;

import pe.f_2;
import pe.s_2;
import pe.u_2;

import rx.Observable;

public interface WeatherService {

  /**
   * The url segment is marked encoded, so callers pass it already encoded.
   */
  @f_2(value = "/{url}")
  Observable<BaseResponseDto<HomeItemDto>>
  getDetail(@s_2(value = "url", encoded = true) final String url, @u_2 final Map<String, String> params);
}
