/*
 * Fills a NewsDetailFragment's injected fields from five providers. The three fields declared on
 * RootVideoFragment are set through that class's static injectors, then presenter and
 * preferencesUtil are assigned here. Every injectMembers call asks each provider for a value, so
 * whether instances are shared depends on how each provider is scoped.
 */
package cat.ccma.news.view.fragment.news;

import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.presenter.NewsDetailFragmentPresenter;
import cat.ccma.news.presenter.PerMesTardPresenter;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;
import cat.ccma.news.view.fragment.RootVideoFragment_MembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class NewsDetailFragment_MembersInjector implements MembersInjector<NewsDetailFragment> {
  private final Provider<UiUtil> uiUtilProvider;

  private final Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;

  private final Provider<PerMesTardPresenter> perMesTardPresenterProvider;

  private final Provider<NewsDetailFragmentPresenter> presenterProvider;

  private final Provider<PreferencesUtil> preferencesUtilProvider;

  /**
   * Provider order here and in create must match, since all five parameters are positional.
   */
  public NewsDetailFragment_MembersInjector(Provider<UiUtil> uiUtilProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      Provider<PerMesTardPresenter> perMesTardPresenterProvider,
      Provider<NewsDetailFragmentPresenter> presenterProvider,
      Provider<PreferencesUtil> preferencesUtilProvider) {
    this.uiUtilProvider = uiUtilProvider;
    this.adobeSiteCatalystHelperProvider = adobeSiteCatalystHelperProvider;
    this.perMesTardPresenterProvider = perMesTardPresenterProvider;
    this.presenterProvider = presenterProvider;
    this.preferencesUtilProvider = preferencesUtilProvider;
  }

  public static MembersInjector<NewsDetailFragment> create(Provider<UiUtil> uiUtilProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      Provider<PerMesTardPresenter> perMesTardPresenterProvider,
      Provider<NewsDetailFragmentPresenter> presenterProvider,
      Provider<PreferencesUtil> preferencesUtilProvider) {
    return new NewsDetailFragment_MembersInjector(uiUtilProvider, adobeSiteCatalystHelperProvider, perMesTardPresenterProvider, presenterProvider, preferencesUtilProvider);
  }

  @Override
  public void injectMembers(NewsDetailFragment instance) {
    // Base-class fields are filled before this class's own, matching the superclass-first order of
    // the field declarations.
    RootVideoFragment_MembersInjector.injectUiUtil(instance, uiUtilProvider.get());
    RootVideoFragment_MembersInjector.injectAdobeSiteCatalystHelper(instance, adobeSiteCatalystHelperProvider.get());
    RootVideoFragment_MembersInjector.injectPerMesTardPresenter(instance, perMesTardPresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPreferencesUtil(instance, preferencesUtilProvider.get());
  }

  /**
   * Writes the package-private field directly, so presenter and preferencesUtil must stay
   * non-private and in this package.
   */
  public static void injectPresenter(NewsDetailFragment instance,
      NewsDetailFragmentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPreferencesUtil(NewsDetailFragment instance,
      PreferencesUtil preferencesUtil) {
    instance.preferencesUtil = preferencesUtil;
  }
}
