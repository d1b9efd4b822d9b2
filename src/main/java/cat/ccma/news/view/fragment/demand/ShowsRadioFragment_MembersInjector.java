/*
 * Gives a ShowsRadioFragment its UiUtil, analytics helper, presenter and ShowsRadioTvAdapter from
 * four providers. Inherited fields are set through the static setters of the RootFragment and
 * OnDemandTabFragment injectors, and the adapter through injectShowsRadioTvAdapter. Dependencies
 * are fetched only inside injectMembers, once for each call.
 */
package cat.ccma.news.view.fragment.demand;

import cat.ccma.news.presenter.OnDemandTabFragmentPresenter;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;
import cat.ccma.news.view.adapter.ShowsRadioTvAdapter;
import cat.ccma.news.view.fragment.RootFragment_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ShowsRadioFragment_MembersInjector
    implements MembersInjector<ShowsRadioFragment> {
  private final Provider<UiUtil> uiUtilProvider;

  private final Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;

  private final Provider<OnDemandTabFragmentPresenter> presenterProvider;

  private final Provider<ShowsRadioTvAdapter> showsRadioTvAdapterProvider;

  /**
   * Stores the providers without calling them.
   */
  public ShowsRadioFragment_MembersInjector(
      Provider<UiUtil> uiUtilProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      Provider<OnDemandTabFragmentPresenter> presenterProvider,
      Provider<ShowsRadioTvAdapter> showsRadioTvAdapterProvider) {
    this.uiUtilProvider = uiUtilProvider;
    this.adobeSiteCatalystHelperProvider = adobeSiteCatalystHelperProvider;
    this.presenterProvider = presenterProvider;
    this.showsRadioTvAdapterProvider = showsRadioTvAdapterProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor.
   */
  public static MembersInjector<ShowsRadioFragment> create(
      Provider<UiUtil> uiUtilProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      Provider<OnDemandTabFragmentPresenter> presenterProvider,
      Provider<ShowsRadioTvAdapter> showsRadioTvAdapterProvider) {
    return new ShowsRadioFragment_MembersInjector(uiUtilProvider, adobeSiteCatalystHelperProvider, presenterProvider, showsRadioTvAdapterProvider);
  }

  @Override
  public void injectMembers(ShowsRadioFragment instance) {
    // Root fields first, then the presenter, then the adapter; initializeViews later calls
    // getAdapter on this adapter, so it must be set before the views are built.
    RootFragment_MembersInjector.injectUiUtil(instance, uiUtilProvider.get());
    RootFragment_MembersInjector.injectAdobeSiteCatalystHelper(instance, adobeSiteCatalystHelperProvider.get());
    OnDemandTabFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectShowsRadioTvAdapter(instance, showsRadioTvAdapterProvider.get());
  }

  /**
   * Direct write to the package-private field, leaving the other injected fields as they are.
   */
  public static void injectShowsRadioTvAdapter(ShowsRadioFragment instance,
      ShowsRadioTvAdapter showsRadioTvAdapter) {
    instance.showsRadioTvAdapter = showsRadioTvAdapter;
  }
}
