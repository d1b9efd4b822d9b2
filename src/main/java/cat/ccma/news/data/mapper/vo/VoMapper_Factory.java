/*
 * Provider returning a new VoMapper on each get(); create() always gives back the same static
 * factory instance.
 */
package cat.ccma.news.data.mapper.vo;

import javax.inject.Provider;

public final class VoMapper_Factory implements Provider {
  private static final VoMapper_Factory INSTANCE = new VoMapper_Factory();

  @Override
  public VoMapper get() {
    return newInstance();
  }

  public static VoMapper_Factory create() {
    return INSTANCE;
  }

  public static VoMapper newInstance() {
    return new VoMapper();
  }
}
