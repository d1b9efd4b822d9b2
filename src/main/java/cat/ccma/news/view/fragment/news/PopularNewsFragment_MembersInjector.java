/*
 * Fills the injectable fields of a PopularNewsFragment from four providers. The two inherited
 * fields, the UI helper and the analytics helper, are set through the base fragment's injector.
 * The presenter and adapter are then written straight into the fragment's package-visible fields.
 * Each provider is asked for a value once per injectMembers call, so whether a fragment gets a
 * shared or a fresh instance depends on how that provider is bound.
 */
package cat.ccma.news.view.fragment.news;

import cat.ccma.news.presenter.PopularNewsFragmentPresenter;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;
import cat.ccma.news.view.adapter.HomeAdapter;
import cat.ccma.news.view.fragment.RootFragment_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PopularNewsFragment_MembersInjector implements MembersInjector<PopularNewsFragment> {
  private final Provider<UiUtil> uiUtilProvider;

  private final Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;

  private final Provider<PopularNewsFragmentPresenter> presenterProvider;

  private final Provider<HomeAdapter> adapterProvider;

  public PopularNewsFragment_MembersInjector(Provider<UiUtil> uiUtilProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      Provider<PopularNewsFragmentPresenter> presenterProvider,
      Provider<HomeAdapter> adapterProvider) {
    this.uiUtilProvider = uiUtilProvider;
    this.adobeSiteCatalystHelperProvider = adobeSiteCatalystHelperProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<PopularNewsFragment> create(Provider<UiUtil> uiUtilProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      Provider<PopularNewsFragmentPresenter> presenterProvider,
      Provider<HomeAdapter> adapterProvider) {
    return new PopularNewsFragment_MembersInjector(uiUtilProvider, adobeSiteCatalystHelperProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(PopularNewsFragment instance) {
    // Base-class fields are set before the subclass fields, in superclass-first order.
    RootFragment_MembersInjector.injectUiUtil(instance, uiUtilProvider.get());
    RootFragment_MembersInjector.injectAdobeSiteCatalystHelper(instance, adobeSiteCatalystHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Static, so a component can set this one field without building a whole injector; it writes the
   * field directly, which is why presenter cannot be private.
   */
  public static void injectPresenter(PopularNewsFragment instance,
      PopularNewsFragmentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(PopularNewsFragment instance, HomeAdapter adapter) {
    instance.adapter = adapter;
  }
}
