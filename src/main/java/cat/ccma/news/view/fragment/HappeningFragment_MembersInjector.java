/*
 * Fills the injectable fields of a HappeningFragment. It keeps one Provider per dependency and, on
 * each injectMembers call, takes a value from each provider. The two fields declared in
 * RootFragment are set through RootFragment's injector, and the presenter field is set directly.
 */
package cat.ccma.news.view.fragment;

import cat.ccma.news.presenter.HappeningFragmentPresenter;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HappeningFragment_MembersInjector implements MembersInjector<HappeningFragment> {
  private final Provider<UiUtil> uiUtilProvider;

  private final Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;

  private final Provider<HappeningFragmentPresenter> presenterProvider;

  public HappeningFragment_MembersInjector(
      Provider<UiUtil> uiUtilProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      Provider<HappeningFragmentPresenter> presenterProvider) {
    this.uiUtilProvider = uiUtilProvider;
    this.adobeSiteCatalystHelperProvider = adobeSiteCatalystHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * A static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<HappeningFragment> create(
      Provider<UiUtil> uiUtilProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      Provider<HappeningFragmentPresenter> presenterProvider) {
    return new HappeningFragment_MembersInjector(
        uiUtilProvider, adobeSiteCatalystHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(HappeningFragment instance) {
    // get() is called once per injected instance; whether it returns a shared or a new object
    // depends on how the provider's binding is scoped.
    RootFragment_MembersInjector.injectUiUtil(instance, uiUtilProvider.get());
    RootFragment_MembersInjector.injectAdobeSiteCatalystHelper(
        instance, adobeSiteCatalystHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      HappeningFragment instance, HappeningFragmentPresenter presenter) {
    // The direct write works because presenter is package-private in HappeningFragment and this
    // class is in the same package.
    instance.presenter = presenter;
  }
}
