package cat.ccma.news.model.mapper;

import cat.ccma.news.util.UiUtil;

import ic.a_2;

public final class NewsDetailModelMapper_Factory implements a_2 {
  private final a_2<UiUtil> uiUtilProvider;

  public NewsDetailModelMapper_Factory(a_2<UiUtil> uiUtilProvider) {
    this.uiUtilProvider = uiUtilProvider;
  }

  /**
   * Builds a new NewsDetailModelMapper on each call from the UiUtil obtained at that moment.
   */
  @Override
  public NewsDetailModelMapper get() {
    return newInstance(uiUtilProvider.get());
  }

  public static NewsDetailModelMapper_Factory create(a_2<UiUtil> uiUtilProvider) {
    return new NewsDetailModelMapper_Factory(uiUtilProvider);
  }

  public static NewsDetailModelMapper newInstance(UiUtil uiUtil) {
    return new NewsDetailModelMapper(uiUtil);
  }
}
