/*
 * Implements the domain GeolocationRepository by delegating to the cloud geolocation store, which
 * fetches the geolocation DTO and emits only its geo string. Nothing is cached or changed at this
 * layer.
 */
package cat.ccma.news.data.live.repository;

import cat.ccma.news.data.live.repository.datasource.cloud.CloudGeolocationDataStore;
import cat.ccma.news.domain.live.repository.GeolocationRepository;

import rx.Observable;

public class GeolocationDataRepository implements GeolocationRepository {

	private final CloudGeolocationDataStore cloudGeolocationDataStore;

	public GeolocationDataRepository(CloudGeolocationDataStore cloudGeolocationDataStore) {
		this.cloudGeolocationDataStore = cloudGeolocationDataStore;
	}

	@Override
	public Observable<String> getGeolocation(String baseUrl, String url) {
		return cloudGeolocationDataStore.geolocation(baseUrl, url);
	}
}
