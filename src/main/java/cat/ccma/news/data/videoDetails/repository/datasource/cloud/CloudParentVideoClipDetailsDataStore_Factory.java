package cat.ccma.news.data.videoDetails.repository.datasource.cloud;

import cat.ccma.news.data.videoDetails.entity.mapper.HomeItemsDtoMapper;

import ic.a_2;

/**
 * The mapper comes from the a_2 on every get(), so each new store gets whatever that a_2 returns
 * at that moment.
 */
public final class CloudParentVideoClipDetailsDataStore_Factory implements a_2 {
  private final a_2<HomeItemsDtoMapper> homeItemsDtoMapperProvider;

  public CloudParentVideoClipDetailsDataStore_Factory(
      a_2<HomeItemsDtoMapper> homeItemsDtoMapperProvider) {
    this.homeItemsDtoMapperProvider = homeItemsDtoMapperProvider;
  }

  @Override
  public CloudParentVideoClipDetailsDataStore get() {
    return newInstance(homeItemsDtoMapperProvider.get());
  }

  public static CloudParentVideoClipDetailsDataStore_Factory create(
      a_2<HomeItemsDtoMapper> homeItemsDtoMapperProvider) {
    return new CloudParentVideoClipDetailsDataStore_Factory(homeItemsDtoMapperProvider);
  }

  /**
   * Builds the store directly for callers that already hold a mapper.
   */
  public static CloudParentVideoClipDetailsDataStore newInstance(
      HomeItemsDtoMapper homeItemsDtoMapper) {
    return new CloudParentVideoClipDetailsDataStore(homeItemsDtoMapper);
  }
}
