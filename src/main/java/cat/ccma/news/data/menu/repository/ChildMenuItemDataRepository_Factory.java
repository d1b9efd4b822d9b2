package cat.ccma.news.data.menu.repository;

import cat.ccma.news.data.menu.repository.datasource.cloud.CloudMenuItemDataStore;

import ic.a_2;

/**
 * Holds a source of stores rather than a store, so each get() asks that source again and wraps the
 * result in a new repository.
 */
public final class ChildMenuItemDataRepository_Factory implements a_2<ChildMenuItemDataRepository> {
  private final a_2<CloudMenuItemDataStore> cloudMenuItemDataStoreProvider;

  public ChildMenuItemDataRepository_Factory(a_2<CloudMenuItemDataStore> cloudMenuItemDataStoreProvider) {
    this.cloudMenuItemDataStoreProvider = cloudMenuItemDataStoreProvider;
  }

  public static ChildMenuItemDataRepository_Factory create(a_2<CloudMenuItemDataStore> cloudMenuItemDataStoreProvider) {
    return new ChildMenuItemDataRepository_Factory(cloudMenuItemDataStoreProvider);
  }

  public static ChildMenuItemDataRepository newInstance(CloudMenuItemDataStore cloudMenuItemDataStore) {
    return new ChildMenuItemDataRepository(cloudMenuItemDataStore);
  }

  @Override
  public ChildMenuItemDataRepository get() {
    return newInstance(cloudMenuItemDataStoreProvider.get());
  }
}
