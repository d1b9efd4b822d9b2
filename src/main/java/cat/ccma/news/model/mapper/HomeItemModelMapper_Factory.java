package cat.ccma.news.model.mapper;

import cat.ccma.news.util.UiUtil;

import ic.a_2;

public final class HomeItemModelMapper_Factory implements a_2 {
  private final a_2<UiUtil> uiUtilProvider;

  public HomeItemModelMapper_Factory(a_2<UiUtil> uiUtilProvider) {
    this.uiUtilProvider = uiUtilProvider;
  }

  /**
   * Each call builds a fresh HomeItemModelMapper; no instance is shared or cached here.
   */
  @Override
  public HomeItemModelMapper get() {
    return newInstance(uiUtilProvider.get());
  }

  public static HomeItemModelMapper_Factory create(a_2<UiUtil> uiUtilProvider) {
    return new HomeItemModelMapper_Factory(uiUtilProvider);
  }

  public static HomeItemModelMapper newInstance(UiUtil uiUtil) {
    return new HomeItemModelMapper(uiUtil);
  }
}
