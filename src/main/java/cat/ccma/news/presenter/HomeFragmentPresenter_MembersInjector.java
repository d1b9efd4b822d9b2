/*
 * Writes the inherited fields onto a HomeFragmentPresenter that was built elsewhere. For each
 * field, injectMembers takes one value from the matching stored Provider. It passes that value,
 * with the instance, to a static setter on Presenter_MembersInjector. Its seven providers and
 * their order match HappeningFragmentPresenter_MembersInjector, because both presenters take the
 * same base fields; only the target type differs.
 */
package cat.ccma.news.presenter;

import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.domain.apidefinition.interactor.GetApiCatalogueUseCase;
import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.util.PresenterUtil;
import cat.ccma.news.util.UiUtil;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets only the base Presenter fields on an existing HomeFragmentPresenter. GetNewsHomeUseCase is
 * not among them, so it has to come from the constructor.
 */
public final class HomeFragmentPresenter_MembersInjector implements MembersInjector<HomeFragmentPresenter>  {
  private final Provider<PreferencesUtil> preferencesUtilProvider;

  private final Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider;

  private final Provider<GetUrlUseCase> getUrlUseCaseProvider;

  private final Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

  private final Provider<UiUtil> uiUtilProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PresenterUtil> presenterUtilProvider;

  /**
   * Stores the providers as given; none of them is called until injectMembers runs.
   */
  public HomeFragmentPresenter_MembersInjector(Provider<PreferencesUtil> preferencesUtilProvider, Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider, Provider<GetUrlUseCase> getUrlUseCaseProvider, Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider, Provider<UiUtil> uiUtilProvider, Provider<Navigator> navigatorProvider, Provider<PresenterUtil> presenterUtilProvider) {  
      this.preferencesUtilProvider = preferencesUtilProvider;
      this.getVideoItemUseCaseProvider = getVideoItemUseCaseProvider;
      this.getUrlUseCaseProvider = getUrlUseCaseProvider;
      this.getApiCatalogueUseCaseProvider = getApiCatalogueUseCaseProvider;
      this.uiUtilProvider = uiUtilProvider;
      this.navigatorProvider = navigatorProvider;
      this.presenterUtilProvider = presenterUtilProvider;
  }

  @Override
  public void injectMembers(HomeFragmentPresenter instance) {  
    // Sets the PreferencesUtil that loadIdsNews later uses to store news ids, so this injection
    // has to run before news loading starts.
    Presenter_MembersInjector.injectPreferencesUtil(instance, preferencesUtilProvider.get());
    Presenter_MembersInjector.injectGetVideoItemUseCase(instance, getVideoItemUseCaseProvider.get());
    // Writes only the base field; the presenter's own final getUrlUseCase, which loadHome uses,
    // keeps the value from the constructor.
    Presenter_MembersInjector.injectGetUrlUseCase(instance, getUrlUseCaseProvider.get());
    Presenter_MembersInjector.injectGetApiCatalogueUseCase(instance, getApiCatalogueUseCaseProvider.get());
    Presenter_MembersInjector.injectUiUtil(instance, uiUtilProvider.get());
    Presenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    Presenter_MembersInjector.injectPresenterUtil(instance, presenterUtilProvider.get());
  }

  /**
   * Returns a new injector on each call, typed as the MembersInjector interface.
   */
  public static MembersInjector<HomeFragmentPresenter> create(Provider<PreferencesUtil> preferencesUtilProvider, Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider, Provider<GetUrlUseCase> getUrlUseCaseProvider, Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider, Provider<UiUtil> uiUtilProvider, Provider<Navigator> navigatorProvider, Provider<PresenterUtil> presenterUtilProvider) {  
      return new HomeFragmentPresenter_MembersInjector(preferencesUtilProvider, getVideoItemUseCaseProvider, getUrlUseCaseProvider, getApiCatalogueUseCaseProvider, uiUtilProvider, navigatorProvider, presenterUtilProvider);
  }
}
