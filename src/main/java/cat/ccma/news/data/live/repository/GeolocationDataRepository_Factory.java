package cat.ccma.news.data.live.repository;

import cat.ccma.news.data.live.repository.datasource.cloud.CloudGeolocationDataStore;

import ic.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GeolocationDataRepository_Factory implements a_2<GeolocationDataRepository> {
  private final a_2<CloudGeolocationDataStore> cloudGeolocationDataStoreProvider;

  public GeolocationDataRepository_Factory(
      a_2<CloudGeolocationDataStore> cloudGeolocationDataStoreProvider) {
    this.cloudGeolocationDataStoreProvider = cloudGeolocationDataStoreProvider;
  }

  @Override
  public GeolocationDataRepository get() {
    // Each get makes a new repository around whatever store the provider hands back.
    return newInstance(cloudGeolocationDataStoreProvider.get());
  }

  // Returns a new factory on every call. newInstance bypasses the provider.
  public static GeolocationDataRepository_Factory create(
      a_2<CloudGeolocationDataStore> cloudGeolocationDataStoreProvider) {
    return new GeolocationDataRepository_Factory(cloudGeolocationDataStoreProvider);
  }

  public static GeolocationDataRepository newInstance(
      CloudGeolocationDataStore cloudGeolocationDataStore) {
    return new GeolocationDataRepository(cloudGeolocationDataStore);
  }
}
