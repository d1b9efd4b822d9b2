/*
 * Supplies PerMesTardFragmentPresenter instances to the injection graph using both constructor and
 * member injection. It holds eleven providers. get() passes five of them to the constructor, then
 * hands seven values to Presenter_MembersInjector, which sets the members the presenter inherits.
 * One GetUrlUseCase provider serves both steps. create wraps a set of providers into a factory,
 * while newInstance runs only the constructor and does no member injection.
 */
package cat.ccma.news.presenter;

import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.domain.apidefinition.interactor.GetApiCatalogueUseCase;
import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase;
import cat.ccma.news.domain.user.interactor.LogoutUseCase;
import cat.ccma.news.domain.user.interactor.RefreshUserUseCase;
import cat.ccma.news.domain.user.interactor.VerifyUserUseCase;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase;
import cat.ccma.news.model.mapper.AlertMessageLoginModelMapper;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.util.PresenterUtil;
import cat.ccma.news.util.UiUtil;

import javax.inject.Provider;

public final class PerMesTardFragmentPresenter_Factory implements Provider<PerMesTardFragmentPresenter> {
  private final Provider<VerifyUserUseCase> verifyUserUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<RefreshUserUseCase> refreshUserUseCaseProvider;

  private final Provider<AlertMessageLoginModelMapper> alertMessageLoginModelMapperProvider;

  /**
   * This one provider feeds both the constructor's GetUrlUseCase argument and the later
   * injectGetUrlUseCase call. get() is called on it separately for each, so whether the two
   * receive the same object depends on what this provider returns per call.
   */
  private final Provider<GetUrlUseCase> getUrlUseCaseAndGetPerMesTardUrlUseCaseProvider;

  private final Provider<PreferencesUtil> preferencesUtilProvider;

  private final Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider;

  private final Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

  private final Provider<UiUtil> uiUtilProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PresenterUtil> presenterUtilProvider;

  /**
   * Only stores the providers. No dependency object is created until get() is called, so building
   * the factory has no side effects.
   */
  public PerMesTardFragmentPresenter_Factory(
      Provider<VerifyUserUseCase> verifyUserUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<RefreshUserUseCase> refreshUserUseCaseProvider,
      Provider<AlertMessageLoginModelMapper> alertMessageLoginModelMapperProvider,
      Provider<GetUrlUseCase> getUrlUseCaseAndGetPerMesTardUrlUseCaseProvider,
      Provider<PreferencesUtil> preferencesUtilProvider,
      Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider,
      Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
      Provider<UiUtil> uiUtilProvider, Provider<Navigator> navigatorProvider,
      Provider<PresenterUtil> presenterUtilProvider) {
    this.verifyUserUseCaseProvider = verifyUserUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.refreshUserUseCaseProvider = refreshUserUseCaseProvider;
    this.alertMessageLoginModelMapperProvider = alertMessageLoginModelMapperProvider;
    this.getUrlUseCaseAndGetPerMesTardUrlUseCaseProvider = getUrlUseCaseAndGetPerMesTardUrlUseCaseProvider;
    this.preferencesUtilProvider = preferencesUtilProvider;
    this.getVideoItemUseCaseProvider = getVideoItemUseCaseProvider;
    this.getApiCatalogueUseCaseProvider = getApiCatalogueUseCaseProvider;
    this.uiUtilProvider = uiUtilProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterUtilProvider = presenterUtilProvider;
  }

  @Override
  public PerMesTardFragmentPresenter get() {
    // The five values are passed in the order the presenter's constructor declares them. Each
    // get() call asks its provider afresh, so every presenter built here receives whatever those
    // providers hand out at that moment.
    PerMesTardFragmentPresenter instance =
        new PerMesTardFragmentPresenter(
            verifyUserUseCaseProvider.get(),
            logoutUseCaseProvider.get(),
            refreshUserUseCaseProvider.get(),
            alertMessageLoginModelMapperProvider.get(),
            getUrlUseCaseAndGetPerMesTardUrlUseCaseProvider.get());
    // Member injection runs only after the constructor has returned, so none of these seven values
    // is available to the presenter while its constructor executes. Each call obtains a fresh
    // value from its provider.
    Presenter_MembersInjector.injectPreferencesUtil(instance, preferencesUtilProvider.get());
    Presenter_MembersInjector.injectGetVideoItemUseCase(instance, getVideoItemUseCaseProvider.get());
    // This is the second get() on the shared GetUrlUseCase provider; the first one fed the
    // constructor.
    Presenter_MembersInjector.injectGetUrlUseCase(instance, getUrlUseCaseAndGetPerMesTardUrlUseCaseProvider.get());
    Presenter_MembersInjector.injectGetApiCatalogueUseCase(instance, getApiCatalogueUseCaseProvider.get());
    Presenter_MembersInjector.injectUiUtil(instance, uiUtilProvider.get());
    Presenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    Presenter_MembersInjector.injectPresenterUtil(instance, presenterUtilProvider.get());
    return instance;
  }

  /**
   * A static entry point that takes the same eleven providers in the same order as the constructor
   * and returns a new factory holding them.
   */
  public static PerMesTardFragmentPresenter_Factory create(
      Provider<VerifyUserUseCase> verifyUserUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<RefreshUserUseCase> refreshUserUseCaseProvider,
      Provider<AlertMessageLoginModelMapper> alertMessageLoginModelMapperProvider,
      Provider<GetUrlUseCase> getUrlUseCaseAndGetPerMesTardUrlUseCaseProvider,
      Provider<PreferencesUtil> preferencesUtilProvider,
      Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider,
      Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
      Provider<UiUtil> uiUtilProvider, Provider<Navigator> navigatorProvider,
      Provider<PresenterUtil> presenterUtilProvider) {
    return new PerMesTardFragmentPresenter_Factory(
        verifyUserUseCaseProvider,
        logoutUseCaseProvider,
        refreshUserUseCaseProvider,
        alertMessageLoginModelMapperProvider,
        getUrlUseCaseAndGetPerMesTardUrlUseCaseProvider,
        preferencesUtilProvider,
        getVideoItemUseCaseProvider,
        getApiCatalogueUseCaseProvider,
        uiUtilProvider,
        navigatorProvider,
        presenterUtilProvider);
  }

  /**
   * Builds the presenter from ready-made objects rather than providers. The seven members set in
   * get() are not injected here, so a caller must inject them separately, for example through
   * PerMesTardFragmentPresenter_MembersInjector.
   */
  public static PerMesTardFragmentPresenter newInstance(VerifyUserUseCase verifyUserUseCase,
      LogoutUseCase logoutUseCase, RefreshUserUseCase refreshUserUseCase,
      AlertMessageLoginModelMapper alertMessageLoginModelMapper, GetUrlUseCase getUrlUseCase) {
    return new PerMesTardFragmentPresenter(verifyUserUseCase, logoutUseCase, refreshUserUseCase,
        alertMessageLoginModelMapper, getUrlUseCase);
  }
}
