package cat.ccma.news.data.permestard.repository;

import cat.ccma.news.data.permestard.repository.cloud.CloudPerMesTardDataStore;

import ic.a_2;

/**
 * The store comes from its provider on each get(). Whether repositories share one store depends on
 * how that provider scopes it.
 */
public final class PerMesTardDataRepository_Factory implements a_2<PerMesTardDataRepository> {
  private final a_2<CloudPerMesTardDataStore> cloudPerMesTardDataStoreProvider;

  public PerMesTardDataRepository_Factory(
      a_2<CloudPerMesTardDataStore> cloudPerMesTardDataStoreProvider) {
    this.cloudPerMesTardDataStoreProvider = cloudPerMesTardDataStoreProvider;
  }

  public static PerMesTardDataRepository_Factory create(
      a_2<CloudPerMesTardDataStore> cloudPerMesTardDataStoreProvider) {
    return new PerMesTardDataRepository_Factory(cloudPerMesTardDataStoreProvider);
  }

  public static PerMesTardDataRepository newInstance(
      CloudPerMesTardDataStore cloudPerMesTardDataStore) {
    return new PerMesTardDataRepository(cloudPerMesTardDataStore);
  }

  @Override
  public PerMesTardDataRepository get() {
    // Each call builds a new repository around whatever store the provider returns.
    return newInstance(cloudPerMesTardDataStoreProvider.get());
  }
}
