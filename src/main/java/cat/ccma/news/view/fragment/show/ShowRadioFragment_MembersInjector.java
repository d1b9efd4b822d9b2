/*
 * Fills a radio show fragment's injectable fields from four providers. injectMembers must run
 * before the fragment uses its presenter or adapter. It sets the base-class utilities and
 * analytics helper through RootFragment_MembersInjector, then the inherited adapter through
 * ShowFragment_MembersInjector, and finally the radio presenter field.
 */
package cat.ccma.news.view.fragment.show;

import cat.ccma.news.presenter.ShowRadioPresenter;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;
import cat.ccma.news.view.adapter.ShowAdapter;
import cat.ccma.news.view.fragment.RootFragment_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ShowRadioFragment_MembersInjector implements
    MembersInjector<ShowRadioFragment> {
  /**
   * Providers are stored unresolved, so nothing is requested from them until injectMembers runs.
   */
  private final Provider<UiUtil> uiUtilProvider;

  private final Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;

  private final Provider<ShowAdapter> adapterProvider;

  private final Provider<ShowRadioPresenter> presenterProvider;

  public ShowRadioFragment_MembersInjector(
      Provider<UiUtil> uiUtilProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      Provider<ShowAdapter> adapterProvider,
      Provider<ShowRadioPresenter> presenterProvider) {
    this.uiUtilProvider = uiUtilProvider;
    this.adobeSiteCatalystHelperProvider = adobeSiteCatalystHelperProvider;
    this.adapterProvider = adapterProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory equivalent to the constructor, returning the result typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<ShowRadioFragment> create(
      Provider<UiUtil> uiUtilProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      Provider<ShowAdapter> adapterProvider,
      Provider<ShowRadioPresenter> presenterProvider) {
    return new ShowRadioFragment_MembersInjector(uiUtilProvider, adobeSiteCatalystHelperProvider, adapterProvider, presenterProvider);
  }

  /**
   * Writes the field directly. This works because the fragment's presenter field is
   * package-private and both classes share a package.
   */
  public static void injectPresenter(ShowRadioFragment instance, ShowRadioPresenter presenter) {
    instance.presenter = presenter;
  }

  public void injectMembers(ShowRadioFragment instance) {
    // Each injected fragment triggers one get() on every provider. Whether that yields a shared or
    // a new instance is up to the provider.
    RootFragment_MembersInjector.injectUiUtil(instance, uiUtilProvider.get());
    RootFragment_MembersInjector.injectAdobeSiteCatalystHelper(instance, adobeSiteCatalystHelperProvider.get());
    ShowFragment_MembersInjector.injectAdapter(instance, adapterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }
}
