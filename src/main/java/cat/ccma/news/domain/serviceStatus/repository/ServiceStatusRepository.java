package cat.ccma.news.domain.serviceStatus.repository;

import cat.ccma.news.domain.repository.Repository;
import cat.ccma.news.domain.serviceStatus.model.ServicesItem;

import java.util.Map;

import rx.Observable;

/**
 * Contract for serviceStatus information Repository
 */
public interface ServiceStatusRepository extends Repository {

  /**
   * Get an {@link Observable} which will emit a {@link ServicesItem}
   */
  Observable<ServicesItem> getServiceStatus(String baseUrl, String url, Map<String, String> queryParams);
}
