/*
 * Declares two Observable-returning lookups that each take a service name, URL, option map and
 * identifier: getNewsHome emits a list of NewsDetail and getNewsDetail emits a single NewsDetail.
 */
package cat.ccma.news.domain.news.repository;

import cat.ccma.news.domain.news.model.NewsDetail;
import cat.ccma.news.domain.repository.Repository;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface NewsRepository extends Repository {

    Observable<List<NewsDetail>> getNewsHome(String serviceName, String url, Map<String, String> options, String identifier);

    Observable<NewsDetail> getNewsDetail(String serviceName, String url, Map<String, String> options, String identifier);
}
