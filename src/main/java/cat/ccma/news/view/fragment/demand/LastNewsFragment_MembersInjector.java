/*
 * Supplies a LastNewsFragment with the root UiUtil and analytics helper, the tab presenter and its
 * AudioVideoAdapter, taking each one from a provider at injection time. Inherited fields are set
 * through RootFragment_MembersInjector and OnDemandTabFragment_MembersInjector, and only the
 * adapter is assigned here directly. The adapter field is package-private, so this class must stay
 * in the fragment's package.
 */
package cat.ccma.news.view.fragment.demand;

import cat.ccma.news.presenter.OnDemandTabFragmentPresenter;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;
import cat.ccma.news.view.adapter.AudioVideoAdapter;
import cat.ccma.news.view.fragment.RootFragment_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LastNewsFragment_MembersInjector
    implements MembersInjector<LastNewsFragment> {
  private final Provider<UiUtil> uiUtilProvider;

  private final Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;

  private final Provider<OnDemandTabFragmentPresenter> presenterProvider;

  private final Provider<AudioVideoAdapter> audioVideoAdapterProvider;

  /**
   * Holds the providers only; no dependency is obtained until injectMembers runs.
   */
  public LastNewsFragment_MembersInjector(
      Provider<UiUtil> uiUtilProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      Provider<OnDemandTabFragmentPresenter> presenterProvider,
      Provider<AudioVideoAdapter> audioVideoAdapterProvider) {
    this.uiUtilProvider = uiUtilProvider;
    this.adobeSiteCatalystHelperProvider = adobeSiteCatalystHelperProvider;
    this.presenterProvider = presenterProvider;
    this.audioVideoAdapterProvider = audioVideoAdapterProvider;
  }

  /**
   * Static factory taking the same four providers in the constructor's order.
   */
  public static MembersInjector<LastNewsFragment> create(
      Provider<UiUtil> uiUtilProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      Provider<OnDemandTabFragmentPresenter> presenterProvider,
      Provider<AudioVideoAdapter> audioVideoAdapterProvider) {
    return new LastNewsFragment_MembersInjector(uiUtilProvider, adobeSiteCatalystHelperProvider, presenterProvider, audioVideoAdapterProvider);
  }

  /**
   * Calls each provider once per injection, from superclass fields to subclass fields; if a
   * provider throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(LastNewsFragment instance) {
    RootFragment_MembersInjector.injectUiUtil(instance, uiUtilProvider.get());
    RootFragment_MembersInjector.injectAdobeSiteCatalystHelper(instance, adobeSiteCatalystHelperProvider.get());
    OnDemandTabFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectAudioVideoAdapter(instance, audioVideoAdapterProvider.get());
  }

  /**
   * Assigns only the adapter and leaves the other injected fields untouched.
   */
  public static void injectAudioVideoAdapter(LastNewsFragment instance,
      AudioVideoAdapter audioVideoAdapter) {
    instance.audioVideoAdapter = audioVideoAdapter;
  }
}
