/*
 * Fetches service status over HTTP and maps it into the domain model. The first request builds a
 * JSON API client from its base URL through the inherited helper. Each call then issues a GET for
 * the given path and query map and maps the decoded response with ServiceStatusDtoMapper.
 */
package cat.ccma.news.data.serviceStatus.repository.datasource.cloud;

import cat.ccma.news.data.repository.datasource.cloud.CloudDataStore;
import cat.ccma.news.data.serviceStatus.mapper.ServiceStatusDtoMapper;
import cat.ccma.news.domain.serviceStatus.model.ServicesItem;

import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class CloudServiceStatusDataStore extends CloudDataStore {

  private final ServiceStatusDtoMapper serviceStatusDtoMapper;
  /**
   * Null until the first getServiceStatus call, and not final because it is assigned lazily.
   */
  private ServiceStatusService apiService;

  @Inject public CloudServiceStatusDataStore(ServiceStatusDtoMapper serviceStatusDtoMapper) {
    this.serviceStatusDtoMapper = serviceStatusDtoMapper;
  }

  // The service is built once, with the base URL of the first request
  private void checkApiService(String baseUrl) {
    if (apiService == null) {
      apiService = buildRetrofitJsonWithBaseUrl(baseUrl).create(ServiceStatusService.class);
    }
  }

  public Observable<ServicesItem> getServiceStatus(String baseUrl, String url, Map<String, String> queryParams) {
    // Must run before the next line so that apiService is set before it is dereferenced.
    checkApiService(baseUrl);
    return apiService.getServiceStatus(url, queryParams).map(serviceStatusDtoMapper::dataToModel);
  }
}
