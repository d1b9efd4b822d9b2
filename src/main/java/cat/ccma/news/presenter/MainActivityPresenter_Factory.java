/*
 * Builds MainActivityPresenter instances for the dependency graph. It holds one Provider per
 * dependency and resolves them each time get() is called. Construction happens in two steps: the
 * six constructor arguments come first, then the seven members inherited from Presenter are
 * injected through Presenter_MembersInjector. The presenter's own methods that use navigator,
 * preferences, UI helpers or the URL use case therefore depend on this second step having run.
 * create wraps a set of providers in a new factory. newInstance only calls the constructor and
 * leaves the inherited members unset.
 */
package cat.ccma.news.presenter;

import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.domain.apidefinition.interactor.GetApiCatalogueUseCase;
import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase;
import cat.ccma.news.domain.mvp.interactor.GetMvpDefinitionUseCase;
import cat.ccma.news.domain.news.interactor.GetNewsHomeUseCase;
import cat.ccma.news.domain.user.interactor.LogoutUseCase;
import cat.ccma.news.domain.user.interactor.RefreshUserUseCase;
import cat.ccma.news.domain.user.interactor.VerifyUserUseCase;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase;
import cat.ccma.news.model.mapper.AlertMessageLoginModelMapper;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.util.PresenterUtil;
import cat.ccma.news.util.UiUtil;

import javax.inject.Provider;

/**
 * Each get() call asks every provider for a value and builds a new presenter. Whether the
 * dependencies are shared between calls depends on how those providers are scoped.
 */
public final class MainActivityPresenter_Factory implements Provider<MainActivityPresenter> {
  private final Provider<VerifyUserUseCase> verifyUserUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<RefreshUserUseCase> refreshUserUseCaseProvider;

  private final Provider<GetMvpDefinitionUseCase> getMvpDefinitionUseCaseProvider;

  private final Provider<GetNewsHomeUseCase> getNewsHomeUseCaseProvider;

  private final Provider<AlertMessageLoginModelMapper> alertMessageLoginModelMapperProvider;

  /**
   * This and the providers below supply fields declared on Presenter rather than constructor
   * arguments. They are applied only after the instance exists.
   */
  private final Provider<PreferencesUtil> preferencesUtilProvider;

  private final Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider;

  private final Provider<GetUrlUseCase> getUrlUseCaseProvider;

  private final Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

  private final Provider<UiUtil> uiUtilProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PresenterUtil> presenterUtilProvider;

  public MainActivityPresenter_Factory(Provider<VerifyUserUseCase> verifyUserUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<RefreshUserUseCase> refreshUserUseCaseProvider,
      Provider<GetMvpDefinitionUseCase> getMvpDefinitionUseCaseProvider,
      Provider<GetNewsHomeUseCase> getNewsHomeUseCaseProvider,
      Provider<AlertMessageLoginModelMapper> alertMessageLoginModelMapperProvider,
      Provider<PreferencesUtil> preferencesUtilProvider,
      Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider,
      Provider<GetUrlUseCase> getUrlUseCaseProvider,
      Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
      Provider<UiUtil> uiUtilProvider, Provider<Navigator> navigatorProvider,
      Provider<PresenterUtil> presenterUtilProvider) {
    this.verifyUserUseCaseProvider = verifyUserUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.refreshUserUseCaseProvider = refreshUserUseCaseProvider;
    this.getMvpDefinitionUseCaseProvider = getMvpDefinitionUseCaseProvider;
    this.getNewsHomeUseCaseProvider = getNewsHomeUseCaseProvider;
    this.alertMessageLoginModelMapperProvider = alertMessageLoginModelMapperProvider;
    this.preferencesUtilProvider = preferencesUtilProvider;
    this.getVideoItemUseCaseProvider = getVideoItemUseCaseProvider;
    this.getUrlUseCaseProvider = getUrlUseCaseProvider;
    this.getApiCatalogueUseCaseProvider = getApiCatalogueUseCaseProvider;
    this.uiUtilProvider = uiUtilProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterUtilProvider = presenterUtilProvider;
  }

  @Override
  public MainActivityPresenter get() {
    // Constructor arguments are resolved in the same order as the MainActivityPresenter
    // constructor parameters. A provider that fails here prevents any member injection.
    MainActivityPresenter instance = new MainActivityPresenter(verifyUserUseCaseProvider.get(), logoutUseCaseProvider.get(), refreshUserUseCaseProvider.get(), getMvpDefinitionUseCaseProvider.get(), getNewsHomeUseCaseProvider.get(), alertMessageLoginModelMapperProvider.get());
    // Members are injected after construction, so the presenter's constructor must not touch these
    // inherited fields. At that point they are still unset.
    Presenter_MembersInjector.injectPreferencesUtil(instance, preferencesUtilProvider.get());
    Presenter_MembersInjector.injectGetVideoItemUseCase(instance, getVideoItemUseCaseProvider.get());
    Presenter_MembersInjector.injectGetUrlUseCase(instance, getUrlUseCaseProvider.get());
    Presenter_MembersInjector.injectGetApiCatalogueUseCase(instance, getApiCatalogueUseCaseProvider.get());
    Presenter_MembersInjector.injectUiUtil(instance, uiUtilProvider.get());
    Presenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    Presenter_MembersInjector.injectPresenterUtil(instance, presenterUtilProvider.get());
    return instance;
  }

  /**
   * Static entry point used by generated component code. It performs no resolution, and providers
   * are read only when get() runs.
   */
  public static MainActivityPresenter_Factory create(
      Provider<VerifyUserUseCase> verifyUserUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<RefreshUserUseCase> refreshUserUseCaseProvider,
      Provider<GetMvpDefinitionUseCase> getMvpDefinitionUseCaseProvider,
      Provider<GetNewsHomeUseCase> getNewsHomeUseCaseProvider,
      Provider<AlertMessageLoginModelMapper> alertMessageLoginModelMapperProvider,
      Provider<PreferencesUtil> preferencesUtilProvider,
      Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider,
      Provider<GetUrlUseCase> getUrlUseCaseProvider,
      Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
      Provider<UiUtil> uiUtilProvider, Provider<Navigator> navigatorProvider,
      Provider<PresenterUtil> presenterUtilProvider) {
    return new MainActivityPresenter_Factory(verifyUserUseCaseProvider, logoutUseCaseProvider, refreshUserUseCaseProvider, getMvpDefinitionUseCaseProvider, getNewsHomeUseCaseProvider, alertMessageLoginModelMapperProvider, preferencesUtilProvider, getVideoItemUseCaseProvider, getUrlUseCaseProvider, getApiCatalogueUseCaseProvider, uiUtilProvider, navigatorProvider, presenterUtilProvider);
  }

  /**
   * Builds the presenter from already resolved values. Unlike get(), it injects no inherited
   * members, so the caller has to supply them before using methods that rely on them.
   */
  public static MainActivityPresenter newInstance(VerifyUserUseCase verifyUserUseCase,
      LogoutUseCase logoutUseCase, RefreshUserUseCase refreshUseCase,
      GetMvpDefinitionUseCase getMvpDefinitionUseCase, GetNewsHomeUseCase getNewsHomeUseCase,
      AlertMessageLoginModelMapper alertMessageLoginModelMapper) {
    return new MainActivityPresenter(verifyUserUseCase, logoutUseCase, refreshUseCase, getMvpDefinitionUseCase, getNewsHomeUseCase, alertMessageLoginModelMapper);
  }
}
