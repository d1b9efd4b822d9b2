/*
 * Injects dependencies into an existing ConfigurationActivityPresenter and does the same work as
 * the factory's get(), apart from constructing the object. injectMembers first routes seven
 * provider values through the Presenter_MembersInjector helpers. It then writes the presenter's
 * public getUrlUseCase field through this class's own static injectGetUrlUseCase.
 * ConfigurationActivityPresenter_Factory calls that same static helper, so the direct field
 * assignment lives in one place.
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

public final class ConfigurationActivityPresenter_MembersInjector
    implements MembersInjector<ConfigurationActivityPresenter> {
  private final Provider<PreferencesUtil> preferencesUtilProvider;

  private final Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider;

  private final Provider<GetUrlUseCase> getUrlUseCaseProvider;

  private final Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

  private final Provider<UiUtil> uiUtilProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PresenterUtil> presenterUtilProvider;

  /**
   * Only stores the seven providers; resolving them waits until injectMembers runs.
   */
  public ConfigurationActivityPresenter_MembersInjector(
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
   * Returns the injector typed as the Dagger interface and passes the arguments through unchanged.
   */
  public static MembersInjector<ConfigurationActivityPresenter> create(
      Provider<PreferencesUtil> preferencesUtilProvider,
      Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider,
      Provider<GetUrlUseCase> getUrlUseCaseProvider,
      Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
      Provider<UiUtil> uiUtilProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PresenterUtil> presenterUtilProvider) {
    return new ConfigurationActivityPresenter_MembersInjector(
        preferencesUtilProvider,
        getVideoItemUseCaseProvider,
        getUrlUseCaseProvider,
        getApiCatalogueUseCaseProvider,
        uiUtilProvider,
        navigatorProvider,
        presenterUtilProvider);
  }

  /**
   * Reads getUrlUseCaseProvider twice, once for the inherited value and once for the declared
   * field, and each get() may produce a separate object depending on how the provider is bound. An
   * exception from any provider aborts the remaining steps, so later fields, including the
   * declared getUrlUseCase, keep their previous values.
   */
  @Override
  public void injectMembers(ConfigurationActivityPresenter instance) {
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
    // This step must stay, because ConfigurationActivityPresenter reads its declared getUrlUseCase
    // field when it runs its URL lookups.
    injectGetUrlUseCase(instance, getUrlUseCaseProvider.get());
  }

  /**
   * A plain field write with no null check; passing null leaves the presenter in the same state as
   * one that was never injected.
   */
  public static void injectGetUrlUseCase(
      ConfigurationActivityPresenter instance, GetUrlUseCase getUrlUseCase) {
    instance.getUrlUseCase = getUrlUseCase;
  }
}
