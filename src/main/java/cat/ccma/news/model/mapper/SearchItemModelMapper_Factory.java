/*
 * Supplies SearchItemModelMapper instances for injection. Each get() call reads a UiUtil from the
 * held provider and builds a new mapper; create only wraps a provider in a factory.
 */
package cat.ccma.news.model.mapper;

import cat.ccma.news.util.UiUtil;

import javax.inject.Provider;

public final class SearchItemModelMapper_Factory implements Provider {
  private final Provider<UiUtil> uiUtilProvider;

  public SearchItemModelMapper_Factory(Provider<UiUtil> uiUtilProvider) {
    this.uiUtilProvider = uiUtilProvider;
  }

  @Override
  public SearchItemModelMapper get() {
    return newInstance(uiUtilProvider.get());
  }

  public static SearchItemModelMapper_Factory create(Provider<UiUtil> uiUtilProvider) {
    return new SearchItemModelMapper_Factory(uiUtilProvider);
  }

  public static SearchItemModelMapper newInstance(UiUtil uiUtil) {
    return new SearchItemModelMapper(uiUtil);
  }
}
