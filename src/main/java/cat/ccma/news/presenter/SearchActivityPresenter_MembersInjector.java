package cat.ccma.news.presenter;

import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.domain.apidefinition.interactor.GetApiCatalogueUseCase;
import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.util.PresenterUtil;
import cat.ccma.news.util.UiUtil;

import na.a_2;

/**
 * The simple name a_2 refers to the na import here, so the fields spell out ic.a_2 to use the
 * other type with the same name. Injects the seven Presenter base-class members into a
 * SearchActivityPresenter that already exists.
 */
public final class SearchActivityPresenter_MembersInjector implements a_2<SearchActivityPresenter> {
  private final ic.a_2<PreferencesUtil> preferencesUtilProvider;

  private final ic.a_2<GetVideoItemUseCase> getVideoItemUseCaseProvider;

  private final ic.a_2<GetUrlUseCase> getUrlUseCaseProvider;

  private final ic.a_2<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

  private final ic.a_2<UiUtil> uiUtilProvider;

  private final ic.a_2<Navigator> navigatorProvider;

  private final ic.a_2<PresenterUtil> presenterUtilProvider;

  public SearchActivityPresenter_MembersInjector(
      ic.a_2<PreferencesUtil> preferencesUtilProvider,
      ic.a_2<GetVideoItemUseCase> getVideoItemUseCaseProvider,
      ic.a_2<GetUrlUseCase> getUrlUseCaseProvider,
      ic.a_2<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
      ic.a_2<UiUtil> uiUtilProvider,
      ic.a_2<Navigator> navigatorProvider,
      ic.a_2<PresenterUtil> presenterUtilProvider) {
    this.preferencesUtilProvider = preferencesUtilProvider;
    this.getVideoItemUseCaseProvider = getVideoItemUseCaseProvider;
    this.getUrlUseCaseProvider = getUrlUseCaseProvider;
    this.getApiCatalogueUseCaseProvider = getApiCatalogueUseCaseProvider;
    this.uiUtilProvider = uiUtilProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterUtilProvider = presenterUtilProvider;
  }

  /**
   * Every call reads the providers again and overwrites any members set earlier. The order matches
   * SearchActivityPresenter_Factory.get().
   */
  @Override
  public void injectMembers(SearchActivityPresenter instance) {
    Presenter_MembersInjector.injectPreferencesUtil(instance, preferencesUtilProvider.get());
    Presenter_MembersInjector.injectGetVideoItemUseCase(instance, getVideoItemUseCaseProvider.get());
    Presenter_MembersInjector.injectGetUrlUseCase(instance, getUrlUseCaseProvider.get());
    Presenter_MembersInjector.injectGetApiCatalogueUseCase(
        instance, getApiCatalogueUseCaseProvider.get());
    Presenter_MembersInjector.injectUiUtil(instance, uiUtilProvider.get());
    Presenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    Presenter_MembersInjector.injectPresenterUtil(instance, presenterUtilProvider.get());
  }

  /**
   * Only stores the providers. Nothing is resolved until injectMembers runs.
   */
  public static a_2<SearchActivityPresenter> create(
      ic.a_2<PreferencesUtil> preferencesUtilProvider,
      ic.a_2<GetVideoItemUseCase> getVideoItemUseCaseProvider,
      ic.a_2<GetUrlUseCase> getUrlUseCaseProvider,
      ic.a_2<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
      ic.a_2<UiUtil> uiUtilProvider,
      ic.a_2<Navigator> navigatorProvider,
      ic.a_2<PresenterUtil> presenterUtilProvider) {
    return new SearchActivityPresenter_MembersInjector(preferencesUtilProvider, getVideoItemUseCaseProvider, getUrlUseCaseProvider, getApiCatalogueUseCaseProvider, uiUtilProvider, navigatorProvider, presenterUtilProvider);
  }
}
