/*
 * Creates CloudParentVideoClipDetailsDataStore instances, either through a held mapper Provider or
 * directly from a supplied mapper.
 */
package cat.ccma.news.data.videoDetails.repository.datasource.cloud;

import cat.ccma.news.data.videoDetails.entity.mapper.HomeItemsDtoMapper;

import javax.inject.Provider;

/**
 * The mapper comes from the Provider on every get(), so each new store gets whatever that Provider returns
 * at that moment.
 */
public final class CloudParentVideoClipDetailsDataStore_Factory implements Provider {
  private final Provider<HomeItemsDtoMapper> homeItemsDtoMapperProvider;

  public CloudParentVideoClipDetailsDataStore_Factory(
      Provider<HomeItemsDtoMapper> homeItemsDtoMapperProvider) {
    this.homeItemsDtoMapperProvider = homeItemsDtoMapperProvider;
  }

  /**
   * Each call builds a new store, so the lazily built API service is not shared between stores
   * from separate calls.
   */
  @Override
  public CloudParentVideoClipDetailsDataStore get() {
    return newInstance(homeItemsDtoMapperProvider.get());
  }

  /**
   * This only wraps the Provider, and nothing is fetched until get() is called.
   */
  public static CloudParentVideoClipDetailsDataStore_Factory create(
      Provider<HomeItemsDtoMapper> homeItemsDtoMapperProvider) {
    return new CloudParentVideoClipDetailsDataStore_Factory(homeItemsDtoMapperProvider);
  }

  /**
   * Bypasses the Provider, so the caller must supply the mapper.
   */
  public static CloudParentVideoClipDetailsDataStore newInstance(
      HomeItemsDtoMapper homeItemsDtoMapper) {
    return new CloudParentVideoClipDetailsDataStore(homeItemsDtoMapper);
  }
}
