/*
 * Provides CloudMenuItemDataStore objects for injection from a Provider of the mapper. create
 * wraps a mapper provider in a new factory, and newInstance builds a store from a ready mapper.
 * get fetches a mapper from the provider and builds a new store on every call.
 */
package cat.ccma.news.data.menu.repository.datasource.cloud;

import cat.ccma.news.data.menu.entity.mapper.ChildMenuResponseDtoMapper;

import javax.inject.Provider;

public final class CloudMenuItemDataStore_Factory implements Provider<CloudMenuItemDataStore> {
  private final Provider<ChildMenuResponseDtoMapper> childMenuResponseDtoMapperProvider;

  public CloudMenuItemDataStore_Factory(
      Provider<ChildMenuResponseDtoMapper> childMenuResponseDtoMapperProvider) {
    this.childMenuResponseDtoMapperProvider = childMenuResponseDtoMapperProvider;
  }

  public static CloudMenuItemDataStore_Factory create(
      Provider<ChildMenuResponseDtoMapper> childMenuResponseDtoMapperProvider) {
    return new CloudMenuItemDataStore_Factory(childMenuResponseDtoMapperProvider);
  }

  public static CloudMenuItemDataStore newInstance(
      ChildMenuResponseDtoMapper childMenuResponseDtoMapper) {
    return new CloudMenuItemDataStore(childMenuResponseDtoMapper);
  }

  @Override
  public CloudMenuItemDataStore get() {
    // Each new store starts with no Retrofit service, so stores from separate get calls each build
    // their own client on first use.
    return newInstance(childMenuResponseDtoMapperProvider.get());
  }
}
