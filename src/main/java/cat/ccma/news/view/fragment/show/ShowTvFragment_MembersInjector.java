/*
 * Fills a TV show fragment's injectable fields. The four providers passed to the constructor or to
 * create are kept until injectMembers runs. That call sets the base-class utilities and analytics
 * helper through RootFragment_MembersInjector, then the inherited show adapter through
 * ShowFragment_MembersInjector, and last the TV presenter. The fragment must be injected before
 * its presenter or adapter is used.
 */
package cat.ccma.news.view.fragment.show;

import cat.ccma.news.presenter.ShowTvPresenter;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;
import cat.ccma.news.view.adapter.ShowAdapter;
import cat.ccma.news.view.fragment.RootFragment_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ShowTvFragment_MembersInjector implements
    MembersInjector<ShowTvFragment> {
  /**
   * Held as providers so an instance is fetched only at injection time.
   */
  private final Provider<UiUtil> uiUtilProvider;

  private final Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;

  private final Provider<ShowAdapter> adapterProvider;

  private final Provider<ShowTvPresenter> presenterProvider;

  public ShowTvFragment_MembersInjector(
      Provider<UiUtil> uiUtilProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      Provider<ShowAdapter> adapterProvider,
      Provider<ShowTvPresenter> presenterProvider) {
    this.uiUtilProvider = uiUtilProvider;
    this.adobeSiteCatalystHelperProvider = adobeSiteCatalystHelperProvider;
    this.adapterProvider = adapterProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory doing the same as the constructor, exposed through the MembersInjector type.
   */
  public static MembersInjector<ShowTvFragment> create(
      Provider<UiUtil> uiUtilProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      Provider<ShowAdapter> adapterProvider,
      Provider<ShowTvPresenter> presenterProvider) {
    return new ShowTvFragment_MembersInjector(uiUtilProvider, adobeSiteCatalystHelperProvider, adapterProvider, presenterProvider);
  }

  /**
   * Assigns the package-private presenter field directly, which is possible only because this
   * class lives in the same package.
   */
  public static void injectPresenter(ShowTvFragment instance, ShowTvPresenter presenter) {
    instance.presenter = presenter;
  }

  public void injectMembers(ShowTvFragment instance) {
    // One get() per provider for each fragment injected, with the base-class fields filled before
    // the subclass ones.
    RootFragment_MembersInjector.injectUiUtil(instance, uiUtilProvider.get());
    RootFragment_MembersInjector.injectAdobeSiteCatalystHelper(instance, adobeSiteCatalystHelperProvider.get());
    ShowFragment_MembersInjector.injectAdapter(instance, adapterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }
}
