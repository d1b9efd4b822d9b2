/*
 * Supplies HomeItemModelMapper instances for injection. Each get() call reads a UiUtil from the
 * held provider and builds a new mapper; create only wraps a provider in a factory.
 */
package cat.ccma.news.model.mapper;

import cat.ccma.news.util.UiUtil;

import javax.inject.Provider;

public final class HomeItemModelMapper_Factory implements Provider {
  private final Provider<UiUtil> uiUtilProvider;

  public HomeItemModelMapper_Factory(Provider<UiUtil> uiUtilProvider) {
    this.uiUtilProvider = uiUtilProvider;
  }

  @Override
  public HomeItemModelMapper get() {
    return newInstance(uiUtilProvider.get());
  }

  public static HomeItemModelMapper_Factory create(Provider<UiUtil> uiUtilProvider) {
    return new HomeItemModelMapper_Factory(uiUtilProvider);
  }

  public static HomeItemModelMapper newInstance(UiUtil uiUtil) {
    return new HomeItemModelMapper(uiUtil);
  }
}
