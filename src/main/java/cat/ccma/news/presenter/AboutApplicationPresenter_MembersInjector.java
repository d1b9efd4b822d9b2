package cat.ccma.news.presenter;

import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.domain.apidefinition.interactor.GetApiCatalogueUseCase;
import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.util.PresenterUtil;
import cat.ccma.news.util.UiUtil;

import na.a_2;

/**
 * Sets the seven fields inherited from Presenter on an already built AboutApplicationPresenter. It
 * never sets getAboutItemUseCase, which only the constructor takes. The class implements na.a_2
 * while the fields use ic.a_2. These are two different types with the same simple name, so the
 * fields must stay fully qualified.
 */
public final class AboutApplicationPresenter_MembersInjector implements a_2<AboutApplicationPresenter> {
  private final ic.a_2<PreferencesUtil> preferencesUtilProvider;

  private final ic.a_2<GetVideoItemUseCase> getVideoItemUseCaseProvider;

  private final ic.a_2<GetUrlUseCase> getUrlUseCaseProvider;

  private final ic.a_2<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

  private final ic.a_2<UiUtil> uiUtilProvider;

  private final ic.a_2<Navigator> navigatorProvider;

  private final ic.a_2<PresenterUtil> presenterUtilProvider;

  public AboutApplicationPresenter_MembersInjector(
      ic.a_2<PreferencesUtil> preferencesUtilProvider,
      ic.a_2<GetVideoItemUseCase> getVideoItemUseCaseProvider,
      ic.a_2<GetUrlUseCase> getUrlUseCaseProvider,
      ic.a_2<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
      ic.a_2<UiUtil> uiUtilProvider,
      ic.a_2<Navigator> navigatorProvider,
      ic.a_2<PresenterUtil> presenterUtilProvider) {
    this.preferencesUtilProvider = preferencesUtilProvider;
    this.getVideoItemUseCaseProvider = getVideoItemUseCaseProvider;
    this.getUrlUseCaseProvider = getUrlUseCaseProvider;
    this.getApiCatalogueUseCaseProvider = getApiCatalogueUseCaseProvider;
    this.uiUtilProvider = uiUtilProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterUtilProvider = presenterUtilProvider;
  }

  /**
   * Each source is asked once per call, so injecting twice overwrites the fields with whatever the
   * sources return then. The type argument is fixed to AboutView to match the presenter's view
   * type.
   */
  @Override
  public void injectMembers(AboutApplicationPresenter instance) {
    Presenter_MembersInjector.<AboutApplicationPresenter.AboutView>injectPreferencesUtil(instance, preferencesUtilProvider.get());
    Presenter_MembersInjector.<AboutApplicationPresenter.AboutView>injectGetVideoItemUseCase(instance, getVideoItemUseCaseProvider.get());
    Presenter_MembersInjector.<AboutApplicationPresenter.AboutView>injectGetUrlUseCase(instance, getUrlUseCaseProvider.get());
    Presenter_MembersInjector.<AboutApplicationPresenter.AboutView>injectGetApiCatalogueUseCase(instance, getApiCatalogueUseCaseProvider.get());
    Presenter_MembersInjector.<AboutApplicationPresenter.AboutView>injectUiUtil(instance, uiUtilProvider.get());
    Presenter_MembersInjector.<AboutApplicationPresenter.AboutView>injectNavigator(instance, navigatorProvider.get());
    Presenter_MembersInjector.<AboutApplicationPresenter.AboutView>injectPresenterUtil(instance, presenterUtilProvider.get());
  }

  /**
   * Callers get the na.a_2 interface type, not this concrete class.
   */
  public static a_2<AboutApplicationPresenter> create(
      ic.a_2<PreferencesUtil> preferencesUtilProvider,
      ic.a_2<GetVideoItemUseCase> getVideoItemUseCaseProvider,
      ic.a_2<GetUrlUseCase> getUrlUseCaseProvider,
      ic.a_2<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
      ic.a_2<UiUtil> uiUtilProvider, ic.a_2<Navigator> navigatorProvider,
      ic.a_2<PresenterUtil> presenterUtilProvider) {
    return new AboutApplicationPresenter_MembersInjector(preferencesUtilProvider, getVideoItemUseCaseProvider, getUrlUseCaseProvider, getApiCatalogueUseCaseProvider, uiUtilProvider, navigatorProvider, presenterUtilProvider);
  }
}
