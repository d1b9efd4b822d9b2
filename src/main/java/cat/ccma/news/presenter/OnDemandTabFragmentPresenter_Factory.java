/*
 * Builds OnDemandTabFragmentPresenter instances for javax.inject from nine stored providers. Each
 * get() call first constructs a new presenter from the use-case and mapper providers. It then
 * fills the seven remaining dependencies through the static setters of Presenter_MembersInjector.
 * create() is a static wrapper over the constructor. newInstance() builds a presenter with no
 * member injection, so the caller must supply those seven dependencies afterwards.
 */
package cat.ccma.news.presenter;

import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.domain.apidefinition.interactor.GetApiCatalogueUseCase;
import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase;
import cat.ccma.news.domain.home.interactor.GetOnDemandItemsUseCase;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase;
import cat.ccma.news.model.mapper.HomeItemModelMapper;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.util.PresenterUtil;
import cat.ccma.news.util.UiUtil;

import javax.inject.Provider;

public final class OnDemandTabFragmentPresenter_Factory implements Provider {
    /**
     * Only this provider and the mapper provider feed the presenter constructor; the other seven
     * are read in get() after the object exists.
     */
    private final Provider<GetOnDemandItemsUseCase> getOnDemandItemsUseCaseProvider;

    private final Provider<HomeItemModelMapper> homeItemModelMapperProvider;

    private final Provider<PreferencesUtil> preferencesUtilProvider;

    private final Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider;

    private final Provider<GetUrlUseCase> getUrlUseCaseProvider;

    private final Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

    private final Provider<UiUtil> uiUtilProvider;

    private final Provider<Navigator> navigatorProvider;

    private final Provider<PresenterUtil> presenterUtilProvider;

    /**
     * Stores the providers without calling them; no dependency is resolved until get() runs, so a
     * failing provider only fails at that point.
     */
    public OnDemandTabFragmentPresenter_Factory(Provider<GetOnDemandItemsUseCase> getOnDemandItemsUseCaseProvider, Provider<HomeItemModelMapper> homeItemModelMapperProvider, Provider<PreferencesUtil> preferencesUtilProvider, Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider, Provider<GetUrlUseCase> getUrlUseCaseProvider, Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider, Provider<UiUtil> uiUtilProvider, Provider<Navigator> navigatorProvider, Provider<PresenterUtil> presenterUtilProvider) {
        this.getOnDemandItemsUseCaseProvider = getOnDemandItemsUseCaseProvider;
        this.homeItemModelMapperProvider = homeItemModelMapperProvider;
        this.preferencesUtilProvider = preferencesUtilProvider;
        this.getVideoItemUseCaseProvider = getVideoItemUseCaseProvider;
        this.getUrlUseCaseProvider = getUrlUseCaseProvider;
        this.getApiCatalogueUseCaseProvider = getApiCatalogueUseCaseProvider;
        this.uiUtilProvider = uiUtilProvider;
        this.navigatorProvider = navigatorProvider;
        this.presenterUtilProvider = presenterUtilProvider;
    }

    public static OnDemandTabFragmentPresenter_Factory create(Provider<GetOnDemandItemsUseCase> getOnDemandItemsUseCaseProvider, Provider<HomeItemModelMapper> homeItemModelMapperProvider, Provider<PreferencesUtil> preferencesUtilProvider, Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider, Provider<GetUrlUseCase> getUrlUseCaseProvider, Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider, Provider<UiUtil> uiUtilProvider, Provider<Navigator> navigatorProvider, Provider<PresenterUtil> presenterUtilProvider) {
        return new OnDemandTabFragmentPresenter_Factory(getOnDemandItemsUseCaseProvider, homeItemModelMapperProvider, preferencesUtilProvider, getVideoItemUseCaseProvider, getUrlUseCaseProvider, getApiCatalogueUseCaseProvider, uiUtilProvider, navigatorProvider, presenterUtilProvider);
    }

    /**
     * Skips every Presenter_MembersInjector step, so the returned presenter holds only its two
     * constructor arguments; OnDemandTabFragmentPresenter_MembersInjector or equivalent setters
     * must be applied before the presenter relies on the other dependencies.
     */
    public static OnDemandTabFragmentPresenter newInstance(GetOnDemandItemsUseCase getOnDemandItemsUseCase, HomeItemModelMapper homeItemModelMapper) {
        return new OnDemandTabFragmentPresenter(getOnDemandItemsUseCase, homeItemModelMapper);
    }

    /**
     * Each call asks every provider for one value and returns a fresh presenter; whether the
     * dependencies are shared between presenters depends on how each provider is scoped.
     */
    @Override
    public OnDemandTabFragmentPresenter get() {
        OnDemandTabFragmentPresenter instance = new OnDemandTabFragmentPresenter(getOnDemandItemsUseCaseProvider.get(), homeItemModelMapperProvider.get());
        // These setters run only after the constructor has returned, so the constructor cannot use
        // any of these seven dependencies; none of the setters reads another's result, so their
        // order carries no data between them.
        Presenter_MembersInjector.injectPreferencesUtil(instance, preferencesUtilProvider.get());
        Presenter_MembersInjector.injectGetVideoItemUseCase(instance, getVideoItemUseCaseProvider.get());
        Presenter_MembersInjector.injectGetUrlUseCase(instance, getUrlUseCaseProvider.get());
        Presenter_MembersInjector.injectGetApiCatalogueUseCase(instance, getApiCatalogueUseCaseProvider.get());
        Presenter_MembersInjector.injectUiUtil(instance, uiUtilProvider.get());
        Presenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        Presenter_MembersInjector.injectPresenterUtil(instance, presenterUtilProvider.get());
        return instance;
    }
}
