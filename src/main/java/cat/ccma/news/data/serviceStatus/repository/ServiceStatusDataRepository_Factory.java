/*
 * Builds ServiceStatusDataRepository instances for injection. get pulls a
 * CloudServiceStatusDataStore from the held provider when it is called, not when the factory is
 * constructed, and wraps it in a new repository. Whether repositories share a store, and so share
 * its lazily built API client, depends on what that provider returns.
 */
package cat.ccma.news.data.serviceStatus.repository;

import cat.ccma.news.data.serviceStatus.repository.datasource.cloud.CloudServiceStatusDataStore;

import javax.inject.Provider;

public final class ServiceStatusDataRepository_Factory implements Provider {
  private final Provider<CloudServiceStatusDataStore> cloudServiceStatusDataStoreProvider;

  public ServiceStatusDataRepository_Factory(Provider<CloudServiceStatusDataStore> cloudServiceStatusDataStoreProvider) {
    this.cloudServiceStatusDataStoreProvider = cloudServiceStatusDataStoreProvider;
  }

  @Override public ServiceStatusDataRepository get() {
    return newInstance(cloudServiceStatusDataStoreProvider.get());
  }

  public static ServiceStatusDataRepository_Factory create(Provider<CloudServiceStatusDataStore> cloudServiceStatusDataStoreProvider) {
    return new ServiceStatusDataRepository_Factory(cloudServiceStatusDataStoreProvider);
  }

  /**
   * Static entry point that skips the provider when a store is already at hand.
   */
  public static ServiceStatusDataRepository newInstance(CloudServiceStatusDataStore cloudServiceStatusDataStore) {
    return new ServiceStatusDataRepository(cloudServiceStatusDataStore);
  }
}
