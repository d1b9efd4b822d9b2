/*
 * Fills DetailActivity's injectable fields from four providers. The three RootActivity fields are
 * set first through RootActivity_MembersInjector's static helpers, then the presenter. Each
 * provider's get() is called once per injectMembers call.
 */
package cat.ccma.news.view.activity;

import cat.ccma.news.data.bus.RxBus;
import cat.ccma.news.presenter.BreakingNewsPresenter;
import cat.ccma.news.presenter.DetailActivityPresenter;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DetailActivity_MembersInjector implements MembersInjector<DetailActivity> {
  /**
   * One provider per injected field, held for the lifetime of this injector.
   */
  private final Provider<RxBus> rxBusProvider;

  private final Provider<BreakingNewsPresenter> breakingNewsPresenterProvider;

  private final Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;

  private final Provider<DetailActivityPresenter> presenterProvider;

  public DetailActivity_MembersInjector(Provider<RxBus> rxBusProvider,
      Provider<BreakingNewsPresenter> breakingNewsPresenterProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      Provider<DetailActivityPresenter> presenterProvider) {
    this.rxBusProvider = rxBusProvider;
    this.breakingNewsPresenterProvider = breakingNewsPresenterProvider;
    this.adobeSiteCatalystHelperProvider = adobeSiteCatalystHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor.
   */
  public static MembersInjector<DetailActivity> create(Provider<RxBus> rxBusProvider,
      Provider<BreakingNewsPresenter> breakingNewsPresenterProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      Provider<DetailActivityPresenter> presenterProvider) {
    return new DetailActivity_MembersInjector(rxBusProvider, breakingNewsPresenterProvider, adobeSiteCatalystHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DetailActivity instance) {
    RootActivity_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    RootActivity_MembersInjector.injectBreakingNewsPresenter(instance, breakingNewsPresenterProvider.get());
    RootActivity_MembersInjector.injectAdobeSiteCatalystHelper(instance, adobeSiteCatalystHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, which requires presenter to be visible within the package.
   */
  public static void injectPresenter(DetailActivity instance, DetailActivityPresenter presenter) {
    instance.presenter = presenter;
  }
}
