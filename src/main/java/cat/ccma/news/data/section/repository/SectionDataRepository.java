/*
 * Serves section item lists for audios, news and videos by passing each request's base URL, path
 * and query parameters straight to the cloud section data store. It returns that store's
 * Observable unchanged and holds no other state, so it adds no caching, mapping or error handling
 * of its own.
 */
package cat.ccma.news.data.section.repository;

import cat.ccma.news.data.section.datasource.cloud.CloudSectionDataStore;
import cat.ccma.news.domain.home.model.HomeItem;
import cat.ccma.news.domain.section.repository.SectionRepository;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class SectionDataRepository implements SectionRepository {

  private final CloudSectionDataStore cloudSectionDataStore;

  /**
   * Package-private, so instances are built from within this package, such as by the factory's
   * newInstance.
   */
  SectionDataRepository(CloudSectionDataStore cloudSectionDataStore) {
    this.cloudSectionDataStore = cloudSectionDataStore;
  }

  @Override public Observable<List<HomeItem>> getSectionAudiosItems(String baseUrl, String url, Map<String, String> queryParams) {
    return cloudSectionDataStore.getSectionAudiosItems(baseUrl, url, queryParams);
  }

  @Override public Observable<List<HomeItem>> getSectionNewsItems(String baseUrl, String url, Map<String, String> queryParams) {
    return cloudSectionDataStore.getSectionNewsItems(baseUrl, url, queryParams);
  }

  @Override public Observable<List<HomeItem>> getSectionVideosItems(String baseUrl, String url, Map<String, String> queryParams) {
    return cloudSectionDataStore.getSectionVideosItems(baseUrl, url, queryParams);
  }
}
