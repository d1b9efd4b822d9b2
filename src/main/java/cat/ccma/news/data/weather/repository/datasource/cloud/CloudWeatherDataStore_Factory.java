/*
 * Supplies CloudWeatherDataStore instances through the javax.inject Provider contract, taking the
 * mapper from a held provider.
 */
package cat.ccma.news.data.weather.repository.datasource.cloud;

import cat.ccma.news.data.home.entity.mapper.HomeItemDtoMapper;

import javax.inject.Provider;

public final class CloudWeatherDataStore_Factory implements Provider {

  private final Provider<HomeItemDtoMapper> homeItemDtoMapperProvider;

  public CloudWeatherDataStore_Factory(Provider<HomeItemDtoMapper> homeItemDtoMapperProvider) {
    this.homeItemDtoMapperProvider = homeItemDtoMapperProvider;
  }

  public static CloudWeatherDataStore_Factory create(
      Provider<HomeItemDtoMapper> homeItemDtoMapperProvider) {
    return new CloudWeatherDataStore_Factory(homeItemDtoMapperProvider);
  }

  /**
   * Builds a store directly from a mapper already at hand, without going through the held
   * provider.
   */
  public static CloudWeatherDataStore newInstance(HomeItemDtoMapper homeItemDtoMapper) {
    return new CloudWeatherDataStore(homeItemDtoMapper);
  }

  @Override
  public CloudWeatherDataStore get() {
    // Each call asks the provider for a mapper and returns a new store, so no instance is cached
    // here.
    return new CloudWeatherDataStore(homeItemDtoMapperProvider.get());
  }
}
