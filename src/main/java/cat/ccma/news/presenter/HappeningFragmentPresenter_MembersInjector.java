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
 * Fills the base Presenter fields of an already built HappeningFragmentPresenter. It implements
 * na.a_2 while its fields use ic.a_2. Both simple names are a_2, so only one can be imported and
 * the other is written fully qualified.
 */
public final class HappeningFragmentPresenter_MembersInjector implements a_2<HappeningFragmentPresenter>  {
  private final ic.a_2<PreferencesUtil> preferencesUtilProvider;

  private final ic.a_2<GetVideoItemUseCase> getVideoItemUseCaseProvider;

  private final ic.a_2<GetUrlUseCase> getUrlUseCaseProvider;

  private final ic.a_2<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

  private final ic.a_2<UiUtil> uiUtilProvider;

  private final ic.a_2<Navigator> navigatorProvider;

  private final ic.a_2<PresenterUtil> presenterUtilProvider;

  /**
   * Parameter order differs from HappeningFragmentPresenter_Factory, with PreferencesUtil first
   * and GetUrlUseCase third. Arguments can't be passed across positionally.
   */
  public HappeningFragmentPresenter_MembersInjector(ic.a_2<PreferencesUtil> preferencesUtilProvider, ic.a_2<GetVideoItemUseCase> getVideoItemUseCaseProvider, ic.a_2<GetUrlUseCase> getUrlUseCaseProvider, ic.a_2<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider, ic.a_2<UiUtil> uiUtilProvider, ic.a_2<Navigator> navigatorProvider, ic.a_2<PresenterUtil> presenterUtilProvider) {  
      this.preferencesUtilProvider = preferencesUtilProvider;
      this.getVideoItemUseCaseProvider = getVideoItemUseCaseProvider;
      this.getUrlUseCaseProvider = getUrlUseCaseProvider;
      this.getApiCatalogueUseCaseProvider = getApiCatalogueUseCaseProvider;
      this.uiUtilProvider = uiUtilProvider;
      this.navigatorProvider = navigatorProvider;
      this.presenterUtilProvider = presenterUtilProvider;
  }

  @Override
  public void injectMembers(HappeningFragmentPresenter instance) {  
    Presenter_MembersInjector.injectPreferencesUtil(instance, preferencesUtilProvider.get());
    Presenter_MembersInjector.injectGetVideoItemUseCase(instance, getVideoItemUseCaseProvider.get());
    Presenter_MembersInjector.injectGetUrlUseCase(instance, getUrlUseCaseProvider.get());
    Presenter_MembersInjector.injectGetApiCatalogueUseCase(instance, getApiCatalogueUseCaseProvider.get());
    Presenter_MembersInjector.injectUiUtil(instance, uiUtilProvider.get());
    Presenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    Presenter_MembersInjector.injectPresenterUtil(instance, presenterUtilProvider.get());
  }

  /**
   * The injector is returned typed as na.a_2 rather than as the concrete class.
   */
  public static a_2<HappeningFragmentPresenter> create(ic.a_2<PreferencesUtil> preferencesUtilProvider, ic.a_2<GetVideoItemUseCase> getVideoItemUseCaseProvider, ic.a_2<GetUrlUseCase> getUrlUseCaseProvider, ic.a_2<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider, ic.a_2<UiUtil> uiUtilProvider, ic.a_2<Navigator> navigatorProvider, ic.a_2<PresenterUtil> presenterUtilProvider) {  
      return new HappeningFragmentPresenter_MembersInjector(preferencesUtilProvider, getVideoItemUseCaseProvider, getUrlUseCaseProvider, getApiCatalogueUseCaseProvider, uiUtilProvider, navigatorProvider, presenterUtilProvider);
  }
}
