/*
 * Dagger factory for HomeItemDtoMapper. create always returns the single static factory, while get
 * and newInstance build a new mapper on each call, so no mapper instance is cached.
 */
package cat.ccma.news.data.home.entity.mapper;

import dagger.internal.Factory;

public final class HomeItemDtoMapper_Factory implements Factory<HomeItemDtoMapper> {
  private static final HomeItemDtoMapper_Factory INSTANCE = new HomeItemDtoMapper_Factory();

  public static HomeItemDtoMapper_Factory create() {
    return INSTANCE;
  }

  public static HomeItemDtoMapper newInstance() {
    return new HomeItemDtoMapper();
  }

  @Override
  public HomeItemDtoMapper get() {
    return newInstance();
  }
}
