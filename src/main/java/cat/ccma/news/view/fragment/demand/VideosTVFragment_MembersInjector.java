/*
 * Fills the injectable fields of a VideosTVFragment from four Dagger providers. injectMembers
 * writes the root fragment's utility and analytics fields, then the tab presenter, then the video
 * adapter, calling get on each provider at that moment. Until this runs audioVideoAdapter is null,
 * which is the case updateAds checks for.
 */
package cat.ccma.news.view.fragment.demand;

import cat.ccma.news.presenter.OnDemandTabFragmentPresenter;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;
import cat.ccma.news.view.adapter.AudioVideoAdapter;
import cat.ccma.news.view.fragment.RootFragment_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VideosTVFragment_MembersInjector implements MembersInjector<VideosTVFragment> {
  private final Provider<UiUtil> uiUtilProvider;

  private final Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;

  private final Provider<OnDemandTabFragmentPresenter> presenterProvider;

  private final Provider<AudioVideoAdapter> audioVideoAdapterProvider;

  public VideosTVFragment_MembersInjector(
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
   * Static factory matching the constructor; arguments are passed through in the same order.
   */
  public static MembersInjector<VideosTVFragment> create(
      Provider<UiUtil> uiUtilProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      Provider<OnDemandTabFragmentPresenter> presenterProvider,
      Provider<AudioVideoAdapter> audioVideoAdapterProvider) {
    return new VideosTVFragment_MembersInjector(uiUtilProvider, adobeSiteCatalystHelperProvider, presenterProvider, audioVideoAdapterProvider);
  }

  /**
   * Assigns the field directly, so audioVideoAdapter in VideosTVFragment cannot be made private
   * without breaking this line.
   */
  public static void injectAudioVideoAdapter(VideosTVFragment instance,
      AudioVideoAdapter audioVideoAdapter) {
    instance.audioVideoAdapter = audioVideoAdapter;
  }

  @Override
  public void injectMembers(VideosTVFragment instance) {
    // The order follows the class chain from RootFragment down to VideosTVFragment; a field added
    // to any of them needs its own call here.
    RootFragment_MembersInjector.injectUiUtil(instance, uiUtilProvider.get());
    RootFragment_MembersInjector.injectAdobeSiteCatalystHelper(instance, adobeSiteCatalystHelperProvider.get());
    OnDemandTabFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectAudioVideoAdapter(instance, audioVideoAdapterProvider.get());
  }
}
