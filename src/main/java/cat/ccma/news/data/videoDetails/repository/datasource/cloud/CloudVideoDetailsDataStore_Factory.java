package cat.ccma.news.data.videoDetails.repository.datasource.cloud;

import cat.ccma.news.data.videoDetails.entity.mapper.VideoDetailsDtoMapper;

import ic.a_2;

/**
 * Creates CloudVideoDetailsDataStore from the mapper supplied by the held a_2.
 */
public final class CloudVideoDetailsDataStore_Factory implements a_2 {
  private final a_2<VideoDetailsDtoMapper> videoDetailsDtoMapperProvider;

  public CloudVideoDetailsDataStore_Factory(
      a_2<VideoDetailsDtoMapper> videoDetailsDtoMapperProvider) {
    this.videoDetailsDtoMapperProvider = videoDetailsDtoMapperProvider;
  }

  /**
   * Each call makes a separate store, and each store builds its own service on first use.
   */
  @Override
  public CloudVideoDetailsDataStore get() {
    return newInstance(videoDetailsDtoMapperProvider.get());
  }

  public static CloudVideoDetailsDataStore_Factory create(
      a_2<VideoDetailsDtoMapper> videoDetailsDtoMapperProvider) {
    return new CloudVideoDetailsDataStore_Factory(videoDetailsDtoMapperProvider);
  }

  /**
   * Direct construction that bypasses the a_2.
   */
  public static CloudVideoDetailsDataStore newInstance(
      VideoDetailsDtoMapper videoDetailsDtoMapper) {
    return new CloudVideoDetailsDataStore(videoDetailsDtoMapper);
  }
}
