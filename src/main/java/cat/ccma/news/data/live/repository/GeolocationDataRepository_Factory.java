/*
 * Provider for GeolocationDataRepository. Each get call pulls a CloudGeolocationDataStore from the
 * wrapped provider and wraps it in a new repository. create builds the factory around a provider,
 * and newInstance skips the provider when a store is already at hand. Any sharing of the store
 * comes from the supplied provider.
 */
package cat.ccma.news.data.live.repository;

import cat.ccma.news.data.live.repository.datasource.cloud.CloudGeolocationDataStore;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GeolocationDataRepository_Factory implements Provider<GeolocationDataRepository> {
  private final Provider<CloudGeolocationDataStore> cloudGeolocationDataStoreProvider;

  public GeolocationDataRepository_Factory(
      Provider<CloudGeolocationDataStore> cloudGeolocationDataStoreProvider) {
    this.cloudGeolocationDataStoreProvider = cloudGeolocationDataStoreProvider;
  }

  @Override
  public GeolocationDataRepository get() {
    return newInstance(cloudGeolocationDataStoreProvider.get());
  }

  public static GeolocationDataRepository_Factory create(
      Provider<CloudGeolocationDataStore> cloudGeolocationDataStoreProvider) {
    return new GeolocationDataRepository_Factory(cloudGeolocationDataStoreProvider);
  }

  public static GeolocationDataRepository newInstance(
      CloudGeolocationDataStore cloudGeolocationDataStore) {
    return new GeolocationDataRepository(cloudGeolocationDataStore);
  }
}
