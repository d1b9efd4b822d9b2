/*
 * Sets up the shared dependencies of an already built MainActivityPresenter. Seven javax.inject
 * Providers are stored when the injector is made. injectMembers asks each provider for a value and
 * passes it, together with the presenter, to the matching static method of
 * Presenter_MembersInjector. MediaItemDetailPresenter_Factory.get makes the same seven calls in
 * the same order, so both presenters receive these members the same way.
 */
package cat.ccma.news.presenter;

import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.domain.apidefinition.interactor.GetApiCatalogueUseCase;
import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.util.PresenterUtil;
import cat.ccma.news.util.UiUtil;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainActivityPresenter_MembersInjector implements MembersInjector<MainActivityPresenter> {
  private final Provider<PreferencesUtil> preferencesUtilProvider;

  private final Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider;

  private final Provider<GetUrlUseCase> getUrlUseCaseProvider;

  private final Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

  private final Provider<UiUtil> uiUtilProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PresenterUtil> presenterUtilProvider;

  /**
   * Stores the providers without calling them, so no dependency is requested until injectMembers
   * runs.
   */
  public MainActivityPresenter_MembersInjector(Provider<PreferencesUtil> preferencesUtilProvider,
      Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider,
      Provider<GetUrlUseCase> getUrlUseCaseProvider,
      Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
      Provider<UiUtil> uiUtilProvider, Provider<Navigator> navigatorProvider,
      Provider<PresenterUtil> presenterUtilProvider) {  
    this.preferencesUtilProvider = preferencesUtilProvider;
    this.getVideoItemUseCaseProvider = getVideoItemUseCaseProvider;
    this.getUrlUseCaseProvider = getUrlUseCaseProvider;
    this.getApiCatalogueUseCaseProvider = getApiCatalogueUseCaseProvider;
    this.uiUtilProvider = uiUtilProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterUtilProvider = presenterUtilProvider;
  }

  /**
   * Static way to build the injector; it takes the providers in the same order as the constructor
   * and adds nothing else.
   */
  public static MembersInjector<MainActivityPresenter> create(
      Provider<PreferencesUtil> preferencesUtilProvider,
      Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider,
      Provider<GetUrlUseCase> getUrlUseCaseProvider,
      Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
      Provider<UiUtil> uiUtilProvider, Provider<Navigator> navigatorProvider,
      Provider<PresenterUtil> presenterUtilProvider) {  
      return new MainActivityPresenter_MembersInjector(preferencesUtilProvider, getVideoItemUseCaseProvider, getUrlUseCaseProvider, getApiCatalogueUseCaseProvider, uiUtilProvider, navigatorProvider, presenterUtilProvider);
  }

  /**
   * Values are requested at injection time, one provider per line, in declaration order. If a
   * provider's get throws, the exception stops the sequence and the members on later lines are not
   * injected.
   */
  @Override
  public void injectMembers(MainActivityPresenter instance) {  
    Presenter_MembersInjector.injectPreferencesUtil(instance, preferencesUtilProvider.get());
    Presenter_MembersInjector.injectGetVideoItemUseCase(instance, getVideoItemUseCaseProvider.get());
    Presenter_MembersInjector.injectGetUrlUseCase(instance, getUrlUseCaseProvider.get());
    Presenter_MembersInjector.injectGetApiCatalogueUseCase(instance, getApiCatalogueUseCaseProvider.get());
    Presenter_MembersInjector.injectUiUtil(instance, uiUtilProvider.get());
    Presenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    Presenter_MembersInjector.injectPresenterUtil(instance, presenterUtilProvider.get());
  }
}
