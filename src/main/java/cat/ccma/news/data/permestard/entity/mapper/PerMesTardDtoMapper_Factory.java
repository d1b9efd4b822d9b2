/*
 * Provider that builds a new mapper on every get call; the factory holds no state, so create
 * always returns one shared instance.
 */
package cat.ccma.news.data.permestard.entity.mapper;

import javax.inject.Provider;

public final class PerMesTardDtoMapper_Factory implements Provider<PerMesTardDtoMapper> {
  private static final PerMesTardDtoMapper_Factory INSTANCE = new PerMesTardDtoMapper_Factory();

  public static PerMesTardDtoMapper_Factory create() {
    return INSTANCE;
  }

  public static PerMesTardDtoMapper newInstance() {
    return new PerMesTardDtoMapper();
  }

  @Override
  public PerMesTardDtoMapper get() {
    return newInstance();
  }
}
