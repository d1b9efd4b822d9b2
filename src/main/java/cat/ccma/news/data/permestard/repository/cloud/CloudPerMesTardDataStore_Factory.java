/*
 * Provider for the cloud store that asks the mapper provider for a mapper on each get, so each
 * call builds a new store. Because each store builds its own service lazily, separate stores can
 * talk to different base URLs.
 */
package cat.ccma.news.data.permestard.repository.cloud;

import cat.ccma.news.data.permestard.entity.mapper.PerMesTardDtoMapper;

import javax.inject.Provider;

public final class CloudPerMesTardDataStore_Factory implements Provider<CloudPerMesTardDataStore> {
  private final Provider<PerMesTardDtoMapper> perMesTardDtoMapperProvider;

  public CloudPerMesTardDataStore_Factory(
      Provider<PerMesTardDtoMapper> perMesTardDtoMapperProvider) {
    this.perMesTardDtoMapperProvider = perMesTardDtoMapperProvider;
  }

  public static CloudPerMesTardDataStore_Factory create(
      Provider<PerMesTardDtoMapper> perMesTardDtoMapperProvider) {
    return new CloudPerMesTardDataStore_Factory(perMesTardDtoMapperProvider);
  }

  /**
   * Lets callers that already hold a mapper build the store without a provider.
   */
  public static CloudPerMesTardDataStore newInstance(PerMesTardDtoMapper perMesTardDtoMapper) {
    return new CloudPerMesTardDataStore(perMesTardDtoMapper);
  }

  @Override
  public CloudPerMesTardDataStore get() {
    return newInstance(perMesTardDtoMapperProvider.get());
  }
}
