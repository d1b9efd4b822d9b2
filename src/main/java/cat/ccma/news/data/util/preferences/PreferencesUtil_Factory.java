/*
 * Builds PreferencesUtil for dependency injection in two steps: it constructs the object from a
 * provided Context, then sets its gson field through PreferencesUtil_MembersInjector, so instances
 * from get are ready for the user and alert-message methods.
 */
package cat.ccma.news.data.util.preferences;

import android.content.Context;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class PreferencesUtil_Factory implements Provider {
  private final Provider<Context> contextProvider;
  private final Provider<Gson> gsonProvider;

  public PreferencesUtil_Factory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PreferencesUtil get() {
    PreferencesUtil preferencesUtil = new PreferencesUtil(contextProvider.get());
    PreferencesUtil_MembersInjector.injectGson(preferencesUtil, gsonProvider.get());
    return preferencesUtil;
  }

  public static PreferencesUtil_Factory create(
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new PreferencesUtil_Factory(contextProvider, gsonProvider);
  }

  /** Proxies {@link PreferencesUtil#PreferencesUtil(Context)}. */
  public static PreferencesUtil newInstance(Context context) {
    // Constructs without injecting gson; the caller must set it before using the gson-backed
    // methods.
    return new PreferencesUtil(context);
  }
}
