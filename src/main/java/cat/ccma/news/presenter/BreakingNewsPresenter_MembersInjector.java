/*
 * Fills the dependencies of an already constructed BreakingNewsPresenter through Dagger's
 * MembersInjector interface. The constructor or the static create method only stores seven
 * javax.inject Providers, so nothing is resolved at that point. Each injectMembers call asks every
 * provider for a value with get() and passes it, with the target instance, to the matching static
 * helper on Presenter_MembersInjector. This class has no static helpers of its own. Until
 * injectMembers has run, the presenter has received none of these values.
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

public final class BreakingNewsPresenter_MembersInjector
    implements MembersInjector<BreakingNewsPresenter> {
  /**
   * There is one provider field per dependency, seven in all, and they are read only in
   * injectMembers.
   */
  private final Provider<PreferencesUtil> preferencesUtilProvider;

  private final Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider;

  private final Provider<GetUrlUseCase> getUrlUseCaseProvider;

  private final Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

  private final Provider<UiUtil> uiUtilProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PresenterUtil> presenterUtilProvider;

  /**
   * Stores the providers without calling get(), so building the injector never creates a use case,
   * navigator or utility object.
   */
  public BreakingNewsPresenter_MembersInjector(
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
   * Works like the constructor but returns the interface type, so callers depend only on
   * MembersInjector<BreakingNewsPresenter>.
   */
  public static MembersInjector<BreakingNewsPresenter> create(
      Provider<PreferencesUtil> preferencesUtilProvider,
      Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider,
      Provider<GetUrlUseCase> getUrlUseCaseProvider,
      Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
      Provider<UiUtil> uiUtilProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PresenterUtil> presenterUtilProvider) {
    return new BreakingNewsPresenter_MembersInjector(
        preferencesUtilProvider,
        getVideoItemUseCaseProvider,
        getUrlUseCaseProvider,
        getApiCatalogueUseCaseProvider,
        uiUtilProvider,
        navigatorProvider,
        presenterUtilProvider);
  }

  /**
   * Calls get() on every provider on each invocation, so injecting two presenters queries each
   * provider twice; the provider decides whether that yields shared or fresh objects. The steps
   * run in a fixed order, preferences first and presenter utility last. A provider that throws
   * stops the sequence and leaves the later fields unset.
   */
  @Override
  public void injectMembers(BreakingNewsPresenter instance) {
    Presenter_MembersInjector.injectPreferencesUtil(
        instance, preferencesUtilProvider.get());
    Presenter_MembersInjector.injectGetVideoItemUseCase(
        instance, getVideoItemUseCaseProvider.get());
    Presenter_MembersInjector.injectGetUrlUseCase(
        instance, getUrlUseCaseProvider.get());
    Presenter_MembersInjector.injectGetApiCatalogueUseCase(
        instance, getApiCatalogueUseCaseProvider.get());
    Presenter_MembersInjector.injectUiUtil(
        instance, uiUtilProvider.get());
    Presenter_MembersInjector.injectNavigator(
        instance, navigatorProvider.get());
    Presenter_MembersInjector.injectPresenterUtil(
        instance, presenterUtilProvider.get());
  }
}
