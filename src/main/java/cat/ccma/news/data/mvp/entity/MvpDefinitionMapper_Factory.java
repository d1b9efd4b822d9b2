/*
 * Supplies MvpDefinitionMapper instances through the javax.inject Provider interface, using one
 * shared stateless factory INSTANCE. Both get and newInstance construct a new mapper on every
 * call.
 */
package cat.ccma.news.data.mvp.entity;

import javax.inject.Provider;

public final class MvpDefinitionMapper_Factory implements Provider<MvpDefinitionMapper> {
  private static final MvpDefinitionMapper_Factory INSTANCE = new MvpDefinitionMapper_Factory();

  public static MvpDefinitionMapper_Factory create() {
    return INSTANCE;
  }

  public static MvpDefinitionMapper newInstance() {
    return new MvpDefinitionMapper();
  }

  @Override
  public MvpDefinitionMapper get() {
    return newInstance();
  }
}
