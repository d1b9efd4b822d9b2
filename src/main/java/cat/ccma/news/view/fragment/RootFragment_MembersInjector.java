/*
 * Dagger members injector for RootFragment. It holds two providers, and on each injectMembers call
 * it takes one value from each and writes it straight into the fragment's uiUtil and
 * adobeSiteCatalystHelper fields. The static inject methods each write one field and can be called
 * on their own; SectionFragment_MembersInjector uses them to fill these inherited fields.
 */
package cat.ccma.news.view.fragment;

import cat.ccma.news.util.UiUtil;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RootFragment_MembersInjector implements MembersInjector<RootFragment> {
  private final Provider<UiUtil> uiUtilProvider;

  private final Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;

  public RootFragment_MembersInjector(Provider<UiUtil> uiUtilProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider) {
    this.uiUtilProvider = uiUtilProvider;
    this.adobeSiteCatalystHelperProvider = adobeSiteCatalystHelperProvider;
  }

  public static MembersInjector<RootFragment> create(Provider<UiUtil> uiUtilProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider) {
    return new RootFragment_MembersInjector(uiUtilProvider, adobeSiteCatalystHelperProvider);
  }

  @Override
  public void injectMembers(RootFragment instance) {
    // UiUtil is written before the analytics helper, and neither write depends on the other.
    // Whatever each provider returns is stored as is, with no null check.
    injectUiUtil(instance, uiUtilProvider.get());
    injectAdobeSiteCatalystHelper(instance, adobeSiteCatalystHelperProvider.get());
  }

  public static void injectUiUtil(RootFragment instance, UiUtil uiUtil) {
    // This is a direct field write, so the field must stay visible from this package.
    instance.uiUtil = uiUtil;
  }

  public static void injectAdobeSiteCatalystHelper(RootFragment instance,
      AdobeSiteCatalystHelper adobeSiteCatalystHelper) {
    instance.adobeSiteCatalystHelper = adobeSiteCatalystHelper;
  }
}
