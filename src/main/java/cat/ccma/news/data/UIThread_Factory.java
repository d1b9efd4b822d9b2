/*
 * Provides UIThread objects through one shared, stateless factory instance; each get or
 * newInstance call builds a fresh UIThread.
 */
package cat.ccma.news.data;

import javax.inject.Provider;

public final class UIThread_Factory implements Provider {
  private static final UIThread_Factory INSTANCE = new UIThread_Factory();

  @Override public UIThread get() {
    return newInstance();
  }

  public static UIThread_Factory create() {
    return INSTANCE;
  }

  public static UIThread newInstance() {
    return new UIThread();
  }
}
