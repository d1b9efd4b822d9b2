/*
 * Supplies AdobeSiteCatalystHelper instances by resolving the preferences and UI utilities from
 * their providers and passing them to the module's builder method. Each get call fetches both
 * dependencies again and returns whatever the module builds, with no caching in this class.
 */
package cat.ccma.news.internal.di.module;

import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ApplicationModule_AdobeSiteCatalystHelperFactory implements Provider<AdobeSiteCatalystHelper> {
  private final ApplicationModule module;

  /**
   * Resolved inside each get call, never at construction, so the factory can be built before a
   * PreferencesUtil exists.
   */
  private final Provider<PreferencesUtil> preferencesUtilProvider;

  private final Provider<UiUtil> uiUtilProvider;

  public ApplicationModule_AdobeSiteCatalystHelperFactory(ApplicationModule module, Provider<PreferencesUtil> preferencesUtilProvider, Provider<UiUtil> uiUtilProvider) {
    this.module = module;
    this.preferencesUtilProvider = preferencesUtilProvider;
    this.uiUtilProvider = uiUtilProvider;
  }

  @Override
  public AdobeSiteCatalystHelper get() {
    // Java evaluates arguments left to right, so preferencesUtilProvider is asked before
    // uiUtilProvider on every call.
    return adobeSiteCatalystHelper(module, preferencesUtilProvider.get(), uiUtilProvider.get());
  }

  /**
   * Static form for callers that already hold both arguments. The module's result goes to Preconditions.checkNotNull
   * with the null-return message.
   */
  public static AdobeSiteCatalystHelper adobeSiteCatalystHelper(ApplicationModule instance, PreferencesUtil preferencesUtil, UiUtil uiUtil) {
    return Preconditions.checkNotNull(instance.adobeSiteCatalystHelper(preferencesUtil, uiUtil), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_AdobeSiteCatalystHelperFactory create(ApplicationModule module, Provider<PreferencesUtil> preferencesUtilProvider, Provider<UiUtil> uiUtilProvider) {
    return new ApplicationModule_AdobeSiteCatalystHelperFactory(module, preferencesUtilProvider, uiUtilProvider);
  }
}
