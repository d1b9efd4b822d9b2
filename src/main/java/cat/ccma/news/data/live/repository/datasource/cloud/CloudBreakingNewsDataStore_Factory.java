/*
 * Provider that creates CloudBreakingNewsDataStore objects, each with a HomeItemDtoMapper taken
 * from the supplied mapper provider at the moment get is called. Every get produces a new store,
 * which starts without a Retrofit service and builds its own on first use. create wraps a mapper
 * provider, and newInstance builds a store from a mapper directly.
 */
package cat.ccma.news.data.live.repository.datasource.cloud;

import cat.ccma.news.data.home.entity.mapper.HomeItemDtoMapper;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CloudBreakingNewsDataStore_Factory implements Provider<CloudBreakingNewsDataStore> {
  private final Provider<HomeItemDtoMapper> homeItemDtoMapperProvider;

  public CloudBreakingNewsDataStore_Factory(
      Provider<HomeItemDtoMapper> homeItemDtoMapperProvider) {
    this.homeItemDtoMapperProvider = homeItemDtoMapperProvider;
  }

  @Override
  public CloudBreakingNewsDataStore get() {
    return newInstance(homeItemDtoMapperProvider.get());
  }

  public static CloudBreakingNewsDataStore_Factory create(
      Provider<HomeItemDtoMapper> homeItemDtoMapperProvider) {
    return new CloudBreakingNewsDataStore_Factory(homeItemDtoMapperProvider);
  }

  public static CloudBreakingNewsDataStore newInstance(HomeItemDtoMapper homeItemDtoMapper) {
    return new CloudBreakingNewsDataStore(homeItemDtoMapper);
  }
}
