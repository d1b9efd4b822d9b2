package cat.ccma.news.data.logo.repository.datasource.cloud;

import ic.a_2;

/**
 * Holds no state, so one shared factory instance serves every caller.
 */
public final class CloudLiveChannelLogoDataStore_Factory implements a_2 {
  private static final CloudLiveChannelLogoDataStore_Factory INSTANCE = new CloudLiveChannelLogoDataStore_Factory();

  /**
   * Returns a new data store on every call.
   */
  @Override
  public CloudLiveChannelLogoDataStore get() {
    return newInstance();
  }

  public static CloudLiveChannelLogoDataStore_Factory create() {
    return INSTANCE;
  }

  public static CloudLiveChannelLogoDataStore newInstance() {
    return new CloudLiveChannelLogoDataStore();
  }
}
