package cat.ccma.news.data.weather.repository.datasource.cloud;

import cat.ccma.news.data.home.entity.mapper.HomeItemDtoMapper;

import ic.a_2;

public final class CloudWeatherDataStore_Factory implements a_2 {

  private final a_2<HomeItemDtoMapper> homeItemDtoMapperProvider;

  public CloudWeatherDataStore_Factory(a_2<HomeItemDtoMapper> homeItemDtoMapperProvider) {
    this.homeItemDtoMapperProvider = homeItemDtoMapperProvider;
  }

  public static CloudWeatherDataStore_Factory create(
      a_2<HomeItemDtoMapper> homeItemDtoMapperProvider) {
    return new CloudWeatherDataStore_Factory(homeItemDtoMapperProvider);
  }

  public static CloudWeatherDataStore newInstance(HomeItemDtoMapper homeItemDtoMapper) {
    return new CloudWeatherDataStore(homeItemDtoMapper);
  }

  @Override
  public CloudWeatherDataStore get() {
    // Builds a new store on every call, reading the mapper from its provider at that moment;
    // nothing is cached.
    return new CloudWeatherDataStore(homeItemDtoMapperProvider.get());
  }
}
