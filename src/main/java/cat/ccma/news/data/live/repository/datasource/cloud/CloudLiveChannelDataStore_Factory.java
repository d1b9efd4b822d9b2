/*
 * Dependency-free Provider for CloudLiveChannelDataStore. create returns a single shared factory,
 * but each get call constructs a new store. Each store tracks its own base URL and Retrofit
 * service.
 */
package cat.ccma.news.data.live.repository.datasource.cloud;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CloudLiveChannelDataStore_Factory implements Provider<CloudLiveChannelDataStore> {
  private static final CloudLiveChannelDataStore_Factory INSTANCE = new CloudLiveChannelDataStore_Factory();

  @Override
  public CloudLiveChannelDataStore get() {
    return newInstance();
  }

  public static CloudLiveChannelDataStore_Factory create() {
    return INSTANCE;
  }

  public static CloudLiveChannelDataStore newInstance() {
    return new CloudLiveChannelDataStore();
  }
}
