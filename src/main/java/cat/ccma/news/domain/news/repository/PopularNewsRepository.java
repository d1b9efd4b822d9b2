/*
 * Declares one lookup that takes a service name, URL and option map and emits a list of HomeItem
 * through an RxJava Observable.
 */
package cat.ccma.news.domain.news.repository;

import cat.ccma.news.domain.home.model.HomeItem;
import cat.ccma.news.domain.repository.Repository;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface PopularNewsRepository extends Repository {

    Observable<List<HomeItem>> getPopularNewsItem(String serviceName, String url, Map<String, String> options);
}
