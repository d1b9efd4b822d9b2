/*
 * Fills the two package-private data-source fields of an existing ApiCatalogueDataRepository.
 * injectMembers pulls one value from each stored provider, while the static inject methods let
 * callers such as the repository factory assign values they already hold. The repository's
 * constructor sets neither field, so one of these paths must run before the repository is used.
 */
package cat.ccma.news.data.apidefinition.repository;

import cat.ccma.news.data.apidefinition.repository.datasource.cloud.CloudApiCatalogueDataStore;
import cat.ccma.news.data.apidefinition.repository.datasource.local.LocalApiCatalogueDataSource;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ApiCatalogueDataRepository_MembersInjector implements MembersInjector<ApiCatalogueDataRepository> {
  private final Provider<CloudApiCatalogueDataStore> cloudApiCatalogueDataStoreProvider;

  private final Provider<LocalApiCatalogueDataSource> localApiCatalogueDataSourceProvider;

  public ApiCatalogueDataRepository_MembersInjector(
      Provider<CloudApiCatalogueDataStore> cloudApiCatalogueDataStoreProvider, 
      Provider<LocalApiCatalogueDataSource> localApiCatalogueDataSourceProvider) {
    this.cloudApiCatalogueDataStoreProvider = cloudApiCatalogueDataStoreProvider;
    this.localApiCatalogueDataSourceProvider = localApiCatalogueDataSourceProvider;
  }

  @Override
  public void injectMembers(ApiCatalogueDataRepository instance) {
    injectCloudApiCatalogueDataStore(instance, cloudApiCatalogueDataStoreProvider.get());
    injectLocalApiCatalogueDataSource(instance, localApiCatalogueDataSourceProvider.get());
  }

  public static MembersInjector<ApiCatalogueDataRepository> create(
      Provider<CloudApiCatalogueDataStore> cloudApiCatalogueDataStoreProvider, 
      Provider<LocalApiCatalogueDataSource> localApiCatalogueDataSourceProvider) {
    return new ApiCatalogueDataRepository_MembersInjector(cloudApiCatalogueDataStoreProvider, localApiCatalogueDataSourceProvider);
  }

  /**
   * Assigns the field directly, which works because the injector is in the repository's package
   * and the field is not private. Passing null makes getApiCatalogue throw.
   */
  public static void injectCloudApiCatalogueDataStore(ApiCatalogueDataRepository instance,
      CloudApiCatalogueDataStore cloudApiCatalogueDataStore) {
    instance.cloudApiCatalogueDataStore = cloudApiCatalogueDataStore;
  }

  /**
   * Same direct assignment for the local source, which getServiceByName reads and
   * getApiCatalogue's save step writes to.
   */
  public static void injectLocalApiCatalogueDataSource(ApiCatalogueDataRepository instance,
      LocalApiCatalogueDataSource localApiCatalogueDataSource) {
    instance.localApiCatalogueDataSource = localApiCatalogueDataSource;
  }
}
