/*
 * Provides ChildMenuItemDataRepository objects for injection, holding a Provider for the cloud
 * data store rather than a store itself. create wraps a store provider in a new factory, and
 * newInstance builds a repository from a ready store. get asks the store provider for a store each
 * time before building a new repository.
 */
package cat.ccma.news.data.menu.repository;

import cat.ccma.news.data.menu.repository.datasource.cloud.CloudMenuItemDataStore;

import javax.inject.Provider;

public final class ChildMenuItemDataRepository_Factory implements Provider<ChildMenuItemDataRepository> {
  private final Provider<CloudMenuItemDataStore> cloudMenuItemDataStoreProvider;

  public ChildMenuItemDataRepository_Factory(Provider<CloudMenuItemDataStore> cloudMenuItemDataStoreProvider) {
    this.cloudMenuItemDataStoreProvider = cloudMenuItemDataStoreProvider;
  }

  public static ChildMenuItemDataRepository_Factory create(Provider<CloudMenuItemDataStore> cloudMenuItemDataStoreProvider) {
    return new ChildMenuItemDataRepository_Factory(cloudMenuItemDataStoreProvider);
  }

  public static ChildMenuItemDataRepository newInstance(CloudMenuItemDataStore cloudMenuItemDataStore) {
    return new ChildMenuItemDataRepository(cloudMenuItemDataStore);
  }

  @Override
  public ChildMenuItemDataRepository get() {
    // Whether repositories share one store depends on the injected provider; this factory caches
    // neither object.
    return newInstance(cloudMenuItemDataStoreProvider.get());
  }
}
