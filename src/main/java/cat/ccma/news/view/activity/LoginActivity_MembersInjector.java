/*
 * Fills the injectable fields of a LoginActivity from four providers. injectMembers hands the
 * rxBus, breaking-news presenter and analytics helper to RootActivity_MembersInjector, then sets
 * the activity's own presenter.
 */
package cat.ccma.news.view.activity;

import cat.ccma.news.data.bus.RxBus;
import cat.ccma.news.presenter.BreakingNewsPresenter;
import cat.ccma.news.presenter.LoginActivityPresenter;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<RxBus> rxBusProvider;

  private final Provider<BreakingNewsPresenter> breakingNewsPresenterProvider;

  private final Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;

  private final Provider<LoginActivityPresenter> presenterProvider;

  /**
   * Holds the providers unresolved; get() is only called inside injectMembers, once per provider
   * per call.
   */
  public LoginActivity_MembersInjector(Provider<RxBus> rxBusProvider,
      Provider<BreakingNewsPresenter> breakingNewsPresenterProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      Provider<LoginActivityPresenter> presenterProvider) {
    this.rxBusProvider = rxBusProvider;
    this.breakingNewsPresenterProvider = breakingNewsPresenterProvider;
    this.adobeSiteCatalystHelperProvider = adobeSiteCatalystHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that forwards its four providers unchanged to the constructor.
   */
  public static MembersInjector<LoginActivity> create(Provider<RxBus> rxBusProvider,
      Provider<BreakingNewsPresenter> breakingNewsPresenterProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      Provider<LoginActivityPresenter> presenterProvider) {
    return new LoginActivity_MembersInjector(rxBusProvider, breakingNewsPresenterProvider, adobeSiteCatalystHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The three RootActivity fields are set first; the adobeSiteCatalystHelper set here is the one
    // LoginActivity uses in onResume and onPause.
    RootActivity_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    RootActivity_MembersInjector.injectBreakingNewsPresenter(instance, breakingNewsPresenterProvider.get());
    RootActivity_MembersInjector.injectAdobeSiteCatalystHelper(instance, adobeSiteCatalystHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the package-private presenter field directly; LoginActivity reads it in
   * initializePresenter, so injection must happen before that.
   */
  public static void injectPresenter(LoginActivity instance, LoginActivityPresenter presenter) {
    instance.presenter = presenter;
  }
}
