/*
 * Creates ShowTvPresenter objects for dependency injection: twelve javax.inject Providers are
 * stored at construction. Each get() call pulls values from them, builds a new presenter with six
 * constructor arguments, then sets seven more fields through Presenter_MembersInjector. Nothing is
 * resolved until get() runs, so the factory can exist before its dependencies are ready. create()
 * is the same as the constructor. newInstance() is the construction step alone, for code that
 * injects the fields by another route.
 */
package cat.ccma.news.presenter;

import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.domain.apidefinition.interactor.GetApiCatalogueUseCase;
import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase;
import cat.ccma.news.domain.show.interactor.GetShowTvUseCase;
import cat.ccma.news.domain.show.interactor.LoadMoreClipsUseCase;
import cat.ccma.news.domain.show.interactor.LoadMoreFullProgramsUseCase;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase;
import cat.ccma.news.model.mapper.HomeItemModelMapper;
import cat.ccma.news.model.mapper.ShowItemModelMapper;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.util.PresenterUtil;
import cat.ccma.news.util.UiUtil;

import javax.inject.Provider;

public final class ShowTvPresenter_Factory implements Provider {
  /**
   * Each provider field is read only in get(); the first six supply the constructor, and the rest,
   * with getVideoItemUseCaseProvider again, supply the injected fields.
   */
  private final Provider<GetShowTvUseCase> getShowTvUseCaseProvider;

  private final Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider;

  private final Provider<LoadMoreClipsUseCase> loadMoreClipsUseCaseProvider;

  private final Provider<LoadMoreFullProgramsUseCase> loadMoreFullProgramsUseCaseProvider;

  private final Provider<ShowItemModelMapper> showItemModelMapperProvider;

  private final Provider<HomeItemModelMapper> homeItemModelMapperProvider;

  /**
   * From here on the providers serve only the field-injection step that follows construction.
   */
  private final Provider<PreferencesUtil> preferencesUtilProvider;

  private final Provider<GetUrlUseCase> getUrlUseCaseProvider;

  private final Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

  private final Provider<UiUtil> uiUtilProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PresenterUtil> presenterUtilProvider;

  /**
   * Stores the providers in parameter order without calling or checking them, so a null provider
   * only throws a NullPointerException later, when get() dereferences it.
   */
  public ShowTvPresenter_Factory(Provider<GetShowTvUseCase> getShowTvUseCaseProvider,
      Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider,
      Provider<LoadMoreClipsUseCase> loadMoreClipsUseCaseProvider,
      Provider<LoadMoreFullProgramsUseCase> loadMoreFullProgramsUseCaseProvider,
      Provider<ShowItemModelMapper> showItemModelMapperProvider,
      Provider<HomeItemModelMapper> homeItemModelMapperProvider,
      Provider<PreferencesUtil> preferencesUtilProvider,
      Provider<GetUrlUseCase> getUrlUseCaseProvider,
      Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
      Provider<UiUtil> uiUtilProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PresenterUtil> presenterUtilProvider) {
    this.getShowTvUseCaseProvider = getShowTvUseCaseProvider;
    this.getVideoItemUseCaseProvider = getVideoItemUseCaseProvider;
    this.loadMoreClipsUseCaseProvider = loadMoreClipsUseCaseProvider;
    this.loadMoreFullProgramsUseCaseProvider = loadMoreFullProgramsUseCaseProvider;
    this.showItemModelMapperProvider = showItemModelMapperProvider;
    this.homeItemModelMapperProvider = homeItemModelMapperProvider;
    this.preferencesUtilProvider = preferencesUtilProvider;
    this.getUrlUseCaseProvider = getUrlUseCaseProvider;
    this.getApiCatalogueUseCaseProvider = getApiCatalogueUseCaseProvider;
    this.uiUtilProvider = uiUtilProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterUtilProvider = presenterUtilProvider;
  }

  public static ShowTvPresenter_Factory create(
      Provider<GetShowTvUseCase> getShowTvUseCaseProvider,
      Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider,
      Provider<LoadMoreClipsUseCase> loadMoreClipsUseCaseProvider,
      Provider<LoadMoreFullProgramsUseCase> loadMoreFullProgramsUseCaseProvider,
      Provider<ShowItemModelMapper> showItemModelMapperProvider,
      Provider<HomeItemModelMapper> homeItemModelMapperProvider,
      Provider<PreferencesUtil> preferencesUtilProvider,
      Provider<GetUrlUseCase> getUrlUseCaseProvider,
      Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
      Provider<UiUtil> uiUtilProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PresenterUtil> presenterUtilProvider) {
    return new ShowTvPresenter_Factory(getShowTvUseCaseProvider, getVideoItemUseCaseProvider, loadMoreClipsUseCaseProvider, loadMoreFullProgramsUseCaseProvider, showItemModelMapperProvider, homeItemModelMapperProvider, preferencesUtilProvider, getUrlUseCaseProvider, getApiCatalogueUseCaseProvider, uiUtilProvider, navigatorProvider, presenterUtilProvider);
  }

  /**
   * Runs only the constructor, so the returned presenter still lacks the seven fields that get()
   * injects afterwards; a caller using this alone must set them itself, for example with
   * ShowTvPresenter_MembersInjector.
   */
  public static ShowTvPresenter newInstance(GetShowTvUseCase getShowTvUseCase,
      GetVideoItemUseCase getVideoItemUseCase, LoadMoreClipsUseCase loadMoreClipsUseCase,
      LoadMoreFullProgramsUseCase loadMoreFullProgramsUseCase,
      ShowItemModelMapper showItemModelMapper, HomeItemModelMapper homeItemModelMapper) {
    return new ShowTvPresenter(getShowTvUseCase, getVideoItemUseCase, loadMoreClipsUseCase, loadMoreFullProgramsUseCase, showItemModelMapper, homeItemModelMapper);
  }

  @Override
  public ShowTvPresenter get() {
    // Construction comes first and injection second because fields can only be set on an existing
    // instance, so the constructor cannot rely on any injected field being present.
    ShowTvPresenter instance = newInstance(getShowTvUseCaseProvider.get(), getVideoItemUseCaseProvider.get(), loadMoreClipsUseCaseProvider.get(), loadMoreFullProgramsUseCaseProvider.get(), showItemModelMapperProvider.get(), homeItemModelMapperProvider.get());
    Presenter_MembersInjector.injectPreferencesUtil(instance, preferencesUtilProvider.get());
    // getVideoItemUseCaseProvider is queried a second time here, so the constructor argument and
    // this field are the same object only when that provider returns the same instance on every
    // call.
    Presenter_MembersInjector.injectGetVideoItemUseCase(instance, getVideoItemUseCaseProvider.get());
    Presenter_MembersInjector.injectGetUrlUseCase(instance, getUrlUseCaseProvider.get());
    Presenter_MembersInjector.injectGetApiCatalogueUseCase(instance, getApiCatalogueUseCaseProvider.get());
    Presenter_MembersInjector.injectUiUtil(instance, uiUtilProvider.get());
    Presenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    Presenter_MembersInjector.injectPresenterUtil(instance, presenterUtilProvider.get());
    // Each get() returns a new presenter, since newInstance calls the constructor every time.
    return instance;
  }
}
