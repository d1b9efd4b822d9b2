/*
 * Provider that builds a new AudioVideoAdapter on each get, reading the page id from its own
 * provider at that moment. newInstance builds one with an explicit id.
 */
package cat.ccma.news.view.adapter;

import javax.inject.Provider;

public final class AudioVideoAdapter_Factory implements Provider<AudioVideoAdapter> {
  private final Provider<String> sasPageIdProvider;

  public AudioVideoAdapter_Factory(Provider<String> sasPageIdProvider) {
    this.sasPageIdProvider = sasPageIdProvider;
  }

  @Override
  public AudioVideoAdapter get() {
    return newInstance(sasPageIdProvider.get());
  }

  public static AudioVideoAdapter_Factory create(Provider<String> sasPageIdProvider) {
    return new AudioVideoAdapter_Factory(sasPageIdProvider);
  }

  public static AudioVideoAdapter newInstance(String sasPageId) {
    return new AudioVideoAdapter(sasPageId);
  }
}
