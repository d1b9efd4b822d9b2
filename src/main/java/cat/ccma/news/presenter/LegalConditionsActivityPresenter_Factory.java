/*
 * Builds a LegalConditionsActivityPresenter with its no-argument constructor and then injects its
 * dependencies field by field. The seven inherited Presenter fields are written through
 * Presenter_MembersInjector. After that, a GetUrlUseCase is written into a field of the
 * presenter's own class through LegalConditionsActivityPresenter_MembersInjector. Every value is
 * pulled from a stored Provider on each get(), so the factory keeps nothing between calls.
 * create() mirrors the constructor, and newInstance() only constructs.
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

/**
 * Uses the raw Provider type, yet get() still returns the concrete presenter.
 */
public final class LegalConditionsActivityPresenter_Factory implements Provider {
  private final Provider<PreferencesUtil> preferencesUtilProvider;

  private final Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider;

  /**
   * The only provider called twice in each get().
   */
  private final Provider<GetUrlUseCase> getUrlUseCaseProvider;

  private final Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

  private final Provider<UiUtil> uiUtilProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PresenterUtil> presenterUtilProvider;

  /**
   * Unlike the other two factories in this document, no provider feeds the constructor, so the
   * parameter order starts with PreferencesUtil.
   */
  public LegalConditionsActivityPresenter_Factory(Provider<PreferencesUtil> preferencesUtilProvider, Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider, Provider<GetUrlUseCase> getUrlUseCaseProvider, Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider, Provider<UiUtil> uiUtilProvider, Provider<Navigator> navigatorProvider, Provider<PresenterUtil> presenterUtilProvider) {
    this.preferencesUtilProvider = preferencesUtilProvider;
    this.getVideoItemUseCaseProvider = getVideoItemUseCaseProvider;
    this.getUrlUseCaseProvider = getUrlUseCaseProvider;
    this.getApiCatalogueUseCaseProvider = getApiCatalogueUseCaseProvider;
    this.uiUtilProvider = uiUtilProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterUtilProvider = presenterUtilProvider;
  }

  @Override
  public LegalConditionsActivityPresenter get() {
    // No dependency is passed at construction, so the presenter holds none of them until the
    // setters below run.
    LegalConditionsActivityPresenter result = newInstance();
    Presenter_MembersInjector.injectPreferencesUtil(result, preferencesUtilProvider.get());
    Presenter_MembersInjector.injectGetVideoItemUseCase(result, getVideoItemUseCaseProvider.get());
    Presenter_MembersInjector.injectGetUrlUseCase(result, getUrlUseCaseProvider.get());
    Presenter_MembersInjector.injectGetApiCatalogueUseCase(result, getApiCatalogueUseCaseProvider.get());
    Presenter_MembersInjector.injectUiUtil(result, uiUtilProvider.get());
    Presenter_MembersInjector.injectNavigator(result, navigatorProvider.get());
    Presenter_MembersInjector.injectPresenterUtil(result, presenterUtilProvider.get());
    // GetUrlUseCase is injected twice: above into the base Presenter, here into
    // LegalConditionsActivityPresenter itself, each time through its own get() call. The two
    // fields hold the same object only if that Provider returns the same instance each time.
    LegalConditionsActivityPresenter_MembersInjector.injectGetUrlUseCase(result, getUrlUseCaseProvider.get());
    // Returned only after both injectors have run, so the presenter's own GetUrlUseCase field is
    // set as well as the base one.
    return result;
  }

  public static LegalConditionsActivityPresenter_Factory create(Provider<PreferencesUtil> preferencesUtilProvider, Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider, Provider<GetUrlUseCase> getUrlUseCaseProvider, Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider, Provider<UiUtil> uiUtilProvider, Provider<Navigator> navigatorProvider, Provider<PresenterUtil> presenterUtilProvider) {
    return new LegalConditionsActivityPresenter_Factory(preferencesUtilProvider, getVideoItemUseCaseProvider, getUrlUseCaseProvider, getApiCatalogueUseCaseProvider, uiUtilProvider, navigatorProvider, presenterUtilProvider);
  }

  /**
   * The result has neither its inherited fields nor its own GetUrlUseCase set; both are supplied
   * only by get().
   */
  public static LegalConditionsActivityPresenter newInstance() {
    return new LegalConditionsActivityPresenter();
  }
}
