/*
 * Injects the fields OnDemandTabFragment declares and inherits: UiUtil and the analytics helper
 * through RootFragment_MembersInjector, and the presenter through its own static injectPresenter.
 * Each of the three concrete tab injectors calls injectPresenter directly rather than this class's
 * injectMembers, so this one static method sets the presenter field for all of them.
 */
package cat.ccma.news.view.fragment.demand;

import cat.ccma.news.presenter.OnDemandTabFragmentPresenter;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;
import cat.ccma.news.view.fragment.RootFragment_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OnDemandTabFragment_MembersInjector
    implements MembersInjector<OnDemandTabFragment> {
  private final Provider<UiUtil> uiUtilProvider;

  private final Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;

  private final Provider<OnDemandTabFragmentPresenter> presenterProvider;

  public OnDemandTabFragment_MembersInjector(
      Provider<UiUtil> uiUtilProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      Provider<OnDemandTabFragmentPresenter> presenterProvider) {
    this.uiUtilProvider = uiUtilProvider;
    this.adobeSiteCatalystHelperProvider = adobeSiteCatalystHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Wraps the three providers; none of them is called until injection.
   */
  public static MembersInjector<OnDemandTabFragment> create(
      Provider<UiUtil> uiUtilProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      Provider<OnDemandTabFragmentPresenter> presenterProvider) {
    return new OnDemandTabFragment_MembersInjector(uiUtilProvider, adobeSiteCatalystHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(OnDemandTabFragment instance) {
    // Each provider's get is called on every injection, so whether instances are shared depends on
    // each provider.
    RootFragment_MembersInjector.injectUiUtil(instance, uiUtilProvider.get());
    RootFragment_MembersInjector.injectAdobeSiteCatalystHelper(instance, adobeSiteCatalystHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the package-private presenter field, which is why this injector must share the
   * fragment's package.
   */
  public static void injectPresenter(OnDemandTabFragment instance,
      OnDemandTabFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
