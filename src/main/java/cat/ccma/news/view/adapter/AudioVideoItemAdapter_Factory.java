/*
 * Stateless provider: create returns one shared instance, and every get builds a new
 * AudioVideoItemAdapter.
 */
package cat.ccma.news.view.adapter;

import javax.inject.Provider;

public final class AudioVideoItemAdapter_Factory implements Provider<AudioVideoItemAdapter> {
  private static final AudioVideoItemAdapter_Factory INSTANCE = new AudioVideoItemAdapter_Factory();

  @Override
  public AudioVideoItemAdapter get() {
    return newInstance();
  }

  public static AudioVideoItemAdapter_Factory create() {
    return INSTANCE;
  }

  public static AudioVideoItemAdapter newInstance() {
    return new AudioVideoItemAdapter();
  }
}
