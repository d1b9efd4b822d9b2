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
 * Builds a LegalConditionsActivityPresenter through a no-argument constructor. Every dependency
 * arrives by member injection after construction.
 */
public final class LegalConditionsActivityPresenter_Factory implements a_2 {
  private final a_2<PreferencesUtil> preferencesUtilProvider;

  private final a_2<GetVideoItemUseCase> getVideoItemUseCaseProvider;

  private final a_2<GetUrlUseCase> getUrlUseCaseProvider;

  private final a_2<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

  private final a_2<UiUtil> uiUtilProvider;

  private final a_2<Navigator> navigatorProvider;

  private final a_2<PresenterUtil> presenterUtilProvider;

  public LegalConditionsActivityPresenter_Factory(a_2<PreferencesUtil> preferencesUtilProvider, a_2<GetVideoItemUseCase> getVideoItemUseCaseProvider, a_2<GetUrlUseCase> getUrlUseCaseProvider, a_2<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider, a_2<UiUtil> uiUtilProvider, a_2<Navigator> navigatorProvider, a_2<PresenterUtil> presenterUtilProvider) {
    this.preferencesUtilProvider = preferencesUtilProvider;
    this.getVideoItemUseCaseProvider = getVideoItemUseCaseProvider;
    this.getUrlUseCaseProvider = getUrlUseCaseProvider;
    this.getApiCatalogueUseCaseProvider = getApiCatalogueUseCaseProvider;
    this.uiUtilProvider = uiUtilProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterUtilProvider = presenterUtilProvider;
  }

  @Override
  public LegalConditionsActivityPresenter get() {
    // The injections follow the class hierarchy: base Presenter fields first, then the subclass's
    // own field.
    LegalConditionsActivityPresenter result = newInstance();
    Presenter_MembersInjector.injectPreferencesUtil(result, preferencesUtilProvider.get());
    Presenter_MembersInjector.injectGetVideoItemUseCase(result, getVideoItemUseCaseProvider.get());
    Presenter_MembersInjector.injectGetUrlUseCase(result, getUrlUseCaseProvider.get());
    Presenter_MembersInjector.injectGetApiCatalogueUseCase(result, getApiCatalogueUseCaseProvider.get());
    Presenter_MembersInjector.injectUiUtil(result, uiUtilProvider.get());
    Presenter_MembersInjector.injectNavigator(result, navigatorProvider.get());
    Presenter_MembersInjector.injectPresenterUtil(result, presenterUtilProvider.get());
    // GetUrlUseCase is injected twice: above into the base Presenter, here into
    // LegalConditionsActivityPresenter itself, each time through its own get() call. The two
    // fields hold the same object only if that a_2 returns the same instance each time.
    LegalConditionsActivityPresenter_MembersInjector.injectGetUrlUseCase(result, getUrlUseCaseProvider.get());
    return result;
  }

  public static LegalConditionsActivityPresenter_Factory create(a_2<PreferencesUtil> preferencesUtilProvider, a_2<GetVideoItemUseCase> getVideoItemUseCaseProvider, a_2<GetUrlUseCase> getUrlUseCaseProvider, a_2<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider, a_2<UiUtil> uiUtilProvider, a_2<Navigator> navigatorProvider, a_2<PresenterUtil> presenterUtilProvider) {
    return new LegalConditionsActivityPresenter_Factory(preferencesUtilProvider, getVideoItemUseCaseProvider, getUrlUseCaseProvider, getApiCatalogueUseCaseProvider, uiUtilProvider, navigatorProvider, presenterUtilProvider);
  }

  /**
   * No injection happens here. An instance from this method alone has neither its base fields nor
   * its own GetUrlUseCase set.
   */
  public static LegalConditionsActivityPresenter newInstance() {
    return new LegalConditionsActivityPresenter();
  }
}
