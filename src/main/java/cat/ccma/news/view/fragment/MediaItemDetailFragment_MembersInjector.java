package cat.ccma.news.view.fragment;

import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.presenter.MediaItemDetailPresenter;
import cat.ccma.news.presenter.PerMesTardPresenter;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;
import cat.ccma.news.view.adapter.MediaItemAdapter;

import dagger.MembersInjector;

import ic.a_2;

/**
 * Fills the fragment's injected fields. Fields declared in RootVideoFragment go through
 * RootVideoFragment_MembersInjector first, then this class's own.
 */
public final class MediaItemDetailFragment_MembersInjector implements MembersInjector<MediaItemDetailFragment> {
  private final a_2<UiUtil> uiUtilProvider;

  private final a_2<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;

  private final a_2<PerMesTardPresenter> perMesTardPresenterProvider;

  private final a_2<MediaItemDetailPresenter> presenterProvider;

  private final a_2<MediaItemAdapter> mediaItemAdapterProvider;

  private final a_2<PreferencesUtil> preferencesUtilProvider;

  public MediaItemDetailFragment_MembersInjector(a_2<UiUtil> uiUtilProvider,
      a_2<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      a_2<PerMesTardPresenter> perMesTardPresenterProvider,
      a_2<MediaItemDetailPresenter> presenterProvider,
      a_2<MediaItemAdapter> mediaItemAdapterProvider,
      a_2<PreferencesUtil> preferencesUtilProvider) {
    this.uiUtilProvider = uiUtilProvider;
    this.adobeSiteCatalystHelperProvider = adobeSiteCatalystHelperProvider;
    this.perMesTardPresenterProvider = perMesTardPresenterProvider;
    this.presenterProvider = presenterProvider;
    this.mediaItemAdapterProvider = mediaItemAdapterProvider;
    this.preferencesUtilProvider = preferencesUtilProvider;
  }

  public static MembersInjector<MediaItemDetailFragment> create(a_2<UiUtil> uiUtilProvider,
      a_2<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider,
      a_2<PerMesTardPresenter> perMesTardPresenterProvider,
      a_2<MediaItemDetailPresenter> presenterProvider,
      a_2<MediaItemAdapter> mediaItemAdapterProvider,
      a_2<PreferencesUtil> preferencesUtilProvider) {
    return new MediaItemDetailFragment_MembersInjector(uiUtilProvider, adobeSiteCatalystHelperProvider, perMesTardPresenterProvider, presenterProvider, mediaItemAdapterProvider, preferencesUtilProvider);
  }

  /**
   * Calls get() on each provider once per injection, in the order shown.
   */
  @Override
  public void injectMembers(MediaItemDetailFragment instance) {
    RootVideoFragment_MembersInjector.injectUiUtil(instance, uiUtilProvider.get());
    RootVideoFragment_MembersInjector.injectAdobeSiteCatalystHelper(instance, adobeSiteCatalystHelperProvider.get());
    RootVideoFragment_MembersInjector.injectPerMesTardPresenter(instance, perMesTardPresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectMediaItemAdapter(instance, mediaItemAdapterProvider.get());
    injectPreferencesUtil(instance, preferencesUtilProvider.get());
  }

  /**
   * These setters write package-private fields directly, so presenter, mediaItemAdapter and
   * preferencesUtil must not become private.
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
