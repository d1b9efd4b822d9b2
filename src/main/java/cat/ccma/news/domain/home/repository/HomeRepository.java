/*
 * Declares the repository contract for home-screen content: three lookups that each take a base
 * URL, a path and query parameters and return an Observable emitting lists of HomeItem.
 */
package cat.ccma.news.domain.home.repository;

import cat.ccma.news.domain.home.model.HomeItem;
import cat.ccma.news.domain.repository.Repository;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface HomeRepository extends Repository {

    Observable<List<HomeItem>> getHomeItems(String baseUrl, String url, Map<String, String> paramsMap);

    /**
     * Only this lookup takes the extra originUrl argument on top of the shared base URL, path and
     * parameter map.
     */
    Observable<List<HomeItem>> getOnDemandItems(String baseUrl, String url, Map<String, String> paramsMap, String originUrl);

    Observable<List<HomeItem>> getFeaturedLiveItems(String baseUrl, String url, Map<String, String> paramsMap);
}
