/*
 * Supplies ChildMenuResponseDtoMapper instances through the javax.inject Provider interface. The
 * factory holds no state, so one shared INSTANCE serves every caller, while get and newInstance
 * build a new mapper on every call.
 */
package cat.ccma.news.data.menu.entity.mapper;

import javax.inject.Provider;

public final class ChildMenuResponseDtoMapper_Factory implements Provider<ChildMenuResponseDtoMapper> {
  private static final ChildMenuResponseDtoMapper_Factory INSTANCE = new ChildMenuResponseDtoMapper_Factory();

  public static ChildMenuResponseDtoMapper_Factory create() {
    return INSTANCE;
  }

  public static ChildMenuResponseDtoMapper newInstance() {
    return new ChildMenuResponseDtoMapper();
  }

  @Override
  public ChildMenuResponseDtoMapper get() {
    return newInstance();
  }
}
