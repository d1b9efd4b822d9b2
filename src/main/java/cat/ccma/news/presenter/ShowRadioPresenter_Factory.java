/*
 * Builds ShowRadioPresenter instances in two steps. get first constructs a new presenter from the
 * four show-specific providers, then sets the seven base Presenter members through
 * Presenter_MembersInjector before returning it. Every get call resolves all eleven providers and
 * returns a separate presenter. newInstance performs only the first step and leaves the base
 * members for ShowRadioPresenter_MembersInjector or another caller to set.
 */
package cat.ccma.news.presenter;

import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.domain.apidefinition.interactor.GetApiCatalogueUseCase;
import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase;
import cat.ccma.news.domain.show.interactor.GetShowRadioUseCase;
import cat.ccma.news.domain.show.interactor.LoadMoreAudioVideosUseCase;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase;
import cat.ccma.news.model.mapper.HomeItemModelMapper;
import cat.ccma.news.model.mapper.ShowItemModelMapper;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.util.PresenterUtil;
import cat.ccma.news.util.UiUtil;

import javax.inject.Provider;

public final class ShowRadioPresenter_Factory implements Provider<ShowRadioPresenter> {
  /**
   * The first four providers feed the ShowRadioPresenter constructor, in the order its parameters
   * expect.
   */
  private final Provider<GetShowRadioUseCase> getShowRadioUseCaseProvider;

  private final Provider<LoadMoreAudioVideosUseCase> loadMoreAudioVideosUseCaseProvider;

  private final Provider<ShowItemModelMapper> showItemModelMapperProvider;

  private final Provider<HomeItemModelMapper> homeItemModelMapperProvider;

  /**
   * The remaining seven providers are for the members ShowRadioPresenter inherits from Presenter;
   * they are resolved after construction rather than passed to the constructor.
   */
  private final Provider<PreferencesUtil> preferencesUtilProvider;

  private final Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider;

  private final Provider<GetUrlUseCase> getUrlUseCaseProvider;

  private final Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

  private final Provider<UiUtil> uiUtilProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PresenterUtil> presenterUtilProvider;

  public ShowRadioPresenter_Factory(Provider<GetShowRadioUseCase> getShowRadioUseCaseProvider,
      Provider<LoadMoreAudioVideosUseCase> loadMoreAudioVideosUseCaseProvider,
      Provider<ShowItemModelMapper> showItemModelMapperProvider,
      Provider<HomeItemModelMapper> homeItemModelMapperProvider,
      Provider<PreferencesUtil> preferencesUtilProvider,
      Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider,
      Provider<GetUrlUseCase> getUrlUseCaseProvider,
      Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
      Provider<UiUtil> uiUtilProvider, Provider<Navigator> navigatorProvider,
      Provider<PresenterUtil> presenterUtilProvider) {
    this.getShowRadioUseCaseProvider = getShowRadioUseCaseProvider;
    this.loadMoreAudioVideosUseCaseProvider = loadMoreAudioVideosUseCaseProvider;
    this.showItemModelMapperProvider = showItemModelMapperProvider;
    this.homeItemModelMapperProvider = homeItemModelMapperProvider;
    this.preferencesUtilProvider = preferencesUtilProvider;
    this.getVideoItemUseCaseProvider = getVideoItemUseCaseProvider;
    this.getUrlUseCaseProvider = getUrlUseCaseProvider;
    this.getApiCatalogueUseCaseProvider = getApiCatalogueUseCaseProvider;
    this.uiUtilProvider = uiUtilProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterUtilProvider = presenterUtilProvider;
  }

  /**
   * Construction must come first because the injections target the new instance. The injected
   * members, including the navigator, are not yet set while the constructor runs.
   */
  @Override
  public ShowRadioPresenter get() {
    // Each provider's get is called here, so a provider that creates objects per call gives each
    // presenter its own use cases and mappers. The presenter's destroy later unsubscribes the use
    // cases it holds.
    ShowRadioPresenter instance = new ShowRadioPresenter(getShowRadioUseCaseProvider.get(), loadMoreAudioVideosUseCaseProvider.get(), showItemModelMapperProvider.get(), homeItemModelMapperProvider.get());
    // These seven calls repeat, in the same order, what
    // ShowRadioPresenter_MembersInjector.injectMembers does, so a change to the base members must
    // be kept in step in both places.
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
   * Static counterpart of the constructor: it takes the eleven providers in the same order and
   * returns a new factory on each call.
   */
  public static ShowRadioPresenter_Factory create(
      Provider<GetShowRadioUseCase> getShowRadioUseCaseProvider,
      Provider<LoadMoreAudioVideosUseCase> loadMoreAudioVideosUseCaseProvider,
      Provider<ShowItemModelMapper> showItemModelMapperProvider,
      Provider<HomeItemModelMapper> homeItemModelMapperProvider,
      Provider<PreferencesUtil> preferencesUtilProvider,
      Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider,
      Provider<GetUrlUseCase> getUrlUseCaseProvider,
      Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
      Provider<UiUtil> uiUtilProvider, Provider<Navigator> navigatorProvider,
      Provider<PresenterUtil> presenterUtilProvider) {
    return new ShowRadioPresenter_Factory(getShowRadioUseCaseProvider, loadMoreAudioVideosUseCaseProvider, showItemModelMapperProvider, homeItemModelMapperProvider, preferencesUtilProvider, getVideoItemUseCaseProvider, getUrlUseCaseProvider, getApiCatalogueUseCaseProvider, uiUtilProvider, navigatorProvider, presenterUtilProvider);
  }

  /**
   * Calls the constructor directly with dependencies that are already resolved. This method sets
   * none of the seven base members on the returned presenter.
   */
  public static ShowRadioPresenter newInstance(GetShowRadioUseCase getShowRadioUseCase,
      LoadMoreAudioVideosUseCase loadMoreAudioVideosUseCase,
      ShowItemModelMapper showItemModelMapper,
      HomeItemModelMapper homeItemModelMapper) {
    return new ShowRadioPresenter(getShowRadioUseCase, loadMoreAudioVideosUseCase, showItemModelMapper, homeItemModelMapper);
  }
}
