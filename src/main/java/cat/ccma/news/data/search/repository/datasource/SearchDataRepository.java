/*
 * Search repository that passes every search request straight to the cloud search data store and
 * returns its observable unchanged.
 */
package cat.ccma.news.data.search.repository.datasource;

import cat.ccma.news.data.search.repository.datasource.cloud.CloudSearchDataStore;
import cat.ccma.news.domain.search.model.SearchResponse;
import cat.ccma.news.domain.search.repository.SearchRepository;

import java.util.Map;

import rx.Observable;

public class SearchDataRepository implements SearchRepository {

    private final CloudSearchDataStore cloudSearchDataStore;

    public SearchDataRepository(CloudSearchDataStore cloudSearchDataStore) {
        this.cloudSearchDataStore = cloudSearchDataStore;
    }

    @Override
    public Observable<SearchResponse> search(String baseUrl, String url, Map<String, String> queryMap) {
        // The base URL, path and query map go through unchanged; no caching or fallback source is
        // involved.
        return cloudSearchDataStore.search(baseUrl, url, queryMap);
    }
}
