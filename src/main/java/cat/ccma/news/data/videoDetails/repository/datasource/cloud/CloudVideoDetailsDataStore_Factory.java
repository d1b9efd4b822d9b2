/*
 * Supplies CloudVideoDetailsDataStore instances, either from a mapper Provider or from a mapper
 * handed in directly.
 */
package cat.ccma.news.data.videoDetails.repository.datasource.cloud;

import cat.ccma.news.data.videoDetails.entity.mapper.VideoDetailsDtoMapper;

import javax.inject.Provider;

/**
 * Creates CloudVideoDetailsDataStore from the mapper supplied by the held Provider.
 */
public final class CloudVideoDetailsDataStore_Factory implements Provider {
  /**
   * Queried once per get(); the factory itself keeps no mapper.
   */
  private final Provider<VideoDetailsDtoMapper> videoDetailsDtoMapperProvider;

  public CloudVideoDetailsDataStore_Factory(
      Provider<VideoDetailsDtoMapper> videoDetailsDtoMapperProvider) {
    this.videoDetailsDtoMapperProvider = videoDetailsDtoMapperProvider;
  }

  /**
   * Returns a fresh store on every call, each with its own unset API service, so the base URL is
   * fixed separately per store.
   */
  @Override
  public CloudVideoDetailsDataStore get() {
    return newInstance(videoDetailsDtoMapperProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static CloudVideoDetailsDataStore_Factory create(
      Provider<VideoDetailsDtoMapper> videoDetailsDtoMapperProvider) {
    return new CloudVideoDetailsDataStore_Factory(videoDetailsDtoMapperProvider);
  }

  /**
   * Direct construction that bypasses the Provider.
   */
  public static CloudVideoDetailsDataStore newInstance(
      VideoDetailsDtoMapper videoDetailsDtoMapper) {
    return new CloudVideoDetailsDataStore(videoDetailsDtoMapper);
  }
}
