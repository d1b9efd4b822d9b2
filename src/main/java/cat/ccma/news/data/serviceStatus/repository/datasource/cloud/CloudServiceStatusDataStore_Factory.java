/*
 * Creates CloudServiceStatusDataStore instances, each with a mapper taken from the held provider
 * at get time. The store caches its API client per instance, so every store from get builds its
 * own client on first use.
 */
package cat.ccma.news.data.serviceStatus.repository.datasource.cloud;

import cat.ccma.news.data.serviceStatus.mapper.ServiceStatusDtoMapper;

import javax.inject.Provider;

public final class CloudServiceStatusDataStore_Factory implements Provider {
  private final Provider<ServiceStatusDtoMapper> serviceStatusDtoMapperProvider;

  public CloudServiceStatusDataStore_Factory(Provider<ServiceStatusDtoMapper> serviceStatusDtoMapperProvider) {
    this.serviceStatusDtoMapperProvider = serviceStatusDtoMapperProvider;
  }

  @Override public CloudServiceStatusDataStore get() {
    return newInstance(serviceStatusDtoMapperProvider.get());
  }

  /**
   * Wraps the given mapper provider, which is not called until get.
   */
  public static CloudServiceStatusDataStore_Factory create(Provider<ServiceStatusDtoMapper> serviceStatusDtoMapperProvider) {
    return new CloudServiceStatusDataStore_Factory(serviceStatusDtoMapperProvider);
  }

  public static CloudServiceStatusDataStore newInstance(ServiceStatusDtoMapper serviceStatusDtoMapper) {
    return new CloudServiceStatusDataStore(serviceStatusDtoMapper);
  }
}
