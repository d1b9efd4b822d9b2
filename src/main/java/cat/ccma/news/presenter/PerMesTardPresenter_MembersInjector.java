/*
 * Fills the injectable fields of a PerMesTardPresenter that already exists, through Dagger's
 * MembersInjector interface. The constructor, or create, only stores one Provider per dependency.
 * No value is fetched until injectMembers runs, which then calls get() on each provider in turn.
 * Fields declared on the Presenter base class are set through the static setters of
 * Presenter_MembersInjector. The two fields reached through the PerMesTardPresenter type are set
 * through this class's own static inject methods, after the base-class ones.
 */
package cat.ccma.news.presenter;

import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.domain.apidefinition.interactor.GetApiCatalogueUseCase;
import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.util.PresenterUtil;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class PerMesTardPresenter_MembersInjector
    implements MembersInjector<PerMesTardPresenter> {
  /**
   * Read twice in each injectMembers call: once for the base-class setter and once for this
   * class's own setter.
   */
  private final Provider<PreferencesUtil> preferencesUtilProvider;

  private final Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider;

  private final Provider<GetUrlUseCase> getUrlUseCaseProvider;

  private final Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

  private final Provider<UiUtil> uiUtilProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PresenterUtil> presenterUtilProvider;

  private final Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;

  /**
   * Only stores the providers and calls none of them, so building the injector creates no
   * dependency objects; the values are fetched later, in injectMembers.
   */
  public PerMesTardPresenter_MembersInjector(Provider<PreferencesUtil> preferencesUtilProvider,
      Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider,
      Provider<GetUrlUseCase> getUrlUseCaseProvider,
      Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
      Provider<UiUtil> uiUtilProvider, Provider<Navigator> navigatorProvider,
      Provider<PresenterUtil> presenterUtilProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider) {
    this.preferencesUtilProvider = preferencesUtilProvider;
    this.getVideoItemUseCaseProvider = getVideoItemUseCaseProvider;
    this.getUrlUseCaseProvider = getUrlUseCaseProvider;
    this.getApiCatalogueUseCaseProvider = getApiCatalogueUseCaseProvider;
    this.uiUtilProvider = uiUtilProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterUtilProvider = presenterUtilProvider;
    this.adobeSiteCatalystHelperProvider = adobeSiteCatalystHelperProvider;
  }

  /**
   * Takes the same eight providers in the same order as the constructor; each parameter has a
   * distinct Provider type, so a swapped argument fails to compile rather than wiring the wrong
   * dependency.
   */
  public static MembersInjector<PerMesTardPresenter> create(
      Provider<PreferencesUtil> preferencesUtilProvider,
      Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider,
      Provider<GetUrlUseCase> getUrlUseCaseProvider,
      Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
      Provider<UiUtil> uiUtilProvider, Provider<Navigator> navigatorProvider,
      Provider<PresenterUtil> presenterUtilProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider) {
    return new PerMesTardPresenter_MembersInjector(preferencesUtilProvider, getVideoItemUseCaseProvider, getUrlUseCaseProvider, getApiCatalogueUseCaseProvider, uiUtilProvider, navigatorProvider, presenterUtilProvider, adobeSiteCatalystHelperProvider);
  }

  /**
   * Static, so a caller that already holds a value can set this one field without building an
   * injector; the value is assigned directly, so the field must be visible from this package.
   */
  public static void injectAdobeSiteCatalystHelper(PerMesTardPresenter instance,
      AdobeSiteCatalystHelper adobeSiteCatalystHelper) {
    instance.adobeSiteCatalystHelper = adobeSiteCatalystHelper;
  }

  /**
   * Writes the field through the PerMesTardPresenter type, whereas the Presenter_MembersInjector
   * setter of the same name is called with the instance as its argument; injectMembers calls that
   * one first and this one afterwards.
   */
  public static void injectPreferencesUtil(PerMesTardPresenter instance,
      PreferencesUtil preferencesUtil) {
    instance.preferencesUtil = preferencesUtil;
  }

  /**
   * The seven base-class setters run first, then the two subclass setters; calling this again on
   * the same instance overwrites every field with fresh get() results.
   */
  @Override
  public void injectMembers(PerMesTardPresenter instance) {
    Presenter_MembersInjector.injectPreferencesUtil(instance, preferencesUtilProvider.get());
    Presenter_MembersInjector.injectGetVideoItemUseCase(instance, getVideoItemUseCaseProvider.get());
    Presenter_MembersInjector.injectGetUrlUseCase(instance, getUrlUseCaseProvider.get());
    Presenter_MembersInjector.injectGetApiCatalogueUseCase(instance, getApiCatalogueUseCaseProvider.get());
    Presenter_MembersInjector.injectUiUtil(instance, uiUtilProvider.get());
    Presenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    Presenter_MembersInjector.injectPresenterUtil(instance, presenterUtilProvider.get());
    // preferencesUtilProvider.get() is called here a second time rather than reusing the value
    // passed in the first call, so both writes get the same object only if the provider returns
    // the same one each time.
    injectPreferencesUtil(instance, preferencesUtilProvider.get());
    injectAdobeSiteCatalystHelper(instance, adobeSiteCatalystHelperProvider.get());
  }
}
