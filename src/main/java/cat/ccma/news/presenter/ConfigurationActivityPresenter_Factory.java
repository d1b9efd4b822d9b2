/*
 * Builds a ready ConfigurationActivityPresenter as a javax.inject Provider. get() constructs the
 * presenter with its no-argument constructor, applies the seven base injections through
 * Presenter_MembersInjector, and then sets the subclass's own getUrlUseCase field through
 * ConfigurationActivityPresenter_MembersInjector. The same providers feed both steps, so get()
 * reads getUrlUseCaseProvider twice. newInstance skips all injection.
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

public final class ConfigurationActivityPresenter_Factory implements Provider<ConfigurationActivityPresenter> {
  private final Provider<PreferencesUtil> preferencesUtilProvider;

  private final Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider;

  private final Provider<GetUrlUseCase> getUrlUseCaseProvider;

  private final Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

  private final Provider<UiUtil> uiUtilProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PresenterUtil> presenterUtilProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() runs.
   */
  public ConfigurationActivityPresenter_Factory(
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
   * Each call constructs a new presenter, and the method keeps no instance between calls. The
   * declared field is written after the base injections, so both the inherited and the declared
   * getUrlUseCase hold values from getUrlUseCaseProvider. Whether the two are the same object
   * depends on the provider.
   */
  @Override
  public ConfigurationActivityPresenter get() {
    ConfigurationActivityPresenter instance = new ConfigurationActivityPresenter();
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
    // Without this line the presenter's declared getUrlUseCase would stay null, and its alert-page
    // and apps-page lookups would throw NullPointerException.
    ConfigurationActivityPresenter_MembersInjector.injectGetUrlUseCase(instance, getUrlUseCaseProvider.get());
    return instance;
  }

  /**
   * A static alternative to the constructor that takes the same seven providers in the same order.
   */
  public static ConfigurationActivityPresenter_Factory create(
      Provider<PreferencesUtil> preferencesUtilProvider,
      Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider,
      Provider<GetUrlUseCase> getUrlUseCaseProvider,
      Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
      Provider<UiUtil> uiUtilProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PresenterUtil> presenterUtilProvider) {
    return new ConfigurationActivityPresenter_Factory(
        preferencesUtilProvider,
        getVideoItemUseCaseProvider,
        getUrlUseCaseProvider,
        getApiCatalogueUseCaseProvider,
        uiUtilProvider,
        navigatorProvider,
        presenterUtilProvider);
  }

  /**
   * Returns a presenter with no fields injected. The caller must inject it, for example with
   * ConfigurationActivityPresenter_MembersInjector, before calling any method that reads
   * getUrlUseCase.
   */
  public static ConfigurationActivityPresenter newInstance() {
    return new ConfigurationActivityPresenter();
  }
}
