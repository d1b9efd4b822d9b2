/*
 * Injects the nine field dependencies of an existing OnLiveFragmentPresenter. Seven go through the
 * shared Presenter_MembersInjector setters and two through static setters declared here.
 * injectMembers() takes one value from each provider and applies them in a fixed order, ending
 * with the bus and the live-channels use case. OnLiveFragmentPresenter_Factory.get() also calls
 * the two static setters directly, so a change to them affects both construction paths.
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
import dagger.MembersInjector;

public final class OnLiveFragmentPresenter_MembersInjector implements MembersInjector<OnLiveFragmentPresenter> {
    private final Provider<PreferencesUtil> preferencesUtilProvider;

    private final Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider;

    private final Provider<GetUrlUseCase> getUrlUseCaseProvider;

    private final Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

    private final Provider<UiUtil> uiUtilProvider;

    private final Provider<Navigator> navigatorProvider;

    private final Provider<PresenterUtil> presenterUtilProvider;

    private final Provider<RxBus> rxBusProvider;

    /**
     * Supplies the use case as a field value separate from the constructor argument; injectMembers
     * overwrites whatever the constructor stored.
     */
    private final Provider<GetLiveChannelsUseCase> getLiveChannelsUseCaseProvider;

    /**
     * Only stores the providers; values are fetched per injectMembers call.
     */
    public OnLiveFragmentPresenter_MembersInjector(Provider<PreferencesUtil> preferencesUtilProvider, Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider, Provider<GetUrlUseCase> getUrlUseCaseProvider, Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider, Provider<UiUtil> uiUtilProvider, Provider<Navigator> navigatorProvider, Provider<PresenterUtil> presenterUtilProvider, Provider<RxBus> rxBusProvider, Provider<GetLiveChannelsUseCase> getLiveChannelsUseCaseProvider) {
        this.preferencesUtilProvider = preferencesUtilProvider;
        this.getVideoItemUseCaseProvider = getVideoItemUseCaseProvider;
        this.getUrlUseCaseProvider = getUrlUseCaseProvider;
        this.getApiCatalogueUseCaseProvider = getApiCatalogueUseCaseProvider;
        this.uiUtilProvider = uiUtilProvider;
        this.navigatorProvider = navigatorProvider;
        this.presenterUtilProvider = presenterUtilProvider;
        this.rxBusProvider = rxBusProvider;
        this.getLiveChannelsUseCaseProvider = getLiveChannelsUseCaseProvider;
    }

    /**
     * Returns the MembersInjector interface type, hiding the concrete class from callers.
     */
    public static MembersInjector<OnLiveFragmentPresenter> create(Provider<PreferencesUtil> preferencesUtilProvider, Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider, Provider<GetUrlUseCase> getUrlUseCaseProvider, Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider, Provider<UiUtil> uiUtilProvider, Provider<Navigator> navigatorProvider, Provider<PresenterUtil> presenterUtilProvider, Provider<RxBus> rxBusProvider, Provider<GetLiveChannelsUseCase> getLiveChannelsUseCaseProvider) {
        return new OnLiveFragmentPresenter_MembersInjector(preferencesUtilProvider, getVideoItemUseCaseProvider, getUrlUseCaseProvider, getApiCatalogueUseCaseProvider, uiUtilProvider, navigatorProvider, presenterUtilProvider, rxBusProvider, getLiveChannelsUseCaseProvider);
    }

    /**
     * Must run before the presenter's initialize(), which subscribes to the bus through the rxBus
     * field set here; calling it again replaces all nine fields with fresh provider values.
     */
    @Override
    public void injectMembers(OnLiveFragmentPresenter instance) {
        Presenter_MembersInjector.injectPreferencesUtil(instance, preferencesUtilProvider.get());
        Presenter_MembersInjector.injectGetVideoItemUseCase(instance, getVideoItemUseCaseProvider.get());
        Presenter_MembersInjector.injectGetUrlUseCase(instance, getUrlUseCaseProvider.get());
        Presenter_MembersInjector.injectGetApiCatalogueUseCase(instance, getApiCatalogueUseCaseProvider.get());
        Presenter_MembersInjector.injectUiUtil(instance, uiUtilProvider.get());
        Presenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        Presenter_MembersInjector.injectPresenterUtil(instance, presenterUtilProvider.get());
        // Uses this class's own setters, unlike the seven calls above, because these fields are
        // declared on OnLiveFragmentPresenter itself.
        injectRxBus(instance, rxBusProvider.get());
        injectGetLiveChannelsUseCase(instance, getLiveChannelsUseCaseProvider.get());
    }

    /**
     * Writes the package-private field directly, which is possible only because this class is in
     * the same package; a null bus is stored as is and fails only once subscribeToBus() runs.
     */
    public static void injectRxBus(OnLiveFragmentPresenter instance, RxBus rxBus) {
        instance.rxBus = rxBus;
    }

    /**
     * Replaces the use-case reference; initialize() and destroy() each read this field at the
     * moment they run.
     */
    public static void injectGetLiveChannelsUseCase(OnLiveFragmentPresenter instance, GetLiveChannelsUseCase getLiveChannelsUseCase) {
        instance.getLiveChannelsUseCase = getLiveChannelsUseCase;
    }
}
