/*
 * Builds a HomeFragmentPresenter. get() calls the two-argument constructor with a GetUrlUseCase
 * and a GetNewsHomeUseCase. It then writes the seven inherited Presenter fields through
 * Presenter_MembersInjector's static setters. All eight providers are stored at construction and
 * asked for values again on each get(), so the factory keeps nothing between calls. create() is
 * the static equivalent of the constructor, and newInstance() covers only the constructor step.
 */
package cat.ccma.news.presenter;

import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.domain.apidefinition.interactor.GetApiCatalogueUseCase;
import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase;
import cat.ccma.news.domain.news.interactor.GetNewsHomeUseCase;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.util.PresenterUtil;
import cat.ccma.news.util.UiUtil;

import javax.inject.Provider;

/**
 * Declared with the raw Provider type, while get() narrows its return type to
 * HomeFragmentPresenter.
 */
public final class HomeFragmentPresenter_Factory implements Provider {
  /**
   * Serves both the constructor argument and the inherited field.
   */
  private final Provider<GetUrlUseCase> getUrlUseCaseProvider;

  /**
   * Used once per get(), for the constructor argument only.
   */
  private final Provider<GetNewsHomeUseCase> getNewsHomeUseCaseProvider;

  private final Provider<PreferencesUtil> preferencesUtilProvider;

  private final Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider;

  private final Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

  private final Provider<UiUtil> uiUtilProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PresenterUtil> presenterUtilProvider;

  public HomeFragmentPresenter_Factory(Provider<GetUrlUseCase> getUrlUseCaseProvider, Provider<GetNewsHomeUseCase> getNewsHomeUseCaseProvider, Provider<PreferencesUtil> preferencesUtilProvider, Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider, Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider, Provider<UiUtil> uiUtilProvider, Provider<Navigator> navigatorProvider, Provider<PresenterUtil> presenterUtilProvider) {
    this.getUrlUseCaseProvider = getUrlUseCaseProvider;
    this.getNewsHomeUseCaseProvider = getNewsHomeUseCaseProvider;
    this.preferencesUtilProvider = preferencesUtilProvider;
    this.getVideoItemUseCaseProvider = getVideoItemUseCaseProvider;
    this.getApiCatalogueUseCaseProvider = getApiCatalogueUseCaseProvider;
    this.uiUtilProvider = uiUtilProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterUtilProvider = presenterUtilProvider;
  }

  @Override
  public HomeFragmentPresenter get() {
    // The constructor runs before any setter because the setters write into the object it returns;
    // its arguments go URL use case first, news use case second.
    HomeFragmentPresenter result = newInstance(getUrlUseCaseProvider.get(), getNewsHomeUseCaseProvider.get());
    Presenter_MembersInjector.injectPreferencesUtil(result, preferencesUtilProvider.get());
    Presenter_MembersInjector.injectGetVideoItemUseCase(result, getVideoItemUseCaseProvider.get());
    // GetUrlUseCase is fetched a second time here for the base field. It is the same object as the
    // presenter's own final getUrlUseCase only if that Provider returns the same instance on every
    // get(). getNewsHomeUseCase, by contrast, is set only through the constructor.
    Presenter_MembersInjector.injectGetUrlUseCase(result, getUrlUseCaseProvider.get());
    Presenter_MembersInjector.injectGetApiCatalogueUseCase(result, getApiCatalogueUseCaseProvider.get());
    Presenter_MembersInjector.injectUiUtil(result, uiUtilProvider.get());
    Presenter_MembersInjector.injectNavigator(result, navigatorProvider.get());
    Presenter_MembersInjector.injectPresenterUtil(result, presenterUtilProvider.get());
    // Returned with both constructor dependencies and all seven inherited fields set.
    return result;
  }

  /**
   * Parameter order matches the constructor exactly: the two constructor dependencies, then the
   * seven for inherited fields.
   */
  public static HomeFragmentPresenter_Factory create(Provider<GetUrlUseCase> getUrlUseCaseProvider, Provider<GetNewsHomeUseCase> getNewsHomeUseCaseProvider, Provider<PreferencesUtil> preferencesUtilProvider, Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider, Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider, Provider<UiUtil> uiUtilProvider, Provider<Navigator> navigatorProvider, Provider<PresenterUtil> presenterUtilProvider) {
    return new HomeFragmentPresenter_Factory(getUrlUseCaseProvider, getNewsHomeUseCaseProvider, preferencesUtilProvider, getVideoItemUseCaseProvider, getApiCatalogueUseCaseProvider, uiUtilProvider, navigatorProvider, presenterUtilProvider);
  }

  /**
   * Leaves the inherited Presenter fields unset, including the PreferencesUtil that loadIdsNews
   * writes news ids through, so a presenter built only here is not ready to load news.
   */
  public static HomeFragmentPresenter newInstance(GetUrlUseCase getUrlUseCase1, GetNewsHomeUseCase getNewsHomeUseCase1) {
    return new HomeFragmentPresenter(getUrlUseCase1, getNewsHomeUseCase1);
  }
}
