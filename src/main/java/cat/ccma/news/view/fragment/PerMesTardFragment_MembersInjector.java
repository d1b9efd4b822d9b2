/*
 * Fills a PerMesTardFragment's injected fields from four providers. The two RootFragment fields
 * are set first, through RootFragment_MembersInjector, then the fragment's presenter and
 * navigator, and last the fragment's own adobeSiteCatalystHelper field, which hides the base-class
 * field of the same name. The analytics provider is therefore asked twice per injection, once for
 * each field, so whether both fields hold the same object depends on that provider.
 */
package cat.ccma.news.view.fragment;

import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.presenter.PerMesTardFragmentPresenter;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PerMesTardFragment_MembersInjector implements MembersInjector<PerMesTardFragment> {
  private final Provider<UiUtil> uiUtilProvider;

  private final Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;

  private final Provider<PerMesTardFragmentPresenter> presenterProvider;

  private final Provider<Navigator> navigatorProvider;

  public PerMesTardFragment_MembersInjector(Provider<UiUtil> uiUtilProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      Provider<PerMesTardFragmentPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider) {
    this.uiUtilProvider = uiUtilProvider;
    this.adobeSiteCatalystHelperProvider = adobeSiteCatalystHelperProvider;
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<PerMesTardFragment> create(Provider<UiUtil> uiUtilProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      Provider<PerMesTardFragmentPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider) {
    return new PerMesTardFragment_MembersInjector(uiUtilProvider, adobeSiteCatalystHelperProvider, presenterProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(PerMesTardFragment instance) {
    // Each write targets a different field, so no field is written twice despite the repeated
    // analytics provider.
    RootFragment_MembersInjector.injectUiUtil(instance, uiUtilProvider.get());
    RootFragment_MembersInjector.injectAdobeSiteCatalystHelper(instance, adobeSiteCatalystHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectAdobeSiteCatalystHelper(instance, adobeSiteCatalystHelperProvider.get());
  }

  public static void injectPresenter(PerMesTardFragment instance,
      PerMesTardFragmentPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Static writers like this one set package-visible fields directly, so those fields must not be
   * made private.
   */
  public static void injectNavigator(PerMesTardFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectAdobeSiteCatalystHelper(PerMesTardFragment instance,
      AdobeSiteCatalystHelper adobeSiteCatalystHelper) {
    instance.adobeSiteCatalystHelper = adobeSiteCatalystHelper;
  }
}
