/*
 * Fills the activity's injected fields from four Dagger providers. injectMembers asks each
 * provider for an instance, sets the three base-class fields through RootActivity_MembersInjector,
 * then sets the presenter with injectPresenter.
 */
package cat.ccma.news.view.activity;

import cat.ccma.news.data.bus.RxBus;
import cat.ccma.news.presenter.AboutApplicationPresenter;
import cat.ccma.news.presenter.BreakingNewsPresenter;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutApplicationActivity_MembersInjector implements MembersInjector<AboutApplicationActivity> {
  /**
   * Providers are kept rather than instances, so each injectMembers call fetches its values at the
   * time it runs.
   */
  private final Provider<RxBus> rxBusProvider;

  private final Provider<BreakingNewsPresenter> breakingNewsPresenterProvider;

  private final Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;

  private final Provider<AboutApplicationPresenter> presenterProvider;

  public AboutApplicationActivity_MembersInjector(
      Provider<RxBus> rxBusProvider,
      Provider<BreakingNewsPresenter> breakingNewsPresenterProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      Provider<AboutApplicationPresenter> presenterProvider) {
    this.rxBusProvider = rxBusProvider;
    this.breakingNewsPresenterProvider = breakingNewsPresenterProvider;
    this.adobeSiteCatalystHelperProvider = adobeSiteCatalystHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<AboutApplicationActivity> create(
      Provider<RxBus> rxBusProvider,
      Provider<BreakingNewsPresenter> breakingNewsPresenterProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      Provider<AboutApplicationPresenter> presenterProvider) {
    return new AboutApplicationActivity_MembersInjector(rxBusProvider,
        breakingNewsPresenterProvider,
        adobeSiteCatalystHelperProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(AboutApplicationActivity instance) {
    // Base-class fields are set first, then this class's own presenter; each injection calls get()
    // once per provider.
    RootActivity_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    RootActivity_MembersInjector.injectBreakingNewsPresenter(instance, breakingNewsPresenterProvider.get());
    RootActivity_MembersInjector.injectAdobeSiteCatalystHelper(instance, adobeSiteCatalystHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the presenter field directly, which works because that field is package-private and
   * this class is in the same package.
   */
  public static void injectPresenter(AboutApplicationActivity instance, AboutApplicationPresenter presenter) {
    instance.presenter = presenter;
  }
}
