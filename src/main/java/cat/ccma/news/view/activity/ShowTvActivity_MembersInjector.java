/*
 * Dagger members injector for ShowTvActivity. The activity adds no injected fields, so
 * injectMembers only sets the three RootActivity fields through RootActivity_MembersInjector's
 * static helpers. The providers are kept from construction, and each is asked for an instance once
 * per injectMembers call.
 */
package cat.ccma.news.view.activity;

import cat.ccma.news.data.bus.RxBus;
import cat.ccma.news.presenter.BreakingNewsPresenter;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ShowTvActivity_MembersInjector implements MembersInjector<ShowTvActivity> {
  private final Provider<RxBus> rxBusProvider;

  private final Provider<BreakingNewsPresenter> breakingNewsPresenterProvider;

  private final Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;

  public ShowTvActivity_MembersInjector(
      Provider<RxBus> rxBusProvider,
      Provider<BreakingNewsPresenter> breakingNewsPresenterProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider) {
    // Storing the providers does not request any instance; that happens only in injectMembers.
    this.rxBusProvider = rxBusProvider;
    this.breakingNewsPresenterProvider = breakingNewsPresenterProvider;
    this.adobeSiteCatalystHelperProvider = adobeSiteCatalystHelperProvider;
  }

  public static MembersInjector<ShowTvActivity> create(
      Provider<RxBus> rxBusProvider,
      Provider<BreakingNewsPresenter> breakingNewsPresenterProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider) {
    return new ShowTvActivity_MembersInjector(rxBusProvider, breakingNewsPresenterProvider, adobeSiteCatalystHelperProvider);
  }

  @Override
  public void injectMembers(ShowTvActivity instance) {
    RootActivity_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    RootActivity_MembersInjector.injectBreakingNewsPresenter(instance, breakingNewsPresenterProvider.get());
    RootActivity_MembersInjector.injectAdobeSiteCatalystHelper(instance, adobeSiteCatalystHelperProvider.get());
  }
}
