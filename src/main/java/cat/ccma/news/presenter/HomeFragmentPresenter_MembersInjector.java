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
 * Sets only the base Presenter fields on an existing HomeFragmentPresenter. GetNewsHomeUseCase is
 * not among them, so it has to come from the constructor. ic.a_2 is written fully qualified
 * because na.a_2 holds the simple name.
 */
public final class HomeFragmentPresenter_MembersInjector implements a_2<HomeFragmentPresenter>  {
  private final ic.a_2<PreferencesUtil> preferencesUtilProvider;

  private final ic.a_2<GetVideoItemUseCase> getVideoItemUseCaseProvider;

  private final ic.a_2<GetUrlUseCase> getUrlUseCaseProvider;

  private final ic.a_2<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

  private final ic.a_2<UiUtil> uiUtilProvider;

  private final ic.a_2<Navigator> navigatorProvider;

  private final ic.a_2<PresenterUtil> presenterUtilProvider;

  /**
   * Argument order here, with PreferencesUtil first, differs from HomeFragmentPresenter_Factory,
   * where the two use cases lead.
   */
  public HomeFragmentPresenter_MembersInjector(ic.a_2<PreferencesUtil> preferencesUtilProvider, ic.a_2<GetVideoItemUseCase> getVideoItemUseCaseProvider, ic.a_2<GetUrlUseCase> getUrlUseCaseProvider, ic.a_2<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider, ic.a_2<UiUtil> uiUtilProvider, ic.a_2<Navigator> navigatorProvider, ic.a_2<PresenterUtil> presenterUtilProvider) {  
      this.preferencesUtilProvider = preferencesUtilProvider;
      this.getVideoItemUseCaseProvider = getVideoItemUseCaseProvider;
      this.getUrlUseCaseProvider = getUrlUseCaseProvider;
      this.getApiCatalogueUseCaseProvider = getApiCatalogueUseCaseProvider;
      this.uiUtilProvider = uiUtilProvider;
      this.navigatorProvider = navigatorProvider;
      this.presenterUtilProvider = presenterUtilProvider;
  }

  @Override
  public void injectMembers(HomeFragmentPresenter instance) {  
    Presenter_MembersInjector.injectPreferencesUtil(instance, preferencesUtilProvider.get());
    Presenter_MembersInjector.injectGetVideoItemUseCase(instance, getVideoItemUseCaseProvider.get());
    Presenter_MembersInjector.injectGetUrlUseCase(instance, getUrlUseCaseProvider.get());
    Presenter_MembersInjector.injectGetApiCatalogueUseCase(instance, getApiCatalogueUseCaseProvider.get());
    Presenter_MembersInjector.injectUiUtil(instance, uiUtilProvider.get());
    Presenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    Presenter_MembersInjector.injectPresenterUtil(instance, presenterUtilProvider.get());
  }

  public static a_2<HomeFragmentPresenter> create(ic.a_2<PreferencesUtil> preferencesUtilProvider, ic.a_2<GetVideoItemUseCase> getVideoItemUseCaseProvider, ic.a_2<GetUrlUseCase> getUrlUseCaseProvider, ic.a_2<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider, ic.a_2<UiUtil> uiUtilProvider, ic.a_2<Navigator> navigatorProvider, ic.a_2<PresenterUtil> presenterUtilProvider) {  
      return new HomeFragmentPresenter_MembersInjector(preferencesUtilProvider, getVideoItemUseCaseProvider, getUrlUseCaseProvider, getApiCatalogueUseCaseProvider, uiUtilProvider, navigatorProvider, presenterUtilProvider);
  }
}
