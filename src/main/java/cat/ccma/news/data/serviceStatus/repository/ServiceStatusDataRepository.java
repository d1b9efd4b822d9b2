/*
 * Implements the domain's service status repository by passing the base URL, path and query
 * parameters to the cloud data store. It returns that store's Observable of the mapped
 * ServicesItem as is.
 */
package cat.ccma.news.data.serviceStatus.repository;

import cat.ccma.news.data.serviceStatus.repository.datasource.cloud.CloudServiceStatusDataStore;
import cat.ccma.news.domain.serviceStatus.model.ServicesItem;
import cat.ccma.news.domain.serviceStatus.repository.ServiceStatusRepository;

import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class ServiceStatusDataRepository implements ServiceStatusRepository {

  private final CloudServiceStatusDataStore cloudServiceStatusDataStore;

  /**
   * The store is injected, so one store, and the API client it builds lazily, is reused across all
   * calls on this repository.
   */
  @Inject public ServiceStatusDataRepository(CloudServiceStatusDataStore cloudServiceStatusDataStore) {
    this.cloudServiceStatusDataStore = cloudServiceStatusDataStore;
  }

  @Override public Observable<ServicesItem> getServiceStatus(String baseUrl, String url, Map<String, String> queryParams) {
    return cloudServiceStatusDataStore.getServiceStatus(baseUrl, url, queryParams);
  }
}
