/*
 * Provider returning a new DtoMapper on each get(); create() always gives back the same static
 * factory instance.
 */
package cat.ccma.news.data.mapper.dto;

import javax.inject.Provider;

public final class DtoMapper_Factory implements Provider {
  private static final DtoMapper_Factory INSTANCE = new DtoMapper_Factory();

  @Override
  public DtoMapper get() {
    return newInstance();
  }

  public static DtoMapper_Factory create() {
    return INSTANCE;
  }

  public static DtoMapper newInstance() {
    return new DtoMapper();
  }
}
