package cat.ccma.news.view.fragment.demand;

import cat.ccma.news.presenter.OnDemandTabFragmentPresenter;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;
import cat.ccma.news.view.adapter.AudioVideoAdapter;
import cat.ccma.news.view.fragment.RootFragment_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the fragment's package-private fields, calling get() on each provider once per
 * injectMembers call.
 */
public final class AudiosTVFragment_MembersInjector
    implements MembersInjector<AudiosTVFragment> {
  private final Provider<UiUtil> uiUtilProvider;

  private final Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;

  private final Provider<OnDemandTabFragmentPresenter> presenterProvider;

  private final Provider<AudioVideoAdapter> audioVideoAdapterProvider;

  public AudiosTVFragment_MembersInjector(
      Provider<UiUtil> uiUtilProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      Provider<OnDemandTabFragmentPresenter> presenterProvider,
      Provider<AudioVideoAdapter> audioVideoAdapterProvider) {
    this.uiUtilProvider = uiUtilProvider;
    this.adobeSiteCatalystHelperProvider = adobeSiteCatalystHelperProvider;
    this.presenterProvider = presenterProvider;
    this.audioVideoAdapterProvider = audioVideoAdapterProvider;
  }

  public static MembersInjector<AudiosTVFragment> create(
      Provider<UiUtil> uiUtilProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      Provider<OnDemandTabFragmentPresenter> presenterProvider,
      Provider<AudioVideoAdapter> audioVideoAdapterProvider) {
    return new AudiosTVFragment_MembersInjector(uiUtilProvider, adobeSiteCatalystHelperProvider, presenterProvider, audioVideoAdapterProvider);
  }

  @Override
  public void injectMembers(AudiosTVFragment instance) {
    // Parent fields are set first (RootFragment, then OnDemandTabFragment), then this class's
    // adapter.
    RootFragment_MembersInjector.injectUiUtil(instance, uiUtilProvider.get());
    RootFragment_MembersInjector.injectAdobeSiteCatalystHelper(instance, adobeSiteCatalystHelperProvider.get());
    OnDemandTabFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    // The adapter must be in place before initializeViews runs, because getAdapter uses it without
    // a null check.
    injectAudioVideoAdapter(instance, audioVideoAdapterProvider.get());
  }

  /**
   * Plain assignment with no null check. It is static so it can be called without an injector
   * instance.
   */
  public static void injectAudioVideoAdapter(AudiosTVFragment instance,
      AudioVideoAdapter audioVideoAdapter) {
    instance.audioVideoAdapter = audioVideoAdapter;
  }
}
