/*
 * Fills the Presenter-level dependencies of an AboutApplicationPresenter that was constructed
 * elsewhere, by handing each provider's current value to the matching Presenter_MembersInjector
 * setter. create stores seven providers, and injectMembers reads each one once per call, so every
 * injected instance gets values fetched at injection time. It pairs with
 * AboutApplicationPresenter_Factory.newInstance, which builds the object without these fields.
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
 * Sets the seven fields inherited from Presenter on an already built AboutApplicationPresenter. It
 * never sets getAboutItemUseCase, which only the constructor takes. The class implements
 * MembersInjector while the fields use Provider.
 */
public final class AboutApplicationPresenter_MembersInjector implements MembersInjector<AboutApplicationPresenter> {
  private final Provider<PreferencesUtil> preferencesUtilProvider;

  private final Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider;

  private final Provider<GetUrlUseCase> getUrlUseCaseProvider;

  private final Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

  private final Provider<UiUtil> uiUtilProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PresenterUtil> presenterUtilProvider;

  /**
   * Each parameter has a different Provider type, so misordered arguments fail to compile instead
   * of wiring the wrong dependency.
   */
  public AboutApplicationPresenter_MembersInjector(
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
   * Calling this again on the same instance fetches from every provider once more and overwrites
   * all seven fields with the new values.
   */
  @Override
  public void injectMembers(AboutApplicationPresenter instance) {
    // The explicit type argument AboutView ties each generic setter to the Presenter<AboutView>
    // that AboutApplicationPresenter extends.
    Presenter_MembersInjector.<AboutApplicationPresenter.AboutView>injectPreferencesUtil(instance, preferencesUtilProvider.get());
    Presenter_MembersInjector.<AboutApplicationPresenter.AboutView>injectGetVideoItemUseCase(instance, getVideoItemUseCaseProvider.get());
    Presenter_MembersInjector.<AboutApplicationPresenter.AboutView>injectGetUrlUseCase(instance, getUrlUseCaseProvider.get());
    Presenter_MembersInjector.<AboutApplicationPresenter.AboutView>injectGetApiCatalogueUseCase(instance, getApiCatalogueUseCaseProvider.get());
    Presenter_MembersInjector.<AboutApplicationPresenter.AboutView>injectUiUtil(instance, uiUtilProvider.get());
    Presenter_MembersInjector.<AboutApplicationPresenter.AboutView>injectNavigator(instance, navigatorProvider.get());
    // presenterUtil must be in place before the presenter initializes, since getAboutInfo reads
    // the app version from it.
    Presenter_MembersInjector.<AboutApplicationPresenter.AboutView>injectPresenterUtil(instance, presenterUtilProvider.get());
  }

  /**
   * Callers get the MembersInjector interface type, not this concrete class.
   */
  public static MembersInjector<AboutApplicationPresenter> create(
      Provider<PreferencesUtil> preferencesUtilProvider,
      Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider,
      Provider<GetUrlUseCase> getUrlUseCaseProvider,
      Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
      Provider<UiUtil> uiUtilProvider, Provider<Navigator> navigatorProvider,
      Provider<PresenterUtil> presenterUtilProvider) {
    // Null providers are stored unchecked and fail only when injectMembers calls get() on them.
    return new AboutApplicationPresenter_MembersInjector(preferencesUtilProvider, getVideoItemUseCaseProvider, getUrlUseCaseProvider, getApiCatalogueUseCaseProvider, uiUtilProvider, navigatorProvider, presenterUtilProvider);
  }
}
