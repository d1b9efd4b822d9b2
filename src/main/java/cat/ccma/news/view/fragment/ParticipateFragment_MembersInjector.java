/*
 * Fills a ParticipateFragment's injected fields from three providers: first the two fields
 * declared on RootFragment, through RootFragment_MembersInjector, then the fragment's own
 * presenter. Each injectMembers call asks every provider for a value again, so whether instances
 * are shared depends on how each provider is scoped.
 */
package cat.ccma.news.view.fragment;

import cat.ccma.news.presenter.ParticipateFragmentPresenter;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ParticipateFragment_MembersInjector implements MembersInjector<ParticipateFragment> {
  private final Provider<UiUtil> uiUtilProvider;

  private final Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;

  private final Provider<ParticipateFragmentPresenter> presenterProvider;

  public ParticipateFragment_MembersInjector(Provider<UiUtil> uiUtilProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      Provider<ParticipateFragmentPresenter> presenterProvider) {
    this.uiUtilProvider = uiUtilProvider;
    this.adobeSiteCatalystHelperProvider = adobeSiteCatalystHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<ParticipateFragment> create(Provider<UiUtil> uiUtilProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      Provider<ParticipateFragmentPresenter> presenterProvider) {
    return new ParticipateFragment_MembersInjector(uiUtilProvider, adobeSiteCatalystHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ParticipateFragment instance) {
    // Base-class fields are written before the subclass's presenter field.
    RootFragment_MembersInjector.injectUiUtil(instance, uiUtilProvider.get());
    RootFragment_MembersInjector.injectAdobeSiteCatalystHelper(instance, adobeSiteCatalystHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the package-visible field directly, so the field must not be made private.
   */
  public static void injectPresenter(ParticipateFragment instance,
      ParticipateFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
