/*
 * Provider that assembles LiveChannelDataRepository from a provider of CloudLiveChannelDataStore.
 * get fetches a store from that provider on every call and returns a new repository around it. The
 * static create wraps a store provider in this factory, and newInstance constructs the repository
 * straight from a store without going through a provider.
 */
package cat.ccma.news.data.live.repository;

import cat.ccma.news.data.live.repository.datasource.cloud.CloudLiveChannelDataStore;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LiveChannelDataRepository_Factory implements Provider<LiveChannelDataRepository> {
  private final Provider<CloudLiveChannelDataStore> cloudLiveChannelDataStoreProvider;

  public LiveChannelDataRepository_Factory(
      Provider<CloudLiveChannelDataStore> cloudLiveChannelDataStoreProvider) {
    this.cloudLiveChannelDataStoreProvider = cloudLiveChannelDataStoreProvider;
  }

  @Override
  public LiveChannelDataRepository get() {
    return newInstance(cloudLiveChannelDataStoreProvider.get());
  }

  public static LiveChannelDataRepository_Factory create(
      Provider<CloudLiveChannelDataStore> cloudLiveChannelDataStoreProvider) {
    return new LiveChannelDataRepository_Factory(cloudLiveChannelDataStoreProvider);
  }

  public static LiveChannelDataRepository newInstance(
      CloudLiveChannelDataStore cloudLiveChannelDataStore) {
    return new LiveChannelDataRepository(cloudLiveChannelDataStore);
  }
}
