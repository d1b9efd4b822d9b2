/*
 * Provider that builds a new UiUtil on each get, taking its Context from the wrapped provider at
 * that moment; create wraps a context provider in a new factory, and newInstance builds a UiUtil
 * directly from a given Context.
 */
package cat.ccma.news.util;

import android.content.Context;

import javax.inject.Provider;

public final class UiUtil_Factory implements Provider<UiUtil> {
  private final Provider<Context> contextProvider;

  public UiUtil_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UiUtil get() {
    return new UiUtil(contextProvider.get());
  }

  public static UiUtil_Factory create(Provider<Context> contextProvider) {
    return new UiUtil_Factory(contextProvider);
  }

  public static UiUtil newInstance(Context context) {
    return new UiUtil(context);
  }
}
