/*
 * Dagger members injector for RootVideoFragment. It keeps three providers, and on injectMembers it
 * takes one value from each and stores them in the fragment's uiUtil, adobeSiteCatalystHelper and
 * perMesTardPresenter fields. The static inject methods each write a single field and can be
 * called on their own, for example by injectors of subclasses. Nothing here checks for null, so
 * whatever a provider returns is stored as is.
 */
package cat.ccma.news.view.fragment;

import cat.ccma.news.presenter.PerMesTardPresenter;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RootVideoFragment_MembersInjector implements MembersInjector<RootVideoFragment> {
  private final Provider<UiUtil> uiUtilProvider;

  private final Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;

  private final Provider<PerMesTardPresenter> perMesTardPresenterProvider;

  public RootVideoFragment_MembersInjector(Provider<UiUtil> uiUtilProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      Provider<PerMesTardPresenter> perMesTardPresenterProvider) {
    this.uiUtilProvider = uiUtilProvider;
    this.adobeSiteCatalystHelperProvider = adobeSiteCatalystHelperProvider;
    this.perMesTardPresenterProvider = perMesTardPresenterProvider;
  }

  public static MembersInjector<RootVideoFragment> create(Provider<UiUtil> uiUtilProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      Provider<PerMesTardPresenter> perMesTardPresenterProvider) {
    return new RootVideoFragment_MembersInjector(uiUtilProvider, adobeSiteCatalystHelperProvider, perMesTardPresenterProvider);
  }

  @Override
  public void injectMembers(RootVideoFragment instance) {
    // Fields are set in declaration order. perMesTardPresenter comes last, and it must be present
    // before RootVideoFragment.initializePresenter calls setView and start on it.
    injectUiUtil(instance, uiUtilProvider.get());
    injectAdobeSiteCatalystHelper(instance, adobeSiteCatalystHelperProvider.get());
    injectPerMesTardPresenter(instance, perMesTardPresenterProvider.get());
  }

  public static void injectUiUtil(RootVideoFragment instance, UiUtil uiUtil) {
    instance.uiUtil = uiUtil;
  }

  public static void injectAdobeSiteCatalystHelper(RootVideoFragment instance,
      AdobeSiteCatalystHelper adobeSiteCatalystHelper) {
    instance.adobeSiteCatalystHelper = adobeSiteCatalystHelper;
  }

  public static void injectPerMesTardPresenter(RootVideoFragment instance,
      PerMesTardPresenter perMesTardPresenter) {
    // This is a direct field write, so perMesTardPresenter must stay accessible from this package.
    instance.perMesTardPresenter = perMesTardPresenter;
  }
}
