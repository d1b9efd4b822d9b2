/*
 * Dagger members injector for SectionFragment. On each injectMembers call it reads one value from
 * each of four providers and stores them in the fragment. The two fields inherited from
 * RootFragment are written through RootFragment_MembersInjector's static methods, and the
 * presenter and adapter through this class's own. The static methods can also be called directly
 * to set a single field.
 */
package cat.ccma.news.view.fragment;

import cat.ccma.news.presenter.SectionFragmentPresenter;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;
import cat.ccma.news.view.adapter.HomeAdapter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SectionFragment_MembersInjector implements MembersInjector<SectionFragment> {
  private final Provider<UiUtil> uiUtilProvider;

  private final Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;

  private final Provider<SectionFragmentPresenter> presenterProvider;

  private final Provider<HomeAdapter> adapterProvider;

  public SectionFragment_MembersInjector(Provider<UiUtil> uiUtilProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      Provider<SectionFragmentPresenter> presenterProvider, Provider<HomeAdapter> adapterProvider) {
    this.uiUtilProvider = uiUtilProvider;
    this.adobeSiteCatalystHelperProvider = adobeSiteCatalystHelperProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<SectionFragment> create(Provider<UiUtil> uiUtilProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      Provider<SectionFragmentPresenter> presenterProvider, Provider<HomeAdapter> adapterProvider) {
    return new SectionFragment_MembersInjector(uiUtilProvider, adobeSiteCatalystHelperProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(SectionFragment instance) {
    // Inherited fields go first, then the section presenter and adapter.
    // SectionFragment.initializeViews uses uiUtil, presenter and adapter together, so all of them
    // must be set before it runs.
    RootFragment_MembersInjector.injectUiUtil(instance, uiUtilProvider.get());
    RootFragment_MembersInjector.injectAdobeSiteCatalystHelper(instance, adobeSiteCatalystHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectPresenter(SectionFragment instance,
      SectionFragmentPresenter presenter) {
    // These are direct field writes, so presenter and adapter must stay package-visible in
    // SectionFragment.
    instance.presenter = presenter;
  }

  public static void injectAdapter(SectionFragment instance, HomeAdapter adapter) {
    instance.adapter = adapter;
  }
}
