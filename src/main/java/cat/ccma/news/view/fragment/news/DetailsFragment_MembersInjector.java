/*
 * Fills DetailsFragment's injectable fields from three Dagger providers: the root fragment's
 * utility and analytics helpers first, then preferencesUtil. It must have run before
 * initializeViewPager, which reads preferencesUtil to expand a single news item into the home
 * list.
 */
package cat.ccma.news.view.fragment.news;

import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;
import cat.ccma.news.view.fragment.RootFragment_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DetailsFragment_MembersInjector implements MembersInjector<DetailsFragment> {
  private final Provider<UiUtil> uiUtilProvider;

  private final Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;

  private final Provider<PreferencesUtil> preferencesUtilProvider;

  public DetailsFragment_MembersInjector(
      Provider<UiUtil> uiUtilProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      Provider<PreferencesUtil> preferencesUtilProvider) {
    this.uiUtilProvider = uiUtilProvider;
    this.adobeSiteCatalystHelperProvider = adobeSiteCatalystHelperProvider;
    this.preferencesUtilProvider = preferencesUtilProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<DetailsFragment> create(Provider<UiUtil> uiUtilProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      Provider<PreferencesUtil> preferencesUtilProvider) {
    return new DetailsFragment_MembersInjector(uiUtilProvider, adobeSiteCatalystHelperProvider, preferencesUtilProvider);
  }

  /**
   * Sets the public field directly; DetailsFragment reads it while building its pages.
   */
  public static void injectPreferencesUtil(DetailsFragment instance,
      PreferencesUtil preferencesUtil) {
    instance.preferencesUtil = preferencesUtil;
  }

  @Override
  public void injectMembers(DetailsFragment instance) {
    // The two root-fragment fields go through RootFragment's own injector, so a field added to
    // RootFragment needs a call here as well as in the other fragment injectors.
    RootFragment_MembersInjector.injectUiUtil(instance, uiUtilProvider.get());
    RootFragment_MembersInjector.injectAdobeSiteCatalystHelper(instance, adobeSiteCatalystHelperProvider.get());
    injectPreferencesUtil(instance, preferencesUtilProvider.get());
  }
}
