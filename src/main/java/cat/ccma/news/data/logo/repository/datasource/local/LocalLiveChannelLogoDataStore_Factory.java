/*
 * Provider that builds a new LocalLiveChannelLogoDataStore on each get(), asking the wrapped
 * Context provider for a context at that moment. Every instance it creates reads and writes the
 * same preferences file and key, so a save through one instance shows up in the others.
 */
package cat.ccma.news.data.logo.repository.datasource.local;

import android.content.Context;

import javax.inject.Provider;

public final class LocalLiveChannelLogoDataStore_Factory implements Provider {
  private final Provider<Context> contextProvider;

  public LocalLiveChannelLogoDataStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalLiveChannelLogoDataStore get() {
    return newInstance(contextProvider.get());
  }

  public static LocalLiveChannelLogoDataStore_Factory create(
      Provider<Context> contextProvider) {
    return new LocalLiveChannelLogoDataStore_Factory(contextProvider);
  }

  public static LocalLiveChannelLogoDataStore newInstance(Context context) {
    return new LocalLiveChannelLogoDataStore(context);
  }
}
