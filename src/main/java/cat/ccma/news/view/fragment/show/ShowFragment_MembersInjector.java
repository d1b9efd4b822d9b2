/*
 * Fills the injectable fields of a ShowFragment. The UI helper and the analytics helper are set
 * through the base fragment's injector, and then the show adapter is set directly. It covers only
 * the fields declared up to ShowFragment; subclass fields are injected through injectSubclass.
 */
package cat.ccma.news.view.fragment.show;

import cat.ccma.news.util.UiUtil;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;
import cat.ccma.news.view.adapter.ShowAdapter;
import cat.ccma.news.view.fragment.RootFragment_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ShowFragment_MembersInjector implements MembersInjector<ShowFragment> {
  private final Provider<UiUtil> uiUtilProvider;

  private final Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;

  private final Provider<ShowAdapter> adapterProvider;

  public ShowFragment_MembersInjector(Provider<UiUtil> uiUtilProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      Provider<ShowAdapter> adapterProvider) {
    this.uiUtilProvider = uiUtilProvider;
    this.adobeSiteCatalystHelperProvider = adobeSiteCatalystHelperProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ShowFragment> create(Provider<UiUtil> uiUtilProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      Provider<ShowAdapter> adapterProvider) {
    return new ShowFragment_MembersInjector(uiUtilProvider, adobeSiteCatalystHelperProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ShowFragment instance) {
    RootFragment_MembersInjector.injectUiUtil(instance, uiUtilProvider.get());
    RootFragment_MembersInjector.injectAdobeSiteCatalystHelper(instance, adobeSiteCatalystHelperProvider.get());
    // The provider is asked for an adapter on each call, so each fragment gets whatever instance
    // the binding supplies.
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Writes the package-visible field directly, which is why adapter cannot be private.
   */
  public static void injectAdapter(ShowFragment instance, ShowAdapter adapter) {
    instance.adapter = adapter;
  }
}
