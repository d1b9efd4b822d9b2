/*
 * Builds PerMesTardPresenter instances for the injection graph from eleven providers. get() passes
 * the three PerMesTard use cases to the constructor, then sets the seven members inherited from
 * the base presenter through Presenter_MembersInjector. Finally it sets the two fields
 * PerMesTardPresenter declares itself through PerMesTardPresenter_MembersInjector. create wraps
 * providers into a factory, and newInstance runs only the constructor.
 */
package cat.ccma.news.presenter;

import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.domain.apidefinition.interactor.GetApiCatalogueUseCase;
import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase;
import cat.ccma.news.domain.permestard.interactor.PerMesTardAddUseCase;
import cat.ccma.news.domain.permestard.interactor.PerMesTardCheckUseCase;
import cat.ccma.news.domain.permestard.interactor.PerMesTardRemoveUseCase;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.util.PresenterUtil;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;

import javax.inject.Provider;

public final class PerMesTardPresenter_Factory implements Provider<PerMesTardPresenter> {
  private final Provider<PerMesTardCheckUseCase> perMesTardCheckUseCaseProvider;

  private final Provider<PerMesTardAddUseCase> perMesTardAddUseCaseProvider;

  private final Provider<PerMesTardRemoveUseCase> perMesTardRemoveUseCaseProvider;

  /**
   * This provider is read twice in get(): once for the inherited preferences member and once for
   * PerMesTardPresenter's own preferencesUtil field.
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
   * Only stores the providers. Nothing is created until get() is called.
   */
  public PerMesTardPresenter_Factory(
      Provider<PerMesTardCheckUseCase> perMesTardCheckUseCaseProvider,
      Provider<PerMesTardAddUseCase> perMesTardAddUseCaseProvider,
      Provider<PerMesTardRemoveUseCase> perMesTardRemoveUseCaseProvider,
      Provider<PreferencesUtil> preferencesUtilProvider,
      Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider,
      Provider<GetUrlUseCase> getUrlUseCaseProvider,
      Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
      Provider<UiUtil> uiUtilProvider, Provider<Navigator> navigatorProvider,
      Provider<PresenterUtil> presenterUtilProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider) {
    this.perMesTardCheckUseCaseProvider = perMesTardCheckUseCaseProvider;
    this.perMesTardAddUseCaseProvider = perMesTardAddUseCaseProvider;
    this.perMesTardRemoveUseCaseProvider = perMesTardRemoveUseCaseProvider;
    this.preferencesUtilProvider = preferencesUtilProvider;
    this.getVideoItemUseCaseProvider = getVideoItemUseCaseProvider;
    this.getUrlUseCaseProvider = getUrlUseCaseProvider;
    this.getApiCatalogueUseCaseProvider = getApiCatalogueUseCaseProvider;
    this.uiUtilProvider = uiUtilProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterUtilProvider = presenterUtilProvider;
    this.adobeSiteCatalystHelperProvider = adobeSiteCatalystHelperProvider;
  }

  @Override
  public PerMesTardPresenter get() {
    // Constructor arguments come first, in the order check, add, remove, matching the presenter's
    // constructor.
    PerMesTardPresenter instance =
        new PerMesTardPresenter(
            perMesTardCheckUseCaseProvider.get(),
            perMesTardAddUseCaseProvider.get(),
            perMesTardRemoveUseCaseProvider.get());
    // Inherited members are injected after construction. None of them, and neither of the
    // presenter's own fields, can be used inside its constructor.
    Presenter_MembersInjector.injectPreferencesUtil(instance, preferencesUtilProvider.get());
    Presenter_MembersInjector.injectGetVideoItemUseCase(instance, getVideoItemUseCaseProvider.get());
    Presenter_MembersInjector.injectGetUrlUseCase(instance, getUrlUseCaseProvider.get());
    Presenter_MembersInjector.injectGetApiCatalogueUseCase(instance, getApiCatalogueUseCaseProvider.get());
    Presenter_MembersInjector.injectUiUtil(instance, uiUtilProvider.get());
    Presenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    Presenter_MembersInjector.injectPresenterUtil(instance, presenterUtilProvider.get());
    // The presenter's own fields are set last. This call requests a second value from
    // preferencesUtilProvider rather than reusing the one passed above, so the two fields share an
    // object only if the provider returns the same one each time.
    PerMesTardPresenter_MembersInjector.injectPreferencesUtil(instance, preferencesUtilProvider.get());
    // Without this step adobeSiteCatalystHelper stays null, and startFlow would fail when it sends
    // analytics for an add.
    PerMesTardPresenter_MembersInjector.injectAdobeSiteCatalystHelper(instance, adobeSiteCatalystHelperProvider.get());
    return instance;
  }

  /**
   * Takes the same eleven providers in the same order as the constructor and returns a new factory
   * holding them.
   */
  public static PerMesTardPresenter_Factory create(
      Provider<PerMesTardCheckUseCase> perMesTardCheckUseCaseProvider,
      Provider<PerMesTardAddUseCase> perMesTardAddUseCaseProvider,
      Provider<PerMesTardRemoveUseCase> perMesTardRemoveUseCaseProvider,
      Provider<PreferencesUtil> preferencesUtilProvider,
      Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider,
      Provider<GetUrlUseCase> getUrlUseCaseProvider,
      Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
      Provider<UiUtil> uiUtilProvider, Provider<Navigator> navigatorProvider,
      Provider<PresenterUtil> presenterUtilProvider,
      Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider) {
    return new PerMesTardPresenter_Factory(
        perMesTardCheckUseCaseProvider,
        perMesTardAddUseCaseProvider,
        perMesTardRemoveUseCaseProvider,
        preferencesUtilProvider,
        getVideoItemUseCaseProvider,
        getUrlUseCaseProvider,
        getApiCatalogueUseCaseProvider,
        uiUtilProvider,
        navigatorProvider,
        presenterUtilProvider,
        adobeSiteCatalystHelperProvider);
  }

  /**
   * Runs only the constructor. Neither the inherited members nor preferencesUtil and
   * adobeSiteCatalystHelper are set, so the caller must inject them before check or startFlow is
   * used.
   */
  public static PerMesTardPresenter newInstance(PerMesTardCheckUseCase perMesTardCheckUseCase,
      PerMesTardAddUseCase perMesTardAddUseCase,
      PerMesTardRemoveUseCase perMesTardRemoveUseCase) {
    return new PerMesTardPresenter(perMesTardCheckUseCase, perMesTardAddUseCase, perMesTardRemoveUseCase);
  }
}
