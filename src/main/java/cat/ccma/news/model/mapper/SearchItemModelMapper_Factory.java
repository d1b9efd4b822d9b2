package cat.ccma.news.model.mapper;

import cat.ccma.news.util.UiUtil;

import ic.a_2;

public final class SearchItemModelMapper_Factory implements a_2 {
  private final a_2<UiUtil> uiUtilProvider;

  public SearchItemModelMapper_Factory(a_2<UiUtil> uiUtilProvider) {
    this.uiUtilProvider = uiUtilProvider;
  }

  /**
   * Builds a new SearchItemModelMapper per call; no instance is cached.
   */
  @Override
  public SearchItemModelMapper get() {
    return newInstance(uiUtilProvider.get());
  }

  public static SearchItemModelMapper_Factory create(a_2<UiUtil> uiUtilProvider) {
    return new SearchItemModelMapper_Factory(uiUtilProvider);
  }

  public static SearchItemModelMapper newInstance(UiUtil uiUtil) {
    return new SearchItemModelMapper(uiUtil);
  }
}
