package cat.ccma.news.view.fragment;

import cat.ccma.news.presenter.SectionFragmentPresenter;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;
import cat.ccma.news.view.adapter.HomeAdapter;

import na.a_2;

/**
 * Fills SectionFragment's own fields. The inherited uiUtil and adobeSiteCatalystHelper are set
 * through RootFragment_MembersInjector's static methods.
 */
public final class SectionFragment_MembersInjector implements a_2<SectionFragment> {
  private final ic.a_2<UiUtil> uiUtilProvider;

  private final ic.a_2<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;

  private final ic.a_2<SectionFragmentPresenter> presenterProvider;

  private final ic.a_2<HomeAdapter> adapterProvider;

  public SectionFragment_MembersInjector(ic.a_2<UiUtil> uiUtilProvider,
      ic.a_2<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      ic.a_2<SectionFragmentPresenter> presenterProvider, ic.a_2<HomeAdapter> adapterProvider) {
    this.uiUtilProvider = uiUtilProvider;
    this.adobeSiteCatalystHelperProvider = adobeSiteCatalystHelperProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static a_2<SectionFragment> create(ic.a_2<UiUtil> uiUtilProvider,
      ic.a_2<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      ic.a_2<SectionFragmentPresenter> presenterProvider, ic.a_2<HomeAdapter> adapterProvider) {
    return new SectionFragment_MembersInjector(uiUtilProvider, adobeSiteCatalystHelperProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(SectionFragment instance) {
    // Base fields are set first, in the same order as RootFragment's injector, then presenter and
    // adapter.
    RootFragment_MembersInjector.injectUiUtil(instance, uiUtilProvider.get());
    RootFragment_MembersInjector.injectAdobeSiteCatalystHelper(instance, adobeSiteCatalystHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * presenter and adapter have package access, so this injector must share SectionFragment's
   * package.
   */
  public static void injectPresenter(SectionFragment instance,
      SectionFragmentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(SectionFragment instance, HomeAdapter adapter) {
    instance.adapter = adapter;
  }
}
