/*
 * Builds a LoginActivityPresenter on each get() call. It pulls the four constructor arguments from
 * their providers, constructs the presenter, then fills the base-class fields through the
 * Presenter_MembersInjector setters before returning it. One GetUrlUseCase provider serves two
 * roles, the constructor's forgotUseCase and the base-class getUrlUseCase field, and it is asked
 * twice, so both receive the same object only if that provider returns a shared instance. create
 * wraps a set of providers, while newInstance constructs a presenter without any field injection.
 */
package cat.ccma.news.presenter;

import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.domain.apidefinition.interactor.GetApiCatalogueUseCase;
import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase;
import cat.ccma.news.domain.user.interactor.LoginUseCase;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase;
import cat.ccma.news.model.mapper.AlertMessageLoginModelMapper;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.util.PresenterUtil;
import cat.ccma.news.util.UiUtil;

import javax.inject.Provider;

public final class LoginActivityPresenter_Factory implements Provider<LoginActivityPresenter> {
  private final Provider<LoginUseCase> loginUseCaseProvider;

  /**
   * Its name reflects both uses described in get(): the constructor argument and the base-class
   * field.
   */
  private final Provider<GetUrlUseCase> getUrlUseCaseAndForgotUseCaseProvider;

  private final Provider<UiUtil> uiUtilProvider;

  private final Provider<AlertMessageLoginModelMapper> alertMessageLoginModelMapperProvider;

  private final Provider<PreferencesUtil> preferencesUtilProvider;

  private final Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider;

  private final Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PresenterUtil> presenterUtilProvider;

  public LoginActivityPresenter_Factory(
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<GetUrlUseCase> getUrlUseCaseAndForgotUseCaseProvider,
      Provider<UiUtil> uiUtilProvider,
      Provider<AlertMessageLoginModelMapper> alertMessageLoginModelMapperProvider,
      Provider<PreferencesUtil> preferencesUtilProvider,
      Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider,
      Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PresenterUtil> presenterUtilProvider) {  
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.getUrlUseCaseAndForgotUseCaseProvider = getUrlUseCaseAndForgotUseCaseProvider;
    this.uiUtilProvider = uiUtilProvider;
    this.alertMessageLoginModelMapperProvider = alertMessageLoginModelMapperProvider;
    this.preferencesUtilProvider = preferencesUtilProvider;
    this.getVideoItemUseCaseProvider = getVideoItemUseCaseProvider;
    this.getApiCatalogueUseCaseProvider = getApiCatalogueUseCaseProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterUtilProvider = presenterUtilProvider;
  }

  @Override 
  public LoginActivityPresenter get() {  
    // The constructor dependencies are fetched first. A presenter built this way but not passed
    // through the lines below would lack every base-class field.
    LoginActivityPresenter instance = new LoginActivityPresenter(loginUseCaseProvider.get(), getUrlUseCaseAndForgotUseCaseProvider.get(), uiUtilProvider.get(), alertMessageLoginModelMapperProvider.get());
    // Field injection happens after construction, so the presenter's constructor cannot rely on
    // preferencesUtil, navigator or the other base-class fields.
    Presenter_MembersInjector.injectPreferencesUtil(instance, preferencesUtilProvider.get());
    Presenter_MembersInjector.injectGetVideoItemUseCase(instance, getVideoItemUseCaseProvider.get());
    // This is the second get() on the shared GetUrlUseCase provider; the first one went to the
    // constructor as forgotUseCase.
    Presenter_MembersInjector.injectGetUrlUseCase(instance, getUrlUseCaseAndForgotUseCaseProvider.get());
    Presenter_MembersInjector.injectGetApiCatalogueUseCase(instance, getApiCatalogueUseCaseProvider.get());
    // uiUtil is also fetched a second time here for the base-class field, separately from the
    // constructor argument.
    Presenter_MembersInjector.injectUiUtil(instance, uiUtilProvider.get());
    Presenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    Presenter_MembersInjector.injectPresenterUtil(instance, presenterUtilProvider.get());
    return instance;
  }

  /**
   * Takes the providers in the same order as the constructor, which differs from the order used by
   * the members injector.
   */
  public static LoginActivityPresenter_Factory create(
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<GetUrlUseCase> getUrlUseCaseAndForgotUseCaseProvider,
      Provider<UiUtil> uiUtilProvider,
      Provider<AlertMessageLoginModelMapper> alertMessageLoginModelMapperProvider,
      Provider<PreferencesUtil> preferencesUtilProvider,
      Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider,
      Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PresenterUtil> presenterUtilProvider) {  
    return new LoginActivityPresenter_Factory(loginUseCaseProvider, getUrlUseCaseAndForgotUseCaseProvider, uiUtilProvider, alertMessageLoginModelMapperProvider, preferencesUtilProvider, getVideoItemUseCaseProvider, getApiCatalogueUseCaseProvider, navigatorProvider, presenterUtilProvider);
  }

  /**
   * Constructs a presenter from arguments that are already resolved; whoever calls this must set
   * the base-class fields separately, for example through LoginActivityPresenter_MembersInjector.
   */
  public static LoginActivityPresenter newInstance(LoginUseCase loginUseCase,
      GetUrlUseCase getUrlUseCase, UiUtil uiUtil,
      AlertMessageLoginModelMapper alertMessageMapper) {
    return new LoginActivityPresenter(loginUseCase, getUrlUseCase, uiUtil, alertMessageMapper);
  }
}
