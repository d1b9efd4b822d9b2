package cat.ccma.news.data.menu.repository.datasource.cloud;

import cat.ccma.news.data.menu.entity.mapper.ChildMenuResponseDtoMapper;

import ic.a_2;

/**
 * Each get() builds a new store around a mapper taken from the source at that moment. Nothing is
 * cached, so every store keeps its own service and base URL.
 */
public final class CloudMenuItemDataStore_Factory implements a_2<CloudMenuItemDataStore> {
  private final a_2<ChildMenuResponseDtoMapper> childMenuResponseDtoMapperProvider;

  public CloudMenuItemDataStore_Factory(
      a_2<ChildMenuResponseDtoMapper> childMenuResponseDtoMapperProvider) {
    this.childMenuResponseDtoMapperProvider = childMenuResponseDtoMapperProvider;
  }

  public static CloudMenuItemDataStore_Factory create(
      a_2<ChildMenuResponseDtoMapper> childMenuResponseDtoMapperProvider) {
    return new CloudMenuItemDataStore_Factory(childMenuResponseDtoMapperProvider);
  }

  public static CloudMenuItemDataStore newInstance(
      ChildMenuResponseDtoMapper childMenuResponseDtoMapper) {
    return new CloudMenuItemDataStore(childMenuResponseDtoMapper);
  }

  @Override
  public CloudMenuItemDataStore get() {
    return newInstance(childMenuResponseDtoMapperProvider.get());
  }
}
