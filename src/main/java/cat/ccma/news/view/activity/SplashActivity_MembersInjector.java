/*
 * Fills SplashActivity's injected fields from providers. It sets the three fields inherited from
 * RootActivity through RootActivity's static inject helpers, then sets presenter and preferences
 * directly. injectMembers calls each provider's get once per call, so whether two injections share
 * an instance depends on how each provider is scoped. The static inject methods write
 * package-visible fields, which is why this class sits in the activity's package.
 */
package cat.ccma.news.view.activity;

import cat.ccma.news.data.bus.RxBus;
import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.presenter.BreakingNewsPresenter;
import cat.ccma.news.presenter.SplashActivityPresenter;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<RxBus> rxBusProvider;

  private final Provider<BreakingNewsPresenter> breakingNewsPresenterProvider;

  private final Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;

  private final Provider<SplashActivityPresenter> presenterProvider;

  private final Provider<PreferencesUtil> preferencesProvider;

  public SplashActivity_MembersInjector(Provider<RxBus> rxBusProvider,
      Provider<BreakingNewsPresenter> breakingNewsPresenterProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      Provider<SplashActivityPresenter> presenterProvider,
      Provider<PreferencesUtil> preferencesProvider) {
    this.rxBusProvider = rxBusProvider;
    this.breakingNewsPresenterProvider = breakingNewsPresenterProvider;
    this.adobeSiteCatalystHelperProvider = adobeSiteCatalystHelperProvider;
    this.presenterProvider = presenterProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Static factory that takes the same providers in the same order as the constructor.
   */
  public static MembersInjector<SplashActivity> create(Provider<RxBus> rxBusProvider,
      Provider<BreakingNewsPresenter> breakingNewsPresenterProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      Provider<SplashActivityPresenter> presenterProvider,
      Provider<PreferencesUtil> preferencesProvider) {
    return new SplashActivity_MembersInjector(rxBusProvider, breakingNewsPresenterProvider, adobeSiteCatalystHelperProvider, presenterProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Inherited fields are set before the subclass's own fields, and each value is fetched from
    // its provider only at this point.
    RootActivity_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    RootActivity_MembersInjector.injectBreakingNewsPresenter(instance, breakingNewsPresenterProvider.get());
    RootActivity_MembersInjector.injectAdobeSiteCatalystHelper(instance, adobeSiteCatalystHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * A plain field write, so SplashActivity.presenter must stay visible to this package.
   */
  public static void injectPresenter(SplashActivity instance, SplashActivityPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Same as injectPreferences' counterpart above: a direct write that needs the preferences field
   * to stay non-private.
   */
  public static void injectPreferences(SplashActivity instance, PreferencesUtil preferences) {
    instance.preferences = preferences;
  }
}
