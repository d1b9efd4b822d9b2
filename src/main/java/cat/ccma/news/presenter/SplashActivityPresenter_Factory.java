/*
 * Builds a fully wired SplashActivityPresenter on demand from sixteen javax.inject providers. The
 * first nine providers feed the presenter's constructor through newInstance. get() then takes
 * values from the last seven and passes them one by one to the Presenter_MembersInjector helpers
 * after the object exists. The static create method forwards the same providers to the
 * constructor, and the factory holds no state beyond those provider references. Each get() call
 * builds a new presenter and asks every provider again.
 */
package cat.ccma.news.presenter;

import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.domain.alertmessagelogin.interactor.AlertMessageLoginUseCase;
import cat.ccma.news.domain.apidefinition.interactor.GetApiCatalogueUseCase;
import cat.ccma.news.domain.apidefinition.interactor.GetStaticFilesUseCase;
import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase;
import cat.ccma.news.domain.live.interactor.GetGeolocationUseCase;
import cat.ccma.news.domain.menu.interactor.GetChildMenuItemUseCase;
import cat.ccma.news.domain.serviceStatus.interactor.GetServiceStatusUseCase;
import cat.ccma.news.domain.user.interactor.GetVersionControlUrlUseCase;
import cat.ccma.news.domain.user.interactor.LogoutUseCase;
import cat.ccma.news.domain.user.interactor.RefreshUserUseCase;
import cat.ccma.news.domain.user.interactor.VerifyUserUseCase;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.util.PresenterUtil;
import cat.ccma.news.util.UiUtil;

import javax.inject.Provider;

/**
 * Serves as the Provider for SplashActivityPresenter, so any code holding a
 * Provider<SplashActivityPresenter> can receive this factory and pull presenters from it.
 */
