/*
 * Fills in the members a PerMesTardFragmentPresenter inherits, on an object that already exists.
 * The constructor or create stores seven providers. injectMembers calls get() on each one and
 * passes the value to the matching static method of Presenter_MembersInjector, in the same order
 * the factory's get() uses. The presenter's constructor dependencies are not touched here, so this
 * pairs with instances built some other way, such as the factory's newInstance.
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

public final class PerMesTardFragmentPresenter_MembersInjector implements MembersInjector<PerMesTardFragmentPresenter> {
  private final Provider<PreferencesUtil> preferencesUtilProvider;

  private final Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider;

  private final Provider<GetUrlUseCase> getUrlUseCaseProvider;

  private final Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

  private final Provider<UiUtil> uiUtilProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PresenterUtil> presenterUtilProvider;

  /**
   * Only keeps the providers. Nothing is obtained from them until injectMembers is called.
   */
  public PerMesTardFragmentPresenter_MembersInjector(
      Provider<PreferencesUtil> preferencesUtilProvider,
      Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider,
      Provider<GetUrlUseCase> getUrlUseCaseProvider,
      Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
      Provider<UiUtil> uiUtilProvider, Provider<Navigator> navigatorProvider,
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
   * Each call asks every provider again. Injecting the same presenter twice can therefore replace
   * its members with different objects whenever a provider returns a new object per get().
   */
  @Override
  public void injectMembers(PerMesTardFragmentPresenter instance) {
    // The Presenter_MembersInjector helpers do the actual assignment. The order runs from
    // preferences first to presenter utility last, the same order as
    // PerMesTardFragmentPresenter_Factory.get().
    Presenter_MembersInjector.injectPreferencesUtil(instance, preferencesUtilProvider.get());
    Presenter_MembersInjector.injectGetVideoItemUseCase(instance, getVideoItemUseCaseProvider.get());
    Presenter_MembersInjector.injectGetUrlUseCase(instance, getUrlUseCaseProvider.get());
    Presenter_MembersInjector.injectGetApiCatalogueUseCase(instance, getApiCatalogueUseCaseProvider.get());
    Presenter_MembersInjector.injectUiUtil(instance, uiUtilProvider.get());
    Presenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    Presenter_MembersInjector.injectPresenterUtil(instance, presenterUtilProvider.get());
  }

  /**
   * The return type is the general MembersInjector, so callers depend only on injectMembers and
   * not on this concrete class.
   */
  public static MembersInjector<PerMesTardFragmentPresenter> create(
      Provider<PreferencesUtil> preferencesUtilProvider,
      Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider,
      Provider<GetUrlUseCase> getUrlUseCaseProvider,
      Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
      Provider<UiUtil> uiUtilProvider, Provider<Navigator> navigatorProvider,
      Provider<PresenterUtil> presenterUtilProvider) {
    return new PerMesTardFragmentPresenter_MembersInjector(
        preferencesUtilProvider,
        getVideoItemUseCaseProvider,
        getUrlUseCaseProvider,
        getApiCatalogueUseCaseProvider,
        uiUtilProvider,
        navigatorProvider,
        presenterUtilProvider);
  }
}
