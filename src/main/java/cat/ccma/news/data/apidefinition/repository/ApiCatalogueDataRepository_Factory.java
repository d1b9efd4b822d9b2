/*
 * Provides a fully wired ApiCatalogueDataRepository. It creates the instance with the empty
 * constructor, then sets the cloud and local data sources through the members injector's static
 * methods. create is the entry point that takes the two upstream providers. newInstance gives a
 * bare repository with neither source set.
 */
package cat.ccma.news.data.apidefinition.repository;

import cat.ccma.news.data.apidefinition.repository.datasource.cloud.CloudApiCatalogueDataStore;
import cat.ccma.news.data.apidefinition.repository.datasource.local.LocalApiCatalogueDataSource;

import javax.inject.Provider;

public final class ApiCatalogueDataRepository_Factory implements Provider<ApiCatalogueDataRepository> {
  private final Provider<CloudApiCatalogueDataStore> cloudApiCatalogueDataStoreProvider;

  private final Provider<LocalApiCatalogueDataSource> localApiCatalogueDataSourceProvider;

  public ApiCatalogueDataRepository_Factory(
      Provider<CloudApiCatalogueDataStore> cloudApiCatalogueDataStoreProvider, 
      Provider<LocalApiCatalogueDataSource> localApiCatalogueDataSourceProvider) {
    this.cloudApiCatalogueDataStoreProvider = cloudApiCatalogueDataStoreProvider;
    this.localApiCatalogueDataSourceProvider = localApiCatalogueDataSourceProvider;
  }

  @Override
  public ApiCatalogueDataRepository get() {
    // Each get call builds a new repository and calls get on both providers again. Whether the
    // data sources are shared between repositories depends on those providers.
    ApiCatalogueDataRepository instance = new ApiCatalogueDataRepository();
    ApiCatalogueDataRepository_MembersInjector.injectCloudApiCatalogueDataStore(instance, cloudApiCatalogueDataStoreProvider.get());
    ApiCatalogueDataRepository_MembersInjector.injectLocalApiCatalogueDataSource(instance, localApiCatalogueDataSourceProvider.get());
    return instance;
  }

  public static ApiCatalogueDataRepository_Factory create(
      Provider<CloudApiCatalogueDataStore> cloudApiCatalogueDataStoreProvider, 
      Provider<LocalApiCatalogueDataSource> localApiCatalogueDataSourceProvider) {
    return new ApiCatalogueDataRepository_Factory(cloudApiCatalogueDataStoreProvider, localApiCatalogueDataSourceProvider);
  }

  /**
   * The returned repository has null data-source fields, so its methods throw until both fields
   * are injected.
   */
  public static ApiCatalogueDataRepository newInstance() {
    return new ApiCatalogueDataRepository();
  }
}
