/*
 * Fills the injectable fields of a LegalConditionsActivity from six providers. injectMembers first
 * sets the three fields declared on RootActivity through RootActivity_MembersInjector. It then
 * sets the activity's own preferencesUtil, presenter and navigator through the static helpers
 * below, which assign the package-private fields directly.
 */
package cat.ccma.news.view.activity;

import cat.ccma.news.data.bus.RxBus;
import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.presenter.BreakingNewsPresenter;
import cat.ccma.news.presenter.LegalConditionsActivityPresenter;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LegalConditionsActivity_MembersInjector implements MembersInjector<LegalConditionsActivity> {
  private final Provider<RxBus> rxBusProvider;

  private final Provider<BreakingNewsPresenter> breakingNewsPresenterProvider;

  private final Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;

  private final Provider<PreferencesUtil> preferencesUtilProvider;

  private final Provider<LegalConditionsActivityPresenter> presenterProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until injectMembers runs.
   */
  public LegalConditionsActivity_MembersInjector(Provider<RxBus> rxBusProvider,
      Provider<BreakingNewsPresenter> breakingNewsPresenterProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      Provider<PreferencesUtil> preferencesUtilProvider,
      Provider<LegalConditionsActivityPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider) {
    this.rxBusProvider = rxBusProvider;
    this.breakingNewsPresenterProvider = breakingNewsPresenterProvider;
    this.adobeSiteCatalystHelperProvider = adobeSiteCatalystHelperProvider;
    this.preferencesUtilProvider = preferencesUtilProvider;
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Static factory equivalent to the constructor; the six providers must be passed in the same
   * order as the fields they feed.
   */
  public static MembersInjector<LegalConditionsActivity> create(
      Provider<RxBus> rxBusProvider, Provider<BreakingNewsPresenter> breakingNewsPresenterProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      Provider<PreferencesUtil> preferencesUtilProvider,
      Provider<LegalConditionsActivityPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider) {
    return new LegalConditionsActivity_MembersInjector(rxBusProvider, breakingNewsPresenterProvider, adobeSiteCatalystHelperProvider, preferencesUtilProvider, presenterProvider, navigatorProvider);

  }

  @Override
  public void injectMembers(LegalConditionsActivity instance) {
    // Each get() is called once per injectMembers call, so whether a fresh or a shared object
    // arrives depends on the provider's scoping.
    RootActivity_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    RootActivity_MembersInjector.injectBreakingNewsPresenter(instance, breakingNewsPresenterProvider.get());
    RootActivity_MembersInjector.injectAdobeSiteCatalystHelper(instance, adobeSiteCatalystHelperProvider.get());
    // Parent fields are set before subclass ones; the assignments do not depend on each other, so
    // the order only decides which provider runs first.
    injectPreferencesUtil(instance, preferencesUtilProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Writes straight to the field, so a single dependency can be set on an existing instance
   * without the other providers.
   */
  public static void injectPreferencesUtil(LegalConditionsActivity instance,
      PreferencesUtil preferencesUtil) {
    instance.preferencesUtil = preferencesUtil;
  }

  public static void injectPresenter(LegalConditionsActivity instance,
      LegalConditionsActivityPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator(LegalConditionsActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
