package cat.ccma.news.data.videoDetails.repository;

import cat.ccma.news.data.videoDetails.repository.datasource.cloud.CloudVideoDetailsDataStore;

import ic.a_2;

/**
 * Builds AudioVideoDetailsDataRepository from the held a_2. The store is fetched only when get()
 * runs, not when the factory is created.
 */
public final class AudioVideoDetailsDataRepository_Factory implements a_2 {
  private final a_2<CloudVideoDetailsDataStore> cloudVideoDetailsDataStoreProvider;

  public AudioVideoDetailsDataRepository_Factory(
      a_2<CloudVideoDetailsDataStore> cloudVideoDetailsDataStoreProvider) {
    this.cloudVideoDetailsDataStoreProvider = cloudVideoDetailsDataStoreProvider;
  }

  /**
   * Not cached: each call makes a new repository and asks the a_2 for a store again.
   */
  @Override
  public AudioVideoDetailsDataRepository get() {
    return newInstance(cloudVideoDetailsDataStoreProvider.get());
  }

  public static AudioVideoDetailsDataRepository_Factory create(
      a_2<CloudVideoDetailsDataStore> cloudVideoDetailsDataStoreProvider) {
    return new AudioVideoDetailsDataRepository_Factory(cloudVideoDetailsDataStoreProvider);
  }

  /**
   * Skips the a_2 and wraps the given store directly.
   */
  public static AudioVideoDetailsDataRepository newInstance(
      CloudVideoDetailsDataStore cloudVideoDetailsDataStore) {
    return new AudioVideoDetailsDataRepository(cloudVideoDetailsDataStore);
  }
}
