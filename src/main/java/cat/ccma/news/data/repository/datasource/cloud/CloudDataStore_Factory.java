package cat.ccma.news.data.repository.datasource.cloud;

import javax.inject.Provider;

/**
 * Provider that returns a new store on every get call; the factory holds no state, so create
 * always returns one shared instance.
 */
public final class CloudDataStore_Factory implements Provider<CloudDataStore> {
  private static final CloudDataStore_Factory INSTANCE = new CloudDataStore_Factory();

  public static CloudDataStore_Factory create() {
    return INSTANCE;
  }

  public static CloudDataStore newInstance() {
    return new CloudDataStore();
  }

  @Override
  public CloudDataStore get() {
    return newInstance();
  }
}