public final class SplashActivityPresenter_Factory
    implements Provider<SplashActivityPresenter> {
  /**
   * Providers from here down to alertMessageLoginUseCaseProvider are the constructor dependencies,
   * in the same order as the parameters newInstance passes to the SplashActivityPresenter
   * constructor.
   */
  private final Provider<GetStaticFilesUseCase> getStaticFilesUseCaseProvider;

  private final Provider<VerifyUserUseCase> verifyUserUseCaseProvider;

  private final Provider<RefreshUserUseCase> refreshUserUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<GetGeolocationUseCase> getGeolocationUseCaseProvider;

  private final Provider<GetVersionControlUrlUseCase>
      getVersionControlUrlUseCaseProvider;

  private final Provider<GetChildMenuItemUseCase> getChildMenuItemUseCaseProvider;

  private final Provider<GetServiceStatusUseCase> getServiceStatusUseCaseProvider;

  private final Provider<AlertMessageLoginUseCase> alertMessageLoginUseCaseProvider;

  /**
   * Providers from here to the end of the list never reach the constructor; get() passes their
   * values to the Presenter_MembersInjector helpers after construction.
   */
  private final Provider<PreferencesUtil> preferencesUtilProvider;

  private final Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider;

  private final Provider<GetUrlUseCase> getUrlUseCaseProvider;

  private final Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

  private final Provider<UiUtil> uiUtilProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PresenterUtil> presenterUtilProvider;

  /**
   * Only stores the references and calls no provider, so building the factory does not yet build
   * any use case or helper.
   */
  public SplashActivityPresenter_Factory(
      Provider<GetStaticFilesUseCase> getStaticFilesUseCaseProvider,
      Provider<VerifyUserUseCase> verifyUserUseCaseProvider,
      Provider<RefreshUserUseCase> refreshUserUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<GetGeolocationUseCase> getGeolocationUseCaseProvider,
      Provider<GetVersionControlUrlUseCase> getVersionControlUrlUseCaseProvider,
      Provider<GetChildMenuItemUseCase> getChildMenuItemUseCaseProvider,
      Provider<GetServiceStatusUseCase> getServiceStatusUseCaseProvider,
      Provider<AlertMessageLoginUseCase> alertMessageLoginUseCaseProvider,
      Provider<PreferencesUtil> preferencesUtilProvider,
      Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider,
      Provider<GetUrlUseCase> getUrlUseCaseProvider,
      Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
      Provider<UiUtil> uiUtilProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PresenterUtil> presenterUtilProvider) {
    this.getStaticFilesUseCaseProvider = getStaticFilesUseCaseProvider;
    this.verifyUserUseCaseProvider = verifyUserUseCaseProvider;
    this.refreshUserUseCaseProvider = refreshUserUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.getGeolocationUseCaseProvider = getGeolocationUseCaseProvider;
    this.getVersionControlUrlUseCaseProvider =
        getVersionControlUrlUseCaseProvider;
    this.getChildMenuItemUseCaseProvider = getChildMenuItemUseCaseProvider;
    this.getServiceStatusUseCaseProvider = getServiceStatusUseCaseProvider;
    this.alertMessageLoginUseCaseProvider = alertMessageLoginUseCaseProvider;
    this.preferencesUtilProvider = preferencesUtilProvider;
    this.getVideoItemUseCaseProvider = getVideoItemUseCaseProvider;
    this.getUrlUseCaseProvider = getUrlUseCaseProvider;
    this.getApiCatalogueUseCaseProvider = getApiCatalogueUseCaseProvider;
    this.uiUtilProvider = uiUtilProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterUtilProvider = presenterUtilProvider;
  }

  /**
   * Creates a new presenter in two phases: constructor injection through newInstance, then seven
   * member injections. For example, two calls to get() produce two distinct presenters, though
   * they may share a use case if its provider hands out a shared instance.
   */
  @Override
  public SplashActivityPresenter get() {
    SplashActivityPresenter instance =
        newInstance(
            getStaticFilesUseCaseProvider.get(),
            verifyUserUseCaseProvider.get(),
            refreshUserUseCaseProvider.get(),
            logoutUseCaseProvider.get(),
            getGeolocationUseCaseProvider.get(),
            getVersionControlUrlUseCaseProvider.get(),
            getChildMenuItemUseCaseProvider.get(),
            getServiceStatusUseCaseProvider.get(),
            alertMessageLoginUseCaseProvider.get());
    // Member values are passed only after the constructor has returned, so code inside the
    // SplashActivityPresenter constructor cannot rely on preferences, navigation or the other
    // injected helpers yet.
    Presenter_MembersInjector.injectPreferencesUtil(
        instance, preferencesUtilProvider.get());
    Presenter_MembersInjector.injectGetVideoItemUseCase(
        instance, getVideoItemUseCaseProvider.get());
    Presenter_MembersInjector.injectGetUrlUseCase(
        instance, getUrlUseCaseProvider.get());
    Presenter_MembersInjector.injectGetApiCatalogueUseCase(
        instance, getApiCatalogueUseCaseProvider.get());
    Presenter_MembersInjector.injectUiUtil(
        instance, uiUtilProvider.get());
    Presenter_MembersInjector.injectNavigator(
        instance, navigatorProvider.get());
    Presenter_MembersInjector.injectPresenterUtil(
        instance, presenterUtilProvider.get());
    // The instance is returned only after all seven helper calls; if any provider's get() throws,
    // no presenter is returned.
    return instance;
  }

  /**
   * Static entry point equivalent to calling the constructor with the same sixteen providers in
   * the same order.
   */
  public static SplashActivityPresenter_Factory create(
      Provider<GetStaticFilesUseCase> getStaticFilesUseCaseProvider,
      Provider<VerifyUserUseCase> verifyUserUseCaseProvider,
      Provider<RefreshUserUseCase> refreshUserUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<GetGeolocationUseCase> getGeolocationUseCaseProvider,
      Provider<GetVersionControlUrlUseCase> getVersionControlUrlUseCaseProvider,
      Provider<GetChildMenuItemUseCase> getChildMenuItemUseCaseProvider,
      Provider<GetServiceStatusUseCase> getServiceStatusUseCaseProvider,
      Provider<AlertMessageLoginUseCase> alertMessageLoginUseCaseProvider,
      Provider<PreferencesUtil> preferencesUtilProvider,
      Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider,
      Provider<GetUrlUseCase> getUrlUseCaseProvider,
      Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
      Provider<UiUtil> uiUtilProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PresenterUtil> presenterUtilProvider) {
    return new SplashActivityPresenter_Factory(
        getStaticFilesUseCaseProvider,
        verifyUserUseCaseProvider,
        refreshUserUseCaseProvider,
        logoutUseCaseProvider,
        getGeolocationUseCaseProvider,
        getVersionControlUrlUseCaseProvider,
        getChildMenuItemUseCaseProvider,
        getServiceStatusUseCaseProvider,
        alertMessageLoginUseCaseProvider,
        preferencesUtilProvider,
        getVideoItemUseCaseProvider,
        getUrlUseCaseProvider,
        getApiCatalogueUseCaseProvider,
        uiUtilProvider,
        navigatorProvider,
        presenterUtilProvider);
  }

  /**
   * Builds a presenter from already resolved values with no member injection. An instance made
   * only here lacks the seven members that get() adds, and they must be injected separately, for
   * instance through SplashActivityPresenter_MembersInjector.
   */
  public static SplashActivityPresenter newInstance(
      GetStaticFilesUseCase getStaticFilesUseCase,
      VerifyUserUseCase verifyUserUseCase,
      RefreshUserUseCase refreshUserUseCase,
      LogoutUseCase logoutUseCase,
      GetGeolocationUseCase getGeolocationUseCase,
      GetVersionControlUrlUseCase getVersionControlUrlUseCase,
      GetChildMenuItemUseCase getChildMenuItemUseCase,
      GetServiceStatusUseCase getServiceStatusUseCase,
      AlertMessageLoginUseCase alertMessageLoginUseCase) {
    return new SplashActivityPresenter(
        getStaticFilesUseCase,
        verifyUserUseCase,
        refreshUserUseCase,
        logoutUseCase,
        getGeolocationUseCase,
        getVersionControlUrlUseCase,
        getChildMenuItemUseCase,
        getServiceStatusUseCase,
        alertMessageLoginUseCase);
  }
}
