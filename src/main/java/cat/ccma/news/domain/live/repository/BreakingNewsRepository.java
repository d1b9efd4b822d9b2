/*
 * Contract for fetching breaking news as a list of home items, using a service base URL, path and
 * query parameters supplied by the caller.
 */
package cat.ccma.news.domain.live.repository;

import cat.ccma.news.domain.home.model.HomeItem;
import cat.ccma.news.domain.repository.Repository;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface BreakingNewsRepository extends Repository {

  Observable<List<HomeItem>> getBreakingNews(String baseUrl, String serviceUrl,
      Map<String, String> params);
}
