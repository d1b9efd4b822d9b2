/*
 * Provider that returns a new, stateless CloudLiveChannelLogoDataStore on every get(), while
 * create() always hands back one shared static factory.
 */
package cat.ccma.news.data.logo.repository.datasource.cloud;

import javax.inject.Provider;

public final class CloudLiveChannelLogoDataStore_Factory implements Provider {
  private static final CloudLiveChannelLogoDataStore_Factory INSTANCE = new CloudLiveChannelLogoDataStore_Factory();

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
