/*
 * Builds a HappeningFragmentPresenter in two stages. get() first constructs it with a
 * GetUrlUseCase. It then fills the seven fields the presenter inherits from Presenter through the
 * static setters of Presenter_MembersInjector. The providers are kept from construction and are
 * asked for a value again on every get(), so the factory keeps no presenter or dependency between
 * calls. create() does the same as the public constructor, and newInstance() performs only the
 * constructor step.
 */
package cat.ccma.news.presenter;

import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.domain.apidefinition.interactor.GetApiCatalogueUseCase;
import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.util.PresenterUtil;
import cat.ccma.news.util.UiUtil;

import javax.inject.Provider;

/**
 * Builds a HappeningFragmentPresenter from seven Provider fields, one per dependency. The Provider interface
 * is implemented raw, yet get() declares the concrete presenter type as its return.
 */
public final class HappeningFragmentPresenter_Factory implements Provider {
  /**
   * Read twice in each get(): once for the constructor argument and once for the inherited field.
   */
  private final Provider<GetUrlUseCase> getUrlUseCaseProvider;

  private final Provider<PreferencesUtil> preferencesUtilProvider;

  private final Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider;

  private final Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

  private final Provider<UiUtil> uiUtilProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PresenterUtil> presenterUtilProvider;

  /**
   * Only stores each Provider; none of them is called until get() runs.
   */
  public HappeningFragmentPresenter_Factory(Provider<GetUrlUseCase> getUrlUseCaseProvider, Provider<PreferencesUtil> preferencesUtilProvider, Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider, Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider, Provider<UiUtil> uiUtilProvider, Provider<Navigator> navigatorProvider, Provider<PresenterUtil> presenterUtilProvider) {
    this.getUrlUseCaseProvider = getUrlUseCaseProvider;
    this.preferencesUtilProvider = preferencesUtilProvider;
    this.getVideoItemUseCaseProvider = getVideoItemUseCaseProvider;
    this.getApiCatalogueUseCaseProvider = getApiCatalogueUseCaseProvider;
    this.uiUtilProvider = uiUtilProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterUtilProvider = presenterUtilProvider;
  }

  @Override
  public HappeningFragmentPresenter get() {
    // Construction has to come first because each setter below writes into the object this call
    // returns.
    HappeningFragmentPresenter result = newInstance(getUrlUseCaseProvider.get());
    Presenter_MembersInjector.injectPreferencesUtil(result, preferencesUtilProvider.get());
    Presenter_MembersInjector.injectGetVideoItemUseCase(result, getVideoItemUseCaseProvider.get());
    // This is a second get() call on the same Provider. The constructor argument and the injected base
    // field are one object only if that Provider returns the same instance each time.
    Presenter_MembersInjector.injectGetUrlUseCase(result, getUrlUseCaseProvider.get());
    Presenter_MembersInjector.injectGetApiCatalogueUseCase(result, getApiCatalogueUseCaseProvider.get());
    Presenter_MembersInjector.injectUiUtil(result, uiUtilProvider.get());
    Presenter_MembersInjector.injectNavigator(result, navigatorProvider.get());
    Presenter_MembersInjector.injectPresenterUtil(result, presenterUtilProvider.get());
    // Apart from the constructor and the setters, get() calls nothing on the result, so whatever
    // the presenter does with these fields starts later.
    return result;
  }

  /**
   * A static entry point that forwards to the constructor in the same argument order:
   * GetUrlUseCase first, then the six providers for inherited fields.
   */
  public static HappeningFragmentPresenter_Factory create(Provider<GetUrlUseCase> getUrlUseCaseProvider, Provider<PreferencesUtil> preferencesUtilProvider, Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider, Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider, Provider<UiUtil> uiUtilProvider, Provider<Navigator> navigatorProvider, Provider<PresenterUtil> presenterUtilProvider) {
    return new HappeningFragmentPresenter_Factory(getUrlUseCaseProvider, preferencesUtilProvider, getVideoItemUseCaseProvider, getApiCatalogueUseCaseProvider, uiUtilProvider, navigatorProvider, presenterUtilProvider);
  }

  /**
   * Runs only the constructor, so the result has none of its inherited Presenter fields set; a
   * caller that uses this alone has to inject them itself, for example with
   * HappeningFragmentPresenter_MembersInjector.
   */
  public static HappeningFragmentPresenter newInstance(GetUrlUseCase getUrlUseCase1) {
    return new HappeningFragmentPresenter(getUrlUseCase1);
  }
}
