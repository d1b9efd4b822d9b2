/*
 * Dagger members injector that fills a SearchActivity's injectable fields from providers. It sets
 * the three RootActivity fields first, through RootActivity_MembersInjector's static helpers, and
 * then SearchActivity's own presenter and adapter. Each injectMembers call asks every provider
 * once, so whether instances are shared depends on how those providers are scoped. create is a
 * static factory that matches the constructor.
 */
package cat.ccma.news.view.activity;

import cat.ccma.news.data.bus.RxBus;
import cat.ccma.news.presenter.BreakingNewsPresenter;
import cat.ccma.news.presenter.SearchActivityPresenter;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;
import cat.ccma.news.view.adapter.SearchItemAdapter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<RxBus> rxBusProvider;

  private final Provider<BreakingNewsPresenter> breakingNewsPresenterProvider;

  private final Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;

  private final Provider<SearchActivityPresenter> presenterProvider;

  private final Provider<SearchItemAdapter> adapterProvider;

  /**
   * The providers are only stored here; no instance is requested until injectMembers runs.
   */
  public SearchActivity_MembersInjector(
      Provider<RxBus> rxBusProvider,
      Provider<BreakingNewsPresenter> breakingNewsPresenterProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      Provider<SearchActivityPresenter> presenterProvider,
      Provider<SearchItemAdapter> adapterProvider) {
    this.rxBusProvider = rxBusProvider;
    this.breakingNewsPresenterProvider = breakingNewsPresenterProvider;
    this.adobeSiteCatalystHelperProvider = adobeSiteCatalystHelperProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<RxBus> rxBusProvider,
      Provider<BreakingNewsPresenter> breakingNewsPresenterProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      Provider<SearchActivityPresenter> presenterProvider,
      Provider<SearchItemAdapter> adapterProvider) {
    return new SearchActivity_MembersInjector(rxBusProvider, breakingNewsPresenterProvider, adobeSiteCatalystHelperProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // The base-class fields are set before the subclass's own, following the class hierarchy.
    RootActivity_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    RootActivity_MembersInjector.injectBreakingNewsPresenter(instance, breakingNewsPresenterProvider.get());
    RootActivity_MembersInjector.injectAdobeSiteCatalystHelper(instance, adobeSiteCatalystHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Public and static, so it can be called without an injector instance, just as the RootActivity
   * helpers are called above.
   */
  public static void injectPresenter(SearchActivity instance,
      SearchActivityPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(SearchActivity instance, SearchItemAdapter adapter) {
    instance.adapter = adapter;
  }
}
