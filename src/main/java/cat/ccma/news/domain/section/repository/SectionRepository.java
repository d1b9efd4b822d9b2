/*
 * Declares three lookups, for news, videos and audios items of a section. Each takes a base URL, a
 * path and query parameters, and returns an Observable of a HomeItem list.
 */
package cat.ccma.news.domain.section.repository;

import cat.ccma.news.domain.home.model.HomeItem;
import cat.ccma.news.domain.repository.Repository;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Section repository contract.
 */
public interface SectionRepository extends Repository {

  Observable<List<HomeItem>> getSectionNewsItems(String baseUrl, String url, Map<String, String> queryParams);

  Observable<List<HomeItem>> getSectionVideosItems(String baseUrl, String url, Map<String, String> queryParams);

  Observable<List<HomeItem>> getSectionAudiosItems(String baseUrl, String url, Map<String, String> queryParams);
}
