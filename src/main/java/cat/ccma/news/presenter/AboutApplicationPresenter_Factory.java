/*
 * Creates AboutApplicationPresenter instances for dependency injection. get() builds the presenter
 * with the use case from the first provider. It then writes seven inherited Presenter fields
 * through Presenter_MembersInjector, taking each value from its own provider at that moment.
 * newInstance only runs the constructor, so a presenter from it has none of those seven fields set
 * until something else injects them.
 */
package cat.ccma.news.presenter;

import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.domain.apidefinition.interactor.GetApiCatalogueUseCase;
import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase;
import cat.ccma.news.domain.settings.about.interactor.GetAboutItemUseCase;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.util.PresenterUtil;
import cat.ccma.news.util.UiUtil;

import javax.inject.Provider;

public final class AboutApplicationPresenter_Factory implements Provider<AboutApplicationPresenter> {
  /**
   * Only this provider feeds the constructor; the other seven feed field injection after
   * construction.
   */
  private final Provider<GetAboutItemUseCase> getAboutItemUseCaseProvider;

  private final Provider<PreferencesUtil> preferencesUtilProvider;

  private final Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider;

  private final Provider<GetUrlUseCase> getUrlUseCaseProvider;

  private final Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

  private final Provider<UiUtil> uiUtilProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PresenterUtil> presenterUtilProvider;

  /**
   * No argument is checked: a null provider is stored as given and fails only when get() calls it.
   */
  public AboutApplicationPresenter_Factory(
      Provider<GetAboutItemUseCase> getAboutItemUseCaseProvider,
      Provider<PreferencesUtil> preferencesUtilProvider,
      Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider,
      Provider<GetUrlUseCase> getUrlUseCaseProvider,
      Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
      Provider<UiUtil> uiUtilProvider, Provider<Navigator> navigatorProvider,
      Provider<PresenterUtil> presenterUtilProvider) {
    this.getAboutItemUseCaseProvider = getAboutItemUseCaseProvider;
    this.preferencesUtilProvider = preferencesUtilProvider;
    this.getVideoItemUseCaseProvider = getVideoItemUseCaseProvider;
    this.getUrlUseCaseProvider = getUrlUseCaseProvider;
    this.getApiCatalogueUseCaseProvider = getApiCatalogueUseCaseProvider;
    this.uiUtilProvider = uiUtilProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterUtilProvider = presenterUtilProvider;
  }

  @Override
  public AboutApplicationPresenter get() {
    // The constructor runs first because the setters below write into an existing object, and the
    // use case is the only value it takes directly.
    AboutApplicationPresenter presenter = new AboutApplicationPresenter(getAboutItemUseCaseProvider.get());
    // Each provider's get() is called once per presenter, so every new presenter receives whatever
    // each provider hands out at this point, shared or fresh.
    Presenter_MembersInjector.injectPreferencesUtil(presenter, preferencesUtilProvider.get());
    Presenter_MembersInjector.injectGetVideoItemUseCase(presenter, getVideoItemUseCaseProvider.get());
    Presenter_MembersInjector.injectGetUrlUseCase(presenter, getUrlUseCaseProvider.get());
    Presenter_MembersInjector.injectGetApiCatalogueUseCase(presenter, getApiCatalogueUseCaseProvider.get());
    Presenter_MembersInjector.injectUiUtil(presenter, uiUtilProvider.get());
    Presenter_MembersInjector.injectNavigator(presenter, navigatorProvider.get());
    // getAboutInfo reads presenterUtil, so the presenter must not be initialized before this line
    // has run and get() has returned.
    Presenter_MembersInjector.injectPresenterUtil(presenter, presenterUtilProvider.get());
    return presenter;
  }

  /**
   * Stores the providers without calling any of them; nothing is built until get().
   */
  public static AboutApplicationPresenter_Factory create(
      Provider<GetAboutItemUseCase> getAboutItemUseCaseProvider,
      Provider<PreferencesUtil> preferencesUtilProvider,
      Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider,
      Provider<GetUrlUseCase> getUrlUseCaseProvider,
      Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
      Provider<UiUtil> uiUtilProvider, Provider<Navigator> navigatorProvider,
      Provider<PresenterUtil> presenterUtilProvider) {
    return new AboutApplicationPresenter_Factory(getAboutItemUseCaseProvider, preferencesUtilProvider, getVideoItemUseCaseProvider, getUrlUseCaseProvider, getApiCatalogueUseCaseProvider, uiUtilProvider, navigatorProvider, presenterUtilProvider);
  }

  /**
   * Leaves the seven Presenter fields unset; a caller using this must inject them, for example
   * with AboutApplicationPresenter_MembersInjector, before initialize runs.
   */
  public static AboutApplicationPresenter newInstance(
      GetAboutItemUseCase getAboutItemUseCase) {
    return new AboutApplicationPresenter(getAboutItemUseCase);
  }
}
