/*
 * Fills a MainActivity's injected fields from seven providers. The three fields it shares with
 * RootActivity are set through RootActivity_MembersInjector's static helpers, and the four
 * MainActivity fields through this class's own static setters. Each injectMembers call asks every
 * provider for a value, so whether the activity gets a shared or a fresh instance depends on how
 * each provider is scoped.
 */
package cat.ccma.news.view.activity;

import cat.ccma.news.data.bus.RxBus;
import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.model.NavigationMenuModel;
import cat.ccma.news.presenter.BreakingNewsPresenter;
import cat.ccma.news.presenter.MainActivityPresenter;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;
import cat.ccma.news.view.adapter.NavigationMenuAdapter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Providers are stored unqueried; no dependency is created until injectMembers runs.
   */
  private final Provider<RxBus> rxBusProvider;

  private final Provider<BreakingNewsPresenter> breakingNewsPresenterProvider;

  private final Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;

  private final Provider<MainActivityPresenter> presenterProvider;

  private final Provider<NavigationMenuModel> navigationMenuModelProvider;

  private final Provider<NavigationMenuAdapter> navigationMenuAdapterProvider;

  private final Provider<PreferencesUtil> preferencesUtilProvider;

  /**
   * Only keeps the providers, in the same order as create's parameters, so a reordered call would
   * pass type-checked but distinct providers only if their types differ.
   */
  public MainActivity_MembersInjector(
      Provider<RxBus> rxBusProvider,
      Provider<BreakingNewsPresenter> breakingNewsPresenterProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      Provider<MainActivityPresenter> presenterProvider,
      Provider<NavigationMenuModel> navigationMenuModelProvider,
      Provider<NavigationMenuAdapter> navigationMenuAdapterProvider,
      Provider<PreferencesUtil> preferencesUtilProvider) {
    this.rxBusProvider = rxBusProvider;
    this.breakingNewsPresenterProvider = breakingNewsPresenterProvider;
    this.adobeSiteCatalystHelperProvider = adobeSiteCatalystHelperProvider;
    this.presenterProvider = presenterProvider;
    this.navigationMenuModelProvider = navigationMenuModelProvider;
    this.navigationMenuAdapterProvider = navigationMenuAdapterProvider;
    this.preferencesUtilProvider = preferencesUtilProvider;
  }

  /**
   * Static factory equivalent to the constructor, returning the MembersInjector interface type
   * that Dagger callers expect.
   */
  public static MembersInjector<MainActivity> create(
      Provider<RxBus> rxBusProvider,
      Provider<BreakingNewsPresenter> breakingNewsPresenterProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      Provider<MainActivityPresenter> presenterProvider,
      Provider<NavigationMenuModel> navigationMenuModelProvider,
      Provider<NavigationMenuAdapter> navigationMenuAdapterProvider,
      Provider<PreferencesUtil> preferencesUtilProvider) {
    return new MainActivity_MembersInjector(
        rxBusProvider,
        breakingNewsPresenterProvider,
        adobeSiteCatalystHelperProvider,
        presenterProvider,
        navigationMenuModelProvider,
        navigationMenuAdapterProvider,
        preferencesUtilProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Base-class fields are written through RootActivity_MembersInjector so both injectors assign
    // those fields the same way. Each call writes a distinct field, so the order of these seven
    // assignments has no effect on the result.
    RootActivity_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    RootActivity_MembersInjector.injectBreakingNewsPresenter(instance, breakingNewsPresenterProvider.get());
    RootActivity_MembersInjector.injectAdobeSiteCatalystHelper(instance, adobeSiteCatalystHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectNavigationMenuModel(instance, navigationMenuModelProvider.get());
    injectNavigationMenuAdapter(instance, navigationMenuAdapterProvider.get());
    injectPreferencesUtil(instance, preferencesUtilProvider.get());
  }

  /**
   * Writes the package-visible field directly with no null check, so a null presenter is stored as
   * is; the other three setters behave the same way.
   */
  public static void injectPresenter(MainActivity instance, MainActivityPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigationMenuModel(MainActivity instance, NavigationMenuModel navigationMenuModel) {
    instance.navigationMenuModel = navigationMenuModel;
  }

  public static void injectNavigationMenuAdapter(MainActivity instance, NavigationMenuAdapter navigationMenuAdapter) {
    instance.navigationMenuAdapter = navigationMenuAdapter;
  }

  public static void injectPreferencesUtil(MainActivity instance, PreferencesUtil preferencesUtil) {
    instance.preferencesUtil = preferencesUtil;
  }
}
