/*
 * Fills the injectable fields of a ShowsTVFragment from four Dagger providers. injectMembers sets
 * the fields the root fragment declares first, then the tab presenter, then the show adapter,
 * calling get on each provider at that moment. Until injection runs, showsRadioTvAdapter is null,
 * and getAdapter in the fragment would fail on it.
 */
package cat.ccma.news.view.fragment.demand;

import cat.ccma.news.presenter.OnDemandTabFragmentPresenter;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;
import cat.ccma.news.view.adapter.ShowsRadioTvAdapter;
import cat.ccma.news.view.fragment.RootFragment_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ShowsTVFragment_MembersInjector
    implements MembersInjector<ShowsTVFragment> {
  private final Provider<UiUtil> uiUtilProvider;

  private final Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;

  private final Provider<OnDemandTabFragmentPresenter> presenterProvider;

  private final Provider<ShowsRadioTvAdapter> showsRadioTvAdapterProvider;

  public ShowsTVFragment_MembersInjector(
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
   * Static factory that does the same as the constructor; the arguments must keep the
   * constructor's order.
   */
  public static MembersInjector<ShowsTVFragment> create(Provider<UiUtil> uiUtilProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      Provider<OnDemandTabFragmentPresenter> presenterProvider,
      Provider<ShowsRadioTvAdapter> showsRadioTvAdapterProvider) {
    return new ShowsTVFragment_MembersInjector(uiUtilProvider, adobeSiteCatalystHelperProvider, presenterProvider, showsRadioTvAdapterProvider);
  }

  /**
   * Writes the field directly, so showsRadioTvAdapter must stay visible to this package; making it
   * private would break this line.
   */
  public static void injectShowsRadioTvAdapter(ShowsTVFragment instance,
      ShowsRadioTvAdapter showsRadioTvAdapter) {
    instance.showsRadioTvAdapter = showsRadioTvAdapter;
  }

  @Override
  public void injectMembers(ShowsTVFragment instance) {
    // Base-class fields go in through the injectors of RootFragment and OnDemandTabFragment, so a
    // field added to either class needs a matching call here.
    RootFragment_MembersInjector.injectUiUtil(instance, uiUtilProvider.get());
    RootFragment_MembersInjector.injectAdobeSiteCatalystHelper(instance, adobeSiteCatalystHelperProvider.get());
    OnDemandTabFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectShowsRadioTvAdapter(instance, showsRadioTvAdapterProvider.get());
  }
}
