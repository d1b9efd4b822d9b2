/*
 * A javax.inject Provider that builds BreakingNewsDataRepository instances from a provider of its
 * cloud data store. get asks the store provider for a store on each call and returns a new
 * repository, so whether the store is shared depends on that provider. create wraps a provider in
 * a factory, and newInstance builds a repository directly from an existing store.
 */
package cat.ccma.news.data.live.repository;

import cat.ccma.news.data.live.repository.datasource.cloud.CloudBreakingNewsDataStore;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BreakingNewsDataRepository_Factory implements Provider<BreakingNewsDataRepository> {
  private final Provider<CloudBreakingNewsDataStore> cloudBreakingNewsDataStoreProvider;

  public BreakingNewsDataRepository_Factory(
      Provider<CloudBreakingNewsDataStore> cloudBreakingNewsDataStoreProvider) {
    this.cloudBreakingNewsDataStoreProvider = cloudBreakingNewsDataStoreProvider;
  }

  @Override
  public BreakingNewsDataRepository get() {
    return newInstance(cloudBreakingNewsDataStoreProvider.get());
  }

  public static BreakingNewsDataRepository_Factory create(
      Provider<CloudBreakingNewsDataStore> cloudBreakingNewsDataStoreProvider) {
    return new BreakingNewsDataRepository_Factory(cloudBreakingNewsDataStoreProvider);
  }

  public static BreakingNewsDataRepository newInstance(
      CloudBreakingNewsDataStore cloudBreakingNewsDataStore) {
    return new BreakingNewsDataRepository(cloudBreakingNewsDataStore);
  }
}
