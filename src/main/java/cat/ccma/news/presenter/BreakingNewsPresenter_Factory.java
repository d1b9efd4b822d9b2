package cat.ccma.news.presenter;

import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.domain.apidefinition.interactor.GetApiCatalogueUseCase;
import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.util.PresenterUtil;
import cat.ccma.news.util.UiUtil;

import ic.a_2;

/**
 * The presenter has no constructor arguments. All seven collaborators are set after construction
 * through Presenter_MembersInjector, and each get() asks every source once and returns a new
 * presenter.
 */
public final class BreakingNewsPresenter_Factory implements a_2<BreakingNewsPresenter> {
  private final a_2<PreferencesUtil> preferencesUtilProvider;

  private final a_2<GetVideoItemUseCase> getVideoItemUseCaseProvider;

  private final a_2<GetUrlUseCase> getUrlUseCaseProvider;

  private final a_2<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

  private final a_2<UiUtil> uiUtilProvider;

  private final a_2<Navigator> navigatorProvider;

  private final a_2<PresenterUtil> presenterUtilProvider;

  public BreakingNewsPresenter_Factory(a_2<PreferencesUtil> preferencesUtilProvider,
      a_2<GetVideoItemUseCase> getVideoItemUseCaseProvider,
      a_2<GetUrlUseCase> getUrlUseCaseProvider,
      a_2<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
      a_2<UiUtil> uiUtilProvider, a_2<Navigator> navigatorProvider,
      a_2<PresenterUtil> presenterUtilProvider) {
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
    // Until the inject calls below finish, navigator is unset. The click callback built in
    // onBreakingNewsChange depends on it.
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

  public static BreakingNewsPresenter_Factory create(a_2<PreferencesUtil> preferencesUtilProvider,
      a_2<GetVideoItemUseCase> getVideoItemUseCaseProvider,
      a_2<GetUrlUseCase> getUrlUseCaseProvider,
      a_2<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
      a_2<UiUtil> uiUtilProvider, a_2<Navigator> navigatorProvider,
      a_2<PresenterUtil> presenterUtilProvider) {
    return new BreakingNewsPresenter_Factory(preferencesUtilProvider, getVideoItemUseCaseProvider, getUrlUseCaseProvider, getApiCatalogueUseCaseProvider, uiUtilProvider, navigatorProvider, presenterUtilProvider);
  }

  /**
   * Returns a presenter with none of the Presenter fields set. The caller must inject them before
   * any news click reaches navigator.
   */
  public static BreakingNewsPresenter newInstance() {
    return new BreakingNewsPresenter();
  }
}
