/*
 * Builds WeatherFragmentPresenter instances from nine javax.inject providers. get() passes the use
 * case and mapper to the constructor through newInstance. It then hands seven further values to
 * the Presenter_MembersInjector helpers, the same seven in the same order that
 * SplashActivityPresenter_Factory uses. create forwards its arguments unchanged to the
 * constructor, and the factory keeps no state besides the providers, so each get() call yields a
 * new presenter.
 */
package cat.ccma.news.presenter;

import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.domain.apidefinition.interactor.GetApiCatalogueUseCase;
import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase;
import cat.ccma.news.domain.weather.interactor.GetWeatherUseCase;
import cat.ccma.news.model.mapper.HomeItemModelMapper;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.util.PresenterUtil;
import cat.ccma.news.util.UiUtil;

import javax.inject.Provider;

/**
 * WeatherFragmentPresenter carries a PerFragment annotation, but this factory caches nothing
 * itself, so any reuse within a fragment scope has to come from whatever holds the factory.
 */
public final class WeatherFragmentPresenter_Factory
    implements Provider<WeatherFragmentPresenter> {
  /**
   * The first two providers feed the constructor; the remaining seven are used only for member
   * injection after construction.
   */
  private final Provider<GetWeatherUseCase> getWeatherUseCaseProvider;

  private final Provider<HomeItemModelMapper> homeItemModelMapperProvider;

  private final Provider<PreferencesUtil> preferencesUtilProvider;

  private final Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider;

  private final Provider<GetUrlUseCase> getUrlUseCaseProvider;

  private final Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

  private final Provider<UiUtil> uiUtilProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PresenterUtil> presenterUtilProvider;

  public WeatherFragmentPresenter_Factory(
      Provider<GetWeatherUseCase> getWeatherUseCaseProvider,
      Provider<HomeItemModelMapper> homeItemModelMapperProvider,
      Provider<PreferencesUtil> preferencesUtilProvider,
      Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider,
      Provider<GetUrlUseCase> getUrlUseCaseProvider,
      Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
      Provider<UiUtil> uiUtilProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PresenterUtil> presenterUtilProvider) {
    this.getWeatherUseCaseProvider = getWeatherUseCaseProvider;
    this.homeItemModelMapperProvider = homeItemModelMapperProvider;
    this.preferencesUtilProvider = preferencesUtilProvider;
    this.getVideoItemUseCaseProvider = getVideoItemUseCaseProvider;
    this.getUrlUseCaseProvider = getUrlUseCaseProvider;
    this.getApiCatalogueUseCaseProvider = getApiCatalogueUseCaseProvider;
    this.uiUtilProvider = uiUtilProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterUtilProvider = presenterUtilProvider;
  }

  /**
   * Construction happens before member injection, so the WeatherFragmentPresenter constructor sees
   * only the use case and mapper, and the other members are set afterwards.
   */
  @Override
  public WeatherFragmentPresenter get() {
    WeatherFragmentPresenter instance =
        newInstance(
            getWeatherUseCaseProvider.get(),
            homeItemModelMapperProvider.get());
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
    return instance;
  }

  public static WeatherFragmentPresenter_Factory create(
      Provider<GetWeatherUseCase> getWeatherUseCaseProvider,
      Provider<HomeItemModelMapper> homeItemModelMapperProvider,
      Provider<PreferencesUtil> preferencesUtilProvider,
      Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider,
      Provider<GetUrlUseCase> getUrlUseCaseProvider,
      Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
      Provider<UiUtil> uiUtilProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PresenterUtil> presenterUtilProvider) {
    return new WeatherFragmentPresenter_Factory(
        getWeatherUseCaseProvider,
        homeItemModelMapperProvider,
        preferencesUtilProvider,
        getVideoItemUseCaseProvider,
        getUrlUseCaseProvider,
        getApiCatalogueUseCaseProvider,
        uiUtilProvider,
        navigatorProvider,
        presenterUtilProvider);
  }

  /**
   * Produces a presenter without the seven injected members. A caller that uses it alone gets an
   * instance lacking preferences, navigation and the other helpers until something injects them.
   */
  public static WeatherFragmentPresenter newInstance(
      GetWeatherUseCase getWeatherUseCase,
      HomeItemModelMapper homeItemModelMapper) {
    return new WeatherFragmentPresenter(
        getWeatherUseCase,
        homeItemModelMapper);
  }
}
