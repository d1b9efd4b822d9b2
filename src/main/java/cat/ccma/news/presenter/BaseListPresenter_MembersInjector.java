package cat.ccma.news.presenter;

import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.domain.apidefinition.interactor.GetApiCatalogueUseCase;
import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.util.PresenterUtil;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.view.IView;

import na.a_2;

/**
 * A single generic injector serves any BaseListPresenter subclass. It sets only the seven
 * Presenter fields and leaves the paging state alone. Its fields use fully qualified ic.a_2
 * because the class itself implements the different na.a_2.
 */
public final class BaseListPresenter_MembersInjector<T extends IView> implements a_2<BaseListPresenter<T>> {
  private final ic.a_2<PreferencesUtil> preferencesUtilProvider;

  private final ic.a_2<GetVideoItemUseCase> getVideoItemUseCaseProvider;

  private final ic.a_2<GetUrlUseCase> getUrlUseCaseProvider;

  private final ic.a_2<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

  private final ic.a_2<UiUtil> uiUtilProvider;

  private final ic.a_2<Navigator> navigatorProvider;

  private final ic.a_2<PresenterUtil> presenterUtilProvider;

  public BaseListPresenter_MembersInjector(ic.a_2<PreferencesUtil> preferencesUtilProvider,
      ic.a_2<GetVideoItemUseCase> getVideoItemUseCaseProvider,
      ic.a_2<GetUrlUseCase> getUrlUseCaseProvider,
      ic.a_2<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
      ic.a_2<UiUtil> uiUtilProvider, ic.a_2<Navigator> navigatorProvider,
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
   * The explicit <T> on each call keeps Presenter_MembersInjector's type argument equal to this
   * presenter's view type. Each source is asked once per call.
   */
  @Override
  public void injectMembers(BaseListPresenter<T> instance) {
    Presenter_MembersInjector.<T>injectPreferencesUtil(instance, preferencesUtilProvider.get());
    Presenter_MembersInjector.<T>injectGetVideoItemUseCase(instance, getVideoItemUseCaseProvider.get());
    Presenter_MembersInjector.<T>injectGetUrlUseCase(instance, getUrlUseCaseProvider.get());
    Presenter_MembersInjector.<T>injectGetApiCatalogueUseCase(instance, getApiCatalogueUseCaseProvider.get());
    Presenter_MembersInjector.<T>injectUiUtil(instance, uiUtilProvider.get());
    Presenter_MembersInjector.<T>injectNavigator(instance, navigatorProvider.get());
    Presenter_MembersInjector.<T>injectPresenterUtil(instance, presenterUtilProvider.get());
  }

  /**
   * T is taken from the caller's target type. The result is typed as the na.a_2 interface, not
   * this class.
   */
  public static <T extends IView> a_2<BaseListPresenter<T>> create(
      ic.a_2<PreferencesUtil> preferencesUtilProvider,
      ic.a_2<GetVideoItemUseCase> getVideoItemUseCaseProvider,
      ic.a_2<GetUrlUseCase> getUrlUseCaseProvider,
      ic.a_2<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
      ic.a_2<UiUtil> uiUtilProvider, ic.a_2<Navigator> navigatorProvider,
      ic.a_2<PresenterUtil> presenterUtilProvider) {
    return new BaseListPresenter_MembersInjector<T>(preferencesUtilProvider, getVideoItemUseCaseProvider, getUrlUseCaseProvider, getApiCatalogueUseCaseProvider, uiUtilProvider, navigatorProvider, presenterUtilProvider);
  }
}
