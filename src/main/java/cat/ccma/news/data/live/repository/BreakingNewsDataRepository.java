/*
 * Implements the domain BreakingNewsRepository by forwarding every call to the cloud data store,
 * which performs the request and maps the response into HomeItem objects. This layer adds no
 * caching or transformation. The base URL, path and query parameters reach the store untouched.
 */
package cat.ccma.news.data.live.repository;

import cat.ccma.news.data.live.repository.datasource.cloud.CloudBreakingNewsDataStore;
import cat.ccma.news.domain.home.model.HomeItem;
import cat.ccma.news.domain.live.repository.BreakingNewsRepository;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class BreakingNewsDataRepository implements BreakingNewsRepository {

	private final CloudBreakingNewsDataStore cloudBreakingNewsDataStore;

	public BreakingNewsDataRepository(CloudBreakingNewsDataStore cloudBreakingNewsDataStore) {
		this.cloudBreakingNewsDataStore = cloudBreakingNewsDataStore;
	}

	@Override
	public Observable<List<HomeItem>> getBreakingNews(String baseUrl, String url, Map<String, String> queryParams) {
		return cloudBreakingNewsDataStore.getBreakingNews(baseUrl, url, queryParams);
	}
}
