/*
 * Contract for fetching weather news: from a base URL, section id, headers and callApi string, it
 * emits lists of home items.
 */
package cat.ccma.news.domain.weather.repository;

import cat.ccma.news.domain.home.model.HomeItem;
import cat.ccma.news.domain.repository.Repository;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface WeatherRepository extends Repository {
    Observable<List<HomeItem>> getNews(String baseUrl, String sectionId, Map<String, String> headers, String
            callApi);
}
