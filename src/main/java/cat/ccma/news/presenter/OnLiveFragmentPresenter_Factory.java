/*
 * Builds OnLiveFragmentPresenter instances for javax.inject from nine stored providers. get()
 * constructs the presenter with a live-channels use case and then applies the seven
 * Presenter_MembersInjector setters. After those, it applies the two
 * OnLiveFragmentPresenter_MembersInjector setters for the bus and the use-case field. The
 * presenter needs these member steps before initialize(), since the bus field is only set here.
 * newInstance() skips all of them.
 */
package cat.ccma.news.presenter;

import cat.ccma.news.data.bus.RxBus;
import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.domain.apidefinition.interactor.GetApiCatalogueUseCase;
import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase;
import cat.ccma.news.domain.live.interactor.GetLiveChannelsUseCase;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.util.PresenterUtil;
import cat.ccma.news.util.UiUtil;

import javax.inject.Provider;

public final class OnLiveFragmentPresenter_Factory implements Provider {
    /**
     * Read twice per get(): once for the constructor argument and once for the field injection.
     */
    private final Provider<GetLiveChannelsUseCase> getLiveChannelsUseCaseProvider;

    private final Provider<PreferencesUtil> preferencesUtilProvider;

    private final Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider;

    private final Provider<GetUrlUseCase> getUrlUseCaseProvider;

    private final Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

    private final Provider<UiUtil> uiUtilProvider;

    private final Provider<Navigator> navigatorProvider;

    private final Provider<PresenterUtil> presenterUtilProvider;

    private final Provider<RxBus> rxBusProvider;

    /**
     * Only stores the providers; nothing is resolved until get().
     */
    public OnLiveFragmentPresenter_Factory(Provider<GetLiveChannelsUseCase> getLiveChannelsUseCaseProvider, Provider<PreferencesUtil> preferencesUtilProvider, Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider, Provider<GetUrlUseCase> getUrlUseCaseProvider, Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider, Provider<UiUtil> uiUtilProvider, Provider<Navigator> navigatorProvider, Provider<PresenterUtil> presenterUtilProvider, Provider<RxBus> rxBusProvider) {
        this.getLiveChannelsUseCaseProvider = getLiveChannelsUseCaseProvider;
        this.preferencesUtilProvider = preferencesUtilProvider;
        this.getVideoItemUseCaseProvider = getVideoItemUseCaseProvider;
        this.getUrlUseCaseProvider = getUrlUseCaseProvider;
        this.getApiCatalogueUseCaseProvider = getApiCatalogueUseCaseProvider;
        this.uiUtilProvider = uiUtilProvider;
        this.navigatorProvider = navigatorProvider;
        this.presenterUtilProvider = presenterUtilProvider;
        this.rxBusProvider = rxBusProvider;
    }

    public static OnLiveFragmentPresenter_Factory create(Provider<GetLiveChannelsUseCase> getLiveChannelsUseCaseProvider, Provider<PreferencesUtil> preferencesUtilProvider, Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider, Provider<GetUrlUseCase> getUrlUseCaseProvider, Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider, Provider<UiUtil> uiUtilProvider, Provider<Navigator> navigatorProvider, Provider<PresenterUtil> presenterUtilProvider, Provider<RxBus> rxBusProvider) {
        return new OnLiveFragmentPresenter_Factory(getLiveChannelsUseCaseProvider, preferencesUtilProvider, getVideoItemUseCaseProvider, getUrlUseCaseProvider, getApiCatalogueUseCaseProvider, uiUtilProvider, navigatorProvider, presenterUtilProvider, rxBusProvider);
    }

    /**
     * The returned presenter has only the use case set and rxBus stays null, so initialize() would
     * fail in subscribeToBus() unless OnLiveFragmentPresenter_MembersInjector is applied first.
     */
    public static OnLiveFragmentPresenter newInstance(GetLiveChannelsUseCase getLiveChannelsUseCase) {
        return new OnLiveFragmentPresenter(getLiveChannelsUseCase);
    }

    @Override
    public OnLiveFragmentPresenter get() {
        OnLiveFragmentPresenter instance = new OnLiveFragmentPresenter(getLiveChannelsUseCaseProvider.get());
        Presenter_MembersInjector.injectPreferencesUtil(instance, preferencesUtilProvider.get());
        Presenter_MembersInjector.injectGetVideoItemUseCase(instance, getVideoItemUseCaseProvider.get());
        Presenter_MembersInjector.injectGetUrlUseCase(instance, getUrlUseCaseProvider.get());
        Presenter_MembersInjector.injectGetApiCatalogueUseCase(instance, getApiCatalogueUseCaseProvider.get());
        Presenter_MembersInjector.injectUiUtil(instance, uiUtilProvider.get());
        Presenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        Presenter_MembersInjector.injectPresenterUtil(instance, presenterUtilProvider.get());
        // Must happen before initialize() is called, because subscribeToBus() reads rxBus.
        OnLiveFragmentPresenter_MembersInjector.injectRxBus(instance, rxBusProvider.get());
        // Replaces the use case stored by the constructor with the result of a second get(); with
        // an unscoped provider this is a different object, and the presenter keeps this one.
        OnLiveFragmentPresenter_MembersInjector.injectGetLiveChannelsUseCase(instance, getLiveChannelsUseCaseProvider.get());
        return instance;
    }
}
