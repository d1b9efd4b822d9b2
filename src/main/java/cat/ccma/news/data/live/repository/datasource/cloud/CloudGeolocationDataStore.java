/*
 * Requests geolocation from the network and emits just the geo string taken from the returned DTO.
 */
package cat.ccma.news.data.live.repository.datasource.cloud;

import cat.ccma.news.data.live.entity.dto.GeolocationDto;
import cat.ccma.news.data.repository.datasource.cloud.CloudDataStore;

import rx.Observable;

public class CloudGeolocationDataStore extends CloudDataStore {

	private GeolocationService geolocationService;

	public CloudGeolocationDataStore() {
	}

	public Observable<String> geolocation(String baseUrl, String url) {
		// Must run before the request: it creates the Retrofit service on the first call, using
		// that call's base URL, and keeps it for later calls.
		checkApiService(baseUrl);
		return geolocationService.geolocation(url).map(GeolocationDto::getGeo);
	}

	private void checkApiService(String baseUrl) {
		if (geolocationService == null) {
			geolocationService = buildRetrofitJsonWithBaseUrl(baseUrl).create(GeolocationService.class);
		}
	}
}
