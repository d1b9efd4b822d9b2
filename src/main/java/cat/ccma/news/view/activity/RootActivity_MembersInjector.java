/*
 * Sets RootActivity's three injected fields from their providers. The static inject methods are
 * also called by MainActivity_MembersInjector to fill the same fields on a MainActivity, so both
 * injectors share one way of assigning them.
 */
package cat.ccma.news.view.activity;

import cat.ccma.news.data.bus.RxBus;
import cat.ccma.news.presenter.BreakingNewsPresenter;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RootActivity_MembersInjector implements MembersInjector<RootActivity> {
  private final Provider<RxBus> rxBusProvider;

  private final Provider<BreakingNewsPresenter> breakingNewsPresenterProvider;

  private final Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;

  /**
   * Only keeps the providers; none is queried until injectMembers.
   */
  public RootActivity_MembersInjector(
      Provider<RxBus> rxBusProvider,
      Provider<BreakingNewsPresenter> breakingNewsPresenterProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider) {
    this.rxBusProvider = rxBusProvider;
    this.breakingNewsPresenterProvider = breakingNewsPresenterProvider;
    this.adobeSiteCatalystHelperProvider = adobeSiteCatalystHelperProvider;
  }

  /**
   * Static factory equivalent to the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<RootActivity> create(
      Provider<RxBus> rxBusProvider,
      Provider<BreakingNewsPresenter> breakingNewsPresenterProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider) {
    return new RootActivity_MembersInjector(
        rxBusProvider, breakingNewsPresenterProvider, adobeSiteCatalystHelperProvider);
  }

  @Override
  public void injectMembers(RootActivity instance) {
    // Each call asks every provider for a value, and each assignment writes a distinct field, so
    // their order does not change the result.
    injectRxBus(instance, rxBusProvider.get());
    injectBreakingNewsPresenter(instance, breakingNewsPresenterProvider.get());
    injectAdobeSiteCatalystHelper(instance, adobeSiteCatalystHelperProvider.get());
  }

  /**
   * Writes the package-visible field directly, with no null check; a null value is stored as is.
   */
  public static void injectRxBus(RootActivity instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectBreakingNewsPresenter(RootActivity instance,
      BreakingNewsPresenter breakingNewsPresenter) {
    instance.breakingNewsPresenter = breakingNewsPresenter;
  }

  public static void injectAdobeSiteCatalystHelper(RootActivity instance,
      AdobeSiteCatalystHelper adobeSiteCatalystHelper) {
    instance.adobeSiteCatalystHelper = adobeSiteCatalystHelper;
  }
}
