/*
 * Builds ParticipateFragmentPresenter instances from javax.inject providers. create() stores eight
 * providers. Each get() call constructs a new presenter from the URL use case, then sets seven
 * more dependencies through the static setters of Presenter_MembersInjector. newInstance() is the
 * constructor-only path and sets none of those seven. The order is fixed: the presenter's own
 * constructor runs before any inherited field is set.
 */
package cat.ccma.news.presenter;

import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.domain.apidefinition.interactor.GetApiCatalogueUseCase;
import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase;
import cat.ccma.news.domain.user.interactor.GetParticipateUrlUseCase;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.util.PresenterUtil;
import cat.ccma.news.util.UiUtil;

import javax.inject.Provider;

/**
 * Provider is implemented raw, so get() is typed only by its own declared return type, not by a
 * type argument.
 */
public final class ParticipateFragmentPresenter_Factory implements Provider {
    /**
     * Only this provider reaches the presenter's constructor; the other seven feed fields the
     * presenter inherits from Presenter.
     */
    private final Provider<GetParticipateUrlUseCase> getParticipateUrlUseCaseProvider;
    private final Provider<PreferencesUtil> preferencesUtilProvider;
    private final Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider;
    private final Provider<GetUrlUseCase> getUrlUseCaseProvider;
    private final Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;
    private final Provider<UiUtil> uiUtilProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<PresenterUtil> presenterUtilProvider;

    /**
     * Stores each provider without calling it, so no dependency is created until get() runs.
     */
    public ParticipateFragmentPresenter_Factory(Provider<GetParticipateUrlUseCase> getParticipateUrlUseCaseProvider,
                                                Provider<PreferencesUtil> preferencesUtilProvider,
                                                Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider,
                                                Provider<GetUrlUseCase> getUrlUseCaseProvider,
                                                Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
                                                Provider<UiUtil> uiUtilProvider,
                                                Provider<Navigator> navigatorProvider,
                                                Provider<PresenterUtil> presenterUtilProvider) {
        this.getParticipateUrlUseCaseProvider = getParticipateUrlUseCaseProvider;
        this.preferencesUtilProvider = preferencesUtilProvider;
        this.getVideoItemUseCaseProvider = getVideoItemUseCaseProvider;
        this.getUrlUseCaseProvider = getUrlUseCaseProvider;
        this.getApiCatalogueUseCaseProvider = getApiCatalogueUseCaseProvider;
        this.uiUtilProvider = uiUtilProvider;
        this.navigatorProvider = navigatorProvider;
        this.presenterUtilProvider = presenterUtilProvider;
    }

    /**
     * Static entry point equal to the constructor, taking the same eight providers in the same
     * order.
     */
    public static ParticipateFragmentPresenter_Factory create(Provider<GetParticipateUrlUseCase> getParticipateUrlUseCaseProvider,
                                                              Provider<PreferencesUtil> preferencesUtilProvider,
                                                              Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider,
                                                              Provider<GetUrlUseCase> getUrlUseCaseProvider,
                                                              Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider,
                                                              Provider<UiUtil> uiUtilProvider,
                                                              Provider<Navigator> navigatorProvider,
                                                              Provider<PresenterUtil> presenterUtilProvider) {
        return new ParticipateFragmentPresenter_Factory(getParticipateUrlUseCaseProvider,
                preferencesUtilProvider,
                getVideoItemUseCaseProvider,
                getUrlUseCaseProvider,
                getApiCatalogueUseCaseProvider,
                uiUtilProvider,
                navigatorProvider,
                presenterUtilProvider);
    }

    /**
     * Builds a presenter from an already resolved use case and injects nothing else, leaving the
     * seven inherited dependencies that get() sets to be supplied by the caller.
     */
    public static ParticipateFragmentPresenter newInstance(GetParticipateUrlUseCase getParticipateUrlUseCase) {
        return new ParticipateFragmentPresenter(getParticipateUrlUseCase);
    }

    /**
     * Each call asks every provider for a value again and always returns a new presenter; whether
     * the dependencies themselves are shared between presenters depends on the providers passed
     * in.
     */
    public ParticipateFragmentPresenter get() {
        ParticipateFragmentPresenter instance = new ParticipateFragmentPresenter(getParticipateUrlUseCaseProvider.get());
        // Member injection comes after construction because these setters need an existing
        // instance; the seven calls run in the same order as in
        // ParticipateFragmentPresenter_MembersInjector.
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
