package cat.ccma.news.data.videoDetails.repository;

import cat.ccma.news.data.videoDetails.repository.datasource.cloud.CloudVideoDetailsDataStore;

import javax.inject.Provider;

/**
 * Builds AudioVideoDetailsDataRepository from the held Provider. The store is fetched only when get()
 * runs, not when the factory is created.
 */
public final class AudioVideoDetailsDataRepository_Factory implements Provider {
  private final Provider<CloudVideoDetailsDataStore> cloudVideoDetailsDataStoreProvider;

  public AudioVideoDetailsDataRepository_Factory(
      Provider<CloudVideoDetailsDataStore> cloudVideoDetailsDataStoreProvider) {
    this.cloudVideoDetailsDataStoreProvider = cloudVideoDetailsDataStoreProvider;
  }

  /**
   * Not cached: each call makes a new repository and asks the Provider for a store again.
   */
  @Override
  public AudioVideoDetailsDataRepository get() {
    return newInstance(cloudVideoDetailsDataStoreProvider.get());
  }

  public static AudioVideoDetailsDataRepository_Factory create(
      Provider<CloudVideoDetailsDataStore> cloudVideoDetailsDataStoreProvider) {
    return new AudioVideoDetailsDataRepository_Factory(cloudVideoDetailsDataStoreProvider);
  }

  /**
   * Skips the Provider and wraps the given store directly.
   */
  public static AudioVideoDetailsDataRepository newInstance(
      CloudVideoDetailsDataStore cloudVideoDetailsDataStore) {
    return new AudioVideoDetailsDataRepository(cloudVideoDetailsDataStore);
  }
}
