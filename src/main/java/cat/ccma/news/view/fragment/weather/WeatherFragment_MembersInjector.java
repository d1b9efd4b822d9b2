/*
 * Fills a weather fragment's injectable fields. The shared utilities and analytics helper go
 * through RootFragment_MembersInjector, then the presenter and the news adapter are written
 * directly. Each injectMembers call asks each of the four providers for one instance. The fragment
 * must be injected before initializePresenter uses the presenter.
 */
package cat.ccma.news.view.fragment.weather;

import cat.ccma.news.presenter.WeatherFragmentPresenter;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;
import cat.ccma.news.view.adapter.HomeAdapter;
import cat.ccma.news.view.fragment.RootFragment_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WeatherFragment_MembersInjector implements
    MembersInjector<WeatherFragment> {
  /**
   * Providers are held unresolved until injectMembers asks them for instances.
   */
  private final Provider<UiUtil> uiUtilProvider;

  private final Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;

  private final Provider<WeatherFragmentPresenter> presenterProvider;

  private final Provider<HomeAdapter> adapterProvider;

  public WeatherFragment_MembersInjector(
      Provider<UiUtil> uiUtilProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      Provider<WeatherFragmentPresenter> presenterProvider,
      Provider<HomeAdapter> adapterProvider) {
    this.uiUtilProvider = uiUtilProvider;
    this.adobeSiteCatalystHelperProvider = adobeSiteCatalystHelperProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Static factory matching the constructor's parameter order: utilities, analytics helper,
   * presenter, adapter.
   */
  public static MembersInjector<WeatherFragment> create(
      Provider<UiUtil> uiUtilProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      Provider<WeatherFragmentPresenter> presenterProvider,
      Provider<HomeAdapter> adapterProvider) {
    return new WeatherFragment_MembersInjector(uiUtilProvider, adobeSiteCatalystHelperProvider, presenterProvider, adapterProvider);
  }

  /**
   * These direct writes depend on the fragment's adapter and presenter fields being
   * package-private and in this package.
   */
  public static void injectAdapter(WeatherFragment instance, HomeAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPresenter(WeatherFragment instance, WeatherFragmentPresenter presenter) {
    instance.presenter = presenter;
  }

  public void injectMembers(WeatherFragment instance) {
    // Base-class fields are filled first, then the presenter, then the adapter.
    RootFragment_MembersInjector.injectUiUtil(instance, uiUtilProvider.get());
    RootFragment_MembersInjector.injectAdobeSiteCatalystHelper(instance, adobeSiteCatalystHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }
}
