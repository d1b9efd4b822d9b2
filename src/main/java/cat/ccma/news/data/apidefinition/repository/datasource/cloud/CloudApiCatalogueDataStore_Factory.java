/*
 * Supplies the cloud catalogue store for injection. The factory is one shared instance, but both
 * get and newInstance build a new store, and each new store builds its own service.
 */
package cat.ccma.news.data.apidefinition.repository.datasource.cloud;

import javax.inject.Provider;

public final class CloudApiCatalogueDataStore_Factory implements Provider {
  private static final CloudApiCatalogueDataStore_Factory INSTANCE = new CloudApiCatalogueDataStore_Factory();

  public static CloudApiCatalogueDataStore_Factory create() {
    return INSTANCE;
  }

  public static CloudApiCatalogueDataStore newInstance() {
    return new CloudApiCatalogueDataStore();
  }

  @Override
  public CloudApiCatalogueDataStore get() {
    return new CloudApiCatalogueDataStore();
  }
}
