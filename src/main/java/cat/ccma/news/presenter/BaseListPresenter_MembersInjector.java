/*
 * Injects the Presenter-level dependencies into any BaseListPresenter, whatever its view type T,
 * by passing each provider's current value to the matching Presenter_MembersInjector setter.
 * create stores seven providers without calling them. injectMembers calls each provider once per
 * instance, so values are fetched at injection time, and a second call overwrites the first.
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
 * A single generic injector serves any BaseListPresenter subclass. It sets only the seven
 * Presenter fields and leaves the paging state alone. Its fields use Provider, while the class
 * itself implements MembersInjector.
 */
public final class BaseListPresenter_MembersInjector<T extends IView> implements MembersInjector<BaseListPresenter<T>> {
  private final Provider<PreferencesUtil> preferencesUtilProvider;

  private final Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider;

  private final Provider<GetUrlUseCase> getUrlUseCaseProvider;

  private final Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

  private final Provider<UiUtil> uiUtilProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PresenterUtil> presenterUtilProvider;

  /**
   * Each parameter is a different Provider type, so misordered arguments fail to compile.
   */
  public BaseListPresenter_MembersInjector(Provider<PreferencesUtil> preferencesUtilProvider,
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
   * Runs on an already constructed presenter, whose paging fields keep their initial values:
   * currentPage 1, and isLoading and isLastPage false.
   */
  @Override
  public void injectMembers(BaseListPresenter<T> instance) {
    // Passing T keeps each setter typed to the same Presenter<T> as the instance, so no cast is
    // needed.
    Presenter_MembersInjector.<T>injectPreferencesUtil(instance, preferencesUtilProvider.get());
    Presenter_MembersInjector.<T>injectGetVideoItemUseCase(instance, getVideoItemUseCaseProvider.get());
    Presenter_MembersInjector.<T>injectGetUrlUseCase(instance, getUrlUseCaseProvider.get());
    Presenter_MembersInjector.<T>injectGetApiCatalogueUseCase(instance, getApiCatalogueUseCaseProvider.get());
    Presenter_MembersInjector.<T>injectUiUtil(instance, uiUtilProvider.get());
    Presenter_MembersInjector.<T>injectNavigator(instance, navigatorProvider.get());
    // A subclass that reads presenterUtil or navigator while loading pages needs this call to
    // finish before getFirst or getNextList runs.
    Presenter_MembersInjector.<T>injectPresenterUtil(instance, presenterUtilProvider.get());
  }

  /**
   * T is taken from the caller's target type. The result is typed as the MembersInjector interface, not
   * this class.
   */
  public static <T extends IView> MembersInjector<BaseListPresenter<T>> create(
      Provider<PreferencesUtil> preferencesUtilProvider,
      Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider,
      Provider<GetUrlUseCase> getUrlUseCaseProvider,
      Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
      Provider<UiUtil> uiUtilProvider, Provider<Navigator> navigatorProvider,
      Provider<PresenterUtil> presenterUtilProvider) {
    // Null providers are stored unchecked and fail only when injectMembers calls get() on them.
    return new BaseListPresenter_MembersInjector<T>(preferencesUtilProvider, getVideoItemUseCaseProvider, getUrlUseCaseProvider, getApiCatalogueUseCaseProvider, uiUtilProvider, navigatorProvider, presenterUtilProvider);
  }
}
