/*
 * Sets the seven fields that an existing HappeningFragmentPresenter inherits from the base
 * Presenter class. Each injectMembers call takes one value from each stored Provider. It passes
 * that value to the matching static setter on Presenter_MembersInjector, which does the writing.
 * The instance must already be constructed elsewhere, because this class never creates one. Its
 * provider order starts with PreferencesUtil, not with GetUrlUseCase as the factory's does.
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
 * Fills the base Presenter fields of an already built HappeningFragmentPresenter. It implements
 * MembersInjector while its fields use Provider.
 */
public final class HappeningFragmentPresenter_MembersInjector implements MembersInjector<HappeningFragmentPresenter>  {
  private final Provider<PreferencesUtil> preferencesUtilProvider;

  private final Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider;

  private final Provider<GetUrlUseCase> getUrlUseCaseProvider;

  private final Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

  private final Provider<UiUtil> uiUtilProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PresenterUtil> presenterUtilProvider;

  /**
   * Only stores the providers; a null Provider would surface only as a NullPointerException on the
   * first injectMembers call.
   */
  public HappeningFragmentPresenter_MembersInjector(Provider<PreferencesUtil> preferencesUtilProvider, Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider, Provider<GetUrlUseCase> getUrlUseCaseProvider, Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider, Provider<UiUtil> uiUtilProvider, Provider<Navigator> navigatorProvider, Provider<PresenterUtil> presenterUtilProvider) {  
      this.preferencesUtilProvider = preferencesUtilProvider;
      this.getVideoItemUseCaseProvider = getVideoItemUseCaseProvider;
      this.getUrlUseCaseProvider = getUrlUseCaseProvider;
      this.getApiCatalogueUseCaseProvider = getApiCatalogueUseCaseProvider;
      this.uiUtilProvider = uiUtilProvider;
      this.navigatorProvider = navigatorProvider;
      this.presenterUtilProvider = presenterUtilProvider;
  }

  @Override
  public void injectMembers(HappeningFragmentPresenter instance) {  
    Presenter_MembersInjector.injectPreferencesUtil(instance, preferencesUtilProvider.get());
    Presenter_MembersInjector.injectGetVideoItemUseCase(instance, getVideoItemUseCaseProvider.get());
    // Writes only the inherited field; any GetUrlUseCase the presenter received through its
    // constructor is left untouched.
    Presenter_MembersInjector.injectGetUrlUseCase(instance, getUrlUseCaseProvider.get());
    Presenter_MembersInjector.injectGetApiCatalogueUseCase(instance, getApiCatalogueUseCaseProvider.get());
    Presenter_MembersInjector.injectUiUtil(instance, uiUtilProvider.get());
    Presenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    Presenter_MembersInjector.injectPresenterUtil(instance, presenterUtilProvider.get());
  }

  /**
   * The injector is returned typed as MembersInjector rather than as the concrete class.
   */
  public static MembersInjector<HappeningFragmentPresenter> create(Provider<PreferencesUtil> preferencesUtilProvider, Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider, Provider<GetUrlUseCase> getUrlUseCaseProvider, Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider, Provider<UiUtil> uiUtilProvider, Provider<Navigator> navigatorProvider, Provider<PresenterUtil> presenterUtilProvider) {  
      // Builds a new injector on each call; nothing is cached between calls.
      return new HappeningFragmentPresenter_MembersInjector(preferencesUtilProvider, getVideoItemUseCaseProvider, getUrlUseCaseProvider, getApiCatalogueUseCaseProvider, uiUtilProvider, navigatorProvider, presenterUtilProvider);
  }
}
