/*
 * Fills the dependency fields of an already constructed LegalConditionsActivityPresenter from
 * seven stored providers. The constructor and create only keep the providers, and nothing is
 * fetched until injectMembers runs. That method calls get() once per field and passes each result
 * to the matching Presenter_MembersInjector setter for the base-class fields. A last step assigns
 * another GetUrlUseCase directly to the presenter's own getUrlUseCase field, so injectMembers has
 * to run on each new instance before the presenter is used.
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

public final class LegalConditionsActivityPresenter_MembersInjector implements MembersInjector<LegalConditionsActivityPresenter> {
  /**
   * Providers are held instead of values, so each injectMembers call asks them again; whether a
   * call returns a new or a shared object depends on how each provider is scoped.
   */
  private final Provider<PreferencesUtil> preferencesUtilProvider;

  private final Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider;

  private final Provider<GetUrlUseCase> getUrlUseCaseProvider;

  private final Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

  private final Provider<UiUtil> uiUtilProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PresenterUtil> presenterUtilProvider;

  public LegalConditionsActivityPresenter_MembersInjector(
      Provider<PreferencesUtil> preferencesUtilProvider,
      Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider,
      Provider<GetUrlUseCase> getUrlUseCaseProvider,
      Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
      Provider<UiUtil> uiUtilProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PresenterUtil> presenterUtilProvider) {  
    this.preferencesUtilProvider = preferencesUtilProvider;
    this.getVideoItemUseCaseProvider = getVideoItemUseCaseProvider;
    this.getUrlUseCaseProvider = getUrlUseCaseProvider;
    this.getApiCatalogueUseCaseProvider = getApiCatalogueUseCaseProvider;
    this.uiUtilProvider = uiUtilProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterUtilProvider = presenterUtilProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor; callers use this instead of
   * new.
   */
  public static MembersInjector<LegalConditionsActivityPresenter> create(
      Provider<PreferencesUtil> preferencesUtilProvider,
      Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider,
      Provider<GetUrlUseCase> getUrlUseCaseProvider,
      Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
      Provider<UiUtil> uiUtilProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PresenterUtil> presenterUtilProvider) {  
      return new LegalConditionsActivityPresenter_MembersInjector(preferencesUtilProvider, getVideoItemUseCaseProvider, getUrlUseCaseProvider, getApiCatalogueUseCaseProvider, uiUtilProvider, navigatorProvider, presenterUtilProvider);
  }

  @Override
  public void injectMembers(LegalConditionsActivityPresenter instance) {  
    // Base-class fields are set first, through the shared Presenter_MembersInjector helpers, with
    // one provider get() per field.
    Presenter_MembersInjector.injectPreferencesUtil(instance, preferencesUtilProvider.get());
    Presenter_MembersInjector.injectGetVideoItemUseCase(instance, getVideoItemUseCaseProvider.get());
    Presenter_MembersInjector.injectGetUrlUseCase(instance, getUrlUseCaseProvider.get());
    Presenter_MembersInjector.injectGetApiCatalogueUseCase(instance, getApiCatalogueUseCaseProvider.get());
    Presenter_MembersInjector.injectUiUtil(instance, uiUtilProvider.get());
    Presenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    Presenter_MembersInjector.injectPresenterUtil(instance, presenterUtilProvider.get());
    // Runs after the base-class step and calls get() a second time, separately from the call
    // passed to the base-class setter above, and stores that result in the presenter's own
    // getUrlUseCase field.
    injectGetUrlUseCase(instance, getUrlUseCaseProvider.get());
  }

  /**
   * Assigns the field directly, so LegalConditionsActivityPresenter must expose getUrlUseCase at
   * least at package level; a null argument is stored as is.
   */
  public static void injectGetUrlUseCase(LegalConditionsActivityPresenter instance,
      GetUrlUseCase getUrlUseCase) {
    instance.getUrlUseCase = getUrlUseCase;
  }
}
