package cat.ccma.news.data.videoDetails.repository.datasource.cloud;

import javax.inject.Provider;

/**
 * Builds ParentVideoClipDataRepository, asking the held Provider for its store only when get() runs.
 */
public final class ParentVideoClipDataRepository_Factory implements Provider {
  private final Provider<CloudParentVideoClipDetailsDataStore> cloudParentVideoClipDetailsDataStoreProvider;

  public ParentVideoClipDataRepository_Factory(
      Provider<CloudParentVideoClipDetailsDataStore> cloudParentVideoClipDetailsDataStoreProvider) {
    this.cloudParentVideoClipDetailsDataStoreProvider = cloudParentVideoClipDetailsDataStoreProvider;
  }

  /**
   * A new repository on every call. Whether its stores are shared depends only on what the Provider
   * returns.
   */
  @Override
  public ParentVideoClipDataRepository get() {
    return newInstance(cloudParentVideoClipDetailsDataStoreProvider.get());
  }

  public static ParentVideoClipDataRepository_Factory create(
      Provider<CloudParentVideoClipDetailsDataStore> cloudParentVideoClipDetailsDataStoreProvider) {
    return new ParentVideoClipDataRepository_Factory(cloudParentVideoClipDetailsDataStoreProvider);
  }

  /**
   * Wraps the given store without going through any Provider.
   */
  public static ParentVideoClipDataRepository newInstance(
      CloudParentVideoClipDetailsDataStore cloudParentVideoClipDetailsDataStore) {
    return new ParentVideoClipDataRepository(cloudParentVideoClipDetailsDataStore);
  }
}
