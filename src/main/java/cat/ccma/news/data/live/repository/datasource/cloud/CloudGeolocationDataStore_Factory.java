/*
 * Provider for CloudGeolocationDataStore, which needs no dependencies. create always returns one
 * shared factory instance, yet get builds a fresh store on every call. Stores, and the services
 * they build lazily, are therefore not shared.
 */
package cat.ccma.news.data.live.repository.datasource.cloud;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CloudGeolocationDataStore_Factory implements Provider<CloudGeolocationDataStore> {
  private static final CloudGeolocationDataStore_Factory INSTANCE = new CloudGeolocationDataStore_Factory();

  @Override
  public CloudGeolocationDataStore get() {
    return newInstance();
  }

  public static CloudGeolocationDataStore_Factory create() {
    return INSTANCE;
  }

  public static CloudGeolocationDataStore newInstance() {
    return new CloudGeolocationDataStore();
  }
}
