/*
 * Builds SectionFragmentPresenter instances for dependency injection. get() constructs the
 * presenter from the section use case and item mapper providers, then sets seven inherited
 * Presenter members through the static setters of Presenter_MembersInjector. It draws a value from
 * each provider on every call. create wraps the nine providers in a new factory. newInstance
 * builds a presenter from the two constructor arguments alone, leaving the inherited members unset
 * and sectionId at 0.
 */
package cat.ccma.news.presenter;

import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.domain.apidefinition.interactor.GetApiCatalogueUseCase;
import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase;
import cat.ccma.news.domain.section.interactor.GetSectionUseCase;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase;
import cat.ccma.news.model.mapper.HomeItemModelMapper;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.util.PresenterUtil;
import cat.ccma.news.util.UiUtil;

import javax.inject.Provider;

/**
 * One provider per dependency: the first two feed the constructor and the other seven feed the
 * base-class members.
 */
public final class SectionFragmentPresenter_Factory implements Provider {
  private final Provider<GetSectionUseCase> getSectionUseCaseProvider;

  private final Provider<HomeItemModelMapper> homeItemModelMapperProvider;

  private final Provider<PreferencesUtil> preferencesUtilProvider;

  private final Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider;

  private final Provider<GetUrlUseCase> getUrlUseCaseProvider;

  private final Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

  private final Provider<UiUtil> uiUtilProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PresenterUtil> presenterUtilProvider;

  public SectionFragmentPresenter_Factory(
      Provider<GetSectionUseCase> getSectionUseCaseProvider,
      Provider<HomeItemModelMapper> homeItemModelMapperProvider,
      Provider<PreferencesUtil> preferencesUtilProvider,
      Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider,
      Provider<GetUrlUseCase> getUrlUseCaseProvider,
      Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
      Provider<UiUtil> uiUtilProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PresenterUtil> presenterUtilProvider) {
    this.getSectionUseCaseProvider = getSectionUseCaseProvider;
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
  public SectionFragmentPresenter get() {
    // The constructor arguments are resolved first, because the member setters need an existing
    // instance. sectionId is not set here; the caller must call setSectionId before initialize, or
    // the SOCIETY default is used.
    SectionFragmentPresenter instance = new SectionFragmentPresenter(getSectionUseCaseProvider.get(), homeItemModelMapperProvider.get());
    // Each provider is asked for its value only at this point. Whether presenters share a
    // dependency therefore depends on the provider passed in, not on this factory.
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

  public static SectionFragmentPresenter_Factory create(
      Provider<GetSectionUseCase> getSectionUseCaseProvider,
      Provider<HomeItemModelMapper> homeItemModelMapperProvider,
      Provider<PreferencesUtil> preferencesUtilProvider,
      Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider,
      Provider<GetUrlUseCase> getUrlUseCaseProvider,
      Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
      Provider<UiUtil> uiUtilProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PresenterUtil> presenterUtilProvider) {
    // The arguments go to the constructor unchanged and in the same order. The factory keeps no
    // state besides these providers.
    return new SectionFragmentPresenter_Factory(getSectionUseCaseProvider, homeItemModelMapperProvider, preferencesUtilProvider, getVideoItemUseCaseProvider, getUrlUseCaseProvider, getApiCatalogueUseCaseProvider, uiUtilProvider, navigatorProvider, presenterUtilProvider);
  }

  /**
   * A presenter made here has none of the seven base-class members set, so they must be injected
   * before any code that relies on them runs.
   */
  public static SectionFragmentPresenter newInstance(
      GetSectionUseCase getSectionUseCase, HomeItemModelMapper homeItemModelMapper) {
    return new SectionFragmentPresenter(getSectionUseCase, homeItemModelMapper);
  }
}
