/*
 * Builds PopularNewsFragmentPresenter objects as a javax.inject Provider. get() first creates the
 * presenter through newInstance, passing the two constructor dependencies: the popular-news use
 * case and the item mapper. It then sets the seven fields declared on the Presenter base class
 * through the static setters of Presenter_MembersInjector, pulling each value from its provider at
 * that moment. PopularNewsFragmentPresenter_MembersInjector holds the same seven base-class
 * providers for an object built elsewhere; this factory does both the construction and the field
 * injection itself.
 */
package cat.ccma.news.presenter;

import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.domain.apidefinition.interactor.GetApiCatalogueUseCase;
import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase;
import cat.ccma.news.domain.news.interactor.GetPopularNewsUseCase;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase;
import cat.ccma.news.model.mapper.HomeItemModelMapper;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.util.PresenterUtil;
import cat.ccma.news.util.UiUtil;

import javax.inject.Provider;

public final class PopularNewsFragmentPresenter_Factory implements Provider<PopularNewsFragmentPresenter> {
  /**
   * This provider and the next feed the constructor; the remaining seven feed the base-class field
   * setters in get().
   */
  private final Provider<GetPopularNewsUseCase> getPopularNewsUseCaseProvider;

  private final Provider<HomeItemModelMapper> homeItemModelMapperProvider;

  private final Provider<PreferencesUtil> preferencesUtilProvider;

  private final Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider;

  private final Provider<GetUrlUseCase> getUrlUseCaseProvider;

  private final Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

  private final Provider<UiUtil> uiUtilProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PresenterUtil> presenterUtilProvider;

  /**
   * Only stores the nine providers; none is called until get() runs.
   */
  public PopularNewsFragmentPresenter_Factory(
      Provider<GetPopularNewsUseCase> getPopularNewsUseCaseProvider,
      Provider<HomeItemModelMapper> homeItemModelMapperProvider,
      Provider<PreferencesUtil> preferencesUtilProvider,
      Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider,
      Provider<GetUrlUseCase> getUrlUseCaseProvider,
      Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
      Provider<UiUtil> uiUtilProvider, Provider<Navigator> navigatorProvider,
      Provider<PresenterUtil> presenterUtilProvider) {

    this.getPopularNewsUseCaseProvider = getPopularNewsUseCaseProvider;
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
   * Each call builds a new presenter and reads every provider once; nothing is cached here, so two
   * calls give two distinct presenters.
   */
  @Override
  public PopularNewsFragmentPresenter get() {
    // Construction comes before field injection; the shown constructor only stores the use case
    // and the mapper, so it does not need the base-class fields to be set yet.
    PopularNewsFragmentPresenter instance =
      newInstance(getPopularNewsUseCaseProvider.get(), homeItemModelMapperProvider.get());
    // The seven base-class fields are set in the same order that
    // PopularNewsFragmentPresenter_MembersInjector.injectMembers uses.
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
   * Takes the same nine providers in the same order as the constructor and wraps them without
   * calling any.
   */
  public static PopularNewsFragmentPresenter_Factory create(
      Provider<GetPopularNewsUseCase> getPopularNewsUseCaseProvider,
      Provider<HomeItemModelMapper> homeItemModelMapperProvider,
      Provider<PreferencesUtil> preferencesUtilProvider,
      Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider,
      Provider<GetUrlUseCase> getUrlUseCaseProvider,
      Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
      Provider<UiUtil> uiUtilProvider, Provider<Navigator> navigatorProvider,
      Provider<PresenterUtil> presenterUtilProvider) {
    return new PopularNewsFragmentPresenter_Factory(getPopularNewsUseCaseProvider, homeItemModelMapperProvider, preferencesUtilProvider, getVideoItemUseCaseProvider, getUrlUseCaseProvider, getApiCatalogueUseCaseProvider, uiUtilProvider, navigatorProvider, presenterUtilProvider);
  }

  /**
   * Plain construction with no field injection; a presenter made here lacks the base-class fields
   * until get() or a members injector sets them.
   */
  public static PopularNewsFragmentPresenter newInstance(
      GetPopularNewsUseCase getPopularNewsUseCase, HomeItemModelMapper homeItemModelMapper) {
    return new PopularNewsFragmentPresenter(getPopularNewsUseCase, homeItemModelMapper);
  }
}
