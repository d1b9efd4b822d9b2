/*
 * Dagger members injector for OnLiveFragment, holding one provider for each injected dependency.
 * injectMembers first writes the two fields inherited from RootFragment through
 * RootFragment_MembersInjector. It then writes the fragment's own presenter and adapter through
 * the static methods below. Each call takes one get() from every provider. The static methods
 * assign package-visible fields directly, so those fields in OnLiveFragment cannot be private.
 */
package cat.ccma.news.view.fragment;

import cat.ccma.news.presenter.OnLiveFragmentPresenter;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;
import cat.ccma.news.view.adapter.OnLiveAdapter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OnLiveFragment_MembersInjector implements MembersInjector<OnLiveFragment> {
  private final Provider<UiUtil> uiUtilProvider;

  private final Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;

  private final Provider<OnLiveFragmentPresenter> presenterProvider;

  private final Provider<OnLiveAdapter> adapterProvider;

  public OnLiveFragment_MembersInjector(
      Provider<UiUtil> uiUtilProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      Provider<OnLiveFragmentPresenter> presenterProvider,
      Provider<OnLiveAdapter> adapterProvider) {
    this.uiUtilProvider = uiUtilProvider;
    this.adobeSiteCatalystHelperProvider = adobeSiteCatalystHelperProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<OnLiveFragment> create(
      Provider<UiUtil> uiUtilProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      Provider<OnLiveFragmentPresenter> presenterProvider,
      Provider<OnLiveAdapter> adapterProvider) {
    return new OnLiveFragment_MembersInjector(
        uiUtilProvider, adobeSiteCatalystHelperProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(OnLiveFragment instance) {
    RootFragment_MembersInjector.injectUiUtil(instance, uiUtilProvider.get());
    RootFragment_MembersInjector.injectAdobeSiteCatalystHelper(
        instance, adobeSiteCatalystHelperProvider.get());
    // The presenter and the adapter are set after the base-class fields, so all four are in place
    // before the fragment uses any of them.
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Static and stateless, so it can set the presenter without an injector instance.
   */
  public static void injectPresenter(
      OnLiveFragment instance, OnLiveFragmentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(OnLiveFragment instance, OnLiveAdapter adapter) {
    instance.adapter = adapter;
  }
}
