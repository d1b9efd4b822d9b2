/*
 * Contract for fetching a geolocation result as one string from a service address.
 */
package cat.ccma.news.domain.live.repository;

import cat.ccma.news.domain.repository.Repository;

import rx.Observable;

public interface GeolocationRepository extends Repository {

  Observable<String> getGeolocation(String baseUrl, String url);
}
