package cat.ccma.news.data.section.datasource.cloud;

import cat.ccma.news.data.base.mapper.BaseResponseDtoMapper;

import ic.a_2;

public final class CloudSectionDataStore_Factory implements a_2 {
  private final a_2<BaseResponseDtoMapper> baseResponseDtoMapperProvider;

  public CloudSectionDataStore_Factory(
      a_2<BaseResponseDtoMapper> baseResponseDtoMapperProvider) {
    this.baseResponseDtoMapperProvider = baseResponseDtoMapperProvider;
  }

  @Override
  public CloudSectionDataStore get() {
    // Each get() builds a new store with its own lazily created service, so base URLs are not
    // shared across stores.
    return newInstance(baseResponseDtoMapperProvider.get());
  }

  public static CloudSectionDataStore_Factory create(
      a_2<BaseResponseDtoMapper> baseResponseDtoMapperProvider) {
    return new CloudSectionDataStore_Factory(baseResponseDtoMapperProvider);
  }

  public static CloudSectionDataStore newInstance(BaseResponseDtoMapper baseResponseDtoMapper) {
    return new CloudSectionDataStore(baseResponseDtoMapper);
  }
}
