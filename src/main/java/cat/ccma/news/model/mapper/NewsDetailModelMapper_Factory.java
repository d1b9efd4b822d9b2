/*
 * Supplies NewsDetailModelMapper instances for injection. Each get() call reads a UiUtil from the
 * held provider and builds a new mapper; create only wraps a provider in a factory.
 */
package cat.ccma.news.model.mapper;

import cat.ccma.news.util.UiUtil;

import javax.inject.Provider;

public final class NewsDetailModelMapper_Factory implements Provider {
  private final Provider<UiUtil> uiUtilProvider;

  public NewsDetailModelMapper_Factory(Provider<UiUtil> uiUtilProvider) {
    this.uiUtilProvider = uiUtilProvider;
  }

  @Override
  public NewsDetailModelMapper get() {
    return newInstance(uiUtilProvider.get());
  }

  public static NewsDetailModelMapper_Factory create(Provider<UiUtil> uiUtilProvider) {
    return new NewsDetailModelMapper_Factory(uiUtilProvider);
  }

  public static NewsDetailModelMapper newInstance(UiUtil uiUtil) {
    return new NewsDetailModelMapper(uiUtil);
  }
}
