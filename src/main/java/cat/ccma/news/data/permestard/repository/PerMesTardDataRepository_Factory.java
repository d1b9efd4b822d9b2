/*
 * Provider for the repository that asks the injected store provider for a store on each get, so
 * every call yields a new repository whose store may or may not be shared, depending on how that
 * provider scopes it.
 */
package cat.ccma.news.data.permestard.repository;

import cat.ccma.news.data.permestard.repository.cloud.CloudPerMesTardDataStore;

import javax.inject.Provider;

public final class PerMesTardDataRepository_Factory implements Provider<PerMesTardDataRepository> {
  private final Provider<CloudPerMesTardDataStore> cloudPerMesTardDataStoreProvider;

  public PerMesTardDataRepository_Factory(
      Provider<CloudPerMesTardDataStore> cloudPerMesTardDataStoreProvider) {
    this.cloudPerMesTardDataStoreProvider = cloudPerMesTardDataStoreProvider;
  }

  public static PerMesTardDataRepository_Factory create(
      Provider<CloudPerMesTardDataStore> cloudPerMesTardDataStoreProvider) {
    return new PerMesTardDataRepository_Factory(cloudPerMesTardDataStoreProvider);
  }

  /**
   * Lets callers that already hold a store build the repository directly, without a provider.
   */
  public static PerMesTardDataRepository newInstance(
      CloudPerMesTardDataStore cloudPerMesTardDataStore) {
    return new PerMesTardDataRepository(cloudPerMesTardDataStore);
  }

  @Override
  public PerMesTardDataRepository get() {
    return newInstance(cloudPerMesTardDataStoreProvider.get());
  }
}
