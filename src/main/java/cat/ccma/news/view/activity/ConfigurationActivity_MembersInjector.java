/*
 * Fills the injectable fields of ConfigurationActivity from five providers. injectMembers first
 * sets the three fields inherited from RootActivity through RootActivity_MembersInjector's static
 * helpers. It then sets the presenter and navigator declared in the activity itself, calling get()
 * on each provider at injection time.
 */
package cat.ccma.news.view.activity;

import cat.ccma.news.data.bus.RxBus;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.presenter.BreakingNewsPresenter;
import cat.ccma.news.presenter.ConfigurationActivityPresenter;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ConfigurationActivity_MembersInjector implements MembersInjector<ConfigurationActivity> {
  /**
   * One provider per injected field, kept so that each injectMembers call can ask for current
   * instances.
   */
  private final Provider<RxBus> rxBusProvider;

  private final Provider<BreakingNewsPresenter> breakingNewsPresenterProvider;

  private final Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;

  private final Provider<ConfigurationActivityPresenter> presenterProvider;

  private final Provider<Navigator> navigatorProvider;

  public ConfigurationActivity_MembersInjector(Provider<RxBus> rxBusProvider,
      Provider<BreakingNewsPresenter> breakingNewsPresenterProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      Provider<ConfigurationActivityPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider) {
    this.rxBusProvider = rxBusProvider;
    this.breakingNewsPresenterProvider = breakingNewsPresenterProvider;
    this.adobeSiteCatalystHelperProvider = adobeSiteCatalystHelperProvider;
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<ConfigurationActivity> create(Provider<RxBus> rxBusProvider,
      Provider<BreakingNewsPresenter> breakingNewsPresenterProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      Provider<ConfigurationActivityPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider) {
    return new ConfigurationActivity_MembersInjector(rxBusProvider, breakingNewsPresenterProvider, adobeSiteCatalystHelperProvider, presenterProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(ConfigurationActivity instance) {
    RootActivity_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    RootActivity_MembersInjector.injectBreakingNewsPresenter(instance, breakingNewsPresenterProvider.get());
    RootActivity_MembersInjector.injectAdobeSiteCatalystHelper(instance, adobeSiteCatalystHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Assigns the field directly, so presenter and navigator must not be private in
   * ConfigurationActivity.
   */
  public static void injectPresenter(ConfigurationActivity instance,
      ConfigurationActivityPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Same direct assignment as injectPresenter, for the navigator used by showLegalConditions().
   */
  public static void injectNavigator(ConfigurationActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
