/*
 * Supplies weather news as home items to the domain layer by forwarding each request to a cloud
 * weather store.
 */
package cat.ccma.news.data.weather.repository.datasource;

import cat.ccma.news.data.weather.repository.datasource.cloud.CloudWeatherDataStore;
import cat.ccma.news.domain.home.model.HomeItem;
import cat.ccma.news.domain.weather.repository.WeatherRepository;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class WeatherDataRepository implements WeatherRepository {

    /**
     * Package-private and non-final: the constructor sets it, and getNews reads it on every call.
     */
    CloudWeatherDataStore cloudWeatherDataStore;

    public WeatherDataRepository(CloudWeatherDataStore cloudWeatherDataStore) {
        this.cloudWeatherDataStore = cloudWeatherDataStore;
    }

    @Override
    public Observable<List<HomeItem>> getNews(final String baseUrl, final String url, final Map<String, String> urlQueries, final String clientRequest) {
        // Only baseUrl, url and urlQueries reach the store, which returns the list of items as its
        // Observable.
        return cloudWeatherDataStore.getNewsDetail(baseUrl, url, urlQueries);
    }

}
