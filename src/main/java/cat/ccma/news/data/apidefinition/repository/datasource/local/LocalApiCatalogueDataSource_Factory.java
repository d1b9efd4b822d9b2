package cat.ccma.news.data.apidefinition.repository.datasource.local;

import android.content.Context;

import ic.a_2;

public final class LocalApiCatalogueDataSource_Factory implements a_2 {
  private final a_2<Context> contextProvider;

  public LocalApiCatalogueDataSource_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static LocalApiCatalogueDataSource_Factory create(a_2<Context> contextProvider) {
    return new LocalApiCatalogueDataSource_Factory(contextProvider);
  }

  /**
   * Skips the provider for callers that already hold a Context.
   */
  public static LocalApiCatalogueDataSource newInstance(Context context) {
    return new LocalApiCatalogueDataSource(context);
  }

  @Override
  public LocalApiCatalogueDataSource get() {
    // Each get() takes a Context from the provider and opens a new data source. Nothing is cached.
    return new LocalApiCatalogueDataSource(contextProvider.get());
  }
}
