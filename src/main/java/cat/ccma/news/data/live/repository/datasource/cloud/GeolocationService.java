package cat.ccma.news.data.live.repository.datasource.cloud;

import cat.ccma.news.data.live.entity.dto.GeolocationDto;

import pe.f_2;
import pe.s_2;

import rx.Observable;

public interface GeolocationService {

	/**
	 * CloudGeolocationDataStore reads only the geo field from this DTO.
	 */
	@f_2("/{url}") Observable<GeolocationDto> geolocation(@s_2(encoded = true, value = "url") String url);
}
