/*
 * Builds SearchActivityPresenter instances for dependency injection. get() constructs the
 * presenter from the search use case and mapper providers, then sets seven inherited Presenter
 * members through the static setters of Presenter_MembersInjector, drawing a value from each
 * provider on every call. create wraps the nine providers in a new factory. newInstance builds a
 * presenter from the two constructor arguments alone and leaves the inherited members unset.
 */
package cat.ccma.news.presenter;

import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.domain.apidefinition.interactor.GetApiCatalogueUseCase;
import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase;
import cat.ccma.news.domain.search.interactor.SearchItemsUseCase;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase;
import cat.ccma.news.model.mapper.SearchItemModelMapper;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.util.PresenterUtil;
import cat.ccma.news.util.UiUtil;

import javax.inject.Provider;

/**
 * One provider per dependency: the first two feed the constructor and the other seven feed the
 * base-class members.
 */
public final class SearchActivityPresenter_Factory implements Provider {
  private final Provider<SearchItemsUseCase> searchItemsUseCaseProvider;

  private final Provider<SearchItemModelMapper> mapperProvider;

  private final Provider<PreferencesUtil> preferencesUtilProvider;

  private final Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider;

  private final Provider<GetUrlUseCase> getUrlUseCaseProvider;

  private final Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

  private final Provider<UiUtil> uiUtilProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PresenterUtil> presenterUtilProvider;

  public SearchActivityPresenter_Factory(
      Provider<SearchItemsUseCase> searchItemsUseCaseProvider,
      Provider<SearchItemModelMapper> mapperProvider,
      Provider<PreferencesUtil> preferencesUtilProvider,
      Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider,
      Provider<GetUrlUseCase> getUrlUseCaseProvider,
      Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
      Provider<UiUtil> uiUtilProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PresenterUtil> presenterUtilProvider) {
    this.searchItemsUseCaseProvider = searchItemsUseCaseProvider;
    this.mapperProvider = mapperProvider;
    this.preferencesUtilProvider = preferencesUtilProvider;
    this.getVideoItemUseCaseProvider = getVideoItemUseCaseProvider;
    this.getUrlUseCaseProvider = getUrlUseCaseProvider;
    this.getApiCatalogueUseCaseProvider = getApiCatalogueUseCaseProvider;
    this.uiUtilProvider = uiUtilProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterUtilProvider = presenterUtilProvider;
  }

  @Override
  public SearchActivityPresenter get() {
    // The constructor arguments are resolved first, because the member setters need an existing
    // instance to write into.
    SearchActivityPresenter instance = new SearchActivityPresenter(searchItemsUseCaseProvider.get(), mapperProvider.get());
    // Each provider is asked for its value only at this point. Whether two presenters share a
    // dependency therefore depends on the provider that was passed in, not on this factory.
    Presenter_MembersInjector.injectPreferencesUtil(instance, preferencesUtilProvider.get());
    Presenter_MembersInjector.injectGetVideoItemUseCase(instance, getVideoItemUseCaseProvider.get());
    Presenter_MembersInjector.injectGetUrlUseCase(instance, getUrlUseCaseProvider.get());
    Presenter_MembersInjector.injectGetApiCatalogueUseCase(
        instance, getApiCatalogueUseCaseProvider.get());
    Presenter_MembersInjector.injectUiUtil(instance, uiUtilProvider.get());
    Presenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    Presenter_MembersInjector.injectPresenterUtil(instance, presenterUtilProvider.get());
    return instance;
  }

  public static SearchActivityPresenter_Factory create(
      Provider<SearchItemsUseCase> searchItemsUseCaseProvider,
      Provider<SearchItemModelMapper> mapperProvider,
      Provider<PreferencesUtil> preferencesUtilProvider,
      Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider,
      Provider<GetUrlUseCase> getUrlUseCaseProvider,
      Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
      Provider<UiUtil> uiUtilProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PresenterUtil> presenterUtilProvider) {
    // The arguments go to the constructor unchanged and in the same order. The factory keeps no
    // state besides these providers.
    return new SearchActivityPresenter_Factory(searchItemsUseCaseProvider, mapperProvider, preferencesUtilProvider, getVideoItemUseCaseProvider, getUrlUseCaseProvider, getApiCatalogueUseCaseProvider, uiUtilProvider, navigatorProvider, presenterUtilProvider);
  }

  /**
   * A presenter made here has none of the seven base-class members set. The caller must inject
   * them, for example with SearchActivityPresenter_MembersInjector, before calling anything that
   * uses them, such as openDetail, which reads navigator.
   */
  public static SearchActivityPresenter newInstance(
      SearchItemsUseCase searchItemsUseCase, SearchItemModelMapper mapper) {
    return new SearchActivityPresenter(searchItemsUseCase, mapper);
  }
}
