/*
 * Implements the popular-news domain repository by passing host, path and filters straight to the
 * cloud popular-news store. The Observable of home items it gets back is returned unchanged.
 */
package cat.ccma.news.data.news.repository.datasource;

import cat.ccma.news.data.news.repository.datasource.cloud.CloudPopularNewsDataStore;
import cat.ccma.news.domain.home.model.HomeItem;
import cat.ccma.news.domain.news.repository.PopularNewsRepository;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class PopularNewsDataRepository implements PopularNewsRepository {

    private final CloudPopularNewsDataStore cloudPopularNewsDataStore;

    public PopularNewsDataRepository(CloudPopularNewsDataStore cloudPopularNewsDataStore) {
        this.cloudPopularNewsDataStore = cloudPopularNewsDataStore;
    }

    @Override
    public Observable<List<HomeItem>> getPopularNewsItem(String host, String path, Map<String, String> filters) {
        Observable<List<HomeItem>> observable = null;
        // The emitted list can be null when the response lacks a body or items, since the store's
        // mapping returns null in that case.
        observable = this.cloudPopularNewsDataStore.getPopularNewsDetail(host, path, filters);
        return observable;
    }

}
