/*
 * Provider for cloud section data stores that draws the response mapper from a wrapped provider.
 */
package cat.ccma.news.data.section.datasource.cloud;

import cat.ccma.news.data.base.mapper.BaseResponseDtoMapper;

import javax.inject.Provider;

public final class CloudSectionDataStore_Factory implements Provider {
  private final Provider<BaseResponseDtoMapper> baseResponseDtoMapperProvider;

  public CloudSectionDataStore_Factory(
      Provider<BaseResponseDtoMapper> baseResponseDtoMapperProvider) {
    this.baseResponseDtoMapperProvider = baseResponseDtoMapperProvider;
  }

  @Override
  public CloudSectionDataStore get() {
    // The mapper provider is queried on every get(), and each call builds a new store.
    return newInstance(baseResponseDtoMapperProvider.get());
  }

  public static CloudSectionDataStore_Factory create(
      Provider<BaseResponseDtoMapper> baseResponseDtoMapperProvider) {
    return new CloudSectionDataStore_Factory(baseResponseDtoMapperProvider);
  }

  /**
   * Reaches the package-private store constructor because it sits in the same package.
   */
  public static CloudSectionDataStore newInstance(BaseResponseDtoMapper baseResponseDtoMapper) {
    return new CloudSectionDataStore(baseResponseDtoMapper);
  }
}
