package cat.ccma.news.data.permestard.repository.cloud;

import cat.ccma.news.data.permestard.entity.mapper.PerMesTardDtoMapper;

import ic.a_2;

/**
 * Each get() builds a new store, and with it a new lazily built service, so the cached service
 * lives per store instance.
 */
public final class CloudPerMesTardDataStore_Factory implements a_2<CloudPerMesTardDataStore> {
  private final a_2<PerMesTardDtoMapper> perMesTardDtoMapperProvider;

  public CloudPerMesTardDataStore_Factory(
      a_2<PerMesTardDtoMapper> perMesTardDtoMapperProvider) {
    this.perMesTardDtoMapperProvider = perMesTardDtoMapperProvider;
  }

  public static CloudPerMesTardDataStore_Factory create(
      a_2<PerMesTardDtoMapper> perMesTardDtoMapperProvider) {
    return new CloudPerMesTardDataStore_Factory(perMesTardDtoMapperProvider);
  }

  public static CloudPerMesTardDataStore newInstance(PerMesTardDtoMapper perMesTardDtoMapper) {
    return new CloudPerMesTardDataStore(perMesTardDtoMapper);
  }

  @Override
  public CloudPerMesTardDataStore get() {
    return newInstance(perMesTardDtoMapperProvider.get());
  }
}
