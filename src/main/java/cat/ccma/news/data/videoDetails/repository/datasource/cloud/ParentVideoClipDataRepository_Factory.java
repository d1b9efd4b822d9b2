package cat.ccma.news.data.videoDetails.repository.datasource.cloud;

import ic.a_2;

/**
 * Builds ParentVideoClipDataRepository, asking the held a_2 for its store only when get() runs.
 */
public final class ParentVideoClipDataRepository_Factory implements a_2 {
  private final a_2<CloudParentVideoClipDetailsDataStore> cloudParentVideoClipDetailsDataStoreProvider;

  public ParentVideoClipDataRepository_Factory(
      a_2<CloudParentVideoClipDetailsDataStore> cloudParentVideoClipDetailsDataStoreProvider) {
    this.cloudParentVideoClipDetailsDataStoreProvider = cloudParentVideoClipDetailsDataStoreProvider;
  }

  /**
   * A new repository on every call. Whether its stores are shared depends only on what the a_2
   * returns.
   */
  @Override
  public ParentVideoClipDataRepository get() {
    return newInstance(cloudParentVideoClipDetailsDataStoreProvider.get());
  }

  public static ParentVideoClipDataRepository_Factory create(
      a_2<CloudParentVideoClipDetailsDataStore> cloudParentVideoClipDetailsDataStoreProvider) {
    return new ParentVideoClipDataRepository_Factory(cloudParentVideoClipDetailsDataStoreProvider);
  }

  /**
   * Wraps the given store without going through any a_2.
   */
  public static ParentVideoClipDataRepository newInstance(
      CloudParentVideoClipDetailsDataStore cloudParentVideoClipDetailsDataStore) {
    return new ParentVideoClipDataRepository(cloudParentVideoClipDetailsDataStore);
  }
}
