package cat.ccma.news.presenter;

import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.domain.apidefinition.interactor.GetApiCatalogueUseCase;
import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.util.PresenterUtil;
import cat.ccma.news.util.UiUtil;

import ic.a_2;

/**
 * Builds a HappeningFragmentPresenter from seven a_2 fields, one per dependency. The a_2 interface
 * is implemented raw, yet get() declares the concrete presenter type as its return.
 */
public final class HappeningFragmentPresenter_Factory implements a_2 {
  private final a_2<GetUrlUseCase> getUrlUseCaseProvider;

  private final a_2<PreferencesUtil> preferencesUtilProvider;

  private final a_2<GetVideoItemUseCase> getVideoItemUseCaseProvider;

  private final a_2<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

  private final a_2<UiUtil> uiUtilProvider;

  private final a_2<Navigator> navigatorProvider;

  private final a_2<PresenterUtil> presenterUtilProvider;

  public HappeningFragmentPresenter_Factory(a_2<GetUrlUseCase> getUrlUseCaseProvider, a_2<PreferencesUtil> preferencesUtilProvider, a_2<GetVideoItemUseCase> getVideoItemUseCaseProvider, a_2<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider, a_2<UiUtil> uiUtilProvider, a_2<Navigator> navigatorProvider, a_2<PresenterUtil> presenterUtilProvider) {
    this.getUrlUseCaseProvider = getUrlUseCaseProvider;
    this.preferencesUtilProvider = preferencesUtilProvider;
    this.getVideoItemUseCaseProvider = getVideoItemUseCaseProvider;
    this.getApiCatalogueUseCaseProvider = getApiCatalogueUseCaseProvider;
    this.uiUtilProvider = uiUtilProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterUtilProvider = presenterUtilProvider;
  }

  @Override
  public HappeningFragmentPresenter get() {
    // Construction has to come first because the injection calls below need an existing instance.
    // GetUrlUseCase goes in through the constructor here and again into the base Presenter field
    // further down.
    HappeningFragmentPresenter result = newInstance(getUrlUseCaseProvider.get());
    Presenter_MembersInjector.injectPreferencesUtil(result, preferencesUtilProvider.get());
    Presenter_MembersInjector.injectGetVideoItemUseCase(result, getVideoItemUseCaseProvider.get());
    // This is a second get() call on the same a_2. The constructor argument and the injected base
    // field are one object only if that a_2 returns the same instance each time.
    Presenter_MembersInjector.injectGetUrlUseCase(result, getUrlUseCaseProvider.get());
    Presenter_MembersInjector.injectGetApiCatalogueUseCase(result, getApiCatalogueUseCaseProvider.get());
    Presenter_MembersInjector.injectUiUtil(result, uiUtilProvider.get());
    Presenter_MembersInjector.injectNavigator(result, navigatorProvider.get());
    Presenter_MembersInjector.injectPresenterUtil(result, presenterUtilProvider.get());
    return result;
  }

  public static HappeningFragmentPresenter_Factory create(a_2<GetUrlUseCase> getUrlUseCaseProvider, a_2<PreferencesUtil> preferencesUtilProvider, a_2<GetVideoItemUseCase> getVideoItemUseCaseProvider, a_2<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider, a_2<UiUtil> uiUtilProvider, a_2<Navigator> navigatorProvider, a_2<PresenterUtil> presenterUtilProvider) {
    return new HappeningFragmentPresenter_Factory(getUrlUseCaseProvider, preferencesUtilProvider, getVideoItemUseCaseProvider, getApiCatalogueUseCaseProvider, uiUtilProvider, navigatorProvider, presenterUtilProvider);
  }

  /**
   * Runs the constructor only, so none of the base Presenter fields are set. A presenter made here
   * alone still needs member injection.
   */
  public static HappeningFragmentPresenter newInstance(GetUrlUseCase getUrlUseCase1) {
    return new HappeningFragmentPresenter(getUrlUseCase1);
  }
}
