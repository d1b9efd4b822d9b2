/*
 * Provides fully injected DetailActivityPresenter instances. get() constructs one with the
 * no-argument constructor and passes a value from each of seven providers to the matching
 * Presenter_MembersInjector helper. Unlike the configuration presenter, there is no subclass field
 * to set afterwards. create and the constructor only store the providers, and newInstance returns
 * a presenter with nothing injected.
 */
package cat.ccma.news.presenter;

import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.domain.apidefinition.interactor.GetApiCatalogueUseCase;
import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.util.PresenterUtil;
import cat.ccma.news.util.UiUtil;

import javax.inject.Provider;

public final class DetailActivityPresenter_Factory implements Provider<DetailActivityPresenter> {
  private final Provider<PreferencesUtil> preferencesUtilProvider;

  private final Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider;

  private final Provider<GetUrlUseCase> getUrlUseCaseProvider;

  private final Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

  private final Provider<UiUtil> uiUtilProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PresenterUtil> presenterUtilProvider;

  /**
   * No provider is queried here, so creating the factory only assigns fields and resolves no
   * dependency.
   */
  public DetailActivityPresenter_Factory(
      Provider<PreferencesUtil> preferencesUtilProvider,
      Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider,
      Provider<GetUrlUseCase> getUrlUseCaseProvider,
      Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
      Provider<UiUtil> uiUtilProvider,
      Provider<Navigator> navigatorProvider,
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
   * Every call yields a new presenter and queries each provider once, seven get() calls in total.
   * The steps run in declaration order. If a provider throws, the partly built instance is never
   * returned.
   */
  @Override
  public DetailActivityPresenter get() {
    DetailActivityPresenter instance = new DetailActivityPresenter();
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
    return instance;
  }

  /**
   * A static mirror of the constructor that takes the same seven providers in the same order.
   */
  public static DetailActivityPresenter_Factory create(
      Provider<PreferencesUtil> preferencesUtilProvider,
      Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider,
      Provider<GetUrlUseCase> getUrlUseCaseProvider,
      Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
      Provider<UiUtil> uiUtilProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PresenterUtil> presenterUtilProvider) {
    return new DetailActivityPresenter_Factory(
        preferencesUtilProvider,
        getVideoItemUseCaseProvider,
        getUrlUseCaseProvider,
        getApiCatalogueUseCaseProvider,
        uiUtilProvider,
        navigatorProvider,
        presenterUtilProvider);
  }

  /**
   * Bypasses all injection, so the caller must inject the presenter before openDetails or
   * openDetailsReload use the navigator.
   */
  public static DetailActivityPresenter newInstance() {
    return new DetailActivityPresenter();
  }
}
