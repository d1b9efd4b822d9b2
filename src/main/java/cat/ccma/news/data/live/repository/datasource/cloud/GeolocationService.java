/*
 * Retrofit endpoint that GETs a caller-given path, inserted unescaped, and parses the body as a
 * GeolocationDto.
 */
package cat.ccma.news.data.live.repository.datasource.cloud;

import cat.ccma.news.data.live.entity.dto.GeolocationDto;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface GeolocationService {

	@GET("/{url}") Observable<GeolocationDto> geolocation(@Path(encoded = true, value = "url") String url);
}
