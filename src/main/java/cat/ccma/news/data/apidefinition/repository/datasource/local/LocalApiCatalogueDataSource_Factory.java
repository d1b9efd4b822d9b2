/*
 * Supplies the local catalogue store for injection and builds a new store on every get.
 * newInstance takes a Context directly, while get takes one from the context provider it holds.
 */
package cat.ccma.news.data.apidefinition.repository.datasource.local;

import android.content.Context;

import javax.inject.Provider;

public final class LocalApiCatalogueDataSource_Factory implements Provider {
  private final Provider<Context> contextProvider;

  public LocalApiCatalogueDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static LocalApiCatalogueDataSource_Factory create(Provider<Context> contextProvider) {
    return new LocalApiCatalogueDataSource_Factory(contextProvider);
  }

  public static LocalApiCatalogueDataSource newInstance(Context context) {
    return new LocalApiCatalogueDataSource(context);
  }

  @Override
  public LocalApiCatalogueDataSource get() {
    // The context provider is queried on each call, not once when the factory is built.
    return new LocalApiCatalogueDataSource(contextProvider.get());
  }
}
