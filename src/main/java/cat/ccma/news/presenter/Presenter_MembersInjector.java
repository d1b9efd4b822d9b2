/*
 * Fills the injected fields of a Presenter, implementing Dagger's MembersInjector. It keeps one
 * Provider per field, and injectMembers asks each provider for a value with get and passes it to a
 * static inject method that writes the field, in the fixed order listed there. The static methods
 * can also be called one at a time, and create is a factory equivalent to the constructor. Because
 * navigator and presenterUtil are package-private in Presenter, this class must stay in the same
 * package.
 */
package cat.ccma.news.presenter;

import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.domain.apidefinition.interactor.GetApiCatalogueUseCase;
import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.util.PresenterUtil;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.view.IView;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Parameterised like Presenter, so one injector works for any view type V.
 */
public final class Presenter_MembersInjector<V extends IView> implements MembersInjector<Presenter<V>> {
  private final Provider<PreferencesUtil> preferencesUtilProvider;
  private final Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider;
  private final Provider<GetUrlUseCase> getUrlUseCaseProvider;
  private final Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;
  private final Provider<UiUtil> uiUtilProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<PresenterUtil> presenterUtilProvider;

  /**
   * Only stores the providers; no dependency is requested until injectMembers runs.
   */
  public Presenter_MembersInjector(Provider<PreferencesUtil> preferencesUtilProvider, Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider, Provider<GetUrlUseCase> getUrlUseCaseProvider, Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider, Provider<UiUtil> uiUtilProvider, Provider<Navigator> navigatorProvider, Provider<PresenterUtil> presenterUtilProvider) {

    this.preferencesUtilProvider = preferencesUtilProvider;
    this.getVideoItemUseCaseProvider = getVideoItemUseCaseProvider;
    this.getUrlUseCaseProvider = getUrlUseCaseProvider;
    this.getApiCatalogueUseCaseProvider = getApiCatalogueUseCaseProvider;
    this.uiUtilProvider = uiUtilProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterUtilProvider = presenterUtilProvider;
  }

  public static <V extends IView> MembersInjector<Presenter<V>> create(Provider<PreferencesUtil> preferencesUtilProvider, Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider, Provider<GetUrlUseCase> getUrlUseCaseProvider, Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider, Provider<UiUtil> uiUtilProvider, Provider<Navigator> navigatorProvider, Provider<PresenterUtil> presenterUtilProvider) {

    return new Presenter_MembersInjector<V>(preferencesUtilProvider, getVideoItemUseCaseProvider, getUrlUseCaseProvider, getApiCatalogueUseCaseProvider, uiUtilProvider, navigatorProvider, presenterUtilProvider);
  }

  @Override
  public void injectMembers(Presenter<V> instance) {
    injectPreferencesUtil(instance, preferencesUtilProvider.get());
    injectGetVideoItemUseCase(instance, getVideoItemUseCaseProvider.get());
    injectGetUrlUseCase(instance, getUrlUseCaseProvider.get());
    injectGetApiCatalogueUseCase(instance, getApiCatalogueUseCaseProvider.get());
    injectUiUtil(instance, uiUtilProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectPresenterUtil(instance, presenterUtilProvider.get());
  }

  public static <V extends IView> void injectPreferencesUtil(Presenter<V> instance, PreferencesUtil preferencesUtil) {
    instance.preferencesUtil = preferencesUtil;
  }

  public static <V extends IView> void injectGetVideoItemUseCase(Presenter<V> instance, GetVideoItemUseCase getVideoItemUseCase) {
    instance.getVideoItemUseCase = getVideoItemUseCase;
  }

  public static <V extends IView> void injectGetUrlUseCase(Presenter<V> instance, GetUrlUseCase getUrlUseCase) {
    instance.getUrlUseCase = getUrlUseCase;
  }

  public static <V extends IView> void injectGetApiCatalogueUseCase(Presenter<V> instance, GetApiCatalogueUseCase getApiCatalogueUseCase) {
    instance.getApiCatalogueUseCase = getApiCatalogueUseCase;
  }

  public static <V extends IView> void injectUiUtil(Presenter<V> instance, UiUtil uiUtil) {
    instance.uiUtil = uiUtil;
  }

  /**
   * Writes a package-private field, which compiles only from code inside this package.
   */
  public static <V extends IView> void injectNavigator(Presenter<V> instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static <V extends IView> void injectPresenterUtil(Presenter<V> instance, PresenterUtil presenterUtil) {
    instance.presenterUtil = presenterUtil;
  }
}
