/*
 * Creates BreakingNewsPresenter instances for dependency injection. The presenter has a
 * no-argument constructor, so get() builds it first and then sets all seven inherited Presenter
 * fields through Presenter_MembersInjector, taking each value from its provider at that moment.
 * create only stores the providers.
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

public final class BreakingNewsPresenter_Factory implements Provider<BreakingNewsPresenter> {
  /**
   * These seven providers are the factory's only state and are read again on every get(), so
   * whether two presenters share a dependency is decided by each provider.
   */
  private final Provider<PreferencesUtil> preferencesUtilProvider;

  private final Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider;

  private final Provider<GetUrlUseCase> getUrlUseCaseProvider;

  private final Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

  private final Provider<UiUtil> uiUtilProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PresenterUtil> presenterUtilProvider;

  /**
   * No argument is checked: a null provider fails only when get() calls it.
   */
  public BreakingNewsPresenter_Factory(Provider<PreferencesUtil> preferencesUtilProvider,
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

  @Override
  public BreakingNewsPresenter get() {
    // Built before injection because the setters write into an existing object; navigator stays
    // unset until injected, and the item click callback in onBreakingNewsChange uses it.
    BreakingNewsPresenter presenter = new BreakingNewsPresenter();
    Presenter_MembersInjector.injectPreferencesUtil(presenter, preferencesUtilProvider.get());
    Presenter_MembersInjector.injectGetVideoItemUseCase(presenter, getVideoItemUseCaseProvider.get());
    Presenter_MembersInjector.injectGetUrlUseCase(presenter, getUrlUseCaseProvider.get());
    Presenter_MembersInjector.injectGetApiCatalogueUseCase(presenter, getApiCatalogueUseCaseProvider.get());
    Presenter_MembersInjector.injectUiUtil(presenter, uiUtilProvider.get());
    Presenter_MembersInjector.injectNavigator(presenter, navigatorProvider.get());
    Presenter_MembersInjector.injectPresenterUtil(presenter, presenterUtilProvider.get());
    return presenter;
  }

  public static BreakingNewsPresenter_Factory create(Provider<PreferencesUtil> preferencesUtilProvider,
      Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider,
      Provider<GetUrlUseCase> getUrlUseCaseProvider,
      Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
      Provider<UiUtil> uiUtilProvider, Provider<Navigator> navigatorProvider,
      Provider<PresenterUtil> presenterUtilProvider) {
    return new BreakingNewsPresenter_Factory(preferencesUtilProvider, getVideoItemUseCaseProvider, getUrlUseCaseProvider, getApiCatalogueUseCaseProvider, uiUtilProvider, navigatorProvider, presenterUtilProvider);
  }

  /**
   * Returns a presenter with none of the seven fields set; navigator and the rest must be injected
   * before any news click reaches gotoDetail.
   */
  public static BreakingNewsPresenter newInstance() {
    return new BreakingNewsPresenter();
  }
}
