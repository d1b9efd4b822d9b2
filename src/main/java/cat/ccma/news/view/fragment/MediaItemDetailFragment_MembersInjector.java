/*
 * Fills the fragment's injectable fields from six providers. injectMembers takes one value from
 * each provider per call. The parent's static injectors set uiUtil, the analytics helper and the
 * PerMesTard presenter, and the three static methods here assign the fragment's own presenter,
 * adapter and preferences. The fragment's initialization code reads these fields, so injection
 * must be complete first.
 */
package cat.ccma.news.view.fragment;

import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.presenter.MediaItemDetailPresenter;
import cat.ccma.news.presenter.PerMesTardPresenter;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;
import cat.ccma.news.view.adapter.MediaItemAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaItemDetailFragment_MembersInjector implements MembersInjector<MediaItemDetailFragment> {
  private final Provider<UiUtil> uiUtilProvider;

  private final Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;

  private final Provider<PerMesTardPresenter> perMesTardPresenterProvider;

  private final Provider<MediaItemDetailPresenter> presenterProvider;

  private final Provider<MediaItemAdapter> mediaItemAdapterProvider;

  private final Provider<PreferencesUtil> preferencesUtilProvider;

  /**
   * Stores the providers only; no value is requested until injectMembers runs.
   */
  public MediaItemDetailFragment_MembersInjector(Provider<UiUtil> uiUtilProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      Provider<PerMesTardPresenter> perMesTardPresenterProvider,
      Provider<MediaItemDetailPresenter> presenterProvider,
      Provider<MediaItemAdapter> mediaItemAdapterProvider,
      Provider<PreferencesUtil> preferencesUtilProvider) {
    this.uiUtilProvider = uiUtilProvider;
    this.adobeSiteCatalystHelperProvider = adobeSiteCatalystHelperProvider;
    this.perMesTardPresenterProvider = perMesTardPresenterProvider;
    this.presenterProvider = presenterProvider;
    this.mediaItemAdapterProvider = mediaItemAdapterProvider;
    this.preferencesUtilProvider = preferencesUtilProvider;
  }

  public static MembersInjector<MediaItemDetailFragment> create(Provider<UiUtil> uiUtilProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      Provider<PerMesTardPresenter> perMesTardPresenterProvider,
      Provider<MediaItemDetailPresenter> presenterProvider,
      Provider<MediaItemAdapter> mediaItemAdapterProvider,
      Provider<PreferencesUtil> preferencesUtilProvider) {
    return new MediaItemDetailFragment_MembersInjector(uiUtilProvider, adobeSiteCatalystHelperProvider, perMesTardPresenterProvider, presenterProvider, mediaItemAdapterProvider, preferencesUtilProvider);
  }

  @Override
  public void injectMembers(MediaItemDetailFragment instance) {
    // Parent fields are set first, then this class's own fields, each from a fresh provider call.
    RootVideoFragment_MembersInjector.injectUiUtil(instance, uiUtilProvider.get());
    RootVideoFragment_MembersInjector.injectAdobeSiteCatalystHelper(instance, adobeSiteCatalystHelperProvider.get());
    RootVideoFragment_MembersInjector.injectPerMesTardPresenter(instance, perMesTardPresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectMediaItemAdapter(instance, mediaItemAdapterProvider.get());
    injectPreferencesUtil(instance, preferencesUtilProvider.get());
  }

  /**
   * Assigns the field directly, which is why the fragment's presenter, adapter and preferences
   * fields are package-private rather than private.
   */
  public static void injectPresenter(MediaItemDetailFragment instance,
      MediaItemDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMediaItemAdapter(MediaItemDetailFragment instance,
      MediaItemAdapter mediaItemAdapter) {
    instance.mediaItemAdapter = mediaItemAdapter;
  }

  public static void injectPreferencesUtil(MediaItemDetailFragment instance,
      PreferencesUtil preferencesUtil) {
    instance.preferencesUtil = preferencesUtil;
  }
}
