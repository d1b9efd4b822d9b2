/*
 * Hands out ServiceStatusDtoMapper objects. The factory holds no state, so one shared instance
 * serves all callers, but each get call still creates a fresh mapper.
 */
package cat.ccma.news.data.serviceStatus.mapper;

import javax.inject.Provider;

public final class ServiceStatusDtoMapper_Factory implements Provider {
  private static final ServiceStatusDtoMapper_Factory INSTANCE = new ServiceStatusDtoMapper_Factory();

  @Override public ServiceStatusDtoMapper get() {
    return newInstance();
  }

  public static ServiceStatusDtoMapper_Factory create() {
    return INSTANCE;
  }

  public static ServiceStatusDtoMapper newInstance() {
    return new ServiceStatusDtoMapper();
  }
}
