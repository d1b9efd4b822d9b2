/*
 * Builds a ready MediaItemDetailPresenter from eleven Providers. get first calls the constructor
 * with the two use cases and two mappers from the first four providers. It then passes the values
 * of the other seven providers to Presenter_MembersInjector's static methods, the same calls
 * MainActivityPresenter_MembersInjector makes. Each get call asks every provider again and returns
 * a new presenter object. create is a static way to build the factory, and newInstance runs only
 * the constructor step.
 */
package cat.ccma.news.presenter;

import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.domain.apidefinition.interactor.GetApiCatalogueUseCase;
import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase;
import cat.ccma.news.domain.videodetails.interactor.GetMediaDetailsPaginationUseCase;
import cat.ccma.news.domain.videodetails.interactor.GetMediaDetailsUseCase;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase;
import cat.ccma.news.model.mapper.HomeItemModelMapper;
import cat.ccma.news.model.mapper.VideoItemModelMapper;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.util.PresenterUtil;
import cat.ccma.news.util.UiUtil;

import javax.inject.Provider;

public final class MediaItemDetailPresenter_Factory implements Provider {
  /**
   * The first four providers feed the constructor, and the remaining seven feed the member
   * injection that follows it.
   */
  private final Provider<GetMediaDetailsUseCase> getMediaDetailsUseCaseProvider;

  private final Provider<GetMediaDetailsPaginationUseCase> getMediaDetailsPaginationUseCaseProvider;

  private final Provider<VideoItemModelMapper> videoItemModelMapperProvider;

  private final Provider<HomeItemModelMapper> homeItemModelMapperProvider;

  private final Provider<PreferencesUtil> preferencesUtilProvider;

  private final Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider;

  private final Provider<GetUrlUseCase> getUrlUseCaseProvider;

  private final Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

  private final Provider<UiUtil> uiUtilProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PresenterUtil> presenterUtilProvider;

  /**
   * Stores the providers without calling them, so no dependency is requested until get.
   */
  public MediaItemDetailPresenter_Factory(
      Provider<GetMediaDetailsUseCase> getMediaDetailsUseCaseProvider,
      Provider<GetMediaDetailsPaginationUseCase> getMediaDetailsPaginationUseCaseProvider,
      Provider<VideoItemModelMapper> videoItemModelMapperProvider,
      Provider<HomeItemModelMapper> homeItemModelMapperProvider,
      Provider<PreferencesUtil> preferencesUtilProvider,
      Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider,
      Provider<GetUrlUseCase> getUrlUseCaseProvider,
      Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
      Provider<UiUtil> uiUtilProvider, Provider<Navigator> navigatorProvider,
      Provider<PresenterUtil> presenterUtilProvider) {  
    this.getMediaDetailsUseCaseProvider = getMediaDetailsUseCaseProvider;
    this.getMediaDetailsPaginationUseCaseProvider = getMediaDetailsPaginationUseCaseProvider;
    this.videoItemModelMapperProvider = videoItemModelMapperProvider;
    this.homeItemModelMapperProvider = homeItemModelMapperProvider;
    this.preferencesUtilProvider = preferencesUtilProvider;
    this.getVideoItemUseCaseProvider = getVideoItemUseCaseProvider;
    this.getUrlUseCaseProvider = getUrlUseCaseProvider;
    this.getApiCatalogueUseCaseProvider = getApiCatalogueUseCaseProvider;
    this.uiUtilProvider = uiUtilProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterUtilProvider = presenterUtilProvider;
  }

  @Override
  public MediaItemDetailPresenter get() {  
    // The presenter has to exist before the inject calls can receive it; the first of them shares
    // this line with the constructor call.
    MediaItemDetailPresenter instance = new MediaItemDetailPresenter(getMediaDetailsUseCaseProvider.get(), getMediaDetailsPaginationUseCaseProvider.get(), videoItemModelMapperProvider.get(), homeItemModelMapperProvider.get());    Presenter_MembersInjector.injectPreferencesUtil(instance, preferencesUtilProvider.get());
    Presenter_MembersInjector.injectGetVideoItemUseCase(instance, getVideoItemUseCaseProvider.get());
    Presenter_MembersInjector.injectGetUrlUseCase(instance, getUrlUseCaseProvider.get());
    Presenter_MembersInjector.injectGetApiCatalogueUseCase(instance, getApiCatalogueUseCaseProvider.get());
    Presenter_MembersInjector.injectUiUtil(instance, uiUtilProvider.get());
    Presenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    Presenter_MembersInjector.injectPresenterUtil(instance, presenterUtilProvider.get());
    // The presenter is returned only after all seven members have been passed in. An exception
    // from any provider's get ends the call before this point.
    return instance;
  }

  /**
   * Static way to build the factory; it takes the eleven providers in the same order as the
   * constructor.
   */
  public static MediaItemDetailPresenter_Factory create(
      Provider<GetMediaDetailsUseCase> getMediaDetailsUseCaseProvider,
      Provider<GetMediaDetailsPaginationUseCase> getMediaDetailsPaginationUseCaseProvider,
      Provider<VideoItemModelMapper> videoItemModelMapperProvider,
      Provider<HomeItemModelMapper> homeItemModelMapperProvider,
      Provider<PreferencesUtil> preferencesUtilProvider,
      Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider,
      Provider<GetUrlUseCase> getUrlUseCaseProvider,
      Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
      Provider<UiUtil> uiUtilProvider, Provider<Navigator> navigatorProvider,
      Provider<PresenterUtil> presenterUtilProvider) {  
      return new MediaItemDetailPresenter_Factory(getMediaDetailsUseCaseProvider, getMediaDetailsPaginationUseCaseProvider, videoItemModelMapperProvider, homeItemModelMapperProvider, preferencesUtilProvider, getVideoItemUseCaseProvider, getUrlUseCaseProvider, getApiCatalogueUseCaseProvider, uiUtilProvider, navigatorProvider, presenterUtilProvider);
  }

  /**
   * Runs only the constructor step of get; none of the seven Presenter_MembersInjector calls are
   * made here.
   */
  public static MediaItemDetailPresenter newInstance(
      GetMediaDetailsUseCase getMediaDetailsUseCase,
      GetMediaDetailsPaginationUseCase getMediaDetailsPaginationUseCase,
      VideoItemModelMapper videoItemModelMapper, HomeItemModelMapper homeItemModelMapper) {  
    return new MediaItemDetailPresenter(getMediaDetailsUseCase, getMediaDetailsPaginationUseCase, videoItemModelMapper, homeItemModelMapper);
  }
}
