/*
 * Supplies AlertMessageLoginModelMapper instances for injection. Each get() call reads a UiUtil
 * from the held provider and builds a new mapper through newInstance; create only wraps a
 * provider.
 */
package cat.ccma.news.model.mapper;

import cat.ccma.news.util.UiUtil;

import javax.inject.Provider;

public final class AlertMessageLoginModelMapper_Factory implements Provider {
  private final Provider<UiUtil> uiUtilProvider;

  public AlertMessageLoginModelMapper_Factory(Provider<UiUtil> uiUtilProvider) {
    this.uiUtilProvider = uiUtilProvider;
  }

  @Override
  public AlertMessageLoginModelMapper get() {
    return newInstance(uiUtilProvider.get());
  }

  public static AlertMessageLoginModelMapper_Factory create(Provider<UiUtil> uiUtilProvider) {
    return new AlertMessageLoginModelMapper_Factory(uiUtilProvider);
  }

  public static AlertMessageLoginModelMapper newInstance(UiUtil uiUtil) {
    return new AlertMessageLoginModelMapper(uiUtil);
  }
}
