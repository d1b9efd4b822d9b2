/*
 * Builds Navigator objects for dependency injection. Each get() call takes a PreferencesUtil and
 * an AdobeSiteCatalystHelper from the two stored providers and passes them to the Navigator
 * constructor, while create only stores the providers.
 */
package cat.ccma.news.navigation;

import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;

import javax.inject.Provider;

public final class Navigator_Factory implements Provider<Navigator> {
  private final Provider<PreferencesUtil> preferencesUtilProvider;

  private final Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;

  public Navigator_Factory(Provider<PreferencesUtil> preferencesUtilProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider) {
    this.preferencesUtilProvider = preferencesUtilProvider;
    this.adobeSiteCatalystHelperProvider = adobeSiteCatalystHelperProvider;
  }

  @Override
  public Navigator get() {
    // Both providers are asked again on every call, so whether two Navigators share a dependency
    // is decided by the providers, not here.
    return new Navigator(preferencesUtilProvider.get(), adobeSiteCatalystHelperProvider.get());
  }

  public static Navigator_Factory create(Provider<PreferencesUtil> preferencesUtilProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider) {
    return new Navigator_Factory(preferencesUtilProvider, adobeSiteCatalystHelperProvider);
  }

  /**
   * Skips the providers for callers that already hold both dependencies.
   */
  public static Navigator newInstance(PreferencesUtil preferencesUtil,
      AdobeSiteCatalystHelper adobeSiteCatalystHelper) {
    return new Navigator(preferencesUtil, adobeSiteCatalystHelper);
  }
}
