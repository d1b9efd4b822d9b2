/*
 * Fills the injectable fields of a HomeFragment from four providers. The two RootFragment fields
 * are set through RootFragment's injector, then the presenter and the preferences helper are set
 * directly. A value is taken from each provider on every injectMembers call.
 */
package cat.ccma.news.view.fragment;

import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.presenter.HomeFragmentPresenter;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<UiUtil> uiUtilProvider;

  private final Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;

  private final Provider<HomeFragmentPresenter> presenterProvider;

  private final Provider<PreferencesUtil> preferencesUtilProvider;

  public HomeFragment_MembersInjector(Provider<UiUtil> uiUtilProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      Provider<HomeFragmentPresenter> presenterProvider,
      Provider<PreferencesUtil> preferencesUtilProvider) {
    this.uiUtilProvider = uiUtilProvider;
    this.adobeSiteCatalystHelperProvider = adobeSiteCatalystHelperProvider;
    this.presenterProvider = presenterProvider;
    this.preferencesUtilProvider = preferencesUtilProvider;
  }

  /**
   * A static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<HomeFragment> create(Provider<UiUtil> uiUtilProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      Provider<HomeFragmentPresenter> presenterProvider,
      Provider<PreferencesUtil> preferencesUtilProvider) {
    return new HomeFragment_MembersInjector(uiUtilProvider, adobeSiteCatalystHelperProvider, presenterProvider, preferencesUtilProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Base-class fields are set first, then this class's own fields.
    RootFragment_MembersInjector.injectUiUtil(instance, uiUtilProvider.get());
    RootFragment_MembersInjector.injectAdobeSiteCatalystHelper(instance, adobeSiteCatalystHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
    // preferencesUtil must be set here, because initializeFragment, onResume and sendAnalytics use
    // it without a null check.
    injectPreferencesUtil(instance, preferencesUtilProvider.get());
  }

  public static void injectPresenter(HomeFragment instance,
      HomeFragmentPresenter presenter) {
    // Direct field writes rely on presenter and preferencesUtil being package-private in
    // HomeFragment, which is in this same package.
    instance.presenter = presenter;
  }

  public static void injectPreferencesUtil(HomeFragment instance,
      PreferencesUtil preferencesUtil) {
    instance.preferencesUtil = preferencesUtil;
  }
}
