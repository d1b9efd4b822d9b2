package cat.ccma.news.navigation;

import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;

import ic.a_2;

/**
 * Builds a Navigator from the two held sources. get() asks each source again on every call, so
 * this class caches nothing.
 */
public final class Navigator_Factory implements a_2<Navigator> {
  private final a_2<PreferencesUtil> preferencesUtilProvider;

  private final a_2<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;

  public Navigator_Factory(a_2<PreferencesUtil> preferencesUtilProvider,
      a_2<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider) {
    this.preferencesUtilProvider = preferencesUtilProvider;
    this.adobeSiteCatalystHelperProvider = adobeSiteCatalystHelperProvider;
  }

  @Override
  public Navigator get() {
    return new Navigator(preferencesUtilProvider.get(), adobeSiteCatalystHelperProvider.get());
  }

  public static Navigator_Factory create(a_2<PreferencesUtil> preferencesUtilProvider,
      a_2<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider) {
    return new Navigator_Factory(preferencesUtilProvider, adobeSiteCatalystHelperProvider);
  }

  /**
   * Skips the held sources and wires the given collaborators straight into the constructor.
   */
  public static Navigator newInstance(PreferencesUtil preferencesUtil,
      AdobeSiteCatalystHelper adobeSiteCatalystHelper) {
    return new Navigator(preferencesUtil, adobeSiteCatalystHelper);
  }
}
