/*
 * Supplies SectionDataRepository instances through the javax.inject Provider contract. Each get
 * call asks the held provider for a CloudSectionDataStore and wraps it in a new repository, so
 * repositories share a store only if that provider returns a shared one.
 */
package cat.ccma.news.data.section.repository;

import cat.ccma.news.data.section.datasource.cloud.CloudSectionDataStore;

import javax.inject.Provider;

public final class SectionDataRepository_Factory implements Provider {
  private final Provider<CloudSectionDataStore> cloudSectionDataStoreProvider;

  public SectionDataRepository_Factory(Provider<CloudSectionDataStore> cloudSectionDataStoreProvider) {
    this.cloudSectionDataStoreProvider = cloudSectionDataStoreProvider;
  }

  @Override public SectionDataRepository get() {
    return newInstance(cloudSectionDataStoreProvider.get());
  }

  public static SectionDataRepository_Factory create(Provider<CloudSectionDataStore> cloudSectionDataStoreProvider) {
    return new SectionDataRepository_Factory(cloudSectionDataStoreProvider);
  }

  /**
   * Sits in the same package as the repository so it can reach the package-private constructor.
   */
  public static SectionDataRepository newInstance(CloudSectionDataStore cloudSectionDataStore) {
    return new SectionDataRepository(cloudSectionDataStore);
  }
}
