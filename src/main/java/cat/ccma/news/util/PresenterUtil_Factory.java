/*
 * Provider for PresenterUtil backed by one shared factory instance; get and newInstance each build
 * a new PresenterUtil, so no PresenterUtil is shared between callers.
 */
package cat.ccma.news.util;

import javax.inject.Provider;

public final class PresenterUtil_Factory implements Provider<PresenterUtil> {
  private static final PresenterUtil_Factory INSTANCE = new PresenterUtil_Factory();

  public static PresenterUtil_Factory create() {
    return INSTANCE;
  }

  public static PresenterUtil newInstance() {
    return new PresenterUtil();
  }

  @Override
  public PresenterUtil get() {
    return new PresenterUtil();
  }
}
